// Stand-in for AndroidX Loader: data loaded off the main thread by the LoaderManager.
package androidx.loader.content;

public abstract class Loader<D> {

    /** Produces the data; called on the loader manager's worker thread. */
    public abstract D loadInBackground();

    /** Frees data that is no longer shown: after a reset, or a result that came after it. */
    public void onReleaseResources(D data) {
    }
}

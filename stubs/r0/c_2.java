// Stand-in for AndroidX Loader (shrunk name): data loaded off the main thread by q0.a_2.
package r0;

public abstract class c_2<D> {

    /** Produces the data; called on the loader manager's worker thread. */
    public abstract D loadInBackground();

    /** Frees data that is no longer shown: after a reset, or a result that came after it. */
    public void onReleaseResources(D data) {
    }
}

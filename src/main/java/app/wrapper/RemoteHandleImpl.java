// Stand-in for the ad SDK's object wrapper: holds one object to pass across a binder.
package app.wrapper;

public final class RemoteHandleImpl<T> extends RemoteHandle.Stub {
    public final T value;

    /**
     * Null is accepted, and the reference is kept as given.
     */
    public RemoteHandleImpl(T value) {
        this.value = value;
    }
}

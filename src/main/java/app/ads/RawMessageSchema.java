// Stand-in for protobuf-lite's raw message info: the default instance, the encoded schema and the
// objects it names.
package app.ads;

/**
 * The array is stored as given, not copied.
 */
public final class RawMessageSchema {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageSchema(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

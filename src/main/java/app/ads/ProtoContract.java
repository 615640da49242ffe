// Stand-in for the ad SDK's marker interface of generated protobuf-lite messages; app/ads uses it by name only.
package app.ads;

/**
 * Has no methods; it is passed on only as a type.
 */
public interface ProtoContract {
}

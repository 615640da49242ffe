// Stand-in for the ad SDK's listener of ad metadata.
package app.ads;

public interface MetadataListener {
    /**
     * Called with the metadata of the ad.
     */
    void onMetadata(AdMetadata metadata);
}

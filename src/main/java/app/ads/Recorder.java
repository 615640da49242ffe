// Stand-in for the ad SDK's recorder of ad events (a type and a label).
package app.ads;

public interface Recorder {
    /**
     * Records one event under its type and label.
     */
    void record(RecordType type, String label);
}

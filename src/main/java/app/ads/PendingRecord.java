// Stand-in for the ad SDK's event waiting to be recorded: its type and label.
package app.ads;

/**
 * Both fields stay null until they are set.
 */
public final class PendingRecord {
    public Object type;
    public String label;
}

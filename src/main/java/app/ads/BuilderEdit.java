// Stand-in for the ad SDK's edit applied to a message builder.
package app.ads;

/**
 * Applies one change to the given message builder in place.
 */
public interface BuilderEdit {
    void applyName(MessageBuilder builder);
}

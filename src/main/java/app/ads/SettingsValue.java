// Stand-in for the settings message inside SettingsProto; unset, it reads as the default instance.
package app.ads;

public final class SettingsValue {
    private static final SettingsValue DEFAULT_INSTANCE = new SettingsValue();

    /**
     * Every call returns the same shared object.
     */
    public static SettingsValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

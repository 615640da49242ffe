// Stand-in for the options message inside SettingsProto; unset, it reads as the default instance.
package app.ads;

public final class OptionsValue {
    private static final OptionsValue DEFAULT_INSTANCE = new OptionsValue();

    /**
     * Every call returns the same shared object.
     */
    public static OptionsValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

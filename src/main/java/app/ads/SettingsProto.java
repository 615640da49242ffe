/*
 * Protobuf-style message with two nested values and a kind stored as an offset code. The setters
 * write into a given message and reject null values. The getters fall back to each value's default
 * instance when a field is unset. The kind round-trips through setKindCode and getKind, and
 * newBuilder, dispatch and both static accessors all use the one registered default instance.
 */
package app.ads;

import java.util.Objects;

public final class SettingsProto extends GeneratedProto<SettingsProto, SettingsProtoBuilder> implements ProtoContract {
    private static final SettingsProto defaultInstance = new SettingsProto();
    private SettingsValue settings;
    private OptionsValue options;
    /**
     * Holds the kind minus 2, so kinds 2 to 5 are stored as 0 to 3.
     */
    private int kindCode;

    static {
        ProtoMessage.registerDefaultInstance(SettingsProto.class, defaultInstance);
    }

    public static void setSettings(SettingsProto proto, SettingsValue settings) {
        Objects.requireNonNull(settings);
        proto.settings = settings;
    }

    public static void setOptions(SettingsProto proto, OptionsValue options) {
        Objects.requireNonNull(options);
        proto.options = options;
    }

    public static void setKindCode(SettingsProto proto, int kindCode) {
        // Kind 1 is the one value refused, since getKind reports it for unknown codes; for example
        // kind 5 is stored as 3 and reads back as 5.
        if (kindCode == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        proto.kindCode = kindCode - 2;
    }

    public static SettingsProtoBuilder newBuilder() {
        return (SettingsProtoBuilder) defaultInstance.createBuilder();
    }

    // Selects the operation by its code.
    @Override
    public final Object dispatch(int method, Object a, Object b) {
        // Same code mapping as the other generated messages: 1 gives byte 1, 3 the schema, 4 a new
        // message, 5 a builder and 6 the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                SettingsProto defaultInstance = SettingsProto.defaultInstance;
                return new RawMessageSchema(defaultInstance, "", objects);
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsProtoBuilder(null);
            case 5:
                return SettingsProto.defaultInstance;
            default:
                return null;
        }
    }

    public final SettingsValue getSettings() {
        SettingsValue settings = this.settings;
        // An unset field reads as the default SettingsValue instead of null, so callers never have
        // to check for null.
        return settings == null ? SettingsValue.getDefaultInstance() : settings;
    }

    public final OptionsValue getOptions() {
        OptionsValue options = this.options;
        return options == null ? OptionsValue.getDefaultInstance() : options;
    }

    public static SettingsProto getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns exactly the same object as getDefaultInstance.
     */
    public static SettingsProto getInstance() {
        return defaultInstance;
    }

    // Maps the stored code back to the kind value; unknown codes give 1.
    public final int getKind() {
        int kind = 0;
        switch (this.kindCode) {
            case 0:
                kind = 2;
                break;
            case 1:
                kind = 3;
                break;
            case 2:
                kind = 4;
                break;
            case 3:
                kind = 5;
                break;
            default:
                kind = 0;
                break;
        }
        // Any code outside 0 to 3 reaches the default branch and reads as 1; for example kind 0,
        // stored as -2, and kind 7, stored as 5, both read back as 1.
        return kind == 0 ? 1 : kind;
    }
}

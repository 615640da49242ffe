// Stand-in for the generated builder of SettingsProto.
package app.ads;

import app.common.Marker;

public final class SettingsProtoBuilder extends MessageBuilder<SettingsProto, SettingsProtoBuilder> {
    public SettingsProtoBuilder(Marker marker) {
        // Edits go to a new instance, never to the shared default.
        super(SettingsProto.getDefaultInstance());
    }
}

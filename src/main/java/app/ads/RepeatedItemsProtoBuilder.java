// Stand-in for the generated builder of RepeatedItemsProto.
package app.ads;

import app.common.Marker;

public final class RepeatedItemsProtoBuilder extends MessageBuilder<RepeatedItemsProto, RepeatedItemsProtoBuilder> {
    public RepeatedItemsProtoBuilder(Marker marker) {
        // Edits go to a new instance, never to the shared default.
        super(RepeatedItemsProto.getDefaultInstance());
    }
}

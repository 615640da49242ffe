/*
 * Builder for ProtoMessage that starts from the message's shared default instance.
 */
package app.ads;

import app.common.Marker;

public final class ProtoBuilder extends MessageBuilder<ProtoMessage, ProtoBuilder> {
    public ProtoBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }

    public ProtoBuilder(Marker marker) {
        super(ProtoMessage.getDefaultInstance());
    }

}

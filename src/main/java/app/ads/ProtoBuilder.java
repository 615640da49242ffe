package app.ads;

import app.common.Marker;

public final class ProtoBuilder extends MessageBuilder<ProtoRequestMessage, ProtoBuilder> {
    public ProtoBuilder() {
        super(ProtoRequestMessage.getDefaultInstance());
    }

    public ProtoBuilder(Marker marker) {
        super(ProtoRequestMessage.getDefaultInstance());
    }

}

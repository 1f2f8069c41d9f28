package app.media3;

import app.serial.KSerializer;

public final class ChannelGroupCompanion {
    /**
     * Always returns the one shared ChannelGroupSerializer instance.
     */
    public final KSerializer serializer() {
        return ChannelGroupSerializer.INSTANCE;
    }
}

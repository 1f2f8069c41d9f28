package app.media3;

import app.serial.KSerializer;

public final class ChannelCompanion {
    /**
     * Always returns the one shared ChannelSerializer instance.
     */
    public final KSerializer serializer() {
        return ChannelSerializer.INSTANCE;
    }
}

package app.media3;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared ChannelSerializer singleton for Channel serialization.
 */
public final class ChannelCompanion {
    public final KSerializer serializer() {
        return ChannelSerializer.INSTANCE;
    }
}

/*
 * Returns the shared ChannelGroupSerializer singleton for ChannelGroup serialization.
 */
package app.media3;

import kotlinx.serialization.KSerializer;

public final class ChannelGroupCompanion {
    public final KSerializer serializer() {
        return ChannelGroupSerializer.INSTANCE;
    }
}

/*
 * Hands out the single ProvisionedPlaylistSerializer instance used for ProvisionedPlaylist.
 */
package provision;

import kotlinx.serialization.KSerializer;

public final class ProvisionedPlaylistCompanion {
    public final KSerializer serializer() {
        return ProvisionedPlaylistSerializer.INSTANCE;
    }
}

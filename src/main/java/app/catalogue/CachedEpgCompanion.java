/*
 * Static accessor that returns the shared CachedEpg serializer.
 */
package app.catalogue;

import kotlinx.serialization.KSerializer;

public final class CachedEpgCompanion {
    public final KSerializer serializer() {
        return CachedEpgSerializer.INSTANCE;
    }
}

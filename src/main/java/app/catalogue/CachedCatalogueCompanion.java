/*
 * Static accessor that returns the shared CachedCatalogue serializer.
 */
package app.catalogue;

import kotlinx.serialization.KSerializer;

public final class CachedCatalogueCompanion {
    public final KSerializer serializer() {
        return CachedCatalogueSerializer.INSTANCE;
    }
}

/*
 * Returns the one shared SeriesCategorySerializer, so every call yields the same object.
 */
package app.media3;

import kotlinx.serialization.KSerializer;

public final class SeriesCategoryCompanion {
    public final KSerializer serializer() {
        return SeriesCategorySerializer.INSTANCE;
    }
}

/*
 * Gives callers the shared CachedSeries serializer instance.
 */
package app.catalogue;

import kotlinx.serialization.KSerializer;

public final class CachedSeriesCompanion {
    public final KSerializer serializer() {
        return CachedSeriesSerializer.INSTANCE;
    }
}

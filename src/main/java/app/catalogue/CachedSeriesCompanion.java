package app.catalogue;

import q9.KSerializer;

public final class CachedSeriesCompanion {
    /**
     * Returns the shared instance; no serializer is built per call.
     */
    public final KSerializer serializer() {
        return CachedSeriesSerializer.INSTANCE;
    }
}

package app.catalogue;

public final class CachedCatalogueCompanion {
    /**
     * Returns the single shared serializer instead of building a new one on each call.
     */
    public final q9.a_2 serializer() {
        return CachedCatalogueSerializer.INSTANCE;
    }
}

package app.catalogue;

public final class CachedEpgCompanion {
    public final q9.a_2 serializer() {
        // Returns the single shared serializer instead of building a new one on each call.
        return CachedEpgSerializer.INSTANCE;
    }
}

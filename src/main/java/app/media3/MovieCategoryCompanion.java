package app.media3;

import q9.KSerializer;

/**
 * Gives the shared MovieCategorySerializer instance; every call returns the same object.
 */
public final class MovieCategoryCompanion {
    public final KSerializer serializer() {
        return MovieCategorySerializer.instance;
    }
}

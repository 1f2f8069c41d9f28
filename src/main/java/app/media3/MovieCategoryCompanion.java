/*
 * Hands out the shared MovieCategorySerializer instance to MovieCategory.Companion callers.
 */
package app.media3;

import kotlinx.serialization.KSerializer;

public final class MovieCategoryCompanion {
    public final KSerializer serializer() {
        return MovieCategorySerializer.instance;
    }
}

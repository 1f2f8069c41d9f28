/*
 * Hands out the shared MovieSerializer instance to Movie.Companion callers.
 */
package app.media3;

import kotlinx.serialization.KSerializer;

public final class MovieCompanion {
    public final KSerializer serializer() {
        return MovieSerializer.instance;
    }
}

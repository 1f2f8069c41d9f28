/*
 * Hands out the shared SeriesSerializer instance to Series.Companion callers.
 */
package app.media3;

import kotlinx.serialization.KSerializer;

public final class SeriesCompanion {
    public final KSerializer serializer() {
        return SeriesSerializer.instance;
    }
}

/*
 * Gives access to the shared XtreamEpisodeSerializer through serializer().
 */
package app.xtream;

import kotlinx.serialization.KSerializer;

public final class XtreamEpisodeCompanion {
    public final KSerializer serializer() {
        return XtreamEpisodeSerializer.INSTANCE;
    }
}

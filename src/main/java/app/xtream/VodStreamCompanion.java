/*
 * Hands callers the single shared XtreamVodStreamSerializer instance through serializer().
 */
package app.xtream;

import kotlinx.serialization.KSerializer;

public final class VodStreamCompanion {
    public final KSerializer serializer() {
        return XtreamVodStreamSerializer.INSTANCE;
    }
}

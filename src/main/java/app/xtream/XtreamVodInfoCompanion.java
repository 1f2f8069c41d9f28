/*
 * Exposes the shared XtreamVodInfoSerializer instance for XtreamVodInfo values.
 */
package app.xtream;

import kotlinx.serialization.KSerializer;

public final class XtreamVodInfoCompanion {
    public final KSerializer serializer() {
        return XtreamVodInfoSerializer.INSTANCE;
    }
}

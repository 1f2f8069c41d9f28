/*
 * Hands callers the single shared XtreamServerInfoSerializer instance through serializer().
 */
package app.xtream;

import kotlinx.serialization.KSerializer;

public final class ServerInfoCompanion {
    public final KSerializer serializer() {
        return XtreamServerInfoSerializer.INSTANCE;
    }
}

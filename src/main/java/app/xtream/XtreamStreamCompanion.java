/*
 * Gives access to the shared XtreamStreamSerializer through serializer().
 */
package app.xtream;

import kotlinx.serialization.KSerializer;

public final class XtreamStreamCompanion {
    public final KSerializer serializer() {
        return XtreamStreamSerializer.INSTANCE;
    }
}

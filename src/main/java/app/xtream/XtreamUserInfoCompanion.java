/*
 * Returns the one shared XtreamUserInfoSerializer instance for this type.
 */
package app.xtream;

import kotlinx.serialization.KSerializer;

public final class XtreamUserInfoCompanion {
    public KSerializer serializer() {
        return XtreamUserInfoSerializer.INSTANCE;
    }
}

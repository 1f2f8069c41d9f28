/*
 * Hands callers the single shared XtreamAuthResponseSerializer instance through serializer().
 */
package app.xtream;

import kotlinx.serialization.KSerializer;

public final class AuthResponseCompanion {
    public final KSerializer serializer() {
        return XtreamAuthResponseSerializer.INSTANCE;
    }
}

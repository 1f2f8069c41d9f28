/*
 * Hands callers the single shared XtreamCategorySerializer instance through serializer().
 */
package app.xtream;

import kotlinx.serialization.KSerializer;

public final class CategoryCompanion {
    public final KSerializer serializer() {
        return XtreamCategorySerializer.INSTANCE;
    }
}

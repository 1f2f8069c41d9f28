/*
 * Exposes the shared XtreamSeriesSerializer instance for XtreamSeries values.
 */
package app.xtream;

import kotlinx.serialization.KSerializer;

public final class XtreamSeriesCompanion {
    public final KSerializer serializer() {
        return XtreamSeriesSerializer.INSTANCE;
    }
}

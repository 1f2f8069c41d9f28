package app.xtream;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for series information.
 *
 * @property info The metadata for the series.
 * @property episodes A map whose values are lists of episodes; empty by default.
 */
public final class XtreamSeriesInfoResponse {
    public static final XtreamSeriesInfoResponseCompanion Companion = new XtreamSeriesInfoResponseCompanion();

    public final XtreamSeriesInfo info;
    public final Map episodes;

    /**
     * Bit 1 keeps info, otherwise info is null. Bit 2 keeps episodes, otherwise episodes is the
     * shared MapsKt.emptyMap(), which the serializer treats as absent on output.
     */
    public XtreamSeriesInfoResponse(int seen1, XtreamSeriesInfo info, Map episodes) {
        if ((seen1 & 1) == 0) {
            this.info = null;
        } else this.info = info;
        if ((seen1 & 2) == 0) {
            this.episodes = MapsKt.emptyMap();
        } else this.episodes = episodes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof XtreamSeriesInfoResponse)) return false;
        XtreamSeriesInfoResponse xtreamSeriesInfoResponse = (XtreamSeriesInfoResponse) other;
        if (!Intrinsics.areEqual(info, xtreamSeriesInfoResponse.info)) return false;
        if (!Intrinsics.areEqual(episodes, xtreamSeriesInfoResponse.episodes)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        XtreamSeriesInfo xtreamSeriesInfo = info;
        int hashCode = xtreamSeriesInfo == null ? 0 : xtreamSeriesInfo.hashCode();
        int i = hashCode * 31;
        // episodes is hashed without a null check, unlike info.
        return i + episodes.hashCode();
    }

    @Override
    public final String toString() {
        return "XtreamSeriesInfoResponse(info=" + info + ", episodes=" + episodes + ")";
    }
}

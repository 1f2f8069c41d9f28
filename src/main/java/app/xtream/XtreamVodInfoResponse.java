/*
 * Holds the two parts of a VOD info reply, info and movieData, either of which may be null. The
 * constructor uses a presence bitmask, equals and hashCode handle null fields, and Companion leads
 * to XtreamVodInfoResponseSerializer.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for VOD information.
 *
 * @property info The detailed metadata for the VOD.
 * @property movieData The file-specific data, including `stream_id` and `container_extension`.
 */
public final class XtreamVodInfoResponse {
    public static final XtreamVodInfoResponseCompanion Companion = new XtreamVodInfoResponseCompanion();

    public final XtreamVodInfo info;
    public final XtreamVodMovieData movieData;

    /**
     * Bit 1 keeps info and bit 2 keeps movieData, and a clear bit stores null. For example, seen1
     * = 2 gives a null info and keeps the movieData passed in.
     */
    public XtreamVodInfoResponse(int seen1, XtreamVodInfo info, XtreamVodMovieData movieData) {
        if ((seen1 & 1) == 0) {
            this.info = null;
        } else this.info = info;
        if ((seen1 & 2) == 0) {
            this.movieData = null;
        } else this.movieData = movieData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof XtreamVodInfoResponse)) return false;
        XtreamVodInfoResponse xtreamVodInfoResponse = (XtreamVodInfoResponse) other;
        if (!Intrinsics.areEqual(info, xtreamVodInfoResponse.info)) return false;
        if (!Intrinsics.areEqual(movieData, xtreamVodInfoResponse.movieData)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        XtreamVodInfo xtreamVodInfo = info;
        int hashCode = xtreamVodInfo == null ? 0 : xtreamVodInfo.hashCode();
        // A null field counts as 0, so the result is 31 times the hash of info plus the hash of
        // movieData; with both null it is 0.
        int i = hashCode * 31;
        XtreamVodMovieData xtreamVodMovieData = movieData;
        int hashCode2 = xtreamVodMovieData != null ? xtreamVodMovieData.hashCode() : 0;
        return i + hashCode2;
    }

    @Override
    public final String toString() {
        return "XtreamVodInfoResponse(info=" + info + ", movie_data=" + movieData + ")";
    }
}

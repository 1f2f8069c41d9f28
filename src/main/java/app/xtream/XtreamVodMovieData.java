/*
 * Holds a movie's stream id, name and container extension as strings, with value equality over all
 * three. Decoding code builds it through the seen1 constructor, which leaves "" in any field whose
 * bit is clear.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

public final class XtreamVodMovieData {
    public static final XtreamVodMovieDataCompanion Companion = new XtreamVodMovieDataCompanion();
    public final String containerExtension;
    public final String name;
    public final String streamId;

    /**
     * Bits 1, 2 and 4 map to streamId, name and containerExtension; seen1 = 5 keeps streamId and
     * containerExtension and leaves name as "".
     */
    public XtreamVodMovieData(int seen1, String streamId, String name, String containerExtension) {
        // Each bit of seen1 marks a field present in the decoded input; missing ones default to "".
        if ((seen1 & 1) == 0) {
            this.streamId = "";
        } else {
            this.streamId = streamId;
        }
        if ((seen1 & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen1 & 4) == 0) {
            this.containerExtension = "";
        } else {
            this.containerExtension = containerExtension;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamVodMovieData)) {
            return false;
        }
        XtreamVodMovieData other2 = (XtreamVodMovieData) other;
        if (!Intrinsics.areEqual(this.streamId, other2.streamId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other2.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerExtension, other2.containerExtension)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All three fields are dereferenced, so none may be null; the hash is ((streamId * 31) +
        // name) * 31 + containerExtension.
        return (((this.streamId.hashCode() * 31) + this.name.hashCode()) * 31) + this.containerExtension.hashCode();
    }

    @Override
    public final String toString() {
        // Builds the same labelled form as the other records, using wire names such as stream_id.
        StringBuilder append = new StringBuilder().append("XtreamVodMovieData(stream_id=").append(this.streamId).append(", name=").append(this.name).append(", container_extension=");
        String str = this.containerExtension;
        return append.append(str).append(')').toString();
    }
}

/*
 * Holds ten string fields of series metadata. The constructor takes a presence bitmask first and
 * sets each field whose bit is clear to "". equals compares all ten fields in declaration order.
 * hashCode and toString cover the same fields through the StringFormat helpers, and Companion
 * leads to XtreamSeriesInfoSerializer.
 */
package app.xtream;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Series metadata; every field defaults to an empty string when absent.
 *
 * @property name The name of the series.
 * @property plot The plot summary.
 * @property cast The cast.
 * @property director The director of the series.
 * @property genre The genre of the series.
 * @property releaseDate The release date.
 * @property releaseDateText The `release_date` value.
 * @property backdropPath The backdrop path.
 * @property cover The series cover.
 * @property rating5Based The rating on a five-point scale.
 */
public final class XtreamSeriesInfo {
    /**
     * serializer() on this object returns XtreamSeriesInfoSerializer.INSTANCE.
     */
    public static final XtreamSeriesInfoCompanion Companion = new XtreamSeriesInfoCompanion();

    public final String name;
    public final String plot;
    public final String cast;
    public final String director;
    public final String genre;
    /**
     * releaseDate and releaseDateText are separate fields with their own bits (32 and 64), and
     * toString prints the second one as "release_date".
     */
    public final String releaseDate;
    public final String releaseDateText;
    public final String backdropPath;
    public final String cover;
    /**
     * Kept as a string like the other fields, so a missing rating becomes "" rather than a number.
     */
    public final String rating5Based;

    /**
     * Each parameter after seen1 owns one bit, from value 1 for name up to 512 for rating5Based.
     * For example, seen1 = 5 keeps name and cast and sets the other eight fields to "". When a bit
     * is set, the argument is stored as given.
     */
    public XtreamSeriesInfo(int seen1, String name, String plot, String cast, String director, String genre, String releaseDate, String releaseDateText, String backdropPath, String cover, String rating5Based) {
        if ((seen1 & 1) == 0) {
            this.name = "";
        } else this.name = name;
        if ((seen1 & 2) == 0) {
            this.plot = "";
        } else this.plot = plot;
        if ((seen1 & 4) == 0) {
            this.cast = "";
        } else this.cast = cast;
        if ((seen1 & 8) == 0) {
            this.director = "";
        } else this.director = director;
        if ((seen1 & 16) == 0) {
            this.genre = "";
        } else this.genre = genre;
        if ((seen1 & 32) == 0) {
            this.releaseDate = "";
        } else this.releaseDate = releaseDate;
        if ((seen1 & 64) == 0) {
            this.releaseDateText = "";
        } else this.releaseDateText = releaseDateText;
        if ((seen1 & 128) == 0) {
            this.backdropPath = "";
        } else this.backdropPath = backdropPath;
        if ((seen1 & 256) == 0) {
            this.cover = "";
        } else this.cover = cover;
        if ((seen1 & 512) == 0) {
            this.rating5Based = "";
        } else this.rating5Based = rating5Based;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof XtreamSeriesInfo)) return false;
        XtreamSeriesInfo xtreamSeriesInfo = (XtreamSeriesInfo) other;
        if (!Intrinsics.areEqual(name, xtreamSeriesInfo.name)) return false;
        if (!Intrinsics.areEqual(plot, xtreamSeriesInfo.plot)) return false;
        if (!Intrinsics.areEqual(cast, xtreamSeriesInfo.cast)) return false;
        if (!Intrinsics.areEqual(director, xtreamSeriesInfo.director)) return false;
        if (!Intrinsics.areEqual(genre, xtreamSeriesInfo.genre)) return false;
        if (!Intrinsics.areEqual(releaseDate, xtreamSeriesInfo.releaseDate)) return false;
        if (!Intrinsics.areEqual(releaseDateText, xtreamSeriesInfo.releaseDateText)) return false;
        if (!Intrinsics.areEqual(backdropPath, xtreamSeriesInfo.backdropPath)) return false;
        if (!Intrinsics.areEqual(cover, xtreamSeriesInfo.cover)) return false;
        if (!Intrinsics.areEqual(rating5Based, xtreamSeriesInfo.rating5Based)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from name.hashCode() * 31, and combineHash then folds in plot through
        // cover one by one, each time with the multiplier 31. name must be non-null here because
        // hashCode() is called on it directly.
        int hash = StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(name.hashCode() * 31, 31, plot), 31, cast), 31, director), 31, genre), 31, releaseDate), 31, releaseDateText), 31, backdropPath), 31, cover);
        // rating5Based is added last with no further multiply, and it must be non-null for the
        // same reason as name.
        return rating5Based.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The labels use the names backdrop_path and rating_5based for backdropPath and
        // rating5Based, while name, plot, cast, director and genre keep their field names.
        StringBuilder sb = StringFormat.startBuilder("XtreamSeriesInfo(name=", name, ", plot=", plot, ", cast=");
        StringFormat.appendFields(sb, cast, ", director=", director, ", genre=");
        StringFormat.appendFields(sb, genre, ", releaseDate=", releaseDate, ", release_date=");
        StringFormat.appendFields(sb, releaseDateText, ", backdrop_path=", backdropPath, ", cover=");
        return sb.append(cover).append(", rating_5based=").append(rating5Based).append(")").toString();
    }
}

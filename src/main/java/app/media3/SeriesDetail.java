/*
 * Descriptive metadata for a series: plot, cast, director, genre, release date, backdrop and
 * poster URLs, a float rating and a list of seasons. The constructor stores everything without
 * checks, so any string may be null. Equality and hashing cover all nine fields, and rating is
 * compared with Float semantics.
 */
package app.media3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesDetail {
    public final String backdropUrl;
    public final String cast;
    public final String director;
    public final String genre;
    public final String plot;
    public final String posterUrl;
    public final String releaseDate;
    public final float rating;
    /**
     * Raw List, and no element type is fixed by this class.
     */
    public final List seasons;

    public SeriesDetail(String plot, String cast, String director, String genre, String releaseDate, String backdropUrl, String posterUrl, float rating, List seasons) {
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.backdropUrl = backdropUrl;
        this.posterUrl = posterUrl;
        this.rating = rating;
        this.seasons = seasons;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeriesDetail)) {
            return false;
        }
        SeriesDetail o = (SeriesDetail) other;
        // The string fields use null-safe equality, so two nulls count as equal.
        if (!Intrinsics.areEqual(this.plot, o.plot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cast, o.cast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.director, o.director)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genre, o.genre)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.releaseDate, o.releaseDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backdropUrl, o.backdropUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posterUrl, o.posterUrl)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode below and keeps equals and hashCode consistent.
        if (Float.compare(this.rating, o.rating) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seasons, o.seasons)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.plot;
        int i = 0;
        // Null strings add 0 to the 31-multiplier chain, starting from plot and cast.
        int r1 = ((str == null ? 0 : str.hashCode()) * 31) + (this.cast == null ? 0 : this.cast.hashCode());
        String str2 = this.director;
        int r0 = (((((((r1 * 31) + (str2 == null ? 0 : str2.hashCode())) * 31) + (this.genre == null ? 0 : this.genre.hashCode())) * 31) + (this.releaseDate == null ? 0 : this.releaseDate.hashCode())) * 31) + (this.backdropUrl == null ? 0 : this.backdropUrl.hashCode());
        String str3 = this.posterUrl;
        if (str3 != null) {
            i = str3.hashCode();
        }
        // Adds the poster, the rating through Float.hashCode and finally the seasons list's own
        // hash.
        return (((((r0 * 31) + i) * 31) + Float.hashCode(this.rating)) * 31) + this.seasons.hashCode();
    }

    @Override
    public String toString() {
        return "SeriesDetail(plot=" + this.plot + ", cast=" + this.cast + ", director=" + this.director + ", genre=" + this.genre + ", releaseDate=" + this.releaseDate + ", backdropUrl=" + this.backdropUrl + ", posterUrl=" + this.posterUrl + ", rating=" + this.rating + ", seasons=" + this.seasons + ')';
    }
}

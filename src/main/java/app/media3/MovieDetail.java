/*
 * Immutable detail record for one movie, holding plot and credits text, release date, runtime,
 * artwork URLs and rating. The constructor performs no null checks, so every reference field may
 * be null. equals, hashCode and toString each walk the same nine fields in declaration order.
 */
package app.media3;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class MovieDetail {
    public final String plot;
    public final String cast;
    public final String director;
    public final String genre;
    public final String releaseDate;
    public final int runtimeSeconds;
    public final String backdropUrl;
    public final String posterUrl;
    public final float rating;

    /**
     * Argument order follows field order. releaseDate is kept as a string and runtime as whole
     * seconds, with no parsing or range check.
     */
    public MovieDetail(String plot, String cast, String director, String genre, String releaseDate, int runtimeSeconds, String backdropUrl, String posterUrl, float rating) {
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.runtimeSeconds = runtimeSeconds;
        this.backdropUrl = backdropUrl;
        this.posterUrl = posterUrl;
        this.rating = rating;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieDetail)) {
            return false;
        }
        MovieDetail movieDetail = (MovieDetail) obj;
        // Compares field by field. Float.compare treats two NaN ratings as equal and treats 0.0
        // and -0.0 as different, in line with Float.hashCode below.
        return Intrinsics.areEqual(this.plot, movieDetail.plot) && Intrinsics.areEqual(this.cast, movieDetail.cast) && Intrinsics.areEqual(this.director, movieDetail.director) && Intrinsics.areEqual(this.genre, movieDetail.genre) && Intrinsics.areEqual(this.releaseDate, movieDetail.releaseDate) && this.runtimeSeconds == movieDetail.runtimeSeconds && Intrinsics.areEqual(this.backdropUrl, movieDetail.backdropUrl) && Intrinsics.areEqual(this.posterUrl, movieDetail.posterUrl) && Float.compare(this.rating, movieDetail.rating) == 0;
    }

    public final int hashCode() {
        String plot = this.plot;
        // Each nullable string contributes 0 when null before the running total is multiplied by
        // 31. For example, a detail with only plot set starts as plot.hashCode() × 31.
        int hash = (plot == null ? 0 : plot.hashCode()) * 31;
        String cast = this.cast;
        hash = (hash + (cast == null ? 0 : cast.hashCode())) * 31;
        String director = this.director;
        hash = (hash + (director == null ? 0 : director.hashCode())) * 31;
        String genre = this.genre;
        hash = (hash + (genre == null ? 0 : genre.hashCode())) * 31;
        String releaseDate = this.releaseDate;
        hash = (hash + (releaseDate == null ? 0 : releaseDate.hashCode())) * 31;
        // runtimeSeconds is folded in through a StringFormat helper with multiplier 31, between
        // releaseDate and backdropUrl, to keep the equals order.
        hash = StringFormat.combineInt(this.runtimeSeconds, hash, 31);
        String backdropUrl = this.backdropUrl;
        hash = (hash + (backdropUrl == null ? 0 : backdropUrl.hashCode())) * 31;
        String posterUrl = this.posterUrl;
        hash = (hash + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        return Float.hashCode(this.rating) + hash;
    }

    public final String toString() {
        // Produces the same field=value layout as the other records' toString. Fields appended
        // directly to the builder print as null when they are null.
        StringBuilder builder = StringFormat.startBuilder("MovieDetail(plot=", this.plot, ", cast=", this.cast, ", director=");
        StringFormat.appendFields(builder, this.director, ", genre=", this.genre, ", releaseDate=");
        builder.append(this.releaseDate);
        builder.append(", runtimeSeconds=");
        builder.append(this.runtimeSeconds);
        builder.append(", backdropUrl=");
        String backdropUrl = this.backdropUrl;
        String posterUrl = this.posterUrl;
        builder.append(backdropUrl);
        builder.append(", posterUrl=");
        builder.append(posterUrl);
        builder.append(", rating=");
        builder.append(this.rating);
        builder.append(")");
        return builder.toString();
    }
}

/*
 * Wraps one Movie as a search row whose equality, hash and text come from that movie alone, so
 * rows for equal movies compare equal.
 */
package app.search;

import app.media3.Movie;
import kotlin.jvm.internal.Intrinsics;

/** A matching movie among the search results. */
public final class MovieRow {
    public final Movie movie;

    public MovieRow(Movie movie) {
        // A null movie throws here, which lets hashCode call movie.hashCode unguarded.
        Intrinsics.checkNotNullParameter(movie, "movie");
        this.movie = movie;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MovieRow)) return false;
        return Intrinsics.areEqual(this.movie, ((MovieRow) other).movie);
    }

    @Override
    public int hashCode() {
        return this.movie.hashCode();
    }

    @Override
    public String toString() {
        return "MovieRow(movie=" + this.movie + ")";
    }
}

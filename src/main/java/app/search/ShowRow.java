/*
 * Wraps one Series as a search row whose equality, hash and text come from that series alone, so
 * rows for equal series compare equal.
 */
package app.search;

import app.media3.Series;
import kotlin.jvm.internal.Intrinsics;

/** A matching series among the search results. */
public final class ShowRow {
    public final Series series;

    public ShowRow(Series series) {
        // A null series throws here, which lets hashCode call series.hashCode unguarded.
        Intrinsics.checkNotNullParameter(series, "series");
        this.series = series;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowRow)) return false;
        return Intrinsics.areEqual(this.series, ((ShowRow) other).series);
    }

    @Override
    public int hashCode() {
        return this.series.hashCode();
    }

    @Override
    public String toString() {
        return "ShowRow(series=" + this.series + ")";
    }
}

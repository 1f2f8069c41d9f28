package app.search;

import kotlin.jvm.internal.Intrinsics;

/**
 * Header of one search results section ("Channels", "Movies", "Shows"): how many items matched
 * (total) and how many rows follow it (shown, at most 50).
 */
public final class SectionHeaderRow {
    public final int total;
    public final int shown;
    public final String title;

    public SectionHeaderRow(int total, int shown, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.total = total;
        this.shown = shown;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SectionHeaderRow)) return false;
        SectionHeaderRow that = (SectionHeaderRow) other;
        return this.total == that.total && this.shown == that.shown && Intrinsics.areEqual(this.title, that.title);
    }

    @Override
    public int hashCode() {
        return (Integer.hashCode(this.total) * 31 + Integer.hashCode(this.shown)) * 31 + this.title.hashCode();
    }

    @Override
    public String toString() {
        return "SectionHeaderRow(total=" + this.total + ", shown=" + this.shown + ", title=" + this.title + ")";
    }
}

package app.search;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Search results (GuideUiState.searchResults): the query they answer, the rows (section headers
 * and channel, movie and show rows), the catalogue tabs ("movies", "shows") still loading, and a
 * flag the search loader passes as false.
 */
public final class SearchResults {
    public final String query;
    public final List rows;
    public final List pendingTabs;
    public final boolean loading;

    public SearchResults(String query, List rows, List pendingTabs, boolean loading) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(rows, "rows");
        Intrinsics.checkNotNullParameter(pendingTabs, "pendingTabs");
        this.query = query;
        this.rows = rows;
        this.pendingTabs = pendingTabs;
        this.loading = loading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchResults)) return false;
        SearchResults that = (SearchResults) other;
        return Intrinsics.areEqual(this.query, that.query) && Intrinsics.areEqual(this.rows, that.rows)
                && Intrinsics.areEqual(this.pendingTabs, that.pendingTabs) && this.loading == that.loading;
    }

    @Override
    public int hashCode() {
        int result = this.query.hashCode() * 31 + this.rows.hashCode();
        result = result * 31 + this.pendingTabs.hashCode();
        return result * 31 + Boolean.hashCode(this.loading);
    }

    @Override
    public String toString() {
        return "SearchResults(query=" + this.query + ", rows=" + this.rows + ", pendingTabs=" + this.pendingTabs
                + ", loading=" + this.loading + ")";
    }
}

/*
 * Value holder for the home screen's copy of a catalogue item, compared and hashed by all four
 * fields; in equals only posterUri may be null.
 */
package app.tvhome;

import java.util.List;
import java.util.Objects;

/** What the home screen keeps of a catalogue item: title, poster, categories and adult flag. */
public final class SubjectMetadata {
    public final String title;
    public final String posterUri;
    public final List<String> categories;
    public final boolean adult;

    public SubjectMetadata(String title, String posterUri, List<String> categories, boolean adult) {
        this.title = title;
        this.posterUri = posterUri;
        // The categories list is kept by reference, so its contents at comparison time decide
        // equality and hash.
        this.categories = categories;
        this.adult = adult;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubjectMetadata)) return false;
        SubjectMetadata other = (SubjectMetadata) o;
        // categories compare with List.equals, element by element in order, so the same ids in
        // another order make unequal metadata.
        return adult == other.adult && title.equals(other.title) && Objects.equals(posterUri, other.posterUri)
                && categories.equals(other.categories);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, posterUri, categories, adult);
    }

    @Override
    public String toString() {
        return "SubjectMetadata(title=" + title + ", posterUri=" + posterUri + ", categories=" + categories + ", adult=" + adult + ")";
    }
}

/*
 * Value holder for a resolved home-screen subject, compared and hashed field by field, in which
 * only posterUri may be null.
 */
package app.tvhome;

import java.util.Objects;

/** A resolved home-screen subject: its title, poster and whether parental control hides it. */
public final class CachedMetadataResult {
    public final String title;
    public final String posterUri;
    public final boolean hidden;

    public CachedMetadataResult(String title, String posterUri, boolean hidden) {
        this.title = title;
        this.posterUri = posterUri;
        this.hidden = hidden;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CachedMetadataResult)) return false;
        CachedMetadataResult other = (CachedMetadataResult) o;
        // title.equals needs a non-null title, while Objects.equals lets two null posters match.
        return hidden == other.hidden && title.equals(other.title) && Objects.equals(posterUri, other.posterUri);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal results hash alike.
        return Objects.hash(title, posterUri, hidden);
    }

    @Override
    public String toString() {
        return "CachedMetadataResult(title=" + title + ", posterUri=" + posterUri + ", hidden=" + hidden + ")";
    }
}

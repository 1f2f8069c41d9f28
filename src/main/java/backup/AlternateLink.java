/*
 * Value for a backup link pointing at a stream in another playlist: the URL plus the kind of
 * playlist it belongs to, with equality, hash and text form taken from both fields.
 */
package backup;

import app.catalogue.PlaylistKind;
import kotlin.jvm.internal.Intrinsics;

/** The same channel in the other playlist chosen as backup link. */
public final class AlternateLink extends BackupLink {
    public final String url;
    public final PlaylistKind kind;

    /**
     * A null argument makes the Kotlin check throw before any field is set.
     */
    public AlternateLink(String url, PlaylistKind kind) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.url = url;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlternateLink)) return false;
        AlternateLink link = (AlternateLink) other;
        // Links are equal only when the URL text matches and the kind is the same reference; the
        // URL alone is not enough.
        return this.url.equals(link.url) && this.kind == link.kind;
    }

    @Override
    public int hashCode() {
        return this.kind.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "AlternateLink(url=" + this.url + ", kind=" + this.kind + ")";
    }
}

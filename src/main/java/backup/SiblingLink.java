/*
 * Backup link to another stream of the same playlist, identified only by its URL; equality, hash
 * and text form all come from that one string.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

/** Another channel of the same playlist with the same region and simplified name. */
public final class SiblingLink extends BackupLink {
    public final String url;

    /**
     * A null url throws at construction.
     */
    public SiblingLink(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SiblingLink)) return false;
        return this.url.equals(((SiblingLink) other).url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return "SiblingLink(url=" + this.url + ")";
    }
}

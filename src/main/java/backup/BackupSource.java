/*
 * Holds the other playlist's kind and the entries read from it, as a value whose equality, hash
 * and text form come from both.
 */
package backup;

import app.catalogue.PlaylistKind;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/** The other playlist chosen as backup link, read as entries. */
public final class BackupSource {
    public final PlaylistKind kind;
    public final ArrayList entries;

    /**
     * Both arguments are null-checked; the entries list is kept as the same object, not copied.
     */
    public BackupSource(PlaylistKind kind, ArrayList entries) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackupSource)) return false;
        BackupSource source = (BackupSource) other;
        // Kinds are compared by reference and entries by ArrayList equality, which matches element
        // by element in order.
        return this.kind == source.kind && this.entries.equals(source.entries);
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode() + (this.kind.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "BackupSource(kind=" + this.kind + ", entries=" + this.entries + ")";
    }
}

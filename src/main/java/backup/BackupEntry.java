/*
 * Immutable record of one backup-playlist channel whose equality, hash and text form cover all
 * three fields, so two entries with the same name and URL but different origins are distinct.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

/** One channel of the backup playlist: its name, stream URL and the host it streams from (may be null). */
public final class BackupEntry {
    public final String name;
    public final String streamUrl;
    public final String origin;

    /**
     * name and streamUrl are checked and throw when null; origin is stored as given, null
     * included.
     */
    public BackupEntry(String name, String streamUrl, String origin) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
        this.name = name;
        this.streamUrl = streamUrl;
        this.origin = origin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackupEntry)) return false;
        BackupEntry entry = (BackupEntry) other;
        return this.name.equals(entry.name) && this.streamUrl.equals(entry.streamUrl) && Intrinsics.areEqual(this.origin, entry.origin);
    }

    @Override
    public int hashCode() {
        // The hash folds name, streamUrl and origin in that order with factor 31, and a null
        // origin adds 0.
        int hash = (this.name.hashCode() * 31 + this.streamUrl.hashCode()) * 31;
        return hash + (this.origin == null ? 0 : this.origin.hashCode());
    }

    @Override
    public String toString() {
        return "BackupEntry(name=" + this.name + ", streamUrl=" + this.streamUrl + ", origin=" + this.origin + ")";
    }
}

/*
 * Immutable summary of a backup: a schema number, creation time, app version, five int counts and
 * a fromThisPortal flag. Value equality covers all nine fields, so summaries that differ in any
 * single count compare unequal.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

import app.database.StringFormat;

public final class BackupSummary {
    public final int schema;
    public final long createdAtUtc;
    public final String appVersion;
    public final int favourites;
    public final int hidden;
    public final int myList;
    public final int progress;
    public final int playlists;
    public final boolean fromThisPortal;

    /**
     * Only appVersion is null-checked; schema and the counts take any int, negatives included, as
     * no range is enforced.
     */
    public BackupSummary(int schema, long createdAtUtc, String appVersion, int favourites, int hidden, int myList, int progress, int playlists, boolean fromThisPortal) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.schema = schema;
        this.createdAtUtc = createdAtUtc;
        this.appVersion = appVersion;
        this.favourites = favourites;
        this.hidden = hidden;
        this.myList = myList;
        this.progress = progress;
        this.playlists = playlists;
        this.fromThisPortal = fromThisPortal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupSummary)) {
            return false;
        }
        BackupSummary that = (BackupSummary) obj;
        // Primitive fields compare with == and appVersion with areEqual, in declaration order,
        // stopping at the first difference.
        if (schema != that.schema) {
            return false;
        }
        if (createdAtUtc != that.createdAtUtc) {
            return false;
        }
        if (!Intrinsics.areEqual(appVersion, that.appVersion)) {
            return false;
        }
        if (favourites != that.favourites) {
            return false;
        }
        if (hidden != that.hidden) {
            return false;
        }
        if (myList != that.myList) {
            return false;
        }
        if (progress != that.progress) {
            return false;
        }
        if (playlists != that.playlists) {
            return false;
        }
        return fromThisPortal == that.fromThisPortal;
    }

    @Override
    public final int hashCode() {
        // Chains schema, createdAtUtc, appVersion and the five counts through the StringFormat
        // helpers with multiplier 31, innermost first. Boolean.hashCode(fromThisPortal) is then
        // added outside the chain, so the flag contributes 1231 or 1237 unmultiplied.
        return Boolean.hashCode(fromThisPortal) + StringFormat.combineInt(playlists, StringFormat.combineInt(progress, StringFormat.combineInt(myList, StringFormat.combineInt(hidden, StringFormat.combineInt(favourites, StringFormat.combineHash(StringFormat.combineLong(Integer.hashCode(schema) * 31, 31, createdAtUtc), 31, appVersion), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints every field with its name, in declaration order.
        return "BackupSummary(schema=" + schema + ", createdAtUtc=" + createdAtUtc + ", appVersion=" + appVersion + ", favourites=" + favourites + ", hidden=" + hidden + ", myList=" + myList + ", progress=" + progress + ", playlists=" + playlists + ", fromThisPortal=" + fromThisPortal + ")";
    }
}

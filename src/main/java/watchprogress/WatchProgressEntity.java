/*
 * Immutable record of one saved playback position, with equals, hashCode and toString all built
 * over the same seven fields. id, title and kind are checked non-null when constructed; seriesId
 * alone may be null, matching the nullable column.
 */
package watchprogress;

import app.database.StringFormat;

import kotlin.jvm.internal.Intrinsics;

/** One row of the watch_progress table. */
public final class WatchProgressEntity {
    /**
     * Stored in the id column, the table's primary key, so two entities with the same entityId map
     * to one row.
     */
    public final String entityId;
    public final long positionMs;
    public final long durationMs;
    public final String title;
    public final String kind;
    public final long updatedAtUtc;
    public final String seriesId;

    /**
     * Rejects a null entityId, title or kind at once, reporting the first under the name id; no
     * range check is made on the long values.
     */
    public WatchProgressEntity(String entityId, long positionMs, long durationMs, String title, String kind, long updatedAtUtc, String seriesId) {
        Intrinsics.checkNotNullParameter(entityId, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.entityId = entityId;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.title = title;
        this.kind = kind;
        this.updatedAtUtc = updatedAtUtc;
        this.seriesId = seriesId;
    }

    @Override
    public boolean equals(Object other) {
        // Same reference short-circuits before any field comparison.
        if (this == other) {
            return true;
        }
        if (!(other instanceof WatchProgressEntity)) {
            return false;
        }
        WatchProgressEntity watchProgressEntity = (WatchProgressEntity) other;
        // All seven fields must match; string fields go through Intrinsics.areEqual, so a null seriesId equals
        // only another null.
        if (!Intrinsics.areEqual(this.entityId, watchProgressEntity.entityId) || this.positionMs != watchProgressEntity.positionMs || this.durationMs != watchProgressEntity.durationMs || !Intrinsics.areEqual(this.title, watchProgressEntity.title) || !Intrinsics.areEqual(this.kind, watchProgressEntity.kind) || this.updatedAtUtc != watchProgressEntity.updatedAtUtc || !Intrinsics.areEqual(this.seriesId, watchProgressEntity.seriesId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order through StringFormat helpers with 31 as the
        // multiplier, so equal entities, which share all seven fields, get equal hashes.
        int hash = StringFormat.combineLong(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineLong(StringFormat.combineLong(this.entityId.hashCode() * 31, 31, this.positionMs), 31, this.durationMs), 31, this.title), 31, this.kind), 31, this.updatedAtUtc);
        String str = this.seriesId;
        // seriesId is added last and unmultiplied, with null counting as 0.
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WatchProgressEntity(id=");
        sb.append(this.entityId);
        sb.append(", positionMs=");
        sb.append(this.positionMs);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", title=");
        StringFormat.appendFields(sb, this.title, ", kind=", this.kind, ", updatedAtUtc=");
        sb.append(this.updatedAtUtc);
        sb.append(", seriesId=");
        // A null seriesId is appended as the text null by StringBuilder.
        sb.append(this.seriesId);
        sb.append(")");
        return sb.toString();
    }
}

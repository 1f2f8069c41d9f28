/*
 * Holds one saved playback-progress record as immutable fields with value equality. A row is built
 * either directly or from the serializer's decode. The serializer collects the decoded fields plus
 * a bitmask of which ones appeared, and the masked constructor rejects records missing any
 * required field. Rows compare, hash and print by all seven fields, so two rows that differ only
 * in seriesId are different.
 */
package backup;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class BackupProgressRow {
    public static final BackupProgressRowCompanion Companion = new BackupProgressRowCompanion();
    public final String id;
    public final long positionMs;
    public final long durationMs;
    public final String title;
    public final String kind;
    public final long updatedAtUtc;
    public final String seriesId;

    /**
     * Used by BackupProgressRowSerializer.deserialize. Example: seen 63 (bits 0-5) passes and
     * leaves seriesId null even if one was passed in; seen 127 keeps the given seriesId; seen 62
     * lacks id, so MissingFieldException is thrown using the serializer's descriptor.
     */
    public BackupProgressRow(int seen, String id, long positionMs, long durationMs, String title, String kind, long updatedAtUtc, String seriesId) {
        // Bits 0-5 mark the required fields; bit 6 marks the optional seriesId.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, BackupProgressRowSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.title = title;
        this.kind = kind;
        this.updatedAtUtc = updatedAtUtc;
        if ((seen & 64) == 0) {
            this.seriesId = null;
        } else {
            this.seriesId = seriesId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupProgressRow)) {
            return false;
        }
        BackupProgressRow that = (BackupProgressRow) obj;
        // Fields are compared in declaration order and the first mismatch returns false; a
        // seriesId that is null on both sides still matches.
        if (!Intrinsics.areEqual(id, that.id)) {
            return false;
        }
        if (positionMs != that.positionMs) {
            return false;
        }
        if (durationMs != that.durationMs) {
            return false;
        }
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(kind, that.kind)) {
            return false;
        }
        if (updatedAtUtc != that.updatedAtUtc) {
            return false;
        }
        return Intrinsics.areEqual(seriesId, that.seriesId);
    }

    @Override
    public final int hashCode() {
        // Folds the six required fields in declaration order through the StringFormat helpers with
        // multiplier 31, then adds the seriesId hash, or 0 when it is null; id.hashCode() needs a
        // non-null id.
        int hash = StringFormat.combineLong(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineLong(StringFormat.combineLong(id.hashCode() * 31, 31, positionMs), 31, durationMs), 31, title), 31, kind), 31, updatedAtUtc);
        String str = seriesId;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BackupProgressRow(id=");
        builder.append(id);
        builder.append(", positionMs=");
        builder.append(positionMs);
        builder.append(", durationMs=");
        builder.append(durationMs);
        builder.append(", title=");
        StringFormat.appendFields(builder, title, ", kind=", kind, ", updatedAtUtc=");
        builder.append(updatedAtUtc);
        builder.append(", seriesId=");
        builder.append(seriesId);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Direct constructor for code that builds rows itself: id, title and kind are checked
     * non-null, seriesId may be null, and no range check ties positionMs to durationMs.
     */
    public BackupProgressRow(String id, long positionMs, long durationMs, String title, String kind, long updatedAtUtc, String seriesId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.id = id;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.title = title;
        this.kind = kind;
        this.updatedAtUtc = updatedAtUtc;
        this.seriesId = seriesId;
    }
}

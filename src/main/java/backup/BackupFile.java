/*
 * Holds one backup snapshot: its format schema, creation time in UTC, app version name and code,
 * progress schema, portal hashes, prefs and progress entries. The public constructor always stamps
 * schema 1. The mask constructor is the one BackupFileSerializer.deserialize calls: it rejects
 * input missing a required field and fills defaults for the optional ones. The static serializers
 * array holds lazily built serializers for the three collection fields, indexed by element
 * position, and BackupFileSerializer reads it in both directions.
 */
package backup;

import app.database.ProviderFactory;
import app.database.StringFormat;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class BackupFile {
    public static final BackupFileCompanion Companion = new BackupFileCompanion();
    /**
     * Slots 0-4 stay null because those elements use the built-in int, long and string serializers
     * listed in childSerializers. Slots 5, 6 and 7 match the element indices of portalHashes,
     * prefs and progress. PUBLICATION mode lets racing first reads each build a value, but only
     * one is kept.
     */
    public static final Lazy[] serializers = {null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(27)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(28)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(29))};
    public final String appVersionName;
    public final int appVersionCode;
    public final long createdAtUtc;
    /**
     * BackupInspector reads this as section name to inner map, and tests the inner values for Str
     * and StrSet.
     */
    public final Map prefs;
    public final List portalHashes;
    public final List progress;
    public final int progressSchema;
    public final int schema;

    /**
     * Parameter order differs from field order: j is createdAtUtc, str the version name, i the
     * version code, i2 the progress schema.
     */
    public BackupFile(long j, String str, int i, int i2, List portalHashes, Map prefs, List progress) {
        this.schema = 1;
        this.createdAtUtc = j;
        this.appVersionName = str;
        this.appVersionCode = i;
        this.progressSchema = i2;
        this.portalHashes = portalHashes;
        this.prefs = prefs;
        this.progress = progress;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupFile)) {
            return false;
        }
        BackupFile file = (BackupFile) obj;
        return this.schema == file.schema && this.createdAtUtc == file.createdAtUtc && Intrinsics.areEqual(this.appVersionName, file.appVersionName) && this.appVersionCode == file.appVersionCode && this.progressSchema == file.progressSchema && Intrinsics.areEqual(this.portalHashes, file.portalHashes) && Intrinsics.areEqual(this.prefs, file.prefs) && Intrinsics.areEqual(this.progress, file.progress);
    }

    public final int hashCode() {
        // Feeds the same eight fields that equals compares through the StringFormat combine
        // helpers, with 31 as the multiplier argument, and adds the progress hash last.
        int hashCode = this.progress.hashCode();
        return ((this.prefs.hashCode() + StringFormat.combineList(StringFormat.combineInt(this.progressSchema, StringFormat.combineInt(this.appVersionCode, StringFormat.combineHash(StringFormat.combineLong(Integer.hashCode(this.schema) * 31, 31, this.createdAtUtc), 31, this.appVersionName), 31), 31), 31, this.portalHashes)) * 31) + hashCode;
    }

    public final String toString() {
        return "BackupFile(schema=" + this.schema + ", createdAtUtc=" + this.createdAtUtc + ", appVersionName=" + this.appVersionName + ", appVersionCode=" + this.appVersionCode + ", progressSchema=" + this.progressSchema + ", portalHashes=" + this.portalHashes + ", prefs=" + this.prefs + ", progress=" + this.progress + ")";
    }

    // Used by the serializer; bits of i tell which fields were present, bits 1-4 are required.
    public BackupFile(int i, int i2, long j, String str, int i3, int i4, List list, Map emptyMap, List emptyList) {
        // The library call always throws, so the throw null below only ends the path before the
        // final fields are assigned.
        if (30 != (i & 30)) {
            PluginExceptionsKt.throwMissingFieldException(i, 30, BackupFileSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // A missing schema falls back to 1, the same value the serializer leaves out on write. For
        // example, mask 30 gives schema 1, empty portal hashes, an empty prefs map and empty
        // progress.
        this.schema = (i & 1) == 0 ? 1 : i2;
        this.createdAtUtc = j;
        this.appVersionName = str;
        this.appVersionCode = i3;
        this.progressSchema = i4;
        // Absent collections become empty rather than null, so BackupInspector can call size, get
        // and isEmpty on them without checks.
        if ((i & 32) == 0) {
            list = CollectionsKt.emptyList();
        }
        this.portalHashes = list;
        this.prefs = (i & 64) == 0 ? MapsKt.emptyMap() : emptyMap;
        if ((i & 128) == 0) {
            emptyList = CollectionsKt.emptyList();
        }
        this.progress = emptyList;
    }
}

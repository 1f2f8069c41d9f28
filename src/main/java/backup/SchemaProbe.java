/*
 * Minimal view of a backup, holding only its schema number and app version name, so
 * BackupInspector.inspect can reject newer schemas before a full decode. It has only the mask
 * constructor, which SchemaProbeSerializer calls. Both fields are optional: a missing schema
 * becomes 0 and a missing name becomes an empty string.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

public final class SchemaProbe {
    public static final SchemaProbeCompanion Companion = new SchemaProbeCompanion();
    public final String appVersionName;
    public final int schema;

    // Used by the serializer; bits of i tell which fields were present.
    public SchemaProbe(int i, int i2, String str) {
        // The default is 0 here but 1 in BackupFile. Inspect compares against 1, so a file without
        // a schema passes the probe either way.
        this.schema = (i & 1) == 0 ? 0 : i2;
        if ((i & 2) == 0) {
            this.appVersionName = "";
        } else {
            this.appVersionName = str;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SchemaProbe)) {
            return false;
        }
        SchemaProbe schemaProbe = (SchemaProbe) obj;
        return this.schema == schemaProbe.schema && Intrinsics.areEqual(this.appVersionName, schemaProbe.appVersionName);
    }

    public final int hashCode() {
        // Combines schema times 31 with the name hash, covering the two fields that equals
        // compares.
        return this.appVersionName.hashCode() + (Integer.hashCode(this.schema) * 31);
    }

    public final String toString() {
        return "SchemaProbe(schema=" + this.schema + ", appVersionName=" + this.appVersionName + ")";
    }
}

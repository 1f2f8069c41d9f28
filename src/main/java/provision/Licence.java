/*
 * Holds licence details as four string fields, with value equality and a text form. All fields are
 * optional: the constructor reads a bitmask from LicenceSerializer and fills absent ones with "",
 * or null for expiresAt. So missing input never makes it throw.
 */
package provision;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class Licence {
    public static final LicenceCompanion Companion;
    public final String status;
    public final String plan;
    public final String expiresAt;
    public final String label;

    /**
     * Bits 1, 2, 4 and 8 flag status, plan, expiresAt and label. With i = 5, status and expiresAt
     * are taken, while plan and label become "".
     */
    public Licence(int i, String str, String str2, String expiresAt, String label) {
        if ((i & 1) == 0) {
            this.status = "";
        } else {
            this.status = str;
        }
        if ((i & 2) == 0) {
            this.plan = "";
        } else {
            this.plan = str2;
        }
        if ((i & 4) == 0) {
            this.expiresAt = null;
        } else {
            this.expiresAt = expiresAt;
        }
        if ((i & 8) == 0) {
            this.label = "";
        } else {
            this.label = label;
        }
    }

    static {
        Companion = new LicenceCompanion();
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Licence)) {
            return false;
        }
        Licence licence = (Licence) other;
        if (!Intrinsics.areEqual(this.status, licence.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plan, licence.plan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiresAt, licence.expiresAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.label, licence.label);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int iD = StringFormat.combineHash(this.status.hashCode() * 31, 31, this.plan);
        String str = this.expiresAt;
        // status and plan are combined first, then expiresAt is added (0 when null). The sum is
        // multiplied by 31 and label's hash is added last.
        return this.label.hashCode() + ((iD + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Licence(status=" + this.status + ", plan=" + this.plan + ", expiresAt=" + this.expiresAt + ", label=" + this.label + ")";
    }
}

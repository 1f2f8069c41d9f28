package app.xtream;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Metadata for a portal account.
 *
 * @property allowedFormats List of allowed formats.
 * @property note Optional note for this account.
 */
public final class PortalAccount {
    public final List allowedFormats;
    public final String note;

    public PortalAccount(List allowedFormats, String note) {
        // allowedFormats is checked through Intrinsics.checkNotNullParameter before it is stored. note is not checked and
        // may be null.
        Intrinsics.checkNotNullParameter(allowedFormats, "allowedFormats");
        this.allowedFormats = allowedFormats;
        this.note = note;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PortalAccount)) return false;
        PortalAccount portalAccount = (PortalAccount) other;
        if (!Intrinsics.areEqual(allowedFormats, portalAccount.allowedFormats)) return false;
        if (!Intrinsics.areEqual(note, portalAccount.note)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null note contributes 0. allowedFormats is weighted by 31.
        int hashCode = allowedFormats.hashCode() * 31;
        String str = note;
        int hashCode2 = str == null ? 0 : str.hashCode();
        return hashCode + hashCode2;
    }

    @Override
    public final String toString() {
        return "PortalAccount(allowedFormats=" + allowedFormats + ", note=" + note + ")";
    }
}

/*
 * Value object for one choice in a settings list: a required label, an optional detail and whether
 * the choice is selected. Equality, hash and text form all cover all three fields.
 */
package app.guide;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class SettingOption {
    public final String label;
    public final String detail;
    public final boolean selected;

    public SettingOption(String label, String detail, boolean selected) {
        // A null label throws here. Detail may be null, and equals and hashCode both handle that
        // case.
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.detail = detail;
        this.selected = selected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingOption)) {
            return false;
        }
        SettingOption settingOption = (SettingOption) obj;
        if (!Intrinsics.areEqual(this.label, settingOption.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, settingOption.detail)) {
            return false;
        }
        return this.selected == settingOption.selected;
    }

    public final int hashCode() {
        int i = this.label.hashCode() * 31;
        String str = this.detail;
        // Uses the usual 31-multiplier hash. A null detail adds 0, which matches equals, where two
        // null details compare equal.
        return ((i + (str == null ? 0 : str.hashCode())) * 31) + Boolean.hashCode(this.selected);
    }

    public final String toString() {
        StringBuilder s = StringFormat.startBuilder("SettingOption(label=", this.label, ", detail=", this.detail, ", selected=");
        s.append(this.selected);
        s.append(")");
        return s.toString();
    }
}

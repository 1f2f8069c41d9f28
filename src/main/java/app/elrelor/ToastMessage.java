package app.elrelor;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type: equal only when text, icon and id all match, so two toasts with the same text and
 * icon still differ by id. The website-pairing states (db.PairingState) are toasts too.
 */
public class ToastMessage {
    public final String text;
    public final ImageVector icon;
    public final long id;

    public ToastMessage(String text, ImageVector icon, long id) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.icon = icon;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToastMessage)) {
            return false;
        }
        ToastMessage other2 = (ToastMessage) other;
        if (!Intrinsics.areEqual(this.text, other2.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, other2.icon)) {
            return false;
        }
        return this.id == other2.id;
    }

    @Override
    public int hashCode() {
        int i = this.text.hashCode() * 31;
        ImageVector icon = this.icon;
        // A null icon hashes as 0, consistent with equals treating two null icons as equal.
        return Long.hashCode(this.id) + ((i + (icon == null ? 0 : icon.hashCode())) * 31);
    }

    @Override
    public String toString() {
        return "ToastMessage(text=" + this.text + ", icon=" + this.icon + ", id=" + this.id + ")";
    }
}

/*
 * A value object that pairs a KeyHintGroup with an action label, with equality, hashing and
 * toString over both fields.
 */
package app.elrelor;

import kotlin.jvm.internal.Intrinsics;

public final class KeyHint {
    public final KeyHintGroup key;
    public final String action;

    public KeyHint(KeyHintGroup key, String action) {
        // Both arguments are checked for null, so every KeyHint has a key and an action.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(action, "action");
        this.key = key;
        this.action = action;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyHint)) {
            return false;
        }
        KeyHint keyHint = (KeyHint) obj;
        // The key is compared by identity, which is enough because it is an enum constant.
        return this.key == keyHint.key && Intrinsics.areEqual(this.action, keyHint.action);
    }

    public int hashCode() {
        // Uses the usual 31-multiplier scheme, so hints with the same key and action hash equally.
        return this.action.hashCode() + (this.key.hashCode() * 31);
    }

    public String toString() {
        return "KeyHint(key=" + this.key + ", action=" + this.action + ")";
    }
}

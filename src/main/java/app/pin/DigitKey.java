/*
 * A digit key carrying the label it types, equal to any other DigitKey with the same label.
 */
package app.pin;

import kotlin.jvm.internal.Intrinsics;

/** A digit key of the PIN pad; label is the digit it types ("0".."9"). */
public final class DigitKey implements PinKey {
    public final String label;

    public DigitKey(String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DigitKey)) return false;
        // Equality by label, so each new DigitKey("5") in PinPadLayout equals any other
        // DigitKey("5"); hashCode uses the label too, keeping the two consistent.
        return Intrinsics.areEqual(this.label, ((DigitKey) other).label);
    }

    @Override
    public int hashCode() {
        return this.label.hashCode();
    }

    @Override
    public String toString() {
        return "DigitKey(label=" + this.label + ")";
    }
}

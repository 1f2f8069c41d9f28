/*
 * Holds a PIN dialog's whole state as one immutable value: prompt, wrong flag, typed digits and
 * focused pad position. With every field final, any change means building a new instance, and
 * equality over all five fields lets two states be compared as values.
 */
package app.pin;

import kotlin.jvm.internal.Intrinsics;

/**
 * An open PIN dialog (GuideUiState.pinPrompt): its prompt, whether the last PIN was wrong, the
 * digits typed so far and the focused key of the pad (row, column).
 */
public final class PinEntryState {
    public final PinPrompt prompt;
    public final boolean wrong;
    public final String digits;
    public final int focusRow;
    public final int focusColumn;

    public PinEntryState(PinPrompt prompt, boolean wrong, String digits, int focusRow, int focusColumn) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        // prompt and digits must not be null; an empty digits string is accepted, and the focus
        // indices are not range-checked against PinPadLayout.rows.
        Intrinsics.checkNotNullParameter(digits, "digits");
        this.prompt = prompt;
        this.wrong = wrong;
        this.digits = digits;
        this.focusRow = focusRow;
        this.focusColumn = focusColumn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PinEntryState)) return false;
        PinEntryState that = (PinEntryState) other;
        return Intrinsics.areEqual(this.prompt, that.prompt) && this.wrong == that.wrong
                && Intrinsics.areEqual(this.digits, that.digits) && this.focusRow == that.focusRow
                && this.focusColumn == that.focusColumn;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with multiplier 31, so states that are equal hash
        // alike.
        int result = this.prompt.hashCode() * 31 + Boolean.hashCode(this.wrong);
        result = result * 31 + this.digits.hashCode();
        result = result * 31 + Integer.hashCode(this.focusRow);
        return result * 31 + Integer.hashCode(this.focusColumn);
    }

    @Override
    public String toString() {
        return "PinEntryState(prompt=" + this.prompt + ", wrong=" + this.wrong + ", digits=" + this.digits
                + ", focusRow=" + this.focusRow + ", focusColumn=" + this.focusColumn + ")";
    }
}

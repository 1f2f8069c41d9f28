package app.pin;

import java.util.List;

/**
 * The PIN pad as rows of keys, addressed by PinEntryState (focusRow, focusColumn): 1-9 in three
 * rows, then backspace, 0 and confirm.
 */
public final class PinPadLayout {
    public static final List<List<PinKey>> rows = List.of(
            List.of(new DigitKey("1"), new DigitKey("2"), new DigitKey("3")),
            List.of(new DigitKey("4"), new DigitKey("5"), new DigitKey("6")),
            List.of(new DigitKey("7"), new DigitKey("8"), new DigitKey("9")),
            List.of(DeleteKey.INSTANCE, new DigitKey("0"), EnterKey.INSTANCE));

    private PinPadLayout() {
    }
}

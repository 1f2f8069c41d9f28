package app.pin;

import java.util.List;

/**
 * The PIN pad's keys, row by row (PinEntryState.focusRow/focusColumn index into it): 1-2-3,
 * 4-5-6, 7-8-9, then backspace, 0 and confirm.
 */
public abstract class PinPadLayout {
    public static final List<List<PinKey>> rows = List.of(
            List.of(new DigitKey("1"), new DigitKey("2"), new DigitKey("3")),
            List.of(new DigitKey("4"), new DigitKey("5"), new DigitKey("6")),
            List.of(new DigitKey("7"), new DigitKey("8"), new DigitKey("9")),
            List.of(DeleteKey.INSTANCE, new DigitKey("0"), EnterKey.INSTANCE));
}

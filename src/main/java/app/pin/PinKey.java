package app.pin;

/** One key of the PIN pad (PinPadLayout.rows): a DigitKey, the DeleteKey or the EnterKey. */
public interface PinKey {
}

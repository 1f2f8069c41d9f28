package app.pin;

/** One key of the PIN pad: a DigitKey, DeleteKey or EnterKey. */
public interface PinKey {
}

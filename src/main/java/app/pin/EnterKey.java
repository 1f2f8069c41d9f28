package app.pin;

/** The PIN pad's confirm key. */
public final class EnterKey implements PinKey {
    public static final EnterKey INSTANCE = new EnterKey();

    private EnterKey() {
    }

    @Override
    public String toString() {
        return "EnterKey";
    }
}

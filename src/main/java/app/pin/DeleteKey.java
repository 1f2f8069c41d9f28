/*
 * A single shared backspace key with no equals override, so it is matched by identity with
 * INSTANCE.
 */
package app.pin;

/** The PIN pad's backspace key. */
public final class DeleteKey implements PinKey {
    public static final DeleteKey INSTANCE = new DeleteKey();

    private DeleteKey() {
    }

    @Override
    public String toString() {
        return "DeleteKey";
    }
}

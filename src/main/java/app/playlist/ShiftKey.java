package app.playlist;

/** Control key of the playlist editor's keyboard. Switches the displayed case of the character keys. */
public final class ShiftKey implements KeyItem {
    public static final ShiftKey INSTANCE = new ShiftKey();

    private ShiftKey() {
    }

    @Override
    public final String toString() {
        return "ShiftKey";
    }
}

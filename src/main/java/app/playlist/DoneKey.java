package app.playlist;

/** Control key of the playlist editor's keyboard. Closes the keyboard. */
public final class DoneKey implements KeyItem {
    public static final DoneKey INSTANCE = new DoneKey();

    private DoneKey() {
    }

    @Override
    public final String toString() {
        return "DoneKey";
    }
}

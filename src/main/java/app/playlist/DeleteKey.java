package app.playlist;

/** Control key of the playlist editor's keyboard. Removes the last character. */
public final class DeleteKey implements KeyItem {
    public static final DeleteKey INSTANCE = new DeleteKey();

    private DeleteKey() {
    }

    @Override
    public final String toString() {
        return "DeleteKey";
    }
}

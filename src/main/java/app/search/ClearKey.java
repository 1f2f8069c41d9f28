package app.search;

/** Control key of the search keyboard (Keyboard.rows). Empties the query. */
public final class ClearKey {
    public static final ClearKey INSTANCE = new ClearKey();

    private ClearKey() {
    }

    @Override
    public String toString() {
        return "ClearKey";
    }
}

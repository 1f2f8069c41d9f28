package app.search;

/** Control key of the search keyboard (Keyboard.rows). Removes the last character of the query. */
public final class TypeKey {
    public static final TypeKey INSTANCE = new TypeKey();

    private TypeKey() {
    }

    @Override
    public String toString() {
        return "TypeKey";
    }
}

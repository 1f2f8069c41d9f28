package app.search;

/** Control key of the search keyboard (Keyboard.rows). Types a space. */
public final class SpaceKey {
    public static final SpaceKey INSTANCE = new SpaceKey();

    private SpaceKey() {
    }

    @Override
    public String toString() {
        return "SpaceKey";
    }
}

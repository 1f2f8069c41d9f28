package app.playlist;

/** Control key of the playlist editor's keyboard. Types a space. */
public final class SpaceKey implements KeyItem {
    public static final SpaceKey INSTANCE = new SpaceKey();

    private SpaceKey() {
    }

    @Override
    public final String toString() {
        return "SpaceKey";
    }
}

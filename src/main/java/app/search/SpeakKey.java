package app.search;

/** Control key of the search keyboard (Keyboard.rows). Starts voice search. */
public final class SpeakKey {
    public static final SpeakKey INSTANCE = new SpeakKey();

    private SpeakKey() {
    }

    @Override
    public String toString() {
        return "SpeakKey";
    }
}

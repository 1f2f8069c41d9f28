package app.search;

import java.util.List;

/**
 * The search screen's on-screen keyboard as rows of keys, addressed by GuideUiState
 * (searchKeyRow, searchKeyColumn): a character key is the String it types; the last row holds the
 * control keys.
 */
public final class Keyboard {
    public static final List<List<Object>> rows = List.of(
            List.of("a", "b", "c", "d", "e", "f", "g"),
            List.of("h", "i", "j", "k", "l", "m", "n"),
            List.of("o", "p", "q", "r", "s", "t", "u"),
            List.of("v", "w", "x", "y", "z", "1", "2"),
            List.of("3", "4", "5", "6", "7", "8", "9"),
            List.of("0", SpaceKey.INSTANCE, TypeKey.INSTANCE, ClearKey.INSTANCE, SpeakKey.INSTANCE));

    private Keyboard() {
    }
}

package app.guide;

import app.player.TextStyleInfo;

/**
 * Value holder for one option. Every field is final and set once in the constructor.
 */
public final class Choice {
    public final String label;
    public final boolean selected;
    public final TextStyleInfo icon;
    public final int position;
    public final String description;

    public Choice(String label, boolean selected, TextStyleInfo icon, int position, String description) {
        this.label = label;
        this.selected = selected;
        this.icon = icon;
        this.position = position;
        this.description = description;
    }
}

/*
 * Immutable option record holding a label, a selection flag, an icon, a position and a
 * description. All fields are public and final, so a changed choice needs a new instance.
 */
package app.guide;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class Choice {
    public final String label;
    public final boolean selected;
    public final ImageVector icon;
    public final int position;
    public final String description;

    public Choice(String label, boolean selected, ImageVector icon, int position, String description) {
        this.label = label;
        this.selected = selected;
        this.icon = icon;
        this.position = position;
        this.description = description;
    }
}

package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Interface scale ("appearance.scale", default Normal). Stored by name(); the label and description are
 * what the viewer reads.
 */
public enum UiScale {
    Small("Small", "Smaller text, more on the screen", 0.9F),
    Normal("Normal", "Text at its usual size", 1.0F),
    Large("Large", "Larger text, easier to read from afar", 1.1F);

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<UiScale> options = EnumEntriesKt.enumEntries(values());

    public final String label;
    public final String description;
    /** Factor applied to the guide's sizes. */
    public final float scale;

    UiScale(String label, String description, float scale) {
        this.label = label;
        this.description = description;
        this.scale = scale;
    }
}

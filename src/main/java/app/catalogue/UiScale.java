package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Interface scale ("appearance.scale", default Normal). Stored by name(); the label is the
 * constant's name.
 */
public enum UiScale {
    Small(0.9F),
    Normal(1.0F),
    Large(1.1F);

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<UiScale> options = EnumEntriesKt.enumEntries(values());

    public final String label = name();
    public final String description = name();
    /** Factor applied to the guide's sizes. */
    public final float scale;

    UiScale(float scale) {
        this.scale = scale;
    }
}

package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Picture aspect ("playback.aspect", default Fit); by ordinal: fit, fill, fill zoomed, stretch,
 * forced 4:3, forced 16:9. Stored by name(); the label and description are what the viewer reads.
 */
public enum AspectRatio {
    Fit("Fit", "Show the whole picture"),
    Fill("Fill", "Fill the screen, cropping the edges"),
    Zoom("Zoom", "Fill the screen, zoomed in further"),
    Stretch("Stretch", "Stretch the picture to the screen"),
    Ratio4x3("4:3", "Show the picture at 4:3"),
    Ratio16x9("16:9", "Show the picture at 16:9");

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<AspectRatio> options = EnumEntriesKt.enumEntries(values());

    public final String label;
    public final String description;

    AspectRatio(String label, String description) {
        this.label = label;
        this.description = description;
    }
}

package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Frame-rate matching ("playback.frameRate", default On). Stored by name(); the label and
 * description are what the viewer reads.
 */
public enum FrameRate {
    On("On", "Switch the TV to the video's frame rate"),
    Off("Off", "Keep the TV's refresh rate");

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<FrameRate> options = EnumEntriesKt.enumEntries(values());

    public final String label;
    public final String description;

    FrameRate(String label, String description) {
        this.label = label;
        this.description = description;
    }
}

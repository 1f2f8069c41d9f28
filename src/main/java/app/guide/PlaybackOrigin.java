/*
 * Value pairing the NavSection and BrowseLayout that were active when playback was opened. Both
 * are required non-null, and equality compares each field by reference.
 */
package app.guide;

import kotlin.jvm.internal.Intrinsics;

/** Where playback was opened from. */
public final class PlaybackOrigin {
    public final NavSection section;
    public final BrowseLayout pane;

    public PlaybackOrigin(NavSection guideMode, BrowseLayout browseLayout) {
        // A null for either argument throws before any field is assigned. The check messages name
        // the fields, not the constructor's parameter names.
        Intrinsics.checkNotNullParameter(guideMode, "section");
        Intrinsics.checkNotNullParameter(browseLayout, "pane");
        this.section = guideMode;
        this.pane = browseLayout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackOrigin)) {
            return false;
        }
        PlaybackOrigin playbackOrigin = (PlaybackOrigin) obj;
        return this.section == playbackOrigin.section && this.pane == playbackOrigin.pane;
    }

    @Override
    public final int hashCode() {
        // Because the section's hash is multiplied by 31 and the pane's is not, the order of the
        // fields affects the result.
        return this.pane.hashCode() + (this.section.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaybackOrigin(section=");
        sb.append(this.section);
        sb.append(", pane=");
        sb.append(this.pane);
        sb.append(")");
        return sb.toString();
    }
}

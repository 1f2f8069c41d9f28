/*
 * Publishes each new group of subtitle cues from a Media3 player into a Compose state holder,
 * replacing the previous list, so composables that read the holder redraw with the current cues.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import com.google.common.collect.ImmutableList;
import kotlin.jvm.internal.Intrinsics;

public final class CueListener implements Player.Listener {
    public final MutableState cues;

    public CueListener(MutableState cues) {
        this.cues = cues;
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        Intrinsics.checkNotNullParameter(cueGroup, "cueGroup");
        ImmutableList<Cue> cues = cueGroup.cues;
        Intrinsics.checkNotNullExpressionValue(cues, "cues");
        this.cues.setValue(cues);
    }
}

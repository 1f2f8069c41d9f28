/*
 * Holds the player's available track options, not a playback position. Each tracks change builds a
 * TrackLists from two CommonUtils.trackOptions calls, one for audio (type 1) and one for text
 * (type 3), and writes it into the state holder.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import app.support.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackPositionListener implements Player.Listener {
    public final MutableState position;

    public PlaybackPositionListener(MutableState position) {
        this.position = position;
    }

    @Override
    public final void onTracksChanged(Tracks current) {
        Intrinsics.checkNotNullParameter(current, "current");
        TrackLists trackLists = new TrackLists(CommonUtils.trackOptions(current, 1, false),
                CommonUtils.trackOptions(current, 3, true));
        this.position.setValue(trackLists);
    }
}

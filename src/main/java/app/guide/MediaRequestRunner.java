/*
 * Holds the twelve inputs of a channel list and, when called with a Composer, renders it again
 * through ChannelList with exactly those values. The two function fields supply each channel's
 * programmes and archive reach to ChannelList. Calling invoke ignores its second argument, passes
 * a fixed changed mask and returns Unit.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaRequestRunner implements Function2 {
    public final List $channels;
    public final long $now;
    public final boolean $focused;
    public final long $focusTime;
    public final Function1 $programmesFor;
    public final int $selectedIndex;
    public final Function1 $archiveReachFor;
    public final Set $favorites;
    public final long $windowStart;
    public final Modifier $modifier;
    public final String $playingChannelId;
    public final float $timelineWidth;

    public MediaRequestRunner(List channels, int selectedIndex, boolean focused, long focusTime, long windowStart, long now, float timelineWidth, String playingChannelId, Set favorites, Function1 programmesFor, Function1 archiveReachFor, Modifier modifier, int flags) {
        this.$channels = channels;
        this.$selectedIndex = selectedIndex;
        this.$focused = focused;
        this.$focusTime = focusTime;
        this.$windowStart = windowStart;
        this.$now = now;
        this.$timelineWidth = timelineWidth;
        this.$playingChannelId = playingChannelId;
        this.$favorites = favorites;
        this.$programmesFor = programmesFor;
        this.$archiveReachFor = archiveReachFor;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A non-Composer first argument makes this cast throw ClassCastException.
        Composer composerValue = (Composer) composer;
        // The mask is built from the constant 1, so each call passes identical flags regardless of
        // the changed argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProgrammeListKt.ChannelList(this.$channels, this.$selectedIndex, this.$focused, this.$focusTime, this.$windowStart, this.$now, this.$timelineWidth, this.$playingChannelId, this.$favorites, this.$programmesFor, this.$archiveReachFor, this.$modifier, composerValue, updatedFlags);
        return Unit.INSTANCE;
    }
}

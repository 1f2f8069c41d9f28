/*
 * Holds one channel's row data and, when invoked with a Composer, draws it by calling
 * ProgrammeListKt.ProgrammeRow with every stored field in constructor order. The second invoke
 * argument is read as a Number and dropped, and the call returns Unit.INSTANCE. Nothing is
 * computed here: the flags, the programme list and the time values reach ProgrammeRow as they were
 * given.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.media3.Channel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PosterCard implements Function2 {
    public final Channel channel;
    public final int index;
    public final boolean isSelected;
    public final boolean isFocused;
    public final boolean isPlaying;
    public final boolean isFavorite;
    public final List programmes;
    /**
     * These four time values and timelineWidth are handed to ProgrammeRow unchanged, after the
     * programmes list, in the order archiveReach, focusTime, windowStart and now.
     */
    public final long archiveReach;
    public final long focusTime;
    public final long windowStart;
    public final long now;
    public final float timelineWidth;

    public PosterCard(Channel channel, int index, boolean isSelected, boolean isFocused, boolean isPlaying, boolean isFavorite, List programmes, long archiveReach, long focusTime, long windowStart, long now, float timelineWidth, int updateUserChanged) {
        this.channel = channel;
        this.index = index;
        this.isSelected = isSelected;
        this.isFocused = isFocused;
        this.isPlaying = isPlaying;
        this.isFavorite = isFavorite;
        this.programmes = programmes;
        this.archiveReach = archiveReach;
        this.focusTime = focusTime;
        this.windowStart = windowStart;
        this.now = now;
        this.timelineWidth = timelineWidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer3 = (Composer) obj;
        ((Number) obj2).intValue();
        // ProgrammeRow always receives updateChangedFlags(1) as its last argument, independent of the stored
        // fields.
        ProgrammeListKt.ProgrammeRow(this.channel, this.index, this.isSelected, this.isFocused, this.isPlaying, this.isFavorite, this.programmes, this.archiveReach, this.focusTime, this.windowStart, this.now, this.timelineWidth, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

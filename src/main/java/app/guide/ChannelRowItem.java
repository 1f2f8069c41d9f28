/*
 * Renders one channel-list row for a given index. It looks up the Channel in items and passes it
 * to ProgrammeListKt.ProgrammeRow with its selection, focus, playing and favourite flags, its
 * programmes and its archive reach. Every row built from one instance shares the captured fields;
 * only the index varies. Per-row data therefore comes from the two function fields, which are
 * invoked on each build.
 */
package app.guide;

import app.media3.Channel;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelRowItem implements Function4 {
    /**
     * Indexed by the invoke index; it must hold Channel objects and cover every index passed in.
     */
    public final List items;
    public final int selectedIndex;
    public final boolean focused;
    public final String playingChannelId;
    public final Set favouriteIds;
    /**
     * Called with the row's Channel on every build that is not skipped; the List it returns goes
     * to ProgrammeRow unchanged.
     */
    public final Function1 programmesFor;
    /**
     * Must return a Number; its long value becomes the row's archive duration.
     */
    public final Function1 archiveReachFor;
    public final long focusTime;
    public final long windowStart;
    public final long now;
    public final float timelineWidth;

    public ChannelRowItem(List items, int selectedIndex, boolean focused, String playingChannelId, Set favouriteIds, Function1 programmesFor, Function1 archiveReachFor, long focusTime, long windowStart, long now, float timelineWidth) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.focused = focused;
        this.playingChannelId = playingChannelId;
        this.favouriteIds = favouriteIds;
        this.programmesFor = programmesFor;
        this.archiveReachFor = archiveReachFor;
        this.focusTime = focusTime;
        this.windowStart = windowStart;
        this.now = now;
        this.timelineWidth = timelineWidth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // obj is never read; obj2 is the row index, obj3 the Composer and obj4 the changed flags.
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // When neither 0x10 nor 0x20 is set in changed, 32 or 16 is ORed in depending on
        // composer.changed(index). The row is built unless the value masked with 0x91 equals 144 and
        // composer.getSkipping() returns true.
        if ((((changed & 0x30) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed) & 0x91) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Channel channel = (Channel) this.items.get(index);
            boolean isSelected;
            if (index == this.selectedIndex) {
                isSelected = true;
            } else {
                isSelected = false;
            }
            // One-based row number for ProgrammeRow, so index 0 gives position 1.
            int position = index + 1;
            // Null-safe comparison, so a null playingChannelId matches only a channel whose id is also
            // null.
            boolean isCurrent = Intrinsics.areEqual(channel.id, this.playingChannelId);
            boolean isFav = this.favouriteIds.contains(channel.id);
            List data = (List) this.programmesFor.invoke(channel);
            long duration = ((Number) this.archiveReachFor.invoke(channel)).longValue();
            // Only the selected row gets focusTime; every other row starts at 0.
            long offset = isSelected ? this.focusTime : 0L;
            float scale = this.timelineWidth;
            ProgrammeListKt.ProgrammeRow(channel, position, isSelected, this.focused, isCurrent, isFav, data, duration, offset, this.windowStart, this.now, scale, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

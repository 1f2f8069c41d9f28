/*
 * Fills a LazyColumn with one row per channel. It counts the channels, builds a key function over
 * the same list, and hands every captured value to a ChannelRowItem that draws each row. All
 * fields are final and captured at construction, so a changed selection, focus, time window or
 * width needs a new instance to reach the rows.
 */
package app.guide;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.list.ItemKeyFunction;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class LazyListContent implements Function1 {
    public final List channels;
    public final int selectedIndex;
    public final boolean focused;
    public final String playingChannelId;
    public final Set favorites;
    public final Function1 programmesFor;
    public final Function1 archiveReachFor;
    public final long focusTime;
    public final long windowStart;
    public final long now;
    public final float timelineWidth;

    public LazyListContent(List channels, int selectedIndex, boolean focused, String playingChannelId, Set favorites, Function1 programmesFor,
            Function1 archiveReachFor, long focusTime, long windowStart, long now, float timelineWidth) {
        this.channels = channels;
        this.selectedIndex = selectedIndex;
        this.focused = focused;
        this.playingChannelId = playingChannelId;
        this.favorites = favorites;
        this.programmesFor = programmesFor;
        this.archiveReachFor = archiveReachFor;
        this.focusTime = focusTime;
        this.windowStart = windowStart;
        this.now = now;
        this.timelineWidth = timelineWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        List channels = this.channels;
        int size = channels.size();
        // Rows are keyed through ItemKeyFunction over this same list, so the key and the row
        // content index the same channels by position.
        ItemKeyFunction itemKey = new ItemKeyFunction(5, channels);
        ChannelRowItem content = new ChannelRowItem(channels, this.selectedIndex, this.focused, this.playingChannelId, this.favorites, this.programmesFor,
                this.archiveReachFor, this.focusTime, this.windowStart, this.now, this.timelineWidth);
        // Every index gets a null content type, so all rows count as one type. The row content is
        // wrapped as a composable lambda under a fixed group key.
        LazyColumn.items(size, itemKey, i -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1936699310, true, content));
        return Unit.INSTANCE;
    }
}

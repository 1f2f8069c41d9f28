/*
 * Fills a lazy column with one row per channel. invoke receives the LazyListScope and adds
 * channels.size() items, each drawn by an ItemRowRenderer that captures the list, the selected
 * index and the palette. The kind field chooses the branch: kind 0 passes 0 to the renderer and
 * any other kind passes 1, each branch under its own composable lambda key.
 */
package app.guide;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.support3.TvPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChannelListBuilder implements Function1 {
    public final int kind;
    public final List channels;
    public final int selectedIndex;
    public final TvPalette palette;

    public ChannelListBuilder(List channels, int selectedIndex, TvPalette palette, int kind) {
        this.kind = kind;
        this.channels = channels;
        this.selectedIndex = selectedIndex;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0, including negative values, takes the default branch.
        switch (this.kind) {
            case 0:
                LazyListScope lazyColumn = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
                int i = this.selectedIndex;
                List list = this.channels;
                // No key is given and the content-type lambda returns null for every index, so
                // rows are identified only by position in the list.
                lazyColumn.items(list.size(), null, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-888292060, true, new ItemRowRenderer(list, i, this.palette, 0)));
                return Unit.INSTANCE;
            default:
                LazyListScope lazyColumn2 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyColumn2, "$this$LazyColumn");
                int i2 = this.selectedIndex;
                List list2 = this.channels;
                lazyColumn2.items(list2.size(), null, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(1622251971, true, new ItemRowRenderer(list2, i2, this.palette, 1)));
                return Unit.INSTANCE;
        }
    }
}

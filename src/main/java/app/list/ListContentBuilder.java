/*
 * Fills a LazyColumn with one row per list element. Mode 0 pairs Category keys from
 * ItemKeyFunction mode 1 with ItemRowContent mode 0, and any other mode pairs ChannelGroup keys
 * from ItemKeyFunction mode 6 with ItemRowContent mode 1. The key and row objects get the same
 * items, and the row object also gets the selection state, palette and countFor, so keys and rows
 * always index the same list.
 */
package app.list;

import app.support3.TvPalette;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Captures the list state once; each invoke builds new key and row objects from it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ListContentBuilder implements Function1 {
    public final int mode;
    public final List items;
    public final boolean hasSelection;
    public final int selectedIndex;
    public final TvPalette palette;
    public final Function1 countFor;

    public ListContentBuilder(final List items, final boolean hasSelection, final int selectedIndex, final TvPalette palette, final Function1 countFor, final int mode) {
        this.mode = mode;
        this.items = items;
        this.hasSelection = hasSelection;
        this.selectedIndex = selectedIndex;
        this.palette = palette;
        this.countFor = countFor;
    }

    @Override
    public final Object invoke(final Object o) {
        int mode = this.mode;
        LazyListScope scope = (LazyListScope) o;
        switch (mode) {
            case 0: {
                // A null LazyListScope throws before any items are added.
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                final List items = this.items;
                final int size = items.size();
                ItemKeyFunction keyFunction = new ItemKeyFunction(1, items);
                ItemRowContent rowContent = new ItemRowContent(items, hasSelection, selectedIndex, palette, countFor, 0);
                // The content type is always null, so all rows share one type. The composable
                // lambda is wrapped with a fixed key for this branch, with tracking set to true.
                scope.items(size, keyFunction, i -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1934649970, true, rowContent));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                final List items = this.items;
                final int size = items.size();
                ItemKeyFunction keyFunction = new ItemKeyFunction(6, items);
                ItemRowContent rowContent = new ItemRowContent(items, hasSelection, selectedIndex, palette, countFor, 1);
                // A different fixed key keeps this branch's lambda separate from the one in mode
                // 0.
                scope.items(size, keyFunction, i -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1131413821, true, rowContent));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

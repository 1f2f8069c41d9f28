/*
 * Fills a LazyColumn with one CategoryItemContent row per element of items. Every row receives the
 * same list, id set, highlighted position and palette.
 */
package app.guide;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.list.ItemKeyFunction;
import app.support3.TvPalette;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelListContent implements Function1 {

    public final List items;
    public final Set favoriteIds;
    public final int selectedIndex;
    public final TvPalette colors;

    @Override
    public final Object invoke(Object $this$LazyColumn) {
        LazyListScope scope = (LazyListScope) $this$LazyColumn;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        final List list = this.items;
        int size = list.size();
        // Item keys come from an ItemKeyFunction built over the same list; a lazy list requires
        // every key to be unique.
        ItemKeyFunction keyFunction = new ItemKeyFunction(4, list);
        CategoryItemContent itemContent = new CategoryItemContent(list, this.favoriteIds, this.selectedIndex, this.colors);
        // The count is list.size() at this moment, so every index passed to a row is valid for the
        // list that row reads. Every item reports a null content type. The row lambda is wrapped
        // with a fixed key and tracking enabled.
        scope.items(size, keyFunction, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(1894618493, true, itemContent));
        return Unit.INSTANCE;
    }

    public ChannelListContent(List items, Set favoriteIds, int selectedIndex, TvPalette colors) {
        super();
        this.items = items;
        this.favoriteIds = favoriteIds;
        this.selectedIndex = selectedIndex;
        this.colors = colors;
    }
}

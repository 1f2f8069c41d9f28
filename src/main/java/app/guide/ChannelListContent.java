package app.guide;

import app.list.ItemKeyFunction;
import app.support3.TvPalette;
import java.util.List;
import java.util.Set;

/**
 * LazyColumn content: one entry per element of items, keyed by ItemKeyFunction and drawn by
 * CategoryItemContent.
 */
public final class ChannelListContent implements v8.c_2 {

    public final List items;
    public final Set favoriteIds;
    public final int selectedIndex;
    public final TvPalette colors;

    @Override
    public final Object a(Object $this$LazyColumn) {
        v.h_2 scope = (v.h_2) $this$LazyColumn;
        w8.i_2.e(scope, "$this$LazyColumn");
        final List list = this.items;
        // The item count comes from this list, and CategoryItemContent indexes the same list by
        // position. Both must therefore see the same list.
        int size = list.size();
        ItemKeyFunction keyFunction = new ItemKeyFunction(4, list);
        CategoryItemContent itemContent = new CategoryItemContent(list, this.favoriteIds, this.selectedIndex, this.colors);
        v.h_2.n(scope, size, keyFunction, new p0.d_2(1894618493, true, itemContent), 4);
        return g8.a0_2.a;
    }

    public ChannelListContent(List items, Set favoriteIds, int selectedIndex, TvPalette colors) {
        super();
        this.items = items;
        this.favoriteIds = favoriteIds;
        this.selectedIndex = selectedIndex;
        this.colors = colors;
    }
}

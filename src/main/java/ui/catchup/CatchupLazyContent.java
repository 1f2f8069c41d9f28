package ui.catchup;

import g8.a0_2;
import app.list.ItemKeyFunction;
import app.support3.TvPalette;

import java.util.List;

/**
 * kind decides both the scope a() casts to and what state holds. Kinds 0 to 2 take a TvPalette;
 * any other kind takes a v8.c_2 that maps each item to a Number.
 */
public final class CatchupLazyContent implements v8.c_2 {
    public final int kind;
    public final List items;
    public final int selectedIndex;
    public final boolean focused;
    public final Object state;

    public CatchupLazyContent(List items, int selectedIndex, boolean focused, Object state, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.focused = focused;
        this.state = state;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            // Day column: rows are keyed through ItemKeyFunction, and the four-argument
            // constructor builds CatchupItemsContent kind 0.
            case 0: {
                TvPalette palette = (TvPalette) this.state;
                v.h_2 listScope = (v.h_2) obj;
                w8.i_2.e(listScope, "$this$LazyColumn");
                List items = this.items;
                int size = items.size();
                ItemKeyFunction keyFunction = new ItemKeyFunction(2, items);
                CatchupItemsContent content = new CatchupItemsContent(items, this.focused, this.selectedIndex, palette);
                v.h_2.n(listScope, size, keyFunction, new p0.d_2(1682270402, true, content), 4);
                break;
            }
            // Season row: the (int, boolean, TvPalette, List) constructor always yields kind 2, so
            // every cell renders as a season chip.
            case 1: {
                TvPalette palette = (TvPalette) this.state;
                v.h_2 rowScope = (v.h_2) obj;
                w8.i_2.e(rowScope, "$this$LazyRow");
                List items = this.items;
                int size = items.size();
                CatchupItemsContent content = new CatchupItemsContent(this.selectedIndex, this.focused, palette, items);
                v.h_2.n(rowScope, size, null, new p0.d_2(-1337234982, true, content), 6);
                break;
            }
            // Episode column: CatchupItemsContent kind 1, passed with no key function.
            case 2: {
                TvPalette palette = (TvPalette) this.state;
                v.h_2 listScope = (v.h_2) obj;
                w8.i_2.e(listScope, "$this$LazyColumn");
                List items = this.items;
                int size = items.size();
                CatchupItemsContent content = new CatchupItemsContent(items, this.selectedIndex, this.focused, palette, 1);
                v.h_2.n(listScope, size, null, new p0.d_2(47689629, true, content), 6);
                break;
            }
            // Grid: items must be GridItem instances, and state must return a Number for each of
            // them.
            default: {
                v8.c_2 progressOf = (v8.c_2) this.state;
                w.g_2 gridScope = (w.g_2) obj;
                w8.i_2.e(gridScope, "$this$LazyVerticalGrid");
                List items = this.items;
                int size = items.size();
                ItemKeyFunction keyFunction = new ItemKeyFunction(0, items);
                CatchupItemsContent content = new CatchupItemsContent(items, this.selectedIndex, this.focused, progressOf, 3);
                p0.d_2 itemContent = new p0.d_2(-1299178329, true, content);
                w.n_2 contentType = w.n_2.k;
                gridScope.c.a(size, new w.e_2(keyFunction, w.f.j, contentType, itemContent));
                break;
            }
        }
        return a0_2.a;
    }

    /**
     * The (List, boolean, int) argument order separates this constructor from the kind-taking one;
     * it always builds kind 0.
     */
    public CatchupLazyContent(List items, boolean focused, int selectedIndex, TvPalette palette) {
        this.kind = 0;
        this.items = items;
        this.focused = focused;
        this.selectedIndex = selectedIndex;
        this.state = palette;
    }
}

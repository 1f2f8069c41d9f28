package app.list;

import app.support3.TvPalette;

import g8.a0_2;

import java.util.List;

import v.h_2;

import w8.i_2;

/**
 * Mode 0 expects Category items and any other mode expects ChannelGroup items. The key function
 * and row content are picked to match, so a mismatched list fails with ClassCastException when
 * rows are keyed or drawn.
 */
public final class ListContentBuilder implements v8.c_2 {
    public final int mode;
    public final List items;
    public final boolean hasSelection;
    public final int selectedIndex;
    public final TvPalette palette;
    public final v8.c_2 countFor;

    public ListContentBuilder(final List items, final boolean hasSelection, final int selectedIndex, final TvPalette palette, final v8.c_2 countFor, final int mode) {
        this.mode = mode;
        this.items = items;
        this.hasSelection = hasSelection;
        this.selectedIndex = selectedIndex;
        this.palette = palette;
        this.countFor = countFor;
    }

    @Override
    public final Object a(final Object o) {
        int mode = this.mode;
        h_2 scope = (h_2) o;
        switch (mode) {
            case 0: {
                i_2.e(scope, "$this$LazyColumn");
                final List items = this.items;
                final int size = items.size();
                // Key mode 1 uses the category id alone, so ids must be unique within the list.
                ItemKeyFunction keyFunction = new ItemKeyFunction(1, items);
                ItemRowContent rowContent = new ItemRowContent(items, hasSelection, selectedIndex, palette, countFor, 0);
                h_2.n(scope, size, keyFunction, new p0.d_2(-1934649970, true, rowContent), 4);
                break;
            }
            default: {
                i_2.e(scope, "$this$LazyColumn");
                final List items = this.items;
                final int size = items.size();
                // Key mode 6 uses the group id alone, so group ids must be unique within the list
                // too.
                ItemKeyFunction keyFunction = new ItemKeyFunction(6, items);
                ItemRowContent rowContent = new ItemRowContent(items, hasSelection, selectedIndex, palette, countFor, 1);
                h_2.n(scope, size, keyFunction, new p0.d_2(-1131413821, true, rowContent), 4);
                break;
            }
        }
        return a0_2.a;
    }
}

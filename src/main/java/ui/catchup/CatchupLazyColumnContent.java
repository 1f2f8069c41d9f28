package ui.catchup;

import g8.a0_2;
import app.list.ItemKeyFunction;
import media.MediaList;

import java.util.List;

/**
 * kind picks the branch: 0 expects source to be a List of items, and any other value expects a
 * MediaList. A mismatch fails with ClassCastException.
 */
public final class CatchupLazyColumnContent implements v8.c_2 {
    public final Object source;
    public final int selectedIndex;
    public final boolean focused;
    public final int kind;

    public CatchupLazyColumnContent(Object source, int selectedIndex, boolean focused, int kind) {
        this.kind = kind;
        this.source = source;
        this.selectedIndex = selectedIndex;
        this.focused = focused;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                final List items = (List) this.source;
                v.h_2 lazyListScope = (v.h_2) obj;
                w8.i_2.e(lazyListScope, "$this$LazyColumn");
                // Only this branch supplies a key function; the MediaList branch below passes null
                // for the key.
                v.h_2.n(lazyListScope, items.size(),
                        /* key= */ new ItemKeyFunction(3, items),
                        new p0.d_2(1648752031, true, new CatchupListItemsContent(items, this.selectedIndex, this.focused, 0)),
                        4);
                return a0_2.a;
            default:
                MediaList mediaList = (MediaList) this.source;
                v.h_2 listScope = (v.h_2) obj;
                w8.i_2.e(listScope, "$this$LazyColumn");
                v.h_2.n(listScope, mediaList.entries.size(), null, new p0.d_2(-391005938, true, new CatchupListItemsContent(mediaList, this.selectedIndex, this.focused, 1)), 6);
                return a0_2.a;
        }
    }
}

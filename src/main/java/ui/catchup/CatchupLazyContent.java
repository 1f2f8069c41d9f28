/*
 * Fills a lazy container with one CatchupItemsContent cell per item, choosing container scope, key
 * function and cell kind from kind. Kind 0 puts day rows in a LazyColumn keyed by
 * ItemKeyFunction(2, items), kind 1 season chips in a LazyRow, kind 2 episode rows in a
 * LazyColumn, and other kinds grid cards in a LazyVerticalGrid keyed by ItemKeyFunction(0, items).
 * The cells share the list, selectedIndex and focused captured at construction.
 */
package ui.catchup;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.list.ItemKeyFunction;
import app.support3.TvPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * kind decides both the scope invoke() casts to and what state holds. Kinds 0 to 2 take a TvPalette;
 * any other kind takes a Function1 that maps each item to a Number.
 */
public final class CatchupLazyContent implements Function1 {
    /**
     * Chooses the scope invoke casts to and, through it, which cell kind of CatchupItemsContent is
     * built.
     */
    public final int kind;
    public final List items;
    public final int selectedIndex;
    public final boolean focused;
    public final Object state;

    /**
     * General constructor; kind 0 can also be built through the four-argument constructor below.
     */
    public CatchupLazyContent(List items, int selectedIndex, boolean focused, Object state, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.focused = focused;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch registers items.size() cells; the list is read for its size here, while
        // cells read their elements later during composition.
        switch (this.kind) {
            case 0: {
                TvPalette palette = (TvPalette) this.state;
                LazyListScope listScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                List items = this.items;
                int size = items.size();
                // Only this branch and the grid branch pass a key function, so their cells keep
                // identity by key when the list reorders; kinds 1 and 2 pass null and are tracked
                // by position.
                ItemKeyFunction keyFunction = new ItemKeyFunction(2, items);
                CatchupItemsContent content = new CatchupItemsContent(items, this.focused, this.selectedIndex, palette);
                // The content-type function returns null for each index, giving every cell the
                // same content type; the integer passed to composableLambdaInstance is this call
                // site's own group key.
                listScope.items(size, keyFunction, i -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(1682270402, true, content));
                break;
            }
            case 1: {
                TvPalette palette = (TvPalette) this.state;
                LazyListScope rowScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(rowScope, "$this$LazyRow");
                List items = this.items;
                int size = items.size();
                // This (int, boolean, TvPalette, List) constructor gives cell kind 2, season
                // chips, laid out in a LazyRow.
                CatchupItemsContent content = new CatchupItemsContent(this.selectedIndex, this.focused, palette, items);
                rowScope.items(size, null, i -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1337234982, true, content));
                break;
            }
            case 2: {
                TvPalette palette = (TvPalette) this.state;
                LazyListScope listScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                List items = this.items;
                int size = items.size();
                // Cell kind 1: episode rows in a LazyColumn.
                CatchupItemsContent content = new CatchupItemsContent(items, this.selectedIndex, this.focused, palette, 1);
                listScope.items(size, null, i -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(47689629, true, content));
                break;
            }
            default: {
                Function1 progressOf = (Function1) this.state;
                LazyGridScope gridScope = (LazyGridScope) obj;
                Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
                List items = this.items;
                int size = items.size();
                ItemKeyFunction keyFunction = new ItemKeyFunction(0, items);
                // Cell kind 3 falls to the grid-card default branch, which expects progressOf as
                // its state.
                CatchupItemsContent content = new CatchupItemsContent(items, this.selectedIndex, this.focused, progressOf, 3);
                ComposableLambda itemContent = ComposableLambdaKt.composableLambdaInstance(-1299178329, true, content);
                // The null after the key function is the span argument of the grid items() call.
                gridScope.items(size, keyFunction, null, i -> null, (Function4) itemContent);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as the general constructor with kind 0 and a TvPalette as state.
     */
    public CatchupLazyContent(List items, boolean focused, int selectedIndex, TvPalette palette) {
        this.kind = 0;
        this.items = items;
        this.focused = focused;
        this.selectedIndex = selectedIndex;
        this.state = palette;
    }
}

package ui.catchup;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.list.ItemKeyFunction;
import app.search.SearchResults;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * kind picks the branch: 0 expects source to be a List of items, and any other value expects a
 * SearchResults. A mismatch fails with ClassCastException.
 */
public final class CatchupLazyColumnContent implements Function1 {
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
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                final List items = (List) this.source;
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // Only this branch supplies a key function; the SearchResults branch below passes null
                // for the key.
                lazyListScope.items(items.size(),
                        /* key= */ new ItemKeyFunction(3, items), i -> null,
                        (Function4) ComposableLambdaKt.composableLambdaInstance(1648752031, true, new CatchupListItemsContent(items, this.selectedIndex, this.focused, 0)));
                return Unit.INSTANCE;
            default:
                SearchResults mediaList = (SearchResults) this.source;
                LazyListScope listScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                listScope.items(mediaList.rows.size(), null, i -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-391005938, true, new CatchupListItemsContent(mediaList, this.selectedIndex, this.focused, 1)));
                return Unit.INSTANCE;
        }
    }
}

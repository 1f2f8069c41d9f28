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

/**
 * Adds one lazy row per list entry; every row gets the same configuration passed through from the
 * fields.
 */
public final class LazyListContent implements Function1 {
    public final List items;
    public final int count;
    public final boolean selectable;
    public final String title;
    public final Set keys;
    public final Function1 header;
    public final Function1 footer;
    public final long padding;
    public final long spacing;
    public final long gap;
    public final float fraction;

    public LazyListContent(List items, int count, boolean selectable, String title, Set keys, Function1 header,
            Function1 footer, long padding, long spacing, long gap, float fraction) {
        this.items = items;
        this.count = count;
        this.selectable = selectable;
        this.title = title;
        this.keys = keys;
        this.header = header;
        this.footer = footer;
        this.padding = padding;
        this.spacing = spacing;
        this.gap = gap;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        List diff = this.items;
        // Size is read once, so the row count reflects the list as it is now; an empty list adds
        // no rows.
        int size = diff.size();
        ItemKeyFunction itemKey = new ItemKeyFunction(5, diff);
        // Each row is built from the same list instance used for the keys, so keys and content
        // stay aligned by index.
        ChannelRowItem content = new ChannelRowItem(diff, this.count, this.selectable, this.title, this.keys, this.header,
                this.footer, this.padding, this.spacing, this.gap, this.fraction);
        LazyColumn.items(size, itemKey, i -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1936699310, true, content));
        return Unit.INSTANCE;
    }
}

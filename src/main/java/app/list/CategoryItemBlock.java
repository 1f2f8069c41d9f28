/*
 * Replays a CommonUtils.PosterGrid call inside Compose. The constructor captures the grid's items,
 * selected index, selection flag, click handler and modifier, and invoke, given a Composer and an
 * Integer, passes them on unchanged.
 */
package app.list;

import app.support.CommonUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stores the arguments of one PosterGrid call so the same call can be replayed. The
 * constructor's trailing int is accepted but never kept.
 */
public final class CategoryItemBlock implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final boolean hasSelection;
    public final Function1 onClick;
    public final Modifier modifier;

    public CategoryItemBlock(final List items, final int selectedIndex, final boolean hasSelection, final Function1 onClick, final Modifier modifier, final int changed) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.hasSelection = hasSelection;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        // The cast fails with ClassCastException if anything but a Composer is passed. The Integer
        // that follows is only dereferenced, so a null throws, but its value is never used.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Flags always come from the constant 3073, so every replay sends PosterGrid the same
        // value whatever the caller passed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        CommonUtils.PosterGrid(items, selectedIndex, hasSelection, onClick, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Replays a CommonUtils.CategoryRow call. The constructor captures the row's items, selection
 * state, click handler, title, subtitle, expanded flag and modifier, and invoke forwards them
 * together with a Composer.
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
 * Stores the arguments of one CategoryRow call for replay. The constructor's trailing int is not
 * kept.
 */
public final class TitledRowBlock implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final boolean hasSelection;
    public final Function1 onClick;
    public final String title;
    public final String subtitle;
    public final boolean expanded;
    public final Modifier modifier;

    /**
     * Fields are final and set only here, so every replay draws with the same arguments.
     */
    public TitledRowBlock(final List items, final int selectedIndex, final boolean hasSelection, final Function1 onClick, final String title, final String subtitle, final boolean expanded, final Modifier modifier, final int changed) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.hasSelection = hasSelection;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        // The cast requires a Composer. The Integer is only dereferenced, so a null throws, but
        // its value is not used.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Flags always come from the constant 1, whatever Integer was passed in.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CommonUtils.CategoryRow(items, selectedIndex, hasSelection, onClick, title, subtitle, expanded, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}

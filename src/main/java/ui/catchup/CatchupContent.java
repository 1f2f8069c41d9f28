/*
 * Captures the arguments of a catch-up list and, when invoked with a Composer, passes them
 * unchanged to MathUtils.CatchupList and returns Unit, so the list can be drawn wherever a
 * Function2 taking a Composer is expected.
 */
package ui.catchup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import util.MathUtils;

import java.util.List;

public final class CatchupContent implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final boolean focused;
    public final boolean compact;
    public final Modifier modifier;

    public CatchupContent(List items, int selectedIndex, boolean focused, boolean compact, Modifier modifier, int i) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.focused = focused;
        this.compact = compact;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        // Only the first argument is used, cast to Composer; the changed flags handed on are
        // RecomposeScopeImplKt.updateChangedFlags(1), not obj1.
        MathUtils.CatchupList(this.items, this.selectedIndex, this.focused, this.compact, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

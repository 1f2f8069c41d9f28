/*
 * Holds one CatchupItem with its focused and selected flags and, when invoked with a Composer,
 * draws it through MathUtils.CatchupRow and returns Unit.
 */
package ui.catchup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import util.MathUtils;

public final class CatchupItemContent implements Function2 {
    public final CatchupItem item;
    public final boolean focused;
    public final boolean selected;

    public CatchupItemContent(CatchupItem item, boolean focused, boolean selected, int i) {
        this.item = item;
        this.focused = focused;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        // The changed flags come from updateChangedFlags(1); the second invoke argument is not
        // read.
        MathUtils.CatchupRow(this.item, this.focused, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

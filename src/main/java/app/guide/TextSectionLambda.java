/*
 * Wraps one MathUtils.drawTextSection call as a two-argument function. The constructor stores
 * palette, rowCount, style, label, enabled, delayMillis and modifier. Each invoke forwards them
 * unchanged, with the composer from p1.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.media3.Channel;
import app.media3.Programme;
import app.widgets.MathUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextSectionLambda implements Function2 {
    public final Channel palette;
    public final int rowCount;
    public final Programme style;
    public final String label;
    public final boolean enabled;
    public final long delayMillis;
    public final Modifier modifier;

    public TextSectionLambda(Channel palette, int rowCount, Programme style, String label, boolean enabled, long delayMillis, Modifier modifier, int mask) {
        this.palette = palette;
        this.rowCount = rowCount;
        this.style = style;
        this.label = label;
        this.enabled = enabled;
        this.delayMillis = delayMillis;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // p2 is only unboxed. The flags passed on come from the fixed constant 1572865 run through
        // updateChangedFlags, not from the caller.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1572865);
        // Fields are passed in the order drawTextSection declares its parameters, so they must
        // stay aligned if that signature changes.
        MathUtils.drawTextSection(this.palette, this.rowCount, this.style, this.label, this.enabled, this.delayMillis, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}

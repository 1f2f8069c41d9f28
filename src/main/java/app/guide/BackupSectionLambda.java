/*
 * Wraps a single ChannelScreen call as a two-argument function. The constructor stores palette,
 * rowCount, style, delayMillis and modifier. Each invoke passes them, with the composer taken from
 * p1, straight to GuideScreenKt.ChannelScreen.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.media3.Channel;
import app.media3.Programme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackupSectionLambda implements Function2 {
    public final Channel palette;
    public final int rowCount;
    public final Programme style;
    public final long delayMillis;
    public final Modifier modifier;

    public BackupSectionLambda(Channel palette, int rowCount, Programme style, long delayMillis, Modifier modifier, int mask) {
        this.palette = palette;
        this.rowCount = rowCount;
        this.style = style;
        this.delayMillis = delayMillis;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // p2 is only unboxed. The changed flags come from the constant 1 run through
        // updateChangedFlags, so they never depend on the caller's flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GuideScreenKt.ChannelScreen(this.palette, this.rowCount, this.style, this.delayMillis, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}

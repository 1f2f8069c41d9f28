/*
 * Holds the arguments of one ChannelInfo call so that Compose can run it again when its scope is
 * invalidated. The programme, both colours, the modifier and the original changed flags are
 * replayed unchanged on each restart.
 */
package app.epg.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.media3.Programme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that calls GuideComposablesKt.ChannelInfo again with the captured arguments.
 */
public final class ChannelInfoRestart implements Function2 {
    public final Programme programme;
    public final long titleColor;
    public final long detailColor;
    public final Modifier modifier;
    public final int changed;

    public ChannelInfoRestart(Programme programme, long titleColor, long detailColor, Modifier modifier, int changed) {
        this.programme = programme;
        this.titleColor = titleColor;
        this.detailColor = detailColor;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The incoming flags argument is ignored. Setting bit 0 of the saved flags forces this
        // restarted call to recompose, and updateChangedFlags adjusts the remaining bits for
        // reuse.
        GuideComposablesKt.ChannelInfo(this.programme, this.titleColor, this.detailColor, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

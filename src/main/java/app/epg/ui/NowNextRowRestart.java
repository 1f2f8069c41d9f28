package app.epg.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that calls GuideComposablesKt.NowNextRow again with the captured arguments.
 */
public final class NowNextRowRestart implements Function2 {
    public final NowNextEntry nowNextEntry;
    public final long now;
    public final boolean focused;
    public final boolean selected;
    public final boolean playing;
    public final int changed;

    public NowNextRowRestart(NowNextEntry nowNextEntry, long now, boolean focused, boolean selected, boolean playing, int changed) {
        this.nowNextEntry = nowNextEntry;
        this.now = now;
        this.focused = focused;
        this.selected = selected;
        this.playing = playing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        GuideComposablesKt.NowNextRow(this.nowNextEntry, this.now, this.focused, this.selected, this.playing, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

package app.epg.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.media3.Programme;
import app.support3.TvPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that calls GuideComposablesKt.ProgramDetails again with the captured arguments.
 */
public final class ProgramDetailsRestart implements Function2 {
    public final Programme programme;
    public final long now;
    public final boolean selected;
    public final long titleColor;
    public final long timeColor;
    public final long placeholderColor;
    public final TvPalette tvPalette;
    public final Modifier modifier;
    public final int changed;

    public ProgramDetailsRestart(Programme programme, long now, boolean selected, long titleColor, long timeColor, long placeholderColor, TvPalette tvPalette, Modifier modifier, int changed) {
        this.programme = programme;
        this.now = now;
        this.selected = selected;
        this.titleColor = titleColor;
        this.timeColor = timeColor;
        this.placeholderColor = placeholderColor;
        this.tvPalette = tvPalette;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        GuideComposablesKt.ProgramDetails(this.programme, this.now, this.selected, this.titleColor, this.timeColor, this.placeholderColor, this.tvPalette, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

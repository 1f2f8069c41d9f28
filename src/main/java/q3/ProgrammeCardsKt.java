package q3;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import app.guide.OsdRow;
import app.guide.PlaybackOverlay;
import app.guide.ProgrammeCardAction;
import app.support3.TvPalette;
import app.support3.TvThemeKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function3;

/** The on-screen display over playback (GuideContent's OSD layer). */
public abstract class ProgrammeCardsKt {

    /**
     * Shows the OSD (PlaybackOverlay) while visible: title and subtitle, the progress row at
     * position of duration, the action buttons with the row mode and button index focused,
     * playing wording the play button. The info line names the aspect label and, when one is set,
     * the source label (a backup link); favorite is the channel's favourite mark, which the
     * buttons do not show. It fades in over 160 and out over 220.
     */
    public static final void ProgrammeCard(boolean visible, String title, String subtitle, long position, long duration, boolean playing, List actions, OsdRow mode, int index, String aspectLabel, boolean favorite, String sourceLabel, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1310584371);
        composer.startReplaceGroup(1901721395);
        TvPalette palette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
        composer.endReplaceGroup();
        List<String> labels = new ArrayList<>();
        if (aspectLabel != null) {
            labels.add(aspectLabel);
        }
        if (sourceLabel != null) {
            labels.add(sourceLabel);
        }
        String info = labels.isEmpty() ? null : String.join("  \u00b7  ", labels);
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier == null ? Modifier.Companion : modifier, EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing()), 0f),
                EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), 0f), null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1125424719, true,
                new PlaybackOverlay(palette, title, subtitle, position, duration, mode, info, actions, index, playing, null, true), composer, 54), composer, 200064, 16);
        // Re-runs this function with the same arguments when its restart scope is invalidated.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProgrammeCardAction(visible, title, subtitle, position, duration, playing, actions, mode, index, aspectLabel, favorite, sourceLabel, modifier, changed));
        }
    }
}

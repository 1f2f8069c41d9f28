/*
 * Wraps one of four composable calls so it can run later as a two-argument function of a Composer
 * and a changed mask. caseId picks the call: a banner, an entry row, a playing-state effect or an
 * aspect-ratio frame. The three captured objects are cast to the types the chosen call takes, so
 * the caller must supply them in that order. The incoming mask is only checked for null by
 * getClass(). Each call instead receives a value computed by updateChangedFlags from a fixed
 * number.
 */
package app.elrelor;

import app.support.CommonUtils;

import app.guide.ChannelEntry;
import app.guide.EntryComposables;
import app.guide.PlaybackTarget;
import app.guide.PlayerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;
import app.catalogue.AspectRatio;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
    /**
     * 0 draws the banner, 1 the entry row, 2 the playing-state effect, and any other value the
     * aspect-ratio frame.
     */
    public final int caseId;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ComposableAction(Object primary, Object secondary, Object tertiary, int ignored, int caseId) {
        this.caseId = caseId;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object content, Object $changed) {
        switch (caseId) {
            case 0: {
                ToastMessage toast = (ToastMessage) primary;
                OsdPosition osdPosition = (OsdPosition) secondary;
                Modifier modifier = (Modifier) tertiary;
                Composer composer = (Composer) content;
                ((Integer) $changed).getClass();
                CommonUtils.AnimatedBanner(toast, osdPosition, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                ChannelEntry row = (ChannelEntry) primary;
                String sectionLabel = (String) secondary;
                Modifier modifier = (Modifier) tertiary;
                Composer composer = (Composer) content;
                ((Integer) $changed).getClass();
                EntryComposables.EntryRow(row, sectionLabel, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                ExoPlayer player = (ExoPlayer) primary;
                PlaybackTarget target = (PlaybackTarget) secondary;
                Function1 listener = (Function1) tertiary;
                Composer composer = (Composer) content;
                ((Integer) $changed).getClass();
                // This call alone passes 385 to updateChangedFlags; the other three branches pass
                // 1.
                PlayerKt.PlayingStateEffect(player, target, listener, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            // Reached for every caseId above 2 and for any negative value.
            default: {
                ExoPlayer player2 = (ExoPlayer) primary;
                AspectRatio positionSnapshot = (AspectRatio) secondary;
                Modifier modifier2 = (Modifier) tertiary;
                Composer composer2 = (Composer) content;
                ((Integer) $changed).getClass();
                PlayerKt.AspectRatioFrame(player2, positionSnapshot, modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Composes a ring indicator keyed by a nullable Long. It remembers sweep and progress float
 * states, a Boolean flag, and the platform key-repeat timeout clamped to at least 1. It then
 * launches a KeyRepeater, built from these, through LaunchedEffect keyed by the Long. While the
 * flag is false no Canvas is emitted. Once it is true, a fixed-size Canvas draws through a kind 0
 * PlaylistFunction that reads the same two float states.
 */
package app.elrelor;

import android.view.ViewConfiguration;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;

import app.compose.Interop;
import app.support3.TvPalette;
import app.support3.TvThemeKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class ProgressRings {
    // The side of the ring canvas and the width of its strokes; strokeWidth is converted to pixels
    // by Interop.toPx at draw time.
    public static final float size;
    public static final float strokeWidth;

    static {
        size = 40;
        strokeWidth = 3;
    }

    public static final void renderRings(Long l, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-1731696360);
        // Each parameter has a slot of bits: 4 or 32 means l or modifier changed, and 2 or 16
        // means unchanged. The caller's bits in i are ORed in.
        int changed = (composer.changed(l) ? 4 : 2) | i | (composer.changed(modifier) ? 32 : 16);
        // Mask 0x13 keeps bit 0 and the low bit of each slot, and 18 means both parameters are
        // reported unchanged with bit 0 clear. Only then, and only when the composer allows
        // skipping, is the body skipped.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            // Each remember block creates its value only when the slot still holds the empty
            // marker, which is the first composition, and reuses it afterwards.
            Object rememberedSweep = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedSweep == empty) {
                rememberedSweep = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
                composer.updateRememberedValue(rememberedSweep);
            }
            MutableFloatState sweepState = (MutableFloatState) rememberedSweep;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedProgress = composer.rememberedValue();
            if (rememberedProgress == empty) {
                rememberedProgress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
                composer.updateRememberedValue(rememberedProgress);
            }
            MutableFloatState progressState = (MutableFloatState) rememberedProgress;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedFlag = composer.rememberedValue();
            if (rememberedFlag == empty) {
                rememberedFlag = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedFlag);
            }
            MutableState mutableFlag = (MutableState) rememberedFlag;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedTimeout = composer.rememberedValue();
            if (rememberedTimeout == empty) {
                int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                // A zero or negative timeout is clamped to 1.
                rememberedTimeout = Integer.valueOf(keyRepeatTimeout >= 1 ? keyRepeatTimeout : 1);
                composer.updateRememberedValue(rememberedTimeout);
            }
            int intValue = ((Number) rememberedTimeout).intValue();
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1224400529);
            // The masked bits equal 4 only when l is reported changed, so a fresh KeyRepeater is
            // built for each new key value.
            boolean keyChanged = (changed & 14) == 4;
            Object rememberedRepeater = composer.rememberedValue();
            if (keyChanged || rememberedRepeater == empty) {
                rememberedRepeater = new KeyRepeater(l, sweepState, progressState, intValue, mutableFlag, null);
                composer.updateRememberedValue(rememberedRepeater);
            }
            Function2 repeater = (Function2) rememberedRepeater;
            composer.endReplaceGroup();
            // LaunchedEffect restarts its coroutine whenever l changes, running the repeater
            // remembered for that key.
            EffectsKt.LaunchedEffect(l, repeater, composer, 0);
            // While the flag is false the group ends here. The kind 0 restart lambda replays the
            // call with the same arguments, and no Canvas is emitted.
            if (!((Boolean) mutableFlag.getValue()).booleanValue()) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ListActionComposable(l, modifier, i, 0));
                    return;
                }
                return;
            }
            Modifier sized = Interop.size(modifier, size);
            composer.startReplaceGroup(-1746271574);
            // The draw lambda is rebuilt only when the palette changes, because the float states
            // are read inside it when it draws.
            boolean paletteChanged = composer.changed(tvPalette);
            Object rememberedDrawer = composer.rememberedValue();
            if (paletteChanged || rememberedDrawer == empty) {
                rememberedDrawer = new PlaylistFunction(progressState, tvPalette, sweepState);
                composer.updateRememberedValue(rememberedDrawer);
            }
            Function1 onDraw = (Function1) rememberedDrawer;
            composer.endReplaceGroup();
            CanvasKt.Canvas(sized, onDraw, composer, 0);
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            endScope.updateScope(new ListActionComposable(l, modifier, i, 1));
        }
    }

}

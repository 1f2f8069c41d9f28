/*
 * Shows a digit-entry overlay that fades in and out with its entry, and maps digit keys to values.
 * EntryRow remembers two states, the digits and a label, and copies entry.digits and str into them
 * only while the entry is non-empty. AnimatedVisibility then renders them through a
 * ContentRenderer built with the theme palette, fading in over 90 ms and out over 220 ms. After
 * the group ends, the restart scope gets a ComposableAction carrying the same arguments, so
 * Compose can rerun EntryRow.
 */
package app.guide;

import android.view.KeyEvent;
import app.elrelor.ComposableAction;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.Key_androidKt;
import app.support3.TvPalette;
import app.support3.TvThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class EntryComposables {
    public static final float PanelPadding = 24;

    public static final void EntryRow(ChannelEntry entry, String str, Modifier modifier, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        composer.startRestartGroup(1582698300);
        // Each argument marks its state in two bits: entry adds 4 if changed, else 2; str adds 32
        // or 16; modifier adds 256 or 128. With i = 0 and nothing changed, changed = 2|16|128 =
        // 146.
        int changed = i | (composer.changed(entry) ? 4 : 2) | (composer.changed(str) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        // Mask 147 keeps bits 0, 1, 4 and 7. Equality with 146 means bit 0 is clear and every
        // argument is unchanged, and the body is skipped only then and only if the composer is
        // skipping.
        if ((changed & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1849434622);
            Object stored = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The Empty sentinel marks the first composition, so the state is created and stored
            // once and later passes get the same instance back.
            if (stored == empty) {
                stored = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(stored);
            }
            MutableState digitsState = (MutableState) stored;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object stored2 = composer.rememberedValue();
            if (stored2 == empty) {
                // The label starts null and stays null until a non-empty entry arrives.
                stored2 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(stored2);
            }
            MutableState labelState = (MutableState) stored2;
            composer.endReplaceGroup();
            // Keep the last shown values so the exit animation still has content.
            if (!entry.isEmpty()) {
                digitsState.setValue(entry.digits);
                labelState.setValue(str);
            }
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            // ((changed >> 3) & 112) moves modifier's changed bits from its third-argument slot
            // (bits 7-9) into AnimatedVisibility's second-argument slot (bits 4-6).
            AnimatedVisibilityKt.AnimatedVisibility(!entry.isEmpty(), modifier, EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(90, 0, EasingKt.getFastOutSlowInEasing()), 0f), EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), 0f), null, (Function3) ComposableLambdaKt.rememberComposableLambda(2108172644, true, new ContentRenderer(tvPalette, digitsState, labelState, 0), composer, 54), composer, ((changed >> 3) & 112) | 200064, 16);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun goes through ComposableAction with the original i rather than the computed
            // changed value.
            scope.updateScope(new ComposableAction(entry, str, modifier, i, 1));
        }
    }

    // Maps a digit key (top row or numpad) to its value 0-9, or null for any other key.
    public static final Integer colorToIndex(long j) {
        if (j == Key_androidKt.Key(KeyEvent.KEYCODE_0) || j == Key_androidKt.Key(KeyEvent.KEYCODE_NUMPAD_0)) {
            return 0;
        }
        if (j == Key_androidKt.Key(KeyEvent.KEYCODE_1) || j == Key_androidKt.Key(KeyEvent.KEYCODE_NUMPAD_1)) {
            return 1;
        }
        if (j == Key_androidKt.Key(KeyEvent.KEYCODE_2) || j == Key_androidKt.Key(KeyEvent.KEYCODE_NUMPAD_2)) {
            return 2;
        }
        if (j == Key_androidKt.Key(KeyEvent.KEYCODE_3) || j == Key_androidKt.Key(KeyEvent.KEYCODE_NUMPAD_3)) {
            return 3;
        }
        if (j == Key_androidKt.Key(KeyEvent.KEYCODE_4) || j == Key_androidKt.Key(KeyEvent.KEYCODE_NUMPAD_4)) {
            return 4;
        }
        if (j == Key_androidKt.Key(KeyEvent.KEYCODE_5) || j == Key_androidKt.Key(KeyEvent.KEYCODE_NUMPAD_5)) {
            return 5;
        }
        if (j == Key_androidKt.Key(KeyEvent.KEYCODE_6) || j == Key_androidKt.Key(KeyEvent.KEYCODE_NUMPAD_6)) {
            return 6;
        }
        if (j == Key_androidKt.Key(KeyEvent.KEYCODE_7) || j == Key_androidKt.Key(KeyEvent.KEYCODE_NUMPAD_7)) {
            return 7;
        }
        if (j == Key_androidKt.Key(KeyEvent.KEYCODE_8) || j == Key_androidKt.Key(KeyEvent.KEYCODE_NUMPAD_8)) {
            return 8;
        }
        return (j == Key_androidKt.Key(KeyEvent.KEYCODE_9) || j == Key_androidKt.Key(KeyEvent.KEYCODE_NUMPAD_9)) ? 9 : null;
    }
}

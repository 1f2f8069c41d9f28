/*
 * Supplies a palette to the composition through the ProvidedStyle composition local and wraps the
 * caller's content in the Material theme that PaletteContent builds. A restart scope lets the
 * runtime re-run TvTheme on recomposition.
 */
package app.support3;

import android.content.res.Configuration;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import backup.IconProvider;
import db.TvThemeScopeUpdate;
import kotlin.jvm.functions.Function2;

/**
 * Provides the TV palette to the composition and wraps the content in a
 * Material theme built from it.
 */
public abstract class TvThemeKt {
    public static final ProvidableCompositionLocal ProvidedStyle;

    static {
        IconProvider defaultFactory = new IconProvider(1);
        ProvidedStyle = CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final void TvTheme(TvPalette palette, Function2 content, Composer composer, int changed) {
        composer = composer.startRestartGroup(1025641177);
        // OR-ing 6 forces bit 1 on, so masking with 0x13 yields 18 only when bit 4 is set and bit
        // 0 is clear. For example, changed=16 gives 22 & 19 = 18, and the body is then skipped
        // while composer.getSkipping() is true.
        if (((changed | 6) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The passed palette is replaced by the default one
            palette = TvDefaults.DefaultPalette;
            int uiMode = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode;
            CompositionLocalKt.CompositionLocalProvider(ProvidedStyle.provides(palette), (Function2) ComposableLambdaKt.rememberComposableLambda(1659440665, true, new PaletteContent(palette, content), composer, 54), composer, 56);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives palette after the reassignment above, so after a
            // composed pass it is DefaultPalette rather than the caller's argument.
            scope.updateScope(new TvThemeScopeUpdate(changed, 15, palette, content));
        }
    }
}

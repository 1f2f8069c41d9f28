package app.support3;

import android.content.res.Configuration;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import backup.DefaultFactory;
import db.TvThemeScopeUpdate;
import h0.p2_2;
import h0.p_2;
import h0.q1_2;
import p0.j_2;

/**
 * Provides the TV palette to the composition and wraps the content in a
 * Material theme built from it.
 */
public abstract class TvThemeKt {
    public static final p2_2 ProvidedStyle;

    static {
        DefaultFactory defaultFactory = new DefaultFactory(1);
        ProvidedStyle = new p2_2(defaultFactory);
    }

    public static final void TvTheme(TvPalette palette, p0.d_2 content, p_2 composer, int changed) {
        composer.X(1025641177);
        // changed | 6 always sets bit 1, so the mask gives 18 only when bit 0 is clear and bit 4
        // is set. For example, changed 16 gives 22 & 19 = 18, while changed 0 gives 2.
        if (((changed | 6) & 0x13) == 18 && composer.B()) {
            composer.R();
        } else {
            // The passed palette is replaced by the default one
            palette = TvDefaults.DefaultPalette;
            int uiMode = ((Configuration) composer.k(AndroidCompositionLocals_androidKt.a)).uiMode;
            h0.b_2.a(ProvidedStyle.a(palette), j_2.d(1659440665, new PaletteContent(palette, content), composer), composer, 56);
        }
        // The update object captures palette as it stands here: the default in the else branch,
        // the caller's argument when skipped.
        q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new TvThemeScopeUpdate(changed, 15, palette, content);
        }
    }
}

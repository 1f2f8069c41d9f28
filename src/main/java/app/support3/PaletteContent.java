package app.support3;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.compose.Interop;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Material theme built from [palette], wrapped around [content]. */
public final class PaletteContent implements Function2 {
    public final TvPalette palette;
    public final Function2 content;

    public PaletteContent(TvPalette palette, Function2 content) {
        this.palette = palette;
        this.content = content;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same kind of skip test as in TvTheme: when bits 0-1 of the second argument equal 2 and
        // composer.getSkipping() is true, skipToGroupEnd() is called instead of building the theme.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TvPalette tvPalette = this.palette;
            ProvidableCompositionLocal themeLocal = ColorSchemeKt.getLocalColorScheme();
            // Only accent, surfaceDeep, textPrimary and surfaceGrid come from the palette, with
            // accent and textPrimary each filling two slots. Every other slot takes the fixed dark-token
            // constant, so no other palette field reaches this theme.
            MaterialThemeKt.MaterialTheme(Interop.darkColorScheme(tvPalette.accent,

                tvPalette.surfaceDeep,
                tvPalette.textPrimary,
                tvPalette.surfaceGrid,
                tvPalette.textPrimary,
                tvPalette.accent),
                null,
                TvTypography.defaults,
                this.content,
                composer,
                384,
                2);
        }
        return Unit.INSTANCE;
    }
}

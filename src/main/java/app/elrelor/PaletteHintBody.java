/*
 * Adapts the four-argument AnimatedContent content lambda to HintRow, passing the animated hint
 * list and the captured palette through with changed flags of 0.
 */
package app.elrelor;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

import app.support3.TvPalette;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/** AnimatedContent body of ElreLor.drawHintList: draws the hint list it is given in the palette. */
public final class PaletteHintBody implements Function4 {
    public final TvPalette palette;

    public PaletteHintBody(TvPalette palette) {
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object scope, Object hints, Object composer, Object changed) {
        // The scope is only null-checked and is not used in drawing.
        Intrinsics.checkNotNullParameter((AnimatedContentScope) scope, "$this$AnimatedContent");
        ((Integer) changed).intValue();
        // Passing 0 marks no argument as known-unchanged, so HintRow compares its inputs itself.
        HintRowKt.HintRow((List) hints, this.palette, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

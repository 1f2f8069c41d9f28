/*
 * Replays one hint-bar drawing call when Compose restarts its scope: invoke receives the composer,
 * picks the call by kind, and casts first and second to that call's argument types.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.elrelor.ElreLor;
import app.elrelor.KeyHintGroup;
import app.support3.TvPalette;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambdas of the hint bar: kind 2 replays ElreLor.drawHintList(hints, modifier), kind 3
 * ElreLor.drawKeyHint(key, palette), with the captured changed flags.
 */
public final class HintBlock implements Function2 {
    /**
     * Changed flags captured at the first call; invoke ORs in 1 and passes the result through
     * updateChangedFlags before redrawing.
     */
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;

    public HintBlock(int changed, int kind, Object first, Object second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 2:
                ElreLor.drawHintList((List) this.first, (Modifier) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind other than 2 takes this branch, so first must be a KeyHintGroup and second
            // a TvPalette, or the casts throw.
            default:
                ElreLor.drawKeyHint((KeyHintGroup) this.first, (TvPalette) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

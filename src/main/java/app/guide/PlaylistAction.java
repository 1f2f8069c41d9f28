/*
 * Draws one of two titled list composables again with the same captured label, items, index and
 * modifier. Kind 0 calls TvPairingUtils.TitledListSection, and any other kind calls
 * OptionListKt.OptionList.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.tv.pairing.TvPairingUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PlaylistAction implements Function2 {
    public final int kind;
    public final String label;
    public final List items;
    public final int index;
    public final Modifier modifier;

    /**
     * The flags argument is not stored; each branch passes its own constant to updateChangedFlags
     * instead.
     */
    public PlaylistAction(String label, List items, int index, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.items = items;
        this.index = index;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0:
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TvPairingUtils.TitledListSection(this.label, this.items, this.index, this.modifier, (Composer) composer, $changed);
                return Unit.INSTANCE;
            default:
                // This branch passes 3073 rather than the 1 used by the other branch, so the two
                // callees receive different flag words.
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(3073);
                OptionListKt.OptionList(this.label, this.items, this.index, this.modifier, (Composer) composer, $changed2);
                return Unit.INSTANCE;
        }
    }
}

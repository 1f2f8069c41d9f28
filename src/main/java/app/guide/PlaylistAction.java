package app.guide;

import g8.Unit;
import app.tv.pairing.TvPairingUtils;
import t0.Modifier;
import v8.Function2;

import java.util.List;

public final class PlaylistAction implements Function2 {
    public final int kind;
    public final String label;
    public final List items;
    public final int index;
    public final Modifier modifier;

    /**
     * The flags argument is not stored. Kind selects which composable invoke draws.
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
        // Kind 0 draws TitledListSection. Any other value draws OptionList, passing 3073 rather
        // than 1 as its changed value.
        switch (this.kind) {
            case 0:
                int $changed = h0.b_2.w(1);
                TvPairingUtils.TitledListSection(this.label, this.items, this.index, this.modifier, (h0.p_2) composer, $changed);
                return Unit.INSTANCE;
            default:
                int $changed2 = h0.b_2.w(3073);
                OptionListKt.OptionList(this.label, this.items, this.index, this.modifier, (h0.p_2) composer, $changed2);
                return Unit.INSTANCE;
        }
    }
}

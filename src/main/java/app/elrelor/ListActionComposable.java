package app.elrelor;

import app.core.UnitValue;
import app.functions.ItemAction;
import app.runtime.ComposeUpdater;
import app.runtime.Composer;
import app.ui.Modifier;

public final class ListActionComposable implements ItemAction {
    public final int switchIndex;
    public final Long key;
    public final Modifier modifier;

    /**
     * changed is not stored, and the rerun always passes flags built from 1.
     */
    public ListActionComposable(Long key, Modifier modifier, int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.key = key;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        int i = this.switchIndex;
        Composer composer = (Composer) composerArg;
        // Both branches make the same call. Passing 1 sets only bit 0, so no cached change bits
        // are reused.
        switch (i) {
            case 0:
                ProgressRings.renderRings(this.key, this.modifier, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            default:
                ProgressRings.renderRings(this.key, this.modifier, composer, ComposeUpdater.updateChangedFlags(1));
                return UnitValue.INSTANCE;
        }
    }
}

package app.elrelor;

import app.core.UnitValue;
import app.functions.ItemAction;
import app.runtime.ComposeUpdater;
import app.runtime.Composer;
import app.vector.VectorIcon;

/**
 * Restart block that calls DetailButton again with the captured arguments.
 */
public final class DetailButtonComposable implements ItemAction {
    public final VectorIcon icon;
    public final String text;
    public final boolean enabled;
    public final boolean isSelected;
    public final int changed;
    public final int defaultFlags;

    public DetailButtonComposable(VectorIcon icon, String text, boolean enabled, boolean isSelected, int changed, int defaultFlags) {
        this.icon = icon;
        this.text = text;
        this.enabled = enabled;
        this.isSelected = isSelected;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Bit 0 is set so that DetailButton's skip test, (dirty & 1171) == 1170, fails on the
        // rerun.
        DetailButtonUi.DetailButton(this.icon, this.text, this.enabled, this.isSelected, (Composer) composer, ComposeUpdater.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}

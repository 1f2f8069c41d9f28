/*
 * Captures the arguments of one ListActions call so a restarted scope can run
 * DetailButtonUi.ListActions again with them. The field named enabled is passed in the inList
 * position.
 */
package app.elrelor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailButtonsComposable implements Function2 {
    public final String label;
    public final boolean enabled;
    public final int switchIndex;
    public final Modifier modifier;
    public final boolean isSelected;
    public final boolean isFocused;
    public final int changed;
    public final int defaultFlags;

    public DetailButtonsComposable(String label, boolean enabled, int switchIndex, Modifier modifier, boolean isSelected, boolean isFocused, int changed, int defaultFlags) {
        this.label = label;
        this.enabled = enabled;
        this.switchIndex = switchIndex;
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.isFocused = isFocused;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The runtime's flags are ignored. The stored changed value gets its low bit set, which
        // forces a full rerun, while the stored defaultFlags keep an omitted isSelected or
        // isFocused defaulting to true.
        DetailButtonUi.ListActions(this.label, this.enabled, this.switchIndex, this.modifier, this.isSelected, this.isFocused, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of one DetailButton call so that, when Compose restarts that button's scope,
 * invoke can run DetailButtonUi.DetailButton again with the same icon, text, enabled, isSelected
 * and default flags.
 */
package app.elrelor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailButtonComposable implements Function2 {
    public final ImageVector icon;
    public final String text;
    public final boolean enabled;
    public final boolean isSelected;
    public final int changed;
    public final int defaultFlags;

    public DetailButtonComposable(ImageVector icon, String text, boolean enabled, boolean isSelected, int changed, int defaultFlags) {
        this.icon = icon;
        this.text = text;
        this.enabled = enabled;
        this.isSelected = isSelected;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument from the runtime is ignored. The stored changed value gets its low
        // bit set, which fails DetailButton's skip test and makes the body run again.
        DetailButtonUi.DetailButton(this.icon, this.text, this.enabled, this.isSelected, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

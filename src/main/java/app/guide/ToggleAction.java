/*
 * Draws GuideScreen again for the captured view model each time it is invoked with a composer.
 * Both kind branches make the same call with a changed value of 1, and the flags constructor
 * argument is not stored.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleAction implements Function2 {
    public final int kind;
    public final GuideViewModel viewModel;

    public ToggleAction(GuideViewModel viewModel, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Any kind other than 0 takes the default branch.
        switch (this.kind) {
            case 0:
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                GuideScreenKt.GuideScreen(this.viewModel, (Composer) composer, $changed);
                return Unit.INSTANCE;
            default:
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                GuideScreenKt.GuideScreen(this.viewModel, (Composer) composer, $changed2);
                return Unit.INSTANCE;
        }
    }
}

package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures state, viewModel and spacing for one ChannelRow call. Every invocation passes them on with
 * the composer from p1 and flags built from 65.
 */
public final class ToolbarLambda implements Function2 {
    public final GuideUiState state;
    public final GuideViewModel viewModel;
    public final float spacing;

    public ToolbarLambda(GuideUiState state, GuideViewModel viewModel, float spacing, int mask) {
        this.state = state;
        this.viewModel = viewModel;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(65);
        GuideScreenKt.ChannelRow(this.state, this.viewModel, this.spacing, composer, changed);
        return Unit.INSTANCE;
    }
}

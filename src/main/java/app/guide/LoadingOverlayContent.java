/*
 * Composable body for an AnimatedVisibility scope that checks its receiver and then emits
 * FocusHandler.handleBack with a null first argument and the current composer.
 */
package app.guide;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import app.widgets.FocusHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state and only delegates to FocusHandler.handleBack, so one shared INSTANCE serves every use.
 */
public final class LoadingOverlayContent implements Function3 {
    public static final LoadingOverlayContent INSTANCE = new LoadingOverlayContent();

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) scope;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // A null receiver throws here, before handleBack is called. The changed flags read just
        // above play no part in what gets emitted.
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        FocusHandler.handleBack(null, composer, 6);
        return Unit.INSTANCE;
    }
}

/*
 * Acts as a two-argument callback whose first argument is a Composer. It re-runs one of two
 * composables with the stored modifier and ignores its second argument.
 */
package app.elrelor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.fonts.FontLoader;
import app.widgets.FocusHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches on variant: 0 runs FontLoader.showFadeIn and any other value runs
 * FocusHandler.handleBack, both with modifier. The result is always Unit.
 */
public final class ElreLorContent implements Function2 {
    public final int variant;
    public final Modifier modifier;

    public ElreLorContent(Modifier modifier, int i, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer c = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // Each branch hands the callee updateChangedFlags of a fixed value, 1 for
                    // showFadeIn and 7 for handleBack, as its changed argument.
                    int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    FontLoader.showFadeIn(modifier, c, iUpdateChangedFlags);
                    break;
                }
            default:
                {
                    int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                    FocusHandler.handleBack(modifier, c, iUpdateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

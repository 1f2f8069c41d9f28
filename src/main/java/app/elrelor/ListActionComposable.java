/*
 * Restart lambda that calls ProgressRings.renderRings again with a stored key and modifier
 * whenever Compose restarts that scope.
 */
package app.elrelor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListActionComposable implements Function2 {
    public final int switchIndex;
    public final Long key;
    public final Modifier modifier;

    /**
     * The changed value is accepted but not kept; invoke always passes only the force bit.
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
        // Both branches make the same call, so switchIndex does not change the result.
        switch (i) {
            case 0:
                ProgressRings.renderRings(this.key, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ProgressRings.renderRings(this.key, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

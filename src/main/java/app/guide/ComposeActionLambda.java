/*
 * Calls SettingsScreenKt.SettingsGroupItem again with the captured GuideData and index, using
 * whichever Composer invoke receives.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.catalogue.GuideData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    /**
     * Passed unchanged as the first argument of SettingsGroupItem on every invoke.
     */
    public final GuideData channel;
    public final int index;

    public ComposeActionLambda(GuideData channel, int index, int changedFlags) {
        this.channel = channel;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed and dropped; the changed value always comes from
        // RecomposeScopeImplKt.updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsScreenKt.SettingsGroupItem(this.channel, this.index, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Composable body that draws one DisplayInfoRow from the captured label, value, suffix and suffix
 * colour; Compose calls it with a Composer and a changed-flags integer.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelSetupAction implements Function2 {
    public final String label;
    public final String value;
    public final String suffix;
    public final Long suffixColor;
    public final int defaults;

    /**
     * The fifth argument is ignored; defaults is stored and passed last to DisplayInfoRow.
     */
    public ChannelSetupAction(String label, String value, String suffix, Long suffixColor, int unused, int defaults) {
        this.label = label;
        this.value = value;
        this.suffix = suffix;
        this.suffixColor = suffixColor;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        ((Integer) changed).getClass();
        // The flags passed on come from the constant 7, not from the incoming changed value, which
        // is only cast to Integer; a null or non-Integer value there throws.
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        FrameRateOverlayKt.DisplayInfoRow(label, value, suffix, suffixColor, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}

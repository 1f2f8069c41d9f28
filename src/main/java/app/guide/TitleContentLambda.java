/*
 * Restart lambda that repeats a SettingsChoiceItem call with the captured filter row, value,
 * description and selected flag.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContentLambda implements Function2 {
    public final ChannelFilter row;
    public final String value;
    public final String description;
    public final boolean selected;

    public TitleContentLambda(ChannelFilter channelFilter, String value, String description, boolean selected, int flags) {
        this.row = channelFilter;
        this.value = value;
        this.description = description;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The constructor's flags are not kept; the restart always passes updateChangedFlags(1),
        // which forces the call to run.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsScreenKt.SettingsChoiceItem(this.row, this.value, this.description, this.selected, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

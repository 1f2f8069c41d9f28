package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes SettingsChoiceItem with the captured values.
 */
public final class TitleContentLambda implements Function2 {
    public final ChannelFilter header;
    public final String title;
    public final String subtitle;
    public final boolean showBadge;

    public TitleContentLambda(ChannelFilter channelFilter, String title, String subtitle, boolean showBadge, int flags) {
        this.header = channelFilter;
        this.title = title;
        this.subtitle = subtitle;
        this.showBadge = showBadge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The constructor's flags are discarded, so 1 is always passed.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsScreenKt.SettingsChoiceItem(this.header, this.title, this.subtitle, this.showBadge, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

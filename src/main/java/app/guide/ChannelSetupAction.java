package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelSetupAction implements Function2 {
    public final String title;
    public final String channelId;
    public final String sourceUrl;
    public final Long channelInfo;
    public final int mode;

    /**
     * The fifth argument is ignored; mode is stored and passed last to DisplayInfoRow.
     */
    public ChannelSetupAction(String title, String channelId, String sourceUrl, Long channelInfo, int unused, int mode) {
        this.title = title;
        this.channelId = channelId;
        this.sourceUrl = sourceUrl;
        this.channelInfo = channelInfo;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        ((Integer) changed).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        FrameRateOverlayKt.DisplayInfoRow(title, channelId, sourceUrl, channelInfo, composer, flags, mode);
        return Unit.INSTANCE;
    }
}

package app.guide;

public final class ChannelSetupAction implements v8.e_2 {
    public final String title;
    public final String channelId;
    public final String sourceUrl;
    public final a1.u_2 channelInfo;
    public final int mode;

    /**
     * The fifth argument is ignored; mode is stored and passed last to DisplayInfoRow.
     */
    public ChannelSetupAction(String title, String channelId, String sourceUrl, a1.u_2 channelInfo, int unused, int mode) {
        this.title = title;
        this.channelId = channelId;
        this.sourceUrl = sourceUrl;
        this.channelInfo = channelInfo;
        this.mode = mode;
    }

    @Override
    public final Object i(Object o, Object changed) {
        h0.p_2 composer = (h0.p_2) o;
        ((Integer) changed).getClass();
        int flags = h0.b_2.w(7);
        FrameRateOverlayKt.DisplayInfoRow(title, channelId, sourceUrl, channelInfo, composer, flags, mode);
        return g8.a0_2.a;
    }
}

package app.guide;

/**
 * Re-invokes SettingsChoiceItem with the captured values.
 */
public final class TitleContentLambda implements v8.e_2 {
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
    public final Object i(Object obj, Object obj2) {
        h0.p_2 composer = (h0.p_2) obj;
        ((Integer) obj2).intValue();
        // The constructor's flags are discarded, so 1 is always passed.
        int updatedFlags = h0.b_2.w(1);
        SettingsScreenKt.SettingsChoiceItem(this.header, this.title, this.subtitle, this.showBadge, composer, updatedFlags);
        return g8.a0_2.a;
    }
}

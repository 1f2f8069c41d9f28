package app.guide;

/**
 * Captures state, config and spacing for one ChannelRow call. Every invocation passes them on with
 * the composer from p1 and flags built from 65.
 */
public final class ToolbarLambda implements v8.e_2 {
    public final GuideUiState state;
    public final GroupSelector config;
    public final float spacing;

    public ToolbarLambda(GuideUiState state, GroupSelector config, float spacing, int mask) {
        this.state = state;
        this.config = config;
        this.spacing = spacing;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        h0.p_2 composer = (h0.p_2) p1;
        ((Integer) p2).intValue();
        int changed = h0.b_2.w(65);
        GuideScreenKt.ChannelRow(this.state, this.config, this.spacing, composer, changed);
        return g8.a0_2.a;
    }
}

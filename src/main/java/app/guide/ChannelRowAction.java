package app.guide;

import g8.Unit;
import v8.Function2;

public final class ChannelRowAction implements Function2 {
    public final w.u_2 state;
    public final int index;
    public final int count;
    public final int flags;

    public ChannelRowAction(w.u_2 state, int index, int count, int flags) {
        this.state = state;
        this.index = index;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Sets the lowest bit of the stored flags, then calls GridRenderer.ScrollToGroup with the
        // captured state, index and count.
        int $changed = h0.b_2.w(this.flags | 1);
        GridRenderer.ScrollToGroup(this.state, this.index, this.count, (h0.p_2) composer, $changed);
        return Unit.INSTANCE;
    }
}

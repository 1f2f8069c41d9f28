package app.guide;

import app.catalogue.GuideData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final GuideData channel;
    public final int index;

    /**
     * changedFlags is accepted but never stored.
     */
    public ComposeActionLambda(GuideData channel, int index, int changedFlags) {
        this.channel = channel;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.p_2 composer = (h0.p_2) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed and dropped; the changed value always comes from
        // h0.b_2.w(1).
        int changed = h0.b_2.w(1);
        SettingsScreenKt.SettingsGroupItem(this.channel, this.index, composer, changed);
        return Unit.INSTANCE;
    }
}

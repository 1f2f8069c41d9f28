package app.guide;

import app.cards.MediaCards;
import app.media.MediaCardState;
import app.media.MediaEntry;

import java.util.List;

/**
 * One class serves three composables chosen by kind: 0 draws placeholders, 1 a channel info card,
 * 2 a media card. In i, the Object fields are cast back to the types their constructor stored, so
 * each constructor must keep them matching.
 */
public final class DialogContentLambda implements v8.e_2 {
    private final int kind;
    public final Object primary;
    public final Object secondary;
    public final boolean flag;
    public final Object source;
    public final int amount;
    public final t0.l_2 modifier;

    /**
     * Kind 1: primary and secondary are strings and source is a list.
     */
    public DialogContentLambda(String primary, String secondary, boolean flag, List source, int amount, t0.l_2 modifier, int mask) {
        kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.source = source;
        this.amount = amount;
        this.modifier = modifier;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        switch (kind) {
            case 0:
            {
                h0.p_2 composer = (h0.p_2) p1;
                ((Integer) p2).intValue();
                int changed = h0.b_2.w(1);
                Placeholders.drawPlaceholders((List) this.source, this.amount, this.flag, (v8.c_2) this.primary, (v8.c_2) this.secondary, this.modifier, composer, changed);
                break;
            }
            case 1:
            {
                h0.p_2 composer = (h0.p_2) p1;
                ((Integer) p2).intValue();
                int changed = h0.b_2.w(1);
                GuideScreenKt.ChannelInfoCard((String) this.primary, (String) this.secondary, this.flag, (List) this.source, this.amount, this.modifier, composer, changed);
                break;
            }
            default:
            {
                h0.p_2 composer = (h0.p_2) p1;
                ((Integer) p2).intValue();
                int changed = h0.b_2.w(1);
                MediaCards.drawMediaCard((MediaEntry) this.source, (String) this.primary, this.amount, this.flag, (MediaCardState) this.secondary, this.modifier, composer, changed);
                break;
            }
        }
        return g8.a0_2.a;
    }

    /**
     * Kind 0: primary and secondary hold v8.c_2 callbacks that are passed to drawPlaceholders.
     */
    public DialogContentLambda(List source, int amount, boolean flag, v8.c_2 primary, v8.c_2 secondary, t0.l_2 modifier, int mask) {
        kind = 0;
        this.source = source;
        this.amount = amount;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
    }

    /**
     * Kind 2: source is a MediaEntry and secondary a MediaCardState.
     */
    public DialogContentLambda(MediaEntry source, String primary, int amount, boolean flag, MediaCardState secondary, t0.l_2 modifier, int mask) {
        kind = 2;
        this.source = source;
        this.primary = primary;
        this.amount = amount;
        this.flag = flag;
        this.secondary = secondary;
        this.modifier = modifier;
    }
}

package app.elrelor;

import app.support.CommonUtils;

import app.guide.ChannelEntry;
import app.guide.EntryComposables;
import app.guide.PlaybackTarget;
import app.guide.PlayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback selected by caseId. Each case casts primary, secondary and tertiary to its
 * own types, so a mismatched construction throws ClassCastException on the first invocation.
 */
public final class ComposableAction implements Function2 {
    public final int caseId;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ComposableAction(Object primary, Object secondary, Object tertiary, int ignored, int caseId) {
        this.caseId = caseId;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object content, Object $changed) {
        switch (caseId) {
            case 0: {
                ToastMessage toast = (ToastMessage) primary;
                OsdPosition osdPosition = (OsdPosition) secondary;
                t0.l_2 modifier = (t0.l_2) tertiary;
                h0.p_2 composer = (h0.p_2) content;
                ((Integer) $changed).getClass();
                CommonUtils.AnimatedBanner(toast, osdPosition, modifier, composer, h0.b_2.w(1));
                return Unit.INSTANCE;
            }
            case 1: {
                ChannelEntry row = (ChannelEntry) primary;
                String sectionLabel = (String) secondary;
                t0.l_2 modifier = (t0.l_2) tertiary;
                h0.p_2 composer = (h0.p_2) content;
                ((Integer) $changed).getClass();
                EntryComposables.EntryRow(row, sectionLabel, modifier, composer, h0.b_2.w(1));
                return Unit.INSTANCE;
            }
            case 2: {
                x3.o_2 player = (x3.o_2) primary;
                PlaybackTarget target = (PlaybackTarget) secondary;
                Function1 listener = (Function1) tertiary;
                h0.p_2 composer = (h0.p_2) content;
                ((Integer) $changed).getClass();
                // Passes 385 to w where the other cases pass 1.
                PlayerKt.PlayingStateEffect(player, target, listener, composer, h0.b_2.w(385));
                return Unit.INSTANCE;
            }
            default: {
                x3.o_2 player2 = (x3.o_2) primary;
                oa.d_2 positionSnapshot = (oa.d_2) secondary;
                t0.l_2 modifier2 = (t0.l_2) tertiary;
                h0.p_2 composer2 = (h0.p_2) content;
                ((Integer) $changed).getClass();
                PlayerKt.AspectRatioFrame(player2, positionSnapshot, modifier2, composer2, h0.b_2.w(1));
                return Unit.INSTANCE;
            }
        }
    }
}

package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two composables chosen by kind: 0 the navigation groups column, 1 a channel
 * info card. In invoke, the Object fields are cast back to the types their constructor stored, so
 * each constructor must keep them matching. (Its media card kind, MediaCards.drawMediaCard over
 * MediaEntry and MediaCardState, is cut: no caller constructs it and those types exist nowhere.)
 */
public final class DialogContentLambda implements Function2 {
    private final int kind;
    public final Object primary;
    public final Object secondary;
    public final boolean flag;
    public final Object source;
    public final int amount;
    public final Modifier modifier;

    /**
     * Kind 1: primary and secondary are strings and source is a list.
     */
    public DialogContentLambda(String primary, String secondary, boolean flag, List source, int amount, Modifier modifier, int mask) {
        kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.source = source;
        this.amount = amount;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
            {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                NavGroupsKt.NavGroupsColumn((List) this.source, this.amount, this.flag, (Function1) this.primary, (Function1) this.secondary, this.modifier, composer, changed);
                break;
            }
            case 1:
            {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                GuideScreenKt.ChannelInfoCard((String) this.primary, (String) this.secondary, this.flag, (List) this.source, this.amount, this.modifier, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 0: primary and secondary hold Function1 callbacks that are passed to NavGroupsColumn.
     */
    public DialogContentLambda(List source, int amount, boolean flag, Function1 primary, Function1 secondary, Modifier modifier, int mask) {
        kind = 0;
        this.source = source;
        this.amount = amount;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
    }
}

/*
 * Replays a ProgrammeCard call with thirteen captured values each time it is invoked with a
 * composer. The values are passed in the same order as the fields are declared.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import q3.ProgrammeCardsKt;

import java.util.List;

public final class ProgrammeCardAction implements Function2 {
    public final boolean expanded;
    public final String title;
    public final String subtitle;
    public final long startTime;
    public final long endTime;
    public final boolean isLive;
    public final List programmes;
    public final OsdRow style;
    public final int position;
    public final String channelName;
    public final boolean isFavorite;
    public final String logo;
    public final Modifier modifier;

    /**
     * The flags argument is not stored; invoke always uses updateChangedFlags(1) for the changed
     * value.
     */
    public ProgrammeCardAction(boolean expanded, String title, String subtitle, long startTime, long endTime, boolean isLive, List programmes, OsdRow style, int position, String channelName, boolean isFavorite, String logo, Modifier modifier, int flags) {
        this.expanded = expanded;
        this.title = title;
        this.subtitle = subtitle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isLive = isLive;
        this.programmes = programmes;
        this.style = style;
        this.position = position;
        this.channelName = channelName;
        this.isFavorite = isFavorite;
        this.logo = logo;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order must match ProgrammeCard's parameter list. Title, subtitle, channelName
        // and logo are all Strings, and startTime and endTime are both longs, so swapping any of
        // them would still compile but pass the wrong value.
        ProgrammeCardsKt.ProgrammeCard(this.expanded, this.title, this.subtitle, this.startTime, this.endTime, this.isLive, this.programmes, this.style, this.position, this.channelName, this.isFavorite, this.logo, this.modifier, (Composer) composer, $changed);
        return Unit.INSTANCE;
    }
}

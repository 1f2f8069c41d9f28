/*
 * Restart block for two composables. When its scope is invalidated, it calls one of them again
 * with the two captured arguments, chosen by kind. The composer comes from the call; the flags are
 * taken from the captured changed value.
 */
package shared;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.epg.ui.EmptyReason;
import app.epg.ui.GuideComposablesKt;
import app.media3.Channel;
import app.support3.TvPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block shared by several composables; kind picks the one called again with first and
 * second: 9 is GuideComposablesKt.EmptyState(reason, modifier), 10 is its ChannelLogo(channel,
 * palette).
 */
public final class RestartLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;

    public RestartLambda(int changed, int kind, Object first, Object second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Only kind 9 calls EmptyState. Every other kind, not only 10, falls through to
        // ChannelLogo.
        switch (this.kind) {
            case 9:
                // The flags argument is not used. The captured changed value, with the lowest bit
                // set, goes through updateChangedFlags instead.
                GuideComposablesKt.EmptyState((EmptyReason) this.first, (Modifier) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                GuideComposablesKt.ChannelLogo((Channel) this.first, (TvPalette) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Forwards one captured item, a flag and a modifier to one of two composables chosen by id. Id 0
 * calls PlaylistLabel with the item as a String, and every other id calls AnimatedOverlay with the
 * item as StreamStats.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TargetContentLambda implements Function2 {
    public final int id;
    /**
     * Must be a String for id 0 and a StreamStats for any other id, or invoke throws
     * ClassCastException.
     */
    public final Object item;
    public final boolean multiPlaylist;
    public final Modifier modifier;

    public TargetContentLambda(Object selectedPlaylist, boolean multiPlaylist, Modifier modifier, int n, int i) {
        id = i;
        item = selectedPlaylist;
        this.multiPlaylist = multiPlaylist;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        Composer $composer;
        int changedInstance;
        // The second argument is unboxed and discarded. Each branch passes its own fixed changed
        // flags rather than a captured value.
        switch (id) {
            case 0:
                $composer = (Composer) p;
                ((Integer) p2).intValue();
                changedInstance = RecomposeScopeImplKt.updateChangedFlags(1);
                GuideScreenKt.PlaylistLabel((String) item, multiPlaylist, modifier, $composer, changedInstance);
                return Unit.INSTANCE;
            default:
                $composer = (Composer) p;
                ((Integer) p2).intValue();
                changedInstance = RecomposeScopeImplKt.updateChangedFlags(385);
                FrameRateOverlayKt.AnimatedOverlay((StreamStats) item, multiPlaylist, modifier, $composer, changedInstance);
                return Unit.INSTANCE;
        }
    }

}

/*
 * Captures the arguments of one ChannelList call so that invoke can run
 * GuideComposablesKt.ChannelList again with the composer it is handed.
 */
package app.epg.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that calls GuideComposablesKt.ChannelList again with the captured arguments.
 */
public final class ChannelListBlock implements Function2 {
    public final List rows;
    public final int focusedIndex;
    public final boolean listFocused;
    public final boolean hasFavorites;
    public final long now;
    public final String playingId;
    public final Modifier modifier;
    /**
     * The caller's changed bit mask, kept so that the rerun reuses it.
     */
    public final int changed;

    public ChannelListBlock(List rows, int focusedIndex, boolean listFocused, boolean hasFavorites, long now, String playingId, Modifier modifier, int changed) {
        this.rows = rows;
        this.focusedIndex = focusedIndex;
        this.listFocused = listFocused;
        this.hasFavorites = hasFavorites;
        this.now = now;
        this.playingId = playingId;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument is ignored; the stored mask gets its lowest bit set and goes through
        // updateChangedFlags before the call, and every other argument is passed back unchanged.
        GuideComposablesKt.ChannelList(this.rows, this.focusedIndex, this.listFocused, this.hasFavorites, this.now, this.playingId, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda for ChannelRow. It captures one row's channel, index, selection, playing and
 * favourite flags and palette, and repeats that call when Compose invokes it.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.media3.Channel;
import app.support3.TvPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final Channel channel;
    public final int index;
    public final boolean isSelected;
    public final boolean isPlaying;
    public final boolean isFavorite;
    public final TvPalette palette;
    public final int flags;

    public ScreenContentLambda2(Channel channel, int index, boolean isSelected, boolean isPlaying, boolean isFavorite, TvPalette palette, int flags) {
        this.channel = channel;
        this.index = index;
        this.isSelected = isSelected;
        this.isPlaying = isPlaying;
        this.isFavorite = isFavorite;
        this.palette = palette;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 ORed into the stored flags forces the restarted call to run, updateChangedFlags
        // then adjusts the caller's changed bits, and the incoming integer is ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProgrammeListKt.ChannelRow(this.channel, this.index, this.isSelected, this.isPlaying, this.isFavorite, this.palette, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * A two-argument function that runs one of three composables, chosen by kind. It passes the two
 * stored objects, the composer and a changed mask derived from flags. Kinds 0 and 1 call
 * ChannelLogo and keyboard, and any other kind calls showDetailsHeader; first and second are cast
 * to whatever types that call needs.
 */
package app.guide;

import app.media3.Channel;
import app.media3.Series;
import app.media3.SeriesDetail;
import app.playlist.PlaylistDraft;
import app.playlist.PlaylistEditor;
import app.support3.TvPalette;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.fonts.FontLoader;

public final class DispatchFunction implements Function2 {
    public final int flags;
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The tag parameter becomes kind; first and second must match the types the chosen branch
     * casts them to, or invoke throws ClassCastException.
     */
    public DispatchFunction(int flags, int tag, Object first, Object second) {
        this.kind = tag;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Channel channel = (Channel) first;
                TvPalette palette = (TvPalette) second;
                ((Integer)changed).intValue();
                // flags | 1 sets the low bit before updateChangedFlags, so for flags 4 the mask
                // passed on is computed from 5.
                ProgrammeListKt.ChannelLogo(channel, palette, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 1: {
                PlaylistDraft draft = (PlaylistDraft) first;
                Modifier focused = (Modifier) second;
                ((Integer)changed).intValue();
                PlaylistEditor.keyboard(draft, focused, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                Series episode = (Series) first;
                SeriesDetail series = (SeriesDetail) second;
                ((Integer)changed).intValue();
                FontLoader.showDetailsHeader(episode, series, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        // Every branch yields Unit.
        return Unit.INSTANCE;
    }
}

package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.media3.Channel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument ProgrammeRow needs for one Channel, so the row can be invoked later with
 * only a composer. Colours are kept as long values and passed through unchanged.
 */
public final class PosterCard implements Function2 {
    public final Channel item;
    public final int index;
    public final boolean isFocused;
    public final boolean isSelected;
    public final boolean isPlaying;
    public final boolean isEnabled;
    public final List genres;
    public final long backgroundColor;
    public final long textColor;
    public final long accentColor;
    public final long borderColor;
    public final float cornerRadius;

    public PosterCard(Channel item, int index, boolean isFocused, boolean isSelected, boolean isPlaying, boolean isEnabled, List genres, long backgroundColor, long textColor, long accentColor, long borderColor, float cornerRadius, int updateUserChanged) {
        this.item = item;
        this.index = index;
        this.isFocused = isFocused;
        this.isSelected = isSelected;
        this.isPlaying = isPlaying;
        this.isEnabled = isEnabled;
        this.genres = genres;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.borderColor = borderColor;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer3 = (Composer) obj;
        ((Number) obj2).intValue();
        // ProgrammeRow always receives updateChangedFlags(1) as its last argument, independent of the stored
        // fields.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ProgrammeListKt.ProgrammeRow(this.item, this.index, this.isFocused, this.isSelected, this.isPlaying, this.isEnabled, this.genres, this.backgroundColor, this.textColor, this.accentColor, this.borderColor, this.cornerRadius, composer3, i);
        return Unit.INSTANCE;
    }
}

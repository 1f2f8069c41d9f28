/*
 * Holds the fixed set of color values the TV interface draws with, each a long made by
 * ColorKt.Color from a constant in the no-argument constructor. That constructor takes no input,
 * so every instance carries the same twenty-one values, and TvDefaults.DefaultPalette is the
 * instance TvTheme provides. equals, hashCode and toString walk the fields in declaration order.
 * PaletteContent reads four of them (accent, surfaceDeep, textPrimary, surfaceGrid) to build the
 * Material color scheme.
 */
package app.support3;

import androidx.compose.ui.graphics.ColorKt;

import app.compose.Interop;

import app.database.StringFormat;

/**
 * Instances are immutable: every field is final and assigned once in the constructor, so one
 * shared instance such as TvDefaults.DefaultPalette can be read from any composition without
 * copying.
 */
public final class TvPalette {
    // Surfaces
    public final long surfaceDeep;
    public final long surfaceNav;
    public final long surfaceGroups;
    /**
     * surfaceGrid is one of the four fields that reach the Material scheme built in
     * PaletteContent, so changing it also changes that theme.
     */
    public final long surfaceGrid;
    public final long surfaceDrawer;
    // Grid cells
    public final long cellDefault;
    public final long cellSelectedRow;
    public final long cellReplayable;
    public final long cellNoInfo;
    // Focus
    public final long cellFocused;
    /**
     * onCellFocused is built from the same constant as surfaceDeep, so the two hold equal values;
     * editing one constructor argument does not change the other.
     */
    public final long onCellFocused;
    // Accent
    public final long accent;
    // Text
    public final long textPrimary;
    public final long textSecondary;
    public final long textTertiary;
    // Status
    public final long statusOk;
    public final long statusBad;
    // Misc
    public final long logoTile;
    public final long divider;
    // Scrims
    public final long scrim;
    public final long videoScrim;

    /**
     * Each value passes through ColorKt.Color once here; the fields hold that result, which == compares
     * and Interop.toString formats.
     */
    public TvPalette() {
        // Every argument is a long literal with an L suffix; each is larger than
        // Integer.MAX_VALUE, so without the suffix the literal would not fit in an int and would
        // not compile.
        surfaceDeep = ColorKt.Color(4279505163L);
        surfaceNav = ColorKt.Color(4280162834L);
        surfaceGroups = ColorKt.Color(4280951834L);
        surfaceGrid = ColorKt.Color(4279833865L);
        surfaceDrawer = ColorKt.Color(4282726950L);
        cellDefault = ColorKt.Color(4282201123L);
        cellSelectedRow = ColorKt.Color(4285226046L);
        cellReplayable = ColorKt.Color(4283121705L);
        cellNoInfo = ColorKt.Color(4281346073L);
        cellFocused = ColorKt.Color(4294307551L);
        onCellFocused = ColorKt.Color(4279505163L);
        accent = ColorKt.Color(4293961758L);
        // textPrimary fills two slots of the dark scheme in PaletteContent, as accent on the line
        // above also does.
        textPrimary = ColorKt.Color(4294967295L);
        textSecondary = ColorKt.Color(4292069034L);
        textTertiary = ColorKt.Color(4288450164L);
        statusOk = ColorKt.Color(4283221098L);
        statusBad = ColorKt.Color(4293023564L);
        logoTile = ColorKt.Color(4285160254L);
        divider = ColorKt.Color(4282003746L);
        scrim = ColorKt.Color(3423472390L);
        videoScrim = ColorKt.Color(2349730566L);
    }

    @Override
    public final boolean equals(Object o) {
        // Identity shortcut: a palette equals itself without any field being read.
        if (this == o) {
            return true;
        }
        // instanceof is false for null and for every other class, so both are rejected here.
        if (!(o instanceof TvPalette)) {
            return false;
        }
        TvPalette other = (TvPalette) o;
        // Every field is compared with ==, in declaration order. A new field must be added
        // here, in hashCode and in toString to keep the three consistent.
        if (!(surfaceDeep == other.surfaceDeep)) {
            return false;
        }
        if (!(surfaceNav == other.surfaceNav)) {
            return false;
        }
        if (!(surfaceGroups == other.surfaceGroups)) {
            return false;
        }
        if (!(surfaceGrid == other.surfaceGrid)) {
            return false;
        }
        if (!(surfaceDrawer == other.surfaceDrawer)) {
            return false;
        }
        if (!(cellDefault == other.cellDefault)) {
            return false;
        }
        if (!(cellSelectedRow == other.cellSelectedRow)) {
            return false;
        }
        if (!(cellReplayable == other.cellReplayable)) {
            return false;
        }
        if (!(cellNoInfo == other.cellNoInfo)) {
            return false;
        }
        if (!(cellFocused == other.cellFocused)) {
            return false;
        }
        if (!(onCellFocused == other.onCellFocused)) {
            return false;
        }
        if (!(accent == other.accent)) {
            return false;
        }
        if (!(textPrimary == other.textPrimary)) {
            return false;
        }
        if (!(textSecondary == other.textSecondary)) {
            return false;
        }
        if (!(textTertiary == other.textTertiary)) {
            return false;
        }
        if (!(statusOk == other.statusOk)) {
            return false;
        }
        if (!(statusBad == other.statusBad)) {
            return false;
        }
        if (!(logoTile == other.logoTile)) {
            return false;
        }
        if (!(divider == other.divider)) {
            return false;
        }
        if (!(scrim == other.scrim)) {
            return false;
        }
        if (!(videoScrim == other.videoScrim)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the running hash with surfaceDeep's Long.hashCode times 31; each combineLong call
        // takes the previous result, so the outcome depends on field order and reordering these
        // calls changes every hash value.
        int result = Long.hashCode(surfaceDeep) * 31;
        result = StringFormat.combineLong(result, 31, surfaceNav);
        result = StringFormat.combineLong(result, 31, surfaceGroups);
        result = StringFormat.combineLong(result, 31, surfaceGrid);
        result = StringFormat.combineLong(result, 31, surfaceDrawer);
        result = StringFormat.combineLong(result, 31, cellDefault);
        result = StringFormat.combineLong(result, 31, cellSelectedRow);
        result = StringFormat.combineLong(result, 31, cellReplayable);
        result = StringFormat.combineLong(result, 31, cellNoInfo);
        result = StringFormat.combineLong(result, 31, cellFocused);
        result = StringFormat.combineLong(result, 31, onCellFocused);
        result = StringFormat.combineLong(result, 31, accent);
        result = StringFormat.combineLong(result, 31, textPrimary);
        result = StringFormat.combineLong(result, 31, textSecondary);
        result = StringFormat.combineLong(result, 31, textTertiary);
        result = StringFormat.combineLong(result, 31, statusOk);
        result = StringFormat.combineLong(result, 31, statusBad);
        result = StringFormat.combineLong(result, 31, logoTile);
        result = StringFormat.combineLong(result, 31, divider);
        result = StringFormat.combineLong(result, 31, scrim);
        // videoScrim is added last with no further multiply by 31, so it shifts the hash by
        // exactly Long.hashCode(videoScrim), which XORs the two 32-bit halves of the long.
        return Long.hashCode(videoScrim) + result;
    }

    @Override
    public final String toString() {
        // Every color is formatted by Interop.toString before building starts, so the calls below
        // only splice ready-made strings.
        String surfaceDeepText = Interop.toString(surfaceDeep);
        String surfaceNavText = Interop.toString(surfaceNav);
        String surfaceGroupsText = Interop.toString(surfaceGroups);
        String surfaceGridText = Interop.toString(surfaceGrid);
        String surfaceDrawerText = Interop.toString(surfaceDrawer);
        String cellDefaultText = Interop.toString(cellDefault);
        String cellSelectedRowText = Interop.toString(cellSelectedRow);
        String cellReplayableText = Interop.toString(cellReplayable);
        String cellNoInfoText = Interop.toString(cellNoInfo);
        String cellFocusedText = Interop.toString(cellFocused);
        String onCellFocusedText = Interop.toString(onCellFocused);
        String accentText = Interop.toString(accent);
        String textPrimaryText = Interop.toString(textPrimary);
        String textSecondaryText = Interop.toString(textSecondary);
        String textTertiaryText = Interop.toString(textTertiary);
        String statusOkText = Interop.toString(statusOk);
        String statusBadText = Interop.toString(statusBad);
        String logoTileText = Interop.toString(logoTile);
        String dividerText = Interop.toString(divider);
        String scrimText = Interop.toString(scrim);
        String videoScrimText = Interop.toString(videoScrim);
        // Each appendFields call takes the previous field's text, the next label, that field's
        // text and then the label for the field after it; a new field needs its label and text
        // slotted into this chain so every name stays beside its value.
        StringBuilder builder = StringFormat.startBuilder("TvPalette(surfaceDeep=", surfaceDeepText, ", surfaceNav=",
                surfaceNavText, ", surfaceGroups=");
        StringFormat.appendFields(builder, surfaceGroupsText, ", surfaceGrid=", surfaceGridText, ", surfaceDrawer=");
        StringFormat.appendFields(builder, surfaceDrawerText, ", cellDefault=", cellDefaultText, ", cellSelectedRow=");
        StringFormat.appendFields(builder, cellSelectedRowText, ", cellReplayable=", cellReplayableText, ", cellNoInfo=");
        StringFormat.appendFields(builder, cellNoInfoText, ", cellFocused=", cellFocusedText, ", onCellFocused=");
        StringFormat.appendFields(builder, onCellFocusedText, ", accent=", accentText, ", textPrimary=");
        StringFormat.appendFields(builder, textPrimaryText, ", textSecondary=", textSecondaryText, ", textTertiary=");
        StringFormat.appendFields(builder, textTertiaryText, ", statusOk=", statusOkText, ", statusBad=");
        StringFormat.appendFields(builder, statusBadText, ", logoTile=", logoTileText, ", divider=");
        StringFormat.appendFields(builder, dividerText, ", scrim=", scrimText, ", videoScrim=");
        // videoScrimText closes the chain, and the literal close parenthesis ends the text.
        return StringFormat.finishBuilder(builder, videoScrimText, ")");
    }
}

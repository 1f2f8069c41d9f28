package app.support3;

import graphics.q;
import graphics.u_2;

import app.database.StringFormat;

/**
 * Fixed set of colour values. The only constructor takes no arguments, so every instance holds the
 * same values and all instances are equal.
 */
public final class TvPalette {
    // Surfaces
    public final long surfaceDeep;
    public final long surfaceNav;
    public final long surfaceGroups;
    public final long surfaceGrid;
    public final long surfaceDrawer;
    // Grid cells
    public final long cellDefault;
    public final long cellSelectedRow;
    public final long cellReplayable;
    public final long cellNoInfo;
    // Focus
    public final long cellFocused;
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
     * Each value passes through q.c once here; the fields hold that result, which u_2.c compares
     * and u_2.i formats.
     */
    public TvPalette() {
        surfaceDeep = q.c(4279505163L);
        surfaceNav = q.c(4280162834L);
        surfaceGroups = q.c(4280951834L);
        surfaceGrid = q.c(4279833865L);
        surfaceDrawer = q.c(4282726950L);
        cellDefault = q.c(4282201123L);
        cellSelectedRow = q.c(4285226046L);
        cellReplayable = q.c(4283121705L);
        cellNoInfo = q.c(4281346073L);
        cellFocused = q.c(4294307551L);
        // Same source value as surfaceDeep.
        onCellFocused = q.c(4279505163L);
        accent = q.c(4293961758L);
        textPrimary = q.c(4294967295L);
        textSecondary = q.c(4292069034L);
        textTertiary = q.c(4288450164L);
        statusOk = q.c(4283221098L);
        statusBad = q.c(4293023564L);
        logoTile = q.c(4285160254L);
        divider = q.c(4282003746L);
        scrim = q.c(3423472390L);
        videoScrim = q.c(2349730566L);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvPalette)) {
            return false;
        }
        TvPalette other = (TvPalette) o;
        // Every field is compared with u_2.c, in declaration order. A new field must be added
        // here, in hashCode and in toString to keep the three consistent.
        if (!u_2.c(surfaceDeep, other.surfaceDeep)) {
            return false;
        }
        if (!u_2.c(surfaceNav, other.surfaceNav)) {
            return false;
        }
        if (!u_2.c(surfaceGroups, other.surfaceGroups)) {
            return false;
        }
        if (!u_2.c(surfaceGrid, other.surfaceGrid)) {
            return false;
        }
        if (!u_2.c(surfaceDrawer, other.surfaceDrawer)) {
            return false;
        }
        if (!u_2.c(cellDefault, other.cellDefault)) {
            return false;
        }
        if (!u_2.c(cellSelectedRow, other.cellSelectedRow)) {
            return false;
        }
        if (!u_2.c(cellReplayable, other.cellReplayable)) {
            return false;
        }
        if (!u_2.c(cellNoInfo, other.cellNoInfo)) {
            return false;
        }
        if (!u_2.c(cellFocused, other.cellFocused)) {
            return false;
        }
        if (!u_2.c(onCellFocused, other.onCellFocused)) {
            return false;
        }
        if (!u_2.c(accent, other.accent)) {
            return false;
        }
        if (!u_2.c(textPrimary, other.textPrimary)) {
            return false;
        }
        if (!u_2.c(textSecondary, other.textSecondary)) {
            return false;
        }
        if (!u_2.c(textTertiary, other.textTertiary)) {
            return false;
        }
        if (!u_2.c(statusOk, other.statusOk)) {
            return false;
        }
        if (!u_2.c(statusBad, other.statusBad)) {
            return false;
        }
        if (!u_2.c(logoTile, other.logoTile)) {
            return false;
        }
        if (!u_2.c(divider, other.divider)) {
            return false;
        }
        if (!u_2.c(scrim, other.scrim)) {
            return false;
        }
        if (!u_2.c(videoScrim, other.videoScrim)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int colorConstant = u_2.h;
        // The hash starts from surfaceDeep and folds in each later field in declaration order with
        // multiplier 31.
        int result = Long.hashCode(surfaceDeep) * 31;
        result = StringFormat.hashStepLong(result, 31, surfaceNav);
        result = StringFormat.hashStepLong(result, 31, surfaceGroups);
        result = StringFormat.hashStepLong(result, 31, surfaceGrid);
        result = StringFormat.hashStepLong(result, 31, surfaceDrawer);
        result = StringFormat.hashStepLong(result, 31, cellDefault);
        result = StringFormat.hashStepLong(result, 31, cellSelectedRow);
        result = StringFormat.hashStepLong(result, 31, cellReplayable);
        result = StringFormat.hashStepLong(result, 31, cellNoInfo);
        result = StringFormat.hashStepLong(result, 31, cellFocused);
        result = StringFormat.hashStepLong(result, 31, onCellFocused);
        result = StringFormat.hashStepLong(result, 31, accent);
        result = StringFormat.hashStepLong(result, 31, textPrimary);
        result = StringFormat.hashStepLong(result, 31, textSecondary);
        result = StringFormat.hashStepLong(result, 31, textTertiary);
        result = StringFormat.hashStepLong(result, 31, statusOk);
        result = StringFormat.hashStepLong(result, 31, statusBad);
        result = StringFormat.hashStepLong(result, 31, logoTile);
        result = StringFormat.hashStepLong(result, 31, divider);
        result = StringFormat.hashStepLong(result, 31, scrim);
        // videoScrim is the last field, added as the final term after scrim's step.
        return Long.hashCode(videoScrim) + result;
    }

    @Override
    public final String toString() {
        // All texts are built first, then joined below in declaration order.
        String surfaceDeepText = u_2.i(surfaceDeep);
        String surfaceNavText = u_2.i(surfaceNav);
        String surfaceGroupsText = u_2.i(surfaceGroups);
        String surfaceGridText = u_2.i(surfaceGrid);
        String surfaceDrawerText = u_2.i(surfaceDrawer);
        String cellDefaultText = u_2.i(cellDefault);
        String cellSelectedRowText = u_2.i(cellSelectedRow);
        String cellReplayableText = u_2.i(cellReplayable);
        String cellNoInfoText = u_2.i(cellNoInfo);
        String cellFocusedText = u_2.i(cellFocused);
        String onCellFocusedText = u_2.i(onCellFocused);
        String accentText = u_2.i(accent);
        String textPrimaryText = u_2.i(textPrimary);
        String textSecondaryText = u_2.i(textSecondary);
        String textTertiaryText = u_2.i(textTertiary);
        String statusOkText = u_2.i(statusOk);
        String statusBadText = u_2.i(statusBad);
        String logoTileText = u_2.i(logoTile);
        String dividerText = u_2.i(divider);
        String scrimText = u_2.i(scrim);
        String videoScrimText = u_2.i(videoScrim);
        // Each appendAll call finishes one field's value and opens the next label. A new field is
        // therefore inserted by splitting a call, not by appending at the end.
        StringBuilder builder = StringFormat.startBuilder("TvPalette(surfaceDeep=", surfaceDeepText, ", surfaceNav=",
                surfaceNavText, ", surfaceGroups=");
        StringFormat.appendAll(builder, surfaceGroupsText, ", surfaceGrid=", surfaceGridText, ", surfaceDrawer=");
        StringFormat.appendAll(builder, surfaceDrawerText, ", cellDefault=", cellDefaultText, ", cellSelectedRow=");
        StringFormat.appendAll(builder, cellSelectedRowText, ", cellReplayable=", cellReplayableText, ", cellNoInfo=");
        StringFormat.appendAll(builder, cellNoInfoText, ", cellFocused=", cellFocusedText, ", onCellFocused=");
        StringFormat.appendAll(builder, onCellFocusedText, ", accent=", accentText, ", textPrimary=");
        StringFormat.appendAll(builder, textPrimaryText, ", textSecondary=", textSecondaryText, ", textTertiary=");
        StringFormat.appendAll(builder, textTertiaryText, ", statusOk=", statusOkText, ", statusBad=");
        StringFormat.appendAll(builder, statusBadText, ", logoTile=", logoTileText, ", divider=");
        StringFormat.appendAll(builder, dividerText, ", scrim=", scrimText, ", videoScrim=");
        return StringFormat.finish(builder, videoScrimText, ")");
    }
}

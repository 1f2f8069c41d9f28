/*
 * Draws the detail pane for one settings section inside a column: the section title, a row for
 * each ChannelFilter in rows, then an extra block picked by the section's ordinal. For every row
 * it derives a value string and a description from the row's ordinal, reading settingsData,
 * parental, setCount and backupFile. It hands both to SettingsScreenKt.SettingsChoiceItem and
 * marks the row that equals focusedRow. Both texts are chosen by ordinal, so the order of the
 * ChannelFilter and SettingsSection constants must stay in step with the switches here. A row
 * ordinal above 23 throws NoWhenBranchMatchedException.
 */
package app.guide;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Interop;
import app.database.StringFormat;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import backup.BackupStatus;
import backup.BackupSummary;
import app.catalogue.AppSettingsState;
import app.catalogue.AspectRatio;
import app.catalogue.BufferSize;
import app.catalogue.GuideData;
import app.catalogue.BackupOff;
import app.catalogue.OtherPlaylist;
import app.catalogue.ParentalState;
import app.catalogue.PlaylistKind;
import app.catalogue.PlaylistTarget;
import app.catalogue.SamePlaylist;
import app.catalogue.ScheduleSettings;
import app.catalogue.FenleBex;
import app.catalogue.SubtitleSize;
import app.sources.StreamResolver;
import app.support3.TvPalette;

import java.util.ArrayList;
import java.util.List;

public final class SettingsPanelContent implements Function3 {
    /**
     * Section whose detail is shown. Its title heads the pane, and its ordinal picks the trailing
     * block.
     */
    public final SettingsSection selectedRow;
    public final TvPalette theme;
    /**
     * ChannelFilter rows drawn in list order. An empty list draws no rows and leaves out the gap
     * that follows them.
     */
    public final ArrayList rows;
    public final GuideData playlist;
    /**
     * Passed only to SettingsGroupItem, for section ordinal 0.
     */
    public final int count;
    public final AppSettingsState settingsData;
    /**
     * Time reference passed to SettingsPlaylistSection, SettingsSubHeader and SettingsHeader.
     */
    public final long nowMillis;
    /**
     * Null, a status with a problem, or a status with or without a summary; each case gives row
     * ordinal 23 different text.
     */
    public final BackupStatus backupFile;
    public final ParentalState parental;
    /**
     * Number shown for row ordinal 6: 1 gives "1 set", 4 gives "4 set".
     */
    public final int setCount;
    /**
     * Compared by reference with each entry of rows to mark the focused row.
     */
    public final ChannelFilter focusedRow;

    public SettingsPanelContent(SettingsSection selectedRow, TvPalette theme, ArrayList rows, GuideData playlist, int count, AppSettingsState settingsData, long nowMillis, BackupStatus backupFile, ParentalState parental, int setCount, ChannelFilter focusedRow) {
        this.selectedRow = selectedRow;
        this.theme = theme;
        this.rows = rows;
        this.playlist = playlist;
        this.count = count;
        this.settingsData = settingsData;
        this.nowMillis = nowMillis;
        this.backupFile = backupFile;
        this.parental = parental;
        this.setCount = setCount;
        this.focusedRow = focusedRow;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier base = Modifier.Companion;
        ColumnScope columnScope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        // Local copies of the fields, plus the two singleton playlist targets used in the
        // comparisons for row ordinal 15.
        long nowMillis = this.nowMillis; SamePlaylist samePlaylist = SamePlaylist.INSTANCE; BackupOff noPlaylist = BackupOff.INSTANCE; BackupStatus backupStatus = this.backupFile; ArrayList rowList = rows; SettingsSection section = selectedRow; GuideData guideData = this.playlist; AppSettingsState settings = this.settingsData;
        Intrinsics.checkNotNullParameter(columnScope, "$this$SettingsPanel");
        // When bit 16 is set, bit 1 is clear and composer.getSkipping() holds, only composer.skipToGroupEnd() runs and
        // nothing below is drawn.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = section.title; TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(); FontWeight overflow = FontWeight.Companion.getSemiBold(); Interop.Text(title, null, theme.textPrimary, overflow, 0, 2, true, 1, 1, textStyle, composer, 0);
            // The replace group around the row loop stays open until every row is emitted and is
            // closed right after the loop.
            SpacerKt.Spacer(Interop.height(base, 12), composer, 0); composer.startReplaceGroup(-26076781); ParentalState parentalState = this.parental; int setCount = this.setCount; ChannelFilter focused = focusedRow; int size = rowList.size(); int index = 0;
            while (index < size) {
                // value starts as "None". Rows with nothing set keep it, such as ordinal 15 when
                // the link is BackupOff, or ordinal 19 with no locked categories.
                Object item = rowList.get(index); index++; ChannelFilter row = (ChannelFilter) item; Intrinsics.checkNotNullParameter(settings, "<this>"); BufferSize buffer = settings.buffer; AspectRatio aspect = settings.aspect; SubtitleSize subtitle = settings.subtitleSize; FenleBex fenleBex = settings.fenleBex; PlaylistKind playlistKind = settings.playlistKind; ScheduleSettings schedule = settings.nightlyRefresh; Intrinsics.checkNotNullParameter(row, "row"); Intrinsics.checkNotNullParameter(parentalState, "parental"); boolean locked = parentalState.pinSet; int ordinal = row.ordinal(); String value = "None";
                switch (ordinal) {
                    // These rows show no value, so they get an empty string rather than "None".
                    case 0: case 10: case 11: case 13: case 14: value = ""; break;
                    case 1: value = buffer.label; break; case 2: value = aspect.label; break;
                    case 3: value = settings.frameRate.label; break;
                    case 4: value = settings.streamFormat.label; break;
                    // Only 1 is special-cased; 0 gives "0 set".
                    case 5: value = subtitle.label; break; case 6: value = setCount == 1 ? "1 set" : setCount + " set"; break;
                    case 7: value = settings.uiScale.label; break; case 8: value = settings.remoteHints.label; break;
                    // The value is the display host for the current playlist kind.
                    case 9: value = fenleBex.label; break; case 12: { List sources = StreamResolver.defaultSources; value = StreamResolver.getDisplayHost(playlistKind); break; }
                    // BackupOff keeps "None", SamePlaylist shows a fixed text, and OtherPlaylist
                    // shows the host of its own kind. Any other PlaylistTarget throws.
                    case 15: { PlaylistTarget target = settings.effectiveBackupLink(); if (target.equals(noPlaylist)) break; if (target.equals(samePlaylist)) { value = "Same playlist only"; break; } if (!(target instanceof OtherPlaylist)) throw new NoWhenBranchMatchedException(); List sources = StreamResolver.defaultSources; value = StreamResolver.getDisplayHost(((OtherPlaylist) target).kind); break; }
                    case 16: value = schedule.label; break; case 17: value = locked ? "Set" : "Not set"; break;
                    // Example for ordinal 19: 0 locked ids keeps "None", 1 gives "1 category", 5
                    // gives "5 categories".
                    case 18: value = parentalState.adultLockEnabled ? "On" : "Off"; break; case 19: { int size1 = parentalState.lockedCategoryIds.size(); if (size1 != 0) { value = size1 != 1 ? size1 + " categories" : "1 category"; } break; }
                    // For a readable backup with a summary, the formatted creation time is cut at
                    // the first comma found from index 6 onward. A comma at index 11 keeps the
                    // first 11 characters; no comma keeps the whole string. A status with no
                    // problem and no summary keeps "None".
                    case 20: case 21: case 22: value = ""; break; case 23: if (backupStatus == null) value = ""; else if (backupStatus.problem != null) value = "Damaged"; else { BackupSummary summary = backupStatus.summary; if (summary != null) { value = DateFormatter.instance.formatDateTime(summary.createdAtUtc); int cut = StringsKt.indexOf(value, ",", 6, false); if (cut == -1) break; value = value.substring(0, cut); Intrinsics.checkNotNullExpressionValue(value, "substring(...)"); } } break;
                    default: throw new NoWhenBranchMatchedException();
                }
                // description stays null for rows 7 and 8, and for ordinal 15 when the link is
                // BackupOff; SettingsChoiceItem then receives null.
                int ordinal1 = row.ordinal(); String description = null;
                switch (ordinal1) {
                    case 0: description = "Bring back every hidden channel and group"; break;
                    case 1: description = buffer.description; break; case 2: description = aspect.description; break;
                    case 3: description = "Match the picture's refresh rate"; break;
                    case 4: description = "Changing this reloads the channels"; break;
                    case 5: description = subtitle.description; break;
                    case 6: description = "Cancel every reminder set from the guide"; break;
                    case 7: break;
                    case 8: break;
                    case 9: description = fenleBex.description; break;
                    case 10: description = "Update channels, guide, movies and shows"; break;
                    case 11: description = "Manage playlists from your phone or computer"; break;
                    case 12: { List sources = StreamResolver.defaultSources; Intrinsics.checkNotNullParameter(playlistKind, "kind"); description = playlistKind.description; break; }
                    case 13: description = "Enter an Xtream portal or an M3U link"; break;
                    case 14: description = "Change or remove the playlist in use"; break;
                    // Follows the value switch: the description depends on the effectiveBackupLink
                    // result, which is fetched again here.
                    case 15: { PlaylistTarget target = settings.effectiveBackupLink(); if (target.equals(noPlaylist)) break; else if (target.equals(samePlaylist)) description = "Try this channel's other copy on this playlist"; else if (target instanceof OtherPlaylist) description = "Try another link when playback fails"; else throw new NoWhenBranchMatchedException(); break; }
                    case 16: description = schedule.describe(); break;
                    case 17: description = locked ? "Remove PIN protection" : "Set a PIN to enable locks"; break;
                    case 18: description = "Everything the provider flags, and every adult category"; break;
                    case 19: description = "Choose which categories need the PIN"; break;
                    case 20: description = "Enter the PIN to see locked categories again"; break;
                    case 21: description = "Put the locks back without restarting"; break;
                    case 22: description = "Write favourites, settings and playlists to a file"; break;
                    // Checked in order: no status, then a problem, then a missing summary. A
                    // damaged file therefore never shows the no-file text.
                    case 23: description = backupStatus == null ? "Reading the backup file…" : backupStatus.problem != null ? "The backup file here cannot be read" : backupStatus.summary == null ? "There is no backup file on this television yet" : "Replaces what is on the television now"; break;
                    default: throw new NoWhenBranchMatchedException();
                }
                // row == focused compares references, which for enum constants is the same as
                // equality.
                SettingsScreenKt.SettingsChoiceItem(row, value, description, row == focused, composer, 0);
            } composer.endReplaceGroup(); composer.startReplaceGroup(-26067760); if (!rowList.isEmpty()) SpacerKt.Spacer(Interop.height(base, 10), composer, 0); composer.endReplaceGroup();
            // Extra block by section ordinal: 0 group item with count, 1 playlist section, 2
            // second-guide switch, 5 preview, 7 backup card, 8 about card. Any other ordinal
            // adds nothing.
            int ordinal = section.ordinal();
            // Each branch opens its own replace group with a distinct key, so changing section
            // swaps the trailing block rather than reusing the previous block's slots. The
            // fallback branch opens an empty group to keep that structure.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 5) {
                            if (ordinal != 7) {
                                if (ordinal != 8) { composer.startReplaceGroup(-26049633); composer.endReplaceGroup(); }
                                else { composer.startReplaceGroup(-26051084); SettingsScreenKt.SettingsHeader(guideData, nowMillis, composer, 0); composer.endReplaceGroup(); }
                            } else { composer.startReplaceGroup(-26053193); SettingsScreenKt.SettingsSubHeader(backupStatus, nowMillis, composer, 0); composer.endReplaceGroup(); }
                        } else { composer.startReplaceGroup(-26054903); SettingsScreenKt.SettingsPreview(0, composer); composer.endReplaceGroup(); }
                    } else { composer.startReplaceGroup(-26057536); SettingsScreenKt.SettingsSwitchRow(guideData, settings.fenleBex, composer, 0); composer.endReplaceGroup(); }
                } else { composer.startReplaceGroup(-26061050); SettingsScreenKt.SettingsPlaylistSection(guideData, settings.nightlyRefresh, settings.effectiveBackupLink(), this.nowMillis, composer, 0); composer.endReplaceGroup(); }
            } else { composer.startReplaceGroup(-26063973); SettingsScreenKt.SettingsGroupItem(guideData, count, composer, 0); composer.endReplaceGroup(); }
        } return Unit.INSTANCE;
    }
}

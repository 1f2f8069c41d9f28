/*
 * Fills the body of a playlist's detail card with label and value rows: source, host, account,
 * channel and group counts, last update, nightly refresh and backup status. These are followed by
 * warning lines for a failed nightly run, an unavailable backup playlist or a load error. All
 * inputs are fixed at construction except nightlyRunState. That state is read during composition,
 * so a change to the run record recomposes the card. Rows that may be absent sit in keyed replace
 * groups, which keeps the slots of the rows after them aligned.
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
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.backup.BackupLinks;
import app.catalogue.BackupOff;
import app.catalogue.FetchState;
import app.catalogue.GuideData;
import app.catalogue.PlaylistTarget;
import app.catalogue.ScheduleSettings;
import app.nightly.NightlyRefreshRun;
import app.sources.StreamResolver;
import app.support3.TvPalette;
import java.util.List;

public final class PlaylistDetailCard implements Function3 {

    /**
     * Supplies the labels, counts, load phase, timestamp, backup links and error shown on the
     * card.
     */
    public final GuideData playlist;
    /**
     * The reference time for every relative "ago" text.
     */
    public final long nowMillis;
    /**
     * A null hour means nightly refresh is off; label is used only when hour is set.
     */
    public final ScheduleSettings nightly;
    /**
     * Compared with BackupOff.INSTANCE; any other value counts as backup turned on.
     */
    public final PlaylistTarget backupState;
    public final TvPalette colors;
    /**
     * Holds a NightlyRefreshRun with its last error and last success time.
     */
    public final State nightlyRunState;

    @Override
    public final Object invoke(Object $this$DetailCard, Object $composer, Object it) {
        final Modifier modifier = Modifier.Companion;
        ColumnScope $this$DetailCard2 = (ColumnScope) $this$DetailCard;
        Composer composer = (Composer) $composer;
        int changed = ((Number) it).intValue();
        final PlaylistTarget playlistTarget = this.backupState;
        final long now = this.nowMillis;
        final TvPalette tvPalette = this.colors;
        final State runState = this.nightlyRunState;
        final ScheduleSettings scheduleSettings = this.nightly;
        final GuideData guideData = this.playlist;
        Intrinsics.checkNotNullParameter($this$DetailCard2, "$this$DetailCard");
        // Skipped only when bit 0x10 is set, bit 0x01 is clear and the composer allows skipping.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1566188075);
            List kinds = StreamResolver.defaultSources;
            // The Source row appears only when at most one source kind is available, and a blank
            // label is shown as a dash.
            if (StreamResolver.listAvailableKinds().size() <= 1) {
                String sourceLabel = guideData.sourceLabel;
                SettingsScreenKt.SettingsInfoRow("Source", StringsKt.isBlank(sourceLabel) ? "—" : sourceLabel, composer, 6);
                SpacerKt.Spacer(Interop.height(modifier, 4), composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1566182991);
            // The Host row appears only when the first portal reports itself complete.
            if (StreamResolver.getFirstPortal().isComplete()) {
                SettingsScreenKt.SettingsInfoRow("Host", StreamResolver.getFirstPortal().host, composer, 6);
                SpacerKt.Spacer(Interop.height(modifier, 4), composer, 0);
            }
            composer.endReplaceGroup();
            String accountNote = guideData.accountNote;
            composer.startReplaceGroup(-1566162818);
            if (accountNote != null) {
                SettingsScreenKt.SettingsInfoRow("Account", accountNote, composer, 6);
                SpacerKt.Spacer(Interop.height(modifier, 4), composer, 0);
            }
            composer.endReplaceGroup();
            // The channel count is the size of the list stored under "__all__", and a missing
            // entry counts as 0. The Backup row below reuses this count as its total.
            List allChannels = (List) guideData.channelsByGroup.get("__all__");
            int channelCount;
            if (allChannels != null) {
                channelCount = allChannels.size();
            } else {
                channelCount = 0;
            }
            SettingsScreenKt.SettingsInfoRow("Channels", String.valueOf(channelCount), composer, 6);
            float spacing = 4;
            SpacerKt.Spacer(Interop.height(modifier, spacing), composer, 0);
            SettingsScreenKt.SettingsInfoRow("Groups", String.valueOf(guideData.groups.size()), composer, 6);
            SpacerKt.Spacer(Interop.height(modifier, spacing), composer, 0);
            String updated;
            // The Loading phase takes priority over any stored timestamp, and a timestamp of 0
            // means the playlist has never loaded.
            if (guideData.phase == FetchState.Loading) {
                updated = "loading…";
            } else {
                long loadedAtUtc = guideData.loadedAtUtc;
                if (loadedAtUtc == 0L) {
                    updated = "never";
                } else {
                    DateFormatter formatter = DateFormatter.instance;
                    updated = DateFormatter.relativeTimeAgo(loadedAtUtc, now);
                }
            }
            SettingsScreenKt.SettingsInfoRow("Updated", updated, composer, 6);
            SpacerKt.Spacer(Interop.height(modifier, spacing), composer, 0);
            Integer hour = scheduleSettings.hour;
            String label = scheduleSettings.label;
            String backupText = "Off";
            String nightlyText;
            // Nightly text follows a fixed order. It reads "Off" when hour is null. Otherwise a
            // recorded error takes priority over a success time, then a positive success time,
            // then "not run yet". Example: with both an error and a success time recorded, the row
            // shows the label followed by " — last run failed".
            if (hour == null) {
                nightlyText = "Off";
            } else if (((NightlyRefreshRun) runState.getValue()).lastError != null) {
                nightlyText = label.concat(" — last run failed");
            } else if (((NightlyRefreshRun) runState.getValue()).lastSuccessUtc > 0L) {
                DateFormatter formatter = DateFormatter.instance;
                // The success time is shown relative to nowMillis, the same reference used by the
                // Updated row.
                nightlyText = StringFormat.concat(label, " — ran ", DateFormatter.relativeTimeAgo(((NightlyRefreshRun) runState.getValue()).lastSuccessUtc, now));
            } else {
                nightlyText = label.concat(" — not run yet");
            }
            SettingsScreenKt.SettingsInfoRow("Nightly", nightlyText, composer, 6);
            SpacerKt.Spacer(Interop.height(modifier, spacing), composer, 0);
            BackupLinks backupLinks = guideData.backupLinks;
            BackupOff off = BackupOff.INSTANCE;
            // Backup stays "Off" when the target is BackupOff. Otherwise it shows "not built yet"
            // when there are no links, a fixed message when zero channels are linked, or the
            // linked count formatted against the total channel count.
            if (!playlistTarget.equals(off)) {
                if (backupLinks == null) {
                    backupText = "not built yet";
                } else {
                    int linkedChannels = backupLinks.linkedChannels;
                    backupText = linkedChannels == 0 ? "no channel has another link" : SettingsScreenKt.formatChannelCount(linkedChannels, channelCount);
                }
            }
            SettingsScreenKt.SettingsInfoRow("Backup", backupText, composer, 6);
            composer.startReplaceGroup(-1566093965);
            // Shown only while nightly refresh is on and the last run recorded an error, which
            // matches the Nightly row's failure text.
            if (scheduleSettings.hour != null && ((NightlyRefreshRun) runState.getValue()).lastError != null) {
                SpacerKt.Spacer(Interop.height(modifier, 8), composer, 0);
                TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                Interop.Text("Nightly refresh failed. Refresh the playlist to try again.", null, tvPalette.statusBad, null, 0, 1, true, Integer.MAX_VALUE, 1, textStyle, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1566083791);
            // Shown only when backup is on, links exist and they are flagged unavailable.
            if (!playlistTarget.equals(off) && backupLinks != null && backupLinks.unavailable) {
                SpacerKt.Spacer(Interop.height(modifier, 6), composer, 0);
                TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                Interop.Text("Backup playlist unavailable. Using this playlist's alternatives.", null, tvPalette.statusBad, null, 0, 1, true, Integer.MAX_VALUE, 1, textStyle, composer, 0);
            }
            composer.endReplaceGroup();
            // A load error, if any, is the last line and uses the bad-status color.
            String error = guideData.error;
            if (error != null) {
                SpacerKt.Spacer(Interop.height(modifier, 8), composer, 0);
                TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                Interop.Text(error, null, tvPalette.statusBad, null, 0, 2, true, 2, 1, textStyle, composer, 0);
            }
        }
        return Unit.INSTANCE;
    }

    public PlaylistDetailCard(GuideData playlist, long nowMillis2, ScheduleSettings nightly2, PlaylistTarget backupState2, TvPalette colors2, State nightlyRunState2) {
        super();
        this.playlist = playlist;
        this.nowMillis = nowMillis2;
        this.nightly = nightly2;
        this.backupState = backupState2;
        this.colors = colors2;
        this.nightlyRunState = nightlyRunState2;
    }
}

package app.guide;

import app.backup.BackupLinkSummary;
import app.catalogue.BackupOff;
import app.catalogue.FetchState;
import app.catalogue.GuideData;
import app.catalogue.PlaylistTarget;
import app.catalogue.ScheduleSettings;
import app.database.StringFormat;
import app.nightly.NightlyRefreshRun;
import app.sources.StreamResolver;
import app.support.CommonUtils;
import app.support3.TvPalette;
import java.util.List;

/**
 * Body of one playlist's detail card. It shows source, host, account, channel and group counts,
 * last update, nightly schedule, backup status, and optional warning lines.
 */
public final class PlaylistDetailCard implements v8.f {

    public final GuideData playlist;
    public final long nowMillis;
    public final ScheduleSettings nightly;
    public final PlaylistTarget backupState;
    public final TvPalette colors;
    public final h0.o2_2 nightlyRunState;

    @Override
    public final Object h(Object $this$DetailCard, Object $composer, Object it) {
        final t0.i_2 modifier = t0.i_2.b;
        t.v_2 $this$DetailCard2 = (t.v_2) $this$DetailCard;
        h0.p_2 composer = (h0.p_2) $composer;
        int changed = ((Number) it).intValue();
        final PlaylistTarget playlistTarget = this.backupState;
        final long now = this.nowMillis;
        final TvPalette tvPalette = this.colors;
        final h0.o2_2 runState = this.nightlyRunState;
        final ScheduleSettings scheduleSettings = this.nightly;
        final GuideData guideData = this.playlist;
        w8.i_2.e($this$DetailCard2, "$this$DetailCard");
        if ((changed & 0x11) == 16 && composer.B()) {
            composer.R();
        } else {
            // Each optional row is wrapped in W with a key of its own and closed with p(false).
            // Keep these pairs balanced and the keys distinct when adding rows.
            composer.W(-1566188075);
            List kinds = StreamResolver.kinds;
            // The source row appears only when listAvailableKinds has at most one entry, and that
            // includes none.
            if (StreamResolver.listAvailableKinds().size() <= 1) {
                String sourceLabel = guideData.sourceLabel;
                SettingsScreenKt.SettingsInfoRow("Source", e9.j_2.n0(sourceLabel) ? "—" : sourceLabel, composer, 6);
                CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier, 4));
            }
            composer.p(false);
            composer.W(-1566182991);
            if (StreamResolver.getFirstPortal().isConfigured()) {
                SettingsScreenKt.SettingsInfoRow("Host", StreamResolver.getFirstPortal().host, composer, 6);
                CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier, 4));
            }
            composer.p(false);
            String accountNote = guideData.accountNote;
            composer.W(-1566162818);
            // A null accountNote hides the account row and the spacer after it.
            if (accountNote != null) {
                SettingsScreenKt.SettingsInfoRow("Account", accountNote, composer, 6);
                CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier, 4));
            }
            composer.p(false);
            // The "__all__" entry holds the full channel list, and a missing entry counts as 0
            // channels. channelCount is reused below for the backup summary.
            List allChannels = (List) guideData.channelsByGroup.get("__all__");
            int channelCount;
            if (allChannels != null) {
                channelCount = allChannels.size();
            } else {
                channelCount = 0;
            }
            SettingsScreenKt.SettingsInfoRow("Channels", String.valueOf(channelCount), composer, 6);
            float spacing = 4;
            CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier, spacing));
            SettingsScreenKt.SettingsInfoRow("Groups", String.valueOf(guideData.groups.size()), composer, 6);
            CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier, spacing));
            String updated;
            // Loading takes priority over any timestamp. A loadedAtUtc of 0 means the playlist has
            // never loaded.
            if (guideData.phase == FetchState.Loading) {
                updated = "loading…";
            } else {
                long loadedAtUtc = guideData.loadedAtUtc;
                if (loadedAtUtc == 0L) {
                    updated = "never";
                } else {
                    DateFormatter formatter = DateFormatter.INSTANCE;
                    updated = DateFormatter.formatRelative(loadedAtUtc, now);
                }
            }
            SettingsScreenKt.SettingsInfoRow("Updated", updated, composer, 6);
            CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier, spacing));
            Integer hour = scheduleSettings.hour;
            String label = scheduleSettings.label;
            // The backup text stays "Off" when playlistTarget equals BackupOff.
            String backupText = "Off";
            String nightlyText;
            // Checks run in this order. With no hour the text is "Off", whatever the run state.
            // Next comes lastError, then a positive lastSuccessUtc. Otherwise a label L gives "L —
            // not run yet".
            if (hour == null) {
                nightlyText = "Off";
            } else if (((NightlyRefreshRun) runState.getValue()).lastError != null) {
                nightlyText = label.concat(" — last run failed");
            } else if (((NightlyRefreshRun) runState.getValue()).lastSuccessUtc > 0L) {
                DateFormatter formatter = DateFormatter.INSTANCE;
                nightlyText = StringFormat.concat(label, " — ran ", DateFormatter.formatRelative(((NightlyRefreshRun) runState.getValue()).lastSuccessUtc, now));
            } else {
                nightlyText = label.concat(" — not run yet");
            }
            SettingsScreenKt.SettingsInfoRow("Nightly", nightlyText, composer, 6);
            CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier, spacing));
            BackupLinkSummary backupLinks = guideData.backupLinks;
            BackupOff off = BackupOff.INSTANCE;
            if (!playlistTarget.equals(off)) {
                if (backupLinks == null) {
                    backupText = "not built yet";
                } else {
                    int linkedChannels = backupLinks.linkedChannels;
                    // Zero linked channels get a fixed message. Otherwise formatChannelCount
                    // receives the linked count and the total channelCount.
                    backupText = linkedChannels == 0 ? "no channel has another link" : SettingsScreenKt.formatChannelCount(linkedChannels, channelCount);
                }
            }
            SettingsScreenKt.SettingsInfoRow("Backup", backupText, composer, 6);
            composer.W(-1566093965);
            // Uses the same condition as the "last run failed" text above, so the note appears
            // only while a schedule is set.
            if (scheduleSettings.hour != null && ((NightlyRefreshRun) runState.getValue()).lastError != null) {
                CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier, 8));
                c2.g0_2 textStyle = ((e0.t_2) composer.k(e0.u_2.a)).n;
                e0.s_2.b("Nightly refresh failed. Refresh the playlist to try again.", null, tvPalette.statusBad, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, textStyle, composer, 6, 0, 65530);
            }
            composer.p(false);
            composer.W(-1566083791);
            // Shown only when backup is on and the links have been built. A null backupLinks shows
            // nothing here.
            if (!playlistTarget.equals(off) && backupLinks != null && backupLinks.unavailable) {
                CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier, 6));
                c2.g0_2 textStyle = ((e0.t_2) composer.k(e0.u_2.a)).n;
                e0.s_2.b("Backup playlist unavailable. Using this playlist's alternatives.", null, tvPalette.statusBad, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 65530);
            }
            composer.p(false);
            String error = guideData.error;
            if (error != null) {
                CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(modifier, 8));
                c2.g0_2 textStyle = ((e0.t_2) composer.k(e0.u_2.a)).n;
                e0.s_2.b(error, null, tvPalette.statusBad, 0L, null, 0L, null, 0L, 2, false, 2, 0, textStyle, composer, 0, 3120, 55290);
            }
        }
        return g8.a0_2.a;
    }

    public PlaylistDetailCard(GuideData playlist, long nowMillis2, ScheduleSettings nightly2, PlaylistTarget backupState2, TvPalette colors2, h0.y0_2 nightlyRunState2) {
        super();
        this.playlist = playlist;
        this.nowMillis = nowMillis2;
        this.nightly = nightly2;
        this.backupState = backupState2;
        this.colors = colors2;
        this.nightlyRunState = nightlyRunState2;
    }
}

package app.guide;

import android.os.Build;
import app.catalogue.GuideData;
import app.database.StringFormat;
import app.support.CommonUtils;
import app.support3.TvPalette;
import app.text.TextFormat;
import backup.BackupStatus;
import backup.BackupSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Renders one of two cards, chosen by kind. 0 shows app, device and guide details from GuideData.
 * Any other value shows backup status from BackupStatus.
 */
public final class BackupDetailsCard implements Function3 {
    public final int kind;
    public final Object source;
    public final TvPalette palette;
    public final long now;

    /**
     * The argument order picks the card: status first gives kind 1, palette first gives kind 0.
     */
    public BackupDetailsCard(BackupStatus state, TvPalette palette, long now) {
        this.kind = 1;
        this.source = state;
        this.palette = palette;
        this.now = now;
    }

    public BackupDetailsCard(TvPalette palette, GuideData data, long now) {
        this.kind = 0;
        this.palette = palette;
        this.source = data;
        this.now = now;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        long now = this.now;
        TvPalette palette = this.palette;
        // source is cast according to kind, so a source that does not match the kind throws
        // ClassCastException.
        Object source = this.source;
        t0.i_2 companion = t0.i_2.b;
        switch (kind) {
            case 0: {
                h0.p_2 composer = (h0.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                // The card is built unless bit 0x10 is set, bit 0x01 is clear and composer.B()
                // returns true.
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.R();
                } else {
                    c2.g0_2 titleStyle = ((e0.t_2) composer.k(e0.u_2.a)).i;
                    f2.s_2 weight = f2.s_2.o;
                    e0.s_2.b("2maX TV", null, palette.textPrimary, 0L, weight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65498);
                    CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, 8));
                    // The version, build and commit values are literals, not read at runtime.
                    SettingsScreenKt.SettingsInfoRow("Version", "0.21.0 (38)", composer, 6);
                    float padding = 4;
                    CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, padding));
                    SettingsScreenKt.SettingsInfoRow("Build", "release", composer, 54);
                    CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, padding));
                    SettingsScreenKt.SettingsInfoRow("Commit", "unknown", composer, 54);
                    CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, padding));
                    String device = Build.MODEL;
                    String manufacturer = Build.MANUFACTURER;
                    // When e9.r.Y(...) returns false, the manufacturer is prefixed. For example,
                    // "Maker" and "M1" give "Maker M1".
                    if (!e9.r.Y(device, manufacturer, true)) {
                        device = StringFormat.concat(manufacturer, " ", device);
                    }
                    SettingsScreenKt.SettingsInfoRow("Device", device, composer, 6);
                    CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, padding));
                    // For example, release "14" and SDK 34 give "14 (API 34)".
                    SettingsScreenKt.SettingsInfoRow("Android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")", composer, 6);
                    CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, padding));
                    long loadedUtc = ((GuideData) source).loadedAtUtc;
                    String loadedAgoText;
                    // A zero timestamp marks a guide that was never loaded, so no relative time is
                    // computed for it.
                    if (loadedUtc == 0L) {
                        loadedAgoText = "never loaded";
                    } else {
                        loadedAgoText = TextFormat.format("loaded ", DateFormatter.relativeTimeAgo(loadedUtc, now));
                    }
                    SettingsScreenKt.SettingsInfoRow("Guide", loadedAgoText, composer, 6);
                }
                return unit;
            }
            default: {
                h0.p_2 composer = (h0.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                BackupStatus state = (BackupStatus) source;
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.R();
                } else {
                    BackupSummary summary;
                    if (state != null) {
                        summary = state.summary;
                    } else {
                        summary = null;
                    }
                    // Checked in order: missing state, then a problem, then a missing summary. A
                    // problem is shown even when a summary exists.
                    if (state == null) {
                        // Each branch opens with its own W key and ends with p(false). Keep the
                        // keys distinct and the pair intact when adding branches.
                        composer.W(-929348223);
                        c2.g0_2 caption = ((e0.t_2) composer.k(e0.u_2.a)).n;
                        e0.s_2.b("Reading\u2026", null, palette.textTertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, caption, composer, 6, 0,
                                65530);
                        composer.p(false);
                    } else if (state.problem != null) {
                        composer.W(-929156147);
                        SettingsScreenKt.SettingsInfoRow("File", "Cannot be read", composer, 54);
                        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, 6));
                        String problem = state.problem;
                        c2.g0_2 caption = ((e0.t_2) composer.k(e0.u_2.a)).n;
                        e0.s_2.b(problem, null, palette.statusBad, 0L, null, 0L, null, 0L, 0, false, 0, 0, caption, composer, 0, 0, 65530);
                        composer.p(false);
                    } else if (summary == null) {
                        composer.W(-928833189);
                        c2.g0_2 caption = ((e0.t_2) composer.k(e0.u_2.a)).n;
                        e0.s_2.b("No backup yet.", null, palette.textTertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, caption, composer, 6, 0,
                                65530);
                        composer.p(false);
                    } else {
                        long takenMillis = summary.createdAtUtc;
                        composer.W(-928612593);
                        // Taken and Age both come from createdAtUtc: one as an absolute date and
                        // time, one relative to now.
                        SettingsScreenKt.SettingsInfoRow("Taken", DateFormatter.instance.formatDateTime(takenMillis), composer, 6);
                        float padding = 4;
                        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, padding));
                        SettingsScreenKt.SettingsInfoRow("Age", DateFormatter.relativeTimeAgo(takenMillis, now), composer, 6);
                        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, padding));
                        SettingsScreenKt.SettingsInfoRow("By", summary.appVersion, composer, 6);
                        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, padding));
                        // Counts are shown as plain decimal strings via String.valueOf.
                        SettingsScreenKt.SettingsInfoRow("Favourites", String.valueOf(summary.favourites), composer, 6);
                        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, padding));
                        SettingsScreenKt.SettingsInfoRow("Hidden", String.valueOf(summary.hidden), composer, 6);
                        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, padding));
                        SettingsScreenKt.SettingsInfoRow("My list", String.valueOf(summary.myList), composer, 6);
                        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, padding));
                        SettingsScreenKt.SettingsInfoRow("Resume", String.valueOf(summary.progress), composer, 6);
                        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, padding));
                        SettingsScreenKt.SettingsInfoRow("Playlists", String.valueOf(summary.playlists), composer, 6);
                        // The warning is added only for a summary from another portal. The rows
                        // above are shown either way.
                        if (!summary.fromThisPortal) {
                            CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, 8));
                            c2.g0_2 caption = ((e0.t_2) composer.k(e0.u_2.a)).n;
                            e0.s_2.b("From a different playlist \u2014 favourites and locks would be left alone.",
                                    null, palette.statusBad, 0L, null, 0L, null, 0L, 0, false, 0, 0, caption, composer, 6, 0, 65530);
                        }
                        composer.p(false);
                    }
                    // The path and the uninstall hint follow every non-null state, including the
                    // problem and no-summary cases.
                    if (state != null) {
                        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, 8));
                        String path = state.path;
                        h0.p2_2 typographyLocal = e0.u_2.a;
                        c2.g0_2 pathStyle = ((e0.t_2) composer.k(typographyLocal)).o;
                        e0.s_2.b(path, null, palette.textTertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, pathStyle, composer, 0, 0, 65530);
                        CommonUtils.BoxLayout(composer, androidx.compose.foundation.layout.a_2.d(companion, 6));
                        c2.g0_2 caption = ((e0.t_2) composer.k(typographyLocal)).n;
                        e0.s_2.b("Copy this file elsewhere before uninstalling.", null, palette.textTertiary, 0L, null, 0L, null,
                                0L, 0, false, 0, 0, caption, composer, 6, 0, 65530);
                    }
                }
                return unit;
            }
        }
    }
}

/*
 * Builds the body of one of two settings cards, picked by kind. Kind 0 shows fixed build facts,
 * the device model, the Android release and how long ago the GuideData was loaded. Any other kind
 * falls to the default branch, which shows the state of a backup file. The constructors fix kind,
 * source, palette and a now timestamp. invoke, which receives the Composer and the changed flags,
 * casts source to the type its kind expects. Rows are SettingsInfoRow calls separated by small
 * spacers, and now is the reference time for every relative age shown.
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

import android.os.Build;
import app.catalogue.GuideData;
import app.support3.TvPalette;
import backup.BackupStatus;
import backup.BackupSummary;

/**
 * Function3 whose first argument is never read; the second is the Composer and the third the boxed
 * changed flags.
 */
public final class BackupDetailsCard implements Function3 {
    /**
     * Selects the branch in invoke: 0 for the guide card, 1 from the BackupStatus constructor.
     * source must hold the matching type, or the cast in invoke fails.
     */
    public final int kind;
    /**
     * Holds a GuideData for kind 0 or a BackupStatus, possibly null, for kind 1; it is typed
     * Object so one class serves both cards.
     */
    public final Object source;
    public final TvPalette palette;
    /**
     * Reference point for DateFormatter.relativeTimeAgo, so ages are measured from the timestamp
     * captured at construction, not from the time of each recomposition.
     */
    public final long now;

    /**
     * Backup-status mode; a null state is allowed and renders the reading placeholder.
     */
    public BackupDetailsCard(BackupStatus state, TvPalette palette, long now) {
        this.kind = 1;
        this.source = state;
        this.palette = palette;
        this.now = now;
    }

    /**
     * Guide-info mode; data must be non-null, because invoke reads its loadedAtUtc field without a
     * check.
     */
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
        Object source = this.source;
        Modifier companion = Modifier.Companion;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // The card is built unless bit 0x10 is set, bit 0x01 is clear and composer.getSkipping()
                // returns true.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The title style is read from the LocalTypography composition local, so it
                    // follows whatever theme is in effect where the card is placed.
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall();
                    FontWeight weight = FontWeight.Companion.getSemiBold();
                    Interop.Text("2maX TV", null, palette.textPrimary, weight, 0, 1, true, Integer.MAX_VALUE, 1, titleStyle, composer, 0);
                    SpacerKt.Spacer(Interop.height(companion, 8), composer, 0);
                    // The version, build and commit values are string literals, not read from the
                    // package at runtime.
                    SettingsScreenKt.SettingsInfoRow("Version", "0.21.0 (38)", composer, 6);
                    // This gap is reused between every following row; only the gap after the title
                    // is 8.
                    float padding = 4;
                    SpacerKt.Spacer(Interop.height(companion, padding), composer, 0);
                    SettingsScreenKt.SettingsInfoRow("Build", "release", composer, 54);
                    SpacerKt.Spacer(Interop.height(companion, padding), composer, 0);
                    SettingsScreenKt.SettingsInfoRow("Commit", "unknown", composer, 54);
                    SpacerKt.Spacer(Interop.height(companion, padding), composer, 0);
                    String device = Build.MODEL;
                    String manufacturer = Build.MANUFACTURER;
                    // When StringsKt.startsWith(...) returns false, the manufacturer is prefixed. For example,
                    // "Maker" and "M1" give "Maker M1".
                    if (!StringsKt.startsWith(device, manufacturer, true)) {
                        device = StringFormat.concat(manufacturer, " ", device);
                    }
                    SettingsScreenKt.SettingsInfoRow("Device", device, composer, 6);
                    SpacerKt.Spacer(Interop.height(companion, padding), composer, 0);
                    // For example, a release string "X" with API level 30 gives "X (API 30)".
                    SettingsScreenKt.SettingsInfoRow("Android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")", composer, 6);
                    SpacerKt.Spacer(Interop.height(companion, padding), composer, 0);
                    // A loadedAtUtc of 0 is the only value shown as "never loaded"; every other
                    // value, even a future one, goes through relativeTimeAgo against now.
                    long loadedUtc = ((GuideData) source).loadedAtUtc;
                    String loadedAgoText;
                    if (loadedUtc == 0L) {
                        loadedAgoText = "never loaded";
                    } else {
                        loadedAgoText = StringFormat.concat("loaded ", DateFormatter.relativeTimeAgo(loadedUtc, now));
                    }
                    SettingsScreenKt.SettingsInfoRow("Guide", loadedAgoText, composer, 6);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // The cast may yield null; the branches below check for that before any field is
                // read.
                BackupStatus state = (BackupStatus) source;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // summary is read only behind the null check, so a null state does not throw
                    // here.
                    BackupSummary summary;
                    if (state != null) {
                        summary = state.summary;
                    } else {
                        summary = null;
                    }
                    // Exactly one of four branches runs, tested in this order: no state yet,
                    // unreadable file, no summary, full summary. A non-null problem wins even when
                    // a summary is present.
                    if (state == null) {
                        // Each branch opens a replace group with its own key, so when the branch
                        // changes between recompositions the old group's content is replaced
                        // rather than reused.
                        composer.startReplaceGroup(-929348223);
                        TextStyle caption = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                        Interop.Text("Reading\u2026", null, palette.textTertiary, null, 0, 1, true, Integer.MAX_VALUE, 1, caption, composer, 0);
                        composer.endReplaceGroup();
                    } else if (state.problem != null) {
                        composer.startReplaceGroup(-929156147);
                        SettingsScreenKt.SettingsInfoRow("File", "Cannot be read", composer, 54);
                        SpacerKt.Spacer(Interop.height(companion, 6), composer, 0);
                        String problem = state.problem;
                        TextStyle caption = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                        Interop.Text(problem, null, palette.statusBad, null, 0, 1, true, Integer.MAX_VALUE, 1, caption, composer, 0);
                        composer.endReplaceGroup();
                    } else if (summary == null) {
                        composer.startReplaceGroup(-928833189);
                        TextStyle caption = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                        Interop.Text("No backup yet.", null, palette.textTertiary, null, 0, 1, true, Integer.MAX_VALUE, 1, caption, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // createdAtUtc feeds both the absolute Taken row and the Age row; the Age
                        // row is measured against the card's now.
                        long takenMillis = summary.createdAtUtc;
                        composer.startReplaceGroup(-928612593);
                        SettingsScreenKt.SettingsInfoRow("Taken", DateFormatter.instance.formatDateTime(takenMillis), composer, 6);
                        float padding = 4;
                        SpacerKt.Spacer(Interop.height(companion, padding), composer, 0);
                        SettingsScreenKt.SettingsInfoRow("Age", DateFormatter.relativeTimeAgo(takenMillis, now), composer, 6);
                        SpacerKt.Spacer(Interop.height(companion, padding), composer, 0);
                        SettingsScreenKt.SettingsInfoRow("By", summary.appVersion, composer, 6);
                        SpacerKt.Spacer(Interop.height(companion, padding), composer, 0);
                        // The counts are shown as plain decimals through String.valueOf, so 12
                        // favourites shows as "12".
                        SettingsScreenKt.SettingsInfoRow("Favourites", String.valueOf(summary.favourites), composer, 6);
                        SpacerKt.Spacer(Interop.height(companion, padding), composer, 0);
                        SettingsScreenKt.SettingsInfoRow("Hidden", String.valueOf(summary.hidden), composer, 6);
                        SpacerKt.Spacer(Interop.height(companion, padding), composer, 0);
                        SettingsScreenKt.SettingsInfoRow("My list", String.valueOf(summary.myList), composer, 6);
                        SpacerKt.Spacer(Interop.height(companion, padding), composer, 0);
                        SettingsScreenKt.SettingsInfoRow("Resume", String.valueOf(summary.progress), composer, 6);
                        SpacerKt.Spacer(Interop.height(companion, padding), composer, 0);
                        SettingsScreenKt.SettingsInfoRow("Playlists", String.valueOf(summary.playlists), composer, 6);
                        // The warning appears only when fromThisPortal is false. It sits after a
                        // wider gap of 8 and uses the same statusBad colour as the problem text.
                        if (!summary.fromThisPortal) {
                            SpacerKt.Spacer(Interop.height(companion, 8), composer, 0);
                            TextStyle caption = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                            Interop.Text("From a different playlist \u2014 favourites and locks would be left alone.", null, palette.statusBad, null, 0, 1, true, Integer.MAX_VALUE, 1, caption, composer, 0);
                        }
                        composer.endReplaceGroup();
                    }
                    // The path and the copy hint sit outside the replace groups, so they appear
                    // for every non-null state, including the problem and no-backup branches.
                    if (state != null) {
                        SpacerKt.Spacer(Interop.height(companion, 8), composer, 0);
                        String path = state.path;
                        // The local is fetched once and consumed twice: once for the small path
                        // style and once for the caption.
                        ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                        TextStyle pathStyle = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
                        Interop.Text(path, null, palette.textTertiary, null, 0, 1, true, Integer.MAX_VALUE, 1, pathStyle, composer, 0);
                        SpacerKt.Spacer(Interop.height(companion, 6), composer, 0);
                        TextStyle caption = ((Typography) composer.consume(typographyLocal)).getLabelMedium();
                        Interop.Text("Copy this file elsewhere before uninstalling.", null, palette.textTertiary, null, 0, 1, true, Integer.MAX_VALUE, 1, caption, composer, 0);
                    }
                }
                return unit;
            }
        }
    }
}

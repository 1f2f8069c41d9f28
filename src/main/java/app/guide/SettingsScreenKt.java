/*
 * Builds the settings screen's Compose UI directly through the Composer API. Each composable here
 * opens a restart group and packs per-parameter change flags. It skips its body when every
 * compared parameter is unchanged and the composer allows skipping. Otherwise it emits layout
 * nodes or delegates to another composable. Card-style entries read the TvPalette from
 * TvThemeKt.ProvidedStyle and hand a remembered content lambda to SettingsCard, while
 * SettingsSectionContent and SettingsItemList wrap their content in SettingsRowContainer, a
 * fixed-width, full-height panel that dims itself when unfocused. Every composable ends by
 * registering a restart callback so the same call can be replayed on recomposition.
 */
package app.guide;

import android.content.Context;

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
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.Interop;
import app.elrelor.OverlayContent;
import app.database.StringFormat;
import backup.BackupStatus;
import app.catalogue.AppSettingsState;
import app.catalogue.GuideData;
import app.elrelor.HintContent;
import app.catalogue.ParentalState;
import app.catalogue.PlaylistTarget;
import app.catalogue.ScheduleSettings;
import app.catalogue.FenleBex;
import app.nightly.NightlyRefreshStore;
import app.support3.IconLibrary;
import app.support3.TvPalette;
import app.support3.TvThemeKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class SettingsScreenKt {
    public static final float panelWidth = 300;
    /**
     * Width of the SettingsRowContainer used by SettingsItemList, also returned by
     * getSidebarWidth.
     */
    public static final float sidebarWidth = 280;
    /**
     * Width of the SettingsRowContainer used by SettingsSectionContent.
     */
    public static final float contentWidth = 310;
    public static final float detailWidth = 370;
    /**
     * One entry per SettingsSection, in the order written here; each pairs a section with its
     * IconLibrary icon (Tune, Playlist, Guide, Palette, PlayCircle, Remote, Lock, Backup, Info).
     */
    public static final Object sectionItems = MapsKt.mapOf(new Pair(SettingsSection.General, IconLibrary.icon6.getValue()), new Pair(SettingsSection.Playlists, IconLibrary.icon9.getValue()), new Pair(SettingsSection.Epg, IconLibrary.icon25.getValue()), new Pair(SettingsSection.Appearance, IconLibrary.icon7.getValue()), new Pair(SettingsSection.Playback, IconLibrary.icon4.getValue()), new Pair(SettingsSection.RemoteControl, IconLibrary.icon8.getValue()), new Pair(SettingsSection.ParentalControls, IconLibrary.lockIcon.getValue()), new Pair(SettingsSection.Backup, IconLibrary.icon10.getValue()), new Pair(SettingsSection.About, IconLibrary.icon11.getValue()));

    /**
     * Shows a SettingsCard whose content is a BackupDetailsCard lambda built from the palette,
     * guideData and timestamp; only guideData and timestamp take part in the skip test.
     */
    public static final void SettingsHeader(final GuideData guideData, final long timestamp, Composer composer, final int changed) {
        composer.startRestartGroup(998311079);
        // Each parameter owns a three-bit slot in the flags. guideData adds 4 when composer.g
        // reports a difference and 2 otherwise, and timestamp adds 32 or 16. Masking with 0x13
        // (bits 0, 1 and 4) and expecting 18 bypasses the body only when both took the 2/16
        // branch, bit 0 of changed is clear and composer.getSkipping() holds.
        if ((((composer.changed(guideData) ? 4 : 2) | changed | (composer.changed(timestamp) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The palette is read inside its own replace group, a pattern repeated in every
            // composable here before any node is emitted.
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            // The 54 passed to rememberComposableLambda and the 6 passed to SettingsCard are fixed
            // flag words; 6 has low bits 2, which lets SettingsCard skip when the composer allows
            // it.
            SettingsCard(ComposableLambdaKt.rememberComposableLambda(1985905989, true, new BackupDetailsCard(tvPalette, guideData, timestamp), composer, 54), composer, 6);
        }
        // endRestartGroup may return null, in which case no restart callback is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The callback receives the caller's original changed value, not the locally computed
            // flags.
            scope.updateScope(new HintContent(guideData, timestamp, changed, 3));
        }
    }

    /**
     * Same shape as SettingsHeader, but the card lambda is built from a BackupStatus instead of
     * guideData, and that status is the first compared parameter.
     */
    public static final void SettingsSubHeader(final BackupStatus backupState, final long timestamp, Composer composer, final int changed) {
        composer.startRestartGroup(1735636622);
        if ((((composer.changed(backupState) ? 4 : 2) | changed | (composer.changed(timestamp) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            SettingsCard(ComposableLambdaKt.rememberComposableLambda(4438060, true, new BackupDetailsCard(backupState, tvPalette, timestamp), composer, 54), composer, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart callback is given the same backupState, timestamp and original changed
            // value.
            scope.updateScope(new HintContent(backupState, timestamp, changed, 2));
        }
    }

    /**
     * Draws one selectable choice row: a weighted column with the filter title and, when selected,
     * its description, followed by an optional value text. The row background animates between the
     * focused cell color and transparent.
     */
    public static final void SettingsChoiceItem(final ChannelFilter channelFilter, final String value, final String description, final boolean selected, Composer composer, final int changed) {
        composer.startRestartGroup(1657652059);
        // channelFilter is compared by ordinal, so two different instances with the same ordinal
        // count as unchanged; the four slots sit at bits 1-3, 4-6, 7-9 and 10-12.
        int dirty = changed | (composer.changed(channelFilter.ordinal()) ? 4 : 2) | (composer.changed(value) ? 32 : 16) | (composer.changed(description) ? 256 : 128)
                | (composer.changed(selected) ? 2048 : 1024);
        // 0x493 selects bit 0 plus the low bit of each slot; 1170 means all four parameters
        // compared equal and bit 0 is clear.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            // Animates over 140 ms with fast-out-slow-in toward cellFocused when selected, or
            // toward Color(0L), a zero ARGB value that is fully transparent, when not.
            State backgroundColor = Interop.animateColorAsState(selected ? tvPalette.cellFocused : ColorKt.Color(0L), AnimationSpecKt.tween(140, 0, EasingKt.getFastOutSlowInEasing()), "settingsChoiceBackground", composer, 0);
            Modifier baseModifier = Modifier.Companion;
            Modifier rowSize = Interop.padding(SizeKt.fillMaxWidth(baseModifier, 1.0F), 0, 1);
            float smallSpacing = 6;
            // Clipping to the rounded shape comes before the background so the animated color
            // respects the 6-unit corners.
            Modifier rowBackground = Interop.background(ClipKt.clip(rowSize, Interop.RoundedCornerShape(smallSpacing)), Interop.getValue(backgroundColor));
            float largeSpacing = 10;
            // Padding is applied after the background so the colored area extends under the
            // padding.
            Modifier paddedRow = Interop.padding(rowBackground, largeSpacing, smallSpacing);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Children are laid out from the start and centered vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, paddedRow);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // A new node is created from nodeFactory when composer.getInserting() is set; otherwise the
            // existing one is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Each node emitted here is configured in the same order: measure policy, resolved
            // composition locals, compound key hash, then modifier.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Interop.set(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Interop.set(composer, rowLocals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash, so an unchanged reused node is not updated.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                StringFormat.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Interop.set(composer, rowModifier, setModifier);
            // weight argument check
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill true makes the text column take whatever row width remains
            // after the spacer and value text are measured.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            // The column's modifier is only the weight element, so it carries no padding or
            // background of its own.
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, element);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Interop.set(composer, columnPolicy, setMeasurePolicy);
            Interop.set(composer, columnLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                StringFormat.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            Interop.set(composer, columnModifier, setModifier);
            String title = channelFilter.title;
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
            // Title color follows selection: onCellFocused when selected, textPrimary otherwise.
            Interop.Text(title, null, selected ? tvPalette.onCellFocused : tvPalette.textPrimary, null, 0, 2, true, 1, 1, titleStyle, composer, 0);
            // The conditional description sits in its own replace group so the slot table stays
            // aligned whether or not it is emitted.
            composer.startReplaceGroup(936778720);
            // the description is only shown for the selected choice
            if (selected && description != null) {
                TextStyle descriptionStyle = ((Typography) composer.consume(typographyLocal)).getLabelSmall();
                // The description uses labelSmall and a copy of onCellFocused made with 0.8F.
                Interop.Text(description, null, Interop.copy(tvPalette.onCellFocused, 0.8F), null, 0, 2, true, 2, 1, descriptionStyle, composer, 0);
            }
            composer.endReplaceGroup();
            // Closes the text column; the value text that follows becomes a sibling inside the
            // row.
            composer.endNode();
            composer.startReplaceGroup(1967933539);
            // An empty value emits neither the spacer nor the value text, leaving the weighted
            // column as the row's only child.
            if (value.length() > 0) {
                SpacerKt.Spacer(Interop.width(baseModifier, largeSpacing), composer, 0);
                TextStyle valueStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                FontWeight fontWeight = FontWeight.Companion.getSemiBold();
                // Value color switches to onCellFocused when selected, textSecondary otherwise.
                long valueColor = selected ? tvPalette.onCellFocused : tvPalette.textSecondary;
                Interop.Text(value, Interop.widthIn(baseModifier, 126), valueColor, fontWeight, 0, 2, true, 1, 1, valueStyle, composer, 0);
            }
            composer.endReplaceGroup();
            // Closes the row node opened at the start of the body.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart callback receives the original changed flags.
            scope.updateScope(new TitleContentLambda(channelFilter, value, description, selected, changed));
        }
    }

    /**
     * Wraps content in a full-width column, clipped to 8-unit rounded corners, filled with
     * surfaceGroups and padded 14 by 12 inside. Every caller in this class passes 6 as changed.
     */
    public static final void SettingsCard(final ComposableLambda content, Composer composer, final int changed) {
        composer.startRestartGroup(243654891);
        // Only bits 0 and 1 are tested: a caller value of 6 gives 2 here, so the body runs only
        // when the composer cannot skip or bit 0 is set.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            // Order matters: clip first so the background follows the corners, then padding so it
            // sits inside the colored area.
            Modifier cardModifier = Interop.padding(Interop.background(ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), Interop.RoundedCornerShape(8)), tvPalette.surfaceGroups), 14, 12);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Interop.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                StringFormat.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            Interop.set(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
            // Content is invoked between node start and endNode so every node it emits becomes a
            // child of this column.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, 54);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // changed | 1 sets bit 0, which every skip test in this class needs clear, so a
            // restart always runs the body.
            scope.updateScope((Function2) (c, ch) -> { SettingsCard(content, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Renders a label of width 78 in textTertiary beside a value in textSecondary, both bodySmall,
     * aligned to the top of the row.
     */
    public static final void SettingsInfoRow(final String label, final String value, Composer composer, final int changed) {
        int dirty;
        composer.startRestartGroup(1179640807);
        // Only value is compared, and only when the caller left its slot empty; label never gets a
        // slot written here.
        if ((changed & 48) == 0) {
            dirty = changed | (composer.changed(value) ? 32 : 16);
        } else {
            dirty = changed;
        }
        // Mask 19 covers bits 0, 1 and 4. Bit 1 belongs to label's slot and can come only from the
        // caller's changed, so the body is bypassed only if the caller marks label unchanged.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            Modifier baseModifier = Modifier.Companion;
            Modifier rowSize = SizeKt.fillMaxWidth(baseModifier, 1.0f);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowSize);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Interop.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                StringFormat.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            Interop.set(composer, rowModifier, ComposeUiNode.Companion.getSetModifier());
            // The fixed width lines up the values of stacked info rows into one column.
            Modifier labelModifier = Interop.width(baseModifier, 78);
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            TextStyle labelStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
            Interop.Text(label, labelModifier, tvPalette.textTertiary, null, 0, 1, true, 1, 1, labelStyle, composer, 0);
            TextStyle valueStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
            Interop.Text(value, null, tvPalette.textSecondary, null, 0, 2, true, 2, 1, valueStyle, composer, 0);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart callback is built with the original changed, label and value.
            scope.updateScope(new ChoiceContent(changed, 0, label, value));
        }
    }

    /**
     * Puts a ContentRenderer built from guideData, the FenleBex setting and the palette into a
     * SettingsCard; setting is compared by ordinal.
     */
    public static final void SettingsSwitchRow(final GuideData guideData, final FenleBex setting, Composer composer, final int changed) {
        composer.startRestartGroup(-1219032769);
        if ((((composer.changed(guideData) ? 4 : 2) | changed | (composer.changed(setting.ordinal()) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            SettingsCard(ComposableLambdaKt.rememberComposableLambda(-486712735, true, new ContentRenderer(guideData, setting, tvPalette), composer, 54), composer, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Replays the call with the same guideData and setting and bit 0 forced on.
            scope.updateScope((Function2) (c, ch) -> { SettingsSwitchRow(guideData, setting, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Puts a HiddenItemsCard built from count, guideData and palette into a SettingsCard; count is
     * compared as an int.
     */
    public static final void SettingsGroupItem(final GuideData guideData, final int count, Composer composer, final int changed) {
        composer.startRestartGroup(72618287);
        if ((((composer.changed(guideData) ? 4 : 2) | changed | (composer.changed(count) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            SettingsCard(ComposableLambdaKt.rememberComposableLambda(623289425, true, new HiddenItemsCard(count, guideData, tvPalette), composer, 54), composer, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeActionLambda(guideData, count, changed));
        }
    }

    /**
     * Shows playlist details in a SettingsCard, feeding the card a State collected from a
     * NightlyRefreshStore flow that is remembered per Context. scheduleSettings is compared by
     * ordinal and the four slots mirror SettingsChoiceItem's 0x493/1170 test.
     */
    public static final void SettingsPlaylistSection(final GuideData guideData, final ScheduleSettings scheduleSettings, final PlaylistTarget playlistTarget, final long timestamp, Composer composer, final int changed) {
        composer.startRestartGroup(999206881);
        if ((((composer.changed(guideData) ? 4 : 2) | changed | (composer.changed(scheduleSettings.ordinal()) ? 32 : 16) | (composer.changed(playlistTarget) ? 256 : 128)
                | (composer.changed(timestamp) ? 2048 : 1024)) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            // The current Context is read from the Android composition local and keys the
            // remembered store below.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The remembered flow lives in its own replace group so its slot position stays fixed.
            composer.startReplaceGroup(5004770);
            boolean contextChanged = composer.changed(context);
            Object cachedFlow = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The store is rebuilt only when the context differs or nothing is cached yet (the
            // slot equals Composer.Companion.getEmpty()). Otherwise the same flow instance is reused, which also keeps
            // collectorChanged below false.
            if (contextChanged || cachedFlow == empty) {
                cachedFlow = new NightlyRefreshStore(context).stateHolder;
                composer.updateRememberedValue(cachedFlow);
            }
            // The cast holds because the slot only ever receives a stateHolder from
            // NightlyRefreshStore.
            StateFlow refreshFlow = (StateFlow) cachedFlow;
            composer.endReplaceGroup();
            EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
            // The state is seeded with the flow's value and kept in sync with the store's flow.
            State refreshState = SnapshotStateKt.collectAsState(refreshFlow, coroutineContext, composer, 0, 0);
            // refreshState is passed as a State object, so the card reads its current value when
            // it composes.
            SettingsCard(ComposableLambdaKt.rememberComposableLambda(561498111, true, new PlaylistDetailCard(guideData, timestamp, scheduleSettings, playlistTarget, tvPalette, refreshState), composer, 54), composer, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart callback receives the four original arguments and changed.
            scope.updateScope(new RowContentLambda(guideData, scheduleSettings, playlistTarget, timestamp, changed));
        }
    }

    /**
     * Shows a SettingsCard whose content is OverlayContent built with 2 and the palette; there are
     * no compared parameters.
     */
    public static final void SettingsPreview(final int changed, Composer composer) {
        composer.startRestartGroup(841062942);
        // With no parameters, the body is bypassed only when changed is 0 and composer.getSkipping() holds.
        if (changed != 0 || !composer.getSkipping()) {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            SettingsCard(ComposableLambdaKt.rememberComposableLambda(193556672, true, new OverlayContent(2, tvPalette), composer, 54), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda forces bit 0, which makes changed nonzero so the body runs.
            scope.updateScope((Function2) (c, ch) -> { SettingsPreview(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) c); return Unit.INSTANCE; });
        }
    }

    /**
     * Fixed-width, full-height box holding a padded, drawer-colored column for content, with a
     * translucent black layer over it when not focused. Bit 1 of defaults defaults focused to
     * true; bit 2 defaults modifier to Modifier.Companion.
     */
    public static final void SettingsRowContainer(final float width, boolean focused, Modifier modifier, final ComposableLambda content, Composer composer, final int changed, final int defaults) {
        int dirty;
        composer.startRestartGroup(1731410840);
        // Slots the caller already set are taken as given. SettingsSectionContent passes 3078 = 6
        // + 1024 + 2048, which marks width and content so neither of them is compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(width) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted parameter is marked with both slot bits (48 for focused, 384 for modifier)
        // so it never counts as changed.
        int focusedDefault = defaults & 2;
        if (focusedDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(focused) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // content is compared by instance, not by equality.
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1171 adds bit 0 to the low bits of all four slots; 1170 requires every slot unchanged
        // and bit 0 clear.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are applied only on the path that runs the body; a skipped call keeps the
            // incoming values.
            if (focusedDefault != 0) {
                focused = true;
            }
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            // The caller's modifier is narrowed to width and then made to fill the available
            // height.
            Modifier boxSize = Interop.width(modifier, width).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F));
            // Children start at the top-left and, with false, minimum constraints are not passed
            // down to them.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, boxSize);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Interop.set(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Interop.set(composer, boxLocals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                StringFormat.setCompositeKeyHash(boxHash, composer, boxHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Interop.set(composer, boxModifier, setModifier);
            long background = tvPalette.surfaceDrawer;
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier backgroundModifier = Interop.background(fillElement, background);
            float padding = 18;
            // The inner column fills the box, paints surfaceDrawer and pads its content by 18 on
            // each side.
            Modifier paddedModifier = Interop.padding(backgroundModifier, padding, padding);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Interop.set(composer, columnPolicy, setMeasurePolicy);
            Interop.set(composer, columnLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                StringFormat.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            Interop.set(composer, columnModifier, setModifier);
            // The shift moves content's slot (bits 10-12) into the lambda's bits 4-6, and 6 marks
            // the column scope as settled: a content slot of 1024 becomes 1024 >> 6 = 16, and 16 &
            // 112 = 16.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, ((dirty >> 6) & 112) | 6);
            composer.endNode();
            composer.startReplaceGroup(-2090669666);
            // dims the panel while it is not focused
            if (!focused) {
                // Emitted after the column inside the same Box, so it is drawn on top of the
                // content as a 0.35 black copy.
                BoxKt.Box(Interop.background(fillElement, Interop.copy(ColorKt.Color(0xFF000000L), 0.35f)), composer, 6);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        // The resolved focused and modifier are captured for the restart callback, which also
        // receives the original defaults.
        final boolean usedFocused = focused;
        final Modifier usedModifier = modifier;
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.elrelor.ComposableInvoker(width, usedFocused, usedModifier, content, changed, defaults));
        }
    }

    /**
     * Lays out one settings section in a contentWidth panel, computing the visible items for the
     * section and handing them, with the selected filter, to a SettingsPanelContent lambda.
     */
    public static final void SettingsSectionContent(final SettingsSection section, final GuideData guideData, final long timestamp, final ParentalState parentalState, final AppSettingsState state, final List formats, final ChannelFilter channelFilter, final boolean focused, final BackupStatus backupState, final int flags, Modifier modifier, Composer composer, final int changed) {
        ChannelFilter selectedFilter = channelFilter;
        composer.startRestartGroup(-241981570);
        // formats and modifier get no slot, so a change to them alone does not prevent skipping; a
        // null channelFilter is compared as -1.
        int dirty = changed | (composer.changed(section.ordinal()) ? 4 : 2) | (composer.changed(guideData) ? 32 : 16) | (composer.changed(timestamp) ? 256 : 128) | (composer.changed(parentalState) ? 2048 : 1024) | (composer.changed(state) ? 16384 : 8192) | (composer.changed(channelFilter == null ? -1 : channelFilter.ordinal()) ? 1048576 : 524288) | (composer.changed(focused) ? 8388608 : 4194304) | (composer.changed(backupState) ? 67108864 : 33554432) | (composer.changed(flags) ? 536870912 : 268435456);
        Modifier usedModifier;
        // The expected value 306717842 is the sum of each compared slot's unchanged bit (2, 16,
        // 128, 1024, 8192, 524288, 4194304, 33554432, 268435456) with bit 0 clear.
        if ((dirty & 306717843) == 306717842 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            int size = guideData.hiddenChannelIds.size();
            // channelTotal counts both lists, so 40 hidden channels and 8 hidden groups give 48.
            int channelTotal = guideData.hiddenGroupIds.size() + size;
            // The visible item list depends on the section, parental state, hidden total, playlist
            // kind and flags, so any of these can change what is offered.
            ArrayList sections = PlaybackUtilsKt.visibleItems(section, parentalState, channelTotal, state.playlistKind, flags);
            // keeps the selected filter only while it is still offered, else falls back to the first one
            if (channelFilter == null) {
                selectedFilter = null;
            } else if (!sections.contains(channelFilter)) {
                // If the list is empty, firstOrNull gives null and no filter is selected.
                selectedFilter = (ChannelFilter) CollectionsKt.firstOrNull(sections);
            }
            // ((dirty >> 18) & 112) moves focused (bits 22 to 24) into SettingsRowContainer's
            // second slot (bits 4 to 6), and 3078 marks width and content as settled.
            SettingsRowContainer(contentWidth, focused, modifier, ComposableLambdaKt.rememberComposableLambda(-983266277, true, new SettingsPanelContent(section, tvPalette, sections, guideData, channelTotal, state, timestamp, backupState, parentalState, flags, selectedFilter), composer, 54), composer, ((dirty >> 18) & 112) | 3078, 0);
            // modifier is used as given on both paths; no default is ever applied here.
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart callback receives the incoming channelFilter, not the corrected
            // selectedFilter, so the correction is recomputed on each run.
            scope.updateScope(new MediaPeriodStarter(section, guideData, timestamp, parentalState, state, formats, channelFilter, focused, backupState, flags, usedModifier, changed));
        }
    }

    /**
     * Draws the sidebarWidth panel whose content is a SettingsListContent lambda built from the
     * palette and index; index, focused and modifier are compared.
     */
    public static final void SettingsItemList(final int index, final boolean focused, Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(-1783193691);
        int dirty = (composer.changed(index) ? 4 : 2) | changed | (composer.changed(focused) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        // 147 covers bit 0 and the low bits of the three slots (2, 16, 128); 146 means all three
        // are unchanged.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            // focused (bits 4-6) and modifier (bits 7-9) already sit where SettingsRowContainer
            // expects them, so they are masked through unshifted; 3078 marks width and content as
            // settled.
            SettingsRowContainer(sidebarWidth, focused, modifier, ComposableLambdaKt.rememberComposableLambda(-287377790, true, new SettingsListContent(tvPalette, index), composer, 54), composer, (dirty & 112) | 3078 | (dirty & 896), 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart callback is built with index, focused, modifier and the original
            // changed.
            scope.updateScope(new ContentLambda(index, focused, modifier, changed));
        }
    }

    /**
     * Formats a channel count; when a total is known, it appends the share as a truncated integer
     * percentage.
     */
    public static final String formatChannelCount(int shown, int total) {
        if (total == 0) {
            // A zero total returns the bare count, e.g. 12 gives "12 channels", and never divides.
            return shown + " channels";
        }
        // 30 of 120 gives "30 of 120 channels (25%)"; integer division truncates, so 1 of 3 gives
        // 33%.
        return shown + " of " + total + " channels (" + ((shown * 100) / total) + "%)";
    }

    /**
     * Returns the sidebarWidth constant that SettingsItemList passes to SettingsRowContainer.
     */
    public static final float getSidebarWidth() {
        return sidebarWidth;
    }
}

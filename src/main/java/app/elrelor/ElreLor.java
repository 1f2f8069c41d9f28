/*
 * Builds the remote-key hint bar for a TV guide screen. hintsFor reads a GuideUiState and returns
 * an ordered list of KeyHint values, each a key group plus a label, for whichever overlay, player
 * state or browse focus is active. drawHintList animates from one list to the next, rendering each
 * through PaletteHintBody with the theme palette. drawKeyHint draws a single key group as a
 * rounded, tinted row, building its glyphs from drawArrow, drawArrowHint, drawOkHint and
 * drawLabel. Every composable here follows the same steps: it builds change bits from
 * Composer.changed, skips when nothing changed, remembers its draw lambda keyed on color, and
 * registers a restart scope that holds its own arguments.
 */
package app.elrelor;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.catalogue.FetchState;
import app.catalogue.GuideData;
import app.catalogue.LoadState3;
import app.catalogue.ParentalState;
import app.catalogue.PlaylistKind;
import app.compose.Interop;
import app.epg.ui.NowNextEntry;
import app.guide.BrowseLayout;
import app.guide.ChannelFilter;
import app.guide.GuideUiState;
import app.guide.NavSection;
import app.guide.PlaybackUtilsKt;
import app.guide.PlayingEpisode;
import app.guide.ProgrammeDetails;
import app.guide.SettingsSection;
import app.guide.Source;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.ChannelGroupKind;
import app.media3.Movie;
import app.media3.Programme;
import app.pin.DeleteKey;
import app.pin.EnterKey;
import app.pin.PinEntryState;
import app.pin.PinPadLayout;
import app.search.ClearKey;
import app.search.Keyboard;
import app.search.SpaceKey;
import app.search.SpeakKey;
import app.search.TypeKey;
import app.support3.TvPalette;
import app.support3.TvThemeKt;
import app.ui.HintBlock;
import app.database.StringFormat;
import app.database.ValueMapper;
import app.voice.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public abstract class ElreLor {
    /**
     * Sizes shared by the glyphs. drawArrowHint uses largePadding with mediumPadding (14 and
     * 10.5). drawArrow pairs smallPadding with mediumPadding in an order set by direction.
     * drawOkHint uses textPadding alone, and drawKeyHint uses outerPadding as its row height.
     */
    public static final float outerPadding = 20;
    public static final float smallPadding = 6;
    public static final float mediumPadding = 10.5f;
    public static final float largePadding = 14;
    public static final float textPadding = 11;
    public static final float dividerWidth = 1.5f;
    public static final float iconSpacing = largePadding;
    public static final float rowHeight = 46;

    /**
     * Draws a canvas sized by largePadding and mediumPadding, painted by a SpinnerDrawer of
     * variant 1 in the given color; drawKeyHint draws it in front of the "Back" label.
     */
    public static final void drawArrowHint(long color, Composer c, int changed) {
        c.startRestartGroup(-1200665569);
        // The color adds 4 when c.changed(color) is true and 2 otherwise. With changed 0 and it false,
        // dirty is 2, so the first half of the test below holds.
        int dirty = (c.changed(color) ? 4 : 2) | changed;
        // The body is skipped only when the color slot reads unchanged and the composer allows
        // skipping; otherwise the canvas is emitted again.
        if ((dirty & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            float horizontal = largePadding;
            float vertical = mediumPadding;
            Modifier modifier = Interop.size(Modifier.Companion, horizontal, vertical);
            c.startReplaceGroup(5004770);
            // Bits 1 to 3 of dirty equal 4 only when the color changed, so a recomposition with
            // the same color gives Canvas the same remembered lambda instance.
            boolean colorChanged = (dirty & 0xe) == 4;
            Object onDraw = c.rememberedValue();
            if (colorChanged || onDraw == Composer.Companion.getEmpty()) {
                onDraw = new SpinnerDrawer(1, color);
                c.updateRememberedValue(onDraw);
            }
            Function1 drawer = (Function1) onDraw;
            c.endReplaceGroup();
            CanvasKt.Canvas(modifier, drawer, c, 6);
        }
        // The restart scope gets a ScreenComposable holding changed, 1 and color; the 1 matches
        // the SpinnerDrawer variant chosen above, and drawOkHint passes 0 to both.
        ScopeUpdateScope scopeUpdateEndRestartGroup = c.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ScreenComposable(changed, 1, color));
        }
    }

    /**
     * Shows str in the theme's labelMedium style at normal weight in color. Only the color is
     * checked against the composer; the string's slot bits come from changed alone.
     */
    public static final void drawLabel(String str, long color, Composer c, int changed) {
        c.startRestartGroup(-489277553);
        // Here the color sits in the second slot: 32 when c.changed(color) is true, 16 otherwise. The
        // test below needs 16 from the color and 2 from changed, which makes 18.
        int dirty = changed | (c.changed(color) ? 32 : 16);
        // Worked case with the 6 that callers pass: a color that has not changed gives 6|16 = 22,
        // and 22 & 0x13 = 18, so the body skips. A changed color gives 6|32 = 38, and 38 & 0x13 =
        // 2, so the text is emitted again.
        if ((dirty & 0x13) == 18 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // The text style is read from LocalTypography, so the label follows the theme's
            // typography rather than a fixed size.
            TextStyle textStyle = ((Typography) c.consume(TypographyKt.getLocalTypography())).getLabelMedium();
            Interop.Text(str, null, color, FontWeight.Companion.getNormal(), 0, 1, true, 1, 1, textStyle, c,
                    0);
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = c.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new HintContent(str, color, changed, 1));
        }
    }

    /**
     * Draws one arrow glyph with a HintPainter built from direction and color; its restart scope
     * gets a HintContent with tag 0, while drawLabel uses tag 1.
     */
    public static final void drawArrow(Direction direction, long color, Composer c, int changed) {
        c.startRestartGroup(669875714);
        int dirty = (c.changed(color) ? 32 : 16) | changed;
        if ((dirty & 0x13) == 18 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            boolean horizontal = direction == Direction.Left || direction == Direction.Right;
            // Left and Right give a canvas of smallPadding by mediumPadding, and Up and Down swap
            // them. For example, Direction.Up makes horizontal false, so size receives 10.5 and
            // then 6.
            Modifier modifier = Interop.size(Modifier.Companion, horizontal ? smallPadding : mediumPadding, horizontal ? mediumPadding : smallPadding);
            c.startReplaceGroup(-1633490746);
            // Color sits in the second slot, so bits 4 to 6 equal 32 only when it changed. The
            // stored HintPainter is replaced only then, or when nothing is stored yet.
            boolean colorChanged = (dirty & 0x70) == 32;
            Object onDraw = c.rememberedValue();
            if (colorChanged || onDraw == Composer.Companion.getEmpty()) {
                onDraw = new HintPainter(direction, color, 0);
                c.updateRememberedValue(onDraw);
            }
            Function1 painter = (Function1) onDraw;
            c.endReplaceGroup();
            CanvasKt.Canvas(modifier, painter, c, 0);
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = c.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new HintContent(direction, color, changed, 0));
        }
    }

    /**
     * Draws a canvas sized by the single value textPadding (11), painted by a SpinnerDrawer of
     * variant 0 in the given color, and shown before the "OK" label for ordinal 1.
     */
    public static final void drawOkHint(long color, Composer c, int changed) {
        c.startRestartGroup(1897026678);
        int dirty = (c.changed(color) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            Modifier modifier = Interop.size(Modifier.Companion, textPadding);
            c.startReplaceGroup(5004770);
            boolean colorChanged = (dirty & 0xe) == 4;
            Object onDraw = c.rememberedValue();
            if (colorChanged || onDraw == Composer.Companion.getEmpty()) {
                onDraw = new SpinnerDrawer(0, color);
                c.updateRememberedValue(onDraw);
            }
            Function1 drawer = (Function1) onDraw;
            c.endReplaceGroup();
            CanvasKt.Canvas(modifier, drawer, c, 6);
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = c.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ScreenComposable(changed, 0, color));
        }
    }

    /**
     * Renders one KeyHintGroup as a row node. The row is clipped to corners of radius 4, filled
     * with surfaceDrawer at 0.92 alpha, given a height of outerPadding and padded by 6 and 0. Its
     * children are spaced by 4 and centred vertically, and which children appear depends on the
     * group's ordinal.
     */
    public static final void drawKeyHint(KeyHintGroup keyHintGroup, TvPalette tvPalette, Composer c, int changed) {
        c.startRestartGroup(417269561);
        // The group's ordinal fills the first slot (4 or 2) and the palette the second (32 or 16).
        // With changed 0 and neither value changed, this gives 2|16 = 18, and the whole row is
        // skipped.
        if ((((c.changed(keyHintGroup.ordinal()) ? 4 : 2) | changed | (c.changed(tvPalette) ? 32 : 16)) & 0x13) == 18 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // Every glyph and label in the row takes the palette's textPrimary color.
            long color = tvPalette.textPrimary;
            float spacing = 4;
            Shape shape = Interop.RoundedCornerShape(spacing);
            Modifier modifier = Interop.padding(Interop.height(Interop.background(ClipKt.clip(Modifier.Companion,
                    shape), Interop.copy(tvPalette.surfaceDrawer, 0.92F)), outerPadding), 6, 0.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Interop.spacedBy(spacing), verticalAlignment, c, 54);
            int compositeKeyHash = c.getCompoundKeyHash();
            CompositionLocalMap locals = c.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(c, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emit the row's layout node, then apply its policy, locals, key hash and modifier.
            c.startReusableNode();
            // On the first composition a node is created through the ComposeUiNode constructor; on
            // later passes the existing node is reused, so the node tree stays in step with the
            // slot table.
            if (c.getInserting()) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            Interop.set(c, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(c, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written when c.getInserting() is set or when the stored value differs
            // from compositeKeyHash.
            if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), compositeKeyHash)) {
                StringFormat.setCompositeKeyHash(compositeKeyHash, c, compositeKeyHash, setter);
            }
            Interop.set(c, materialized, ComposeUiNode.Companion.getSetModifier());
            // Each branch opens its own replace group with a distinct key, so a change of hint
            // group replaces the children instead of reusing slots laid out for other glyphs. For
            // example, ordinal 9 draws "CH" followed by an up arrow and a down arrow, and ordinal
            // 8 draws left then right.
            switch (keyHintGroup.ordinal()) {
                case 0:
                    c.startReplaceGroup(1000314279);
                    drawLabel("OK", color, c, 6);
                    c.endReplaceGroup();
                    break;
                case 1:
                    c.startReplaceGroup(945396744);
                    // Ordinal 1 draws the drawOkHint glyph before "OK"; ordinal 0 draws the text
                    // alone.
                    drawOkHint(color, c, 0);
                    drawLabel("OK", color, c, 6);
                    c.endReplaceGroup();
                    break;
                case 2:
                    c.startReplaceGroup(945463301);
                    drawArrowHint(color, c, 0);
                    drawLabel("Back", color, c, 6);
                    c.endReplaceGroup();
                    break;
                case 3:
                    c.startReplaceGroup(1000332366);
                    drawArrow(Direction.Left, color, c, 6);
                    c.endReplaceGroup();
                    break;
                case 4:
                    c.startReplaceGroup(1000334159);
                    drawArrow(Direction.Right, color, c, 6);
                    c.endReplaceGroup();
                    break;
                case 5:
                    c.startReplaceGroup(1000335884);
                    drawArrow(Direction.Up, color, c, 6);
                    c.endReplaceGroup();
                    break;
                case 6:
                    c.startReplaceGroup(1000337582);
                    drawArrow(Direction.Down, color, c, 6);
                    c.endReplaceGroup();
                    break;
                case 7:
                    c.startReplaceGroup(945751415);
                    drawArrow(Direction.Up, color, c, 6);
                    drawArrow(Direction.Down, color, c, 6);
                    c.endReplaceGroup();
                    break;
                case 8:
                    c.startReplaceGroup(945839796);
                    drawArrow(Direction.Left, color, c, 6);
                    drawArrow(Direction.Right, color, c, 6);
                    c.endReplaceGroup();
                    break;
                case 9:
                    c.startReplaceGroup(946020681);
                    drawLabel("CH", color, c, 6);
                    drawArrow(Direction.Up, color, c, 6);
                    drawArrow(Direction.Down, color, c, 6);
                    c.endReplaceGroup();
                    break;
                case 10:
                    c.startReplaceGroup(1000353256);
                    drawLabel("0-9", color, c, 6);
                    c.endReplaceGroup();
                    break;
                // An ordinal above 10 closes its empty group and then throws
                // NoWhenBranchMatchedException during composition.
                default:
                    c.startReplaceGroup(1000314206);
                    c.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            // Closes the node opened by startReusableNode; every glyph emitted in the switch above
            // becomes a child of this row.
            c.endNode();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = c.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The restart scope gets a HintBlock with tag 3, keyHintGroup and tvPalette;
            // drawHintList registers a HintBlock with tag 2 holding its hints and modifier.
            scopeUpdateEndRestartGroup.updateScope(new HintBlock(changed, 3, keyHintGroup, tvPalette));
        }
    }

    /**
     * Animates between hint lists, aligned to the centre-end of modifier. The hints list fills the
     * first change slot (4 or 2) and the modifier the second (32 or 16), so the body skips only
     * when both report unchanged.
     */
    public static final void drawHintList(List hints, Modifier modifier, Composer c, int changed) {
        c.startRestartGroup(948282230);
        int dirty = (c.changed(hints) ? 4 : 2) | changed | (c.changed(modifier) ? 32 : 16);
        if ((dirty & 0x13) == 18 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            c.startReplaceGroup(1901721395);
            // The palette is read from the TvThemeKt.ProvidedStyle composition local inside its
            // own replace group, and each animated frame gets the same palette.
            TvPalette tvPalette = (TvPalette) c.consume(TvThemeKt.ProvidedStyle);
            c.endReplaceGroup();
            c.startReplaceGroup(1849434622);
            Object objRememberedValue = c.rememberedValue();
            // The transition spec is built once, on the pass where the stored value is Composer.Companion.getEmpty(),
            // and then reused. It has no key, so changing hints never rebuilds it.
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ValueMapper(13);
                c.updateRememberedValue(objRememberedValue);
            }
            Function1 transitionSpec = (Function1) objRememberedValue;
            c.endReplaceGroup();
            // Each change of the hints list runs the transition labelled elreLor, and every list
            // is drawn with the palette read above.
            AnimatedContentKt.AnimatedContent(hints, modifier, transitionSpec, Alignment.Companion.getCenterEnd(), "elreLor", null,
                    (Function4) ComposableLambdaKt.rememberComposableLambda(2024357741, true, new PaletteHintBody(tvPalette), c, 54), c, dirty & 0xe | 0x186d80 | dirty & 0x70, 32);
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = c.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new HintBlock(changed, 2, hints, modifier));
        }
    }

    /**
     * Wraps a label with KeyHintGroup.Back; hintsFor uses it for the "Cancel" and "Close" actions.
     */
    public static final KeyHint backHint(String str) {
        return new KeyHint(KeyHintGroup.Back, str);
    }

    /**
     * Picks the hints from a fixed ladder of states, returning at the first match. The ladder
     * runs: loading with no channels, the PIN prompt, the playlist editor, playback, then detail
     * and menu overlays, coming-soon, settings, a failed load, search, catch-up, now/next, a
     * locked grid, guide or sidebar, and finally catalogue layouts. Moving a check changes which
     * hint wins when several states are set at once; for example, a PIN prompt shown during
     * playback yields PIN hints. inSection, sectionIndex and channelFilter are read only in the
     * settings branch.
     */
    public static final List hintsFor(GuideUiState state, boolean inSection, int sectionIndex, ChannelFilter channelFilter) {
        String committedChannelId = state.committedChannelId;
        int keyRow = state.searchKeyRow;
        int keyColumn = state.searchKeyColumn;
        ParentalState parentalState = state.parental;
        Set set = state.seenRemoteKeys;
        PlayingEpisode playingEpisode = state.episodePlaying;
        Movie movie = state.moviePlaying;
        NavSection navSection = state.section;
        BrowseLayout browseLayout = state.pane;
        GuideData guideData = state.data;
        FetchState phase = guideData.phase;
        // Hints are hidden only while loading with an empty selected group; once channels exist,
        // loading no longer hides them.
        if (phase == FetchState.Loading && state.getSelectedGroupChannels().isEmpty()) {
            return CollectionsKt.emptyList();
        }
        PinEntryState pinPrompt = state.pinPrompt;
        KeyHintGroup keyHintGroup = KeyHintGroup.Digits;
        Source source = Source.Digit;
        String str2 = "Delete";
        // The PIN pad takes over all hints while it is shown.
        if (pinPrompt != null) {
            List list6 = PinPadLayout.rows;
            // getOrNull turns an out-of-range focus row or column into a null key. A null key gets
            // the "Type" label, EnterKey gets "Confirm", and DeleteKey keeps the initial "Delete".
            List list7 = (List) CollectionsKt.getOrNull(list6, pinPrompt.focusRow);
            Object obj = list7 != null ? CollectionsKt.getOrNull(list7, pinPrompt.focusColumn) : null;
            List listCreateBuilder7 = CollectionsKt.createListBuilder();
            if (!Intrinsics.areEqual(obj, DeleteKey.INSTANCE)) {
                str2 = Intrinsics.areEqual(obj, EnterKey.INSTANCE) ? "Confirm" : "Type";
            }
            listCreateBuilder7.add(okHint(str2));
            KeyHint keyHint2 = new KeyHint(keyHintGroup, "Type");
            // The digit hint is added only after Source.Digit appears in seenRemoteKeys, so the
            // bar offers only keys the remote is known to send.
            if (set.contains(source)) {
                listCreateBuilder7.add(keyHint2);
            }
            listCreateBuilder7.add(backHint("Cancel"));
            return CollectionsKt.build(listCreateBuilder7);
        }
        if (state.playlistEditor != null) {
            return CollectionsKt.emptyList();
        }
        boolean fullscreen = state.fullscreen;
        KeyHintGroup keyHintGroup2 = KeyHintGroup.Up;
        KeyHintGroup keyHintGroup3 = KeyHintGroup.LeftRight;
        // Any playback counts here: fullscreen, a movie, an episode, or catch-up playing.
        if (fullscreen || movie != null || playingEpisode != null || state.catchupPlaying != null) {
            // An open track picker takes priority over the on-screen display rows.
            if (state.trackPicker != null) {
                return CollectionsKt.listOf(new KeyHint[]{okHint("Choose"), leftHint("Back")});
            }
            // Example: fullscreen with catch-up playing and no movie or episode makes liveOnly
            // true, so the Seek hint is left out and "Guide" is offered while the on-screen
            // display is hidden.
            boolean liveOnly = fullscreen && movie == null && playingEpisode == null;
            if (!state.osdVisible) {
                return liveOnly ? CollectionsKt.listOf(new KeyHint[]{okHint("Controls"), leftHint("Guide")}) : CollectionsKt.listOf(okHint("Controls"));
            }
            // osdRow ordinal 0 is the transport row (play/pause, optional seek, Down to the
            // buttons). Ordinal 1 is the buttons row, and any other ordinal throws.
            int iOrdinal = state.osdRow.ordinal();
            if (iOrdinal == 0) {
                List listCreateBuilder = CollectionsKt.createListBuilder();
                listCreateBuilder.add(okHint("Play/pause"));
                if (!liveOnly) {
                    listCreateBuilder.add(new KeyHint(keyHintGroup3, "Seek"));
                }
                listCreateBuilder.add(new KeyHint(KeyHintGroup.Down, "Buttons"));
                return CollectionsKt.build(listCreateBuilder);
            }
            if (iOrdinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            return CollectionsKt.listOf(new KeyHint[]{okHint("Choose"), new KeyHint(keyHintGroup3, "Buttons"), new KeyHint(keyHintGroup2, "Progress")});
        }
        // Overlays are tested in a fixed order after playback, so a movie detail wins over an open
        // poster menu or channel menu.
        if (state.movieDetailFor != null) {
            return CollectionsKt.listOf(new KeyHint[]{okHint("Play"), backHint("Close")});
        }
        if (state.seriesDetailFor != null) {
            return CollectionsKt.listOf(new KeyHint[]{okHint("Play"), new KeyHint(keyHintGroup3, "Season"), new KeyHint(KeyHintGroup.UpDown, "Episode"), backHint("Close")});
        }
        if (state.posterMenuOpen) {
            return CollectionsKt.listOf(new KeyHint[]{okHint("Choose"), backHint("Close")});
        }
        if (state.categoryLockOpen) {
            return CollectionsKt.listOf(new KeyHint[]{okHint("Lock/unlock"), leftHint("Back")});
        }
        if (state.settingsPicker != null) {
            return CollectionsKt.listOf(new KeyHint[]{okHint("Choose"), leftHint("Back")});
        }
        ProgrammeDetails programmeDetails = state.programmeDetails;
        if (programmeDetails != null) {
            // When a reminder cannot be set only Close is shown; otherwise the OK label switches
            // on reminderSet.
            if (!programmeDetails.canRemind) {
                return CollectionsKt.listOf(backHint("Close"));
            }
            return CollectionsKt.listOf(new KeyHint[]{okHint(programmeDetails.reminderSet ? "Cancel reminder" : "Remind me"), backHint("Close")});
        }
        if (state.channelMenuOpen) {
            return CollectionsKt.listOf(new KeyHint[]{okHint("Choose"), backHint("Close")});
        }
        // A coming-soon screen shows no hints at all.
        if (state.comingSoon != null) {
            return CollectionsKt.emptyList();
        }
        if (state.settingsOpen) {
            // Outside a section the sidebar of sections is focused, so OK opens and Left closes.
            if (!inSection) {
                return CollectionsKt.listOf(new KeyHint[]{okHint("Open"), leftHint("Close")});
            }
            // sectionIndex must be a valid index into SettingsSection.entries; get throws for any
            // other value.
            SettingsSection settingsSection = (SettingsSection) SettingsSection.entries.get(sectionIndex);
            int size = guideData.groups.size();
            // total adds the group count to the number of channelsByGroup entries; for example, 3
            // groups and 3 entries give 6, which is passed to visibleItems.
            int total = guideData.channelsByGroup.size() + size;
            PlaylistKind playlistKind = state.settings.playlistKind;
            int reminderCount = state.reminderCount;
            ArrayList arrayListFilterSections = PlaybackUtilsKt.visibleItems(settingsSection, parentalState, total, playlistKind, reminderCount);
            // A channelFilter absent from the visible items gives index -1, which falls back to
            // item 0. An empty list yields null, so only the Back hint remains.
            int iIndexOf = arrayListFilterSections.indexOf(channelFilter);
            ChannelFilter channelFilter3 = (ChannelFilter) CollectionsKt.getOrNull(arrayListFilterSections, iIndexOf < 0 ? 0 : iIndexOf);
            if (channelFilter3 == null) {
                return CollectionsKt.listOf(leftHint("Back"));
            }
            if (channelFilter3 == ChannelFilter.PlaylistReload) {
                str2 = "Refresh";
            } else if (channelFilter3.actionable) {
                str2 = "Do it";
            } else {
                str2 = "Choices";
            }
            return CollectionsKt.listOf(new KeyHint[]{okHint(str2), leftHint("Back")});
        }
        // A failed fetch with an empty selected group offers only a retry, ahead of any
        // section-specific hints.
        if (phase == FetchState.Failed && state.getSelectedGroupChannels().isEmpty()) {
            return CollectionsKt.listOf(okHint("Try again"));
        }
        KeyHintGroup keyHintGroup4 = KeyHintGroup.Right;
        BrowseLayout browseLayout2 = BrowseLayout.Sidebar;
        // Search, catch-up and now/next get their own hints only away from the sidebar layout;
        // with the sidebar they fall through to the guide branch below.
        if (navSection == NavSection.Search && browseLayout != browseLayout2) {
            // While a voice prompt shows a TextMessage, Cancel is the only action offered.
            if (state.voice instanceof TextMessage) {
                return CollectionsKt.listOf(backHint("Cancel"));
            }
            int iOrdinal4 = browseLayout.ordinal();
            if (iOrdinal4 == 0) {
                return CollectionsKt.emptyList();
            }
            if (iOrdinal4 == 1) {
                List listCreateBuilder5 = CollectionsKt.createListBuilder();
                List rows = Keyboard.rows;
                List list = (List) CollectionsKt.getOrNull(rows, keyRow);
                // The focused key is found with getOrNull, so a missing position leaves the key
                // null and the label "Type". SpeakKey gives "Speak", ClearKey "Clear" and SpaceKey
                // "Space". A key equal to TypeKey skips both tests and keeps the initial "Delete".
                Object key = list != null ? CollectionsKt.getOrNull(list, keyColumn) : null;
                if (Intrinsics.areEqual(key, SpeakKey.INSTANCE)) {
                    str2 = "Speak";
                } else if (!Intrinsics.areEqual(key, TypeKey.INSTANCE)) {
                    str2 = Intrinsics.areEqual(key, ClearKey.INSTANCE) ? "Clear" : Intrinsics.areEqual(key, SpaceKey.INSTANCE) ? "Space" : "Type";
                }
                listCreateBuilder5.add(okHint(str2));
                List list1 = (List) CollectionsKt.getOrNull(rows, keyRow);
                int iLastIndex = list1 != null ? CollectionsKt.getLastIndex(list1) : 0;
                // Results is offered at or past the last column of the focused row when results
                // exist. Example: with a row of 7 keys, column 6 qualifies. A missing row gives a
                // last index of 0, so every column qualifies.
                if (keyColumn >= iLastIndex && state.searchResults.rows.size() > 0) {
                    listCreateBuilder5.add(new KeyHint(keyHintGroup4, "Results"));
                }
                // Only the first keyboard column offers Left to the sidebar.
                if (keyColumn == 0) {
                    listCreateBuilder5.add(leftHint("Sidebar"));
                }
                return CollectionsKt.build(listCreateBuilder5);
            }
            if (iOrdinal4 != 2) {
                throw new NoWhenBranchMatchedException();
            }
            return CollectionsKt.listOf(new KeyHint[]{okHint("Open"), leftHint("Keyboard")});
        }
        if (navSection == NavSection.CatchUp && browseLayout != browseLayout2) {
            // Catch-up ordinal 1 is the day list and ordinal 2 the programme list; OK is offered
            // only when that list is not empty.
            int iOrdinal5 = browseLayout.ordinal();
            if (iOrdinal5 == 0) {
                return CollectionsKt.emptyList();
            }
            if (iOrdinal5 == 1) {
                if (state.catchupDays.isEmpty()) {
                    return CollectionsKt.listOf(leftHint("Sidebar"));
                }
                return CollectionsKt.listOf(new KeyHint[]{okHint("Open"), leftHint("Sidebar")});
            }
            if (iOrdinal5 != 2) {
                throw new NoWhenBranchMatchedException();
            }
            if (state.catchupItems.isEmpty()) {
                return CollectionsKt.listOf(leftHint("Days"));
            }
            return CollectionsKt.listOf(new KeyHint[]{okHint("Replay"), leftHint("Days")});
        }
        if (navSection == NavSection.NowNext && browseLayout != browseLayout2) {
            List list3 = state.nowNextRows;
            // An out-of-range nowNextIndex leaves only the Sidebar hint. Otherwise OK reads "Full
            // screen" when the row's channel is the committed one, and "Watch" for any other
            // channel.
            NowNextEntry nowNextItem = (NowNextEntry) CollectionsKt.getOrNull(list3, state.nowNextIndex);
            if (nowNextItem == null) {
                return CollectionsKt.listOf(leftHint("Sidebar"));
            }
            String str3 = Intrinsics.areEqual(nowNextItem.channel.id, committedChannelId) ? "Full screen" : "Watch";
            return CollectionsKt.listOf(new KeyHint[]{okHint(str3), leftHint("Sidebar")});
        }
        // A parentally locked selection in the Grid layout asks for the PIN before any browsing
        // hints are shown.
        if (state.isSelectedParentallyLocked() && browseLayout == BrowseLayout.Grid) {
            return CollectionsKt.listOf(new KeyHint[]{okHint("Enter PIN"), leftHint("Back")});
        }
        KeyHintGroup keyHintGroup5 = KeyHintGroup.HoldOk;
        if (navSection == NavSection.Guide || browseLayout == browseLayout2) {
            int iOrdinal2 = browseLayout.ordinal();
            if (iOrdinal2 == 0) {
                String str6 = "Groups";
                KeyHint keyHintOkHint = okHint("Open");
                // navSection ordinal names the Right target: 0 gives Groups, 4 Keyboard, 5 Days, 6
                // Channels, and every other ordinal Categories.
                int iOrdinal3 = navSection.ordinal();
                if (iOrdinal3 != 0) {
                    if (iOrdinal3 == 4) {
                        str6 = "Keyboard";
                    } else if (iOrdinal3 == 5) {
                        str6 = "Days";
                    } else if (iOrdinal3 == 6) {
                        str6 = "Channels";
                    } else {
                        str6 = "Categories";
                    }
                }
                return CollectionsKt.listOf(new KeyHint[]{keyHintOkHint, new KeyHint(keyHintGroup4, str6)});
            }
            if (iOrdinal2 == 1) {
                List listCreateBuilder2 = CollectionsKt.createListBuilder();
                listCreateBuilder2.add(okHint("Open"));
                ChannelGroup selectedGroup = state.getSelectedGroup();
                // Options (hold OK) appears only for a selected group of kind Category; a null
                // group skips it.
                if ((selectedGroup != null ? selectedGroup.kind : null) == ChannelGroupKind.Category) {
                    listCreateBuilder2.add(new KeyHint(keyHintGroup5, "Options"));
                }
                listCreateBuilder2.add(leftHint("Sidebar"));
                return CollectionsKt.build(listCreateBuilder2);
            }
            if (iOrdinal2 != 2) {
                throw new NoWhenBranchMatchedException();
            }
            Channel selectedChannel = state.getSelectedChannel();
            if (selectedChannel == null) {
                return CollectionsKt.listOf(leftHint("Groups"));
            }
            List listCreateBuilder3 = CollectionsKt.createListBuilder();
            String str5 = "Replay";
            // "Replay" is used when a catch-up programme is selected. Otherwise "Details" is used
            // when the now programme starts after nowUtc, and "Watch" or "Full screen" when it
            // does not. Example: startUtcMillis 1000 with nowUtc 900 gives Details, while nowUtc
            // 1000 drops the programme and falls to Watch.
            if (state.getCatchupProgramme() == null) {
                Programme nowProgramme = state.getNowProgramme();
                if (nowProgramme == null || nowProgramme.startUtcMillis <= state.nowUtc) {
                    nowProgramme = null;
                }
                if (nowProgramme != null) {
                    str5 = "Details";
                } else {
                    str5 = Intrinsics.areEqual(selectedChannel.id, committedChannelId) ? "Full screen" : "Watch";
                }
            }
            listCreateBuilder3.add(okHint(str5));
            listCreateBuilder3.add(new KeyHint(keyHintGroup5, "Options"));
            listCreateBuilder3.add(new KeyHint(keyHintGroup3, "Schedule"));
            KeyHint channelsHint = new KeyHint(KeyHintGroup.ChannelUpDown, "Channels");
            // As with digits, the channel-up/down and channel-number hints appear only after those
            // remote sources have been seen.
            if (set.contains(Source.Channel)) {
                listCreateBuilder3.add(channelsHint);
            }
            KeyHint numberHint = new KeyHint(keyHintGroup, "Channel number");
            if (set.contains(source)) {
                listCreateBuilder3.add(numberHint);
            }
            return CollectionsKt.build(listCreateBuilder3);
        }
        // The remaining catalogue sections with a non-sidebar layout arrive here; ordinal 0 shows
        // nothing.
        int iOrdinal6 = browseLayout.ordinal();
        if (iOrdinal6 == 0) {
            return CollectionsKt.emptyList();
        }
        LoadState3 failed = LoadState3.Failed;
        if (iOrdinal6 == 1) {
            if (state.catalogueSortFocused) {
                return CollectionsKt.listOf(new KeyHint[]{okHint("Change order"), new KeyHint(keyHintGroup4, "Posters")});
            }
            if (state.getCategoryLoadState() == failed) {
                return CollectionsKt.listOf(new KeyHint[]{okHint("Try again"), leftHint("Sidebar")});
            }
            List listCreateBuilder4 = CollectionsKt.createListBuilder();
            // OK is offered when the category has items, or when it is locked so that opening it
            // can lead to PIN entry.
            if (!state.getItems().isEmpty() || state.isSelectedParentallyLocked()) {
                listCreateBuilder4.add(okHint("Open"));
            }
            String selectedId = state.getSelectedId();
            if (selectedId != null) {
                Set set2 = parentalState.lockedCategoryIds;
                // The hold-OK label toggles between Unlock and Lock by whether the selected id is
                // in lockedCategoryIds.
                listCreateBuilder4.add(new KeyHint(keyHintGroup5, set2.contains(selectedId) ? "Unlock" : "Lock"));
            }
            listCreateBuilder4.add(leftHint("Sidebar"));
            return CollectionsKt.build(listCreateBuilder4);
        }
        if (iOrdinal6 != 2) {
            throw new NoWhenBranchMatchedException();
        }
        if (state.getCategoryLoadState() == failed) {
            return CollectionsKt.listOf(new KeyHint[]{okHint("Try again"), leftHint("Categories")});
        }
        if (state.getItems().isEmpty()) {
            return CollectionsKt.listOf(leftHint("Categories"));
        }
        List listCreateBuilder6 = CollectionsKt.createListBuilder();
        listCreateBuilder6.add(okHint("Details"));
        listCreateBuilder6.add(new KeyHint(keyHintGroup5, "My list"));
        // Rows are counted as five items wide. Example: index 3 is in the first row, so with a
        // selected category key the Up "Sort" hint is added instead of Left. Index 5 is first in
        // its column but not in the first row, so it gets Left to "Categories".
        boolean firstRow = state.getItemIndex() < 5;
        boolean firstColumn = state.getItemIndex() % 5 == 0;
        if (firstRow && state.getSelectedCategoryKey() != null) {
            listCreateBuilder6.add(new KeyHint(keyHintGroup2, "Sort"));
        } else if (firstColumn) {
            listCreateBuilder6.add(leftHint("Categories"));
        }
        return CollectionsKt.build(listCreateBuilder6);
    }

    /**
     * Wraps a label with KeyHintGroup.Left, the key hintsFor uses to step back toward the sidebar,
     * keyboard or previous list.
     */
    public static final KeyHint leftHint(String str) {
        return new KeyHint(KeyHintGroup.Left, str);
    }

    /**
     * Wraps a label with KeyHintGroup.Ok; most lists from hintsFor begin with one of these.
     */
    public static final KeyHint okHint(String str) {
        return new KeyHint(KeyHintGroup.Ok, str);
    }
}

/*
 * Draws a TV guide's "Now & next" screen with Jetpack Compose. ChannelList stacks a NowNextHeader
 * above a LazyColumn whose content object is remembered and rebuilt only when the arguments it
 * captures change. NowNextRow builds one row: a channel block with logo and name, ProgramDetails
 * for the current programme, and ChannelInfo for the following one. EmptyState shows a full-screen
 * message chosen by the ordinal of its reason. Each composable opens a restart group, folds
 * argument comparisons into a dirty bitmask, skips when nothing changed, otherwise emits layout
 * nodes, and finally registers a restart object built from the same arguments; the shared width
 * constants keep the header labels aligned over the row columns.
 */
package app.epg.ui;

import android.content.Context;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.Interop;
import app.database.StringFormat;

import coil3.request.ImageRequest;

import java.util.List;

import app.media3.Channel;
import app.media3.Programme;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import shared.RestartLambda;

import app.support3.IconLibrary;
import app.support3.TvPalette;
import app.support3.TvThemeKt;

import app.guide.DateFormatter;
import app.guide.NavGroupsKt;
import app.guide.ScreenContentLambda;

/**
 * Holds only static composables and the dimension constants they share; there is no instance
 * state.
 */
public abstract class GuideComposablesKt {
    /**
     * Outer horizontal inset used by both the header column and each row's background, so both
     * start at the same x position.
     */
    public static final float ContentPadding = 24;
    /**
     * Inner horizontal padding of the header's label row and of each row. It is subtracted from
     * PanelWidth so that this padding plus the channel block adds up to PanelWidth.
     */
    public static final float SmallGap = 14;
    /**
     * Used as the fixed height of each now/next row.
     */
    public static final float TimeColumnWidth = 62;
    /**
     * Width reserved for the channel column. The header spacer and the row's channel block are
     * both PanelWidth minus SmallGap, 268 - 14 = 254, so the "On now" label starts where
     * ProgramDetails starts.
     */
    public static final float PanelWidth = 268;
    /**
     * Gap between the current-programme and next-programme columns, repeated in header and row to
     * keep the labels over their columns.
     */
    public static final float TitleGap = 22;
    /**
     * Fixed width of the "Next" column, used for both the header label and ChannelInfo in each
     * row.
     */
    public static final float NextPanelWidth = 260;
    /**
     * RowPaddingVertical and RowPaddingHorizontal are used only as the two sizes handed to
     * Interop.size for the channel logo tile, 40 and 26.
     */
    public static final float RowPaddingVertical = 40;
    public static final float RowPaddingHorizontal = 26;

    /**
     * Renders one semi-bold label in the palette's textTertiary colour. Callers can pre-fill the
     * three-bit slot of any argument in changed to spare the comparison here.
     */
    public static final void ChannelLabel(String text, Modifier modifier, TvPalette tvPalette, Composer composer, int changed) {
        composer.startRestartGroup(-499771512);
        int dirty;
        // A zero slot means the caller did not know whether text changed, so it is compared here:
        // 4 marks different and 2 marks same. The same rule applies to modifier (slot bits 0x30)
        // and tvPalette (slot bits 0x180).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(tvPalette) ? 256 : 128;
        }
        // Skips only when the three slots read exactly 2, 16 and 128 (all same), bit 0 is clear,
        // and the composer allows skipping. For example, a changed tvPalette puts 256 in its slot,
        // so the masked value is no longer 146 and the label is drawn again.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            Interop.Text(text, modifier, tvPalette.textTertiary,
                    fontWeight, 0, 1, true, 1, 1, labelStyle, composer, 0);
        }
        // When the runtime returns a scope, it is given an object holding the same arguments and
        // the original changed value, so this label can be recomposed on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentLambda(text, modifier, tvPalette, changed));
        }
    }

    /**
     * Draws a rounded tile with centered content: a "TV" text, plus an AsyncImage on top of it
     * when the channel has a logo URL.
     */
    public static final void ChannelLogo(Channel channel, TvPalette tvPalette, Composer composer, int changed) {
        // Read before the group opens and unconditionally, so channel must be non-null even when
        // the call is skipped.
        String logoUrl = channel.logoUrl;
        composer.startRestartGroup(-371676280);
        // Both arguments are always compared here, and the caller's bits are only OR-ed in.
        // Skipping needs the result masked by 0x13 to equal 18, meaning both slots report same and
        // bit 0 is clear.
        if (((changed | (composer.changed(channel) ? 4 : 2) | (composer.changed(tvPalette) ? 32 : 16)) & 0x13) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Order matters: size, then a clip to a 4-radius rounded shape, then the logoTile
            // background. Because of this, the background is painted inside the rounded corners.
            Modifier logoModifier = Interop.background(ClipKt.clip(
                    Interop.size(Modifier.Companion, RowPaddingVertical, RowPaddingHorizontal),
                    Interop.RoundedCornerShape(4)), tvPalette.logoTile);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, logoModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emits a layout node. It creates the node on first insertion and reuses the existing
            // one otherwise. It then sets the measure policy, the resolved composition locals and
            // the modifier, and sets the key hash only when inserting or when it differs from the
            // remembered one. This sequence repeats for every Box, Row and Column below, and each
            // startReusableNode must be matched by an endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            // The "TV" text is always emitted first and stays beneath the image. When logoUrl is
            // null it is the tile's only content.
            Interop.Text("TV", null, tvPalette.textPrimary,
                    fontWeight, 0, 1, true, Integer.MAX_VALUE, 1, labelStyle, composer, 0);
            // This replace group wraps the optional image and is closed after the if on both
            // paths, so the group structure stays balanced whether or not a logo exists.
            composer.startReplaceGroup(-1554592437);
            if (logoUrl != null) {
                composer.startReplaceGroup(5004770);
                boolean urlChanged = composer.changed(logoUrl);
                Object remembered = composer.rememberedValue();
                // The request is also built on the first composition, when nothing has been
                // remembered yet and the slot holds Composer's empty marker.
                if (urlChanged || remembered == Composer.Companion.getEmpty()) {
                    // The logo request is rebuilt only when the URL changes.
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
                    requestBuilder.data(logoUrl);
                    // Fixes Coil's decode target at 128 by 128 pixels rather than deriving it from
                    // the layout.
                    requestBuilder.size(128, 128);
                    remembered = requestBuilder.build();
                    composer.updateRememberedValue(remembered);
                }
                ImageRequest request = (ImageRequest) remembered;
                composer.endReplaceGroup();
                // The image fills the tile minus a padding of 2 on each side, so the tile colour
                // shows as a thin border around the logo.
                Interop.AsyncImage(request, null, Interop.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 2, 2),
                        composer, 432);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(changed, 10, channel, tvPalette));
        }
    }

    /**
     * Shows the next programme as a column: either "Not listed" in detailColor when programme is
     * null, or the title in titleColor followed by its start time in detailColor. Only programme
     * and the two colours are compared; modifier never enters the dirty bits.
     */
    public static final void ChannelInfo(Programme programme, long titleColor, long detailColor, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(-1516433033);
        int dirty = changed | (composer.changed(programme) ? 4 : 2) | (composer.changed(titleColor) ? 32 : 16)
                | (composer.changed(detailColor) ? 256 : 128);
        // The mask includes bit 1024 of the modifier slot. Because modifier is never compared,
        // only the caller can set that bit; NowNextRow passes 3072, which contains it, so skipping
        // stays possible there.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(-1870141407);
            composer.startReplaceGroup(216767077);
            // Two replace groups are open at this point. The null branch closes both after its
            // text. The other branch closes the inner group at once and the outer group after the
            // title and time. Every path therefore closes both groups before endNode.
            if (programme == null) {
                Interop.Text("Not listed", null, detailColor,
                        null, 0, 1, true, 1, 1, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), composer, 0);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.endReplaceGroup();
                String title = programme.title;
                ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                Interop.Text(title, null, titleColor,
                        null, 0, 2, true, 1, 1, ((Typography) composer.consume(typography)).getTitleSmall(), composer, 0);
                SpacerKt.Spacer(Interop.height(Modifier.Companion, 2), composer, 0);
                // Only the start time is shown, formatted by formatTimeOrDay; the end time plays
                // no part in this column.
                Interop.Text(DateFormatter.instance.formatTimeOrDay(programme.startUtcMillis), null, detailColor,
                        null, 0, 1, true, 1, 1, ((Typography) composer.consume(typography)).getLabelMedium(), composer, 0);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChannelInfoRestart(programme, titleColor, detailColor, modifier, changed));
        }
    }

    /**
     * Shows the current programme: its title, a time line, and a progress track when the duration
     * is positive. A null programme shows a two-line placeholder in placeholderColor instead. The
     * selected flag switches the track colours to the focused-cell palette.
     */
    public static final void ProgramDetails(Programme programme, long now, boolean selected, long titleColor,
            long timeColor, long placeholderColor, TvPalette tvPalette, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1823501252);
        // programme and now are always compared. The selected slot is compared only when the
        // caller left it zero. The colours, tvPalette and modifier are always compared, each in
        // its own three-bit slot up to bit 23.
        int dirtyStart = (composer.changed(programme) ? 4 : 2) | changed | (composer.changed(now) ? 32 : 16);
        int dirty = ((changed & 0x180) == 0 ? dirtyStart | (composer.changed(selected) ? 256 : 128) : dirtyStart)
                | (composer.changed(titleColor) ? 2048 : 1024) | (composer.changed(timeColor) ? 16384 : 8192)
                | (composer.changed(placeholderColor) ? 131072 : 65536) | (composer.changed(tvPalette) ? 1048576 : 524288)
                | (composer.changed(modifier) ? 8388608 : 4194304);
        // 0x492492 (4793490) requires the same-value bit in all eight slots and bit 0 clear. Any
        // single changed argument, such as a new now, sets a 4-bit in its slot and forces the
        // column to be redrawn.
        if ((0x492493 & dirty) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Interop.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Interop.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Interop.set(composer, materialized, setModifier);
            composer.startReplaceGroup(-2146095016);
            composer.startReplaceGroup(-1593251410);
            Modifier companion = Modifier.Companion;
            // A programme that is missing from the guide data takes this branch and shows "No
            // information" with a short explanation underneath.
            if (programme == null) {
                ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleSmall();
                int placeholderFlags = dirty >> 9 & 0x380 | 6;
                Interop.Text("No information", null, placeholderColor,
                        null, 0, 1, true, 1, 1, titleStyle, composer, 0);
                SpacerKt.Spacer(Interop.height(companion, 2), composer, 0);
                Interop.Text("This channel is not in the provider's guide", null, placeholderColor,
                        null, 0, 2, true, 1, 1, ((Typography) composer.consume(typography)).getLabelMedium(), composer, 0);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                // endUtcMillis is read once and used for both the range text and the
                // remaining-time text.
                long end = programme.endUtcMillis;
                composer.endReplaceGroup();
                String title = programme.title;
                ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                Interop.Text(title, null, titleColor,
                        null, 0, 2, true, 1, 1, ((Typography) composer.consume(typography)).getTitleSmall(), composer, 0);
                float cornerRadius = 2;
                SpacerKt.Spacer(Interop.height(companion, cornerRadius), composer, 0);
                // If formatRange yields R and minutesUntil yields M, the line reads R, a spaced
                // middle dot, M and " left". When minutesUntil returns null, only R is shown.
                String timeRange = DateFormatter.instance.formatRange(programme.startUtcMillis, end);
                String remaining = DateFormatter.minutesUntil(end, now);
                Interop.Text(remaining != null ? timeRange + "  \u00b7  " + remaining + " left" : timeRange, null, timeColor,
                        null, 0, 2, true, 1, 1, ((Typography) composer.consume(typography)).getLabelMedium(), composer, 0);
                composer.startReplaceGroup(-1593211395);
                // The track is drawn only for a positive duration. A programme whose end is not
                // after its start gets no bar, and the surrounding replace group keeps the
                // structure balanced in both cases.
                if (programme.durationMillis() > 0L) {
                    SpacerKt.Spacer(Interop.height(companion, 6), composer, 0);
                    Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                    float barHeight = 4;
                    // Progress track; the filled part below covers the elapsed share of the programme.
                    Modifier trackModifier = Interop.background(ClipKt.clip(
                            Interop.height(fullWidth, barHeight), Interop.RoundedCornerShape(cornerRadius)), selected ? Interop.copy(tvPalette.onCellFocused, 0.22F) : tvPalette.divider);
                    // TopStart alignment anchors the filled bar at the left edge, so it grows to
                    // the right as progressAt(now) rises.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int boxKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, trackModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        // Reuses the node constructor and setters already fetched for the outer
                        // column, because the node kind is the same.
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Interop.set(composer, boxPolicy, setMeasurePolicy);
                    Interop.set(composer, boxLocalMap, setLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                        StringFormat.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    Interop.set(composer, boxMaterialized, setModifier);
                    // progressAt(now) becomes the fillMaxWidth fraction. For example, 0.25 fills a
                    // quarter of the track's width. Height 4 and corner radius 2 match the track.
                    BoxKt.Box(Interop.background(ClipKt.clip(
                            Interop.height(SizeKt.fillMaxWidth(companion,
                                    programme.progressAt(now)), barHeight),
                            Interop.RoundedCornerShape(cornerRadius)), selected ? tvPalette.onCellFocused : tvPalette.accent), composer, 0);
                    composer.endNode();
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProgramDetailsRestart(programme, now, selected, titleColor, timeColor, placeholderColor,
                    tvPalette, modifier, changed));
        }
    }

    /**
     * Shows a centered full-screen message chosen by reason.ordinal(): 0 for the still-loading
     * text, 1 for the empty playlist text.
     */
    public static final void EmptyState(EmptyReason reason, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1710190102);
        Modifier restartModifier;
        // Only the ordinal is compared. The constant 0x30 marks the modifier slot so that it never
        // blocks skipping.
        if (((changed | (composer.changed(reason.ordinal()) ? 4 : 2) | 0x30) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            restartModifier = modifier;
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            int ordinal = reason.ordinal();
            String title;
            String body;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException before any
                    // node is emitted.
                    throw new NoWhenBranchMatchedException();
                }
                title = "No channels to show";
                body = "This playlist came back with nothing in it, or everything in it is hidden or locked. Settings \u2192 General is where both are undone.";
            } else {
                title = "Working out what is on";
                body = "The channel list is still loading. Channels come back in a couple of seconds; the listings that say what is on them take longer.";
            }
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // The outer box always fills the available space and centers its child. The modifier
            // argument is not applied to it.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Interop.set(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Interop.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Interop.set(composer, materialized, setModifier);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
            Modifier companion = Modifier.Companion;
            // A horizontal padding of 80 keeps the long body text away from the screen edges.
            Modifier paddedModifier = Interop.padding(companion, 80, 0.0F);
            // The column centers its children both vertically and horizontally inside the box.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, columnPolicy, setMeasurePolicy);
            Interop.set(composer, columnLocalMap, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                StringFormat.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Interop.set(composer, columnMaterialized, setModifier);
            Lazy bookmarkIcon = IconLibrary.icon28;
            ImageVector icon = (ImageVector) IconLibrary.icon23.getValue();
            long iconTint = tvPalette.textTertiary;
            Interop.Icon(icon, null, Interop.size(companion, 34), iconTint, composer, 432);
            SpacerKt.Spacer(Interop.height(companion, 16), composer, 0);
            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleMedium();
            long titleColor = tvPalette.textPrimary;
            int textAlign = 3;
            // Once content is composed, the restart object receives Modifier.Companion. On the
            // skipped path it receives the modifier that was passed in.
            restartModifier = companion;
            Interop.Text(title, null, titleColor,
                    null, textAlign, 1, true, Integer.MAX_VALUE, 1, titleStyle, composer, 0);
            SpacerKt.Spacer(Interop.height(restartModifier, 8), composer, 0);
            TextStyle bodyStyle = ((Typography) composer.consume(typography)).getBodyMedium();
            Interop.Text(body, null, tvPalette.textSecondary,
                    null, 3, 1, true, Integer.MAX_VALUE, 1, bodyStyle, composer, 0);
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(changed, 9, reason, restartModifier));
        }
    }

    /**
     * Draws the header column. Its first row holds an accent icon, the "Now & next" title and a
     * clock formatted from now. An optional favorites hint follows, then a label row whose "On
     * now" and "Next" labels sit over the row columns.
     */
    public static final void NowNextHeader(long now, boolean hasFavorites, TvPalette tvPalette, Composer composer,
            int changed) {
        composer.startRestartGroup(2031662303);
        int dirtyStart;
        // Each slot is compared only if the caller left it zero. ChannelList supplies the now and
        // hasFavorites slots, so only tvPalette is compared here when called from there.
        if ((changed & 6) == 0) {
            dirtyStart = (composer.changed(now) ? 4 : 2) | changed;
        } else {
            dirtyStart = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyStart |= composer.changed(hasFavorites) ? 32 : 16;
        }
        int dirty = (changed & 0x180) == 0 ? dirtyStart | (composer.changed(tvPalette) ? 256 : 128) : dirtyStart;
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float bottomGap = 6;
            Modifier companion = Modifier.Companion;
            // The padding is ContentPadding, 0, ContentPadding and bottomGap (6), which matches
            // the rows' outer inset.
            Modifier headerModifier = Interop.padding(companion, ContentPadding, 0.0F,
                    ContentPadding, bottomGap);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Interop.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Interop.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Interop.set(composer, materialized, setModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int titleRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap titleRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, titleRowPolicy, setMeasurePolicy);
            Interop.set(composer, titleRowLocalMap, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleRowKeyHash)) {
                StringFormat.setCompositeKeyHash(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash);
            }
            Interop.set(composer, titleRowMaterialized, setModifier);
            Lazy bookmarkIcon = IconLibrary.icon28;
            ImageVector icon = (ImageVector) IconLibrary.icon23.getValue();
            long iconTint = tvPalette.accent;
            Interop.Icon(icon, null, Interop.size(companion, 18), iconTint, composer, 432);
            float gap = 10;
            SpacerKt.Spacer(Interop.width(companion, gap), composer, 0);
            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleMedium();
            Interop.Text("Now & next", null, tvPalette.textPrimary,
                    null, 0, 1, true, 1, 1, titleStyle, composer, 0);
            SpacerKt.Spacer(Interop.width(companion, 14), composer, 0);
            // The clock text is derived from now, so a new now value fails the skip test and
            // redraws the header.
            String clockText = DateFormatter.instance.formatDateTime(now);
            TextStyle clockStyle = ((Typography) composer.consume(typography)).getLabelMedium();
            Interop.Text(clockText, null, tvPalette.textTertiary,
                    null, 0, 1, true, 1, 1, clockStyle, composer, 0);
            composer.endNode();
            composer.startReplaceGroup(-578811546);
            // The hint appears only when there are no favorites. The replace group keeps the group
            // structure the same whether it is shown or not.
            if (!hasFavorites) {
                SpacerKt.Spacer(Interop.height(companion, bottomGap), composer, 0);
                TextStyle hintStyle = ((Typography) composer.consume(typography)).getLabelMedium();
                Interop.Text("Showing 40 channels. Add favorites to personalize this view.", null, tvPalette.textTertiary,
                        null, 0, 2, true, 2, 1, hintStyle, composer, 0);
            }
            composer.endReplaceGroup();
            SpacerKt.Spacer(Interop.height(companion, gap), composer, 0);
            float smallGap = SmallGap;
            // Padding the label row by SmallGap mirrors the inner padding of each row, so the
            // labels start at the same x position as the row content.
            Modifier labelRowModifier = Interop.padding(companion, smallGap, 0.0F);
            MeasurePolicy labelRowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int labelRowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap labelRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier labelRowMaterialized = ComposedModifierKt.materializeModifier(composer, labelRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, labelRowPolicy, setMeasurePolicy);
            Interop.set(composer, labelRowLocalMap, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), labelRowKeyHash)) {
                StringFormat.setCompositeKeyHash(labelRowKeyHash, composer, labelRowKeyHash, setKeyHash);
            }
            Interop.set(composer, labelRowMaterialized, setModifier);
            // This 254-wide spacer stands in for the channel block, which has the same width in
            // each row.
            SpacerKt.Spacer(Interop.width(companion, PanelWidth - smallGap), composer, 0);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill lets "On now" take the remaining width, as ProgramDetails
            // does in each row.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            // tvPalette has the same slot position here and in ChannelLabel, so its known state
            // passes through unchanged. OR-ing 6 fills the text slot, so ChannelLabel never
            // compares the literal.
            int paletteFlags = dirty & 0x380;
            ChannelLabel("On now", element, tvPalette, composer, paletteFlags | 6);
            SpacerKt.Spacer(Interop.width(companion, TitleGap), composer, 0);
            // 0x36 fills both the text slot and the modifier slot, so ChannelLabel compares only
            // tvPalette for "Next".
            ChannelLabel("Next", Interop.width(companion, NextPanelWidth), tvPalette, composer,
                    paletteFlags | 0x36);
            composer.endNode();
            SpacerKt.Spacer(Interop.height(companion, 4), composer, 0);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NowNextHeaderRestart(now, hasFavorites, tvPalette, changed));
        }
    }

    /**
     * Lays out the full guide: the header followed by a LazyColumn sharing one remembered list
     * state. The list's content object is rebuilt only when the values it captures change.
     */
    public static final void ChannelList(List rows, int focusedIndex, boolean listFocused, boolean hasFavorites,
            long now, String playingId, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1725996073);
        // 0x180000 fills the modifier slot, so modifier is never compared and cannot prevent
        // skipping.
        int dirty = changed | (composer.changed(rows) ? 4 : 2) | (composer.changed(focusedIndex) ? 32 : 16)
                | (composer.changed(listFocused) ? 256 : 128) | (composer.changed(hasFavorites) ? 2048 : 1024)
                | (composer.changed(now) ? 16384 : 8192) | (composer.changed(playingId) ? 131072 : 65536) | 0x180000;
        Modifier restartModifier;
        if ((0x92493 & dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            restartModifier = modifier;
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            // The scroll state is remembered at index 0 with offset 0 and survives recomposition.
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            int size = rows.size();
            int indexFlags = dirty & 0x70;
            // NavItemsRow receives the list state, the focused index and the row count. The
            // focusedIndex slot bits are forwarded in the same position, so that argument is not
            // compared again.
            NavGroupsKt.NavItemsRow(listState, focusedIndex, size, 0, composer, indexFlags, 8);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Slots are shifted to match the header's parameter order. A changed now sets 16384,
            // which shifted right by 12 becomes 4 in slot 0. hasFavorites' 2048 or 1024, shifted
            // right by 6, lands in slot 1 as 32 or 16.
            NowNextHeader(now, hasFavorites, tvPalette, composer, dirty >> 12 & 0xe | dirty >> 6 & 0x70);
            composer.startReplaceGroup(-1224400529);
            // The list content is rebuilt when any argument it captures has changed.
            int contentInvalid = ((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0)
                    | (indexFlags == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x70000) == 131072 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (contentInvalid != 0 || remembered == Composer.Companion.getEmpty()) {
                // PreviewProgram takes rows, now, focusedIndex, listFocused and playingId, the
                // same five slots tested for contentInvalid. hasFavorites is not among them, so a
                // change in it alone reuses the remembered content.
                PreviewProgram previewProgram = new PreviewProgram(rows, now, focusedIndex, listFocused, playingId);
                composer.updateRememberedValue(previewProgram);
                remembered = previewProgram;
            }
            // The remembered object is used directly as the LazyColumn content block. Keeping the
            // same instance lets the list skip rebuilding its items.
            Function1 listContent = (Function1) remembered;
            composer.endReplaceGroup();
            // fillMaxSize inside the column gives the list the height left over after the header.
            LazyDslKt.LazyColumn(fillMaxSize, listState, null, false, null, null, null, false, null, listContent, composer, 6, 508);
            composer.endNode();
            restartModifier = Modifier.Companion;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChannelListBlock(rows, focusedIndex, listFocused, hasFavorites, now, playingId,
                    restartModifier, changed));
        }
    }

    /**
     * Builds one guide row. A rounded background animates between default, focused and selected
     * colours. Inside sit a channel block with logo, name and playing marker, ProgramDetails for
     * the current programme, the TitleGap spacer, and ChannelInfo for the next programme.
     */
    public static final void NowNextRow(NowNextEntry nowNextEntry, long now, boolean focused, boolean selected,
            boolean playing, Composer composer, int changed) {
        composer.startRestartGroup(117479296);
        int dirty = changed | (composer.changed(nowNextEntry) ? 4 : 2) | (composer.changed(now) ? 32 : 16)
                | (composer.changed(focused) ? 256 : 128) | (composer.changed(selected) ? 2048 : 1024)
                | (composer.changed(playing) ? 16384 : 8192);
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette tvPalette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            // Selected takes precedence over focused. The colour animates over 140 ms with
            // fast-out-slow-in easing instead of jumping.
            State backgroundState = Interop.animateColorAsState(
                    selected ? tvPalette.cellFocused : focused ? tvPalette.cellSelectedRow : tvPalette.cellDefault,
                    AnimationSpecKt.tween(140, 0, EasingKt.getFastOutSlowInEasing()), "nowNextRowBackground", composer, 0);
            // On a selected row, all three text colours derive from onCellFocused, at full
            // strength, 0.72 and 0.55 through Interop.copy. Otherwise they use the regular text
            // colours.
            long primaryColor = selected ? tvPalette.onCellFocused : tvPalette.textPrimary;
            long secondaryColor;
            if (selected) {
                secondaryColor = Interop.copy(tvPalette.onCellFocused, 0.72F);
            } else {
                secondaryColor = tvPalette.textSecondary;
            }
            long tertiaryColor = selected ? Interop.copy(tvPalette.onCellFocused, 0.55F) : tvPalette.textTertiary;
            Modifier companion = Modifier.Companion;
            // Padding comes before clip and background, so the coloured cell is inset from the
            // row's outer bounds by ContentPadding and 3. The cell height is TimeColumnWidth, 62.
            Modifier rowModifier = Interop.height(Interop.background(
                    ClipKt.clip(Interop.padding(
                            SizeKt.fillMaxWidth(companion, 1.0F), ContentPadding, 3),
                            Interop.RoundedCornerShape(6)),
                    Interop.getValue(backgroundState)), TimeColumnWidth);
            float smallGap = SmallGap;
            Modifier paddedRowModifier = Interop.padding(rowModifier, smallGap, 0.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedRowModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Interop.set(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Interop.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Interop.set(composer, materialized, setModifier);
            // Uses the same width as the header spacer, 254, so the channel block and the "On now"
            // label line up.
            Modifier channelModifier = Interop.width(companion, PanelWidth - smallGap);
            MeasurePolicy channelRowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int channelKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap channelLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier channelMaterialized = ComposedModifierKt.materializeModifier(composer, channelModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, channelRowPolicy, setMeasurePolicy);
            Interop.set(composer, channelLocalMap, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), channelKeyHash)) {
                StringFormat.setCompositeKeyHash(channelKeyHash, composer, channelKeyHash, setKeyHash);
            }
            Interop.set(composer, channelMaterialized, setModifier);
            // Passing 0 makes ChannelLogo compare both the channel and the palette itself.
            ChannelLogo(nowNextEntry.channel, tvPalette, composer, 0);
            SpacerKt.Spacer(Interop.width(companion, 10), composer, 0);
            String channelName = nowNextEntry.channel.name;
            TextStyle nameStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
            // The name takes the width remaining in the channel block after the logo and the 10
            // spacer.
            Interop.Text(channelName, new LayoutWeightElement(1.0F, true), primaryColor,
                    null, 0, 2, true, 1, 1, nameStyle, composer, 0);
            // The 18-wide box is always emitted and only the icon inside it is optional. The
            // name's width therefore stays the same when playing toggles.
            Modifier indicatorModifier = Interop.width(companion, 18);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, indicatorModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, boxPolicy, setMeasurePolicy);
            Interop.set(composer, boxLocalMap, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                StringFormat.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Interop.set(composer, boxMaterialized, setModifier);
            composer.startReplaceGroup(-1817124761);
            if (playing) {
                Lazy bookmarkIcon = IconLibrary.icon28;
                ImageVector icon = (ImageVector) IconLibrary.icon28.getValue();
                long iconTint = selected ? tvPalette.onCellFocused : tvPalette.accent;
                Interop.Icon(icon, "Playing", Interop.size(companion, 14), iconTint, composer,
                        432);
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            // dirty & 0x70 passes now's slot through in place. Shifting right by 3 moves
            // selected's slot (0x1c00) to ProgramDetails' third slot (0x380), so neither is
            // compared again there.
            ProgramDetails(nowNextEntry.now, now, selected, primaryColor, secondaryColor, tertiaryColor, tvPalette,
                    new LayoutWeightElement(1.0F, true), composer, dirty & 0x70 | dirty >> 3 & 0x380);
            SpacerKt.Spacer(Interop.width(companion, TitleGap), composer, 0);
            // The next programme uses the secondary and tertiary colours, keeping it less
            // prominent than the current programme's title.
            ChannelInfo(nowNextEntry.next, secondaryColor, tertiaryColor,
                    Interop.width(companion, NextPanelWidth), composer, 3072);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NowNextRowRestart(nowNextEntry, now, focused, selected, playing, changed));
        }
    }
}

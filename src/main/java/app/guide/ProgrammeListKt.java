/*
 * Draws a TV programme guide in Jetpack Compose: a lazy list of channel rows, a time ruler and a
 * current-time marker. Each channel row has a channel header beside a strip of programme blocks
 * laid out along a time axis. ChannelList remembers one LazyListContent built from all its inputs
 * and hands it to a LazyColumn. ProgrammeRow places ChannelRow (number, ChannelLogo, name,
 * favourite and playing icons) beside ProgrammeBlocks, which keeps the programmes that overlap the
 * visible window and colours each one. Sizes scale with the shared TimeScale.zoom state: the
 * channel column is 240 × zoom wide and one time slot 156 × zoom, and TimeHeader and NowIndicator
 * use the same offsets so ticks, marker and blocks line up. Each composable packs per-argument
 * change flags into an int, and several forward those bits to their children so the children can
 * skip unchanged work.
 */
package app.guide;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;

import app.compose.Interop;
import app.database.StringFormat;

import app.media3.Channel;
import app.media3.Programme;
import app.support3.IconLibrary;
import app.support3.TvPalette;
import app.support3.TvThemeKt;

import coil3.request.ImageRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import ui.catchup.CatchupDates;

/**
 * Holds only static composable functions. The shared layout state read by ChannelRow, ChannelLogo,
 * ProgrammeRow, NowIndicator, ProgrammeBlocks and TimeHeader is TimeScale.zoom, so a change to it
 * resizes headers, rows, blocks and ticks together.
 */
public abstract class ProgrammeListKt {
    /**
     * A plain 3 set in the static initializer; unlike most sizes here it is not multiplied by
     * TimeScale.zoom.
     */
    public static final float smallSpacing;

    static {
        smallSpacing = 3;
    }

    /**
     * Draws the fixed-width channel header of one guide row: index number, logo, name, an optional
     * favourite mark and an 18-wide slot for the playing icon. The header is 240 × zoom wide,
     * which matches the date cell in TimeHeader and the 240 × zoom offset that NowIndicator adds;
     * at zoom 1.0 it is 240. Selection switches both the number and the name to tvPalette.accent.
     */
    public static final void ChannelRow(Channel channel, int index, boolean isSelected, boolean isPlaying, boolean isFavorite, TvPalette tvPalette, Composer composer, int changed) {
        composer.startRestartGroup(1119332398);
        // Each argument owns a three-bit slot: channel bits 1–3, index 4–6, isSelected 7–9,
        // isPlaying 10–12, isFavorite 13–15, tvPalette 16–18. The higher constant marks a reported
        // change and the lower one no change. Channel, index and isSelected are compared every
        // time, while isPlaying and isFavorite are compared only when the caller left their slot
        // empty.
        int dirty = (composer.changed(channel) ? 4 : 2) | changed | (composer.changed(index) ? 32 : 16) | (composer.changed(isSelected) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(isPlaying) ? 2048 : 1024;
        }
        // tvPalette is compared whatever the caller passed, so a parent that forwards no palette
        // bits, as ProgrammeRow does, still gets the comparison.
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | (composer.changed(isFavorite) ? 16384 : 8192) : dirty) | (composer.changed(tvPalette) ? 131072 : 65536);
        // Skipped only when bit 0 of changed is clear, every slot holds its lower constant (2, 16,
        // 128, 1024, 8192, 65536) and composer.getSkipping() is true. 0x12492 is exactly those lower bits.
        if ((0x12493 & dirtyAll) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The name colour is chosen up front; the number colour further down follows the same
            // rule but falls back to textSecondary instead of textPrimary.
            long nameColor = isSelected ? tvPalette.accent : tvPalette.textPrimary;
            MutableFloatState scale = TimeScale.zoom;
            float headerWidth = scale.getFloatValue() * 240;
            Modifier emptyModifier = Modifier.Companion;
            // A fixed width plus fillMaxHeight makes the header as tall as the row that contains
            // it, whatever the height of its own content.
            Modifier rowModifier = Interop.width(emptyModifier, headerWidth).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F));
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            // Children are placed left to right and centred vertically inside the header.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emits a layout node: on first composition (getInserting true) a new node is created,
            // otherwise the node already held in the slot table is reused. The setters that follow
            // push the measure policy, locals, key hash and modifier into it. Each
            // startReusableNode below follows the same steps and must be matched by an endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Interop.set(composer, rowPolicy, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Interop.set(composer, rowLocals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only while inserting or when it differs from the
            // remembered one, so an unchanged node is left alone.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                StringFormat.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Interop.set(composer, rowMaterialized, setModifier);
            // The number is the index exactly as passed; for example, index 7 shows "7".
            String number = String.valueOf(index);
            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle numberStyle = ((Typography) composer.consume(typography)).getLabelMedium();
            long numberColor = isSelected ? tvPalette.accent : tvPalette.textSecondary;
            float numberWidth = 34;
            // The number cell is 34 × zoom wide plus an end padding of 8. At zoom 1.5 the width is
            // 51, while the padding stays 8.
            Interop.Text(number,
                    Interop.padding(Interop.width(emptyModifier, scale.getFloatValue() * numberWidth),
                    0.0F, 0.0F, 8, 0.0F), numberColor, null, 6, 1, true, 1, 1, numberStyle, composer, 0);
            // ChannelLogo gets a changed value built from this row's flags. The channel slot (bits
            // 1–3) is kept, and the tvPalette slot (bits 16–18) is shifted right by 12 into bits
            // 4–6. For example, 131072 becomes 32, which tells ChannelLogo the palette changed
            // without it asking the composer again.
            ChannelLogo(channel, tvPalette, composer, dirtyAll & 0xe | dirtyAll >> 12 & 0x70);
            // A fixed gap of 10, not scaled by zoom, separates the logo from the name.
            SpacerKt.Spacer(Interop.width(emptyModifier, 10), composer, 0);
            String name = channel.name;
            TextStyle nameStyle = ((Typography) composer.consume(typography)).getBodyLarge();
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill true gives the name all the width left after the fixed-size
            // children, so long names are held to that space.
            Interop.Text(name, new LayoutWeightElement(1.0F, true), nameColor, null, 0, 2, true, 1, 1, nameStyle, composer,
                    0);
            // The replace group wraps the conditional favourite icon, so when isFavorite flips
            // only this group is replaced and the slots of the playing-icon box below do not
            // shift.
            composer.startReplaceGroup(-1865278271);
            if (isFavorite) {
                Lazy bookmark = IconLibrary.icon28;
                ImageVector favoriteIcon = IconLibrary.getLabelIcon();
                long iconTint = tvPalette.accent;
                // The favourite icon is 13 square in the accent colour; the 5-wide spacer after it
                // separates it from the playing slot.
                Interop.Icon(favoriteIcon, "In favorites", Interop.size(emptyModifier, 13), iconTint, composer, 432);
                SpacerKt.Spacer(Interop.width(emptyModifier, 5), composer, 0);
            }
            composer.endReplaceGroup();
            // The playing slot is 18 wide whether or not isPlaying is true, so names and the rest
            // of the header stay aligned across rows.
            Modifier playingModifier = Interop.width(emptyModifier, 18);
            MeasurePolicy playingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int playingHash = composer.getCompoundKeyHash();
            CompositionLocalMap playingLocals = composer.getCurrentCompositionLocalMap();
            Modifier playingMaterialized = ComposedModifierKt.materializeModifier(composer, playingModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, playingPolicy, setPolicy);
            Interop.set(composer, playingLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), playingHash)) {
                StringFormat.setCompositeKeyHash(playingHash, composer, playingHash, setHash);
            }
            Interop.set(composer, playingMaterialized, setModifier);
            // Only the icon inside the box is conditional. The box itself is emitted on every
            // pass, so the icon gets its own replace group.
            composer.startReplaceGroup(1891952574);
            if (isPlaying) {
                Lazy bookmark = IconLibrary.icon28;
                ImageVector playingIcon = (ImageVector) IconLibrary.icon28.getValue();
                long iconTint = tvPalette.accent;
                Interop.Icon(playingIcon, "Playing", Interop.size(emptyModifier, 16), iconTint, composer, 432);
            }
            composer.endReplaceGroup();
            // The two endNode calls close the playing-icon box and then the header row; their
            // count must match the startReusableNode calls above.
            composer.endNode();
            composer.endNode();
        }
        // When the runtime later restarts just this function, it calls the object given to
        // updateScope, which carries the same arguments and the original changed flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentLambda2(channel, index, isSelected, isPlaying, isFavorite, tvPalette, changed));
        }
    }

    /**
     * Shows the channels as a vertically scrolling LazyColumn and passes the list state,
     * selectedIndex and channel count to NavGroupsKt.NavItemsRow. All per-row data (focus time,
     * time window, playing id, favourites and the two lookup functions) is bundled into one
     * remembered LazyListContent, which becomes the LazyColumn content lambda.
     */
    public static final void ChannelList(List channels, int selectedIndex, boolean focused, long focusTime, long windowStart, long now, float timelineWidth, String playingChannelId,
            Set favorites, Function1 programmesFor, Function1 archiveReachFor, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-831168972);
        // The slot layout is channels 1–3, selectedIndex 4–6, focused 7–9, focusTime 10–12,
        // windowStart 13–15, now 16–18, timelineWidth 19–21, playingChannelId 22–24, favorites
        // 25–27 and programmesFor 28–30. archiveReachFor goes into dirty1, because one int holds
        // only ten three-bit slots plus bit 0. The two function arguments are compared with
        // changedInstance, which tests identity.
        int dirty = changed | (composer.changed(channels) ? 4 : 2) | (composer.changed(selectedIndex) ? 32 : 16) | (composer.changed(focused) ? 256 : 128) | (composer.changed(focusTime) ? 2048 : 1024)
                | (composer.changed(windowStart) ? 16384 : 8192) | (composer.changed(now) ? 131072 : 65536) | (composer.changed(timelineWidth) ? 1048576 : 524288)
                | (composer.changed(playingChannelId) ? 8388608 : 4194304) | (composer.changed(favorites) ? 67108864 : 33554432)
                | (composer.changedInstance(programmesFor) ? 536870912 : 268435456);
        // The modifier slot (bits 4–6 of dirty1) is set to 0x30 without any comparison, so a new
        // modifier on its own never prevents skipping.
        int dirty1 = (composer.changedInstance(archiveReachFor) ? 4 : 2) | 0x30;
        Modifier usedModifier;
        // Skipping needs every slot of dirty at its lower constant: 0x12492493 keeps bit 0 plus
        // the two low bits of each slot, and 306783378 is 0x12492492. It also needs 18 from
        // dirty1, which is 2 for an unchanged archiveReachFor plus 16 from the forced modifier
        // bits, and a composer that allows skipping.
        if ((0x12492493 & dirty) == 306783378 && (dirty1 & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            // The list state is remembered, so the scroll position survives recomposition; it
            // starts at item 0 with a zero offset.
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            int size = channels.size();
            int indexBits = dirty & 0x70;
            // As its changed value, only the selectedIndex slot bits (dirty & 0x70) are forwarded.
            NavGroupsKt.NavItemsRow(listState, selectedIndex, size, 0, composer, indexBits, 8);
            composer.startReplaceGroup(-1224400529);
            // Each term is 1 when its slot holds the higher constant. For example, (dirty & 0x380)
            // == 256 tests focused, and (dirty1 & 0xe) == 4 tests archiveReachFor.
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | (((dirty & 0xe) == 4 ? 1 : 0) | (indexBits == 32 ? 1 : 0))
                    | ((0x1c00000 & dirty) == 8388608 ? 1 : 0) | ((0xe000000 & dirty) == 67108864 ? 1 : 0)
                    | ((0x70000000 & dirty) == 536870912 ? 1 : 0) | ((dirty1 & 0xe) == 4 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0)
                    | ((0x70000 & dirty) == 131072 ? 1 : 0) | ((dirty & 0x380000) != 1048576 ? 0 : 1);
            Object cached = composer.rememberedValue();
            // The list content is rebuilt when any input except the modifier is flagged in its
            // slot, or the stored value is the Composer.Companion.getEmpty() marker.
            if (invalid != 0 || cached == Composer.Companion.getEmpty()) {
                LazyListContent listContent = new LazyListContent(channels, selectedIndex, focused, playingChannelId, favorites, programmesFor, archiveReachFor, focusTime, windowStart, now, timelineWidth);
                composer.updateRememberedValue(listContent);
                cached = listContent;
            }
            Function1 content = (Function1) cached;
            composer.endReplaceGroup();
            // The LazyColumn fills the available size, and the remembered content lambda supplies
            // its items.
            LazyDslKt.LazyColumn(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), listState, null, false, null, null, null, false, null, content, composer, 0, 508);
            usedModifier = Modifier.Companion;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object captures usedModifier, which is the caller's modifier after a
            // skip and Modifier.Companion after composing.
            scope.updateScope(new MediaRequestRunner(channels, selectedIndex, focused, focusTime, windowStart, now, timelineWidth, playingChannelId, favorites, programmesFor, archiveReachFor, usedModifier, changed));
        }
    }

    /**
     * Lays out one channel row: ChannelRow as a fixed header at the start, then ProgrammeBlocks
     * for the timeline. Both sit in a full-width Row of height 36 × zoom with 3 × zoom bottom
     * padding, which is 36 and 3 at zoom 1. This function also works out whether the channel has
     * only placeholder programmes and passes that on as noInformation.
     */
    public static final void ProgrammeRow(Channel channel, int index, boolean isSelected, boolean isFocused, boolean isPlaying, boolean isFavorite, List programmes, long archiveReach,
            long focusTime, long windowStart, long now, float timelineWidth, Composer composer, int changed) {
        composer.startRestartGroup(1954784483);
        int dirtyChannel = changed | (composer.changed(channel) ? 4 : 2);
        // The slots in dirty are channel 1–3, index 4–6, isSelected 7–9, isFocused 10–12,
        // isPlaying 13–15, isFavorite 16–18, programmes 19–21, archiveReach 22–24, focusTime 25–27
        // and windowStart 28–30. now and timelineWidth fill bits 1–3 and 4–6 of dirty1. Every
        // argument is compared here, whatever the caller set in changed.
        int dirtyArgs = dirtyChannel | (composer.changed(index) ? 32 : 16) | (composer.changed(isSelected) ? 256 : 128) | (composer.changed(isFocused) ? 2048 : 1024)
                | (composer.changed(isPlaying) ? 16384 : 8192) | (composer.changed(isFavorite) ? 131072 : 65536) | (composer.changed(programmes) ? 1048576 : 524288)
                | (composer.changed(archiveReach) ? 8388608 : 4194304) | (composer.changed(focusTime) ? 67108864 : 33554432);
        int dirty = (composer.changed(windowStart) ? 536870912 : 268435456) | dirtyArgs;
        int dirty1 = (composer.changed(now) ? 4 : 2) | (composer.changed(timelineWidth) ? 32 : 16);
        // Uses the same skip rule as ChannelList: all twelve arguments unchanged, bit 0 of changed
        // clear, and the composer skipping.
        if ((0x12492493 & dirty) == 306783378 && (dirty1 & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1901721395);
            // The palette is read from the TvThemeKt.ProvidedStyle composition local and handed
            // down to ChannelRow and ProgrammeBlocks as a parameter.
            TvPalette palette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            MutableFloatState scale = TimeScale.zoom;
            Modifier rowModifier = Interop.padding(Interop.height(fullWidth,
                    36 * scale.getFloatValue()), 0.0F, 0.0F, 0.0F, scale.getFloatValue() * 3);
            // Children start at the top; the header and the blocks strip both use fillMaxHeight.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                StringFormat.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            Interop.set(composer, rowMaterialized, ComposeUiNode.Companion.getSetModifier());
            int shifted = dirty >> 3;
            boolean noInformation = false;
            // Forwards the flags that ChannelRow shares. Bits 1–9 (channel, index, isSelected)
            // stay in place, and dirty >> 3 moves isPlaying from bits 13–15 to 10–12 and
            // isFavorite from 16–18 to 13–15. isFocused is dropped and the palette slot is left
            // zero, so ChannelRow compares the palette itself.
            ChannelRow(channel, index, isSelected, isPlaying, isFavorite, palette, composer, dirty & 0x3fe | shifted & 0x1c00 | shifted & 0xe000);
            // true only for a non-empty list whose every title is the "No information" placeholder
            checkPlaceholders: {
                if (!programmes.isEmpty()) {
                    allPlaceholders: {
                        if (!programmes.isEmpty()) {
                            Iterator iterator = programmes.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break allPlaceholders;
                                }
                            } while (Intrinsics.areEqual(((Programme) iterator.next()).title, "No information"));
                            // Reached as soon as one title differs from "No information"; leaving
                            // checkPlaceholders skips the assignment below.
                            break checkPlaceholders;
                        }
                    }
                    noInformation = true;
                }
            }
            int shifted15 = dirty >> 15;
            // Re-packs ProgrammeRow's slots into ProgrammeBlocks' layout. programmes moves from
            // 19–21 to 1–3 (>> 18); isSelected 7–9 → 4–6 and isFocused 10–12 → 7–9 (>> 3);
            // focusTime 25–27 → 10–12 and windowStart 28–30 → 13–15 (>> 15); archiveReach 22–24 →
            // 19–21 (>> 3); now in dirty1 bits 1–3 → 16–18 (<< 15); timelineWidth in dirty1 bits
            // 4–6 → 25–27 (<< 21). The noInformation and palette slots stay zero, so
            // ProgrammeBlocks compares them itself.
            ProgrammeBlocks(programmes, isSelected, isFocused, focusTime, windowStart, now, archiveReach, noInformation, timelineWidth, palette, composer,
                    dirty >> 18 & 0xe | shifted & 0x70 | shifted & 0x380 | shifted15 & 0x1c00 | shifted15 & 0xe000 | dirty1 << 15 & 0x70000
                    | 0x380000 & shifted | dirty1 << 21 & 0xe000000);
            // Closes the row node; ChannelRow and ProgrammeBlocks emit their own nodes inside it.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object carries all twelve arguments and the original changed value.
            scope.updateScope(new PosterCard(channel, index, isSelected, isFocused, isPlaying, isFavorite, programmes, archiveReach, focusTime, windowStart, now, timelineWidth, changed));
        }
    }

    /**
     * Draws a rounded tile of 40 × 26 times zoom, filled with tvPalette.logoTile, and shows a "TV"
     * label in it. When the channel has a logoUrl, the image is loaded with a Coil request as a
     * later child of the same Box. A Box draws later children above earlier ones, so the image
     * sits on top of the label. A null logoUrl leaves only the label.
     */
    public static final void ChannelLogo(Channel channel, TvPalette tvPalette, Composer composer, int changed) {
        String logoUrl = channel.logoUrl;
        composer.startRestartGroup(718975989);
        int dirty = changed | (composer.changed(channel) ? 4 : 2);
        // The palette slot is compared only when the caller left bits 4–5 empty; ChannelRow always
        // fills it with 16 or 32, so on that path the forwarded flag decides. Skipping needs 18
        // after masking with 0x13: an unchanged channel (2), an unchanged palette (16) and bit 0
        // clear.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(tvPalette) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            MutableFloatState scale = TimeScale.zoom;
            // At zoom 1 the tile is 40 × 26; its corner radius of 4 is not scaled.
            float logoWidth = scale.getFloatValue() * 40;
            float logoHeight = scale.getFloatValue() * 26;
            Modifier logoModifier = Interop.background(ClipKt.clip(Interop.size(Modifier.Companion,
                    logoWidth, logoHeight), Interop.RoundedCornerShape(4)), tvPalette.logoTile);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, logoModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, boxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                StringFormat.setCompositeKeyHash(boxHash, composer, boxHash, setHash);
            }
            Interop.set(composer, boxMaterialized, ComposeUiNode.Companion.getSetModifier());
            TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            // The label uses labelMedium at semi-bold weight in textPrimary.
            Interop.Text("TV", null, tvPalette.textPrimary, fontWeight, 0, 1, true, Integer.MAX_VALUE, 1, labelStyle, composer, 0);
            composer.startReplaceGroup(-2060978533);
            // The replace group around the optional image keeps the slot layout stable when a
            // channel gains or loses its logo URL.
            if (logoUrl != null) {
                composer.startReplaceGroup(5004770);
                boolean urlChanged = composer.changed(logoUrl);
                Object cached = composer.rememberedValue();
                // The request is built once per URL and stored. It is rebuilt only when urlChanged
                // is true or the stored value is the Composer.Companion.getEmpty() marker.
                if (urlChanged || cached == Composer.Companion.getEmpty()) {
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
                    requestBuilder.data(logoUrl);
                    // The 128 × 128 request size is fixed and follows neither zoom nor the tile
                    // size.
                    requestBuilder.size(128, 128);
                    cached = requestBuilder.build();
                    composer.updateRememberedValue(cached);
                }
                ImageRequest request = (ImageRequest) cached;
                composer.endReplaceGroup();
                // The image fills the tile inside a padding of 2.
                Interop.AsyncImage(request, null, Interop.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 2, 2), composer, 432);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object gets the original changed value together with both arguments.
            scope.updateScope(new DispatchFunction(changed, 0, channel, tvPalette));
        }
    }

    /**
     * Draws a vertical current-time marker: a 6-wide accent dot above a 3-wide translucent bar
     * with a 1-wide stronger core line, running the full height. Its x position is the channel
     * column width 240 × zoom plus the time offset of now from windowStart, so it sits over the
     * timeline part of the rows.
     */
    public static final void NowIndicator(long windowStart, long now, float timelineWidth, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(853920729);
        Modifier usedModifier;
        // The slots are windowStart 1–3, now 4–6 and timelineWidth 7–9; the modifier slot is set
        // to 0xc00 without a comparison. Mask 0x493 keeps bit 0 and the lowest bit of each
        // compared slot, and 1170 (0x492) means all three are unchanged.
        if (((changed | (composer.changed(windowStart) ? 4 : 2) | (composer.changed(now) ? 32 : 16) | (composer.changed(timelineWidth) ? 256 : 128) | 0xc00) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette palette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            // The offset is TimeScale.toDp of the milliseconds elapsed since windowStart; the
            // visibility test below compares it with 0 and with timelineWidth.
            float offset = TimeScale.toDp(now - windowStart);
            int compare = Float.compare(offset, 0);
            Modifier emptyModifier = Modifier.Companion;
            // nothing to draw when "now" lies outside the visible timeline
            if (compare < 0 || Float.compare(offset, timelineWidth) > 0) {
                // The restart group is ended here before returning, which keeps the groups
                // balanced; falling through would reach the second endRestartGroup call at the
                // end.
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new TimedIndicatorContent(windowStart, now, timelineWidth, emptyModifier, changed, 0));
                }
                return;
            }
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The outer Box fills the available space and clips to it, so nothing of the marker
            // draws outside that area.
            Modifier outerModifier = ClipKt.clipToBounds(fillMaxSize);
            Alignment boxAlignment = Alignment.Companion.getTopStart();
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int outerHash = composer.getCompoundKeyHash();
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Interop.set(composer, outerPolicy, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Interop.set(composer, outerLocals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), outerHash)) {
                StringFormat.setCompositeKeyHash(outerHash, composer, outerHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Interop.set(composer, outerMaterialized, setModifier);
            // For example, zoom 1 and an offset of 100 put the marker at x = 340, which is 100
            // past the 240-wide channel header.
            Modifier indicatorPosition = Interop.offset(Modifier.Companion, TimeScale.zoom.getFloatValue() * 240 + offset, 0.0F);
            Modifier fillMaxHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
            Modifier indicatorModifier = indicatorPosition.then(fillMaxHeight);
            Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
            // The column centres the dot and the bar on the same vertical axis.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), columnAlignment, composer, 48);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, indicatorModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, columnPolicy, setPolicy);
            Interop.set(composer, columnLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                StringFormat.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            Interop.set(composer, columnMaterialized, setModifier);
            Modifier dotModifier = ClipKt.clip(Interop.size(emptyModifier, 6), RoundedCornerShapeKt.getCircleShape());
            long dotColor = palette.accent;
            long lineColor = palette.accent;
            BoxKt.Box(Interop.background(dotModifier, dotColor), composer, 0);
            Modifier lineWidth = Interop.width(emptyModifier, 3);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 lets the bar take all the column height left below the 6-high dot.
            Modifier lineModifier = lineWidth.then(new LayoutWeightElement(1.0F, true));
            MeasurePolicy linePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int lineHash = composer.getCompoundKeyHash();
            CompositionLocalMap lineLocals = composer.getCurrentCompositionLocalMap();
            Modifier lineMaterialized = ComposedModifierKt.materializeModifier(composer, lineModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, linePolicy, setPolicy);
            Interop.set(composer, lineLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), lineHash)) {
                StringFormat.setCompositeKeyHash(lineHash, composer, lineHash, setHash);
            }
            Interop.set(composer, lineMaterialized, setModifier);
            // The bar is filled with the accent colour at 25% alpha across its 3-wide box.
            BoxKt.Box(Interop.background(fillMaxSize, Interop.copy(lineColor, 0.25F)), composer, 0);
            // The core line is 1 wide at 85% alpha and is centred in the bar by BoxScope.align.
            Modifier coreModifier = Interop.background(Interop.width(emptyModifier, 1).then(fillMaxHeight),
                    Interop.copy(lineColor, 0.85F));
            Alignment coreAlignment = Alignment.Companion.getCenter();
            BoxKt.Box(BoxScopeInstance.INSTANCE.align(coreModifier, coreAlignment), composer, 0);
            // The three endNode calls close the bar, the column and the outer box, in that order.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            usedModifier = emptyModifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // TimedIndicatorContent is built here and in TimeHeader; the last argument is 0 on the
            // early-return path above, 1 here and 2 in TimeHeader.
            scope.updateScope(new TimedIndicatorContent(windowStart, now, timelineWidth, usedModifier, changed, 1));
            return;
        }
    }

    /**
     * Lays out one channel's programmes as coloured blocks along a clipped strip timelineWidth
     * wide. It keeps a remembered list of the programmes that overlap the window, plus a
     * remembered ItemSpanMeasurePolicy built from density, that list and windowStart. The row node
     * uses that policy to measure and place the blocks; this function itself picks each block's
     * colour, its elapsed shading and its title padding.
     */
    public static final void ProgrammeBlocks(List programmes, boolean isSelected, boolean isFocused, long focusTime, long windowStart, long now, long archiveReach, boolean noInformation,
            float timelineWidth, TvPalette palette, Composer composer, int changed) {
        composer.startRestartGroup(851457494);
        int dirty;
        // Each slot is compared here only when the caller left it empty. When called from
        // ProgrammeRow, every slot except noInformation and palette arrives already filled.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(programmes) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(isSelected) ? 32 : 16;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(focusTime) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(windowStart) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(now) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(archiveReach) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(noInformation) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(timelineWidth) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(palette) ? 536870912 : 268435456;
        }
        // 0x12492413 leaves out bits 7–9, the isFocused slot, so a change to isFocused alone does
        // not make the body run. Skipping needs every other slot at its lower constant (2, 16,
        // 1024 …), bit 0 clear and composer.getSkipping() true.
        if ((dirty & 0x12492413) == 306783250 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Density is read so that a density change can rebuild the measure policy below.
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            double slotMillis = TimeScale.SLOT_MILLIS;
            // windowEnd turns the strip width back into time: timelineWidth / (156 × zoom) slots
            // of SLOT_MILLIS each, added to windowStart. For example, width 780 at zoom 1 is 5
            // slots, giving windowStart + 5 × SLOT_MILLIS; at zoom 2 the same width covers 2.5
            // slots.
            long windowEnd = (long) (timelineWidth / (TimeScale.zoom.getFloatValue() * 156) * slotMillis) + windowStart;
            composer.startReplaceGroup(-1746271574);
            int windowStartBits = dirty & 0xe000;
            // The non-short-circuit | makes composer.changed(windowEnd) run on every pass, which
            // keeps the slot positions the same. The filter reruns when programmes or windowStart
            // is flagged or windowEnd has moved.
            boolean visibleInvalid = (dirty & 0xe) == 4 | windowStartBits == 16384 | composer.changed(windowEnd);
            Object visibleCache = composer.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            if (visibleInvalid || visibleCache == emptyValue) {
                // keep only programmes that overlap the visible time window
                ArrayList visible = new ArrayList<>();
                visibleCache = visible;
                for (Object item : programmes) {
                    Programme programme = (Programme) item;
                    // This is a half-open overlap test. A programme that ends exactly at
                    // windowStart, or starts exactly at windowEnd, is left out; one running across
                    // either edge is kept.
                    if (programme.endUtcMillis > windowStart && programme.startUtcMillis < windowEnd) {
                        visible.add(item);
                    }
                }
                composer.updateRememberedValue(visibleCache);
            }
            List visibleProgrammes = (List) visibleCache;
            composer.endReplaceGroup();
            Modifier emptyModifier = Modifier.Companion;
            Modifier widthModifier = Interop.width(emptyModifier, timelineWidth);
            Modifier fillMaxHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
            // Clipping to the strip bounds hides any part of a block placed outside it.
            Modifier rowModifier = ClipKt.clipToBounds(widthModifier.then(fillMaxHeight));
            composer.startReplaceGroup(-1746271574);
            // Again | is used rather than ||, so both composer.changed calls run every time. A new
            // density, a new visible list or a changed windowStart rebuilds the measure policy.
            boolean policyInvalid = composer.changed(density) | composer.changed(visibleProgrammes) | windowStartBits == 16384;
            Object policyCache = composer.rememberedValue();
            if (policyInvalid || policyCache == emptyValue) {
                policyCache = new ItemSpanMeasurePolicy(density, visibleProgrammes, windowStart);
                composer.updateRememberedValue(policyCache);
            }
            MeasurePolicy rowPolicy = (MeasurePolicy) policyCache;
            composer.endReplaceGroup();
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                StringFormat.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            Interop.set(composer, rowMaterialized, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(-1884156865);
            // Each visible programme becomes one Box. Its colour follows a fixed order of
            // precedence: focused cell, then selected row, then archive, then placeholder row,
            // then default.
            for (Programme programme : (List<Programme>) visibleProgrammes) {
                int focused;
                if (isSelected) {
                    long start = programme.startUtcMillis;
                    // Focus covers start <= focusTime < end. At a boundary, the programme that
                    // starts at focusTime is the focused one, not the one that ends there.
                    if (focusTime < programme.endUtcMillis && start <= focusTime) {
                        focused = 1;
                    } else {
                        focused = 0;
                    }
                } else {
                    focused = 0;
                }
                int inArchive;
                // A programme is in the archive when archiveReach is positive, it has ended by
                // now, and it began no earlier than now − archiveReach. For example, now at 10:00
                // with a two-hour reach accepts 8:30–9:30. It rejects 7:30–8:30, which started
                // before 8:00, and 9:30–10:30, which is not over yet.
                if (archiveReach > 0L && programme.endUtcMillis <= now && programme.startUtcMillis >= now - archiveReach) {
                    inArchive = 1;
                } else {
                    inArchive = 0;
                }
                long background;
                // isSelected is tested before inArchive, so archive programmes in the selected row
                // show cellSelectedRow, not cellReplayable.
                if (focused != 0) {
                    background = palette.cellFocused;
                } else if (isSelected) {
                    background = palette.cellSelectedRow;
                } else if (inArchive != 0) {
                    background = palette.cellReplayable;
                } else if (noInformation) {
                    background = palette.cellNoInfo;
                } else {
                    background = palette.cellDefault;
                }
                // This compares colour values, so any background equal to palette.cellNoInfo
                // gets muted text, not only the noInformation case.
                boolean isEmptyBackground = background == palette.cellNoInfo;
                MutableFloatState scale = TimeScale.zoom;
                // startOffset is negative when the programme began before windowStart.
                float startOffset = TimeScale.toDp(programme.startUtcMillis - windowStart);
                // shift the title right by the part of the block that starts before the window
                float hiddenStart = 0;
                if (Float.compare(startOffset, hiddenStart) < 0) {
                    // For example, a block starting 30 before the window gets hiddenStart 30, so
                    // its title start padding becomes 40 and the text begins 10 inside the visible
                    // edge.
                    hiddenStart = -startOffset;
                }
                // The modifier sets no size; the block's width and position come from the
                // enclosing row's measure policy.
                Modifier blockModifier = Interop.background(ClipKt.clip(emptyModifier, Interop.RoundedCornerShape(4)), background);
                MeasurePolicy blockPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
                int blockHash = composer.getCompoundKeyHash();
                CompositionLocalMap blockLocals = composer.getCurrentCompositionLocalMap();
                Modifier blockMaterialized = ComposedModifierKt.materializeModifier(composer, blockModifier);
                Function0 blockConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(blockConstructor);
                } else {
                    composer.useNode();
                }
                Interop.set(composer, blockPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Interop.set(composer, blockLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 blockSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), blockHash)) {
                    StringFormat.setCompositeKeyHash(blockHash, composer, blockHash, blockSetHash);
                }
                Interop.set(composer, blockMaterialized, ComposeUiNode.Companion.getSetModifier());
                composer.startReplaceGroup(-1545175681);
                // Focused and archive blocks get no elapsed shading.
                if (focused == 0 && inArchive == 0) {
                    long start = programme.startUtcMillis;
                    // The shaded width is the elapsed fraction (now − start) / duration, clamped
                    // to 0..1. For example, 15 minutes into a 60-minute programme gives 0.25. Once
                    // now is past the end the ratio exceeds 1 and is clamped, so the whole block
                    // is shaded black at 18% alpha.
                    if (now > start) {
                        // shade the elapsed part of the programme
                        BoxKt.Box(Interop.background(SizeKt.fillMaxWidth(emptyModifier,
                                RangesKt.coerceIn((float) (now - start) / programme.durationMillis(), 0.0F, 1.0F)).then(fillMaxHeight), Interop.copy(ColorKt.Color(0xFF000000L), 0.18F)), composer,
                                0);
                    }
                }
                composer.endReplaceGroup();
                String title = programme.title;
                TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                // The title is onCellFocused on the focused block, textTertiary on a background
                // equal to cellNoInfo, and textPrimary otherwise.
                long titleColor = focused != 0 ? palette.onCellFocused : isEmptyBackground ? palette.textTertiary : palette.textPrimary;
                float padding = 10;
                // The start padding is 10 plus hiddenStart and the end padding is 10; neither
                // scales with zoom.
                Interop.Text(title, Interop.padding(emptyModifier, padding + hiddenStart, 0.0F, padding, 0.0F), titleColor, null,
                        0, 2, true, 1, 1, titleStyle, composer, 0);
                // Closes this programme's Box, so each visible programme adds one node.
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object carries all ten arguments and the original changed flags.
            scope.updateScope(new GridContentLambda(programmes, isSelected, isFocused, focusTime, windowStart, now, archiveReach, noInformation, timelineWidth, palette, changed));
        }
    }

    /**
     * Draws the ruler above the guide. It starts with a 240 × zoom wide cell showing the date of
     * now, matching the channel column. A clipped strip timelineWidth wide follows, with a tick
     * and time label every 156 × zoom. Tick i stands for windowStart + i × SLOT_MILLIS and sits at
     * x = 156 × zoom × i, the same scale ProgrammeBlocks uses to turn width into time.
     */
    public static final void TimeHeader(long windowStart, long now, float timelineWidth, Modifier modifier, Composer composer, int changed) {
        Alignment labelAlignment = Alignment.Companion.getCenterStart();
        composer.startRestartGroup(-1777727239);
        Modifier usedModifier;
        // Uses the same flag layout and skip test as NowIndicator: three compared slots, with the
        // modifier slot set to 0xc00.
        if (((changed | (composer.changed(windowStart) ? 4 : 2) | (composer.changed(now) ? 32 : 16) | (composer.changed(timelineWidth) ? 256 : 128) | 0xc00) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            composer.startReplaceGroup(1901721395);
            TvPalette palette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            composer.endReplaceGroup();
            Modifier emptyModifier = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            MutableFloatState scale = TimeScale.zoom;
            // The header height is 30 × zoom, which is 30 at zoom 1.
            Modifier headerModifier = Interop.height(fullWidth, scale.getFloatValue() * 30);
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Interop.set(composer, headerPolicy, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Interop.set(composer, headerLocals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                StringFormat.setCompositeKeyHash(headerHash, composer, headerHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Interop.set(composer, headerMaterialized, setModifier);
            Modifier dateWidth = Interop.width(emptyModifier, scale.getFloatValue() * 240);
            Modifier fillMaxHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
            Modifier dateModifier = dateWidth.then(fillMaxHeight);
            MeasurePolicy datePolicy = BoxKt.maybeCachedBoxMeasurePolicy(labelAlignment, false);
            int dateHash = composer.getCompoundKeyHash();
            CompositionLocalMap dateLocals = composer.getCurrentCompositionLocalMap();
            Modifier dateMaterialized = ComposedModifierKt.materializeModifier(composer, dateModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, datePolicy, setPolicy);
            Interop.set(composer, dateLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), dateHash)) {
                StringFormat.setCompositeKeyHash(dateHash, composer, dateHash, setHash);
            }
            Interop.set(composer, dateMaterialized, setModifier);
            // The label shows the day of now, formatted by CatchupDates.dayFormat; windowStart
            // does not affect it.
            String date = CatchupDates.dayFormat.format(new Date(now));
            TextStyle dateStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
            long dateColor = palette.accent;
            // From here on usedModifier is Modifier.Companion; it is reused as the plain starting
            // modifier for the tick strip and tick contents below.
            usedModifier = emptyModifier;
            Interop.Text(date, null, dateColor, null, 0, 1, true, 1, 1, dateStyle, composer, 0);
            composer.endNode();
            // The tick strip is clipped, so ticks whose offset lies past timelineWidth are cut off
            // at its edge.
            Modifier ticksModifier = ClipKt.clipToBounds(Interop.width(usedModifier, timelineWidth).then(fillMaxHeight));
            MeasurePolicy ticksPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int ticksHash = composer.getCompoundKeyHash();
            CompositionLocalMap ticksLocals = composer.getCurrentCompositionLocalMap();
            Modifier ticksMaterialized = ComposedModifierKt.materializeModifier(composer, ticksModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Interop.set(composer, ticksPolicy, setPolicy);
            Interop.set(composer, ticksLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), ticksHash)) {
                StringFormat.setCompositeKeyHash(ticksHash, composer, ticksHash, setHash);
            }
            Interop.set(composer, ticksMaterialized, setModifier);
            long slotMillis = TimeScale.SLOT_MILLIS;
            float slotWidth = 156;
            // enough time slots to cover the timeline width, plus two spare ones
            int tickCount = (int) ((long) ((double) slotMillis * (timelineWidth / (scale.getFloatValue() * slotWidth))) / slotMillis) + 2;
            composer.startReplaceGroup(-1780485249);
            for (int tick = 0; tick < tickCount; tick++) {
                // Tick time and tick position share the index. At zoom 1, tick 3 stands for
                // windowStart + 3 × SLOT_MILLIS and is drawn at x = 468.
                long tickTime = tick * TimeScale.SLOT_MILLIS + windowStart;
                Modifier tickModifier = Interop.offset(Modifier.Companion, TimeScale.zoom.getFloatValue() * slotWidth * tick, 0.0F).then(fillMaxHeight);
                MeasurePolicy tickPolicy = BoxKt.maybeCachedBoxMeasurePolicy(labelAlignment, false);
                int tickHash = composer.getCompoundKeyHash();
                CompositionLocalMap tickLocals = composer.getCurrentCompositionLocalMap();
                Modifier tickMaterialized = ComposedModifierKt.materializeModifier(composer, tickModifier);
                Function0 tickConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(tickConstructor);
                } else {
                    composer.useNode();
                }
                Function2 tickSetPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                Interop.set(composer, tickPolicy, tickSetPolicy);
                Function2 tickSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Interop.set(composer, tickLocals, tickSetLocals);
                Function2 tickSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), tickHash)) {
                    StringFormat.setCompositeKeyHash(tickHash, composer, tickHash, tickSetHash);
                }
                Function2 tickSetModifier = ComposeUiNode.Companion.getSetModifier();
                Interop.set(composer, tickMaterialized, tickSetModifier);
                Alignment.Vertical markAlignment = Alignment.Companion.getCenterVertically();
                // Each tick is a row of a mark, a gap of 7 and the time label, centred vertically.
                MeasurePolicy markPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), markAlignment, composer, 48);
                int markHash = composer.getCompoundKeyHash();
                CompositionLocalMap markLocals = composer.getCurrentCompositionLocalMap();
                // The inner row gets the plain modifier and so wraps its content; the offset is
                // carried by the outer Box.
                Modifier markMaterialized = ComposedModifierKt.materializeModifier(composer, usedModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(tickConstructor);
                } else {
                    composer.useNode();
                }
                Interop.set(composer, markPolicy, tickSetPolicy);
                Interop.set(composer, markLocals, tickSetLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), markHash)) {
                    StringFormat.setCompositeKeyHash(markHash, composer, markHash, tickSetHash);
                }
                Interop.set(composer, markMaterialized, tickSetModifier);
                // The mark is 1 wide and 9 tall in textTertiary at 55% alpha, and it is not scaled
                // by zoom.
                BoxKt.Box(Interop.background(Interop.size(usedModifier, 1, 9),
                        Interop.copy(palette.textTertiary, 0.55F)), composer, 0);
                SpacerKt.Spacer(Interop.width(usedModifier, 7), composer, 0);
                String time = DateFormatter.instance.formatTimeOrDay(tickTime);
                TextStyle timeStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                Interop.Text(time, null, palette.textSecondary, null, 0, 1, true, 1, 1, timeStyle, composer, 0);
                // These two endNode calls close the tick's inner row and then its positioned Box.
                composer.endNode();
                composer.endNode();
            }
            composer.endReplaceGroup();
            // The last two endNode calls close the tick strip and then the header row.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object carries the three time arguments, usedModifier and the original
            // changed value.
            scope.updateScope(new TimedIndicatorContent(windowStart, now, timelineWidth, usedModifier, changed, 2));
        }
    }
}

/*
 * Draws the content of an AnimatedVisibility info card for a channel and its programme by opening
 * layout nodes on the composer. A full-width column over a vertical gradient holds a row with a
 * rounded badge, which always shows the text TV, with a logo over it when one exists. The row then
 * shows the channel number, name and programme title. When a programme is set, a time row below
 * shows its range and, while it runs at the stored instant, a progress bar and remaining-time
 * text. Each node runs startReusableNode, create or reuse, policy, locals, key hash and modifier,
 * children, then endNode.
 */
package app.guide;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Interop;
import app.database.StringFormat;
import app.media3.Channel;
import app.media3.Programme;
import app.support3.TvPalette;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class InfoCardContent implements Function3 {
    /**
     * The programme shown. When it is null, the title reads No information and the whole time row
     * is left out.
     */
    public final Programme details;
    public final TvPalette theme;
    /**
     * The channel that supplies the logo and the name. When it is null, the name is empty and no
     * logo is drawn.
     */
    public final Channel summary;
    /**
     * Printed as decimal text in the accent colour before the channel name.
     */
    public final int label;
    /**
     * Read as the instant passed to isActiveAt, progressAt and minutesUntil.
     */
    public final long selectedColor;

    public InfoCardContent(Programme programme, TvPalette tvPalette, Channel channel, int i, long j) {
        this.details = programme;
        this.theme = tvPalette;
        this.summary = channel;
        this.label = i;
        this.selectedColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
        Modifier base = Modifier.Companion;
        Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0f);
        // Vertical gradient behind the card.
        Pair[] stops = new Pair[2];
        Float startStop = 0.0f;
        // Each stop pairs an offset with a boxed colour; the first sits at 0 and the last at 1, so
        // the gradient spans the full card height.
        long startColorValue = ColorKt.Color(0L);
        Object startColor = Interop.boxColor(startColorValue);
        stops[0] = new Pair(startStop, startColor);
        Float endStop = 1.0f;
        long endColorValue = ColorKt.Color(4060086272L);
        Object endColor = Interop.boxColor(endColorValue);
        stops[1] = new Pair(endStop, endColor);
        Modifier backdrop = Interop.padding(BackgroundKt.background(fillWidth, Interop.verticalGradient(stops), RectangleShapeKt.getRectangleShape(), 1.0f), 32,
                0.0f);
        // badgeWidth is used both as the badge width and as the second padding value of the card.
        float badgeWidth = 56;
        Modifier padded = Interop.padding(backdrop, 0.0f, badgeWidth, 0.0f, 24);
        Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
        // The key hash and locals are captured here and applied to the node once it exists.
        int hash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        // materializeModifier resolves any composed modifier elements before the modifier is set
        // on the node.
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        // Starts the card column node, whose endNode is the last call before returning.
        composer.startReusableNode();
        // While inserting, getInserting() is true and a new node comes from the factory. Otherwise the existing
        // node is reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        // The setter functions are fetched once and reused for every node below.
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Interop.set(composer, columnPolicy, setPolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Interop.set(composer, locals, setLocals);
        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when the remembered value differs from the
        // current hash, so an unchanged node is not rewritten on each pass.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
            StringFormat.setCompositeKeyHash(hash, composer, hash, setHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Interop.set(composer, materialized, setModifier);
        Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
        Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
        // Lays out the badge, the spacer and the text column in one row, centred vertically.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48);
        int hash2 = composer.getCompoundKeyHash();
        CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
        Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, base);
        composer.startReusableNode();
        if (composer.getInserting()) {
            // Each nested node repeats the same open, create-or-reuse and set sequence with its
            // own policy, locals, hash and modifier.
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Interop.set(composer, rowPolicy, setPolicy);
        Interop.set(composer, locals2, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash2))) {
            StringFormat.setCompositeKeyHash(hash2, composer, hash2, setHash);
        }
        Interop.set(composer, materialized2, setModifier);
        // The badge is 56 by 36 with 6-unit rounded corners, and it is clipped before the logoTile
        // background so the fill follows the rounding.
        Modifier badgeShape = ClipKt.clip(Interop.size(base, badgeWidth, 36), Interop.RoundedCornerShape(6));
        TvPalette palette = theme;
        Modifier badge = Interop.background(badgeShape, palette.logoTile);
        // The badge box centres its children, so both the TV text and the logo sit in its middle.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
        int hash3 = composer.getCompoundKeyHash();
        CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
        Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, badge);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Interop.set(composer, boxPolicy, setPolicy);
        Interop.set(composer, locals3, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash3))) {
            StringFormat.setCompositeKeyHash(hash3, composer, hash3, setHash);
        }
        Interop.set(composer, materialized3, setModifier);
        ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
        // Typography comes from LocalTypography: the badge and time row use labelMedium, the
        // number and name use headlineSmall, and the title uses bodyLarge.
        TextStyle badgeStyle = ((Typography) composer.consume(typography)).getLabelMedium();
        FontWeight boldWeight = FontWeight.Companion.getSemiBold();
        // The TV label is added to the badge box first, so a logo added after it is drawn over it.
        Interop.Text("TV", null, palette.textPrimary, boldWeight, 0, 1, true, Integer.MAX_VALUE, 1, badgeStyle, composer, 0);
        composer.startReplaceGroup(1651716604);
        String channelName = null;
        Channel channel = this.summary;
        // The logo is drawn only when both the channel and its logo URL are non-null. The startReplaceGroup/endReplaceGroup pair
        // gives this conditional its own group.
        if ((channel != null ? channel.logoUrl : null) != null) {
            // The image fills the badge box, inset by a padding of 3 and 3.
            Interop.AsyncImage(channel.logoUrl, null, Interop.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 3, 3), composer,
                    432);
        }
        composer.endReplaceGroup();
        // Closes the badge box. Every startReusableNode above must be matched by one endNode, in order.
        composer.endNode();
        // A 16-unit gap separates the badge from the text column.
        SpacerKt.Spacer(Interop.width(base, 16), composer, 0);
        // The inner column stacks the number-and-name row, a 4-unit spacer and the programme
        // title.
        MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
        int hash4 = composer.getCompoundKeyHash();
        CompositionLocalMap locals4 = composer.getCurrentCompositionLocalMap();
        Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, base);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Interop.set(composer, columnPolicy2, setPolicy);
        Interop.set(composer, locals4, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash4))) {
            StringFormat.setCompositeKeyHash(hash4, composer, hash4, setHash);
        }
        Interop.set(composer, materialized4, setModifier);
        MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48);
        int hash5 = composer.getCompoundKeyHash();
        CompositionLocalMap locals5 = composer.getCurrentCompositionLocalMap();
        Modifier materialized5 = ComposedModifierKt.materializeModifier(composer, base);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Interop.set(composer, rowPolicy2, setPolicy);
        Interop.set(composer, locals5, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash5))) {
            StringFormat.setCompositeKeyHash(hash5, composer, hash5, setHash);
        }
        Interop.set(composer, materialized5, setModifier);
        // label becomes text; for example, 105 shows as "105".
        String numberText = String.valueOf(label);
        TextStyle numberStyle = ((Typography) composer.consume(typography)).getHeadlineSmall();
        // The number uses the accent colour, the name textPrimary, the title textSecondary and the
        // time row textTertiary.
        Interop.Text(numberText, null, palette.accent, boldWeight, 0, 1, true, Integer.MAX_VALUE, 1, numberStyle, composer, 0);
        float gap = 12;
        SpacerKt.Spacer(Interop.width(base, gap), composer, 0);
        if (channel != null) {
            channelName = channel.name;
        }
        // A null channel and a null name both fall back to an empty string.
        String nameText = channelName == null ? "" : channelName;
        TextStyle nameStyle = ((Typography) composer.consume(typography)).getHeadlineSmall();
        FontWeight mediumWeight = FontWeight.Companion.getNormal();
        Interop.Text(nameText, null, palette.textPrimary, mediumWeight, 0, 2, true, 1, 1, nameStyle, composer, 0);
        // Closes the number-and-name row.
        composer.endNode();
        SpacerKt.Spacer(Interop.height(base, 4), composer, 0);
        Programme programme = this.details;
        String programmeTitle;
        // A null programme and a null title both fall back to No information.
        if (programme == null || (programmeTitle = programme.title) == null) {
            programmeTitle = "No information";
        }
        TextStyle titleStyle = ((Typography) composer.consume(typography)).getBodyLarge();
        Interop.Text(programmeTitle, null, palette.textSecondary, null, 0, 2, true, 1, 1, titleStyle, composer, 0);
        // Closes the inner text column, then the outer row.
        composer.endNode();
        composer.endNode();
        // This replace group wraps the optional time row, so switching programme between null and
        // non-null swaps that group instead of shifting later slots.
        composer.startReplaceGroup(1106751004);
        if (programme != null) {
            long endMillis = programme.endUtcMillis;
            // A 12-unit gap sits above the time row.
            SpacerKt.Spacer(Interop.height(base, gap), composer, 0);
            MeasurePolicy rowPolicy3 = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48);
            int hash6 = composer.getCompoundKeyHash();
            CompositionLocalMap locals6 = composer.getCurrentCompositionLocalMap();
            Modifier materialized6 = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Interop.set(composer, rowPolicy3, setPolicy);
            Interop.set(composer, locals6, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash6))) {
                StringFormat.setCompositeKeyHash(hash6, composer, hash6, setHash);
            }
            Interop.set(composer, materialized6, setModifier);
            // The range text comes from the shared DateFormatter, built from the programme's start
            // and end instants.
            String rangeText = DateFormatter.instance.formatRange(programme.startUtcMillis, endMillis);
            TextStyle rangeStyle = ((Typography) composer.consume(typography)).getLabelMedium();
            Interop.Text(rangeText, null, palette.textTertiary, null, 0, 1, true, 1, 1, rangeStyle, composer, 0);
            composer.startReplaceGroup(1862697218);
            // now comes from selectedColor, which is fixed at construction, so the progress
            // changes only when a new InfoCardContent is built.
            long now = this.selectedColor;
            if (programme.isActiveAt(now)) {
                // A 14-unit gap separates the range text from the progress track.
                SpacerKt.Spacer(Interop.width(base, 14), composer, 0);
                // Progress track with the elapsed part drawn on top.
                Modifier track = Interop.background(ClipKt.clip(Interop.height(Interop.width(base,
                        180), 3), Interop.RoundedCornerShape(2)), Interop.copy(ColorKt.Color(0xFFFFFFFFL), 0.28F));
                // The track box aligns its fill at the top start, so the fill grows from the start
                // edge.
                MeasurePolicy boxPolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int hash7 = composer.getCompoundKeyHash();
                CompositionLocalMap locals7 = composer.getCurrentCompositionLocalMap();
                Modifier materialized7 = ComposedModifierKt.materializeModifier(composer, track);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Interop.set(composer, boxPolicy2, setPolicy);
                Interop.set(composer, locals7, setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash7))) {
                    StringFormat.setCompositeKeyHash(hash7, composer, hash7, setHash);
                }
                Interop.set(composer, materialized7, setModifier);
                // The fill width fraction is progressAt(now) clamped to 0..1. For example, 0.4
                // fills 72 of the 180 units, while -0.2 gives an empty bar and 1.3 a full one.
                BoxKt.Box(Interop.background(SizeKt.fillMaxWidth(base,
                        RangesKt.coerceIn(programme.progressAt(now), 0.0F, 1.0F)).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F)), palette.accent), composer, 0);
                // Closes the track box.
                composer.endNode();
                // A null result leaves out both the gap and the remaining-time text.
                String minutesUntil = DateFormatter.minutesUntil(endMillis, now);
                if (minutesUntil != null) {
                    SpacerKt.Spacer(Interop.width(base, gap), composer, 0);
                    TextStyle remainingStyle = ((Typography) composer.consume(typography)).getLabelMedium();
                    Interop.Text(minutesUntil, null, palette.textTertiary, null, 0, 1, true, 1, 1, remainingStyle, composer, 0);
                }
            }
            // Closing calls must mirror the opens: endReplaceGroup ends a replace group and endNode ends a
            // node.
            composer.endReplaceGroup();
            // Closes the time row.
            composer.endNode();
        }
        // Ends the replace group around the optional time row.
        composer.endReplaceGroup();
        // Closes the outer card column that was opened first.
        composer.endNode();
        return Unit.INSTANCE;
    }
}

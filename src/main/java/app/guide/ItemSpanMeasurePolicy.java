/*
 * Lays out a row of timeline items, sizing and positioning each child from one Programme's start
 * and duration relative to originMillis. Times are converted to dp through TimeScale.toDp, so the
 * current zoom stretches the whole row, and then to pixels through density. All spans are computed
 * first. Each child is then measured at exactly its span width and the full available height, and
 * the placement step receives both the measured children and the spans.
 */
package app.guide;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Density;

import app.compose.Interop;
import app.compose.MeasurePolicy;
import app.elrelor.ActionBlock;
import app.media3.Programme;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSpanMeasurePolicy extends MeasurePolicy {
    public final Density density;
    public final List itemSpans;
    /**
     * The time that maps to x = 0; every start is measured from it.
     */
    public final long originMillis;

    public ItemSpanMeasurePolicy(Density density, List itemSpans, long originMillis) {
        super();
        this.density = density;
        this.itemSpans = itemSpans;
        this.originMillis = originMillis;
    }

    @Override
    public final MeasureResult measure(MeasureScope $receiver, List measurables, Object constraints) {
        Intrinsics.checkNotNullParameter($receiver, "$this$Layout");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        // Every child gets exactly this height.
        int height = Interop.getMaxHeight(constraints);
        float smallSpacing = ProgrammeListKt.smallSpacing;
        Density density = this.density;
        // This spacing is subtracted from each width but not from the start, which leaves the gap
        // at the right end of each item.
        int spacing = Interop.roundToPx(density, smallSpacing);
        List spanList = this.itemSpans;
        ArrayList spans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(spanList, 10));
        Iterator iterator = spanList.iterator();
        while (iterator.hasNext()) {
            Programme programme = (Programme) iterator.next();
            // The start is not clamped, so a programme that begins before originMillis gets a
            // negative x. Example at zoom 1 and density 1: a start 15 minutes after origin is half
            // a slot, which gives 78 dp and 78 px.
            int start = Interop.roundToPx(density, TimeScale.toDp(programme.startUtcMillis - this.originMillis));
            // Example: a 60-minute programme is two 30-minute slots, which is 312 dp at zoom 1. At
            // density 1 that is 312 px, minus the spacing.
            int width = Interop.roundToPx(density, TimeScale.toDp(programme.durationMillis())) - spacing;
            // Every item keeps at least one pixel of width.
            spans.add(new Pair(Integer.valueOf(start), Integer.valueOf(width >= 1 ? width : 1)));
        }
        ArrayList placeables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(measurables, 10));
        Iterator iterator2 = measurables.iterator();
        int index = 0;
        while (iterator2.hasNext()) {
            Object next = iterator2.next();
            int nextIndex = index + 1;
            // Guards the running child index against int overflow.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Measurable measurable = (Measurable) next;
            // Child i takes span i. There must be at least as many programmes as children, or
            // spans.get throws IndexOutOfBoundsException.
            int spanWidth = ((Number) ((Pair) spans.get(index)).getSecond()).intValue();
            // The clamp above keeps spanWidth at 1 or more, so only a negative height can reach
            // this throw.
            if (((spanWidth >= 0 ? 1 : 0) & (height >= 0 ? 1 : 0)) == 0) {
                throw new IllegalArgumentException("width and height must be >= 0");
            }
            // Minimum and maximum are both set to the span width and the height, so the child
            // cannot choose its own size.
            placeables.add(Interop.measure(measurable, ConstraintsKt.Constraints(spanWidth, spanWidth, height, height)));
            index = nextIndex;
        }
        // The layout reports the full available width, whatever the spans add up to.
        int layoutWidth = Interop.getMaxWidth(constraints);
        ActionBlock placement = new ActionBlock(2, placeables, spans);
        return $receiver.layout(layoutWidth, height, MapsKt.emptyMap(), placement);
    }
}

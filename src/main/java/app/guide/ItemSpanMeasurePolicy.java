package app.guide;

import app.elrelor.ActionBlock;
import app.media3.Programme;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lays out one child per programme in itemSpans. Each child sits at an offset from originMillis,
 * with a width taken from its duration at the current zoom.
 */
public final class ItemSpanMeasurePolicy implements q1.z_2 {
    public final n2.c_2 density;
    public final List itemSpans;
    public final long originMillis;

    public ItemSpanMeasurePolicy(n2.c_2 density, List itemSpans, long originMillis) {
        super();
        this.density = density;
        this.itemSpans = itemSpans;
        this.originMillis = originMillis;
    }

    @Override
    public final q1.a0_2 e(q1.b0_2 $receiver, List measurables, long constraints) {
        w8.i_2.e($receiver, "$this$Layout");
        w8.i_2.e(measurables, "measurables");
        // Every child is measured with exactly this height.
        int height = n2.a_2.g(constraints);
        float smallSpacing = ProgrammeListKt.smallSpacing;
        n2.c_2 density = this.density;
        int spacing = density.G(smallSpacing);
        List spanList = this.itemSpans;
        ArrayList spans = new ArrayList<>(h8.n_2.a0(spanList, 10));
        Iterator iterator = spanList.iterator();
        while (iterator.hasNext()) {
            Programme programme = (Programme) iterator.next();
            h0.c1_2 zoom = TimeScale.zoom;
            // Pixel offset of the programme's start from originMillis. At zoom 1, a programme
            // starting 60 minutes after the origin sits 312 dp in.
            int start = density.G(TimeScale.toDp(programme.startUtcMillis - this.originMillis));
            // Spacing is subtracted so neighbouring items leave a gap. At zoom 1, a 30-minute
            // programme is 156 dp wide before the spacing is taken off.
            int width = density.G(TimeScale.toDp(programme.getDurationMillis())) - spacing;
            // Every item keeps at least one pixel of width.
            spans.add(new g8.k_2(Integer.valueOf(start), Integer.valueOf(width >= 1 ? width : 1)));
        }
        // Children are paired with spans by position. There must not be more measurables than
        // programmes, or spans.get(index) throws IndexOutOfBoundsException.
        ArrayList placeables = new ArrayList<>(h8.n_2.a0(measurables, 10));
        Iterator iterator2 = measurables.iterator();
        int index = 0;
        while (iterator2.hasNext()) {
            Object next = iterator2.next();
            int nextIndex = index + 1;
            if (index < 0) {
                h8.m_2.Z();
                throw null;
            }
            q1.y_2 measurable = (q1.y_2) next;
            int spanWidth = ((Number) ((g8.k_2) spans.get(index)).i).intValue();
            if (((spanWidth >= 0 ? 1 : 0) & (height >= 0 ? 1 : 0)) == 0) {
                n2.h_2.a("width and height must be >= 0");
            }
            placeables.add(measurable.d(n2.b_2.g(spanWidth, spanWidth, height, height)));
            index = nextIndex;
        }
        int layoutWidth = n2.a_2.h(constraints);
        ActionBlock placement = new ActionBlock(2, placeables, spans);
        return $receiver.w(layoutWidth, height, h8.u_2.h, placement);
    }
}

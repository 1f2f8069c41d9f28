package app.elrelor;

import g8.a0_2;

/**
 * Kind 0 draws a spinner arc and any other kind draws a left-pointing arrow, both in color.
 */
public final class SpinnerDrawer implements v8.c_2 {

    public final int kind;
    public final long color;

    public SpinnerDrawer(int i, long j) {
        this.kind = i;
        this.color = j;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.kind;
        c1.d_2 scope = (c1.d_2) obj;
        switch (i) {
            case 0:
                w8.i_2.e(scope, "$this$Canvas");
                float stroke = scope.t(ElreLor.dividerWidth);
                float half = stroke / 2.0f;
                long topLeft = (Float.floatToRawIntBits(half) & 4294967295L) | ((long) Float.floatToRawIntBits(half) << 32);
                float width = Float.intBitsToFloat((int) (scope.b() >> 32)) - stroke;
                float height = Float.intBitsToFloat((int) (scope.b() & 4294967295L)) - stroke;
                // The arc starts at -60 degrees and sweeps 300, leaving a 60-degree gap. It is
                // inset by half the stroke.
                c1.d_2.s(scope, this.color, -60.0f, 300.0f, topLeft, (Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32), 0.0f, new c1.g_2(stroke, 0.0f, 1, 0, 26), 832);
                return a0_2.a;
            default:
                w8.i_2.e(scope, "$this$Canvas");
                float lineStroke = scope.t(ElreLor.dividerWidth);
                float lineHalf = lineStroke / 2.0f;
                float midY = Float.intBitsToFloat((int) (scope.b() & 4294967295L)) / 2.0f;
                // The chevron's depth follows the height: with height 24 and stroke 2, tipX = 22 /
                // 1.75 + 1 ≈ 13.57.
                float tipX = ((Float.intBitsToFloat((int) (scope.b() & 4294967295L)) - lineStroke) / 1.75f) + lineHalf;
                long start = ((long) Float.floatToRawIntBits(lineHalf) << 32) | (Float.floatToRawIntBits(midY) & 4294967295L);
                long end = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.b() >> 32)) - lineHalf) << 32) | (Float.floatToRawIntBits(midY) & 4294967295L);
                long lineColor = this.color;
                scope.U(lineColor, start, end, lineStroke);
                a1.i_2 path = a1.k_2.a();
                // The chevron runs from the top at tipX to the left edge at mid-height and back
                // down to the bottom.
                path.c(tipX, lineHalf);
                path.b(lineHalf, midY);
                path.b(tipX, Float.intBitsToFloat((int) (scope.b() & 4294967295L)) - lineHalf);
                scope.H(path, lineColor, new c1.g_2(lineStroke, 0.0f, 1, 1, 18));
                return a0_2.a;
        }
    }
}

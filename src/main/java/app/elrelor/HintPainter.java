package app.elrelor;

import g8.a0_2;

import java.util.Map;

public final class HintPainter implements v8.c_2 {

    public final int kind;
    public final Object source;
    public final long defaultColor;

    public HintPainter(Object obj, long j, int i) {
        this.kind = i;
        this.source = obj;
        this.defaultColor = j;
    }

    /**
     * Any nonzero kind looks up the id in the map and returns defaultColor when it is absent. Kind
     * 0 strokes a chevron chosen by the Direction ordinal.
     */
    @Override
    public final Object a(Object obj) {
        a1.i_2 path;
        int i = this.kind;
        if (i != 0) {
            w8.i_2.e((String) obj, "id");
            Long l = (Long) ((Map) this.source).get((String) obj);
            return l != null ? l.longValue() : this.defaultColor;
        }
        Direction channelKey = (Direction) this.source;
        c1.d_2 scope = (c1.d_2) obj;
        w8.i_2.e(scope, "$this$Canvas");
        float stroke = scope.t(ElreLor.dividerWidth);
        // Points are inset by half the stroke so the line stays inside the canvas.
        float f = stroke / 2.0f;
        a1.i_2 outline = a1.k_2.a();
        switch (channelKey.ordinal()) {
            // Tip at the left middle: points left.
            case 0:
                outline.c(Float.intBitsToFloat((int) (scope.b() >> 32)) - f, f);
                outline.b(f, Float.intBitsToFloat((int) (scope.b() & 4294967295L)) / 2.0f);
                outline.b(Float.intBitsToFloat((int) (scope.b() >> 32)) - f, Float.intBitsToFloat((int) (scope.b() & 4294967295L)) - f);
                path = outline;
                break;
            // Tip at the right middle: points right.
            case 1:
                outline.c(f, f);
                outline.b(Float.intBitsToFloat((int) (scope.b() >> 32)) - f, Float.intBitsToFloat((int) (scope.b() & 4294967295L)) / 2.0f);
                outline.b(f, Float.intBitsToFloat((int) (scope.b() & 4294967295L)) - f);
                path = outline;
                break;
            // Tip at the top centre: points up.
            case 2:
                outline.c(f, Float.intBitsToFloat((int) (scope.b() & 4294967295L)) - f);
                outline.b(Float.intBitsToFloat((int) (scope.b() >> 32)) / 2.0f, f);
                outline.b(Float.intBitsToFloat((int) (scope.b() >> 32)) - f, Float.intBitsToFloat((int) (scope.b() & 4294967295L)) - f);
                path = outline;
                break;
            // Tip at the bottom centre: points down.
            case 3:
                outline.c(f, f);
                outline.b(Float.intBitsToFloat((int) (scope.b() >> 32)) / 2.0f, Float.intBitsToFloat((int) (scope.b() & 4294967295L)) - f);
                outline.b(Float.intBitsToFloat((int) (scope.b() >> 32)) - f, f);
                path = outline;
                break;
            // Any ordinal beyond 3 throws.
            default:
                throw new g8.f(0);
        }
        scope.H(path, this.defaultColor, new c1.g_2(stroke, 0.0f, 1, 1, 18));
        return a0_2.a;
    }
}

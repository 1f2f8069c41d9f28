/*
 * Implements a one-argument function that works in one of two ways, chosen by kind. As a Canvas
 * draw block it strokes a chevron, and as a lookup it maps a String id to a long. Kind 0 needs
 * source to be a Direction and receives a DrawScope. Every other kind needs source to be a Map of
 * String to Long. The single long field is the stroke colour when drawing and the result for
 * unknown ids when looking up.
 */
package app.elrelor;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.compose.Interop;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class HintPainter implements Function1 {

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
    public final Object invoke(Object obj) {
        Path path;
        int i = this.kind;
        if (i != 0) {
            Intrinsics.checkNotNullParameter((String) obj, "id");
            Long l = (Long) ((Map) this.source).get((String) obj);
            // The long result is boxed to a Long because invoke returns Object.
            return l != null ? l.longValue() : this.defaultColor;
        }
        Direction direction = (Direction) this.source;
        DrawScope scope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        float stroke = Interop.toPx(scope, ElreLor.dividerWidth);
        // Each vertex is inset by half the stroke so the stroke's outer edge stays inside the
        // canvas. For example, a 2 px stroke puts the vertices 1 px in from each edge.
        float f = stroke / 2.0f;
        Path outline = AndroidPath_androidKt.Path();
        // getSize packs the width bits in the high 32 bits and the height bits in the low 32.
        // Ordinals 0 and 1 put the tip at the left or right edge at half height. Ordinals 2 and 3
        // put the tip at the top or bottom centre, with the two arms ending at the opposite
        // corners.
        switch (direction.ordinal()) {
            case 0:
                outline.moveTo(Float.intBitsToFloat((int) (Interop.getSize(scope) >> 32)) - f, f);
                outline.lineTo(f, Float.intBitsToFloat((int) (Interop.getSize(scope) & 4294967295L)) / 2.0f);
                outline.lineTo(Float.intBitsToFloat((int) (Interop.getSize(scope) >> 32)) - f, Float.intBitsToFloat((int) (Interop.getSize(scope) & 4294967295L)) - f);
                path = outline;
                break;
            case 1:
                outline.moveTo(f, f);
                outline.lineTo(Float.intBitsToFloat((int) (Interop.getSize(scope) >> 32)) - f, Float.intBitsToFloat((int) (Interop.getSize(scope) & 4294967295L)) / 2.0f);
                outline.lineTo(f, Float.intBitsToFloat((int) (Interop.getSize(scope) & 4294967295L)) - f);
                path = outline;
                break;
            case 2:
                outline.moveTo(f, Float.intBitsToFloat((int) (Interop.getSize(scope) & 4294967295L)) - f);
                outline.lineTo(Float.intBitsToFloat((int) (Interop.getSize(scope) >> 32)) / 2.0f, f);
                outline.lineTo(Float.intBitsToFloat((int) (Interop.getSize(scope) >> 32)) - f, Float.intBitsToFloat((int) (Interop.getSize(scope) & 4294967295L)) - f);
                path = outline;
                break;
            case 3:
                outline.moveTo(f, f);
                outline.lineTo(Float.intBitsToFloat((int) (Interop.getSize(scope) >> 32)) / 2.0f, Float.intBitsToFloat((int) (Interop.getSize(scope) & 4294967295L)) - f);
                outline.lineTo(Float.intBitsToFloat((int) (Interop.getSize(scope) >> 32)) - f, f);
                path = outline;
                break;
            default:
                // Any ordinal outside 0 to 3 reaches this branch and throws.
                throw new NoWhenBranchMatchedException();
        }
        // The open three-point path is stroked once with defaultColor at the computed width.
        Interop.drawPath(scope, path, this.defaultColor, Interop.Stroke(stroke, 1, 1));
        return Unit.INSTANCE;
    }
}

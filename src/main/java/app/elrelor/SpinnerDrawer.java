/*
 * Canvas draw blocks that use a single colour. Kind 0 strokes an open arc, and any other kind
 * strokes a horizontal line with a left-pointing arrowhead. Both take their stroke from
 * ElreLor.dividerWidth and inset the geometry by half of it so the strokes stay inside the canvas.
 */
package app.elrelor;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.compose.Interop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerDrawer implements Function1 {

    public final int kind;
    public final long color;

    public SpinnerDrawer(int i, long j) {
        this.kind = i;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        DrawScope scope = (DrawScope) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                float stroke = Interop.toPx(scope, ElreLor.dividerWidth);
                float half = stroke / 2.0f;
                // Packs the half-stroke into both halves of an offset long, with x in the high
                // bits and y in the low bits.
                long topLeft = (Float.floatToRawIntBits(half) & 4294967295L) | ((long) Float.floatToRawIntBits(half) << 32);
                float width = Float.intBitsToFloat((int) (Interop.getSize(scope) >> 32)) - stroke;
                float height = Float.intBitsToFloat((int) (Interop.getSize(scope) & 4294967295L)) - stroke;
                // Starting at minus 60 degrees and sweeping 300 leaves a 60 degree gap at the top,
                // between minus 120 and minus 60.
                Interop.drawArc(scope, this.color, -60.0f, 300.0f, false, topLeft, (Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32), 1.0f, Interop.Stroke(stroke, 1, 0));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                float lineStroke = Interop.toPx(scope, ElreLor.dividerWidth);
                float lineHalf = lineStroke / 2.0f;
                float midY = Float.intBitsToFloat((int) (Interop.getSize(scope) & 4294967295L)) / 2.0f;
                // The arrowhead's two wing ends sit at this x. For example, a height of 24 and a
                // stroke of 2 give (24 − 2) / 1.75 + 1, which is about 13.57.
                float tipX = ((Float.intBitsToFloat((int) (Interop.getSize(scope) & 4294967295L)) - lineStroke) / 1.75f) + lineHalf;
                // The shaft runs the full width at mid height, inset by half a stroke at each end,
                // and its left end is also the arrowhead's tip.
                long start = ((long) Float.floatToRawIntBits(lineHalf) << 32) | (Float.floatToRawIntBits(midY) & 4294967295L);
                long end = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (Interop.getSize(scope) >> 32)) - lineHalf) << 32) | (Float.floatToRawIntBits(midY) & 4294967295L);
                long lineColor = this.color;
                Interop.drawLine(scope, lineColor, start, end, lineStroke);
                Path path = AndroidPath_androidKt.Path();
                path.moveTo(tipX, lineHalf);
                path.lineTo(lineHalf, midY);
                path.lineTo(tipX, Float.intBitsToFloat((int) (Interop.getSize(scope) & 4294967295L)) - lineHalf);
                Interop.drawPath(scope, path, lineColor, Interop.Stroke(lineStroke, 1, 1));
                return Unit.INSTANCE;
        }
    }
}

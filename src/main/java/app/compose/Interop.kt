@file:JvmName("Interop")

package app.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

// Only what javac cannot call: functions whose JVM names carry '-' (Dp, Color, value-class
// parameters) and the Updater. Each is named after the real function it stands for.

/** `Updater.set` (mangled `set-impl`). */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) =
    Updater<T>(composer).set(value, block)

/** `IntOffset` boxed from its packed value (x in the high 32 bits), as a lambda returns it. */
fun IntOffset(packedValue: Long): Any = IntOffset((packedValue shr 32).toInt(), packedValue.toInt())

/** `Color.toString` of a packed colour. */
fun toString(color: Long): String = Color(color.toULong()).toString()

/** `Color.copy(alpha = alpha)` of a packed colour. */
fun copy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** `State<Color>.value` unboxed to the packed colour. */
fun getValue(state: State<*>): Long = (state.value as Color).value.toLong()

@Composable
fun animateColorAsState(targetValue: Long, animationSpec: AnimationSpec<Color>, label: String): State<Color> =
    animateColorAsState(Color(targetValue.toULong()), animationSpec, label, null)

/** `SolidColor(Color)`: its constructor takes the Color value class. */
fun SolidColor(value: Long): SolidColor = SolidColor(Color(value.toULong()))

fun RoundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()), RectangleShape)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/** `Arrangement.spacedBy(space)`. */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** `darkColorScheme` with the slots the theme sets; every other slot keeps its dark default. */
fun darkColorScheme(primary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceTint: Long): ColorScheme =
    darkColorScheme(
        primary = Color(primary.toULong()),
        background = Color(background.toULong()),
        onBackground = Color(onBackground.toULong()),
        surface = Color(surface.toULong()),
        onSurface = Color(onSurface.toULong()),
        surfaceTint = Color(surfaceTint.toULong()),
    )

/** The `ImageVector.Builder` constructor with the default tint, blend mode and autoMirror. */
fun Builder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float): ImageVector.Builder =
    ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

/** `ImageVector.Builder.addPath`; cap and join are the int values of StrokeCap / StrokeJoin. */
fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?, stroke: Brush?, strokeLineWidth: Float, strokeLineCap: Int, strokeLineJoin: Int): ImageVector.Builder =
    builder.addPath(
        pathData = pathData,
        fill = fill,
        stroke = stroke,
        strokeLineWidth = strokeLineWidth,
        strokeLineCap = when (strokeLineCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        strokeLineJoin = when (strokeLineJoin) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
    )

/** material3 `Text`; overflow 2 = Ellipsis, 3 = Visible, else Clip; textAlign 0 = none. */
@Composable
fun Text(text: String, modifier: Modifier?, color: Long, fontWeight: FontWeight?, textAlign: Int, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle) =
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = Color(color.toULong()),
        fontWeight = fontWeight,
        textAlign = when (textAlign) {
            1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center; 4 -> TextAlign.Justify
            5 -> TextAlign.Start; 6 -> TextAlign.End; else -> null
        },
        overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        style = style,
    )

/** material3 `Icon` with a packed tint colour. */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) =
    Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))

/** `Density.toPx(Dp)`. */
fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

/** `DrawScope.size`, packed (width in the high 32 bits). */
fun getSize(scope: DrawScope): Long = scope.size.packedValue

/** `DrawScope.center`, packed (x in the high 32 bits). */
fun getCenter(scope: DrawScope): Long = scope.center.packedValue

/** `DrawScope.drawCircle` in a packed colour around a packed centre. */
fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, alpha: Float, style: DrawStyle) =
    scope.drawCircle(Color(color.toULong()), radius, Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt())), alpha, style)

/** `DrawScope.drawArc` in a packed colour; topLeft and size are packed. */
fun drawArc(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Long, alpha: Float, style: DrawStyle) =
    scope.drawArc(
        Color(color.toULong()), startAngle, sweepAngle, useCenter,
        Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt())),
        Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())), alpha, style,
    )

/** The `Stroke` constructor; cap and join are the int values of StrokeCap / StrokeJoin. */
fun Stroke(width: Float, cap: Int, join: Int): Stroke =
    Stroke(
        width = width,
        cap = when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        join = when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
    )

// FocusRequester.requestFocus() is hidden from Java; its visible form takes a FocusDirection.
fun requestFocus(focusRequester: androidx.compose.ui.focus.FocusRequester) = focusRequester.requestFocus()

fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

/** A Color boxed as the object Brush colour stops hold (`Pair<Float, Color>`). */
fun boxColor(value: Long): Any = Color(value.toULong())

@Suppress("UNCHECKED_CAST")
fun verticalGradient(colorStops: Array<Pair<Float, Any>>): Brush =
    Brush.verticalGradient(*(colorStops as Array<Pair<Float, Color>>))

/** coil3 `AsyncImage` with every option left at its default. */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier) =
    coil3.compose.AsyncImage(model, contentDescription, modifier)

/** A Key boxed as the object a `Set<Key>` holds (`Key.box-impl`). */
fun Key(keyCode: Long): Any = androidx.compose.ui.input.key.Key(keyCode)

/** `ColorFilter.tint(color)`, blend mode SrcIn (the BlendModeColorFilter(color, 5) R8 built). */
fun tint(color: Long): androidx.compose.ui.graphics.ColorFilter =
    androidx.compose.ui.graphics.ColorFilter.tint(Color(color.toULong()), androidx.compose.ui.graphics.BlendMode.SrcIn)

/** BoxWithConstraintsScope.maxWidth in dp (Float.POSITIVE_INFINITY when unbounded). */
fun getMaxWidth(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxWidth.value

/** BoxWithConstraintsScope.maxHeight in dp (Float.POSITIVE_INFINITY when unbounded). */
fun getMaxHeight(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxHeight.value

/** `KeyEvent.type` (mangled `getType-ZmokQxo`) of a native key event as an int: 2 KeyDown, 1 KeyUp, 0 Unknown. */
fun getType(event: android.view.KeyEvent): Int = when (androidx.compose.ui.input.key.KeyEvent(event).type) {
    androidx.compose.ui.input.key.KeyEventType.KeyDown -> 2
    androidx.compose.ui.input.key.KeyEventType.KeyUp -> 1
    else -> 0
}

/** `DrawScope.drawPath` in a packed colour (alpha 1). */
fun drawPath(scope: DrawScope, path: androidx.compose.ui.graphics.Path, color: Long, style: DrawStyle) =
    scope.drawPath(path, Color(color.toULong()), style = style)

/** `DrawScope.drawLine` in a packed colour between packed offsets (x in the high 32 bits). */
fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float) =
    scope.drawLine(
        Color(color.toULong()),
        Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt())),
        Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt())),
        strokeWidth,
    )

/** `Modifier.widthIn(max = max.dp)`. */
fun widthIn(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = max.dp)

/** `Modifier.offset(x, y)` (mangled `offset-VpY3zN4`). */
fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

/** `Density.roundToPx(Dp)` (mangled `roundToPx-0680j_4`). */
fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

/**
 * A `MeasurePolicy` Java can extend: the interface's `measure` (JVM name `measure-3p2s80s`) hands
 * [measure] the Constraints boxed, read back with [getMaxWidth] / [getMaxHeight].
 */
abstract class MeasurePolicy : androidx.compose.ui.layout.MeasurePolicy {
    abstract fun measure(scope: androidx.compose.ui.layout.MeasureScope, measurables: List<androidx.compose.ui.layout.Measurable>, constraints: Any): androidx.compose.ui.layout.MeasureResult

    final override fun androidx.compose.ui.layout.MeasureScope.measure(measurables: List<androidx.compose.ui.layout.Measurable>, constraints: androidx.compose.ui.unit.Constraints): androidx.compose.ui.layout.MeasureResult =
        measure(this, measurables, constraints as Any)
}

/** `Constraints.maxWidth` of boxed Constraints. */
fun getMaxWidth(constraints: Any): Int = (constraints as androidx.compose.ui.unit.Constraints).maxWidth

/** `Constraints.maxHeight` of boxed Constraints. */
fun getMaxHeight(constraints: Any): Int = (constraints as androidx.compose.ui.unit.Constraints).maxHeight

/** `Measurable.measure(Constraints)` (mangled `measure-BRTryo0`) with the packed value `ConstraintsKt.Constraints` returns. */
fun measure(measurable: androidx.compose.ui.layout.Measurable, constraints: Long): androidx.compose.ui.layout.Placeable =
    measurable.measure(androidx.compose.ui.unit.Constraints(constraints))

/** `animateDpAsState` (mangled `animateDpAsState-AjpBEmI`) to a target in dp; the State holds a Dp. */
@Composable
fun animateDpAsState(targetValue: Float, animationSpec: AnimationSpec<androidx.compose.ui.unit.Dp>, label: String): State<androidx.compose.ui.unit.Dp> =
    androidx.compose.animation.core.animateDpAsState(targetValue.dp, animationSpec, label, null)

/** `Modifier.border(width, SolidColor(color), RectangleShape)` (mangled `border-xT4_qwU`). */
fun border(modifier: Modifier, width: Float, color: Long): Modifier =
    modifier.border(width.dp, Color(color.toULong()), RectangleShape)

/*
 * Holds lazily built vector icons and the drawing helpers that icon bodies call. Each public Lazy
 * field wraps an IconProvider or ComponentProvider initializer. The getters cast getValue to
 * ImageVector, so the first call builds the icon and later calls return the same instance.
 * buildIcon creates a named builder, lets a callback such as a DispatchFunction add paths, then
 * builds the icon. Every helper parses path text with PathParser and adds it in opaque black.
 */
package app.support3;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathParser;

import app.compose.Interop;

import backup.IconProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

/* Lazily built icons on a 24x24 viewport and the helpers that draw them. */
public final class IconLibrary {
    public static final Lazy icon2;
    public static final Lazy icon4;
    public static final Lazy icon16;
    public static final Lazy icon19;
    public static final Lazy icon20;
    public static final Lazy icon22;
    public static final Lazy icon23;
    public static final Lazy icon25;
    public static final Lazy icon26;
    public static final Lazy icon13;
    /**
     * Field names do not always match the provider id: labelIcon uses IconProvider(24),
     * headsetIcon uses 12 and columnsIcon uses 14.
     */
    public static final Lazy labelIcon;
    public static final Lazy icon27;
    public static final Lazy icon28;
    public static final Lazy icon29;
    public static final Lazy bellIcon;
    public static final Lazy bellOutlineIcon;
    public static final Lazy lockIcon;
    public static final Lazy lockOpenIcon;
    public static final Lazy icon3;
    public static final Lazy icon5;
    public static final Lazy icon6;
    public static final Lazy icon7;
    public static final Lazy icon8;
    public static final Lazy icon9;
    public static final Lazy icon10;
    public static final Lazy icon11;
    public static final Lazy headsetIcon;
    public static final Lazy columnsIcon;
    public static final Lazy icon15;
    public static final Lazy icon17;
    public static final Lazy icon18;

    static {
        // LazyKt.lazy builds nothing here. Each icon is built on its first getValue call.
        icon2 = LazyKt.lazy(new IconProvider(2));
        icon4 = LazyKt.lazy(new IconProvider(4));
        icon16 = LazyKt.lazy(new IconProvider(16));
        icon19 = LazyKt.lazy(new IconProvider(19));
        icon20 = LazyKt.lazy(new IconProvider(20));
        LazyKt.lazy(new IconProvider(21));
        icon22 = LazyKt.lazy(new IconProvider(22));
        icon23 = LazyKt.lazy(new IconProvider(23));
        icon25 = LazyKt.lazy(new IconProvider(25));
        icon26 = LazyKt.lazy(new IconProvider(26));
        icon13 = LazyKt.lazy(new IconProvider(13));
        labelIcon = LazyKt.lazy(new IconProvider(24));
        icon27 = LazyKt.lazy(new IconProvider(27));
        icon28 = LazyKt.lazy(new IconProvider(28));
        icon29 = LazyKt.lazy(new IconProvider(29));
        // ComponentProvider ids 0 to 3 build the Bell, BellOutline, Lock and LockOpen icons.
        bellIcon = LazyKt.lazy(new ComponentProvider(0));
        bellOutlineIcon = LazyKt.lazy(new ComponentProvider(1));
        lockIcon = LazyKt.lazy(new ComponentProvider(2));
        lockOpenIcon = LazyKt.lazy(new ComponentProvider(3));
        icon3 = LazyKt.lazy(new IconProvider(3));
        icon5 = LazyKt.lazy(new IconProvider(5));
        icon6 = LazyKt.lazy(new IconProvider(6));
        icon7 = LazyKt.lazy(new IconProvider(7));
        icon8 = LazyKt.lazy(new IconProvider(8));
        icon9 = LazyKt.lazy(new IconProvider(9));
        icon10 = LazyKt.lazy(new IconProvider(10));
        icon11 = LazyKt.lazy(new IconProvider(11));
        headsetIcon = LazyKt.lazy(new IconProvider(12));
        columnsIcon = LazyKt.lazy(new IconProvider(14));
        icon15 = LazyKt.lazy(new IconProvider(15));
        icon17 = LazyKt.lazy(new IconProvider(17));
        icon18 = LazyKt.lazy(new IconProvider(18));
    }

    /**
     * Gives the default 2-unit stroke used by most icon outlines.
     */
    public static void addPath(ImageVector.Builder iconBuilder, String pathData) {
        strokePath(iconBuilder, pathData, 2.0f);
    }

    public static void circleOutline(ImageVector.Builder iconBuilder, float centerX, float centerY, float radius) {
        strokeCircle(iconBuilder, centerX, centerY, radius, 2.0f);
    }

    /**
     * Traces the circle as two half-circle arcs, from (cx - r, cy) to (cx + r, cy) and back. The
     * second paint argument is null and the width is 0.
     */
    public static void fillCircle(ImageVector.Builder iconBuilder, float centerX, float centerY, float radius) {
        PathParser pathBuilder = new PathParser();
        float left = centerX - radius;
        // Numbers enter through Float's string form. For example, centre (12,10.8) and radius 2.4
        // give M9.6,10.8 A2.4,2.4 0 0 1 14.4,10.8 A2.4,2.4 0 0 1 9.6,10.8, up to float rounding.
        pathBuilder.parsePathString("M" + left + "," + centerY + " A" + radius + "," + radius + " 0 0 1 " + (centerX + radius) + "," + centerY + " A" + radius + "," + radius + " 0 0 1 " + left + "," + centerY);
        List nodes = pathBuilder.toNodes();
        // A null node list is replaced by an empty one, so an empty path is added rather than null
        // being passed on.
        Interop.addPath(iconBuilder, nodes == null ? CollectionsKt.emptyList() : nodes, Interop.SolidColor(ColorKt.Color(0xFF000000L)), null, 0.0f, 0, 0);
    }

    public static void fillPath(ImageVector.Builder iconBuilder, String pathData, float strokeWidth) {
        PathParser pathBuilder = new PathParser();
        pathBuilder.parsePathString(pathData);
        List nodes = pathBuilder.toNodes();
        // Both paint arguments are black and the width is passed on. strokePath differs by passing
        // null as the first paint.
        Interop.addPath(iconBuilder, nodes == null ? CollectionsKt.emptyList() : nodes, Interop.SolidColor(ColorKt.Color(0xFF000000L)), Interop.SolidColor(ColorKt.Color(0xFF000000L)), strokeWidth, 1, 1);
    }

    public static ImageVector getColumnsIcon() {
        // The one-argument LazyKt.lazy initializes under synchronization, so concurrent first
        // calls build the icon only once. A provider returning anything but an ImageVector fails
        // this cast.
        return (ImageVector) columnsIcon.getValue();
    }

    public static ImageVector getHeadsetIcon() {
        return (ImageVector) headsetIcon.getValue();
    }

    public static ImageVector getLabelIcon() {
        return (ImageVector) labelIcon.getValue();
    }

    public static void strokeCircle(ImageVector.Builder iconBuilder, float centerX, float centerY, float radius, float strokeWidth) {
        float left = centerX - radius;
        // Builds the same two-arc circle text as fillCircle but sends it through strokePath. For
        // case 7's centre (12,12) and radius 2.6, the path goes from about x 9.4 to 14.6 and back.
        strokePath(iconBuilder, "M" + left + "," + centerY + " A" + radius + "," + radius + " 0 0 1 " + (centerX + radius) + "," + centerY + " A" + radius + "," + radius + " 0 0 1 " + left + "," + centerY, strokeWidth);
    }

    public static void strokePath(ImageVector.Builder iconBuilder, String pathData, float strokeWidth) {
        PathParser pathBuilder = new PathParser();
        pathBuilder.parsePathString(pathData);
        List nodes = pathBuilder.toNodes();
        Interop.addPath(iconBuilder, nodes == null ? CollectionsKt.emptyList() : nodes, null, Interop.SolidColor(ColorKt.Color(0xFF000000L)), strokeWidth, 1, 1);
    }

    public static ImageVector buildIcon(String name, Function1<ImageVector.Builder, Unit> content) {
        // Adds the TwomaxIcons. prefix, as ComponentProvider's inline cases do. content must add
        // all its paths during this single invoke, because build follows immediately.
        ImageVector.Builder iconBuilder = Interop.Builder("TwomaxIcons.".concat(name), IconSize, IconSize, 24.0f, 24.0f);
        content.invoke(iconBuilder);
        return iconBuilder.build();
    }

    /**
     * A compile-time constant, so code reading it during class initialization sees 24 even though
     * it is declared after the static block.
     */
    public static final float IconSize = 24;
}

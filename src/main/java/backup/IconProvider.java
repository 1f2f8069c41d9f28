package backup;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compose.Interop;
import app.support3.IconLibrary;
import app.support3.TvDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Produces one value chosen by id. Id 0 gives a string list serializer, id 1 gives the default
 * palette, and ids 2 to 28 give named icons. Every call builds a new object except for the
 * palette.
 */
public final class IconProvider implements Function0 {
    public final int id;

    public IconProvider(int id) {
        this.id = id;
    }

    // Creates the value selected by id: the list serializer, the palette or one of the icons.
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // StrSet builds its list serializer from id 0, so this case must stay at 0.
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 1:
                return TvDefaults.DefaultPalette;
            case 2:
                // Hand-built icons all pass the same constructor arguments. Their path coordinates
                // lie between 0 and 24, matching the two 24.0f values.
                ImageVector.Builder builder = Interop.Builder("TwomaxIcons.".concat("Play"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                IconLibrary.fillPath(builder, "M8.2,4.4 L16.7,12 L8.2,19.6 Z", 1.6f);
                return builder.build();
            case 3:
                // Named icons leave their drawing to buildIcon with a drawing lambda (the kinds
                // of the DispatchFunction / ValueMapper groups). Each id pairs one name with one.
                return IconLibrary.buildIcon("Hidden", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M3,12 Q12,4.8 21,12 Q12,19.2 3,12 Z");
                    // Drawn at stroke width 1.7, thinner than the 2.0 that addPath uses.
                    IconLibrary.strokeCircle(iconBuilder, 12.0f, 12.0f, 2.6f, 1.7f);
                    IconLibrary.addPath(iconBuilder, "M4.4,19.6 L19.6,4.4");
                    return Unit.INSTANCE;
            });
            case 4:
                ImageVector.Builder builder3 = Interop.Builder("TwomaxIcons.".concat("PlayCircle"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                // The outline circle has its centre at 12,12 and radius 8.6. The triangle spans x
                // from 10.4 to 15.2, so it sits inside the circle.
                IconLibrary.circleOutline(builder3, 12.0f, 12.0f, 8.6f);
                IconLibrary.fillPath(builder3, "M10.4,8.6 L15.2,12 L10.4,15.4 Z", 1.4f);
                return builder3.build();
            case 5:
                ImageVector.Builder builder4 = Interop.Builder("TwomaxIcons.".concat("Settings"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                IconLibrary.addPath(builder4, "M12,3.4 L19.4,7.7 L19.4,16.3 L12,20.6 L4.6,16.3 L4.6,7.7 Z");
                IconLibrary.circleOutline(builder4, 12.0f, 12.0f, 3.2f);
                return builder4.build();
            case 6:
                return IconLibrary.buildIcon("Tune", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M4,7 L20,7");
                    IconLibrary.addPath(iconBuilder, "M4,12 L20,12");
                    IconLibrary.addPath(iconBuilder, "M4,17 L20,17");
                    // Each dot sits on one of the three lines at y = 7, 12 and 17, at x = 9, 15.5 and
                    // 7.
                    IconLibrary.fillCircle(iconBuilder, 9.0f, 7.0f, 2.2f);
                    IconLibrary.fillCircle(iconBuilder, 15.5f, 12.0f, 2.2f);
                    IconLibrary.fillCircle(iconBuilder, 7.0f, 17.0f, 2.2f);
                    return Unit.INSTANCE;
            });
            case 7:
                return IconLibrary.buildIcon("Palette", iconBuilder -> {
                    IconLibrary.circleOutline(iconBuilder, 9.2F, 9.4F, 4.6F);
                    IconLibrary.circleOutline(iconBuilder, 14.8F, 9.4F, 4.6F);
                    IconLibrary.circleOutline(iconBuilder, 12.0F, 15.0F, 4.6F);
                    return Unit.INSTANCE;
            });
            case 8:
                return IconLibrary.buildIcon("Remote", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M8.6,8.4 L15.4,8.4 L15.4,20.6 L8.6,20.6 Z");
                    IconLibrary.addPath(iconBuilder, "M8.2,5.4 A6,6 0 0 1 15.8,5.4");
                    IconLibrary.fillCircle(iconBuilder, 12.0f, 12.4f, 1.9f);
                    IconLibrary.addPath(iconBuilder, "M12,16 L12,18");
                    return Unit.INSTANCE;
            });
            case 9:
                return IconLibrary.buildIcon("Playlist", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M4,7 L16,7");
                    IconLibrary.addPath(iconBuilder, "M4,12 L16,12");
                    IconLibrary.addPath(iconBuilder, "M4,17 L11,17");
                    // The filled triangle also gets a 1.2-wide stroke, unlike the 2.0 stroke of the
                    // lines above it.
                    IconLibrary.fillPath(iconBuilder, "M15.2,12.8 L19.8,16.6 L15.2,20.4 Z", 1.2f);
                    return Unit.INSTANCE;
            });
            case 10:
                return IconLibrary.buildIcon("Backup", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M12,4.2 L12,13.8");
                    IconLibrary.addPath(iconBuilder, "M8.2,10.2 L12,14 L15.8,10.2");
                    IconLibrary.addPath(iconBuilder, "M4.6,16.2 L4.6,19.6 L19.4,19.6 L19.4,16.2");
                    return Unit.INSTANCE;
            });
            case 11:
                return IconLibrary.buildIcon("Info", iconBuilder -> {
                    // Radius 8.6 around (12, 12) spans 3.4 to 20.6 on both axes, inside the 24-unit
                    // viewport.
                    IconLibrary.circleOutline(iconBuilder, 12.0f, 12.0f, 8.6f);
                    IconLibrary.addPath(iconBuilder, "M12,11.2 L12,16.4");
                    IconLibrary.addPath(iconBuilder, "M12,7.6 L12,7.7");
                    return Unit.INSTANCE;
            });
            case 12:
                return IconLibrary.buildIcon("Warning", iconBuilder -> {
                    // Triangle outline. The next two segments draw a vertical bar and a mark below it.
                    IconLibrary.addPath(iconBuilder, "M12,3.8 L21.4,19.6 L2.6,19.6 Z");
                    IconLibrary.addPath(iconBuilder, "M12,9.8 L12,14");
                    // This segment is only 0.1 units long, so the 2-unit stroke shows it as a
                    // dot-sized mark rather than a line.
                    IconLibrary.addPath(iconBuilder, "M12,17 L12,17.1");
                    return Unit.INSTANCE;
            });
            case 13:
                return IconLibrary.buildIcon("Mic", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M9,7 A3,3 0 0 1 15,7 L15,11.6 A3,3 0 0 1 9,11.6 Z");
                    IconLibrary.addPath(iconBuilder, "M6,11.4 A6,6 0 0 0 18,11.4");
                    IconLibrary.addPath(iconBuilder, "M12,17.4 L12,20.4");
                    return Unit.INSTANCE;
            });
            case 14:
                return IconLibrary.buildIcon("Check", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M4.8,12.4 L9.8,17.4 L19.4,6.6");
                    return Unit.INSTANCE;
            });
            case 15:
                return IconLibrary.buildIcon("Close", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M6.4,5.6 L17.6,18.4");
                    IconLibrary.addPath(iconBuilder, "M17.6,5.6 L6.4,18.4");
                    return Unit.INSTANCE;
            });
            case 16:
                return IconLibrary.buildIcon("Tv", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M3.2,5 L20.8,5 L20.8,16.6 L3.2,16.6 Z");
                    IconLibrary.addPath(iconBuilder, "M8.4,20.4 L15.6,20.4");
                    IconLibrary.addPath(iconBuilder, "M12,16.6 L12,20.4");
                    return Unit.INSTANCE;
            });
            case 17:
                return IconLibrary.buildIcon("SpaceBar", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M4,10 L4,15 L20,15 L20,10");
                    return Unit.INSTANCE;
            });
            case 18:
                return IconLibrary.buildIcon("Backspace", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M9,5.4 L20.6,5.4 L20.6,18.6 L9,18.6 L3.4,12 Z");
                    IconLibrary.addPath(iconBuilder, "M12.6,9.6 L16.8,14.4");
                    IconLibrary.addPath(iconBuilder, "M16.8,9.6 L12.6,14.4");
                    return Unit.INSTANCE;
            });
            case 19:
                return IconLibrary.buildIcon("Film", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M3.4,5.2 L20.6,5.2 L20.6,18.8 L3.4,18.8 Z");
                    IconLibrary.addPath(iconBuilder, "M8,5.2 L8,18.8");
                    IconLibrary.addPath(iconBuilder, "M16,5.2 L16,18.8");
                    return Unit.INSTANCE;
            });
            case 20:
                return IconLibrary.buildIcon("Library", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M7.6,4.6 L20.4,4.6 L20.4,15.4");
                    IconLibrary.addPath(iconBuilder, "M3.6,8.2 L16.4,8.2 L16.4,19.4 L3.6,19.4 Z");
                    return Unit.INSTANCE;
            });
            case 21:
                return IconLibrary.buildIcon("Recordings", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M3.2,5 L20.8,5 L20.8,16.6 L3.2,16.6 Z");
                    IconLibrary.addPath(iconBuilder, "M8.4,20.4 L15.6,20.4");
                    IconLibrary.fillCircle(iconBuilder, 12.0f, 10.8f, 2.4f);
                    return Unit.INSTANCE;
            });
            case 22:
                ImageVector.Builder builder11 = Interop.Builder("TwomaxIcons.".concat("CatchUp"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                IconLibrary.circleOutline(builder11, 12.0f, 12.0f, 8.2f);
                // This open path draws clock-like hands from the centre of the circle, which has
                // radius 8.2.
                IconLibrary.addPath(builder11, "M12,6.6 L12,12.3 L7.8,14.6");
                return builder11.build();
            case 23:
                return IconLibrary.buildIcon("NowNext", iconBuilder -> {
                    // The left rectangle is filled; the right one is only outlined.
                    IconLibrary.fillPath(iconBuilder, "M3.8,7.2 L11.0,7.2 L11.0,16.8 L3.8,16.8 Z", 1.4f);
                    IconLibrary.addPath(iconBuilder, "M13.6,7.2 L20.2,7.2 L20.2,16.8 L13.6,16.8 Z");
                    return Unit.INSTANCE;
            });
            case 24:
                ImageVector.Builder builder12 = Interop.Builder("TwomaxIcons.".concat("Star"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                // Star and StarOutline share the same ten-point path. This one is filled at 1.4
                // and the outline is stroked at 1.7, so edit both paths together.
                IconLibrary.fillPath(builder12, "M12,3.5 L14.3,8.9 L20.1,9.4 L15.7,13.2 L17,18.9 L12,15.9 L7,18.9 L8.3,13.2 L3.9,9.4 L9.7,8.9 Z", 1.4f);
                return builder12.build();
            case 25:
                return IconLibrary.buildIcon("Guide", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M3.2,5 L20.8,5 L20.8,19 L3.2,19 Z");
                    IconLibrary.addPath(iconBuilder, "M3.2,9.6 L20.8,9.6");
                    IconLibrary.addPath(iconBuilder, "M9.2,9.6 L9.2,19");
                    return Unit.INSTANCE;
            });
            case 26:
                ImageVector.Builder builder14 = Interop.Builder("TwomaxIcons.".concat("Search"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                // The lens is centred at 10.5,10.5 with radius 6. The handle starts near its edge
                // at 15,14.5.
                IconLibrary.circleOutline(builder14, 10.5f, 10.5f, 6.0f);
                IconLibrary.addPath(builder14, "M15,14.5 L19.6,18.5");
                return builder14.build();
            case 27:
                ImageVector.Builder builder15 = Interop.Builder("TwomaxIcons.".concat("StarOutline"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                IconLibrary.strokePath(builder15, "M12,3.5 L14.3,8.9 L20.1,9.4 L15.7,13.2 L17,18.9 L12,15.9 L7,18.9 L8.3,13.2 L3.9,9.4 L9.7,8.9 Z", 1.7f);
                return builder15.build();
            case 28:
                ImageVector.Builder builder16 = Interop.Builder("TwomaxIcons.".concat("Bookmark"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                IconLibrary.fillPath(builder16, "M7,4.4 L17,4.4 L17,19.6 L12,15.8 L7,19.6 Z", 1.4f);
                return builder16.build();
            // Any id not listed, including negative values and values above 28, gives
            // BookmarkOutline.
            default:
                return IconLibrary.buildIcon("BookmarkOutline", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M7,4.4 L17,4.4 L17,19.6 L12,15.8 L7,19.6 Z");
                    return Unit.INSTANCE;
            });
        }
    }
}

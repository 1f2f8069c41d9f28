/*
 * Supplies values chosen by an integer id. Id 0 yields the list-of-strings serializer that StrSet
 * keeps in a Lazy, id 1 the shared default palette, and every other id a vector icon. Icons are
 * either drawn inline on an ImageVector.Builder with a fixed name prefix, IconLibrary.IconSize
 * size and 24 by 24 arguments, or passed to IconLibrary.buildIcon with a name and a drawing
 * function. The id is fixed at construction, so each instance always produces the same kind of
 * value.
 */
package backup;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compose.Interop;
import app.database.ValueMapper;
import app.support3.DispatchFunction;
import app.support3.IconLibrary;
import app.support3.TvDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

public final class IconProvider implements Function0 {
    /**
     * Selects the branch of invoke. Values 0 to 28 pick explicit cases, and any other value,
     * negatives included, falls to the default BookmarkOutline icon.
     */
    public final int id;

    public IconProvider(int id) {
        this.id = id;
    }

    // Creates the value selected by id: the list serializer, the palette or one of the icons.
    @Override
    public final Object invoke() {
        // Inline cases make a new builder on every call, so callers that want one shared instance
        // should hold on to the result, as StrSet does through its Lazy.
        switch (this.id) {
            case 0:
                // Returns a list serializer of strings; StrSetSerializer casts it to KSerializer
                // and uses it for its value element.
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 1:
                // Returns the existing TvDefaults.DefaultPalette object rather than building a new
                // one.
                return TvDefaults.DefaultPalette;
            case 2:
                // The builder's name is the prefix plus the icon name, so each inline icon gets
                // its own name.
                ImageVector.Builder builder = Interop.Builder("TwomaxIcons.".concat("Play"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                IconLibrary.fillPath(builder, "M8.2,4.4 L16.7,12 L8.2,19.6 Z", 1.6f);
                return builder.build();
            case 3:
                // Named icons leave their drawing to buildIcon with a drawing lambda (the kinds
                // of the DispatchFunction / ValueMapper groups). Each id pairs one name with one.
                return IconLibrary.buildIcon("Hidden", new DispatchFunction(7));
            case 4:
                ImageVector.Builder builder3 = Interop.Builder("TwomaxIcons.".concat("PlayCircle"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                // Both shapes go onto the same builder, so the circle and the inner path end up in
                // one vector.
                IconLibrary.circleOutline(builder3, 12.0f, 12.0f, 8.6f);
                IconLibrary.fillPath(builder3, "M10.4,8.6 L15.2,12 L10.4,15.4 Z", 1.4f);
                return builder3.build();
            case 5:
                ImageVector.Builder builder4 = Interop.Builder("TwomaxIcons.".concat("Settings"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                IconLibrary.addPath(builder4, "M12,3.4 L19.4,7.7 L19.4,16.3 L12,20.6 L4.6,16.3 L4.6,7.7 Z");
                IconLibrary.circleOutline(builder4, 12.0f, 12.0f, 3.2f);
                return builder4.build();
            case 6:
                return IconLibrary.buildIcon("Tune", new DispatchFunction(20));
            case 7:
                return IconLibrary.buildIcon("Palette", new ValueMapper(29));
            case 8:
                return IconLibrary.buildIcon("Remote", new DispatchFunction(17));
            case 9:
                return IconLibrary.buildIcon("Playlist", new DispatchFunction(10));
            case 10:
                return IconLibrary.buildIcon("Backup", new DispatchFunction(19));
            case 11:
                return IconLibrary.buildIcon("Info", new DispatchFunction(5));
            case 12:
                return IconLibrary.buildIcon("Warning", new DispatchFunction(1));
            case 13:
                return IconLibrary.buildIcon("Mic", new DispatchFunction(12));
            case 14:
                return IconLibrary.buildIcon("Check", new DispatchFunction(16));
            case 15:
                return IconLibrary.buildIcon("Close", new DispatchFunction(6));
            case 16:
                return IconLibrary.buildIcon("Tv", new DispatchFunction(8));
            case 17:
                return IconLibrary.buildIcon("SpaceBar", new DispatchFunction(4));
            case 18:
                return IconLibrary.buildIcon("Backspace", new DispatchFunction(0));
            case 19:
                return IconLibrary.buildIcon("Film", new DispatchFunction(15));
            case 20:
                return IconLibrary.buildIcon("Library", new DispatchFunction(3));
            case 21:
                return IconLibrary.buildIcon("Recordings", new DispatchFunction(11));
            case 22:
                ImageVector.Builder builder11 = Interop.Builder("TwomaxIcons.".concat("CatchUp"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                IconLibrary.circleOutline(builder11, 12.0f, 12.0f, 8.2f);
                // This path string has no closing Z, unlike the filled shapes.
                IconLibrary.addPath(builder11, "M12,6.6 L12,12.3 L7.8,14.6");
                return builder11.build();
            case 23:
                return IconLibrary.buildIcon("NowNext", new DispatchFunction(14));
            case 24:
                ImageVector.Builder builder12 = Interop.Builder("TwomaxIcons.".concat("Star"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                // This star path is repeated verbatim in case 27, which strokes it instead of
                // filling it; change both together to keep the filled and outline stars matching.
                IconLibrary.fillPath(builder12, "M12,3.5 L14.3,8.9 L20.1,9.4 L15.7,13.2 L17,18.9 L12,15.9 L7,18.9 L8.3,13.2 L3.9,9.4 L9.7,8.9 Z", 1.4f);
                return builder12.build();
            case 25:
                return IconLibrary.buildIcon("Guide", new DispatchFunction(18));
            case 26:
                ImageVector.Builder builder14 = Interop.Builder("TwomaxIcons.".concat("Search"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                IconLibrary.circleOutline(builder14, 10.5f, 10.5f, 6.0f);
                IconLibrary.addPath(builder14, "M15,14.5 L19.6,18.5");
                return builder14.build();
            case 27:
                ImageVector.Builder builder15 = Interop.Builder("TwomaxIcons.".concat("StarOutline"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                IconLibrary.strokePath(builder15, "M12,3.5 L14.3,8.9 L20.1,9.4 L15.7,13.2 L17,18.9 L12,15.9 L7,18.9 L8.3,13.2 L3.9,9.4 L9.7,8.9 Z", 1.7f);
                return builder15.build();
            case 28:
                ImageVector.Builder builder16 = Interop.Builder("TwomaxIcons.".concat("Bookmark"), IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                // The same bookmark path appears in the default branch, where it goes through
                // addPath inside buildIcon; keep the two strings in step.
                IconLibrary.fillPath(builder16, "M7,4.4 L17,4.4 L17,19.6 L12,15.8 L7,19.6 Z", 1.4f);
                return builder16.build();
            default:
                // The lambda receives the builder from buildIcon and returns Unit.INSTANCE to
                // satisfy the function type.
                return IconLibrary.buildIcon("BookmarkOutline", iconBuilder -> {
                    IconLibrary.addPath(iconBuilder, "M7,4.4 L17,4.4 L17,19.6 L12,15.8 L7,19.6 Z");
                    return Unit.INSTANCE;
            });
        }
    }
}

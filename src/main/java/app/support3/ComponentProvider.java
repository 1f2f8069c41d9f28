/*
 * Produces a value on demand, chosen by an integer fixed when the instance is made: ids 0 to 3
 * produce vector icons, while ids 10 to 13 and the default produce kotlinx-serialization
 * serializers. IconLibrary wraps ids 0 to 3 in LazyKt.lazy, so each of those icons is built once
 * per lazy holder. Ids 2 and 3 hand their drawing to DispatchFunction through
 * IconLibrary.buildIcon.
 */
package app.support3;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.compose.Interop;
import app.media3.ChannelGroupKind;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.StringSerializer;

import provision.ProvisionedPlaylistSerializer;

/**
 * Factory keyed by an id fixed at construction. Most cases build a new object on every call.
 * Cases 4 to 9 and 14 to 16 (coil's OkHttp call factory and service-loader lists, the
 * JsonElement descriptors, a main-looper Handler) copied library code and are cut.
 */
public final class ComponentProvider implements Function0 {
    /**
     * Read on each invoke to pick the branch. It cannot change after construction.
     */
    public final int id;

    public ComponentProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // Uses the same outline as case 1, but draws it with fillPath at width 1.4 so the
                // body is solid. Both cases add the same stroked curve under the body's bottom
                // edge at y 16.4.
                ImageVector.Builder iconBuilder = Interop.Builder("TwomaxIcons." + "Bell", IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                IconLibrary.fillPath(iconBuilder, "M12,4.2 A5.4,5.4 0 0 1 17.4,9.6 L17.4,13.4 L19,16.4 L5,16.4 L6.6,13.4 L6.6,9.6 A5.4,5.4 0 0 1 12,4.2 Z", 1.4f);
                IconLibrary.strokePath(iconBuilder, "M9.9,17.6 Q12,19.8 14.1,17.6", 1.7f);
                return iconBuilder.build();
            }
            case 1: {
                ImageVector.Builder iconBuilder = Interop.Builder("TwomaxIcons." + "BellOutline", IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f);
                IconLibrary.strokePath(iconBuilder, "M12,4.2 A5.4,5.4 0 0 1 17.4,9.6 L17.4,13.4 L19,16.4 L5,16.4 L6.6,13.4 L6.6,9.6 A5.4,5.4 0 0 1 12,4.2 Z", 1.7f);
                IconLibrary.strokePath(iconBuilder, "M9.9,17.6 Q12,19.8 14.1,17.6", 1.7f);
                return iconBuilder.build();
            }
            case 2:
                // Lock uses DispatchFunction 13, whose shackle path runs back down to the body at
                // y 10.6. LockOpen uses 9, whose shackle stops at y 7.6.
                return IconLibrary.buildIcon("Lock", new DispatchFunction(13));
            case 3:
                return IconLibrary.buildIcon("LockOpen", new DispatchFunction(9));
            case 10:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 11: {
                // values() returns a new array on each call. The serializer gets it together with
                // the string passed as its serial name.
                ChannelGroupKind[] kinds = ChannelGroupKind.values();
                return new EnumSerializer("tech.jalnerex.tv.data.model.ChannelGroup.Kind", kinds);
            }
            case 12:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 13:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            default:
                // Used for id 17 (ProvisionPayload.playlists) and every id without a case.
                return BuiltinSerializersKt.ListSerializer(ProvisionedPlaylistSerializer.INSTANCE);
        }
    }
}

package app.support3;

import android.os.Handler;
import android.os.Looper;

import adapters.DefaultSerializer;
import adapters.JsonAdapter;

import app.media3.ChannelGroupKind;
import app.serial.json.ChannelRow;
import app.serial.json.ContentKey;
import app.serial.json.NullValueSerializer;
import app.serial.json.ObjectValueSerializer;
import app.serial.json.TimeFormatter;
import app.tv.pairing.TvPairingUtils;

import callbacks.ClickAction;

import factories.ServiceFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import provision.ProvisionedPlaylistSerializer;

import sequences.CollectionUtils;

import serializers.EnumValuesSerializer;
import serializers.OptionalSerializer;
import serializers.SerializerSource;

import services.ServiceAdapter;
import services.ServiceProvider;

import vector.IconBuilder;

/**
 * Factory keyed by an id fixed at construction. Cases 5 to 9 return shared static descriptors.
 * Most other cases build a new object on every call.
 */
public final class ComponentProvider implements ClickAction {
    public final int id;

    public ComponentProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object create() {
        switch (this.id) {
            case 0: {
                // Cases 0 and 1 share one outline. Case 0 fills it and traces it at width 1.4;
                // case 1 only strokes it at width 1.7.
                IconBuilder iconBuilder = new IconBuilder("TwomaxIcons." + "Bell", IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f, 0L, 0, false, 224);
                IconLibrary.fillPath(iconBuilder, "M12,4.2 A5.4,5.4 0 0 1 17.4,9.6 L17.4,13.4 L19,16.4 L5,16.4 L6.6,13.4 L6.6,9.6 A5.4,5.4 0 0 1 12,4.2 Z", 1.4f);
                IconLibrary.strokePath(iconBuilder, "M9.9,17.6 Q12,19.8 14.1,17.6", 1.7f);
                return iconBuilder.build();
            }
            case 1: {
                IconBuilder iconBuilder = new IconBuilder("TwomaxIcons." + "BellOutline", IconLibrary.IconSize, IconLibrary.IconSize, 24.0f, 24.0f, 0L, 0, false, 224);
                IconLibrary.strokePath(iconBuilder, "M12,4.2 A5.4,5.4 0 0 1 17.4,9.6 L17.4,13.4 L19,16.4 L5,16.4 L6.6,13.4 L6.6,9.6 A5.4,5.4 0 0 1 12,4.2 Z", 1.7f);
                IconLibrary.strokePath(iconBuilder, "M9.9,17.6 Q12,19.8 14.1,17.6", 1.7f);
                return iconBuilder.build();
            }
            case 2:
                // "Lock" draws with DispatchFunction case 13 and "LockOpen" with case 9. Swapping
                // the ids swaps the shackle shapes.
                return IconLibrary.buildIcon("Lock", new DispatchFunction(13));
            case 3:
                return IconLibrary.buildIcon("LockOpen", new DispatchFunction(9));
            case 4: {
                JsonAdapter jsonAdapter = new JsonAdapter(new DefaultSerializer());
                return new ServiceAdapter(jsonAdapter);
            }
            case 5:
                // Ids 5 to 9 supply the element descriptors registered by DispatchFunction case
                // 26.
                return ChannelRow.descriptor;
            case 6:
                return NullValueSerializer.descriptor;
            case 7:
                return TimeFormatter.descriptor;
            case 8:
                return ObjectValueSerializer.descriptor;
            case 9:
                return ContentKey.descriptor;
            case 10:
                return new OptionalSerializer(SerializerSource.INSTANCE);
            case 11: {
                ChannelGroupKind[] kinds = ChannelGroupKind.values();
                // Takes every constant of the enum, in declaration order, under the given serial
                // name.
                return new EnumValuesSerializer("tech.jalnerex.tv.data.model.ChannelGroup.Kind", kinds);
            }
            case 12:
                return new OptionalSerializer(SerializerSource.INSTANCE);
            case 13:
                return new OptionalSerializer(SerializerSource.INSTANCE);
            case 14: {
                // Statically registered implementations.
                Iterator iterator;
                try {
                    // Any Throwable while building the iterator is rethrown as
                    // ServiceConfigurationError, the same error type ServiceLoader reports. This
                    // list always holds exactly one provider.
                    iterator = Arrays.asList(new ServiceProvider[]{new ServiceProvider()}).iterator();
                } catch (Throwable error) {
                    throw new ServiceConfigurationError(error.getMessage(), error);
                }
                return TvPairingUtils.toUnmodifiableList(CollectionUtils.toList(CollectionUtils.asSequence(iterator)));
            }
            case 15: {
                // No implementations are registered.
                Iterator iterator;
                try {
                    // The array is empty, so this always yields an empty unmodifiable list.
                    iterator = Arrays.asList(new ServiceFactory[0]).iterator();
                } catch (Throwable error) {
                    throw new ServiceConfigurationError(error.getMessage(), error);
                }
                return TvPairingUtils.toUnmodifiableList(CollectionUtils.toList(CollectionUtils.asSequence(iterator)));
            }
            case 16:
                // Work posted to this handler runs on the main thread.
                return new Handler(Looper.getMainLooper());
            default:
                // Used for every id outside 0 to 16.
                return new OptionalSerializer(ProvisionedPlaylistSerializer.INSTANCE);
        }
    }
}

/*
 * Converts CachedVod to and from any kotlinx.serialization format as a four-element structure.
 * serialize writes the elements in index order. deserialize accepts them in whatever order the
 * decoder reports, records each in a bitmask and leaves the completeness check to CachedVod's
 * serializer constructor. The list element serializers come from CachedVod's lazy array, so both
 * directions use the same instances.
 */
package app.catalogue;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CachedVodSerializer implements GeneratedSerializer {
    public static final CachedVodSerializer INSTANCE = new CachedVodSerializer();
    /**
     * Element names and indexes here must agree with the indexes used in serialize and deserialize
     * and with the bit positions CachedVod checks.
     */
    private static final SerialDescriptor descriptor;

    static {
        // All four elements are registered as required (false means not optional), so a decoder
        // supplies no defaults for missing ones.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.CatalogueDiskCache.CachedVod", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("portalKey", false);
        pluginGeneratedSerialDescriptor.addElement("savedAtUtc", false);
        pluginGeneratedSerialDescriptor.addElement("categories", false);
        pluginGeneratedSerialDescriptor.addElement("movies", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        Lazy[] $childSerializers = CachedVod.$childSerializers;
        int i = 2;
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer) $childSerializers[i].getValue(), (KSerializer) $childSerializers[3].getValue()};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CachedVod value = (CachedVod) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        // beginStructure and endStructure bracket the element writes; formats such as JSON open
        // and close the object there.
        CompositeEncoder output$iv = encoder.beginStructure(descriptor2);
        Lazy[] $childSerializers = CachedVod.$childSerializers;
        output$iv.encodeStringElement(descriptor2, 0, value.portalKey);
        output$iv.encodeLongElement(descriptor2, 1, value.savedAtUtc);
        int i = 2;
        output$iv.encodeSerializableElement(descriptor2, i, (KSerializer) $childSerializers[i].getValue(), value.categories);
        output$iv.encodeSerializableElement(descriptor2, 3, (KSerializer) $childSerializers[3].getValue(), value.movies);
        output$iv.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Delegates to the interface default, since CachedVod has no type parameters.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder input$iv = decoder.beginStructure(descriptor2);
        Lazy[] $childSerializers = CachedVod.$childSerializers;
        boolean done$iv = true;
        int bitMask$iv = 0;
        List movies2 = null;
        String portalKey2 = null;
        List categories2 = null;
        long savedAtUtc2 = 0;
        // Loops until decodeElementIndex reports the end with -1; elements may arrive in any
        // order.
        while (done$iv) {
            int index$iv = input$iv.decodeElementIndex(descriptor2);
            switch (index$iv) {
                case -1:
                    done$iv = false;
                    break;
                case 0:
                    portalKey2 = input$iv.decodeStringElement(descriptor2, 0);
                    bitMask$iv |= 1;
                    break;
                case 1:
                    savedAtUtc2 = input$iv.decodeLongElement(descriptor2, 1);
                    bitMask$iv |= 2;
                    break;
                case 2:
                    // The list read so far is passed as the previous value, so if this element
                    // repeats, the format decides whether the new data replaces it or is merged
                    // into it.
                    categories2 = (List) input$iv.decodeSerializableElement(descriptor2, 2, (KSerializer) $childSerializers[2].getValue(), categories2);
                    bitMask$iv |= 4;
                    break;
                case 3:
                    movies2 = (List) input$iv.decodeSerializableElement(descriptor2, 3, (KSerializer) $childSerializers[3].getValue(), movies2);
                    bitMask$iv |= 8;
                    break;
                default:
                    // An index outside 0 to 3 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index$iv);
            }
        }
        input$iv.endStructure(descriptor2);
        // Missing elements stay null or 0 here; the constructor rejects the object unless the mask
        // is 15.
        return new CachedVod(bitMask$iv, portalKey2, savedAtUtc2, categories2, movies2);
    }
}

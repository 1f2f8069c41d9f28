/*
 * Encodes and decodes CachedSeries as four indexed elements: portal key, save time, categories and
 * series. The element serializers for indexes 2 and 3 come from CachedSeries.$childSerializers.
 * Decoding collects elements in any order, sets one bit per element read, and hands that mask with
 * the values to CachedSeries' mask-taking constructor.
 */
package app.catalogue;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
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

/** Serializer for {@link CachedSeries}. */
public final class CachedSeriesSerializer implements GeneratedSerializer {
    public static final CachedSeriesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CachedSeriesSerializer cachedSeriesSerializer = new CachedSeriesSerializer();
        INSTANCE = cachedSeriesSerializer;
        // The declaration order fixes indexes 0 to 3. Those indexes must match the lazy array
        // slots and the cases in deserialize and serialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.CatalogueDiskCache.CachedSeries", cachedSeriesSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("portalKey", false);
        pluginGeneratedSerialDescriptor.addElement("savedAtUtc", false);
        pluginGeneratedSerialDescriptor.addElement("categories", false);
        pluginGeneratedSerialDescriptor.addElement("series", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The key and the save time use built-in serializers. The two list elements come from lazy
        // slots 2 and 3.
        Lazy[] lazyValueArr = CachedSeries.$childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer) lazyValueArr[2].getValue(), (KSerializer) lazyValueArr[3].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoderY = decoder.beginStructure(descriptor2);
        Lazy[] lazyValueArr = CachedSeries.$childSerializers;
        String strG2 = null;
        List objZ3 = null;
        List objZ4 = null;
        // Absent elements keep these defaults. Whether that is accepted is decided by the
        // constructor that receives the mask.
        long jM2 = 0;
        int i2 = 0;
        boolean z = true;
        // Reads elements until decodeElementIndex returns -1. The branch taken depends only on the
        // index.
        while (z) {
            int iL = compositeDecoderY.decodeElementIndex(descriptor2);
            if (iL == -1) {
                z = false;
            } else if (iL == 0) {
                strG2 = compositeDecoderY.decodeStringElement(descriptor2, 0);
                // Bit values 1, 2, 4 and 8 stand for indexes 0 to 3. Reading the key and both
                // lists but not the time gives 13.
                i2 |= 1;
            } else if (iL == 1) {
                jM2 = compositeDecoderY.decodeLongElement(descriptor2, 1);
                i2 |= 2;
            } else if (iL == 2) {
                // The list read so far is passed back as the old value for the decoder to use.
                objZ3 = (List) compositeDecoderY.decodeSerializableElement(descriptor2, 2, (KSerializer) lazyValueArr[2].getValue(), objZ3);
                i2 |= 4;
            } else {
                if (iL != 3) {
                    // An unexpected index stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(iL);
                }
                objZ4 = (List) compositeDecoderY.decodeSerializableElement(descriptor2, 3, (KSerializer) lazyValueArr[3].getValue(), objZ4);
                i2 |= 8;
            }
        }
        compositeDecoderY.endStructure(descriptor2);
        // The mask is passed with the values, so the constructor can detect fields that were never
        // read.
        return new CachedSeries(i2, strG2, jM2, objZ3, objZ4);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Emits every element in index order with the same serializers used for reading.
        CachedSeries cachedSeries = (CachedSeries) obj;
        Intrinsics.checkNotNullParameter(cachedSeries, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder encoderA = encoder.beginStructure(descriptor2);
        Lazy[] lazyValueArr = CachedSeries.$childSerializers;
        encoderA.encodeStringElement(descriptor2, 0, cachedSeries.portalKey);
        encoderA.encodeLongElement(descriptor2, 1, cachedSeries.savedAtUtc);
        encoderA.encodeSerializableElement(descriptor2, 2, (KSerializer) lazyValueArr[2].getValue(), cachedSeries.categories);
        encoderA.encodeSerializableElement(descriptor2, 3, (KSerializer) lazyValueArr[3].getValue(), cachedSeries.series);
        encoderA.endStructure(descriptor2);
    }
}

/*
 * Encodes and decodes CachedEpg as a four-element structure: key, window start, window end and
 * programmes. The descriptor's element order sets the indexes shared by every method here and by
 * the lazy array in CachedEpg. Decoding records each element read in a bitmask and passes it to
 * CachedEpg's checking constructor, which throws if any field is absent.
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

/** Serializer for {@link CachedEpg}. */
public final class CachedEpgSerializer implements GeneratedSerializer {
    public static final CachedEpgSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CachedEpgSerializer cachedEpgSerializer = new CachedEpgSerializer();
        INSTANCE = cachedEpgSerializer;
        // Elements are declared in index order 0 to 3. Changing names or order makes previously
        // written cache files unreadable.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.CatalogueDiskCache.CachedEpg", cachedEpgSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("portalKey", false);
        pluginGeneratedSerialDescriptor.addElement("windowStartUtc", false);
        pluginGeneratedSerialDescriptor.addElement("windowEndUtc", false);
        pluginGeneratedSerialDescriptor.addElement("programmes", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyValueArr = CachedEpg.$cachedSerializer$delegate;
        // Indexes 1 and 2 both use the long serializer. Only the list at index 3 comes from
        // CachedEpg's lazy slot.
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer) lazyValueArr[3].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoderY = decoder.beginStructure(descriptor2);
        Lazy[] lazyValueArr = CachedEpg.$cachedSerializer$delegate;
        String strG2 = null;
        List objZ2 = null;
        long jM3 = 0;
        long jM4 = 0;
        int i2 = 0;
        boolean z = true;
        // Loops until the decoder reports -1. Elements are accepted in any order.
        while (z) {
            int iL = compositeDecoderY.decodeElementIndex(descriptor2);
            if (iL == -1) {
                z = false;
            } else if (iL == 0) {
                strG2 = compositeDecoderY.decodeStringElement(descriptor2, 0);
                i2 |= 1;
            } else if (iL == 1) {
                // jM4 holds index 1 (window start) and jM3 holds index 2 (window end). The
                // constructor call below keeps them in that order.
                jM4 = compositeDecoderY.decodeLongElement(descriptor2, 1);
                i2 |= 2;
            } else if (iL == 2) {
                jM3 = compositeDecoderY.decodeLongElement(descriptor2, 2);
                i2 |= 4;
            } else {
                if (iL != 3) {
                    // Any index other than 0 to 3 is an error, not something to skip.
                    throw new UnknownFieldException(iL);
                }
                objZ2 = (List) compositeDecoderY.decodeSerializableElement(descriptor2, 3, (KSerializer) lazyValueArr[3].getValue(), objZ2);
                i2 |= 8;
            }
        }
        compositeDecoderY.endStructure(descriptor2);
        // For example, input containing all four elements gives mask 1|2|4|8 = 15, which passes
        // the constructor's check.
        return new CachedEpg(i2, strG2, jM4, jM3, objZ2);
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
        // Writes the four elements in index order, so the output can be read back by deserialize.
        CachedEpg cachedEpg = (CachedEpg) obj;
        Intrinsics.checkNotNullParameter(cachedEpg, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder encoderA = encoder.beginStructure(descriptor2);
        Lazy[] lazyValueArr = CachedEpg.$cachedSerializer$delegate;
        encoderA.encodeStringElement(descriptor2, 0, cachedEpg.portalKey);
        encoderA.encodeLongElement(descriptor2, 1, cachedEpg.windowStartUtc);
        encoderA.encodeLongElement(descriptor2, 2, cachedEpg.windowEndUtc);
        encoderA.encodeSerializableElement(descriptor2, 3, (KSerializer) lazyValueArr[3].getValue(), cachedEpg.programmes);
        encoderA.endStructure(descriptor2);
    }
}

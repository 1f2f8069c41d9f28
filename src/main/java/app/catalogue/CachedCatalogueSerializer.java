/*
 * Encodes and decodes CachedCatalogue as a five-element structure. The element order fixed in the
 * static descriptor is the index scheme used by childSerializers, deserialize, serialize and the
 * lazy serializer array in CachedCatalogue. Decoding gathers fields in whatever order the input
 * supplies them, tracks them in a bitmask, and leaves the all-fields check to CachedCatalogue's
 * mask constructor.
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

/** Serializer for {@link CachedCatalogue}. */
public final class CachedCatalogueSerializer implements GeneratedSerializer {
    public static final CachedCatalogueSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CachedCatalogueSerializer cachedCatalogueSerializer = new CachedCatalogueSerializer();
        INSTANCE = cachedCatalogueSerializer;
        // The declaration order below assigns indexes 0 to 4. Renaming or reordering an element
        // changes the format that existing cache files were written in.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.CatalogueDiskCache.CachedCatalogue", cachedCatalogueSerializer, 5);
        pluginGeneratedSerialDescriptor.addElement("portalKey", false);
        pluginGeneratedSerialDescriptor.addElement("savedAtUtc", false);
        pluginGeneratedSerialDescriptor.addElement("allowedFormats", false);
        pluginGeneratedSerialDescriptor.addElement("groups", false);
        pluginGeneratedSerialDescriptor.addElement("channels", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Returns one serializer per element in index order. Indexes 2 to 4 come from the lazy
        // slots, which forces their creation.
        Lazy[] lazyValueArr = CachedCatalogue.$cachedSerializer$delegate;
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer) lazyValueArr[2].getValue(), (KSerializer) lazyValueArr[3].getValue(), (KSerializer) lazyValueArr[4].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoderY = decoder.beginStructure(descriptor2);
        Lazy[] lazyValueArr = CachedCatalogue.$cachedSerializer$delegate;
        String strG2 = null;
        List objZ4 = null;
        List objZ5 = null;
        List objZ6 = null;
        // Fields that never appear keep these defaults (null, 0), and the mask constructor then
        // rejects the result.
        long jM2 = 0;
        int i2 = 0;
        boolean z = true;
        // Elements may arrive in any order and are matched only by the index the decoder reports.
        while (z) {
            int iL = compositeDecoderY.decodeElementIndex(descriptor2);
            // -1 is the decoder's end-of-structure signal, which ends the loop.
            if (iL == -1) {
                z = false;
            } else if (iL == 0) {
                strG2 = compositeDecoderY.decodeStringElement(descriptor2, 0);
                // Bits 1, 2, 4, 8 and 16 match element indexes 0 to 4. For example, reading only
                // the key and the time gives a mask of 3.
                i2 |= 1;
            } else if (iL == 1) {
                jM2 = compositeDecoderY.decodeLongElement(descriptor2, 1);
                i2 |= 2;
            } else if (iL == 2) {
                // The previous value is passed in so that, if the element repeats, the decoder can
                // work from what was already read.
                objZ4 = (List) compositeDecoderY.decodeSerializableElement(descriptor2, 2, (KSerializer) lazyValueArr[2].getValue(), objZ4);
                i2 |= 4;
            } else if (iL == 3) {
                objZ5 = (List) compositeDecoderY.decodeSerializableElement(descriptor2, 3, (KSerializer) lazyValueArr[3].getValue(), objZ5);
                i2 |= 8;
            } else {
                if (iL != 4) {
                    // An index outside 0 to 4 aborts the decode rather than skipping data.
                    throw new UnknownFieldException(iL);
                }
                objZ6 = (List) compositeDecoderY.decodeSerializableElement(descriptor2, 4, (KSerializer) lazyValueArr[4].getValue(), objZ6);
                i2 |= 16;
            }
        }
        // endStructure must follow the loop so the decoder can finish consuming the structure
        // before the object is built.
        compositeDecoderY.endStructure(descriptor2);
        // The mask goes to the checking constructor, so a missing field surfaces as a
        // missing-field exception there.
        return new CachedCatalogue(i2, strG2, jM2, objZ4, objZ5, objZ6);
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
        // Writes all five elements in index order using the same serializers as decoding, so the
        // output reads back through deserialize.
        CachedCatalogue cachedCatalogue = (CachedCatalogue) obj;
        Intrinsics.checkNotNullParameter(cachedCatalogue, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder encoderA = encoder.beginStructure(descriptor2);
        Lazy[] lazyValueArr = CachedCatalogue.$cachedSerializer$delegate;
        encoderA.encodeStringElement(descriptor2, 0, cachedCatalogue.portalKey);
        encoderA.encodeLongElement(descriptor2, 1, cachedCatalogue.savedAtUtc);
        encoderA.encodeSerializableElement(descriptor2, 2, (KSerializer) lazyValueArr[2].getValue(), cachedCatalogue.allowedFormats);
        encoderA.encodeSerializableElement(descriptor2, 3, (KSerializer) lazyValueArr[3].getValue(), cachedCatalogue.groups);
        encoderA.encodeSerializableElement(descriptor2, 4, (KSerializer) lazyValueArr[4].getValue(), cachedCatalogue.channels);
        encoderA.endStructure(descriptor2);
    }
}

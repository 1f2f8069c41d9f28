/*
 * Encodes and decodes BackupProgressRow as a seven-element structure through
 * kotlinx.serialization. A single static descriptor fixes the element names and indices 0 to 6,
 * and serialize, deserialize and childSerializers all rely on that same index order. Decoding
 * accepts elements in any order and records each one in a bitmask. The check for missing required
 * fields is left to the BackupProgressRow constructor.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BackupProgressRowSerializer implements GeneratedSerializer {
    public static final BackupProgressRowSerializer INSTANCE = new BackupProgressRowSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 7 and the addElement order define indices 0-6; only seriesId is marked
        // optional, which matches bit 6 in the row's constructor.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.backup.BackupProgressRow", INSTANCE, 7);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("positionMs", false);
        pluginDescriptor.addElement("durationMs", false);
        pluginDescriptor.addElement("title", false);
        pluginDescriptor.addElement("kind", false);
        pluginDescriptor.addElement("updatedAtUtc", false);
        pluginDescriptor.addElement("seriesId", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The returned serializers line up with the descriptor indices: strings for 0, 3 and 4,
        // longs for 1, 2 and 5, and a nullable string for 6.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, longSerializer, longSerializer, stringSerializer, stringSerializer, longSerializer, nullableString};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BackupProgressRow row = (BackupProgressRow) value;
        Intrinsics.checkNotNullParameter(row, "value");
        SerialDescriptor descriptor = BackupProgressRowSerializer.descriptor;
        // Elements are written in index order between beginStructure and endStructure, and
        // endStructure must follow the last element.
        CompositeEncoder output = encoder.beginStructure(descriptor);
        String id = row.id;
        String seriesId = row.seriesId;
        output.encodeStringElement(descriptor, 0, id);
        output.encodeLongElement(descriptor, 1, row.positionMs);
        output.encodeLongElement(descriptor, 2, row.durationMs);
        output.encodeStringElement(descriptor, 3, row.title);
        output.encodeStringElement(descriptor, 4, row.kind);
        output.encodeLongElement(descriptor, 5, row.updatedAtUtc);
        // The optional seriesId is written only when set or when defaults are encoded.
        if (output.shouldEncodeElementDefault(descriptor, 6) || seriesId != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, seriesId);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = BackupProgressRowSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // All locals start empty. A required element that never arrives leaves its bit clear,
        // which the constructor turns into an exception, so these default 0 and null values are
        // never kept for required fields.
        String seriesId = null;
        int seen = 0;
        String id = null;
        String title = null;
        String kind = null;
        long positionMs = 0L;
        long durationMs = 0L;
        long updatedAtUtc = 0L;
        boolean more = true;
        while (more) {
            // Each index sets its own bit, 1 << index, and a repeated index overwrites the earlier
            // value. Example: all six required elements and no seriesId give seen = 1+2+4+8+16+32
            // = 63 and a row with a null seriesId.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    more = false;
                    break;
                case 0:
                    id = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    positionMs = composite.decodeLongElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    durationMs = composite.decodeLongElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    title = composite.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    kind = composite.decodeStringElement(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    updatedAtUtc = composite.decodeLongElement(descriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    // The current seriesId is passed as the previous value. An explicit null still
                    // sets bit 64, so the row keeps null.
                    seriesId = (String) composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, seriesId);
                    seen |= 64;
                    break;
                default:
                    // An index outside 0 to 6 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure runs only after -1 ends the loop, and the row is built afterwards, so
        // missing fields surface only once the whole structure is consumed.
        composite.endStructure(descriptor);
        return new BackupProgressRow(seen, id, positionMs, durationMs, title, kind, updatedAtUtc, seriesId);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}

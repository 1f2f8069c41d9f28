/*
 * Round-trips a backup file through the backup JSON format and checks how typed preference values
 * are written and rejected. Each preference value is written as an object whose type field names
 * its kind, next to a value field. The first test covers one value of every kind. The second shows
 * that an unknown kind fails with a SerializationException, and a missing value field fails with a
 * MissingFieldException.
 */
package backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;

public class BackupFileSerializerTest {
    /** The backup format's settings (ValueMapper kind 27, BackupInspector.backupFormat). */
    private static final Json FORMAT = JsonKt.Json(Json.Default, builder -> {
        // encodeDefaults writes fields that hold their default values too, so the text holds every
        // field of the file. ignoreUnknownKeys lets a file carrying extra keys still decode.
        builder.setAllowStructuredMapKeys(true);
        builder.setEncodeDefaults(true);
        builder.setIgnoreUnknownKeys(true);
        builder.setClassDiscriminator("type");
        return Unit.INSTANCE;
    });

    @Test
    public void backupFileWithEveryPrefKindRoundTrips() {
        // One entry per value kind: string set, string, int, long, float and boolean.
        Map<String, Object> guide = new LinkedHashMap<>();
        guide.put("favorites", new StrSet(Arrays.asList("c1", "c2")));
        guide.put("last.channel", new Str("c1"));
        guide.put("zoom", new IntValue(3));
        guide.put("seen.at", new LongValue(1700000000000L));
        guide.put("scale", new FloatValue(1.5f));
        guide.put("clock24", new Bool(true));
        BackupFile file = new BackupFile(1700000000000L, "0.21.0", 38, 3, Collections.singletonList("0123456789abcdef"),
                Collections.singletonMap("guide", guide),
                Collections.singletonList(new BackupProgressRow("movie:7", 1000L, 5000L, "A film", "movie", 1700000000001L, null)));

        String text = FORMAT.encodeToString(BackupFile.Companion.serializer(), file);
        // The string-set entry must appear in exactly this shape: type "set" first, then the
        // values in their list order.
        assertTrue(text, text.contains("\"favorites\":{\"type\":\"set\",\"value\":[\"c1\",\"c2\"]}"));
        // Decoding the encoded text must give back an object equal to the original, including the
        // progress row with its null last field.
        assertEquals(file, FORMAT.decodeFromString(BackupFile.Companion.serializer(), text));
    }

    @Test
    public void prefValueWithUnknownTypeOrWithoutValueIsRejected() {
        KSerializer serializer = Payload.Companion.serializer();
        // "double" matches no known kind, and the error message names it. "int" is a known kind,
        // but without its value field it fails as a missing field.
        SerializationException unknown = assertThrows(SerializationException.class,
                () -> FORMAT.decodeFromString(serializer, "{\"type\":\"double\",\"value\":1.0}"));
        assertTrue(unknown.getMessage(), unknown.getMessage().contains("double"));
        assertThrows(MissingFieldException.class, () -> FORMAT.decodeFromString(serializer, "{\"type\":\"int\"}"));
    }
}

/*
 * Checks backup text before a restore and summarizes a decoded backup. inspect first decodes the
 * text into the small SchemaProbe, and a schema above 1 is reported as TooNew without a full
 * decode. Otherwise it decodes into BackupFile with backupFormat and wraps the outcome in Ok or
 * Unreadable. summarize and isCompatible work on a decoded BackupFile, counting prefs entries
 * through countItemsIn and countJsonItems. Each decode catches Throwable and turns it into a
 * Result.Failure value, so bad input yields a result object rather than an exception.
 */
package backup;

import app.database.ValueMapper;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;

public abstract class BackupInspector {
    /**
     * Both Json instances start from Json.Default and take their settings from different
     * ValueMapper configurations; probeFormat also parses playlist and list strings.
     */
    public static final Json backupFormat;
    public static final Set<String> lockedCategoryKeys;
    public static final Set<String> pinKeys;
    public static final Json probeFormat;
    public static final List<String> sectionKeys;

    // A backup fits when it shares a portal with this device or carries user playlists.
    public static boolean isCompatible(BackupFile file, Set currentPortalHashes) {
        List list = file.portalHashes;
        if (!list.isEmpty()) {
            if (currentPortalHashes.isEmpty()) {
                return true;
            }
            boolean z = false;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (currentPortalHashes.contains((String) it.next())) {
                        z = true;
                        break;
                    }
                }
            }
            // The playlist count is computed only when no hash matched.
            if (z || countUserPlaylists(file) > 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    public static FileResult inspect(String text) {
        // Empty or whitespace-only text is turned away before any parsing.
        if (StringsKt.isBlank(text)) {
            return new Unreadable("the file is empty");
        }
        Object probe;
        try {
            probe = (SchemaProbe) probeFormat.decodeFromString(SchemaProbe.Companion.serializer(), text);
        } catch (Throwable th2) {
            probe = ResultKt.createFailure(th2);
        }
        // A probe that fails to decode, such as text that is not JSON or has mistyped fields,
        // becomes null and is reported as unreadable.
        SchemaProbe schemaProbe = (SchemaProbe) (probe instanceof Result.Failure ? null : probe);
        if (schemaProbe == null) {
            return new Unreadable("this is not a 2maX TV backup");
        }
        // A probe without a schema decodes as 0, so it passes this check and goes on to the full
        // decode, which then defaults schema to 1.
        if (schemaProbe.schema > 1) {
            return new TooNew(schemaProbe.appVersionName, schemaProbe.schema);
        }
        Object it;
        try {
            it = (BackupFile) backupFormat.decodeFromString(BackupFile.Companion.serializer(), text);
        } catch (Throwable th3) {
            it = ResultKt.createFailure(th3);
        }
        Throwable exceptionOrNull2 = it instanceof Result.Failure ? ((Result.Failure) it).exception : null;
        if (exceptionOrNull2 == null) {
            return new Ok((BackupFile) it);
        }
        String message = exceptionOrNull2.getMessage();
        // The decoder's message is cut to 120 characters; a null message becomes the word
        // unreadable.
        return new Unreadable(message != null ? StringsKt.take(message, 120) : "unreadable");
    }

    // Number of elements in a JSON array string, 0 when it is not one.
    public static int countJsonItems(String encoded) {
        Object num;
        try {
            // Parse errors are caught below, so text that is not JSON yields 0. Example: a
            // three-element array gives 3, while an object or an empty string gives 0.
            JsonElement element = probeFormat.parseToJsonElement(encoded);
            JsonArray array;
            if (element instanceof JsonArray) {
                array = (JsonArray) element;
            } else {
                array = null;
            }
            if (array == null) {
                // For an element that is not an array, getJsonArray throws, and the catch maps
                // that to 0.
                JsonElementKt.getJsonArray(element);
                throw null;
            }
            num = Integer.valueOf(array.size());
        } catch (Throwable array2) {
            num = ResultKt.createFailure(array2);
        }
        return ((Number) (num instanceof Result.Failure ? Integer.valueOf(0) : num)).intValue();
    }

    /**
     * Looks up the user.playlists key in the twomax.playlists prefs section. Only a Str payload is
     * counted, by reading its text as a JSON array. A missing section or key, or any other payload
     * type, gives 0.
     */
    public static int countUserPlaylists(BackupFile file) {
        Payload value;
        Str str;
        Map map = (Map) file.prefs.get("twomax.playlists");
        Str str2 = null;
        if (map != null) {
            value = (Payload) map.get("user.playlists");
        } else {
            value = null;
        }
        if (value instanceof Str) {
            str = (Str) value;
        } else {
            str = null;
        }
        if (str != null) {
            str2 = str;
        }
        if (str2 != null) {
            return countJsonItems(str2.value);
        }
        return 0;
    }

    /**
     * Builds a BackupSummary: favorites and hidden groups plus hidden channels come from the guide
     * section, and list items come from the mylist section. Progress is counted by its list size,
     * user playlists by countUserPlaylists, and compatibility by isCompatible. A missing section
     * counts as empty.
     */
    public static BackupSummary summarize(BackupFile file, Set currentPortalHashes) {
        Str str;
        Map prefs = file.prefs;
        Map guide = (Map) prefs.get("twomax.guide");
        if (guide == null) {
            guide = MapsKt.emptyMap();
        }
        int schema = file.schema;
        long createdAtUtc = file.createdAtUtc;
        // Example: name x and code 7 give x (7).
        String appVersion = file.appVersionName + " (" + file.appVersionCode + ")";
        int it = countItemsIn("favorites", guide);
        int hiddenCount = countItemsIn("hidden.groups", guide) + countItemsIn("hidden.channels", guide);
        Map myList = (Map) prefs.get("twomax.mylist");
        if (myList == null) {
            myList = MapsKt.emptyMap();
        }
        int listCount = 0;
        // Adds the array length of every Str value in the mylist section; other payloads add 0.
        // Example: two Str values holding arrays of 2 and 3 items give 5.
        for (Iterator iterator = myList.values().iterator(); iterator.hasNext();) {
            Payload value = (Payload) iterator.next();
            if (value instanceof Str) {
                str = (Str) value;
            } else {
                str = null;
            }
            listCount += str != null ? countJsonItems(str.value) : 0;
        }
        return new BackupSummary(schema, createdAtUtc, appVersion, it, hiddenCount, listCount, file.progress.size(), countUserPlaylists(file), isCompatible(file, currentPortalHashes));
    }

    /**
     * Returns the list size of a StrSet stored under the key. A missing key, another value type,
     * or a StrSet with a null list gives 0.
     */
    public static int countItemsIn(String str, Map map) {
        StrSet strSet;
        Object obj = map.get(str);
        if (obj instanceof StrSet) {
            strSet = (StrSet) obj;
        } else {
            strSet = null;
        }
        if (strSet != null) {
            List list = strSet.value;
            if (list != null) {
                return list.size();
            }
        }
        return 0;
    }

    static {
        List listOf = CollectionsKt.listOf(new String[]{"twomax.settings", "twomax.guide", "twomax.mylist", "twomax.sort", "parental", "twomax.playlists"});
        sectionKeys = listOf;
        pinKeys = ArraysKt.toSet(new String[]{"pin.digest", "pin.salt"});
        lockedCategoryKeys = ArraysKt.toSet(new String[]{"locked.categories", "locked.adult.owned", "locked.adult.released"});
        backupFormat = JsonKt.Json(Json.Default, new ValueMapper(27));
        probeFormat = JsonKt.Json(Json.Default, new ValueMapper(28));
    }
}

package backup;

import app.database.ValueMapper;
import app.support.CommonUtils;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Checks backup text and summarizes a decoded BackupFile. All members are static.
 */
public abstract class BackupInspector {
    public static final v9.r backupFormat;
    public static final Set lockedCategoryKeys;
    public static final Set pinKeys;
    public static final v9.r probeFormat;
    public static final List sectionKeys;

    // A backup fits when it shares a portal with this device or carries user playlists.
    public static boolean isCompatible(BackupFile file, Set currentPortalHashes) {
        List list = file.portalHashes;
        // A backup with no portal hashes always fits. So does any backup when this device reports
        // no portal hashes.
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
            // Without a shared portal, user playlists alone are enough for the backup to fit.
            if (z || countUserPlaylists(file) > 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    public static FileResult inspect(String text) {
        // Checked first, so empty input gets its own message rather than a decode error.
        if (e9.j_2.n0(text)) {
            return new Unreadable("the file is empty");
        }
        Object probe;
        // The probe reads only schema and appVersionName, so a schema above 1 is reported as
        // TooNew before the full decode is tried. A throwing probe ends as Unreadable.
        try {
            probe = (SchemaProbe) probeFormat.b(text, SchemaProbe.Companion.serializer());
        } catch (Throwable th2) {
            probe = g8.a_2.b(th2);
        }
        SchemaProbe schemaProbe = (SchemaProbe) (probe instanceof g8.m_2 ? null : probe);
        if (schemaProbe == null) {
            return new Unreadable("this is not a 2maX TV backup");
        }
        // 1 is the schema that BackupFile writes. Anything newer is refused.
        if (schemaProbe.schema > 1) {
            return new TooNew(schemaProbe.appVersionName, schemaProbe.schema);
        }
        Object it;
        try {
            it = (BackupFile) backupFormat.b(text, BackupFile.Companion.serializer());
        } catch (Throwable th3) {
            it = g8.a_2.b(th3);
        }
        Throwable exceptionOrNull2 = g8.n_2.a(it);
        if (exceptionOrNull2 == null) {
            return new Ok((BackupFile) it);
        }
        // A failed full decode surfaces its message, passed through C0 with 120. A null message
        // becomes "unreadable".
        String message = exceptionOrNull2.getMessage();
        return new Unreadable(message != null ? e9.j_2.C0(message, 120) : "unreadable");
    }

    // Number of elements in a JSON array string, 0 when it is not one.
    public static int countJsonItems(String encoded) {
        Object num;
        try {
            // Parsed with probeFormat, so changing that format also changes these counts.
            v9.m_2 element = probeFormat.d(encoded);
            u9.a0_2 elementDescriptor = v9.n_2.a;
            v9.e_2 array;
            if (element instanceof v9.e_2) {
                array = (v9.e_2) element;
            } else {
                array = null;
            }
            // A non-array element reaches throw null. That, and any parse error, is caught below
            // and gives 0.
            if (array == null) {
                v9.n_2.a(element, "JsonArray");
                throw null;
            }
            num = Integer.valueOf(array.h.size());
        } catch (Throwable array2) {
            num = g8.a_2.b(array2);
        }
        return ((Number) (num instanceof g8.m_2 ? Integer.valueOf(0) : num)).intValue();
    }

    /**
     * Length of the JSON array stored as a Str under "user.playlists" in the playlists section.
     * Gives 0 when the section or key is missing or holds another type.
     */
    public static int countUserPlaylists(BackupFile file) {
        BackupValue value;
        Str str;
        Map map = (Map) file.prefs.get("twomax.playlists");
        Str str2 = null;
        if (map != null) {
            value = (BackupValue) map.get("user.playlists");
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
     * Builds a BackupSummary from a decoded file. Absent guide or mylist sections count as empty.
     */
    public static BackupSummary summarize(BackupFile file, Set currentPortalHashes) {
        Str str;
        Map prefs = file.prefs;
        Map guide = (Map) prefs.get("twomax.guide");
        if (guide == null) {
            // The same fallback BackupFile uses for absent prefs.
            guide = h8.u_2.h;
        }
        int schema = file.schema;
        long createdAtUtc = file.createdAtUtc;
        // For example, name "2.3" and code 23 give "2.3 (23)".
        String appVersion = file.appVersionName + " (" + file.appVersionCode + ")";
        int it = countItemsIn("favorites", guide);
        int hiddenCount = countItemsIn("hidden.groups", guide) + countItemsIn("hidden.channels", guide);
        Map myList = (Map) prefs.get("twomax.mylist");
        if (myList == null) {
            myList = h8.u_2.h;
        }
        int listCount = 0;
        // Sums the JSON array lengths of every Str in the mylist section. Other value types add 0.
        for (Iterator iterator = myList.values().iterator(); iterator.hasNext();) {
            BackupValue value = (BackupValue) iterator.next();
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
     * Size of the StrSet stored under key str. Gives 0 when the key is missing, holds another
     * type, or has a null list.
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
        List listOf = h8.m_2.U(new String[]{"twomax.settings", "twomax.guide", "twomax.mylist", "twomax.sort", "parental", "twomax.playlists"});
        sectionKeys = listOf;
        pinKeys = h8.k_2.j0(new String[]{"pin.digest", "pin.salt"});
        lockedCategoryKeys = h8.k_2.j0(new String[]{"locked.categories", "locked.adult.owned", "locked.adult.released"});
        backupFormat = CommonUtils.createJsonConfig(new ValueMapper(27));
        // Built from a different ValueMapper than backupFormat. probeFormat also serves
        // countJsonItems.
        probeFormat = CommonUtils.createJsonConfig(new ValueMapper(28));
    }
}

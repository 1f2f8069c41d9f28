package app.database;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The static helpers R8 outlined from many app methods (toString concatenation, hashCode steps and
 * the layout's compositeKeyHash write). The tree calls them under several names (StringFormat,
 * Placeholders, a6.o0_2, app.database.o0_2); callers use the names here.
 */
public final class StringFormat {
    private StringFormat() {
    }

    /** (acc + s.hashCode()) * m: one step of a data class hashCode. */
    public static int combineHash(int acc, int m, String s) {
        return (acc + s.hashCode()) * m;
    }

    /** (acc + the int's hash) * m; the value comes first. */
    public static int combineInt(int value, int acc, int m) {
        return (acc + Integer.hashCode(value)) * m;
    }

    /** (acc + the float's hash) * m; the value comes first. */
    public static int combineFloat(float value, int acc, int m) {
        return (acc + Float.hashCode(value)) * m;
    }

    public static int combineLong(int acc, int m, long value) {
        return (acc + Long.hashCode(value)) * m;
    }

    public static int combineList(int acc, int m, Object value) {
        return (acc + value.hashCode()) * m;
    }

    public static int combineBoolean(int acc, int m, boolean value) {
        return (acc + Boolean.hashCode(value)) * m;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    public static String formatInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String label(int a, int b, String first, String second) {
        return first + a + second + b;
    }

    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static void appendFields(StringBuilder sb, Object a, String b, Object c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String finishBuilder(StringBuilder sb, Object value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    /** The layout's compositeKeyHash write; the caller has already seen the stored hash differ. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void setCompositeKeyHash(int hash, Composer composer, int keyHash, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(keyHash), setter);
    }

    public static String label(int a, int b, String first, String second, String third) {
        return first + a + second + b + third;
    }
}

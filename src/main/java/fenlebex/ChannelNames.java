/*
 * Turns raw channel names into comparison keys. normalizeName maps pipe look-alikes to '|',
 * decomposes with NFKD, drops combining marks and upper-cases. splitPrefix then peels off leading
 * "TAG|" prefixes, and extractTag returns the first of them. simplifyName turns the rest into a
 * key by dropping a trailing one-letter "(X)", splitting on punctuation and spaces and removing
 * quality words, and isValidKey decides whether a key is usable.
 */
package fenlebex;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;

public abstract class ChannelNames {
    /**
     * Tokens compared with the upper-case words of a name; each listed word is removed from the
     * key, so "BBC One HD" and "BBC One" give the same key.
     */
    public static final Set QUALITY_TAGS = SetsKt.setOf(new String[]{"HD", "FHD", "UHD", "SD", "HQ", "LQ", "4K", "8K", "HEVC", "H264", "H265", "SDTV", "HDTV", "RAW", "VIP", "1080P", "1080I", "720P", "576P", "480P", "2160P"});
    
    /**
     * Matches a pipe-enclosed prefix such as "|GB| ", capturing a tag of one to five characters
     * (A–Z, digits or '-') that starts with a letter or digit.
     */
    public static final Regex HEADER_PIPE_PATTERN = new Regex("^\\s*\\|\\s*([A-Z0-9][A-Z0-9-]{0,4})\\s*\\|\\s*");
    /**
     * Matches a two-letter prefix followed by a pipe, such as "US| ", optionally with '-' and one
     * letter, as in "US-P| ".
     */
    public static final Regex COUNTRY_PREFIX_PATTERN = new Regex("^\\s*([A-Z]{2}(?:-[A-Z])?)\\s*\\|\\s*");
    /**
     * Matches a single letter in parentheses at the very end, such as " (E)".
     */
    public static final Regex PARENTHESIS_SUFFIX_PATTERN = new Regex("\\s*\\(\\s*[A-Z]\\s*\\)\\s*$");
    /**
     * '+' counts as part of a word, so "SPORT+1" stays one token and gives a different key from
     * "SPORT 1", which becomes "SPORT1".
     */
    public static final Regex NON_ALNUM_PATTERN = new Regex("[^A-Z0-9+]+");

    /**
     * Output is upper-case with accents split off and removed, e.g. "Télé" becomes "TELE".
     */
    public static String normalizeName(String name) {
        ArrayList arrayList = new ArrayList(name.length());
        for (int i = 0; i < name.length(); i++) {
            char charAt = name.charAt(i);
            // Each character in this set becomes '|', so the pipe patterns also match names that
            // use a look-alike bar.
            if (StringsKt.contains("\u2502\u2503\u258e\u2758\uff5c\u01c0", charAt, false)) {
                charAt = '|';
            }
            arrayList.add(Character.valueOf(charAt));
        }
        String joinToString$default = CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
        Normalizer.Form form = Normalizer.Form.NFKD;
        String normalize = Normalizer.normalize(joinToString$default, form);
        StringBuilder sb = new StringBuilder(normalize.length());
        for (int i2 = 0; i2 < normalize.length(); i2++) {
            char charAt2 = normalize.charAt(i2);
            // Type 6 is Character.NON_SPACING_MARK, the combining accents that NFKD split off.
            if (Character.getType(charAt2) != 6) {
                sb.append(charAt2);
            }
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String upperCase = sb2.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
    }

    /**
     * Returns the first prefix tag, or null when the name has none; e.g. "|GB| UK| BBC" gives
     * "GB".
     */
    public static String extractTag(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return (String) splitPrefix(normalizeName(name)).getSecond();
    }

    /**
     * Keys are upper-case, so the range from 'A' up to before '[' (the character after 'Z') finds
     * a letter: "ABC" passes, while "123" and "AB" fail.
     */
    public static boolean isValidKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key.length() < 3) {
            return false;
        }
        for (int i = 0; i < key.length(); i++) {
            char charAt = key.charAt(i);
            if ('A' <= charAt && charAt < '[') {
                return true;
            }
        }
        return false;
    }

    /**
     * E.g. "UK| BBC One HD (E)" normalizes to "UK| BBC ONE HD (E)" and loses "UK| " and " (E)". It
     * then splits into BBC, ONE and HD, drops HD and gives "BBCONE".
     */
    public static String simplifyName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String normalizeName = normalizeName(name);
        Pair splitPrefix = splitPrefix(normalizeName);
        String base = (String) splitPrefix.getFirst();
        Regex suffixRegex = PARENTHESIS_SUFFIX_PATTERN;
        suffixRegex.getClass();
        Intrinsics.checkNotNullParameter(base, "input");
        String replaceAll = suffixRegex.toPattern().matcher(base).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        // Split on runs of anything other than letters, digits and '+'
        Matcher matcher = NON_ALNUM_PATTERN.toPattern().matcher(replaceAll);
        Iterable split;
        if (!matcher.find()) {
            split = CollectionsKt.listOf(replaceAll.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                parts.add(replaceAll.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(replaceAll.subSequence(start, replaceAll.length()).toString());
            split = parts;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : split) {
            String part = (String) obj;
            // Empty parts come from separators at either end or next to each other; they are
            // dropped along with the quality words.
            if (part.length() > 0 && !QUALITY_TAGS.contains(part)) {
                arrayList.add(obj);
            }
        }
        return CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
    }

    /**
     * Returns the name left after every leading prefix is removed, paired with the first prefix's
     * tag or null. The pipe-enclosed pattern is tried before the country pattern on each pass, so
     * "|GB| UK| BBC" loses "|GB| " and then "UK| ", giving ("BBC", "GB").
     */
    public static Pair splitPrefix(String name) {
        String prefix = null;
        while (true) {
            MatchResult match = HEADER_PIPE_PATTERN.find(name, 0);
            if (match == null && (match = COUNTRY_PREFIX_PATTERN.find(name, 0)) == null) {
                return new Pair(name, prefix);
            }
            if (prefix == null) {
                List groupValues = match.getGroupValues();
                Intrinsics.checkNotNull(groupValues);
                prefix = (String) groupValues.get(1);
            }
            // range.last + 1 is the match end, e.g. the range 0..4 gives 5. Every match
            // ends with a '|', so each pass shortens the name and the loop ends.
            String substring = name.substring(match.getRange().getLast() + 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            name = substring;
        }
    }
}

/*
 * Decides whether a title looks like adult content by matching a normalised, upper-cased copy of
 * it against fixed regular expressions. isAdult first tries each entry of adultPatterns and
 * returns true on the first hit. Only when none of them matches does it look for the bare word
 * ADULT or ADULTS, and an exempt phrase found anywhere in the text overrides that word. All
 * patterns are static and set once when the class loads.
 */
package app.catalogue;

import app.database.StringFormat;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class AdultContentFilter {
    /**
     * Word boundaries keep these to whole words: SEX matches "SEX TAPE" but not "ESSEX" or "SEXY".
     * PORN and EROTIC accept any suffix, so "PORNO" also matches.
     */
    public static final List adultPatterns = CollectionsKt.listOf(new Regex[]{new Regex("\\+\\s?18\\b"), new Regex("\\b18\\s?\\+"), new Regex("\\bXXX+\\b"), new Regex("\\bX[ -]?RATED\\b"), new Regex("\\bPORN\\w*"), new Regex("\\bEROTIC\\w*"), new Regex("\\bHENTAI\\b"), new Regex("\\bHANIME\\b"), new Regex("\\bNSFW\\b"), new Regex("\\bSEX\\b")});
    public static final Regex adultWordPattern;
    public static final List exemptNames;
    public static final Regex nonAlphanumPattern;

    static {
        adultWordPattern = new Regex("\\bADULTS?\\b");
        exemptNames = CollectionsKt.listOf(new String[]{"ADULT SWIM", "ADULT ANIMATION", "ADULT CONTEMPORARY"});
        nonAlphanumPattern = new Regex("[^A-Z0-9+]+");
    }

    // The name is upper-cased, reduced to letters, digits and '+', and padded with spaces before matching.
    public static boolean isAdult(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Locale locale = Locale.ROOT;
        String upperCase = name.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // Example: "Adult-Swim: Night" becomes " ADULT SWIM NIGHT ". Hyphens turn into spaces
        // here, so X[ -]?RATED still catches "x-rated".
        String surround = StringFormat.concat(" ", StringsKt.trim(nonAlphanumPattern.replace(upperCase, " ")).toString(), " ");
        List patterns = adultPatterns;
        if (patterns == null || !patterns.isEmpty()) {
            Iterator it = patterns.iterator();
            while (it.hasNext()) {
                Regex regex = (Regex) it.next();
                if (regex.containsMatchIn(surround)) {
                    return true;
                }
            }
        }
        if (adultWordPattern.containsMatchIn(surround)) {
            // "ADULT" alone counts, unless one of the exempt names is part of the text.
            List exempt = exemptNames;
            if (exempt != null && exempt.isEmpty()) {
                return true;
            }
            Iterator exemptIterator = exempt.iterator();
            while (exemptIterator.hasNext()) {
                if (StringsKt.contains(surround, (String) exemptIterator.next(), false)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}

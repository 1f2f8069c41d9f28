/*
 * Holds one shared SimpleDateFormat for "EEE, MMM d" in the default locale.
 */
package ui.catchup;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class CatchupDates {
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
}

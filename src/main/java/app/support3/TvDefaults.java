/*
 * Holds the single shared palette that TvTheme provides whenever it composes.
 */
package app.support3;

public abstract class TvDefaults {
    public static final TvPalette DefaultPalette = new TvPalette();
}

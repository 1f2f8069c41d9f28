/*
 * Holds three card sizes set once in a static block: width 88, height 52 and padding 24, with no
 * unit attached.
 */
package app.elrelor;

public abstract class CardDimens {
    public static final float cardHeight;
    public static final float cardPadding;
    public static final float cardWidth;

    static {
        float f = 88;
        cardWidth = f;
        float f2 = 52;
        cardHeight = f2;
        float f3 = 24;
        cardPadding = f3;
    }
}

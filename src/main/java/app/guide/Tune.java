/*
 * Value object naming a channel number to tune to, with equality and hashing based on the number
 * alone.
 */
package app.guide;

import app.database.StringFormat;

/** Tunes to the channel with the given number. */
public final class Tune {
    public final int number;

    public Tune(int number) {
        this.number = number;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tune)) {
            return false;
        }
        return this.number == ((Tune) obj).number;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so Tune(12) hashes to 12.
        return Integer.hashCode(this.number);
    }

    @Override
    public final String toString() {
        return StringFormat.formatInt(this.number, "Tune(number=", ")");
    }
}

/*
 * Value type for one character key of the on-screen keyboard; equality and hash both follow the
 * held string, so two keys that type the same text are interchangeable.
 */
package app.playlist;

import app.database.StringFormat;

import kotlin.jvm.internal.Intrinsics;

/** A printable key, holding the character it types. */
public final class KeyChar implements KeyItem {
    public final String value;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyChar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((KeyChar) other).value)) {
            return false;
        }
        return true;
    }

    public KeyChar(String value) {
        this.value = value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Char(value=…), e.g. Char(value=a) for the a key, matching the Kotlin
        // data-class style.
        return StringFormat.concat("Char(value=", this.value, ")");
    }
}

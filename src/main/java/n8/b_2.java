/*
 * Read-only EnumEntries list backed by an enum array. get checks bounds and returns the array
 * element. contains, indexOf and lastIndexOf look a constant up directly by its ordinal instead of
 * scanning, which relies on each entry sitting at the index equal to its ordinal.
 */
package n8;

import app.database.StringFormat;

import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;

import java.io.Serializable;

public final class b_2 extends AbstractList implements EnumEntries, Serializable {
    public final Enum[] entries;

    public b_2(Enum[] enums) {
        super();
        this.entries = enums;
    }

    @Override // kotlin.collections.AbstractList
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        Enum entry;
        if (obj instanceof Enum) {
            Enum e = (Enum) obj;
            int ordinal = e.ordinal();
            if (ordinal < 0 || ordinal >= this.entries.length) {
                entry = null;
            } else {
                entry = this.entries[ordinal];
            }
            if (entry == e) {
                return true;
            }
        }
        return false;
    }

    @Override
    // java.util.List
    public final Object get(int i) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        if (i >= 0 && i < length) {
            return enumArr[i];
        }
        throw new IndexOutOfBoundsException(StringFormat.label(i, length, "index: ", ", size: "));
    }

    @Override
    public final int indexOf(Object obj) {
        Enum entry;
        if (obj instanceof Enum) {
            Enum e = (Enum) obj;
            int ordinal = e.ordinal();
            if (ordinal < 0 || ordinal >= this.entries.length) {
                entry = null;
            } else {
                entry = this.entries[ordinal];
            }
            // The identity check rejects a constant of another enum that shares the ordinal. With
            // entries {A, B, C}, indexOf(B) finds entries[1] == B and returns 1, while a foreign
            // constant with ordinal 1 gets -1.
            if (entry == e) {
                return ordinal;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        // Each constant occupies one slot, so its last index equals its first.
        return indexOf((Enum) obj);
    }
}

/*
 * A mutable set view in which every operation reads or changes the ShowKey held in backing, so
 * changes made through the set and through that object affect the same data. Single-element calls
 * go straight to the backing's key lookup and removal. Bulk add, remove and retain first call
 * backing.checkMutable and then use the inherited element-by-element logic.
 */
package app.collect;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import collections.BaseMutableSet;
import runtime.Intrinsics;

public final class KeySet extends BaseMutableSet implements Serializable {
    /**
     * Shared set over ShowKey.EMPTY rather than a fresh backing for each caller.
     */
    public static final KeySet EMPTY = new KeySet(ShowKey.EMPTY);
    public final ShowKey backing;

    public KeySet(ShowKey showKey) {
        super(0);
        Intrinsics.checkParameter(showKey, "backing");
        this.backing = showKey;
    }

    @Override
    public final int getSize() {
        return this.backing.count;
    }

    @Override
    public final boolean add(Object obj) {
        // Reports a change only when addKey returns a non-negative value; a negative result gives
        // false.
        return this.backing.addKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        Intrinsics.checkParameter(collection, "elements");
        // Checked before delegating, so the mutability check runs even for an empty collection,
        // where the inherited loop would call nothing.
        this.backing.checkMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backing.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        ShowKey showKey = this.backing;
        showKey.getClass();
        return new ChannelKey(showKey, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        ShowKey showKey = this.backing;
        showKey.checkMutable();
        // A negative index means the key is absent, so the set is left unchanged and false is
        // returned, though the mutability check has already run.
        int index = showKey.indexOfKey(obj);
        if (index < 0) {
            return false;
        }
        showKey.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Intrinsics.checkParameter(collection, "elements");
        this.backing.checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Intrinsics.checkParameter(collection, "elements");
        this.backing.checkMutable();
        return super.retainAll(collection);
    }

    /**
     * Builds a separate ShowKey that only this set refers to.
     */
    public KeySet() {
        this(new ShowKey());
    }
}

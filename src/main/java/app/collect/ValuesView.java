/*
 * Presents the values of a map-like object as a collection, casting backing on every call to the
 * type that kind selects. Reads, clear and iteration go to the backing, and adding an element
 * always throws UnsupportedOperationException. Removal on a ShowKey finds the value by index. On a
 * MapBuilder, removal falls back to the inherited AbstractCollection methods, which walk this
 * view's iterator and remove through it.
 */
package app.collect;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import markers.MappedMarker;
import persistent.NodeIterator;
import persistent.ValueNodeIterator;
import persistent.ValuesIterator;
import persistentmap.MapBuilder;
import runtime.Intrinsics;

public final class ValuesView extends AbstractCollection<Object> implements MappedMarker {
    /** 0 when backed by a {@link ShowKey}, otherwise by a {@link MapBuilder}. */
    public final int kind;
    /**
     * Must be a ShowKey when kind is 0 and a MapBuilder otherwise; a mismatch shows up as a
     * ClassCastException on first use.
     */
    public final Object backing;

    public ValuesView(int kind, Object backing) {
        this.kind = kind;
        this.backing = backing;
    }

    @Override
    public final boolean add(Object element) {
        switch (kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public boolean addAll(Collection collection) {
        switch (kind) {
            case 0: {
                // Validates the argument before refusing, so a null collection fails the parameter
                // check instead of reaching the throw.
                Intrinsics.checkParameter(collection, "elements");
                throw new UnsupportedOperationException();
            }
            default: {
                // AbstractCollection.addAll calls add for each element, so a non-empty collection
                // throws UnsupportedOperationException while an empty one returns false.
                return super.addAll(collection);
            }
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0: {
                ((ShowKey) backing).clear();
                return;
            }
            default: {
                ((MapBuilder) backing).clear();
                return;
            }
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0: {
                return ((ShowKey) backing).containsValue(element);
            }
            default: {
                return ((MapBuilder) backing).containsValue(element);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        switch (kind) {
            case 0: {
                return ((ShowKey) backing).isEmpty();
            }
            default: {
                // The inherited isEmpty tests size() == 0, which reads builder.count.
                return super.isEmpty();
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0: {
                ShowKey map = (ShowKey) backing;
                map.getClass();
                return new ChannelKey(map, 2);
            }
            default: {
                MapBuilder builder = (MapBuilder) backing;
                // Eight ValueNodeIterator objects are created up front and passed with the builder
                // to ValuesIterator.
                NodeIterator[] iterators = new NodeIterator[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new ValueNodeIterator(2);
                }
                return new ValuesIterator(builder, iterators);
            }
        }
    }

    @Override
    public boolean remove(Object element) {
        switch (kind) {
            case 0: {
                ShowKey map = (ShowKey) backing;
                map.checkMutable();
                // Removes at most one entry, at the index indexOfValue returns; a negative index
                // leaves the map unchanged and returns false.
                int index = map.indexOfValue(element);
                boolean removed = false;
                if (index >= 0) {
                    map.removeAt(index);
                    removed = true;
                }
                return removed;
            }
            default: {
                // The inherited remove walks this view's iterator and removes through it at the
                // first equal value.
                return super.remove(element);
            }
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (kind) {
            case 0: {
                // The mutability check runs before delegating, so it happens even when the
                // argument is empty.
                Intrinsics.checkParameter(collection, "elements");
                ((ShowKey) backing).checkMutable();
                return super.removeAll(collection);
            }
            default: {
                return super.removeAll(collection);
            }
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (kind) {
            case 0: {
                Intrinsics.checkParameter(collection, "elements");
                ((ShowKey) backing).checkMutable();
                return super.retainAll(collection);
            }
            default: {
                return super.retainAll(collection);
            }
        }
    }

    @Override
    public final int size() {
        int size;
        switch (kind) {
            case 0: {
                // Both branches read a stored count instead of iterating.
                size = ((ShowKey) backing).count;
                break;
            }
            default: {
                MapBuilder builder = (MapBuilder) backing;
                builder.getClass();
                size = builder.count;
                break;
            }
        }
        return size;
    }
}

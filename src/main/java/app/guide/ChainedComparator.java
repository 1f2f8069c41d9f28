/*
 * Wraps a base comparator and adds a tie-break that depends on kind. Kind 0 casts the base to
 * DescendingComparator and breaks ties by entry title. Kind 1 breaks ties with UiNode.ORDER on the
 * two entries' layout nodes. Any other kind casts the base to ChainedComparator and breaks ties by
 * entry id. The one-argument constructor always picks kind 1.
 */
package app.guide;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    public final int kind;
    public final Comparator base;

    public ChainedComparator(Comparator base) {
        this.kind = 1;
        this.base = base;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                int compare = ((DescendingComparator) this.base).compare(obj, obj2);
                return compare == 0
                        ? sorting.Comparisons.compareValues(((catalog.RankedEntry) obj).item.title,
                                ((catalog.RankedEntry) obj2).item.title)
                        : compare;
            }
            case 1: {
                int compare = this.base.compare(obj, obj2);
                if (compare == 0) {
                    node.UiNode first = ((semantics.SemanticsEntry) obj).layoutNode;
                    node.UiNode second = ((semantics.SemanticsEntry) obj2).layoutNode;
                    compare = node.UiNode.ORDER.compare(first, second);
                }
                return compare;
            }
            default: {
                // The cast means these orderings can nest: a kind-1 comparator wrapped here orders
                // entries by base, then layout order, then id.
                int compare3 = ((ChainedComparator) this.base).compare(obj, obj2);
                if (compare3 == 0) {
                    int i = ((semantics.SemanticsEntry) obj).id;
                    int i3 = ((semantics.SemanticsEntry) obj2).id;
                    return sorting.Comparisons.compareValues(Integer.valueOf(i), Integer.valueOf(i3));
                }
                return compare3;
            }
        }
    }

    public ChainedComparator(Comparator comparator, int i) {
        this.kind = i;
        this.base = comparator;
    }
}

/*
 * Orders items newest or highest first by passing the arguments in swapped order. Kind 0 compares
 * ranked entries by score, and any other kind compares schedule slots by start.
 */
package app.guide;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public final int kind;

    public DescendingComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return sorting.Comparisons.compareValues(((catalog.RankedEntry) obj2).stats.score,
                        ((catalog.RankedEntry) obj).stats.score);
            default:
                return sorting.Comparisons.compareValues(((schedule.Slot) obj2).start, ((schedule.Slot) obj).start);
        }
    }
}

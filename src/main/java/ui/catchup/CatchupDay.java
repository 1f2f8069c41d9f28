/*
 * Value object for one day entry: start and end times, a display label and a count, compared and
 * hashed on all four fields.
 */
package ui.catchup;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class CatchupDay {
    public final long endUtc;
    public final String label;
    public final long startUtc;
    public final int count;

    public CatchupDay(long startUtc, long endUtc, String label, int count) {
        this.startUtc = startUtc;
        this.endUtc = endUtc;
        this.label = label;
        this.count = count;
    }

    /**
     * Checks startUtc, endUtc, label and count in that order and stops at the first difference;
     * the label check through Intrinsics.areEqual treats two null labels as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatchupDay)) {
            return false;
        }

        CatchupDay catchupDay = (CatchupDay) obj;
        if (this.startUtc != catchupDay.startUtc) {
            return false;
        }

        if (this.endUtc != catchupDay.endUtc) {
            return false;
        }

        if (!Intrinsics.areEqual(this.label, catchupDay.label)) {
            return false;
        }

        return this.count == catchupDay.count;
    }

    /**
     * Mixes startUtc, then endUtc, then label through the StringFormat helpers with multiplier 31
     * and adds count, so days equal under equals get the same hash.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count) + StringFormat.combineHash(StringFormat.combineLong(Long.hashCode(this.startUtc) * 31, 31, this.endUtc), 31, this.label);
    }

    @Override
    public final String toString() {
        return "CatchupDay(startUtc=" + this.startUtc + ", endUtc=" + this.endUtc + ", label=" + this.label + ", count=" + this.count + ")";
    }
}

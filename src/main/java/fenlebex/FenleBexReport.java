/*
 * Summary of one loader run: channels matched, distinct guide ids, programmes kept, ambiguous
 * names, feeds read and failed, and elapsed time. Equality, hashing and the string form cover all
 * seven fields.
 */
package fenlebex;

import app.database.StringFormat;

public final class FenleBexReport {
    public final int guidesAdded;
    public final int programmesAdded;
    public final long elapsedMillis;
    public final int feedsRead;
    public final int feedsFailed;
    public final int channelsGained;
    public final int ambiguousNames;

    /**
     * Parameter order differs from field order; FenleBexLoader passes channel count, guide count,
     * programme count, ambiguous total, feeds read, failures and elapsed time in that order.
     */
    public FenleBexReport(int channelsGained, int guidesAdded, int programmesAdded, int ambiguousNames, int feedsRead, int feedsFailed, long elapsedMillis) {
        this.channelsGained = channelsGained;
        this.guidesAdded = guidesAdded;
        this.programmesAdded = programmesAdded;
        this.ambiguousNames = ambiguousNames;
        this.feedsRead = feedsRead;
        this.feedsFailed = feedsFailed;
        this.elapsedMillis = elapsedMillis;
    }

    // Bits set in mask make the matching argument fall back to zero.
    public FenleBexReport(int guidesAdded, int programmesAdded, int feedsFailed, int mask) {
        // Only bits 2, 4 and 32 are read, and the other four fields are always zero. E.g. mask 2
        // with (5, 40, 1) gives guidesAdded 0, programmesAdded 40 and feedsFailed 1.
        this(0, (mask & 2) != 0 ? 0 : guidesAdded, (mask & 4) != 0 ? 0 : programmesAdded, 0, 0, (mask & 32) != 0 ? 0 : feedsFailed, 0L);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FenleBexReport)) {
            return false;
        }
        FenleBexReport fenleBexReport = (FenleBexReport) obj;
        return this.channelsGained == fenleBexReport.channelsGained && this.guidesAdded == fenleBexReport.guidesAdded && this.programmesAdded == fenleBexReport.programmesAdded && this.ambiguousNames == fenleBexReport.ambiguousNames && this.feedsRead == fenleBexReport.feedsRead && this.feedsFailed == fenleBexReport.feedsFailed && this.elapsedMillis == fenleBexReport.elapsedMillis;
    }

    public final int hashCode() {
        return Long.hashCode(this.elapsedMillis) + StringFormat.combineInt(this.feedsFailed, StringFormat.combineInt(this.feedsRead, StringFormat.combineInt(this.ambiguousNames, StringFormat.combineInt(this.programmesAdded, StringFormat.combineInt(this.guidesAdded, Integer.hashCode(this.channelsGained) * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder begin = StringFormat.startBuilder("FenleBexReport(channelsGained=", this.channelsGained, ", guidesAdded=", this.guidesAdded, ", programmesAdded=");
        begin.append(this.programmesAdded);
        begin.append(", ambiguousNames=");
        begin.append(this.ambiguousNames);
        begin.append(", feedsRead=");
        begin.append(this.feedsRead);
        begin.append(", feedsFailed=");
        begin.append(this.feedsFailed);
        begin.append(", elapsedMillis=");
        begin.append(this.elapsedMillis);
        begin.append(")");
        return begin.toString();
    }
}

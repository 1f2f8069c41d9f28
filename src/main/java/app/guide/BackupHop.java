/*
 * Immutable value made of a channel id, an int rung, a url, a label and two flags. Its equals,
 * hashCode and toString are built from all six fields.
 */
package app.guide;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class BackupHop {
    public final String channelId;
    public final int rung;
    /**
     * May be null: equals compares it with Intrinsics.areEqual, which treats two nulls as equal.
     */
    public final String url;
    public final String label;
    public final boolean samePlaylist;
    public final boolean exhausted;

    public BackupHop(String channelId, int rung, String url, String label, boolean samePlaylist, boolean exhausted) {
        this.channelId = channelId;
        this.rung = rung;
        this.url = url;
        this.label = label;
        this.samePlaylist = samePlaylist;
        this.exhausted = exhausted;
    }

    /**
     * Returns true at once for the same instance; otherwise all six fields must match. channelId
     * and label are dereferenced, so both must be non-null.
     */
    @Override public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BackupHop) {
                BackupHop hop = (BackupHop) other;
                if (this.channelId.equals(hop.channelId) && this.rung == hop.rung && Intrinsics.areEqual(this.url, hop.url) && this.label.equals(hop.label) && this.samePlaylist == hop.samePlaylist && this.exhausted == hop.exhausted) return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Seeds from channelId, then mixes rung, url, label, samePlaylist and exhausted through
        // the StringFormat helpers with factor 31. These are the same fields equals compares, so
        // equal hops hash alike.
        int i2 = StringFormat.combineInt(this.rung, this.channelId.hashCode() * 31, 31);
        return Boolean.hashCode(this.exhausted) + StringFormat.combineBoolean(StringFormat.combineHash(StringFormat.combineHash(i2, 31, this.url), 31, this.label), 31, this.samePlaylist);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BackupHop(channelId=");
        sb.append(this.channelId);
        sb.append(", rung=");
        sb.append(this.rung);
        sb.append(", url=");
        StringFormat.appendFields(sb, this.url, ", label=", this.label, ", samePlaylist=");
        sb.append(this.samePlaylist);
        sb.append(", exhausted=");
        sb.append(this.exhausted);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Value for one second-guide feed: the country code put into programme ids and log lines, the URL
 * fetched, and the name tags whose channels may match it. equals and hashCode cover all three
 * fields.
 */
package fenlebex;

import app.database.StringFormat;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class FenleBexFeed {
    public final String country;
    public final String url;
    /**
     * Compared with ChannelNames.extractTag of each channel name when a ChannelIndex is built for
     * this feed.
     */
    public final Set tags;

    public FenleBexFeed(String country, String url, Set tags) {
        this.country = country;
        this.url = url;
        this.tags = tags;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FenleBexFeed)) {
            return false;
        }
        FenleBexFeed fenleBexFeed = (FenleBexFeed) obj;
        return Intrinsics.areEqual(this.country, fenleBexFeed.country) && Intrinsics.areEqual(this.url, fenleBexFeed.url) && Intrinsics.areEqual(this.tags, fenleBexFeed.tags);
    }

    public final int hashCode() {
        return this.tags.hashCode() + StringFormat.combineHash(this.country.hashCode() * 31, 31, this.url);
    }

    public final String toString() {
        return StringFormat.startBuilder("FenleBexFeed(country=", this.country, ", url=", this.url, ", tags=").append(this.tags).append(")").toString();
    }
}

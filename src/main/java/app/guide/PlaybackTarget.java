/*
 * Immutable pair of a non-null id and url, compared and hashed by both values.
 */
package app.guide;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackTarget {
    public final String id;
    public final String url;

    public PlaybackTarget(String id, String url) {
        super();
        // A null id or url throws at construction, which lets equals and hashCode call methods on
        // both fields without null checks.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackTarget)) {
            return false;
        }
        PlaybackTarget that = (PlaybackTarget) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, that.url);
    }

    @Override
    public final int hashCode() {
        // Example: an id hash h1 and a url hash h2 give h1 * 31 + h2.
        return this.id.hashCode() * 31 + this.url.hashCode();
    }

    @Override
    public final String toString() {
        return "PlaybackTarget(id=" + this.id + ", url=" + this.url + ")";
    }
}

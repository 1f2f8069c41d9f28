/*
 * Immutable value pairing a content link with a nonce. Equality and hashing use both fields, so
 * two requests for the same link with different nonces compare unequal.
 */
package link;

import app.tvhome.ContentKey;

import kotlin.jvm.internal.Intrinsics;

public final class LinkRequest {

    public final ContentKey link;
    public final long nonce;

    public LinkRequest(ContentKey link, long nonce) {
        this.link = link;
        this.nonce = nonce;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkRequest)) {
            return false;
        }
        LinkRequest id = (LinkRequest) obj;
        return Intrinsics.areEqual(this.link, id.link) && this.nonce == id.nonce;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the link's hash plus the nonce's hash, which matches equals. link
        // must be non-null here.
        return Long.hashCode(this.nonce) + (this.link.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LinkRequest(link=" + this.link + ", nonce=" + this.nonce + ")";
    }
}

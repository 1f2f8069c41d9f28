/*
 * Immutable value pairing a failure message, an empty-stream flag and a numeric code, with
 * equality, hashing and text built from all three fields.
 */
package app.guide;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackFailure {
    public final String message;
    public final boolean emptyStream;
    public final int code;

    public PlaybackFailure(String message, boolean emptyStream, int code) {
        this.message = message;
        this.emptyStream = emptyStream;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackFailure)) {
            return false;
        }
        PlaybackFailure failure = (PlaybackFailure) obj;
        // Intrinsics.areEqual compares the messages null-safely, so two null messages count as
        // equal.
        return Intrinsics.areEqual(this.message, failure.message) && this.emptyStream == failure.emptyStream && this.code == failure.code;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null message. Its hash is scaled by 31, the flag is folded in through
        // StringFormat.combineBoolean, and then the code's hash is added.
        int iHashCode = this.message.hashCode() * 31;
        return Integer.hashCode(this.code) + StringFormat.combineBoolean(iHashCode, 31, this.emptyStream);
    }

    @Override
    public final String toString() {
        return "PlaybackFailure(message=" + this.message + ", emptyStream=" + this.emptyStream + ", code=" + this.code + ")";
    }
}

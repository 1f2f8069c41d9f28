/*
 * A PollResult that carries only a message string. Equality and hash use that message alone, so
 * two Stopped values with the same text are equal.
 */
package provision;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class Stopped implements PollResult {
    public final String message;

    public Stopped(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stopped)) {
            return false;
        }
        Stopped stopped = (Stopped) obj;
        if (!Intrinsics.areEqual(this.message, stopped.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same field as equals, so equal values get equal hashes.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.concat("Stopped(message=", this.message, ")");
    }
}

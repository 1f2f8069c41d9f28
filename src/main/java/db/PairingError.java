/*
 * Pairing state for a failed attempt. It carries the message, which is also passed up as the toast
 * text, so the screen shows it unchanged. Equality and hashing depend only on that message.
 */
package db;

import kotlin.jvm.internal.Intrinsics;

/** Website pairing failed; the message is shown as given. */
public final class PairingError extends PairingState {
    public final String message;

    public PairingError(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two errors are equal exactly when their messages are equal, compared null-aware through
        // areEqual, so a repeated failure with the same text counts as the same state.
        return obj instanceof PairingError && Intrinsics.areEqual(this.message, ((PairingError) obj).message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "PairingError(message=" + this.message + ")";
    }
}

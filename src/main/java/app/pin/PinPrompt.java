/*
 * Pairs a PIN dialog's title and message as an immutable value with equality over both.
 */
package app.pin;

import kotlin.jvm.internal.Intrinsics;

/** Title and message of a PIN dialog. */
public final class PinPrompt {
    public final String title;
    public final String message;

    public PinPrompt(String title, String message) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Both texts are required; null throws, naming the parameter.
        Intrinsics.checkNotNullParameter(message, "message");
        this.title = title;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PinPrompt)) return false;
        PinPrompt that = (PinPrompt) other;
        return Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public int hashCode() {
        // Same as title.hashCode() * 31 + message.hashCode(), the usual fold written in reverse
        // order.
        return this.message.hashCode() + this.title.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "PinPrompt(title=" + this.title + ", message=" + this.message + ")";
    }
}

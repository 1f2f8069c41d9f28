/*
 * Wraps a ProvisionPayload as the PollResult case named Approved. Equality, hash and text form all
 * come from the single payload field, so two instances with equal payloads compare equal.
 */
package provision;

public final class Approved implements PollResult {
    public final ProvisionPayload payload;

    public Approved(ProvisionPayload payload) {
        this.payload = payload;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Approved)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.payload, ((Approved) other).payload);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Agrees with equals, which compares only the payload.
        return this.payload.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Approved(payload=" + this.payload + ")";
    }
}

/*
 * Wraps a ProvisionPayload as a FetchResult. ResponseParser.parse returns it when a 2xx body
 * passes its shape check and decodes. Equality and hash depend only on the payload.
 */
package provision;

public final class Fresh implements FetchResult {

    /**
     * Payload decoded from the successful response body.
     */
    public final ProvisionPayload payload;

    public Fresh(ProvisionPayload payload) {
        this.payload = payload;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Fresh)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.payload, ((Fresh) other).payload);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.payload.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Fresh(payload=" + this.payload + ")";
    }
}

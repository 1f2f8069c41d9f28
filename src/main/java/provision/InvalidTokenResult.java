package provision;

/**
 * A 401 answer with error "invalid_token": the device key is no longer valid.
 */
public final class InvalidTokenResult implements FetchResult {
    public static final InvalidTokenResult INSTANCE = new InvalidTokenResult();

    private InvalidTokenResult() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return this == other || other instanceof InvalidTokenResult;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return "InvalidTokenResult".hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "InvalidTokenResult";
    }
}

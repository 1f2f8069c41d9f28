package provision;

/**
 * No usable answer (not sent, transport error, other status or body): nothing changes.
 */
public final class NotFetchedResult implements FetchResult {
    public static final NotFetchedResult INSTANCE = new NotFetchedResult();

    private NotFetchedResult() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return this == other || other instanceof NotFetchedResult;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return "NotFetchedResult".hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NotFetchedResult";
    }
}

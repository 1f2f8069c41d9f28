package provision;

/**
 * The code is not approved yet (authorization_pending, or an answer that is not understood): keep polling.
 */
public final class Pending implements PollResult {
    public static final Pending INSTANCE = new Pending();

    private Pending() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return this == other || other instanceof Pending;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return "Pending".hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Pending";
    }
}

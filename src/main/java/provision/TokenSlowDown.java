/*
 * Singleton poll answer telling the caller to poll less often; equality and hash depend only on
 * the type, so any TokenSlowDown matches INSTANCE.
 */
package provision;

/**
 * The server asked to poll less often (slow_down).
 */
public final class TokenSlowDown implements PollResult {
    public static final TokenSlowDown INSTANCE = new TokenSlowDown();

    private TokenSlowDown() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return this == other || other instanceof TokenSlowDown;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return "TokenSlowDown".hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TokenSlowDown";
    }
}

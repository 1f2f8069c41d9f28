/*
 * Singleton pairing state shown while the code is being fetched; equality and hash depend only on
 * the type, so any PairingStarted matches INSTANCE.
 */
package db;

/** Website pairing started: the code is being fetched. */
public final class PairingStarted extends PairingState {
    public static final PairingStarted INSTANCE = new PairingStarted();

    private PairingStarted() {
        super("Getting your code\u2026");
    }

    @Override
    public String toString() { return "PairingStarted"; }

    @Override
    public int hashCode() { return "PairingStarted".hashCode(); }

    @Override
    public boolean equals(Object obj) {
        // The state holds nothing beyond its fixed text, so the type alone decides equality.
        return this == obj || obj instanceof PairingStarted;
    }
}

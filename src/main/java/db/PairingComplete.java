/*
 * Singleton pairing state shown as "Connected" once the playlist is linked; equality and hash
 * depend only on the type, so any PairingComplete matches INSTANCE.
 */
package db;

/** Website pairing finished: the playlist is connected. */
public final class PairingComplete extends PairingState {
    public static final PairingComplete INSTANCE = new PairingComplete();

    private PairingComplete() {
        super("Connected");
    }

    @Override
    public String toString() { return "PairingComplete"; }

    @Override
    public int hashCode() { return "PairingComplete".hashCode(); }

    @Override
    public boolean equals(Object obj) {
        // Any PairingComplete object compares equal, because the state carries no data.
        return this == obj || obj instanceof PairingComplete;
    }
}

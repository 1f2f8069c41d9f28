/*
 * Pairing state with the code the user enters on a phone and the address to open; both are kept as
 * fields and also joined into an instruction sentence for the superclass.
 */
package db;

import kotlin.jvm.internal.Intrinsics;

/** The user code to enter and the address to open it at. */
public final class PairingCode extends PairingState {
    public final String code;
    public final String url;

    public PairingCode(String code, String url) {
        // The sentence is built from the parameters with Java string concatenation, so a null
        // argument would appear as the word null in it.
        super("On your phone, open " + url + " and enter this TV code: " + code);
        this.code = code;
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairingCode)) {
            return false;
        }
        PairingCode other = (PairingCode) obj;
        // areEqual treats two nulls as equal, so the comparison itself never throws.
        return Intrinsics.areEqual(this.code, other.code) && Intrinsics.areEqual(this.url, other.url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode() + this.code.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "PairingCode(code=" + this.code + ", url=" + this.url + ")";
    }
}

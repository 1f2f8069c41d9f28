/*
 * Holds a device key together with a licence that may be null, and compares by value: two states
 * are equal when both fields are equal.
 */
package app.licence;

import provision.Licence;

public final class LicenceState {
    public final String deviceKey;
    public final Licence licence;

    public LicenceState(String deviceKey, Licence licence) {
        this.deviceKey = deviceKey;
        this.licence = licence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LicenceState)) {
            return false;
        }
        LicenceState licenceState = (LicenceState) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deviceKey, licenceState.deviceKey)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.licence, licenceState.licence);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.deviceKey.hashCode() * 31;
        Licence licence = this.licence;
        // A null licence adds 0, so a state without a licence hashes to 31 times its key's hash.
        return hashCode + (licence == null ? 0 : licence.hashCode());
    }

    @Override
    public final String toString() {
        return "LicenceState(deviceKey=" + this.deviceKey + ", licence=" + this.licence + ")";
    }
}

/*
 * Returns the shared LicenceSerializer instance for Licence values.
 */
package provision;

import kotlinx.serialization.KSerializer;

public final class LicenceCompanion {
    public final KSerializer serializer() {
        return LicenceSerializer.INSTANCE;
    }
}

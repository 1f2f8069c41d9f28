/*
 * Exposes BoolSerializer's single instance as the serializer for Bool.
 */
package backup;

import kotlinx.serialization.KSerializer;

public final class BoolCompanion {
    public final KSerializer serializer() {
        return BoolSerializer.INSTANCE;
    }
}

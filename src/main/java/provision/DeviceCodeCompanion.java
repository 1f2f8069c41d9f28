/*
 * Returns the shared DeviceCodeSerializer instance for DeviceCode values.
 */
package provision;

import kotlinx.serialization.KSerializer;

public final class DeviceCodeCompanion {
    public final KSerializer serializer() {
        return DeviceCodeSerializer.INSTANCE;
    }
}

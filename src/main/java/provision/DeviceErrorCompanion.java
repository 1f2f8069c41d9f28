/*
 * Returns the shared DeviceErrorSerializer instance for DeviceError values.
 */
package provision;

import kotlinx.serialization.KSerializer;

public final class DeviceErrorCompanion {
    public final KSerializer serializer() {
        return DeviceErrorSerializer.INSTANCE;
    }
}

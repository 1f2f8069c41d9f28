/*
 * Hands out the single ProvisionPayloadSerializer instance used for ProvisionPayload.
 */
package provision;

import kotlinx.serialization.KSerializer;

public final class ProvisionPayloadCompanion {
    public final KSerializer serializer() {
        return ProvisionPayloadSerializer.INSTANCE;
    }
}

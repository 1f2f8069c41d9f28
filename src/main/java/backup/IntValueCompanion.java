/*
 * Hands out the single IntValueSerializer instance used for IntValue payloads.
 */
package backup;

import kotlinx.serialization.KSerializer;

public final class IntValueCompanion {
    public final KSerializer serializer() {
        return IntValueSerializer.INSTANCE;
    }
}

/*
 * Hands out the single FloatValueSerializer instance used for FloatValue payloads.
 */
package backup;

import kotlinx.serialization.KSerializer;

public final class FloatValueCompanion {
    public final KSerializer serializer() {
        return FloatValueSerializer.INSTANCE;
    }
}

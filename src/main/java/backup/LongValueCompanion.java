/*
 * Hands out the single LongValueSerializer instance used for LongValue payloads.
 */
package backup;

import kotlinx.serialization.KSerializer;

public final class LongValueCompanion {
    public final KSerializer serializer() {
        return LongValueSerializer.INSTANCE;
    }
}

/*
 * Hands out the single CodeRequestSerializer instance used to encode and decode CodeRequest.
 */
package provision;

import kotlinx.serialization.KSerializer;

public final class CodeRequestCompanion {
    public final KSerializer serializer() {
        return CodeRequestSerializer.INSTANCE;
    }
}

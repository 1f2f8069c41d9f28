/*
 * Hands out the single TokenRequestSerializer instance used for TokenRequest values.
 */
package provision;

import kotlinx.serialization.KSerializer;

public final class TokenRequestCompanion {
    public final KSerializer serializer() {
        return TokenRequestSerializer.INSTANCE;
    }
}

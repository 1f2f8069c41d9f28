/*
 * Returns the shared StrSetSerializer instance that StrSet.Companion hands out.
 */
package backup;

import kotlinx.serialization.KSerializer;

public final class StrSetCompanion {
    public final KSerializer serializer() {
        return StrSetSerializer.INSTANCE;
    }
}

/*
 * Returns the shared StrSerializer instance that Str.Companion hands out.
 */
package backup;

import kotlinx.serialization.KSerializer;

public final class StrCompanion {
    public final KSerializer serializer() {
        return StrSerializer.INSTANCE;
    }
}

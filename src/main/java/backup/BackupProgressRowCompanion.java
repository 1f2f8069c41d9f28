/*
 * Returns the shared BackupProgressRowSerializer instance exposed as BackupProgressRow.Companion.
 */
package backup;

import kotlinx.serialization.KSerializer;

public final class BackupProgressRowCompanion {
    public final KSerializer serializer() {
        return BackupProgressRowSerializer.INSTANCE;
    }
}

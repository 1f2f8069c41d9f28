/*
 * Gives callers such as BackupInspector.inspect the shared BackupFileSerializer instance.
 */
package backup;

import kotlinx.serialization.KSerializer;

public final class BackupFileCompanion {
    public final KSerializer serializer() {
        return BackupFileSerializer.INSTANCE;
    }
}

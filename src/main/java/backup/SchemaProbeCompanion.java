/*
 * Hands out the single SchemaProbeSerializer instance that BackupInspector.inspect uses to probe
 * backup text.
 */
package backup;

import kotlinx.serialization.KSerializer;

public final class SchemaProbeCompanion {
    public final KSerializer serializer() {
        return SchemaProbeSerializer.INSTANCE;
    }
}

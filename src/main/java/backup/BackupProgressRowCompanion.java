package backup;

/**
 * Exposes the shared BackupProgressRowSerializer instance for BackupProgressRow.
 */
public final class BackupProgressRowCompanion {
    public final q9.a_2 serializer() {
        return BackupProgressRowSerializer.INSTANCE;
    }
}

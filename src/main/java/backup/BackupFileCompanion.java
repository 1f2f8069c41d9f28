package backup;

/**
 * Gives callers the one shared BackupFileSerializer instead of a new one.
 */
public final class BackupFileCompanion {
    public final q9.a_2 serializer() {
        return BackupFileSerializer.INSTANCE;
    }
}

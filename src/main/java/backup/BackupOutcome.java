package backup;

/** What writing a backup gave: Written or FailedResult. */
public interface BackupOutcome {
}

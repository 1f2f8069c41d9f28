package backup;

/** What a restore gave: Restored, NothingApplied, NoFile, TooNewRestore, UnreadableRestore or Failed. */
public interface BackupResult {
}

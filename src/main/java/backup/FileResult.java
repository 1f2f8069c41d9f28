package backup;

/** What reading a backup file gave: Ok, TooNew or Unreadable. */
public interface FileResult {
}

package backup;

/** One backup link of a channel: a sibling in the same playlist or an alternate in another playlist. */
public abstract class BackupLink {
    BackupLink() {
    }
}

package backup;

public final class SuspendContinuation extends m8.c_2 {
    public Object result;
    public int label;
    public final BackupDataSource owner;

    public SuspendContinuation(BackupDataSource backup, m8.c_2 cont) {
        super(cont);
        this.owner = backup;
    }

    // Stores the result and re-enters the suspended method.
    @Override
    public final Object q(Object result) {
        this.result = result;
        // Sets the sign bit so loadProgress can tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return BackupDataSource.loadProgress(this.owner, this);
    }
}

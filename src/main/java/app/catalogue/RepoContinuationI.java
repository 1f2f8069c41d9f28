/*
 * Continuation for VodRepository.switchPortalKind. It keeps the Mutex and the PlaylistKind in
 * slots so they survive suspension, and resuming calls switchPortalKind again with this object.
 */
package app.catalogue;

/** Suspend state for {@link VodRepository#switchPortalKind}. */
public final class RepoContinuationI extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex L$0;
    public PlaylistKind L$2;
    public int label;
    public final VodRepository owner;
    public Object result;

    public RepoContinuationI(VodRepository vodRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = vodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so switchPortalKind restores the held Mutex and
        // kind from the slots.
        this.label |= Integer.MIN_VALUE;
        return this.owner.switchPortalKind(null, this);
    }
}

/*
 * Carries GuideRepository.fetchBackupPlaylist's suspended state (state, kind, latest result)
 * across a suspension and re-enters that method when resumed.
 */
package app.catalogue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelsContinuation extends ContinuationImpl {
    public int state;
    public PlaylistKind kind;
    public Object result;
    public final GuideRepository owner;

    public ChannelsContinuation(GuideRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the low 31 bits of state
        // intact.
        this.state |= Integer.MIN_VALUE;
        return owner.fetchBackupPlaylist(null, this);
    }
}

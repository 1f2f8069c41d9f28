package app.guide;

import java.util.Set;

/**
 * One class serves two coroutine bodies chosen by variant. Variant 0 cancels the job held in
 * source and sets target to -1. Any other variant sets target to 0, but only while the
 * PlayerUiState in source is active.
 */
public final class PlaybackResetJob extends m8.i_2 implements v8.e_2 {
    public final int variant;
    public final h0.y0_2 source;
    public final h0.y0_2 target;

    public PlaybackResetJob(h0.y0_2 source, h0.y0_2 target, k8.c_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object i(Object scope, Object continuationArg) {
        int variant = this.variant;
        h9.w_2 coroutineScope = (h9.w_2) scope;
        k8.c_2 continuation = (k8.c_2) continuationArg;
        switch (variant) {
            case 0:
                {
                    PlaybackResetJob job = (PlaybackResetJob) k(coroutineScope, continuation);
                    g8.a0_2 unit = g8.a0_2.a;
                    job.q(unit);
                    return unit;
                }
            default:
                {
                    PlaybackResetJob job = (PlaybackResetJob) k(coroutineScope, continuation);
                    g8.a0_2 unit = g8.a0_2.a;
                    job.q(unit);
                    return unit;
                }
        }
    }

    @Override
    public final k8.c_2 k(Object value, k8.c_2 continuation) {
        // Variant must carry into the new instance, or a restarted job would run the other branch.
        // Any non-zero variant comes back as 1, which q treats the same way.
        switch (variant) {
            case 0:
                {
                    h0.y0_2 target = this.target;
                    return new PlaybackResetJob(source, target, continuation, 0);
                }
            default:
                {
                    h0.y0_2 target = this.target;
                    return new PlaybackResetJob(source, target, continuation, 1);
                }
        }
    }

    @Override
    public final Object q(Object result) {
        int variant = this.variant;
        g8.a0_2 unit = g8.a0_2.a;
        h0.y0_2 target = this.target;
        h0.o2_2 source = this.source;
        switch (variant) {
            case 0:
                {
                    g8.a_2.e(result);
                    // Cancel the running job, if any, and clear the stored value
                    h9.a1_2 job = (h9.a1_2) source.getValue();
                    if (job != null) {
                        job.d(null);
                    }
                    target.setValue(new Long(-1L));
                    return unit;
                }
            default:
                {
                    g8.a_2.e(result);
                    Set values = PlaybackDefaults.VALUES;
                    // Inactive state leaves target unchanged.
                    if (((PlayerUiState) source.getValue()).active) {
                        target.setValue(0);
                    }
                    return unit;
                }
        }
    }
}

/*
 * Handles a relative seek by deltaMs milliseconds. It computes a target from the pending position,
 * or from the player's current position when none is pending, and stores the clamped target in
 * positionState. It then cancels the job held in jobState and stores a new CoroutineTask launched
 * in scope. Repeated calls therefore build on the pending target, and at most one seek job started
 * here stays active.
 */
package app.guide;

import app.database.CoroutineTask;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class SeekHandler implements Function1 {
    public final Player player;
    public final CoroutineScope scope;
    public final MutableState positionState;
    public final MutableState jobState;

    public SeekHandler(Player player, MutableState positionState, MutableState jobState, CoroutineScope coroutineScope) {
        this.player = player;
        this.positionState = positionState;
        this.jobState = jobState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        long deltaMs = ((Long) obj).longValue();
        Player playerImpl = this.player;
        long total = playerImpl.getDuration();
        // -9223372036854775807L marks an unknown duration.
        if (total != -9223372036854775807L && total > 0L) {
            MutableState mutableFlag = this.positionState;
            Object value = mutableFlag.getValue();
            // A negative pending position means none is pending.
            Long lPosition = (Long) (((Number) value).longValue() < 0L ? null : value);
            long basePosition;
            if (lPosition != null) {
                basePosition = lPosition.longValue();
            } else {
                basePosition = playerImpl.getCurrentPosition();
            }
            // The target is clamped to the range 0 through total minus 2000. With total 10000, a
            // pending 7000 and a delta of 5000, the target 12000 becomes 8000; any total under
            // 2000 forces the target to 0.
            long targetTimeMs = basePosition + deltaMs;
            long maxTarget = total - 2000;
            if (maxTarget < 0) {
                maxTarget = 0;
            }
            mutableFlag.setValue(RangesKt.coerceIn(targetTimeMs, 0L, maxTarget));
            MutableState jobFlag = this.jobState;
            Job job = (Job) jobFlag.getValue();
            if (job != null) {
                // Cancelling before launching the new task leaves only the newest job referenced
                // by jobState.
                job.cancel((CancellationException) null);
            }
            CoroutineTask coroutineTask = new CoroutineTask(playerImpl, mutableFlag, 8);
            jobFlag.setValue(BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) coroutineTask));
        }
        return Unit.INSTANCE;
    }
}

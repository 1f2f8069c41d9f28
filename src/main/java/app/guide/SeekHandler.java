package app.guide;

import app.database.CoroutineTask;

import compose.MutableFlag;

import coroutines.CoroutineHelpers;
import coroutines.CoroutineScope;
import coroutines.Job;

import math.MathUtils;

import core.UnitValue;

import functions.KeyEventListener;

import player.Player;
import player.PlayerImpl;

/**
 * Applies a relative seek in milliseconds. The target builds on any pending position and is
 * clamped. A fresh task then replaces the previous one.
 */
public final class SeekHandler implements KeyEventListener {
    public final Player player;
    public final CoroutineScope scope;
    public final MutableFlag positionState;
    public final MutableFlag jobState;

    public SeekHandler(Player player, MutableFlag positionState, MutableFlag jobState, CoroutineScope coroutineScope) {
        this.player = player;
        this.positionState = positionState;
        this.jobState = jobState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        long deltaMs = ((Long) obj).longValue();
        PlayerImpl playerImpl = (PlayerImpl) this.player;
        long total = playerImpl.getDuration();
        // -9223372036854775807L marks an unknown duration.
        if (total != -9223372036854775807L && total > 0L) {
            MutableFlag mutableFlag = this.positionState;
            Object value = mutableFlag.getValue();
            // A negative pending position means none is pending.
            Long lPosition = (Long) (((Number) value).longValue() < 0L ? null : value);
            long basePosition;
            // Repeated presses build on the pending target rather than the player position. For
            // example, two +10000 presses from 60000 give 80000.
            if (lPosition != null) {
                basePosition = lPosition.longValue();
            } else {
                basePosition = playerImpl.getCurrentPosition();
            }
            long targetTimeMs = basePosition + deltaMs;
            // The target stays at least 2000 ms before the end. With a total of 30000, a base of
            // 29000 and a delta of +10000, the target is 28000. Totals under 2000 clamp every
            // target to 0.
            long maxTarget = total - 2000;
            if (maxTarget < 0) {
                maxTarget = 0;
            }
            mutableFlag.setValue(MathUtils.coerceIn(targetTimeMs, 0L, maxTarget));
            MutableFlag jobFlag = this.jobState;
            Job job = (Job) jobFlag.getValue();
            // The earlier job is cancelled, so only the latest target is applied.
            if (job != null) {
                job.cancel(null);
            }
            CoroutineTask coroutineTask = new CoroutineTask(playerImpl, mutableFlag, null, 8);
            jobFlag.setValue(CoroutineHelpers.launch(this.scope, null, null, coroutineTask, 3));
        }
        return UnitValue.INSTANCE;
    }
}

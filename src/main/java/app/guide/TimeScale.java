package app.guide;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import java.util.concurrent.TimeUnit;

public abstract class TimeScale {
    /**
     * Zoom multiplier shared by every toDp call. At 1.0, a 45-minute span is 1.5 slots, or 234 dp.
     */
    public static final MutableFloatState zoom = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
    public static final long SLOT_MILLIS = TimeUnit.MINUTES.toMillis(30L);
    public static final long DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);

    // Width in dp for a duration: 156 dp per 30-minute slot, scaled by the current zoom.
    public static float toDp(long millis) {
        return zoom.getFloatValue() * 156 * (float) ((double) millis / SLOT_MILLIS);
    }
}

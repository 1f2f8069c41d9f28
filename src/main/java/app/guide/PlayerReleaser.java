/*
 * Wraps the guide screen's state holders and callbacks in a no-argument callback. When invoked, it
 * drops pending work and replays a menu key press through GuideScreenKt.handleMainKey. The caller
 * shares the MutableState holders, so invoke reads their live values and the setter lambdas write
 * back into them.
 */
package app.guide;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key_androidKt;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

// Runs once: marks itself released, cancels the pending job, clears the
// held state and then hands the current screen state to the main key handler.
public final class PlayerReleaser implements Function0 {
    /**
     * The fields from viewModel through selectTrack are only forwarded unchanged to handleMainKey,
     * and invoke never calls them itself.
     */
    public final GuideViewModel viewModel;
    public final Function0 togglePlay;
    public final Function1 seekBy;
    public final Function0 secondaryHandler;
    public final Function1 secondaryCallback;
    public final TrackLists trackLists;
    public final Function2 selectTrack;
    /**
     * Must hold a non-null Boolean because invoke unboxes it. Once it is true, every later invoke
     * returns with no effect.
     */
    public final MutableState released;
    /**
     * Holds a Job or null. invoke cancels the job and then empties this holder.
     */
    public final MutableState pendingJob;
    public final MutableState pendingTime;
    public final MutableState uiState;
    public final MutableState sectionIndex;
    public final MutableState focusedRow;
    public final MutableState rowsFocused;
    public final MutableState pickerIndex;
    public final MutableState menuIndex;
    public final MutableState numberEntry;

    public PlayerReleaser(GuideViewModel viewModel, Function0 togglePlay,
            Function1 seekBy, Function0 secondaryHandler,
            Function1 secondaryCallback, TrackLists trackLists, Function2 selectTrack,
            MutableState released, MutableState pendingJob, MutableState pendingTime,
            MutableState uiState, MutableState sectionIndex, MutableState focusedRow,
            MutableState rowsFocused, MutableState pickerIndex,
            MutableState menuIndex, MutableState numberEntry) {
        this.viewModel = viewModel;
        this.togglePlay = togglePlay;
        this.seekBy = seekBy;
        this.secondaryHandler = secondaryHandler;
        this.secondaryCallback = secondaryCallback;
        this.trackLists = trackLists;
        this.selectTrack = selectTrack;
        this.released = released;
        this.pendingJob = pendingJob;
        this.pendingTime = pendingTime;
        this.uiState = uiState;
        this.sectionIndex = sectionIndex;
        this.focusedRow = focusedRow;
        this.rowsFocused = rowsFocused;
        this.pickerIndex = pickerIndex;
        this.menuIndex = menuIndex;
        this.numberEntry = numberEntry;
    }

    @Override
    public final Object invoke() {
        // The flag is set before cancelling or dispatching, so a nested invoke triggered from
        // within handleMainKey finds it true and does nothing.
        if (!((Boolean) this.released.getValue()).booleanValue()) {
            this.released.setValue(true);
            Job job = (Job) this.pendingJob.getValue();
            if (job != null) {
                // Cancelled with no cause. An empty holder skips this step.
                job.cancel((CancellationException) null);
            }
            // Both holders are cleared even when no job was stored.
            this.pendingJob.setValue(null);
            this.pendingTime.setValue(null);
            // Every holder is read at call time, so pickerIndex and menuIndex must hold Numbers.
            // uiState is read twice, once directly and once through computeScreen. focusedRow is
            // shared by both StateResetLambda instances and the first StateSetter.
            GuideScreenKt.handleMainKey(Key_androidKt.Key(KeyEvent.KEYCODE_MENU), (GuideUiState) this.uiState.getValue(), this.viewModel, GuideScreenKt.readInt(this.sectionIndex), new StateResetLambda(this.sectionIndex, this.focusedRow, 0), GuideScreenKt.readBoolean(this.rowsFocused), new StateResetLambda(this.rowsFocused, this.focusedRow, 1), (ChannelFilter) this.focusedRow.getValue(), new StateSetter(this.focusedRow, 1), ((Number) this.pickerIndex.getValue()).intValue(), new StateSetter(this.pickerIndex, 2), ((Number) this.menuIndex.getValue()).intValue(), new StateSetter(this.menuIndex, 3), this.togglePlay, this.seekBy, this.secondaryHandler, this.secondaryCallback, (ChannelEntry) this.numberEntry.getValue(), new StateSetter(this.numberEntry, 4), GuideScreenKt.computeScreen((GuideUiState) this.uiState.getValue()), this.trackLists, this.selectTrack);
        }
        // Function0 must return an Object, so Unit is returned whether or not the guard let the
        // work run.
        return Unit.INSTANCE;
    }
}

/*
 * Turns each Compose key event on the guide screen into a consumed-or-not Boolean. Navigation keys
 * get press and release handling, and any other key is passed straight to
 * GuideScreenKt.handleMainKey on type 2 events. On the first type 2 event of a navigation key, the
 * handler may record a press time in pendingTime and launches a DelayedAction in scope, keeping
 * its Job in pendingJob. On type 1 it cancels that job, clears both states and, unless isHandled
 * was set in the meantime, lets handleMainKey act. Every MutableState is read at the moment an
 * event arrives, so the handler always sees current values without being rebuilt.
 */
package app.guide;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key_androidKt;
import app.compose.Interop;
import app.media3.ChannelGroup;
import app.media3.ChannelGroupKind;

import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Keeps no press tracking of its own; that lives entirely in the pendingJob, pendingTime,
 * isHandled and longPressCallback states.
 */
public final class KeyEventHandler implements Function1 {

    public final MutableState indexState;
    public final MutableState filterState;
    public final MutableState toggleState;
    public final MutableState positionState;
    public final MutableState menuIndex;
    public final MutableState numberEntry;
    public final MutableState uiState;
    public final GuideViewModel viewModel;
    public final Function2 selectTrack;
    public final TrackLists tracks;
    public final Function0 onRelease;
    public final Function0 togglePlay;
    public final Function1 seekBy;
    public final Function1 onCancel;
    public final CoroutineScope scope;
    /**
     * Passed unchanged to every DelayedAction launched on a fresh press.
     */
    public final long longPressDelay;
    /**
     * Holds the Job of the latest DelayedAction, or null. It is cancelled before a new one starts
     * and again on release.
     */
    public final MutableState pendingJob;
    /**
     * Holds the press's down time as a Long, or null when the checks in invoke reject the press.
     */
    public final MutableState pendingTime;
    /**
     * Boolean flag that is reset to false at each new press. If it is true at release, the release
     * is consumed without reaching handleMainKey.
     */
    public final MutableState isHandled;
    /**
     * Holds a Function0 that is invoked directly on long-press repeats and is also handed to each
     * DelayedAction.
     */
    public final MutableState longPressCallback;

    public KeyEventHandler(CoroutineScope scope, GuideViewModel viewModel, Function0 togglePlay, Function1 seekBy,
            Function0 onRelease, Function1 onCancel, TrackLists tracks, Function2 selectTrack,
            MutableState isHandled, MutableState pendingJob, MutableState uiState, MutableState pendingTime,
            long longPressDelay, MutableState longPressCallback, MutableState indexState, MutableState filterState,
            MutableState toggleState, MutableState positionState, MutableState menuIndex, MutableState numberEntry) {
        this.scope = scope;
        this.longPressDelay = longPressDelay;
        this.pendingJob = pendingJob;
        this.pendingTime = pendingTime;
        this.isHandled = isHandled;
        this.longPressCallback = longPressCallback;
        this.numberEntry = numberEntry;
        this.menuIndex = menuIndex;
        this.positionState = positionState;
        this.toggleState = toggleState;
        this.indexState = indexState;
        this.uiState = uiState;
        this.filterState = filterState;
        this.viewModel = viewModel;
        this.togglePlay = togglePlay;
        this.seekBy = seekBy;
        this.onRelease = onRelease;
        this.onCancel = onCancel;
        this.tracks = tracks;
        this.selectTrack = selectTrack;
    }

    @Override
    public Object invoke(Object i) {

        // The Compose event wraps the platform KeyEvent, and the key code, down time, repeat count
        // and long-press flag are all read from that native event.
        final KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) i).getNativeKeyEvent();
        final boolean z;

        if (GuideScreenKt.getNavigationKeys().contains(Interop.Key(Key_androidKt.Key(event.getKeyCode())))) {

            final int actionType = Interop.getType(event);

            switch (actionType) {

                case 2:
                    // Only an event with repeat count 0 resets the tracking and starts a new
                    // delayed action. Repeats skip straight to the long-press check below.
                    if (event.getRepeatCount() == 0) {

                        isHandled.setValue(false);

                        // Cancelling here keeps at most one delayed action alive, even if no
                        // release was seen for the previous press.
                        final Job job = (Job) pendingJob.getValue();

                        if (job != null) {
                            job.cancel((CancellationException) null);
                        }

                        // The down time is the same for every event of one press, so it identifies
                        // the press for DelayedAction and pendingTime.
                        final long downloadTime = event.getDownTime();
                        final GuideUiState state = (GuideUiState) uiState.getValue();
                        final NavSection section = state.section;
                        final BrowseLayout pane = state.pane;
                        Long pressTime;

                        // The press time is only kept while no overlay is open and the focused pane has
                        // something to act on.
                        if (!state.tipVisible && state.pinPrompt == null && state.playlistEditor == null
                                && state.trackPicker == null && state.movieDetailFor == null
                                && state.seriesDetailFor == null && !state.posterMenuOpen && !state.channelMenuOpen
                                && state.programmeDetails == null && !state.categoryLockOpen
                                && state.settingsPicker == null && state.comingSoon == null && !state.settingsOpen
                                && !state.fullscreen && state.moviePlaying == null && state.episodePlaying == null
                                && state.catchupPlaying == null && pane != BrowseLayout.Sidebar && section != NavSection.Search) {

                            // A parentally locked selection blocks the press time only in the Grid
                            // pane. Other panes still go through the section switch.
                            if (!state.isSelectedParentallyLocked() || pane != BrowseLayout.Grid) {

                                // Branches on ordinal() values, so reordering the NavSection or
                                // BrowseLayout constants changes which case applies.
                                switch (section.ordinal()) {

                                    case 0:
                                        switch (pane.ordinal()) {

                                            case 0:
                                                pressTime = null;
                                                break;

                                            // The group may be null. A null group gives a null
                                            // kind, which never equals Category, so pressTime
                                            // stays null.
                                            case 1: {
                                                final ChannelGroup group = state.getSelectedGroup();
                                                pressTime = (group != null ? group.kind : null) == ChannelGroupKind.Category
                                                        ? downloadTime : null;
                                                break;
                                            }

                                            case 2:
                                                pressTime = state.getSelectedChannel() != null ? downloadTime : null;
                                                break;

                                            default:
                                                throw new NoWhenBranchMatchedException();
                                        }
                                        break;

                                    // Sections 1 to 3 keep the press time only in the Grid pane
                                    // with at least one item; for example, an empty Grid gives
                                    // null.
                                    case 1:
                                    case 2:
                                    case 3:
                                        pressTime = pane == BrowseLayout.Grid && !state.getItems().isEmpty()
                                                ? downloadTime : null;
                                        break;

                                    // These sections never keep a press time.
                                    case 4:
                                    case 5:
                                    case 6:
                                        pressTime = null;
                                        break;

                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                            }
                            else {
                                pressTime = null;
                            }
                        }
                        else {
                            pressTime = null;
                        }

                        // Written even when null, so a time left over from an earlier press is
                        // cleared.
                        pendingTime.setValue(pressTime);

                        // The delayed action is launched whether or not pressTime is null. It
                        // receives the delay, this press's down time and the callback state, not
                        // pendingTime.
                        final DelayedAction delayedAction = new DelayedAction(longPressDelay, downloadTime, longPressCallback, null);
                        pendingJob.setValue(BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, delayedAction));
                    }

                    // key repeat for long-presses
                    if (event.isLongPress()) {
                        ((Function0) longPressCallback.getValue()).invoke();
                    }

                    // Type 2 events of a navigation key are always consumed, whether or not
                    // anything acted on them.
                    z = true;
                    break;

                case 1:
                    // On release, any delayed action still pending is cancelled first, and then
                    // both tracking states are cleared ready for the next press.
                    final Job job = (Job) pendingJob.getValue();

                    if (job != null) {
                        job.cancel((CancellationException) null);
                    }

                    pendingJob.setValue(null);
                    pendingTime.setValue(null);

                    // Resetting the flag here also leaves it false for the next press.
                    if ((boolean) isHandled.getValue()) {
                        isHandled.setValue(false);
                        z = true;
                    }
                    else {
                        // handleMainKey receives a snapshot of each remembered value together with
                        // a writer for it (a StateResetLambda or StateSetter), so it can both read
                        // and update those states. Each writer gets its own integer, distinct from
                        // the integers used in the non-navigation path.
                        final long keyEventId = Key_androidKt.Key(event.getKeyCode());
                        final GuideUiState state1 = (GuideUiState) uiState.getValue();
                        final int screenIndex = GuideScreenKt.readInt(indexState);
                        final StateResetLambda resetLambda3 = new StateResetLambda(indexState, filterState, 2);
                        final boolean upNavigation = GuideScreenKt.readBoolean(toggleState);
                        final StateResetLambda resetLambda2 = new StateResetLambda(toggleState, filterState, 3);
                        final ChannelFilter channelFilter = (ChannelFilter) filterState.getValue();
                        final StateSetter setStateLambda3 = new StateSetter(filterState, 10);
                        final int intValue2 = ((Number) positionState.getValue()).intValue();
                        final StateSetter setStateLambda2 = new StateSetter(positionState, 11);
                        final int intValue = ((Number) menuIndex.getValue()).intValue();
                        final StateSetter setStateLambda1 = new StateSetter(menuIndex, 12);
                        final ChannelEntry selectedChannel = (ChannelEntry) numberEntry.getValue();
                        final StateSetter setStateLambda = new StateSetter(numberEntry, 13);
                        final long computeScreen = GuideScreenKt.computeScreen((GuideUiState) uiState.getValue());
                        // The release counts as consumed only if handleMainKey reports it handled.
                        final boolean keyHandled = GuideScreenKt.handleMainKey(keyEventId, state1, viewModel, screenIndex, resetLambda3, upNavigation, resetLambda2, channelFilter, setStateLambda3, intValue2, setStateLambda2, intValue, setStateLambda1, togglePlay, seekBy, onRelease, onCancel, selectedChannel, setStateLambda, computeScreen, tracks, selectTrack);
                        z = keyHandled;
                    }
                    break;

                // Other event types of a navigation key are left unconsumed.
                default:
                    z = false;
                    break;
            }
        }
        else {
            final int actionType2 = Interop.getType(event);

            // Non-navigation keys act on type 2 only, with no long-press tracking and no change to
            // pendingJob, pendingTime or isHandled.
            if (actionType2 == 2) {
                final long keyHandled2 = Key_androidKt.Key(event.getKeyCode());
                final GuideUiState state2 = (GuideUiState) uiState.getValue();
                final int screenIndex2 = GuideScreenKt.readInt(indexState);
                final StateResetLambda resetLambda7 = new StateResetLambda(indexState, filterState, 4);
                final boolean upNavigation2 = GuideScreenKt.readBoolean(toggleState);
                final StateResetLambda resetLambda5 = new StateResetLambda(toggleState, filterState, 5);
                final ChannelFilter channelFilter2 = (ChannelFilter) filterState.getValue();
                final StateSetter setStateLambda7 = new StateSetter(filterState, 6);
                final int intValue4 = ((Number) positionState.getValue()).intValue();
                final StateSetter setStateLambda6 = new StateSetter(positionState, 7);
                final int intValue3 = ((Number) menuIndex.getValue()).intValue();
                final StateSetter setStateLambda5 = new StateSetter(menuIndex, 8);
                final ChannelEntry selectedChannel2 = (ChannelEntry) numberEntry.getValue();
                final StateSetter setStateLambda4 = new StateSetter(numberEntry, 9);
                final long computeScreen2 = GuideScreenKt.computeScreen((GuideUiState) uiState.getValue());
                final boolean keysMainHandled = GuideScreenKt.handleMainKey(keyHandled2, state2, viewModel, screenIndex2, resetLambda7, upNavigation2, resetLambda5, channelFilter2, setStateLambda7, intValue4, setStateLambda6, intValue3, setStateLambda5, togglePlay, seekBy, onRelease, onCancel, selectedChannel2, setStateLambda4, computeScreen2, tracks, selectTrack);
                z = keysMainHandled;
            }
            else {
                // Any other event type of a non-navigation key is left unconsumed.
                z = false;
            }
        }

        return z;
    }
}

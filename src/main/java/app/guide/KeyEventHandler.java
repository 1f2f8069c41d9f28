package app.guide;

import android.view.KeyEvent;

import app.catalog.Group;
import app.catalog.GroupKind;
import app.coroutines.Task;
import app.coroutines.TaskLauncher;
import app.coroutines.TaskScope;
import app.fonts.FontLoader;
import app.function.ClickAction;
import app.function.ItemAction;
import app.function.KeyEventListener;
import app.input.KeyEventWrapper;
import app.input.KeyId;
import app.lang.UnexpectedBranchException;
import app.runtime.MutableFlag;
import app.support.CommonUtils;

/**
 * Key listener for the guide. Navigation keys get long-press tracking on type-2 events and
 * dispatch on type-1 events. All other keys dispatch on type-2 events only.
 */
public final class KeyEventHandler implements KeyEventListener {

    public final MutableFlag indexState;
    public final MutableFlag filterState;
    public final MutableFlag toggleState;
    public final MutableFlag positionState;
    public final MutableFlag scrollState;
    public final MutableFlag channelState;
    public final MutableFlag stateFlow;
    public final GuideViewModel screen;
    public final ItemAction keyHandler;
    public final TrackLists keyMap;
    public final ClickAction onRelease;
    public final ClickAction onLongPress;
    public final KeyEventListener onKey;
    public final KeyEventListener onCancel;
    public final TaskScope scope;
    public final long longPressDelay;
    public final MutableFlag pendingJob;
    public final MutableFlag pendingTime;
    public final MutableFlag isHandled;
    public final MutableFlag longPressCallback;

    public KeyEventHandler(TaskScope scope, GuideViewModel screen, ClickAction onLongPress, KeyEventListener onKey,
            ClickAction onRelease, KeyEventListener onCancel, TrackLists keyMap, ItemAction keyHandler,
            MutableFlag isHandled, MutableFlag pendingJob, MutableFlag stateFlow, MutableFlag pendingTime,
            long longPressDelay, MutableFlag longPressCallback, MutableFlag indexState, MutableFlag filterState,
            MutableFlag toggleState, MutableFlag positionState, MutableFlag scrollState, MutableFlag channelState) {
        this.scope = scope;
        this.longPressDelay = longPressDelay;
        this.pendingJob = pendingJob;
        this.pendingTime = pendingTime;
        this.isHandled = isHandled;
        this.longPressCallback = longPressCallback;
        this.channelState = channelState;
        this.scrollState = scrollState;
        this.positionState = positionState;
        this.toggleState = toggleState;
        this.indexState = indexState;
        this.stateFlow = stateFlow;
        this.filterState = filterState;
        this.screen = screen;
        this.onLongPress = onLongPress;
        this.onKey = onKey;
        this.onRelease = onRelease;
        this.onCancel = onCancel;
        this.keyMap = keyMap;
        this.keyHandler = keyHandler;
    }

    @Override
    public Object invoke(Object i) {

        final KeyEvent event = ((KeyEventWrapper) i).nativeEvent;
        final boolean z;

        if (GuideScreenKt.NavigationKeys.contains(new KeyId(CommonUtils.packIntToLong(event.getKeyCode())))) {

            // Type 2 is treated as the start of a press and type 1 as the release. Any other type
            // returns false.
            final int actionType = FontLoader.getKeyActionType(event);

            switch (actionType) {

                case 2:
                    // Only the first event of a press resets tracking. Repeated events skip
                    // straight to the long-press check.
                    if (event.getRepeatCount() == 0) {

                        // Cleared at the start of each press. If it is true by the time of the
                        // release, the release is consumed without dispatching the key.
                        isHandled.setValue(false);

                        final Task job = (Task) pendingJob.getValue();

                        if (job != null) {
                            // Cancelling the previous delayed action keeps at most one pending per
                            // press.
                            job.cancel(null);
                        }

                        // The event's down time is both the stored press time and the start time
                        // passed to the delayed action.
                        final long downloadTime = event.getDownTime();
                        final GuideUiState state = (GuideUiState) stateFlow.getValue();
                        final Section section = state.section;
                        final Pane pane = state.pane;
                        Long pressTime;

                        // The press time is only kept while no overlay is open and the focused pane has
                        // something to act on.
                        if (!state.tipVisible && state.pinPrompt == null && state.playlistEditor == null
                                && state.trackPicker == null && state.movieDetailFor == null
                                && state.seriesDetailFor == null && !state.lockPrompt && !state.channelMenuOpen
                                && state.programmeDetails == null && !state.categoryLockOpen
                                && state.settingsPicker == null && state.comingSoon == null && !state.settingsOpen
                                && !state.fullscreen && state.moviePlaying == null && state.episodePlaying == null
                                && state.catchupPlaying == null && pane != Pane.Sidebar && section != Section.Search) {

                            // While the selection is parentally locked, a press in the grid never
                            // records a time.
                            if (!state.isSelectedParentallyLocked() || pane != Pane.Grid) {

                                // Section 0 depends on the pane: pane 0 records nothing, pane 1
                                // needs a Category group, pane 2 needs a selected channel.
                                // Sections 1–3 record only in a grid with channels. Sections 4–6
                                // never record. Any other ordinal throws.
                                switch (section.ordinal()) {

                                    case 0:
                                        switch (pane.ordinal()) {

                                            case 0:
                                                pressTime = null;
                                                break;

                                            case 1: {
                                                final Group group = state.selectedGroup();
                                                pressTime = (group != null ? group.kind : null) == GroupKind.Category
                                                        ? downloadTime : null;
                                                break;
                                            }

                                            case 2:
                                                pressTime = state.selectedChannel() != null ? downloadTime : null;
                                                break;

                                            default:
                                                throw new UnexpectedBranchException(0);
                                        }
                                        break;

                                    case 1:
                                    case 2:
                                    case 3:
                                        pressTime = pane == Pane.Grid && !state.filteredChannels().isEmpty()
                                                ? downloadTime : null;
                                        break;

                                    case 4:
                                    case 5:
                                    case 6:
                                        pressTime = null;
                                        break;

                                    default:
                                        throw new UnexpectedBranchException(0);
                                }
                            }
                            else {
                                pressTime = null;
                            }
                        }
                        else {
                            pressTime = null;
                        }

                        // A null press time means there is no long-press target, but the delayed
                        // action is still launched.
                        pendingTime.setValue(pressTime);

                        final DelayedAction delayedAction = new DelayedAction(longPressDelay, downloadTime, longPressCallback, null);
                        pendingJob.setValue(TaskLauncher.launch(scope, null, null, delayedAction, 3));
                    }

                    // key repeat for long-presses
                    if (event.isLongPress()) {
                        ((ClickAction) longPressCallback.getValue()).invoke();
                    }

                    // Press events on navigation keys are always reported as handled, even when no
                    // time was recorded.
                    z = true;
                    break;

                case 1:
                    // A release cancels any pending delayed action and clears both pending values
                    // before deciding what to do.
                    final Task job = (Task) pendingJob.getValue();

                    if (job != null) {
                        job.cancel(null);
                    }

                    pendingJob.setValue(null);
                    pendingTime.setValue(null);

                    // A true flag means the press was already acted on. The release is consumed
                    // and the flag reset, so the key is not dispatched a second time.
                    if ((boolean) isHandled.getValue()) {
                        isHandled.setValue(false);
                        z = true;
                    }
                    else {
                        // Otherwise the key goes to handleMainKey with snapshots of the current
                        // state and setters for each piece of state. Its return value becomes the
                        // result.
                        final long keyEventId = CommonUtils.packIntToLong(event.getKeyCode());
                        final GuideUiState state1 = (GuideUiState) stateFlow.getValue();
                        final int screenIndex = GuideScreenKt.readInt(indexState);
                        final ResetLambda resetLambda3 = new ResetLambda(indexState, filterState, 2);
                        final boolean upNavigation = GuideScreenKt.readBoolean(toggleState);
                        final ResetLambda resetLambda2 = new ResetLambda(toggleState, filterState, 3);
                        final ChannelFilter channelFilter = (ChannelFilter) filterState.getValue();
                        final SetStateLambda setStateLambda3 = new SetStateLambda(filterState, 10);
                        final int intValue2 = ((Number) positionState.getValue()).intValue();
                        final SetStateLambda setStateLambda2 = new SetStateLambda(positionState, 11);
                        final int intValue = ((Number) scrollState.getValue()).intValue();
                        final SetStateLambda setStateLambda1 = new SetStateLambda(scrollState, 12);
                        final ChannelEntry selectedChannel = (ChannelEntry) channelState.getValue();
                        final SetStateLambda setStateLambda = new SetStateLambda(channelState, 13);
                        final long computeScreen = GuideScreenKt.computeScreen((GuideUiState) stateFlow.getValue());
                        final boolean keyHandled = GuideScreenKt.handleMainKey(keyEventId, state1, screen, screenIndex, resetLambda3, upNavigation, resetLambda2, channelFilter, setStateLambda3, intValue2, setStateLambda2, intValue, setStateLambda1, onLongPress, onKey, onRelease, onCancel, selectedChannel, setStateLambda, computeScreen, keyMap, keyHandler);
                        z = keyHandled;
                    }
                    break;

                default:
                    z = false;
                    break;
            }
        }
        else {
            // Non-navigation keys dispatch only on type 2. Their release and any other type return
            // false.
            final int actionType2 = FontLoader.getKeyActionType(event);

            if (actionType2 == 2) {
                final long keyHandled2 = CommonUtils.packIntToLong(event.getKeyCode());
                final GuideUiState state2 = (GuideUiState) stateFlow.getValue();
                final int screenIndex2 = GuideScreenKt.readInt(indexState);
                final ResetLambda resetLambda7 = new ResetLambda(indexState, filterState, 4);
                final boolean upNavigation2 = GuideScreenKt.readBoolean(toggleState);
                final ResetLambda resetLambda5 = new ResetLambda(toggleState, filterState, 5);
                final ChannelFilter channelFilter2 = (ChannelFilter) filterState.getValue();
                final SetStateLambda setStateLambda7 = new SetStateLambda(filterState, 6);
                final int intValue4 = ((Number) positionState.getValue()).intValue();
                final SetStateLambda setStateLambda6 = new SetStateLambda(positionState, 7);
                final int intValue3 = ((Number) scrollState.getValue()).intValue();
                final SetStateLambda setStateLambda5 = new SetStateLambda(scrollState, 8);
                final ChannelEntry selectedChannel2 = (ChannelEntry) channelState.getValue();
                final SetStateLambda setStateLambda4 = new SetStateLambda(channelState, 9);
                final long computeScreen2 = GuideScreenKt.computeScreen((GuideUiState) stateFlow.getValue());
                final boolean keysMainHandled = GuideScreenKt.handleMainKey(keyHandled2, state2, screen, screenIndex2, resetLambda7, upNavigation2, resetLambda5, channelFilter2, setStateLambda7, intValue4, setStateLambda6, intValue3, setStateLambda5, onLongPress, onKey, onRelease, onCancel, selectedChannel2, setStateLambda4, computeScreen2, keyMap, keyHandler);
                z = keysMainHandled;
            }
            else {
                z = false;
            }
        }

        return z;
    }
}

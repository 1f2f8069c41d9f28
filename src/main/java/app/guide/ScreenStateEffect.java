/*
 * Steps back from whatever the guide screen currently shows on top, handling one thing per call.
 * invoke first sets pendingState to ChannelEntry.EMPTY. It then reads uiState and tests its fields
 * in a fixed priority order: tipVisible, a voice TextMessage and a pin prompt first, then
 * overlays, playback and menus, then settings, and finally the browse layout. Only the first match
 * is acted on. Most matches call one GuideViewModel method; three rewrite screen._uiState
 * directly, and one settings case only changes the guideState and resetState holders.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.playlist.PlaylistDraft;
import app.voice.TextMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Function0 taking no arguments; every input comes from the five captured fields.
 */
public final class ScreenStateEffect implements Function0 {
    public final GuideViewModel screen;
    /**
     * Set to ChannelEntry.EMPTY on every call, before any other check and whichever branch runs.
     */
    public final MutableState pendingState;
    public final MutableState uiState;
    /**
     * Read through GuideScreenKt.readBoolean. When it is true while settings are open, it is set
     * to false and resetState is cleared, and this takes priority over closeSettings.
     */
    public final MutableState guideState;
    public final MutableState resetState;

    public ScreenStateEffect(GuideViewModel screen, MutableState pendingState, MutableState uiState, MutableState guideState, MutableState resetState) {
        this.screen = screen;
        this.pendingState = pendingState;
        this.uiState = uiState;
        this.guideState = guideState;
        this.resetState = resetState;
    }

    @Override
    public final Object invoke() {
        GuideViewModel screen = this.screen;
        // Updated directly through compareAndSet loops in three branches, without going through a
        // GuideViewModel method.
        MutableStateFlow state = screen._uiState;
        ChannelEntry empty = ChannelEntry.EMPTY;
        this.pendingState.setValue(empty);
        // Every test rereads uiState.getValue(), so each condition sees the holder's current value
        // rather than a cached copy.
        State uiState = this.uiState;
        if (((GuideUiState) uiState.getValue()).tipVisible) {
            screen.markHoldOkShown();
        } else if (((GuideUiState) uiState.getValue()).voice instanceof TextMessage) {
            screen.resetError();
        } else if (((GuideUiState) uiState.getValue()).pinPrompt != null) {
            // Like the two loops further down, this passes current and a fixed run of placeholder
            // arguments to GuideUiState.copy; the three loops differ in their trailing int
            // arguments.
            Object current;
            // Loops until state.compareAndSet returns true, rebuilding the copy from a freshly read value on
            // each attempt, so an update made in between is not overwritten.
            while (!state.compareAndSet(current = state.getValue(),
                    GuideUiState.copy((GuideUiState) current, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null,
                    false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null,
                    null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0,
                    false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null,
                    false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null,
                    null, null, -1, -1, 268435423))) {}
        } else {
            // While typing is set, only stopPlaylistEditing runs. dismissRefreshHint is reached
            // only when the editor is non-null and typing is false.
            PlaylistDraft playlistEditor = ((GuideUiState) uiState.getValue()).playlistEditor;
            if (playlistEditor != null && playlistEditor.typing) {
                screen.stopPlaylistEditing();
            } else if (((GuideUiState) uiState.getValue()).playlistEditor != null) {
                screen.dismissRefreshHint();
            } else if (((GuideUiState) uiState.getValue()).programmeDetails != null) {
                screen.hideOverlay();
            } else if (((GuideUiState) uiState.getValue()).trackPicker != null) {
                screen.clearError();
            } else if (((GuideUiState) uiState.getValue()).osdVisible) {
                screen.clearErrorState();
            } else if (((GuideUiState) uiState.getValue()).fullscreen) {
                screen.clearSelection();
            } else if (((GuideUiState) uiState.getValue()).guideOverVideo) {
                screen.clearPendingChannel();
            } else if (((GuideUiState) uiState.getValue()).moviePlaying != null) {
                screen.resetSearch();
            } else if (((GuideUiState) uiState.getValue()).episodePlaying != null) {
                screen.resetNavigation();
            } else if (((GuideUiState) uiState.getValue()).catchupPlaying != null) {
                screen.resetPlayback();
            } else if (((GuideUiState) uiState.getValue()).movieDetailFor != null) {
                Object current;
                while (!state.compareAndSet(current = state.getValue(),
                        GuideUiState.copy((GuideUiState) current, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null,
                        null, false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0,
                        0, null, null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null,
                        null, 0, false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null,
                        null, null, false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null,
                        null, null, null, null, null, -251658241, -1, 268435455))) {}
            } else if (((GuideUiState) uiState.getValue()).seriesDetailFor != null) {
                Object current;
                while (!state.compareAndSet(current = state.getValue(),
                        GuideUiState.copy((GuideUiState) current, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null,
                        null, false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0,
                        0, null, null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null,
                        null, 0, false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null,
                        null, null, false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null,
                        null, null, null, null, null, -134217729, -79, 268435455))) {}
            } else if (((GuideUiState) uiState.getValue()).categoryLockOpen) {
                screen.closeCategoryLock();
            } else if (((GuideUiState) uiState.getValue()).settingsPicker != null) {
                screen.resetState();
            } else if (((GuideUiState) uiState.getValue()).channelMenuOpen) {
                screen.clearMessage();
            } else if (((GuideUiState) uiState.getValue()).posterMenuOpen) {
                screen.closeSheet();
            } else if (((GuideUiState) uiState.getValue()).comingSoon != null) {
                screen.closeComingSoon();
            } else {
                MutableState guideState;
                // The assignment inside the condition runs only when settingsOpen is true, because
                // && does not evaluate its right side after a false left side.
                if (((GuideUiState) uiState.getValue()).settingsOpen && GuideScreenKt.readBoolean(guideState = this.guideState)) {
                    guideState.setValue(Boolean.FALSE);
                    this.resetState.setValue(null);
                } else if (((GuideUiState) uiState.getValue()).settingsOpen) {
                    screen.closeSettings();
                } else {
                    // Browse-layout fallback for when nothing above is open. Section NowNext with
                    // pane Grid gives setFilter(Sidebar), because the NowNext test comes first.
                    // Section Guide with pane Grid gives setFilter(Groups). Pane Groups outside
                    // Guide gives showGuide, and inside Guide gives setFilter(Sidebar). Pane
                    // Sidebar in NowNext gives showGuide, while pane Sidebar in Guide matches
                    // nothing, so the call does nothing.
                    NavSection v1 = ((GuideUiState) uiState.getValue()).section;
                    NavSection v2 = NavSection.NowNext;
                    BrowseLayout bs4 = BrowseLayout.Sidebar;
                    if (v1 == v2 && ((GuideUiState) uiState.getValue()).pane != bs4) {
                        screen.setFilter(bs4);
                    } else {
                        BrowseLayout bs1 = ((GuideUiState) uiState.getValue()).pane;
                        BrowseLayout bs3 = BrowseLayout.Grid;
                        BrowseLayout bs2 = BrowseLayout.Groups;
                        if (bs1 == bs3) {
                            screen.setFilter(bs2);
                        } else {
                            BrowseLayout pane = ((GuideUiState) uiState.getValue()).pane;
                            NavSection guide = NavSection.Guide;
                            if (pane == bs2 && ((GuideUiState) uiState.getValue()).section != guide) {
                                screen.showGuide();
                            } else if (((GuideUiState) uiState.getValue()).pane == bs2) {
                                screen.setFilter(bs4);
                            } else if (((GuideUiState) uiState.getValue()).section != guide) {
                                screen.showGuide();
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}

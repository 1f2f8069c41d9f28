package app.epg.ui;

/**
 * Why the Now/Next list is empty (GuideUiState.nowNextEmpty). GuideComposablesKt.EmptyState picks
 * its text by ordinal: 0 is the loading text, 1 the empty-playlist text.
 */
public enum EmptyReason {
    Loading, NoChannels
}

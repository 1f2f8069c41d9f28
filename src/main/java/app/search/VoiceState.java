package app.search;

/** State of the voice search (GuideUiState.voice). */
public interface VoiceState {
}

package app.guide;

/** Which track list the track picker shows (GuideUiState.trackPicker). */
public enum TrackKind {
    Audio, Subtitles
}

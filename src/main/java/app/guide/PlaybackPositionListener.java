package app.guide;

/**
 * Despite its names, this listener stores track lists, not a playback position.
 */
public final class PlaybackPositionListener implements media.PlayerListener {
    public final runtime.MutableValue position;

    public PlaybackPositionListener(runtime.MutableValue position) {
        this.position = position;
    }

    @Override
    public final void onTracksChanged(media.TrackGroups current) {
        jvm.Intrinsics.checkNotNullParameter(current, "current");
        // Both lists are rebuilt from the new track groups on every change; the old value is
        // replaced, not merged.
        TrackLists trackLists = new TrackLists(common.Helpers.tracksOfType(current, 1, false),
                common.Helpers.tracksOfType(current, 3, true));
        this.position.setValue(trackLists);
    }
}

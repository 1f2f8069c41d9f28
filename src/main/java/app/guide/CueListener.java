package app.guide;

public final class CueListener implements media.PlayerListener {
    public final runtime.MutableValue cues;

    public CueListener(runtime.MutableValue cues) {
        this.cues = cues;
    }

    @Override
    public final void onCues(captions.CueGroup cueGroup) {
        jvm.Intrinsics.checkNotNullParameter(cueGroup, "cueGroup");
        immutable.ImmutableList cues = cueGroup.cues;
        jvm.Intrinsics.checkNotNullExpressionValue(cues, "cues");
        this.cues.setValue(cues);
    }
}

package app.guide;

public final class TargetContentLambda implements v8.e_2 {
    public final int id;
    public final Object item;
    public final boolean multiPlaylist;
    public final t0.l_2 modifier;

    /**
     * id 0 expects item to be a String, and any other id expects a StreamStats. A mismatched type
     * throws ClassCastException.
     */
    public TargetContentLambda(Object selectedPlaylist, boolean multiPlaylist, t0.l_2 modifier, int n, int i) {
        id = i;
        item = selectedPlaylist;
        this.multiPlaylist = multiPlaylist;
        this.modifier = modifier;
    }

    @Override
    public final Object i(Object p, Object p2) {
        h0.p_2 $composer;
        int changedInstance;
        switch (id) {
            case 0:
                $composer = (h0.p_2) p;
                ((Integer) p2).intValue();
                // id 0 passes the fixed changed value 1 and other ids pass 385. Neither depends on
                // the arguments.
                changedInstance = h0.b_2.w(1);
                GuideScreenKt.PlaylistLabel((String) item, multiPlaylist, modifier, $composer, changedInstance);
                return g8.a0_2.a;
            default:
                $composer = (h0.p_2) p;
                ((Integer) p2).intValue();
                changedInstance = h0.b_2.w(385);
                FrameRateOverlayKt.FrameRateOverlay((StreamStats) item, multiPlaylist, modifier, $composer, changedInstance);
                return g8.a0_2.a;
        }
    }

}

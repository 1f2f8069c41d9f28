package app.guide;

/**
 * Holds no state and only delegates to t6.r.d, so one shared INSTANCE serves every use.
 */
public final class LoadingOverlayContent implements v8.f {
    public static final LoadingOverlayContent INSTANCE = new LoadingOverlayContent();

    @Override
    public final Object h(Object scope, Object composerArg, Object changedArg) {
        m.v_2 visibilityScope = (m.v_2) scope;
        h0.p_2 composer = (h0.p_2) composerArg;
        ((Number) changedArg).intValue();
        w8.i_2.e(visibilityScope, "$this$AnimatedVisibility");
        t6.r.d(null, composer, 6);
        return g8.a0_2.a;
    }
}

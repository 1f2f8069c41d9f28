package app.guide;

import h9.CoroutineScope;
import k8.Continuation;

/**
 * Both kinds behave the same: each run calls a on the manager passed in, with y0.j_2(1, 2). Kind
 * only survives copying through k.
 */
public final class VolumeCoroutine extends m8.i_2 implements v8.e_2 {
    public final int kind;
    public final y0.m_2 audioManager;

    public VolumeCoroutine(y0.m_2 audioManager, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.audioManager = audioManager;
    }

    @Override
    public final Object i(Object o, Object o1) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation completion = (Continuation) o1;
        switch (kind) {
            case 0:
                {
                    VolumeCoroutine coroutine = (VolumeCoroutine) k(scope, completion);
                    g8.a0_2 unit = g8.a0_2.a;
                    coroutine.q(unit);
                    return unit;
                }
            default:
                {
                    VolumeCoroutine coroutine = (VolumeCoroutine) k(scope, completion);
                    g8.a0_2 unit = g8.a0_2.a;
                    coroutine.q(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation k(Object scope, Continuation completion) {
        switch (kind) {
            case 0:
                // k keeps the kind, so a relaunched coroutine runs the same branch.
                return new VolumeCoroutine(audioManager, completion, 0);
            default:
                return new VolumeCoroutine(audioManager, completion, 1);
        }
    }

    @Override
    public final Object q(Object o) {
        int kind = this.kind;
        g8.a0_2 unit = g8.a0_2.a;
        y0.m_2 manager = this.audioManager;
        switch (kind) {
            case 0:
                {
                    g8.a_2.e(o);
                    // shared is read but not used; the call goes to the manager passed in.
                    y0.m_2 shared = y0.m_2.b;
                    // Fails fast if the manager is null.
                    manager.getClass();
                    manager.a(new y0.j_2(1, 2));
                    return unit;
                }
            default:
                {
                    g8.a_2.e(o);
                    y0.m_2 shared = y0.m_2.b;
                    manager.getClass();
                    manager.a(new y0.j_2(1, 2));
                    return unit;
                }
        }
    }
}

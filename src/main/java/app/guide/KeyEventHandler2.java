package app.guide;

import android.view.KeyEvent;

import java.io.IOException;
import java.util.Set;

import db.Activated;

/**
 * kind 0 handles key events. Any other kind cancels the call held in owner. The e and g callbacks
 * resume the continuation.
 */
public final class KeyEventHandler2 implements v8.c_2, y9.e_2 {
    public final int kind;
    public final Object owner;
    public final Object continuation;

    public KeyEventHandler2(int kind, Object owner, Object continuation) {
        this.kind = kind;
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                KeyEvent keyEvent = ((k1.b_2) obj).a;
                w8.i_2.e(keyEvent, "event");
                Boolean handled = Boolean.FALSE;
                // Only events where J returns 2 are examined. All others return false.
                if (y8.a_2.J(keyEvent) == 2) {
                    Set navigationKeys = GuideScreenKt.NavigationKeys;
                    long keyCode = a.a_2.g(keyEvent.getKeyCode());
                    k1.a_2 key = new k1.a_2(keyCode);
                    // Navigation keys act only while the activation is Activated.
                    if (navigationKeys.contains(key) && (((GuideUiState) ((h0.y0_2) this.continuation).getValue()).activation instanceof Activated)) {
                        GuideViewModel guideViewModel = (GuideViewModel) this.owner;
                        h9.h1_2 job = guideViewModel.favoritesFlow;
                        if (job != null) {
                            // The previous job is cancelled first, so at most one NavKeyCoroutine
                            // runs from this field.
                            job.d(null);
                        }
                        guideViewModel.favoritesFlow = h9.z_2.t(androidx.lifecycle.o0_2.g(guideViewModel), null, null, new NavKeyCoroutine(guideViewModel, null), 3);
                    }
                    // Every such event counts as handled except key k1.a_2.b.
                    handled = !k1.a_2.a(a.a_2.g(keyEvent.getKeyCode()), k1.a_2.b);
                }
                return handled;
            default:
                // cause is unused. Any failure from d() is swallowed.
                Throwable cause = (Throwable) obj;
                try {
                    ((ca.j_2) this.owner).d();
                } catch (Throwable ignored) {
                }
                return g8.a0_2.a;
        }
    }

    @Override
    public void e(ca.j_2 call, IOException exception) {
        // The failure is not delivered when call.t is set.
        if (!call.t) {
            ((h9.h_2) this.continuation).l(g8.a_2.b(exception));
        }
    }

    @Override
    public void g(y9.z_2 response) {
        ((h9.h_2) this.continuation).l(response);
    }
}

/*
 * Node whose static v0 returns non-null only when the node's u flag is set and z has run at least
 * once, and whose Q starts the coroutine in b_2 for a given child and bounds source.
 */
package y;

import ca.l_2;

import g8.a0_2;

import h9.z_2;

import p.i_2;

import s1.a1_2;
import s1.j_2;
import s1.r;

import t0.k_2;

public final class c_2 extends k_2 implements w1.a_2, r {
    public i_2 v;
    public boolean w;

    public static final z0.c_2 v0(c_2 node, a1_2 child, c7.b_2 boundsSource) {
        if (node.u && node.w) {
            a1_2 own = j_2.s(node);
            a1_2 attachedChild = child.B0().u ? child : null;
            if (attachedChild != null) {
                z0.c_2 bounds = (z0.c_2) boundsSource.b();
                if (bounds != null) {
                    z0.c_2 childBox = own.J(attachedChild, false);
                    float left = childBox.a;
                    float top = childBox.b;
                    // Packs left into the high and top into the low 32 bits.
                    long leftBits = Float.floatToRawIntBits(left);
                    // Masking top stops sign extension: top -1.0f has bits 0xBF800000, which
                    // unmasked would fill the high half; left 1.0f and top 2.0f give
                    // 0x3F80000040000000.
                    return bounds.e(Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32);
                }
            }
        }
        return null;
    }

    @Override
    public final Object Q(a1_2 child, c7.b_2 boundsSource, m8.i_2 continuation) {
        l_2 request = new l_2(this, child, boundsSource, 7);
        Object outcome = z_2.f(new b_2(this, child, boundsSource, request, null), continuation);
        return outcome == l8.a_2.COROUTINE_SUSPENDED ? outcome : a0_2.a;
    }

    @Override
    public final boolean k0() {
        return false;
    }

    @Override
    public final void z(q1.l_2 coordinates) {
        // w is never cleared in this class, so the first z call enables v0 from then on.
        this.w = true;
    }
}

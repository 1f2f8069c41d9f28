/*
 * Coroutine body started by c_2.Q. k copies it with the scope value and a new continuation, i runs
 * that copy from the start, and q passes two blocks built from the stored node, child, bounds
 * source and request to z_2.t on the scope, returning the second call's result.
 */
package y;

import app.backup.m_2;

import ca.l_2;

import g8.a0_2;

import h9.w_2;
import h9.z_2;

import m8.i_2;

import s1.a1_2;

import t1.m2_2;

import v8.e_2;

public final class b_2 extends i_2 implements e_2 {
    public Object l;
    public final c_2 m;
    public final a1_2 n;
    public final c7.b_2 o;
    public final l_2 p;

    public b_2(c_2 node, a1_2 child, c7.b_2 boundsSource, l_2 request, k8.c_2 continuation) {
        super(2, continuation);
        m = node;
        n = child;
        o = boundsSource;
        p = request;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((b_2) k((w_2) scope, (k8.c_2) continuation)).q(a0_2.a);
    }

    @Override
    public final k8.c_2 k(Object value, k8.c_2 continuation) {
        c7.b_2 o = this.o;
        l_2 p = this.p;
        b_2 copy = new b_2(m, n, o, p, continuation);
        // q casts l to w_2, so this copy must come from k before q runs.
        copy.l = value;
        return copy;
    }

    @Override
    public final Object q(Object result) {
        g8.a_2.e(result);
        w_2 scope = (w_2) l;
        c7.b_2 boundsSource = this.o;
        c_2 node = this.m;
        a1_2 child = this.n;
        // Launches two child coroutines in the scope.
        z_2.t(scope, null, null, new m_2(node, child, boundsSource, null, 21), 3);
        l_2 request = this.p;
        return z_2.t(scope, null, null, new m2_2(node, request, null, 3), 3);
    }
}

package app.guide;

import java.util.Map;
import s3.Assertions;

/**
 * Disposal callback; what first, second and third hold depends on kind.
 */
public final class DisposableAction implements h0.g0_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DisposableAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                {
                    x3.o_2 player = (x3.o_2) this.first;
                    DisplayModeSwitcher2 session = (DisplayModeSwitcher2) this.second;
                    x3.a0_2 impl = (x3.a0_2) player;
                    impl.F();
                    // The entry is reset only while the player still holds this session, so a
                    // newer session is left alone.
                    if (impl.V == session) {
                        x3.b1_2 entry = impl.d(impl.x);
                        Assertions.i(!entry.f);
                        entry.c = 7;
                        Assertions.i(!entry.f);
                        entry.d = null;
                        entry.b();
                    }
                    x3.o_2 player1 = (x3.o_2) this.first;
                    DisplayModeSwitcher2 session1 = (DisplayModeSwitcher2) this.second;
                    ((x3.a0_2) player1).v(session1);
                    // released is set before release(), so a DisplayModeSwitcher run still queued
                    // sees it and does nothing.
                    DisplayModeSwitcher2 session2 = (DisplayModeSwitcher2) this.second;
                    session2.released = true;
                    session2.release();
                    ((h0.y0_2) this.third).setValue(null);
                    return;
                }
            case 1:
                {
                    r0.q collection = (r0.q) this.first;
                    Object element = this.second;
                    collection.remove(element);
                    ((m.q) this.third).d.j(element);
                    return;
                }
            default:
                {
                    q0.f cache = (q0.f) this.first;
                    k.f0_2 delegate = cache.b;
                    Object key = this.second;
                    Object current = delegate.j(key);
                    q0.i_2 value = (q0.i_2) this.third;
                    // Writes back only if the key still maps to this value; an empty map removes
                    // the key instead of storing an empty entry.
                    if (current == value) {
                        Map entries = cache.a;
                        Map map = value.b();
                        if (map.isEmpty()) {
                            entries.remove(key);
                        } else {
                            entries.put(key, map);
                        }
                    }
                    return;
                }
        }
    }
}

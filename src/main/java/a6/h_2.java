/*
 * Zero-argument v8.a_2 callback whose result depends on kind h. Kind 0 returns g8.a0_2.a; any
 * other kind returns false only when tracker.a.o() is true and tracker.a.s() is false.
 */
package a6;

public final class h_2 implements v8.a_2 {
    public final int h;
    public final k_2 i;

    public h_2(k_2 tracker, int kind) {
        h = kind;
        i = tracker;
    }

    @Override
    public final Object b() {
        switch (h) {
            case 0:
                return g8.a0_2.a;
            default:
                {
                    k_2 tracker = this.i;
                    return !tracker.a.o() || tracker.a.s();
                }
        }
    }
}

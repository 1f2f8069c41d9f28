/*
 * Abstract k8.f base that adds one static a1.p_2 instance, created with argument 3 and shared by
 * all subclasses.
 */
package a6;

public abstract class i0_2 implements k8.f {
    public static final a1.p_2 h = new a1.p_2(3);
}

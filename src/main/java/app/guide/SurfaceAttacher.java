package app.guide;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import app.support2.CleanupTask;
import h0.h0_2;
import w8.Intrinsics;

/**
 * Kind 0 returns a DisposableEffect cleanup, kind 1 binds a SurfaceView's holder to the player,
 * and other kinds pass a boolean through C(1, ...).
 */
public final class SurfaceAttacher implements v8.c_2 {
    public final int kind;
    public final x3.o_2 player;

    public SurfaceAttacher(x3.o_2 player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object a(Object value) {
        switch (kind) {
            case 0:
                Intrinsics.e((h0_2) value, "$this$DisposableEffect");
                return new CleanupTask(2, this.player);
            case 1:
                {
                    SurfaceView view = (SurfaceView) value;
                    Intrinsics.e(view, "view");
                    x3.a0_2 impl = (x3.a0_2) this.player;
                    impl.F();
                    SurfaceHolder holder = view.getHolder();
                    impl.F();
                    // With no holder the player is detached from any surface and given a 0x0 size.
                    if (holder == null) {
                        impl.F();
                        impl.x();
                        impl.A(null);
                        impl.u(0, 0);
                    } else {
                        impl.x();
                        // The holder is recorded and callback w registered before the current
                        // surface is read, so later surface changes also reach the player.
                        impl.P = true;
                        impl.O = holder;
                        holder.addCallback(impl.w);
                        Surface surface = holder.getSurface();
                        // Only a valid surface passes its frame size, e.g. 1920x1080; a missing or
                        // invalid one gives 0x0.
                        if (surface != null && surface.isValid()) {
                            impl.A(surface);
                            Rect surfaceFrame = holder.getSurfaceFrame();
                            impl.u(surfaceFrame.width(), surfaceFrame.height());
                        } else {
                            impl.A(null);
                            impl.u(0, 0);
                        }
                    }
                    return g8.a0_2.a;
                }
            default:
                {
                    boolean booleanValue = (Boolean) value;
                    x3.a0_2 impl = (x3.a0_2) this.player;
                    impl.F();
                    impl.C(1, booleanValue);
                    return g8.a0_2.a;
                }
        }
    }
}

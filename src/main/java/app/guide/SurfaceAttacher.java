package app.guide;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 returns a DisposableEffect cleanup, kind 1 binds a SurfaceView's holder to the player,
 * and other kinds pass a boolean to setPlayWhenReady.
 */
public final class SurfaceAttacher implements Function1 {
    public final int kind;
    public final ExoPlayer player;

    public SurfaceAttacher(ExoPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) value, "$this$DisposableEffect");
                // The effect's cleanup releases the player.
                ExoPlayer released = this.player;
                return (DisposableEffectResult) () -> released.release();
            case 1:
                {
                    SurfaceView view = (SurfaceView) value;
                    Intrinsics.checkNotNullParameter(view, "view");
                    ExoPlayer impl = this.player;
                    SurfaceHolder holder = view.getHolder();
                    // With no holder the player is detached from any surface and given a 0x0 size.
                    if (holder == null) {
                        impl.clearVideoSurface();
                    } else {
                        // The player records the holder and registers its callback before reading
                        // the current surface, so later surface changes also reach it; only a valid
                        // surface passes its frame size, e.g. 1920x1080, a missing or invalid one 0x0.
                        impl.setVideoSurfaceHolder(holder);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean booleanValue = (Boolean) value;
                    ExoPlayer impl = this.player;
                    impl.setPlayWhenReady(booleanValue);
                    return Unit.INSTANCE;
                }
        }
    }
}

package app.guide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * DisposableEffect body that attaches a DisplayModeSwitcher2 to the player. It returns a
 * DisposableAction (kind 0) holding the same player, listener and state.
 */
public final class PlayerLifecycleEffect implements Function1 {
    public final Context context;
    public final ExoPlayer player;
    public final boolean matchFrameRate;
    public final MutableState state;

    public PlayerLifecycleEffect(Context context, ExoPlayer player, boolean matchFrameRate, MutableState state) {
        this.context = context;
        this.player = player;
        this.matchFrameRate = matchFrameRate;
        this.state = state;
    }

    @Override
    public final Object invoke(Object effectScope) {
        Intrinsics.checkNotNullParameter((DisposableEffectScope) effectScope, "$this$DisposableEffect");
        // Unwrap the context chain until an Activity is found
        Context current = this.context;
        Activity activity;
        while (true) {
            // Activity extends ContextWrapper, so it passes this test. A non-wrapper context ends
            // the search with null.
            if (!(current instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (current instanceof Activity) {
                activity = (Activity) current;
                break;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        ExoPlayer player = this.player;
        ExoPlayer playerImpl = player;
        // The player's own frame-rate hints to the surface are off (Integer.MIN_VALUE); the
        // listener below does the matching.
        playerImpl.setVideoChangeFrameRateStrategy(C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF);
        MutableState state = this.state;
        // Frame-rate matching is passed as true only when matchFrameRate is set and an Activity
        // was found.
        DisplayModeSwitcher2 listener = new DisplayModeSwitcher2(activity, player, matchFrameRate && activity != null, fps -> {
            // A value of the wrong type throws ClassCastException here rather than reaching the
            // state.
            state.setValue((Double) fps);
            return Unit.INSTANCE;
        });
        // The same listener gets the frame metadata and the player events.
        playerImpl.setVideoFrameMetadataListener(listener);
        playerImpl.addListener(listener);
        return new DisposableAction(player, listener, state, 0);
    }
}

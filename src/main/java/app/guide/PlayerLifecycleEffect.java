package app.guide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * DisposableEffect body that attaches a FrameRateListener to the player. It returns a
 * PlayerEffectDisposer holding the same player, listener and state.
 */
public final class PlayerLifecycleEffect implements v8.c_2 {
    public final Context context;
    public final x3.o_2 player;
    public final boolean matchFrameRate;
    public final h0.y0_2 state;

    public PlayerLifecycleEffect(Context context, x3.o_2 player, boolean matchFrameRate, h0.y0_2 state) {
        this.context = context;
        this.player = player;
        this.matchFrameRate = matchFrameRate;
        this.state = state;
    }

    @Override
    public final Object a(Object effectScope) {
        w8.i_2.e((h0.h0_2) effectScope, "$this$DisposableEffect");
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
        x3.o_2 player = this.player;
        x3.a0_2 playerImpl = (x3.a0_2) player;
        playerImpl.F();
        if (playerImpl.R != Integer.MIN_VALUE) {
            playerImpl.R = Integer.MIN_VALUE;
            playerImpl.y(2, 5, Integer.MIN_VALUE);
        }
        h0.y0_2 state = this.state;
        // Frame-rate matching is passed as true only when matchFrameRate is set and an Activity
        // was found.
        FrameRateListener listener = new FrameRateListener(activity, player, matchFrameRate && activity != null, new StateUpdater(state, 0));
        playerImpl.F();
        playerImpl.V = listener;
        x3.b1_2 message = playerImpl.d(playerImpl.x);
        s3.a_2.i(!message.f);
        message.c = 7;
        s3.a_2.i(!message.f);
        message.d = listener;
        message.b();
        // The same listener is stored in V, sent in the message and added to m.
        playerImpl.m.a(listener);
        return new PlayerEffectDisposer(player, listener, state, 0);
    }
}

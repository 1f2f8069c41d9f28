package app.guide;

import app.support.CommonUtils;
import h0.h0_2;
import w8.Intrinsics;

/**
 * Builds DisposableEffect bodies. Each seeds state from the player's current value, then registers
 * a listener with m, then returns a PendingAction built from the player and that listener.
 */
public final class EffectFactory implements v8.c_2 {
    public final int kind;
    public final x3.o_2 player;
    public final h0.y0_2 state;

    public EffectFactory(x3.o_2 player, h0.y0_2 state, int kind) {
        this.kind = kind;
        this.player = player;
        this.state = state;
    }

    @Override
    public final Object a(Object value) {
        int kind = this.kind;
        h0_2 scope = (h0_2) value;
        switch (kind) {
            case 0:
                {
                    Intrinsics.e(scope, "$this$DisposableEffect");
                    h0.y0_2 flag;
                    BooleanStateCallback callback = new BooleanStateCallback(flag = this.state, 0);
                    x3.a0_2 impl = (x3.a0_2) this.player;
                    // Seeding before registering keeps state correct until the first callback;
                    // true only while o() is 4.
                    flag.setValue(impl.o() == 4);
                    impl.m.a(callback);
                    return new PendingAction(0, impl, callback);
                }
            case 1:
                {
                    Intrinsics.e(scope, "$this$DisposableEffect");
                    PlayerErrorListener listener = new PlayerErrorListener(this.state);
                    x3.o_2 player = this.player;
                    ((x3.a0_2) player).m.a(listener);
                    return new PendingAction(1, player, listener);
                }
            case 2:
                {
                    Intrinsics.e(scope, "$this$DisposableEffect");
                    h0.y0_2 flag;
                    BooleanStateCallback callback = new BooleanStateCallback(flag = this.state, 1);
                    x3.a0_2 impl = (x3.a0_2) this.player;
                    int playerState = impl.o();
                    // True while o() is 1 or 2.
                    flag.setValue(playerState == 2 || playerState == 1);
                    impl.m.a(callback);
                    return new PendingAction(2, impl, callback);
                }
            case 3:
                {
                    Intrinsics.e(scope, "$this$DisposableEffect");
                    h0.y0_2 flag;
                    VideoSizeListener listener = new VideoSizeListener(flag = this.state);
                    x3.o_2 player = this.player;
                    x3.a0_2 impl = (x3.a0_2) player;
                    impl.F();
                    p3.b1_2 videoSize = impl.Z;
                    Intrinsics.d(videoSize, "getVideoSize(...)");
                    // The aspect ratio is seeded from the current video size so state is set
                    // before any size change arrives.
                    flag.setValue(PlayerKt.aspectRatioOf(videoSize));
                    impl.m.a(listener);
                    return new PendingAction(3, player, listener);
                }
            case 4:
                {
                    Intrinsics.e(scope, "$this$DisposableEffect");
                    h0.y0_2 flag;
                    PlaybackPositionListener positionListener = new PlaybackPositionListener(flag = this.state);
                    x3.a0_2 impl = (x3.a0_2) this.player;
                    impl.F();
                    p3.x0_2 tracks = impl.b0.i.d;
                    Intrinsics.d(tracks, "getCurrentTracks(...)");
                    // Type 1 feeds the audio list and type 3 the subtitle list, in TrackLists'
                    // order.
                    flag.setValue(new TrackLists(CommonUtils.trackOptions(tracks, 1, false), CommonUtils.trackOptions(tracks, 3, true)));
                    impl.m.a(positionListener);
                    // The PendingAction code differs from this kind: kind 4 passes 6, and the
                    // default kind passes 5.
                    return new PendingAction(6, impl, positionListener);
                }
            default:
                {
                    Intrinsics.e(scope, "$this$DisposableEffect");
                    CueListener listener = new CueListener(this.state);
                    x3.o_2 player = this.player;
                    ((x3.a0_2) player).m.a(listener);
                    return new PendingAction(5, player, listener);
                }
        }
    }
}

/*
 * Builds the body of a DisposableEffect for one player-backed piece of Compose state, chosen by
 * kind. Kinds 0, 2, 3 and 4 first write the player's current value into state, so it is right
 * before any event arrives, then add a listener that keeps it updated. Kind 1 and the default
 * branch add their listener without seeding. Each branch returns a PendingAction holding the
 * player, the listener and a tag, which need not equal the kind.
 */
package app.guide;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import app.support.CommonUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds DisposableEffect bodies. Each seeds state from the player's current value, then registers
 * a listener with the player, then returns a PendingAction built from the player and that listener.
 */
public final class EffectFactory implements Function1 {
    /**
     * Picks the listener: 0 and 2 use two modes of BooleanStateCallback, 1 PlayerErrorListener, 3
     * VideoSizeListener, 4 PlaybackPositionListener, any other value CueListener.
     */
    public final int kind;
    public final ExoPlayer player;
    /**
     * Shared with the listener, which writes into the same state later.
     */
    public final MutableState state;

    public EffectFactory(ExoPlayer player, MutableState state, int kind) {
        this.kind = kind;
        this.player = player;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The scope is only null-checked; no branch uses it further.
        DisposableEffectScope scope = (DisposableEffectScope) value;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                    MutableState flag;
                    BooleanStateCallback callback = new BooleanStateCallback(flag = this.state, 0);
                    ExoPlayer impl = this.player;
                    // Seeding before registering keeps state correct until the first callback;
                    // true only while the playback state is 4.
                    flag.setValue(impl.getPlaybackState() == 4);
                    impl.addListener(callback);
                    return new PendingAction(0, impl, callback);
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                    PlayerErrorListener listener = new PlayerErrorListener(this.state);
                    ExoPlayer player = this.player;
                    player.addListener(listener);
                    return new PendingAction(1, player, listener);
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                    MutableState flag;
                    // Mode 1 of the callback, against mode 0 in kind 0.
                    BooleanStateCallback callback = new BooleanStateCallback(flag = this.state, 1);
                    ExoPlayer impl = this.player;
                    // Read once into a local so both comparisons see the same state.
                    int playerState = impl.getPlaybackState();
                    // True while the playback state is 1 or 2.
                    flag.setValue(playerState == 2 || playerState == 1);
                    impl.addListener(callback);
                    return new PendingAction(2, impl, callback);
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                    MutableState flag;
                    VideoSizeListener listener = new VideoSizeListener(flag = this.state);
                    ExoPlayer player = this.player;
                    VideoSize videoSize = player.getVideoSize();
                    Intrinsics.checkNotNullExpressionValue(videoSize, "getVideoSize(...)");
                    flag.setValue(PlayerKt.aspectRatioOf(videoSize));
                    player.addListener(listener);
                    return new PendingAction(3, player, listener);
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                    MutableState flag;
                    PlaybackPositionListener positionListener = new PlaybackPositionListener(flag = this.state);
                    ExoPlayer impl = this.player;
                    Tracks tracks = impl.getCurrentTracks();
                    Intrinsics.checkNotNullExpressionValue(tracks, "getCurrentTracks(...)");
                    // Track type 1 is audio and 3 is text in Media3's numbering; the third
                    // argument differs between the two calls, false for audio and true for
                    // subtitles.
                    flag.setValue(new TrackLists(CommonUtils.trackOptions(tracks, 1, false), CommonUtils.trackOptions(tracks, 3, true)));
                    impl.addListener(positionListener);
                    // Kind 4 hands tag 6 to PendingAction, so code reading the tag must not assume
                    // it equals the kind.
                    return new PendingAction(6, impl, positionListener);
                }
            // Any kind other than 0 to 4 lands here, including negatives.
            default:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                    CueListener listener = new CueListener(this.state);
                    ExoPlayer player = this.player;
                    player.addListener(listener);
                    // Tag 5 here, not the kind.
                    return new PendingAction(5, player, listener);
                }
        }
    }
}

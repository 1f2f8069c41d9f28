package app.guide;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.elrelor.ComposableAction;
import app.catalogue.AspectRatio;
import app.catalogue.BufferSize;

/**
 * Composable helpers that build a player, watch its state and size its video frame. The composable
 * helpers here follow one pattern: each remembered value is rebuilt only when its key arguments
 * change.
 */
public abstract class PlayerKt {

    /**
     * A single client built once when the class loads and shared by every player that
     * rememberPlayer creates.
     */
    public static final y9.s_2 httpClient;

    static {
        y9.r builder = new y9.r();
        httpClient = new y9.s_2(builder);
    }

    /**
     * Reports changes in playing state through onPlayingChanged. The watching coroutine restarts
     * whenever player or mediaItem changes.
     */
    public static final void PlayingStateEffect(x3.o_2 player, MediaItem mediaItem, v8.c_2 onPlayingChanged, h0.p_2 composer, int changed) {
        w8.i_2.e(onPlayingChanged, "onPlayingChanged");
        composer.X(-1197896379);
        // Each argument sets one bit pair: 4 for changed or 2 for same, then 32 or 16. Mask 0x93
        // keeps those pairs plus bit 128, which comes only from changed. 146 = 2 + 16 + 128 means
        // nothing changed, so the body is skipped when composer.B() also holds.
        int dirty = (composer.i(player) ? 4 : 2) | changed | (composer.g(mediaItem) ? 32 : 16);
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.R();
        } else {
            composer.W(5004770);
            boolean playerChanged = composer.g(player);
            Object rememberedValue = composer.L();
            h0.u0_2 empty = h0.k_2.a;
            // The stored state goes back to null each time a different player instance arrives.
            if (playerChanged || rememberedValue == empty) {
                rememberedValue = h0.b_2.q(null);
                composer.g0(rememberedValue);
            }
            h0.y0_2 playingState = (h0.y0_2) rememberedValue;
            composer.p(false);
            composer.W(-1224400529);
            // (dirty & 0x70) == 32 means mediaItem was flagged as changed. The coroutine is then
            // rebuilt so it captures the new item.
            boolean invalid = (dirty & 0x70) == 32 | composer.i(player) | composer.g(playingState);
            Object rememberedValue2 = composer.L();
            if (invalid || rememberedValue2 == empty) {
                PlayingStateCoroutine coroutine = new PlayingStateCoroutine(mediaItem, player, onPlayingChanged, playingState, null, 0);
                composer.g0(coroutine);
                rememberedValue2 = coroutine;
            }
            v8.e_2 effect = (v8.e_2) rememberedValue2;
            composer.p(false);
            h0.b_2.g(player, mediaItem, effect, composer);
        }
        h0.q1_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            // Stores the same arguments, including the original changed bits, so a restart can
            // call this again.
            endRestartGroup.d = new ComposableAction(player, mediaItem, onPlayingChanged, changed, 2);
        }
    }

    /**
     * Fills the modifier area with a background and centres the content inside it. The ratio stays
     * null until the effect stores one.
     */
    public static final void AspectRatioFrame(x3.o_2 player, AspectRatio aspect, t0.l_2 modifier, h0.p_2 composer, int changed) {
        w8.i_2.e(aspect, "aspect");
        composer.X(-1177204710);
        // Same skip test as PlayingStateEffect, with modifier as a third bit pair (256 or 128).
        // 146 still means every argument is unchanged.
        if ((((composer.i(player) ? 4 : 2) | changed | (composer.e(aspect.ordinal()) ? 32 : 16) | (composer.g(modifier) ? 256 : 128)) & 0x93) == 146
                && composer.B()) {
            composer.R();
        } else {
            composer.W(-1281330025);
            composer.W(5004770);
            boolean playerChanged = composer.g(player);
            Object rememberedValue = composer.L();
            h0.u0_2 empty = h0.k_2.a;
            if (playerChanged || rememberedValue == empty) {
                rememberedValue = h0.b_2.q(null);
                composer.g0(rememberedValue);
            }
            h0.y0_2 ratioState = (h0.y0_2) rememberedValue;
            composer.p(false);
            composer.W(-1633490746);
            boolean invalid = composer.g(ratioState) | composer.i(player);
            Object rememberedValue2 = composer.L();
            if (invalid || rememberedValue2 == empty) {
                rememberedValue2 = new EffectFactory(player, ratioState, 3);
                composer.g0(rememberedValue2);
            }
            v8.c_2 effect = (v8.c_2) rememberedValue2;
            composer.p(false);
            h0.b_2.d(player, effect, composer);
            // This value may be null. ContentRenderer receives it as it is.
            Float ratio = (Float) ratioState.getValue();
            composer.p(false);
            t0.l_2 filled = androidx.compose.foundation.a_2.b(modifier, a1.u_2.b);
            t0.e_2 alignment = t0.b_2.l;
            q1.z_2 measurePolicy = t.n_2.d(alignment);
            int compoundKeyHash = composer.P;
            h0.k1_2 localMap = composer.m();
            t0.l_2 materialized = t0.m_2.a(composer, filled);
            s1.f.g.getClass();
            s1.v_2 nodeFactory = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, measurePolicy, s1.e_2.e);
            h0.b_2.u(composer, localMap, s1.e_2.d);
            s1.d_2 setKeyHash = s1.e_2.f;
            // The key hash is written only on first insertion or when it differs from the stored
            // value.
            if (composer.O || !w8.i_2.a(composer.L(), compoundKeyHash)) {
                a6.o0_2.u(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            h0.b_2.u(composer, materialized, s1.e_2.c);
            p0.d_2 content = p0.j_2.d(575594686, new ContentRenderer(aspect, ratio, player, 1), composer);
            t6.r.b(androidx.compose.foundation.layout.a_2.c, alignment, content, composer, 3126, 4);
            composer.p(true);
        }
        h0.q1_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableAction(player, aspect, modifier, changed, 3);
        }
    }

    /**
     * Builds one player per buffer mode. Picking another BufferSize builds a new player, and any
     * mode change also re-keys SurfaceAttacher.
     */
    public static final x3.o_2 rememberPlayer(BufferSize buffer, h0.p_2 composer) {
        w8.i_2.e(buffer, "buffer");
        composer.W(-1591555785);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        composer.W(5004770);
        boolean bufferChanged = composer.e(buffer.ordinal());
        Object rememberedValue = composer.L();
        h0.u0_2 empty = h0.k_2.a;
        if (bufferChanged || rememberedValue == empty) {
            b7.m_2 httpFactory = new b7.m_2();
            httpFactory.i = PlayerKt.httpClient;
            httpFactory.h = new b7.c_2(13);
            httpFactory.j = "Mozilla/5.0 (Linux; Android 14; Google TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Safari/537.36";
            c.b_2 dataSourceFactory = new c.b_2(3, httpFactory);
            x3.m_2 builder = new x3.m_2(context);
            h4.r mediaSourceFactory = new h4.r(dataSourceFactory, new p4.m_2());
            // Every setter asserts that builder.s is still false. Once s is set below, no further
            // configuration is accepted, so all setters must stay above that line.
            s3.a_2.i(!builder.s);
            builder.d = new h4.p_2(2, mediaSourceFactory);
            int minBufferMs = buffer.minBufferMs;
            int maxBufferMs = buffer.maxBufferMs;
            int bufferForPlaybackMs = buffer.bufferForPlaybackMs;
            int bufferForPlaybackAfterRebufferMs = buffer.bufferForPlaybackAfterRebufferMs;
            // Checks by label: both playback thresholds are at least 0, minBufferMs is at least
            // each threshold, and maxBufferMs is at least minBufferMs. For example,
            // 15000/50000/2500/5000 passes, but minBufferMs 2000 with bufferForPlaybackMs 2500
            // fails.
            x3.j_2.a(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
            x3.j_2.a(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
            x3.j_2.a(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
            x3.j_2.a(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            x3.j_2.a(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
            l4.e_2 allocator = new l4.e_2();
            x3.j_2 loadControl = new x3.j_2(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs);
            s3.a_2.i(!builder.s);
            builder.f = new h4.p_2(1, loadControl);
            s3.a_2.i(!builder.s);
            // Sealing the builder must come after the last setter and before construction.
            builder.s = true;
            x3.a0_2 exoPlayer = new x3.a0_2(builder);
            rememberedValue = exoPlayer;
            exoPlayer.F();
            exoPlayer.C(1, true);
            exoPlayer.F();
            k4.k_2 parameters = ((k4.q) exoPlayer.i).h();
            parameters.getClass();
            k4.j_2 parametersBuilder = new k4.j_2(parameters);
            parametersBuilder.h(3, true);
            exoPlayer.z(new k4.k_2(parametersBuilder));
            composer.g0(rememberedValue);
        }
        x3.o_2 player = (x3.o_2) rememberedValue;
        composer.p(false);
        // From here the player is asserted non-null.
        w8.i_2.b(player);
        composer.W(5004770);
        boolean playerChanged = composer.i(player);
        Object rememberedValue2 = composer.L();
        if (playerChanged || rememberedValue2 == empty) {
            rememberedValue2 = new SurfaceAttacher(player, 0);
            composer.g0(rememberedValue2);
        }
        v8.c_2 effect = (v8.c_2) rememberedValue2;
        composer.p(false);
        h0.b_2.d(player, effect, composer);
        composer.p(false);
        return player;
    }

    /**
     * Starts false and resets to false whenever player or mediaItem changes. The coroutine decides
     * when it turns true.
     */
    public static final boolean rememberDelayedFlag(x3.o_2 player, MediaItem mediaItem, boolean enabled, long delayMs, h0.p_2 composer) {
        composer.W(505909951);
        composer.W(-1633490746);
        boolean changed = composer.g(player) | composer.g(mediaItem);
        Object rememberedValue = composer.L();
        h0.u0_2 empty = h0.k_2.a;
        if (changed || rememberedValue == empty) {
            rememberedValue = h0.b_2.q(Boolean.FALSE);
            composer.g0(rememberedValue);
        }
        h0.y0_2 flagState = (h0.y0_2) rememberedValue;
        composer.p(false);
        Boolean enabledKey = enabled;
        composer.W(-1224400529);
        boolean changed2 = composer.g(flagState) | composer.h(enabled) | composer.g(mediaItem) | composer.i(player) | composer.f(1000L);
        Object rememberedValue2 = composer.L();
        if (changed2 || rememberedValue2 == empty) {
            DelayedFlagCoroutine coroutine = new DelayedFlagCoroutine(enabled, mediaItem, delayMs, player, flagState, null);
            composer.g0(coroutine);
            rememberedValue2 = coroutine;
        }
        v8.e_2 effect = (v8.e_2) rememberedValue2;
        composer.p(false);
        // The effect restarts when player, mediaItem or enabled changes.
        h0.b_2.f(player, mediaItem, enabledKey, effect, composer);
        boolean booleanValue = (Boolean) flagState.getValue();
        composer.p(false);
        return booleanValue;
    }

    /**
     * A boolean that starts false for each new player instance. EffectFactory updates it.
     */
    public static final boolean rememberPlayerFlag(x3.o_2 player, h0.p_2 composer) {
        composer.W(455889940);
        composer.W(5004770);
        boolean changed = composer.g(player);
        Object rememberedValue = composer.L();
        h0.u0_2 empty = h0.k_2.a;
        if (changed || rememberedValue == empty) {
            rememberedValue = h0.b_2.q(Boolean.FALSE);
            composer.g0(rememberedValue);
        }
        h0.y0_2 flagState = (h0.y0_2) rememberedValue;
        composer.p(false);
        composer.W(-1633490746);
        boolean changed2 = composer.g(flagState) | composer.i(player);
        Object rememberedValue2 = composer.L();
        if (changed2 || rememberedValue2 == empty) {
            rememberedValue2 = new EffectFactory(player, flagState, 0);
            composer.g0(rememberedValue2);
        }
        v8.c_2 effect = (v8.c_2) rememberedValue2;
        composer.p(false);
        h0.b_2.d(player, effect, composer);
        boolean booleanValue = (Boolean) flagState.getValue();
        composer.p(false);
        return booleanValue;
    }

    /**
     * Starts as an all-zero, false PlaybackProgress for each player. Changing z restarts
     * PlaylistRefresher.
     */
    public static final PlaybackProgress rememberVideoSize(x3.o_2 player, boolean z, h0.p_2 composer) {
        composer.W(-751707751);
        composer.W(5004770);
        boolean changed = composer.g(player);
        Object rememberedValue = composer.L();
        h0.u0_2 empty = h0.k_2.a;
        if (changed || rememberedValue == empty) {
            rememberedValue = h0.b_2.q(new PlaybackProgress(0, 0, 0L, 0L, false));
            composer.g0(rememberedValue);
        }
        h0.y0_2 progressState = (h0.y0_2) rememberedValue;
        composer.p(false);
        Boolean key = z;
        composer.W(-1746271574);
        boolean changed2 = composer.h(z) | composer.i(player) | composer.g(progressState);
        Object rememberedValue2 = composer.L();
        if (changed2 || rememberedValue2 == empty) {
            rememberedValue2 = new PlaylistRefresher(z, player, progressState, null);
            composer.g0(rememberedValue2);
        }
        v8.e_2 effect = (v8.e_2) rememberedValue2;
        composer.p(false);
        h0.b_2.g(player, key, effect, composer);
        PlaybackProgress playbackProgress = (PlaybackProgress) progressState.getValue();
        composer.p(false);
        return playbackProgress;
    }

    /**
     * Display ratio is width times pixelRatio divided by height. For example, 1440x1080 with
     * pixelRatio 4/3 gives 1920/1080, about 1.778.
     */
    public static final Float aspectRatioOf(p3.b1_2 videoSize) {
        int width = videoSize.a;
        // A width or height of zero or less yields null, not a ratio.
        if (width > 0) {
            int height = videoSize.b;
            if (height > 0) {
                float pixelRatio = videoSize.c;
                // A pixel ratio of zero, a negative value or NaN fails this test and counts as 1.
                if (!(pixelRatio > 0.0f)) {
                    pixelRatio = 1.0f;
                }
                return Float.valueOf((((float) width) * pixelRatio) / ((float) height));
            }
        }
        return null;
    }
}

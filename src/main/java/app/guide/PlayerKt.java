/*
 * Compose helpers for one media3 ExoPlayer. rememberPlayer builds and remembers a player per
 * buffer mode, reads media through one shared OkHttp client, and ties SurfaceAttacher to the
 * player with a DisposableEffect. The other remember functions and PlayingStateEffect each
 * remember a snapshot state per player, hand it to an effect keyed on that player, and return or
 * pass on its current value, so reading it recomposes the caller on change. AspectRatioFrame reads
 * a ratio state the same way and lays out a black centered box whose content ContentRenderer
 * draws, and aspectRatioOf turns a VideoSize into that ratio.
 */
package app.guide;

import android.content.Context;
import android.view.SurfaceView;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.media3.common.C;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.extractor.DefaultExtractorsFactory;

import app.catalogue.AspectRatio;
import app.catalogue.BufferSize;
import app.compose.Interop;
import app.database.StringFormat;
import app.elrelor.ComposableAction;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public abstract class PlayerKt {

    /**
     * Built once when the class loads, with default settings, and shared by the data sources of
     * every player, so they share one connection pool and dispatcher.
     */
    public static final OkHttpClient httpClient;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        httpClient = builder.build();
    }

    /**
     * Remembers a nullable state per player and runs a PlayingStateCoroutine with the media item,
     * player, onPlayingChanged and that state; nothing is emitted to the UI.
     */
    public static final void PlayingStateEffect(ExoPlayer player, PlaybackTarget mediaItem, Function1 onPlayingChanged, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onPlayingChanged, "onPlayingChanged");
        composer = composer.startRestartGroup(-1197896379);
        // Each argument sets one bit pair: 4 for changed or 2 for same, then 32 or 16. Mask 0x93
        // keeps those pairs plus bit 128, which comes only from changed. 146 = 2 + 16 + 128 means
        // nothing changed, so the body is skipped when composer.getSkipping() also holds.
        int dirty = (composer.changedInstance(player) ? 4 : 2) | changed | (composer.changed(mediaItem) ? 32 : 16);
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(5004770);
            boolean playerChanged = composer.changed(player);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Composer.Empty in the slot means first composition. Either that or a new player
            // creates a fresh null state, discarding the previous one.
            if (playerChanged || rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState playingState = (MutableState) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1224400529);
            // (dirty & 0x70) == 32 means mediaItem was reported changed. That, a new player
            // instance or a new state rebuilds the coroutine; otherwise the remembered one is
            // reused, so a new onPlayingChanged alone does not replace it.
            boolean invalid = (dirty & 0x70) == 32 | composer.changedInstance(player) | composer.changed(playingState);
            Object rememberedValue2 = composer.rememberedValue();
            if (invalid || rememberedValue2 == empty) {
                PlayingStateCoroutine coroutine = new PlayingStateCoroutine(mediaItem, player, onPlayingChanged, playingState, null, 0);
                composer.updateRememberedValue(coroutine);
                rememberedValue2 = coroutine;
            }
            Function2 effect = (Function2) rememberedValue2;
            composer.endReplaceGroup();
            // Keyed on player and mediaItem, so a change in either cancels the running coroutine
            // and starts the current one.
            EffectsKt.LaunchedEffect(player, mediaItem, effect, composer, 0);
        }
        // endRestartGroup gives a scope only when this group can be restarted. The scope then
        // holds a ComposableAction with the same arguments and changed flags, so Compose can
        // re-run this function alone.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableAction(player, mediaItem, onPlayingChanged, changed, 2));
        }
    }

    /**
     * Shows the player's video in a black box that fills modifier, with content from
     * ContentRenderer given aspect, the current ratio and the player.
     */
    public static final void AspectRatioFrame(ExoPlayer player, AspectRatio aspect, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(aspect, "aspect");
        composer = composer.startRestartGroup(-1177204710);
        // aspect is keyed by ordinal, and modifier supplies bit 128 or 256. Example: player,
        // aspect and modifier all unchanged gives 2|16|128 = 146, so the body is skipped if the
        // composer is skipping. A caller setting bit 1 in changed makes the masked value 147 and
        // forces the body to run.
        if ((((composer.changedInstance(player) ? 4 : 2) | changed | (composer.changed(aspect.ordinal()) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128)) & 0x93) == 146
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1281330025);
            composer.startReplaceGroup(5004770);
            boolean playerChanged = composer.changed(player);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The ratio state starts null for each player, and a new player discards the old
            // state.
            if (playerChanged || rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState ratioState = (MutableState) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            // The EffectFactory is rebuilt only when the state object or the player instance
            // changes.
            boolean invalid = composer.changed(ratioState) | composer.changedInstance(player);
            Object rememberedValue2 = composer.rememberedValue();
            if (invalid || rememberedValue2 == empty) {
                rememberedValue2 = new EffectFactory(player, ratioState, 3);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 effect = (Function1) rememberedValue2;
            composer.endReplaceGroup();
            // DisposableEffect keyed on player: when the player changes or the frame leaves
            // composition, the previous effect is disposed before the new one starts.
            EffectsKt.DisposableEffect(player, effect, composer, 0);
            // This value may be null. The video box receives it as it is.
            Float ratio = (Float) ratioState.getValue();
            composer.endReplaceGroup();
            Modifier filled = Interop.background(modifier, ColorKt.Color(0xFF000000L));
            Alignment alignment = Alignment.Companion.getCenter();
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, filled);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emits the Box node inline. It is created on first insertion and reused on
            // recomposition, and the measure policy, composition locals, key hash and modifier are
            // then applied to it. startReusableNode must be matched by the endNode below.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Interop.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Interop.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only when inserting or when the remembered value
            // differs, which spares an update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                StringFormat.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Because ratio was read from state above, a new ratio recomposes this function and
            // rebuilds the content with it; the fixed key keeps the lambda's identity across
            // recompositions.
            Function3 content = ComposableLambdaKt.rememberComposableLambda(575594686, true, new ContentRenderer(aspect, ratio, player, 1), composer, 54);
            // Fills the black box so that ContentRenderer can size the video from the available
            // constraints.
            BoxWithConstraintsKt.BoxWithConstraints(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), alignment, false, content, composer, 3126, 4);
            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableAction(player, aspect, modifier, changed, 3));
        }
    }

    /**
     * Builds one player per buffer mode. Picking another BufferSize builds a new player, and any
     * mode change also re-keys SurfaceAttacher.
     */
    public static final ExoPlayer rememberPlayer(BufferSize buffer, Composer composer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        composer.startReplaceGroup(-1591555785);
        // ExoPlayer.Builder needs a Context, which is taken from LocalContext; reading it here
        // also recomposes this group if the context changes.
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceGroup(5004770);
        // buffer is compared by ordinal, so the same mode keeps the remembered player across
        // recompositions.
        boolean bufferChanged = composer.changed(buffer.ordinal());
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (bufferChanged || rememberedValue == empty) {
            // Each source factory uses the shared httpClient and sends a fixed User-Agent header
            // with every request.
            OkHttpDataSource.Factory httpFactory = new OkHttpDataSource.Factory(PlayerKt.httpClient);
            httpFactory.setUserAgent("Mozilla/5.0 (Linux; Android 14; Google TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Safari/537.36");
            // Every source reads through CountingDataSource, which counts the bytes for the stats.
            DataSource.Factory dataSourceFactory = () -> new CountingDataSource(httpFactory.createDataSource());
            ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory, new DefaultExtractorsFactory());
            // Every setter asserts that the builder was not built yet, so all setters must stay
            // above build().
            builder.setMediaSourceFactory(mediaSourceFactory);
            int minBufferMs = buffer.minBufferMs;
            int maxBufferMs = buffer.maxBufferMs;
            int bufferForPlaybackMs = buffer.bufferForPlaybackMs;
            int bufferForPlaybackAfterRebufferMs = buffer.bufferForPlaybackAfterRebufferMs;
            // With trimOnReset set to true, the allocator releases its memory whenever the load
            // control resets; segments use media3's default size.
            DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
            // The builder checks that bufferForPlaybackMs and bufferForPlaybackAfterRebufferMs are
            // non-negative and at most minBufferMs, and that maxBufferMs is at least minBufferMs.
            // For example, 15000, 50000, 2500, 5000 passes, while a bufferForPlaybackMs above
            // minBufferMs throws during composition.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs).build();
            builder.setLoadControl(loadControl);
            ExoPlayer exoPlayer = builder.build();
            rememberedValue = exoPlayer;
            // The player starts playing as soon as a prepared item is ready, with no separate
            // play() call.
            exoPlayer.setPlayWhenReady(true);
            // Text tracks are off.
            exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build());
            composer.updateRememberedValue(rememberedValue);
        }
        ExoPlayer player = (ExoPlayer) rememberedValue;
        composer.endReplaceGroup();
        Intrinsics.checkNotNull(player);
        composer.startReplaceGroup(5004770);
        // SurfaceAttacher is created once per player instance and run in a DisposableEffect keyed
        // on that player, so a replaced player's effect is disposed before the new one starts.
        boolean playerChanged = composer.changedInstance(player);
        Object rememberedValue2 = composer.rememberedValue();
        if (playerChanged || rememberedValue2 == empty) {
            rememberedValue2 = new SurfaceAttacher(player, 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 effect = (Function1) rememberedValue2;
        composer.endReplaceGroup();
        EffectsKt.DisposableEffect(player, effect, composer, 0);
        composer.endReplaceGroup();
        return player;
    }

    /**
     * Returns a flag that resets to false for each player and media item. The flag is handed, with
     * enabled, delayMs and the player, to a DelayedFlagCoroutine.
     */
    public static final boolean rememberDelayedFlag(ExoPlayer player, PlaybackTarget mediaItem, boolean enabled, long delayMs, Composer composer) {
        composer.startReplaceGroup(505909951);
        composer.startReplaceGroup(-1633490746);
        boolean changed = composer.changed(player) | composer.changed(mediaItem);
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (changed || rememberedValue == empty) {
            rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValue);
        }
        MutableState flagState = (MutableState) rememberedValue;
        composer.endReplaceGroup();
        Boolean enabledKey = enabled;
        composer.startReplaceGroup(-1224400529);
        boolean changed2 = composer.changed(flagState) | composer.changed(enabled) | composer.changed(mediaItem) | composer.changedInstance(player) | composer.changed(1000L);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == empty) {
            DelayedFlagCoroutine coroutine = new DelayedFlagCoroutine(enabled, mediaItem, delayMs, player, flagState, null);
            composer.updateRememberedValue(coroutine);
            rememberedValue2 = coroutine;
        }
        Function2 effect = (Function2) rememberedValue2;
        composer.endReplaceGroup();
        // Keyed on player, mediaItem and enabled, so a change in any of them cancels the running
        // coroutine and starts the current one; enabled is boxed so it can be passed as a key.
        EffectsKt.LaunchedEffect(player, mediaItem, enabledKey, effect, composer, 0);
        // Reading the state during composition subscribes the caller, so a later write by the
        // coroutine recomposes it with the new value.
        boolean booleanValue = (Boolean) flagState.getValue();
        composer.endReplaceGroup();
        return booleanValue;
    }

    /**
     * Returns a per-player flag, starting false, that is handed with the player to an
     * EffectFactory run as a DisposableEffect keyed on the player.
     */
    public static final boolean rememberPlaybackEnded(ExoPlayer player, Composer composer) {
        composer.startReplaceGroup(455889940);
        composer.startReplaceGroup(5004770);
        boolean changed = composer.changed(player);
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (changed || rememberedValue == empty) {
            rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValue);
        }
        MutableState flagState = (MutableState) rememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1633490746);
        boolean changed2 = composer.changed(flagState) | composer.changedInstance(player);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == empty) {
            rememberedValue2 = new EffectFactory(player, flagState, 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 effect = (Function1) rememberedValue2;
        composer.endReplaceGroup();
        EffectsKt.DisposableEffect(player, effect, composer, 0);
        boolean booleanValue = (Boolean) flagState.getValue();
        composer.endReplaceGroup();
        return booleanValue;
    }

    /**
     * Starts as an all-zero, false PlaybackProgress for each player. Changing active restarts
     * PlaylistRefresher.
     */
    public static final PlaybackProgress rememberPlaybackProgress(ExoPlayer player, boolean active, Composer composer) {
        composer.startReplaceGroup(-751707751);
        composer.startReplaceGroup(5004770);
        boolean changed = composer.changed(player);
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (changed || rememberedValue == empty) {
            rememberedValue = SnapshotStateKt.mutableStateOf(new PlaybackProgress(0, 0, 0L, 0L, false), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValue);
        }
        MutableState progressState = (MutableState) rememberedValue;
        composer.endReplaceGroup();
        Boolean key = active;
        composer.startReplaceGroup(-1746271574);
        // PlaylistRefresher is rebuilt when active, the player instance or the state object
        // changes, and the LaunchedEffect below is keyed on player and active.
        boolean changed2 = composer.changed(active) | composer.changedInstance(player) | composer.changed(progressState);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == empty) {
            rememberedValue2 = new PlaylistRefresher(active, player, progressState, null);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function2 effect = (Function2) rememberedValue2;
        composer.endReplaceGroup();
        EffectsKt.LaunchedEffect(player, key, effect, composer, 0);
        PlaybackProgress playbackProgress = (PlaybackProgress) progressState.getValue();
        composer.endReplaceGroup();
        return playbackProgress;
    }

    /**
     * Returns the display aspect ratio, which is width times pixel aspect over height, or null
     * while either dimension is zero or negative, as in an unknown 0 by 0 size.
     */
    public static final Float aspectRatioOf(VideoSize videoSize) {
        int width = videoSize.width;
        if (width > 0) {
            int height = videoSize.height;
            if (height > 0) {
                float pixelRatio = videoSize.pixelWidthHeightRatio;
                // The negated test also catches NaN, so a missing or invalid pixel ratio falls
                // back to square pixels.
                if (!(pixelRatio > 0.0f)) {
                    pixelRatio = 1.0f;
                }
                // Example: 1920 by 1080 with ratio 1 gives 1.777..., and 720 by 576 with pixel
                // ratio 1.5 gives 1080/576 = 1.875.
                return Float.valueOf((((float) width) * pixelRatio) / ((float) height));
            }
        }
        return null;
    }
}

/*
 * Packs one small deferred action into a Runnable: the constructor stores a kind, a target and an
 * argument, and run() casts the target and argument to the types that kind expects and performs
 * that action. There are 27 branches: kinds 0 to 25 each have their own case, and every other
 * value takes the default. The actions include advancing a SerialExecutor's queue, reloading HLS
 * playlists, cancelling work, detecting the network type, applying player state and analytics
 * updates, and forwarding media metrics events. Kind 0 is the link to SerialExecutor: that
 * executor wraps each queued command in this class so the command runs and then the queue moves
 * on.
 */
package app.database;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.LongSparseArray;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;

import activity.ActivityCallback;
import activity.HostActivity;
import activity.IntListener;
import analytics.AnalyticsCollector;
import analytics.AnalyticsTask;
import analytics.EventTime;
import analytics.MetricsListener;
import audio.AudioEventTask;
import audio.AudioRenderer;
import audio.AudioSinkListener;
import audio.AudioTrackConfig;
import audiosystem.AudioManagerHolder;
import callbacks.EventTask;
import cancellation.WorkCancellation;
import capture.CaptureManager;
import constraints.ConstraintListener;
import core.BaseActivity;
import dispatch.HandlerDispatcher;
import extractor.SeekMap;
import hls.MediaChunk;
import hls.MediaPeriod;
import hls.SampleStreamWrapper;
import jobs.CancellableTask;
import kotlin.jvm.internal.Intrinsics;
import media.Period;
import media.Timeline;
import media.VideoSize;
import model.ValueHolder;
import model.WorkId;
import playback.PlaybackInfoUpdate;
import player.DecoderCounters;
import player.MediaSourceHolder;
import player.PlaybackInfo;
import player.PlayerComponentListener;
import player.PlayerImpl;
import player.PlaylistTimeline;
import player.StateUpdate;
import playlist.PlaylistBundle;
import scheduling.TimeLimiter;
import source.MediaPeriodId;
import source.ProgressivePeriod;
import state.StateHolder;
import support.CallbackHolder;

import tech.jalnerex.tv.MainActivity;

import trackers.ConstraintTracker;
import translation.TranslationHelper;
import util.Checks;
import util.ConditionSignal;
import util.DisplayInfoCallback;
import util.HandlerTask;
import app.crash.HandlerWrapper;
import util.NetworkObserver;
import util.NetworkReceiver;
import util.Platform;
import util.ValueConsumer;
import video.EventDispatcher;
import video.PlaybackController;
import work.ExecutionListener;
import work.StartStopToken;
import work.WorkProcessor;
import work.WorkRuntime;

/**
 * Nothing happens until run() is called, and each call performs the action again;
 * SerialExecutor.execute builds kind 0 instances with itself as the argument.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 25 have cases; any other value, including a
     * negative one, runs the constraint-listener default.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast that the chosen kind applies in run(), otherwise run()
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * The second operand of the action. Like target, its expected type depends on kind; for kind 0
     * it is the SerialExecutor whose queue must advance.
     */
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The finally block calls scheduleNext even when the command throws, so one
                // failing task does not stall the serial queue; the exception still leaves run()
                // afterwards.
                Runnable runnable = (Runnable) this.target;
                SerialExecutor serialExecutor = (SerialExecutor) this.argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 1:
                // The target must be a MainActivity, even though it is held as its base type. An
                // ActivityCallback of kind 0, holding the listener and the activity, is added as
                // an observer of that activity's lifecycle.
                BaseActivity mainActivity = (MainActivity) this.target;
                IntListener intListener = (IntListener) this.argument;
                int instanceCount = HostActivity.instanceCount;
                mainActivity.lifecycle.addObserver(new ActivityCallback(0, intListener, mainActivity));
                return;
            case 2:
                // The sample stream wrapper's callback target must be a MediaPeriod. Its playlist
                // tracker's bundle for the chunk's playlist URL is asked to load, with true as the
                // argument.
                SampleStreamWrapper sampleStreamWrapper = (SampleStreamWrapper) this.target;
                MediaChunk mediaChunk = (MediaChunk) this.argument;
                CallbackHolder callbackHolder = sampleStreamWrapper.callback;
                Uri uri = mediaChunk.playlistUrl;
                ((PlaylistBundle) ((MediaPeriod) callbackHolder.target).playlistTracker.playlistBundles.get(uri)).loadPlaylist(true);
                return;
            case 3:
                // loadPending is cleared before loadPlaylistImmediately runs, so anything that
                // reads the flag during that call already sees false.
                PlaylistBundle playlistBundle = (PlaylistBundle) this.target;
                Uri uri2 = (Uri) this.argument;
                playlistBundle.loadPending = false;
                playlistBundle.loadPlaylistImmediately(uri2);
                return;
            case 4:
                // The work id arrives as a UUID and is cancelled by its string form, which
                // UUID.toString() gives as the standard 36-character hyphenated text.
                WorkRuntime workRuntime = (WorkRuntime) this.target;
                String uuid = ((UUID) this.argument).toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
                WorkCancellation.cancel(workRuntime, uuid);
                return;
            case 5:
                ((ValueConsumer) this.target).accept(this.argument);
                return;
            case 6:
                ((ProgressivePeriod) this.target).setSeekMap((SeekMap) this.argument);
                return;
            case 7:
                ((CancellableTask) this.target).resumeUndispatched((HandlerDispatcher) this.argument);
                return;
            case 8:
                // The holder's value must be a PlaybackController. Its size listener receives the
                // new video size on whichever thread runs this task.
                ValueHolder valueHolder = (ValueHolder) this.target;
                VideoSize videoSize = (VideoSize) this.argument;
                ((PlaybackController) valueHolder.value).sizeListener.onVideoSizeChanged(videoSize);
                return;
            case 9:
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                VideoSize videoSize2 = (VideoSize) this.argument;
                PlayerComponentListener componentListener = eventDispatcher.listener;
                String deviceInfo = Platform.DEVICE_INFO;
                PlayerImpl playerImpl = componentListener.player;
                // The player's stored size is set before event 25 goes to its listeners, so a
                // listener that reads the player during that event sees the new size.
                playerImpl.videoSize = videoSize2;
                playerImpl.listeners.sendEvent(25, new EventTask(18, videoSize2));
                return;
            case 10:
                EventDispatcher eventDispatcher2 = (EventDispatcher) this.target;
                DecoderCounters decoderCounters = (DecoderCounters) this.argument;
                // Takes the counters' lock once so that earlier updates are visible here.
                synchronized (decoderCounters) {
                }
                // The event time is built from the analytics collector's reading period id, and
                // event 1020 is sent with the counters wrapped in an EventTask of kind 21.
                PlayerComponentListener componentListener2 = eventDispatcher2.listener;
                String deviceInfo2 = Platform.DEVICE_INFO;
                AnalyticsCollector analyticsCollector = componentListener2.player.analyticsCollector;
                EventTime eventTime = analyticsCollector.generateEventTime((MediaPeriodId) analyticsCollector.periodQueueTracker.readingPeriodId);
                analyticsCollector.sendEvent(eventTime, 1020, new EventTask(eventTime, decoderCounters, 21));
                return;
            case 11:
                Context context = (Context) this.target;
                ConditionSignal conditionSignal = (ConditionSignal) this.argument;
                // The static field is assigned before open() is called, so it is already set by
                // the time the signal opens.
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                conditionSignal.open();
                return;
            case 12:
                StateHolder stateHolder = (StateHolder) this.target;
                // The holder's state is replaced by the result of applying the update to the
                // current state.
                stateHolder.state = ((StateUpdate) this.argument).apply(stateHolder.state);
                HandlerTask handlerTask = new HandlerTask(stateHolder, stateHolder.state, 1);
                HandlerWrapper handlerWrapper = (HandlerWrapper) stateHolder.handler;
                // The new state is posted in a HandlerTask of kind 1, but only while the handler's
                // looper thread is alive. Otherwise nothing is posted, and only the stored state
                // changes.
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(handlerTask);
                    return;
                }
                return;
            case 13:
                NetworkObserver networkObserver = (NetworkObserver) this.target;
                Context context2 = (Context) this.argument;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // A NetworkReceiver of kind 0, bound to the observer, is registered on the given
                // context for connectivity change broadcasts; this branch does not unregister it.
                context2.registerReceiver(new NetworkReceiver(0, networkObserver), intentFilter);
                return;
            case 14:
                NetworkReceiver networkReceiver = (NetworkReceiver) this.target;
                Context context3 = (Context) this.argument;
                // The receiver's observer must be a NetworkObserver. This branch works out a code
                // from the active network and passes it to that observer.
                NetworkObserver networkObserver2 = (NetworkObserver) networkReceiver.observer;
                int sdkInt = Build.VERSION.SDK_INT;
                ConnectivityManager connectivityManager = (ConnectivityManager) context3.getSystemService("connectivity");
                // Maps the active network to a network type code; stays 0 when it cannot be determined.
                int networkType = 0;
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = null;
                    boolean queried = true;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException unused) {
                        queried = false;
                    }
                    if (queried) {
                        // A missing or disconnected active network gives the code 1.
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = networkInfo.getType();
                            // Connection type 1 gives 2. Types 0, 4 and 5 use the subtype switch
                            // below. Type 6 gives 5, type 9 gives 7, and any other type gives 8.
                            if (type == 1) {
                                networkType = 2;
                            } else if (type != 0 && type != 4 && type != 5) {
                                if (type == 6) {
                                    networkType = 5;
                                } else if (type != 9) {
                                    networkType = 8;
                                } else {
                                    networkType = 7;
                                }
                            } else {
                                // Subtypes 1 and 2 give 3, the listed values from 3 to 17 give 4,
                                // 13 gives 5, and 18 gives 2. Unlisted subtypes, such as 16 or 19,
                                // give 6. For example, type 0 with subtype 13 yields 5.
                                switch (networkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        // Subtype 20 gives 9 only on API 29 or later. Below that,
                                        // the break leaves the code at 0, not at the default 6.
                                        if (sdkInt >= 29) {
                                            networkType = 9;
                                            break;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            }
                        }
                    }
                }
                // Below API 31, or for any code other than 5, the code is reported to the observer
                // straight away.
                if (sdkInt < 31 || networkType != 5) {
                    networkObserver2.updateNetworkType(networkType);
                    return;
                }
                try {
                    // On API 31 and later, a code of 5 is not reported here. Instead a
                    // display-info callback is registered on the observer's executor and then
                    // unregistered.
                    TelephonyManager telephonyManager = (TelephonyManager) context3.getSystemService("phone");
                    Objects.requireNonNull(telephonyManager);
                    DisplayInfoCallback displayInfoCallback = new DisplayInfoCallback(networkObserver2);
                    Executor executor = networkObserver2.executor;
                    telephonyManager.registerTelephonyCallback(executor, displayInfoCallback);
                    telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
                    return;
                } catch (RuntimeException unused2) {
                    networkObserver2.updateNetworkType(5);
                    return;
                }
            case 15:
                WorkProcessor workProcessor = (WorkProcessor) this.target;
                WorkId workId = (WorkId) this.argument;
                // The listeners are walked while the processor's lock is held, and each one is
                // told that the work id ran, with false as the second argument.
                synchronized (workProcessor.lock) {
                    Iterator it = workProcessor.listeners.iterator();
                    while (it.hasNext()) {
                        ((ExecutionListener) it.next()).onExecuted(workId, false);
                    }
                }
                return;
            case 16:
                TimeLimiter timeLimiter = (TimeLimiter) this.target;
                StartStopToken startStopToken = (StartStopToken) this.argument;
                // Stops the work for this token through the limiter's launcher, with 3 as the
                // reason argument.
                timeLimiter.launcher.stopWork(startStopToken, 3);
                return;
            case 17:
                // The responses come keyed by long ids in a LongSparseArray and are applied to the
                // capture manager.
                TranslationHelper.applyTranslationResponses((CaptureManager) this.target, (LongSparseArray) this.argument);
                return;
            case 18:
                PlayerImpl playerImpl2 = (PlayerImpl) this.target;
                PlaybackInfoUpdate playbackInfoUpdate = (PlaybackInfoUpdate) this.argument;
                // The update's ack count is subtracted first, and the playback info is applied
                // only when the count reaches 0. For example, 3 pending minus 2 acks leaves 1, so
                // this update's info is not applied; a later update with 1 ack brings the count to
                // 0 and is applied.
                int pendingAcks = playerImpl2.pendingOperationAcks - playbackInfoUpdate.operationAcks;
                playerImpl2.pendingOperationAcks = pendingAcks;
                boolean positionDiscontinuity = false;
                // A discontinuity flagged by any update, even one that is not applied, is kept
                // with its reason until an applied update clears it.
                if (playbackInfoUpdate.positionDiscontinuity) {
                    playerImpl2.pendingDiscontinuityReason = playbackInfoUpdate.discontinuityReason;
                    playerImpl2.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    Timeline newTimeline = ((PlaybackInfo) playbackInfoUpdate.playbackInfo).timeline;
                    // When the timeline goes from non-empty to empty, the masking window index is
                    // reset to -1 and its position to 0.
                    if (!playerImpl2.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        playerImpl2.maskingWindowIndex = -1;
                        playerImpl2.maskingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        // A non-empty timeline must be a PlaylistTimeline with one child timeline
                        // for each media source holder. checkState fails if the counts differ;
                        // otherwise each holder gets the child at its own index.
                        List timelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                        Checks.checkState(timelines.size() == playerImpl2.mediaSourceHolders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((MediaSourceHolder) playerImpl2.mediaSourceHolders.get(index)).timeline = (Timeline) timelines.get(index);
                        }
                    }
                    long discontinuityPositionUs;
                    if (playerImpl2.pendingDiscontinuity) {
                        // A pending discontinuity is reported only if the period id changed or the
                        // discontinuity start differs from the current position. Otherwise it is
                        // cleared below with positionDiscontinuity false.
                        if (!((PlaybackInfo) playbackInfoUpdate.playbackInfo).periodId.equals(playerImpl2.playbackInfo.periodId) || ((PlaybackInfo) playbackInfoUpdate.playbackInfo).discontinuityStartPositionUs != playerImpl2.playbackInfo.positionUs) {
                            positionDiscontinuity = true;
                        }
                        if (positionDiscontinuity) {
                            // For an empty timeline or an ad period, the start position is used as
                            // it is. Otherwise the period's offset in its window is added: 500000
                            // µs into a period that begins 2000000 µs into the window gives
                            // 2500000.
                            if (newTimeline.isEmpty() || ((PlaybackInfo) playbackInfoUpdate.playbackInfo).periodId.isAd()) {
                                discontinuityPositionUs = ((PlaybackInfo) playbackInfoUpdate.playbackInfo).discontinuityStartPositionUs;
                            } else {
                                PlaybackInfo playbackInfo = (PlaybackInfo) playbackInfoUpdate.playbackInfo;
                                MediaPeriodId periodId = playbackInfo.periodId;
                                long startPositionUs = playbackInfo.discontinuityStartPositionUs;
                                Object periodUid = periodId.periodUid;
                                Period period = playerImpl2.period;
                                newTimeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = period.positionInWindowUs + startPositionUs;
                            }
                            playerImpl2.pendingDiscontinuity = false;
                            playerImpl2.updatePlaybackInfo((PlaybackInfo) playbackInfoUpdate.playbackInfo, 1, positionDiscontinuity, playerImpl2.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                            return;
                        }
                    }
                    // When no discontinuity is reported, the position passed on is Long.MIN_VALUE
                    // + 1. Both paths clear pendingDiscontinuity before calling
                    // updatePlaybackInfo.
                    discontinuityPositionUs = -9223372036854775807L;
                    playerImpl2.pendingDiscontinuity = false;
                    playerImpl2.updatePlaybackInfo((PlaybackInfo) playbackInfoUpdate.playbackInfo, 1, positionDiscontinuity, playerImpl2.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                    return;
                }
                return;
            case 19:
                MetricsListener metricsListener = (MetricsListener) this.target;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.argument;
                // Cases 19 to 23 each forward one android.media.metrics event, or a metrics
                // snapshot, to the listener's playback session on the thread that runs this task.
                metricsListener.playbackSession.reportTrackChangeEvent(trackChangeEvent);
                return;
            case 20:
                MetricsListener metricsListener2 = (MetricsListener) this.target;
                NetworkEvent networkEvent = (NetworkEvent) this.argument;
                metricsListener2.playbackSession.reportNetworkEvent(networkEvent);
                return;
            case 21:
                MetricsListener metricsListener3 = (MetricsListener) this.target;
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.argument;
                metricsListener3.playbackSession.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            case 22:
                MetricsListener metricsListener4 = (MetricsListener) this.target;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.argument;
                metricsListener4.playbackSession.reportPlaybackMetrics(playbackMetrics);
                return;
            case 23:
                MetricsListener metricsListener5 = (MetricsListener) this.target;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.argument;
                metricsListener5.playbackSession.reportPlaybackStateEvent(playbackStateEvent);
                return;
            case 24:
                EventDispatcher eventDispatcher3 = (EventDispatcher) this.target;
                // Takes the counters' lock once so that earlier updates are visible here.
                synchronized ((DecoderCounters) this.argument) {
                }
                // This follows case 10, but it sends event 1013 with an AnalyticsTask of kind 9,
                // and the counters are not carried in the event.
                PlayerComponentListener componentListener3 = eventDispatcher3.listener;
                String deviceInfo3 = Platform.DEVICE_INFO;
                AnalyticsCollector analyticsCollector2 = componentListener3.player.analyticsCollector;
                EventTime eventTime2 = analyticsCollector2.generateEventTime((MediaPeriodId) analyticsCollector2.periodQueueTracker.readingPeriodId);
                analyticsCollector2.sendEvent(eventTime2, 1013, new AnalyticsTask(9));
                return;
            case 25:
                AudioSinkListener audioSinkListener = (AudioSinkListener) this.target;
                AudioTrackConfig audioTrackConfig = (AudioTrackConfig) this.argument;
                // The sink listener's renderer must be an AudioRenderer. An AudioEventTask of kind
                // 9 with the track config is posted to its event handler; if there is no handler,
                // the event is dropped.
                EventDispatcher eventDispatcher4 = ((AudioRenderer) audioSinkListener.renderer).eventDispatcher;
                Handler handler = eventDispatcher4.handler;
                if (handler != null) {
                    handler.post(new AudioEventTask(eventDispatcher4, audioTrackConfig, 9));
                    return;
                }
                return;
            default:
                // The target is a list of ConstraintListeners, and each one receives the tracker's
                // current state. That state is read again for every listener, and an empty list
                // does nothing.
                List list = (List) this.target;
                ConstraintTracker constraintTracker = (ConstraintTracker) this.argument;
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ((ConstraintListener) it2.next()).onConstraintChanged(constraintTracker.currentState);
                }
                return;
        }
    }
}

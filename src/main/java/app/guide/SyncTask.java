/*
 * Bundles five small coroutine jobs into one suspend lambda, and the label picks which job runs.
 * Label 0 points an ExoPlayer at a playback target. Label 1 reports a dead live channel from a
 * playback failure. Labels 2 and 3 write series or VOD lists to the catalogue cache, and any other
 * label polls the provisioning token endpoint once. The four Object fields hold each job's
 * captured values, and what each field holds changes with the label. A caller starts a job through
 * invoke, which asks create for a fresh copy bound to the given continuation and runs
 * invokeSuspend on it; only the poll returns something other than Unit.
 */
package app.guide;


import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import app.catalogue.SeriesRepository;
import app.catalogue.VodRepository;
import app.media.CatalogueCache;
import com.google.common.collect.ImmutableList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Result;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import okhttp3.Response;
import okhttp3.ResponseBody;
import android.util.Log;
import provision.Approved;
import provision.DeviceError;
import provision.Pending;
import provision.ProvisionClient;
import provision.ProvisionPayload;
import provision.Stopped;
import provision.TokenRequest;
import provision.TokenSlowDown;

import java.util.List;

public final class SyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the target for labels 0 and 1, the repository for 2 and 3, and the coroutine scope for
     * the poll; it is not final because create sets it after building a poll copy.
     */
    public Object service;
    /**
     * Holds the ExoPlayer for label 0, the failure for 1, the cache key for 2 and 3, and the
     * client for the poll.
     */
    public final Object data;
    /**
     * Holds the change callback for label 0, the view model for 1, the first list for 2 and 3, and
     * the device code for the poll.
     */
    public final Object items;
    /**
     * Holds the played-item state for label 0, the played flag for 1, the second list for 2 and 3,
     * and the client id for the poll.
     */
    public final Object extra;
    /**
     * Selects the job in invoke, create and invokeSuspend; every value other than 0 to 3 runs the
     * poll.
     */
    public final int label;
    /**
     * Puts the failure in data and the target in service, which are the slots that create and
     * invokeSuspend case 1 read them from.
     */
    public SyncTask(PlaybackFailure failure, PlaybackTarget item, GuideViewModel viewModel, MutableState played, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.data = failure;
        this.service = item;
        this.items = viewModel;
        this.extra = played;
    }

    /**
     * Used for labels 0, 2 and 3; the arguments must match the casts that create and invokeSuspend
     * make for the chosen label, or the job fails with a ClassCastException when it runs.
     */
    public SyncTask(Object service, Object data, Object items, Object extra, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.service = service;
        this.data = data;
        this.items = items;
        this.extra = extra;
    }

    /**
     * Label 4 leaves service unset here; create fills it with the object it receives.
     */
    public SyncTask(ProvisionClient client, String deviceCode, String clientId, Continuation continuation) {
        super(2, continuation);
        this.label = 4;
        this.data = client;
        this.items = deviceCode;
        this.extra = clientId;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.label) {
            case (0):
                // Case 0 discards invokeSuspend's result and returns Unit; because invokeSuspend
                // case 0 also always returns Unit, both branches give the same value.
                SyncTask SyncTask = (SyncTask)create(p0, (Continuation)p1);
                Unit Unit = kotlin.Unit.INSTANCE;
                SyncTask.invokeSuspend(Unit);
                return Unit;
            default:
                // For the poll, this returns the provisioning state rather than Unit.
                return ((SyncTask)create(p0, (Continuation)p1)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }



    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each call builds a new instance with the same captured values and the given
        // continuation, so one lambda can be started more than once without sharing run state.
        switch (this.label) {
            case (0):
                return new SyncTask((PlaybackTarget) this.service, (ExoPlayer) this.data, (Function1) this.items, (MutableState) this.extra, continuation, 0);
            case (1):
                return new SyncTask((PlaybackFailure) this.data, (PlaybackTarget) this.service, (GuideViewModel) this.items, (MutableState) this.extra, continuation);
            case (2):
                return new SyncTask((SeriesRepository) this.service, (String) this.data, (List) this.items, (List) this.extra, continuation, 2);
            case (3):
                return new SyncTask((VodRepository) this.service, (String) this.data, (List) this.items, (List) this.extra, continuation, 3);
            default: {
                SyncTask task = new SyncTask((ProvisionClient) this.data, (String) this.items, (String) this.extra, continuation);
                // Only the poll copy keeps the argument, storing it as its scope; the other labels
                // ignore it.
                task.service = object;
                return task;
            }
        }
    }



    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.label) {
            case (0): {
                Unit Unit = kotlin.Unit.INSTANCE;
                Function1 onChanged = (Function1) this.items;
                MutableState playedForItem = (MutableState) this.extra;
                ExoPlayer player2 = (ExoPlayer) this.data;
                // Rethrows if the resumed value is a failed Result, before any player call is
                // made.
                ResultKt.throwOnFailure(object);
                PlaybackTarget item = (PlaybackTarget) this.service;
                // A null target stops playback, empties the playlist, forgets the played item and
                // calls the callback with null.
                if (item == null) {
                    ExoPlayer impl = player2;
                    impl.stop();
                    ((Player) player2).clearMediaItems();
                    playedForItem.setValue(null);
                    onChanged.invoke(null);
                } else {
                    // Only restart playback when the target differs from the one already playing.
                    if (!Intrinsics.areEqual(playedForItem.getValue(), item)) {
                        ExoPlayer impl = player2;
                        impl.stop();
                        Player releaseable = (Player) player2;
                        releaseable.clearMediaItems();
                        // Queues exactly one item built from the target's URL, in place of
                        // whatever was cleared above.
                        ImmutableList items = ImmutableList.of(MediaItem.fromUri(item.url));
                        ExoPlayer target = (ExoPlayer) releaseable;
                        target.setMediaItems(items);
                        int playbackState = impl.getPlaybackState();
                        // Prepare the player again if it is idle.
                        if (playbackState == Player.STATE_IDLE) {
                            impl.prepare();
                        }
                        impl.setPlayWhenReady(true);
                        // Recording the target here lets the equality check above skip later runs
                        // with the same target; for example, two runs with one target restart
                        // playback only the first time.
                        playedForItem.setValue(item);
                        onChanged.invoke(item.id);
                    }
                }
                return Unit;
            }
            case (1): {
                Unit Unit = kotlin.Unit.INSTANCE;
                ResultKt.throwOnFailure(object);
                PlaybackFailure status3 = (PlaybackFailure) this.data;
                // Each null or false check below ends the job quietly with Unit.
                if (status3 != null) {
                    PlaybackTarget item2 = (PlaybackTarget) this.service;
                    if (item2 != null) {
                        String id = item2.id;
                        // Only ids with the case-sensitive prefix live: are checked, and any other
                        // id never reports.
                        if (StringsKt.startsWith(id, "live:", false)) {
                            State playedForItem3 = (MutableState) this.extra;
                            // The played flag is unboxed here, and a report can follow only when
                            // it holds true.
                            if ((Boolean) playedForItem3.getValue()) {
                                GuideViewModel viewModel = (GuideViewModel) this.items;
                                String url = item2.url;
                                int code = status3.code;
                                boolean emptyStream = status3.emptyStream;
                                // Only these playback errors mark a live channel as dead.
                                if (emptyStream || code == 2001 || code == 2002 || code == 2004 || code == 4001 || code == 4004 || code == 4005) {
                                    viewModel.reportDeadChannel(id, url, "error " + code);
                                }
                            }
                        }
                    }
                }
                return Unit;
            }
            case (2): {
                Unit Unit = kotlin.Unit.INSTANCE;
                ResultKt.throwOnFailure(object);
                // The cache is read from the repository on each run, so the write goes to the
                // cache the repository holds at that moment.
                CatalogueCache cache = ((SeriesRepository) this.service).cache;
                String key = (String) this.data;
                List first = (List) this.items;
                List second = (List) this.extra;
                // The cache timestamp is the write time, not the time the lists were fetched. The
                // write (temp file, then rename) and its "CatalogueDiskCache" log on failure are
                // CatalogueCache.writeSeries; the caller always receives Unit.
                cache.writeSeries(key, first, second);
                return Unit;
            }
            // Mirrors case 2 with VOD types and file names (CatalogueCache.writeVod).
            case (3): {
                Unit Unit = kotlin.Unit.INSTANCE;
                ResultKt.throwOnFailure(object);
                CatalogueCache cache = ((VodRepository) this.service).cache;
                String key = (String) this.data;
                List first = (List) this.items;
                List second = (List) this.extra;
                cache.writeVod(key, first, second);
                return Unit;
            }
            default: {
                // Pending is the fallback: it is returned for authorization_pending, for an
                // unreadable or unknown error body, and when the request itself fails.
                Object state = Pending.INSTANCE;
                ResultKt.throwOnFailure(object);
                CoroutineScope scope = (CoroutineScope) this.service;
                ProvisionClient client = (ProvisionClient) this.data;
                Json json = client.json;
                String deviceCode = (String) this.items;
                String clientId = (String) this.extra;
                // The device code and client id are encoded into the JSON request body before any
                // network call is made.
                TokenRequest request = new TokenRequest(deviceCode, clientId);
                String body = json.encodeToString((KSerializer) TokenRequest.Companion.serializer(), request);
                Object result;
                try {
                    Json decoder = client.json;
                    // The server base is a setting: the System property provision.token.base, by
                    // default the constant.
                    Response response = ProvisionClient.post(client, System.getProperty("provision.token.base", "https://tv.provider.example") + "/api/v1/device/token", body);
                    try {
                        // A missing body is treated as empty text, so the decodes below always
                        // receive a string.
                        String text = null;
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            text = responseBody.string();
                        }
                        if (text == null) {
                            text = "";
                        }
                        if (response.isSuccessful()) {
                            // A successful status must carry a decodable payload; if decoding
                            // throws, the exception reaches the outer catch and the poll returns
                            // Pending.
                            ProvisionPayload payload = (ProvisionPayload) decoder.decodeFromString((KSerializer) ProvisionPayload.Companion.serializer(), text);
                            result = new Approved(payload);
                        } else {
                            Object errorCode;
                            try {
                                // An error body that does not decode becomes a failure here and
                                // then an empty reason, which takes the default branch.
                                errorCode = ((DeviceError) decoder.decodeFromString((KSerializer) DeviceError.Companion.serializer(), text)).error;
                            } catch (Throwable e) {
                                errorCode = ResultKt.createFailure(e);
                            }
                            String reason = (String) (!(errorCode instanceof Result.Failure) ? errorCode : "");
                            // Maps the server's error string to a state; for example, slow_down
                            // gives TokenSlowDown and access_denied gives Stopped with the decline
                            // message.
                            switch (reason) {
                                case "authorization_pending":
                                    result = state;
                                    break;
                                case "access_denied":
                                    result = new Stopped("The request was declined.");
                                    break;
                                case "slow_down":
                                    result = TokenSlowDown.INSTANCE;
                                    break;
                                case "expired_token":
                                    result = new Stopped("That code expired. Here is a new one.");
                                    break;
                                default:
                                    // Unknown reasons are logged together with the HTTP status
                                    // code and are still treated as Pending.
                                    Log.w("Provisioning", "poll: HTTP " + response.code() + " " + reason);
                                    result = state;
                                    break;
                            }
                        }
                    } catch (Throwable e) {
                        // Closes the response while keeping the original exception, then rethrows
                        // it to the outer catch.
                        CloseableKt.closeFinally(response, e);
                        throw e;
                    }
                    // Closes the response on the normal path, once the body text has been read and
                    // mapped.
                    response.close();
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                // A failure is logged with its message and leaves the returned state as Pending;
                // any other result becomes the returned state.
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error == null) {
                    state = result;
                } else {
                    Log.w("Provisioning", "poll failed: " + error.getMessage());
                }
                return state;
            }
        }
    }
}

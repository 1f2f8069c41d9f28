package app.guide;

import android.util.Log;

import app.catalogue.CachedSeries;
import app.catalogue.CachedVod;
import app.catalogue.SeriesRepository;
import app.catalogue.VodRepository;
import app.media.CatalogueCache;
import app.media.JsonFiles;
import provision.Approved;
import provision.DeviceError;
import provision.Pending;
import provision.ProvisionClient;
import provision.ProvisionPayload;
import provision.Stopped;
import provision.TokenRequest;
import provision.TokenSlowDown;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

/**
 * One suspendable block with five behaviours chosen by label: 0 switches playback to a target, 1
 * reports a dead live channel, 2 and 3 write the series and VOD disk caches, and 4 polls the
 * device-token endpoint once. Each label reads service, data, items and extra as different types,
 * so the constructor used and k must agree for every label.
 */
public final class SyncTask extends m8.i_2 implements v8.e_2 {
    public Object service;
    public final Object data;
    public final Object items;
    public final Object extra;
    public final int label;
    /**
     * Label 1 stores the failure in data and the target in service, which is the reverse of label
     * 0, where service holds the target and data holds the player.
     */
    public SyncTask(PlaybackFailure failure, PlaybackTarget item, GuideViewModel viewModel, h0.y0_2 played, k8.c_2 continuation) {
        super(2, continuation);
        this.label = 1;
        this.data = failure;
        this.service = item;
        this.items = viewModel;
        this.extra = played;
    }

    public SyncTask(Object service, Object data, Object items, Object extra, k8.c_2 continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.service = service;
        this.data = data;
        this.items = items;
        this.extra = extra;
    }

    /**
     * Label 4 leaves service unset here; k fills it with the object it receives, and q reads it
     * back as the scope.
     */
    public SyncTask(ProvisionClient client, String deviceCode, String clientId, k8.c_2 continuation) {
        super(2, continuation);
        this.label = 4;
        this.data = client;
        this.items = deviceCode;
        this.extra = clientId;
    }

    /**
     * Labels 0 and 4 take the same path: build a fresh instance bound to the given continuation,
     * then run its body with the unit value.
     */
    @Override
    public final Object i(Object p0, Object p1) {
        switch (this.label) {
            case (0):
                SyncTask SyncTask = (SyncTask)k(p0, (k8.c_2)p1);
                g8.a0_2 Unit = g8.a0_2.a;
                SyncTask.q(Unit);
                return Unit;
            default:
                return ((SyncTask)k(p0, (k8.c_2)p1)).q(g8.a0_2.a);
        }
    }



    /**
     * Copies this block onto a new continuation with the same fields; only label 4 also takes the
     * incoming object.
     */
    @Override
    public final k8.c_2 k(Object object, k8.c_2 continuation) {
        switch (this.label) {
            case (0):
                return new SyncTask((PlaybackTarget) this.service, (x3.o_2) this.data, (v8.c_2) this.items, (h0.y0_2) this.extra, continuation, 0);
            case (1):
                return new SyncTask((PlaybackFailure) this.data, (PlaybackTarget) this.service, (GuideViewModel) this.items, (h0.y0_2) this.extra, continuation);
            case (2):
                return new SyncTask((SeriesRepository) this.service, (String) this.data, (List) this.items, (List) this.extra, continuation, 2);
            case (3):
                return new SyncTask((VodRepository) this.service, (String) this.data, (List) this.items, (List) this.extra, continuation, 3);
            default: {
                SyncTask task = new SyncTask((ProvisionClient) this.data, (String) this.items, (String) this.extra, continuation);
                task.service = object;
                return task;
            }
        }
    }



    /**
     * Cases 2 and 3 never return a failure: errors are logged and Unit is returned. Case 4 always
     * returns a poll state and never throws for a network or parse error.
     */
    @Override
    public final Object q(Object object) {
        switch (this.label) {
            case (0): {
                g8.a0_2 Unit = g8.a0_2.a;
                v8.c_2 onChanged = (v8.c_2) this.items;
                h0.y0_2 playedForItem = (h0.y0_2) this.extra;
                x3.o_2 player2 = (x3.o_2) this.data;
                g8.a_2.e(object);
                PlaybackTarget item = (PlaybackTarget) this.service;
                // A null target stops and releases the player, then clears both the remembered
                // target and the listener's id, so a later non-null target always counts as new.
                if (item == null) {
                    x3.a0_2 impl = (x3.a0_2) player2;
                    impl.F();
                    impl.B(null);
                    Object EMPTY = r3.c_2.b;
                    a8.w0_2 empty = a8.w0_2.l;
                    long j = impl.b0.s;
                    new r3.c_2(empty);
                    ((p3.e_2) player2).a();
                    y9.s_2 emptyKeyEventListener = PlayerKt.emptyKeyEventListener;
                    playedForItem.setValue(null);
                    onChanged.a(null);
                } else {
                    y9.s_2 emptyKeyEventListener = PlayerKt.emptyKeyEventListener;
                    // Only restart playback when the target differs from the one already playing.
                    if (!w8.i_2.a(playedForItem.getValue(), item)) {
                        x3.a0_2 impl = (x3.a0_2) player2;
                        impl.F();
                        impl.B(null);
                        Object EMPTY = r3.c_2.b;
                        a8.w0_2 empty = a8.w0_2.l;
                        long j2 = impl.b0.s;
                        new r3.c_2(empty);
                        p3.e_2 releaseable = (p3.e_2) player2;
                        releaseable.a();
                        // The list holds exactly one media item, built from the target URL.
                        a8.w0_2 items = a8.g0_2.n(p3.y_2.a(item.url));
                        x3.a0_2 target = (x3.a0_2) releaseable;
                        target.F();
                        ArrayList placeholders = new ArrayList<>();
                        for (int i = 0; i < items.k; i++) {
                            placeholders.add(target.r.d((p3.y_2) items.get(i)));
                        }
                        target.F();
                        target.l(target.b0);
                        target.i();
                        target.D++;
                        ArrayList arrowList = target.p;
                        // Existing entries are passed to w before the new holders are inserted.
                        // Holders go in at indexes 0..n-1 in source order, ahead of anything w
                        // leaves behind.
                        if (!arrowList.isEmpty()) {
                            target.w(arrowList.size());
                        }
                        ArrayList sources = new ArrayList<>();
                        for (int i2 = 0; i2 < placeholders.size(); i2++) {
                            h4.a_2 mediaSource = (h4.a_2) placeholders.get(i2);
                            boolean lazyPreparation = target.q;
                            x3.w0_2 newSourceHolder = new x3.w0_2(mediaSource, lazyPreparation);
                            sources.add(newSourceHolder);
                            Object uid = newSourceHolder.b;
                            h4.y_2 source = newSourceHolder.a;
                            arrowList.add(i2, new x3.z_2(uid, source));
                        }
                        // The shuffle order is grown by the number of new sources so it matches
                        // the holder list.
                        target.I = target.I.a(sources.size());
                        ArrayList arrayList = target.p;
                        h4.h1_2 shuffleOrder = target.I;
                        x3.c1_2 newTimeline = new x3.c1_2(arrayList, shuffleOrder);
                        if (!newTimeline.p() && -1 >= newTimeline.d) {
                            throw new j9.o_2();
                        }
                        int defaultFirstWindowIndex = newTimeline.a(false);
                        x3.y0_2 resolved = target.s(target.b0, newTimeline, target.t(newTimeline, defaultFirstWindowIndex, -9223372036854775807L));
                        int state = resolved.e;
                        // State 1 is kept as it is. Otherwise a first window inside a non-empty
                        // timeline gives 2, and anything else gives 4.
                        if (defaultFirstWindowIndex != -1 && state != 1) {
                            if (!newTimeline.p() && defaultFirstWindowIndex < newTimeline.d) {
                                state = 2;
                            } else {
                                state = 4;
                            }
                        }
                        x3.y0_2 bufferingPlaybackState = x3.a0_2.r(resolved, state);
                        x3.g0_2 eventHandler = target.l;
                        long jMsToUs = s3.z_2.I(-9223372036854775807L);
                        h4.h1_2 shuffleOrder2 = target.I;
                        eventHandler.o.a(17, new x3.d0_2(sources, shuffleOrder2, defaultFirstWindowIndex, jMsToUs)).b();
                        // The discontinuity flag is true only when the period changed and the old
                        // timeline was not empty.
                        target.D(bufferingPlaybackState, 0, !target.b0.b.a.equals(bufferingPlaybackState.b.a) && !target.b0.a.p(), 4, target.j(bufferingPlaybackState), -1);
                        impl.F();
                        x3.y0_2 playbackState = impl.b0;
                        // Prepare the player again if it is idle.
                        if (playbackState.e == 1) {
                            x3.y0_2 handled = playbackState.f(null);
                            x3.y0_2 prepared = x3.a0_2.r(handled, handled.a.p() ? 4 : 2);
                            impl.D++;
                            s3.w_2 sender = impl.l.o;
                            s3.v_2 msg = s3.w_2.b();
                            msg.a = sender.a.obtainMessage(29);
                            msg.b();
                            impl.D(prepared, 1, false, 5, -9223372036854775807L, -1);
                        }
                        impl.F();
                        // The played state and the listener are updated only after the player has
                        // been told to start, so a repeat of the same target skips all of the
                        // above.
                        impl.C(1, true);
                        playedForItem.setValue(item);
                        onChanged.a(item.id);
                    }
                }
                return Unit;
            }
            case (1): {
                g8.a0_2 Unit = g8.a0_2.a;
                g8.a_2.e(object);
                PlaybackFailure status3 = (PlaybackFailure) this.data;
                // Nothing is reported unless there is both a failure and a current target, the id
                // passes the "live:" check, and the flag in extra is true.
                if (status3 != null) {
                    PlaybackTarget item2 = (PlaybackTarget) this.service;
                    if (item2 != null) {
                        String id = item2.id;
                        if (e9.r.Y(id, "live:", false)) {
                            h0.o2_2 playedForItem3 = (h0.y0_2) this.extra;
                            Set set = GuideScreenKt.navigationKeys;
                            if ((Boolean) playedForItem3.getValue()) {
                                GuideViewModel viewModel = (GuideViewModel) this.items;
                                String url = item2.url;
                                int code = status3.code;
                                boolean emptyStream = status3.emptyStream;
                                // Only these playback errors mark a live channel as dead.
                                if (emptyStream || code == 2001 || code == 2002 || code == 2004 || code == 4001 || code == 4004 || code == 4005) {
                                    // The reason text carries the numeric code, for example "error
                                    // 4004".
                                    viewModel.reportDeadChannel(id, url, "error " + code);
                                }
                            }
                        }
                    }
                }
                return Unit;
            }
            case (2): {
                g8.a0_2 Unit = g8.a0_2.a;
                g8.a_2.e(object);
                CatalogueCache cache = ((SeriesRepository) this.service).cache;
                Object companion = CachedSeries.Companion;
                String key = (String) this.data;
                // The cache timestamp is the write time, not the time the lists were fetched.
                long currentTimeMillis = System.currentTimeMillis();
                List first = (List) this.items;
                List second = (List) this.extra;
                CachedSeries cached = new CachedSeries(key, currentTimeMillis, first, second);
                File directory = (File) cache.directory;
                Object result;
                try {
                    // The directory is created first so the temporary file can be opened on a
                    // fresh install.
                    directory.mkdirs();
                    File file = new File(directory, "series.2.json.gz");
                    File tmp = new File(directory, "series.tmp");
                    FileOutputStream fileStream = new FileOutputStream(tmp);
                    BufferedOutputStream buffered = new BufferedOutputStream(fileStream, 8192);
                    GZIPOutputStream stream = new GZIPOutputStream(buffered);
                    try {
                        v9.r json = (v9.r) cache.json;
                        // If encoding fails, the stream is closed and the error is rethrown to the
                        // outer catch, so a partial temporary file never replaces the cache file.
                        JsonFiles.encodeToStream(json, (q9.a_2) CachedSeries.Companion.serializer(), cached, stream);
                    } catch (Throwable e) {
                        s6.a0_2.m(stream, e);
                        throw e;
                    }
                    stream.close();
                    // Write to a temporary file first, then move it over the cache file.
                    if (!tmp.renameTo(file)) {
                        // File.renameTo may refuse to replace an existing file on some platforms,
                        // so the old file is deleted and the rename is tried once more.
                        file.delete();
                        if (!tmp.renameTo(file)) {
                            throw new IllegalStateException("rename failed");
                        }
                    }
                    result = Unit;
                } catch (Throwable e) {
                    result = g8.a_2.b(e);
                }
                // Any failure, including the second rename, is only logged, and the caller still
                // receives Unit.
                Throwable error = g8.n_2.a(result);
                if (error != null) {
                    Log.w("CatalogueDiskCache", "Could not write cache series", error);
                }
                return Unit;
            }
            // Mirrors case 2 with VOD types and file names; changes to one should be kept in step
            // with the other.
            case (3): {
                g8.a0_2 Unit = g8.a0_2.a;
                g8.a_2.e(object);
                CatalogueCache cache = ((VodRepository) this.service).cache;
                Object companion = CachedVod.Companion;
                String key = (String) this.data;
                long currentTimeMillis = System.currentTimeMillis();
                List first = (List) this.items;
                List second = (List) this.extra;
                CachedVod cached = new CachedVod(key, currentTimeMillis, first, second);
                File directory = (File) cache.directory;
                Object result;
                try {
                    directory.mkdirs();
                    File file = new File(directory, "vod.2.json.gz");
                    File tmp = new File(directory, "vod.tmp");
                    FileOutputStream fileStream = new FileOutputStream(tmp);
                    BufferedOutputStream buffered = new BufferedOutputStream(fileStream, 8192);
                    GZIPOutputStream stream = new GZIPOutputStream(buffered);
                    try {
                        v9.r json = (v9.r) cache.json;
                        JsonFiles.encodeToStream(json, (q9.a_2) CachedVod.Companion.serializer(), cached, stream);
                    } catch (Throwable e) {
                        s6.a0_2.m(stream, e);
                        throw e;
                    }
                    stream.close();
                    // Write to a temporary file first, then move it over the cache file.
                    if (!tmp.renameTo(file)) {
                        file.delete();
                        if (!tmp.renameTo(file)) {
                            throw new IllegalStateException("rename failed");
                        }
                    }
                    result = Unit;
                } catch (Throwable e) {
                    result = g8.a_2.b(e);
                }
                Throwable error = g8.n_2.a(result);
                if (error != null) {
                    Log.w("CatalogueDiskCache", "Could not write cache vod", error);
                }
                return Unit;
            }
            default: {
                // Pending is the fallback result for every outcome that is not recognised.
                Object state = Pending.INSTANCE;
                g8.a_2.e(object);
                h9.w_2 scope = (h9.w_2) this.service;
                ProvisionClient client = (ProvisionClient) this.data;
                v9.c_2 json = client.json;
                String deviceCode = (String) this.items;
                String clientId = (String) this.extra;
                TokenRequest request = new TokenRequest(clientId, deviceCode);
                String body = json.c((q9.a_2) TokenRequest.Companion.serializer(), request);
                Object result;
                try {
                    v9.c_2 decoder = client.json;
                    // The server base is a setting: the System property provision.token.base, by default
                    // the constant.
                    String base = System.getProperty("provision.token.base", "https://tv.provider.example");
                    y9.z_2 response = ProvisionClient.post(client, base + "/api/v1/device/token", body);
                    try {
                        String text = null;
                        y9.b0_2 responseBody = response.n;
                        if (responseBody != null) {
                            text = responseBody.o();
                        }
                        // A missing body is treated as empty text, so it goes through the same
                        // error-decoding path as any other body.
                        if (text == null) {
                            text = "";
                        }
                        if (response.d()) {
                            // A success status whose body cannot be decoded as a payload throws
                            // here; the response is closed and the poll reports Pending.
                            ProvisionPayload payload = (ProvisionPayload) decoder.b(text, (q9.a_2) ProvisionPayload.Companion.serializer());
                            result = new Approved(payload);
                        } else {
                            Object errorCode;
                            try {
                                errorCode = ((DeviceError) decoder.b(text, (q9.a_2) DeviceError.Companion.serializer())).error;
                            } catch (Throwable e) {
                                errorCode = g8.a_2.b(e);
                            }
                            // An error body that cannot be decoded gives an empty reason, which
                            // falls into the default branch and stays Pending.
                            String reason = (String) (!(errorCode instanceof g8.m_2) ? errorCode : "");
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
                                    // An expired code stops this poll; the message tells the user
                                    // a new code is shown, so the caller is expected to start a
                                    // fresh request.
                                    result = new Stopped("That code expired. Here is a new one.");
                                    break;
                                default:
                                    // Unknown error codes are logged with the HTTP status and keep
                                    // polling instead of stopping.
                                    Log.w("Provisioning", "poll: HTTP " + response.k + " " + reason);
                                    result = state;
                                    break;
                            }
                        }
                    } catch (Throwable e) {
                        // The response is closed before the error is rethrown, so it is closed on
                        // both the success and the failure path.
                        s6.a0_2.m(response, e);
                        throw e;
                    }
                    response.close();
                } catch (Throwable e) {
                    result = g8.a_2.b(e);
                }
                Throwable error = g8.n_2.a(result);
                if (error == null) {
                    state = result;
                } else {
                    // Transport and parse errors are logged, and Pending is returned so the poll
                    // loop continues.
                    Log.w("Provisioning", "poll failed: " + error.getMessage());
                }
                return state;
            }
        }
    }
}

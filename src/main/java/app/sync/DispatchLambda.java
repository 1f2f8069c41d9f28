package app.sync;

import android.content.Context;
import android.util.Log;

import app.guide.GuideViewModel;

import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.ChannelGroupKind;

import backup.BackupDataSource;
import backup.BackupInspector;
import backup.BackupStatus;
import backup.FileResult;
import backup.Ok;
import backup.TooNew;
import backup.Unreadable;

import g8.ResultKt;
import g8.Unit;

import h8.CollectionsKt;

import h9.CoroutineScope;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import k8.Continuation;

import m8.SuspendLambda;

import playlist.M3uEntry;
import playlist.M3uPlaylist;
import playlist.M3uPlaylistLoader;

import app.nightly.NightlyRefreshScheduler;

import app.tv.pairing.Logger;

import streams.PlatformStreams;

import tech.jalnerex.tv.TwomaxApp;

import app.reminder.ReminderComparator;

import v8.Function2;

import w8.Intrinsics;

/**
 * One class carries six coroutine bodies chosen by caseIndex. invoke, create and invokeSuspend
 * must map the same index to the same receiver type.
 */
public final class DispatchLambda extends SuspendLambda implements Function2 {
    public final int caseIndex;
    public final Object receiver;

    public DispatchLambda(Object receiver, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.caseIndex) {
            case 0: {
                // Cases 0 and 3 return Unit whatever invokeSuspend returns, so their bodies yield
                // no value to the caller.
                DispatchLambda lambda = (DispatchLambda) create((x6.c_2) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1:
                return ((DispatchLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((DispatchLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3: {
                DispatchLambda lambda = (DispatchLambda) create((CoroutineScope) value, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4:
                return ((DispatchLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DispatchLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                return new DispatchLambda((b7.o_2) this.receiver, continuation, 0);
            case 1:
                return new DispatchLambda((GuideViewModel) this.receiver, continuation, 1);
            case 2:
                return new DispatchLambda((j7.d_2) this.receiver, continuation, 2);
            case 3:
                return new DispatchLambda((TwomaxApp) this.receiver, continuation, 3);
            case 4:
                return new DispatchLambda((BackupDataSource) this.receiver, continuation, 4);
            default:
                // Any index above 4 is rebuilt as 5, so every unknown index runs the
                // playlist-loading body.
                return new DispatchLambda((M3uPlaylistLoader) this.receiver, continuation, 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.caseIndex;
        switch (index) {
            case 0:
                // Resuming with a failure result rethrows it here before any work is done.
                ResultKt.throwOnFailure(result);
                Logger.e().a(ContinuationBase.tag, "Constraints changed for " + ((b7.o_2) this.receiver));
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return ((GuideViewModel) this.receiver).channelRepository.channelStore.getAll();
            case 2: {
                ResultKt.throwOnFailure(result);
                j7.d_2 store = (j7.d_2) this.receiver;
                // The checks and the rebuild below all run while holding store.o, so concurrent
                // callers pass through this block one at a time.
                synchronized (store.o) {
                    if (!store.t) {
                        return Unit.INSTANCE;
                    }
                    if (store.u) {
                        return Unit.INSTANCE;
                    }
                    try {
                        store.N();
                    } catch (IOException e) {
                        store.v = true;
                    }
                    boolean rebuildNeeded = true;
                    try {
                        // R runs only from 2000 upward. A q of 1999 skips it, while 2000 runs it.
                        if (store.q < 2000) {
                            rebuildNeeded = false;
                        }
                        if (rebuildNeeded) {
                            store.R();
                        }
                    } catch (IOException e) {
                        store.w = true;
                        store.r_2 = p7.g_2.l(new la.f());
                    }
                    return Unit.INSTANCE;
                }
            }
            case 3:
                ResultKt.throwOnFailure(result);
                NightlyRefreshScheduler.instance.reapplySetting((TwomaxApp) this.receiver);
                return Unit.INSTANCE;
            case 4: {
                ResultKt.throwOnFailure(result);
                BackupDataSource backupDataSource = (BackupDataSource) this.receiver;
                backupDataSource.getClass();
                Context context = backupDataSource.appContext;
                // getExternalFilesDir returns null when external storage is unavailable, so
                // app-internal storage is used instead.
                File externalFilesDir = context.getExternalFilesDir(null);
                if (externalFilesDir == null) {
                    externalFilesDir = context.getFilesDir();
                }
                if (!externalFilesDir.exists()) {
                    // The result of mkdirs is ignored. If it fails, the file check below finds no
                    // file and reports a path-only status.
                    externalFilesDir.mkdirs();
                }
                File file = new File(externalFilesDir, "streamhub-backup.json");
                if (!file.exists()) {
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    // A missing backup yields a status holding only the path, with both the
                    // summary and the message null.
                    return new BackupStatus(absolutePath, null, null);
                }
                final FileResult fileResult = BackupDataSource.readBackupFile(backupDataSource, file);
                // Ok produces a summary, while TooNew and Unreadable produce a message. Any other
                // FileResult type reaches the throw at the end.
                if (fileResult instanceof Ok) {
                    String absolutePath2 = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                    return new BackupStatus(absolutePath2, BackupInspector.summarize(((Ok) fileResult).file, BackupDataSource.collectCatalogueKeys(backupDataSource)), null);
                } else if (fileResult instanceof TooNew) {
                    String absolutePath3 = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath3, "getAbsolutePath(...)");
                    return new BackupStatus(absolutePath3, null, "written by " + ((TooNew) fileResult).writtenBy + ", which is newer than this build");
                } else if (fileResult instanceof Unreadable) {
                    String absolutePath4 = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath4, "getAbsolutePath(...)");
                    return new BackupStatus(absolutePath4, null, "unreadable \u2014 ".concat(((Unreadable) fileResult).reason));
                } else {
                    throw new g8.f(0);
                }
            }
            default: {
                ResultKt.throwOnFailure(result);
                Object loadedResult;
                M3uPlaylistLoader m3uPlaylistLoader = (M3uPlaylistLoader) this.receiver;
                // The parsed playlist is stored on the loader, so later calls return it without
                // reopening the url.
                M3uPlaylist cached = m3uPlaylistLoader.result;
                if (cached == null) {
                    FilterInputStream openStream = M3uPlaylistLoader.openStream(m3uPlaylistLoader, m3uPlaylistLoader.url);
                    ArrayList entries;
                    try {
                        entries = PlatformStreams.readLines(openStream);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            s6.a0_2.m(openStream, e);
                        }
                    }
                    s6.a0_2.m(openStream, null);
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Iterable<M3uEntry> iterable = entries;
                    ArrayList arrayList = new ArrayList(entries.size());
                    for (M3uEntry entry : iterable) {
                        // Group ids are the group name with an "m3u-group:" prefix. Three entries
                        // in "News" give one group, "m3u-group:News", and three channels.
                        String concat = "m3u-group:".concat(entry.group);
                        // Only the first entry with a given group name creates its ChannelGroup.
                        // Later entries reuse that key.
                        if (linkedHashMap.get(concat) == null) {
                            linkedHashMap.put(concat, new ChannelGroup(concat, entry.group, ChannelGroupKind.Category));
                        }
                        // Every entry adds exactly one channel, so the channel count always equals
                        // the entry count, including duplicates.
                        arrayList.add(Channel.copy(entry.channel, null, s6.a0_2.y(concat), 991));
                    }
                    Log.i("M3uSource", "M3U: " + arrayList.size() + " channels in " + linkedHashMap.size() + " groups");
                    // Groups are sorted with ReminderComparator(25), while channels keep the order
                    // they had in the file.
                    M3uPlaylist playlist = new M3uPlaylist(CollectionsKt.sortedWith(linkedHashMap.values(), new ReminderComparator(25)), arrayList);
                    m3uPlaylistLoader.result = playlist;
                    loadedResult = playlist;
                } else {
                    loadedResult = cached;
                }
                return loadedResult;
            }
        }
    }
}

/*
 * Runs one of several suspending jobs picked by caseIndex, each bound to a receiver: fetching all
 * stored channels for the guide view model, reapplying the nightly refresh setting, inspecting the
 * backup file, or loading and caching an M3U playlist. invoke builds a fresh instance through
 * create for the given completion and runs its body at once. create copies the receiver into that
 * new instance, and invokeSuspend switches on the index to do the work. Every body first rethrows
 * a failed resume result.
 */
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

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FilterInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.CloseableKt;

import playlist.M3uEntry;
import playlist.M3uPlaylist;
import playlist.M3uPlaylistLoader;

import app.nightly.NightlyRefreshScheduler;

import playlist.PlatformStreams;

import tech.jalnerex.tv.TwomaxApp;

import app.reminder.ReminderComparator;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class carries the app's coroutine bodies chosen by caseIndex (cases 0 and 2, a WorkManager
 * constraints log and a disk-cache journal rebuild of the libraries, are not part of it). invoke, create and invokeSuspend
 * must map the same index to the same receiver type.
 */
public final class DispatchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Any index other than 1, 3 or 4 falls to the playlist branch in all three switches.
     */
    public final int caseIndex;
    public final Object receiver;

    public DispatchLambda(Object receiver, Continuation continuation, int caseIndex) {
        // Arity 2 matches Function2, which takes a scope and a completion.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.caseIndex) {
            case 1:
                // The scope value only satisfies the cast; create does not read it. The caller
                // gets whatever the body returns, here the channel list.
                return ((DispatchLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3: {
                // Case 3 returns Unit whatever invokeSuspend returns, so its body yields no value
                // to the caller.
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
            case 1:
                return new DispatchLambda((GuideViewModel) this.receiver, continuation, 1);
            case 3:
                return new DispatchLambda((TwomaxApp) this.receiver, continuation, 3);
            case 4:
                return new DispatchLambda((BackupDataSource) this.receiver, continuation, 4);
            default:
                return new DispatchLambda((M3uPlaylistLoader) this.receiver, continuation, 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.caseIndex;
        switch (index) {
            case 1:
                // throwOnFailure rethrows if the resumed value is a failure, before any work
                // starts.
                ResultKt.throwOnFailure(result);
                return ((GuideViewModel) this.receiver).channelRepository.channelStore.getAll();
            case 3:
                ResultKt.throwOnFailure(result);
                NightlyRefreshScheduler.INSTANCE.reapplySetting((TwomaxApp) this.receiver);
                return Unit.INSTANCE;
            case 4: {
                ResultKt.throwOnFailure(result);
                BackupDataSource backupDataSource = (BackupDataSource) this.receiver;
                // Calling getClass forces a null check on the receiver before it is used.
                backupDataSource.getClass();
                Context context = backupDataSource.getAppContext();
                // App-specific external storage is preferred. getExternalFilesDir returns null
                // when that storage is unavailable, so the internal files directory is used
                // instead.
                File externalFilesDir = context.getExternalFilesDir(null);
                if (externalFilesDir == null) {
                    externalFilesDir = context.getFilesDir();
                }
                // The result of mkdirs is not checked. If the directory is still missing, the file
                // check below simply reports no backup.
                if (!externalFilesDir.exists()) {
                    externalFilesDir.mkdirs();
                }
                File file = new File(externalFilesDir, "streamhub-backup.json");
                // When there is no file, the status holds only the path, with both summary and
                // message null.
                if (!file.exists()) {
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    return new BackupStatus(absolutePath, null, null);
                }
                // Each of the three result kinds maps to a status that holds the path plus either
                // a summary or a message, never both.
                final FileResult fileResult = backupDataSource.readBackupFile(file);
                if (fileResult instanceof Ok) {
                    String absolutePath2 = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                    // The summary is built from the parsed file together with the keys returned by
                    // collectCatalogueKeys.
                    return new BackupStatus(absolutePath2, BackupInspector.summarize(((Ok) fileResult).file, backupDataSource.collectCatalogueKeys()), null);
                } else if (fileResult instanceof TooNew) {
                    String absolutePath3 = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath3, "getAbsolutePath(...)");
                    // A writtenBy value of X gives the message "written by X, which is newer than
                    // this build".
                    return new BackupStatus(absolutePath3, null, "written by " + ((TooNew) fileResult).writtenBy + ", which is newer than this build");
                } else if (fileResult instanceof Unreadable) {
                    String absolutePath4 = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath4, "getAbsolutePath(...)");
                    return new BackupStatus(absolutePath4, null, "unreadable \u2014 ".concat(((Unreadable) fileResult).reason));
                } else {
                    // Any other FileResult subtype ends here with NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
            }
            default: {
                ResultKt.throwOnFailure(result);
                Object loadedResult;
                M3uPlaylistLoader m3uPlaylistLoader = (M3uPlaylistLoader) this.receiver;
                // A playlist already stored on the loader is returned without reopening the url.
                M3uPlaylist cached = m3uPlaylistLoader.result;
                if (cached == null) {
                    FilterInputStream openStream = M3uPlaylistLoader.openStream(m3uPlaylistLoader, m3uPlaylistLoader.url);
                    ArrayList entries;
                    // The stream is closed on both paths. On failure, closeFinally receives the
                    // error, so a failure while closing is attached to it rather than replacing
                    // it. On success it is closed with null.
                    try {
                        entries = PlatformStreams.readLines(openStream);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(openStream, e);
                        }
                    }
                    CloseableKt.closeFinally(openStream, null);
                    // Groups are keyed by prefixed id in first-seen order, so each group is
                    // created once however many channels share it.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Iterable<M3uEntry> iterable = entries;
                    ArrayList arrayList = new ArrayList(entries.size());
                    for (M3uEntry entry : iterable) {
                        // A group named News gets the id m3u-group:News.
                        String concat = "m3u-group:".concat(entry.group);
                        if (linkedHashMap.get(concat) == null) {
                            linkedHashMap.put(concat, new ChannelGroup(concat, entry.group, ChannelGroupKind.Category));
                        }
                        // Each entry's channel is copied with a one-element list holding its group
                        // id, so it refers to the group registered just above.
                        arrayList.add(Channel.copy$default(entry.channel, null, CollectionsKt.listOf(concat), 991));
                    }
                    // Three entries spread over two groups log "M3U: 3 channels in 2 groups".
                    Log.i("M3uSource", "M3U: " + arrayList.size() + " channels in " + linkedHashMap.size() + " groups");
                    // Groups are sorted with ReminderComparator(25), by name, while channels keep
                    // the order they had in the file.
                    M3uPlaylist playlist = new M3uPlaylist(CollectionsKt.sortedWith(linkedHashMap.values(), new ReminderComparator(25)), arrayList);
                    // Storing the playlist on the loader sends later runs down the cached branch.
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

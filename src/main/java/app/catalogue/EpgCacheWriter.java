/*
 * Coroutine body that saves an EPG window for one portal into the guide store's directory. It
 * builds a CachedEpg from the captured fields, streams it as JSON through gzip into a temp file,
 * then renames that file over the cache file. Every failure is caught, logged as a warning and
 * swallowed, so the caller always gets Unit.
 */
package app.catalogue;

import android.util.Log;

import app.media.CatalogueCache;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JvmStreamsKt;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

/** Writes the EPG window to the disk cache as gzipped JSON, replacing the previous file. */
public final class EpgCacheWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GuideRepository repository;
    public final String portalKey;
    public final long windowStartUtc;
    public final long windowEndUtc;
    public final ArrayList programmes;

    public EpgCacheWriter(GuideRepository repository, String portalKey, long windowStartUtc, long windowEndUtc, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.portalKey = portalKey;
        this.windowStartUtc = windowStartUtc;
        this.windowEndUtc = windowEndUtc;
        this.programmes = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EpgCacheWriter(this.repository, this.portalKey, this.windowStartUtc, this.windowEndUtc, this.programmes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy bound to the given continuation and runs it to completion. The
        // result is discarded and Unit is returned.
        EpgCacheWriter writer = (EpgCacheWriter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Rethrows if the coroutine resumed with a failure, before any file work starts.
        ResultKt.throwOnFailure(obj);
        CatalogueCache store = this.repository.guideStore;
        // The captured programmes list is stored in the record as-is.
        CachedEpg cachedEpg = new CachedEpg(this.portalKey, this.windowStartUtc, this.windowEndUtc, this.programmes);
        File dir = (File) store.directory;
        Object outcome;
        try {
            // Creates the cache directory if needed. If that fails, opening the file stream below
            // throws, and the catch turns it into a logged failure.
            dir.mkdirs();
            File target = new File(dir, "epg.2.json.gz");
            File temp = new File(dir, "epg.tmp");
            // Output goes to epg.tmp, not to the target, so a failed or partial write never
            // replaces the existing epg.2.json.gz. The buffer is 8192 bytes.
            GZIPOutputStream stream = new GZIPOutputStream(new BufferedOutputStream(new FileOutputStream(temp), 8192));
            try {
                Json json = (Json) store.json;
                json.getClass();
                JvmStreamsKt.encodeToStream(json, (KSerializer) CachedEpg.Companion.serializer(), cachedEpg, stream);
            } catch (Throwable th) {
                // Close the stream, keeping the original failure as the one reported.
                CloseableKt.closeFinally(stream, th);
                throw th;
            }
            // Closing writes the gzip trailer and flushes the buffer. The temp file is a complete
            // archive only after this, so the rename has to come later.
            stream.close();
            // Swap the finished temp file into place; retry once after removing the old file.
            if (!temp.renameTo(target)) {
                target.delete();
                if (!temp.renameTo(target)) {
                    throw new IllegalStateException("rename failed");
                }
            }
            outcome = unit;
        } catch (Throwable th) {
            // Any throwable from setup, encoding, closing or renaming is captured as a failed
            // Result instead of propagating.
            outcome = ResultKt.createFailure(th);
        }
        // Unwraps the failure's exception, which is null when the write succeeded.
        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (failure != null) {
            Log.w("CatalogueDiskCache", "Could not write cache epg", failure);
        }
        // Unit is returned on both success and failure, so cache write errors show up only in the
        // log.
        return unit;
    }
}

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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JvmStreamsKt;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.GZIPInputStream;

/**
 * Suspend body that loads the cached EPG for one portal, either from the guide store's gzip JSON
 * file or through the store's own reader.
 */
public final class CacheEpgLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /** 0 reads the cached EPG file directly, any other value asks the guide store. */
    public final int mode;
    public final GuideRepository cache;
    public final String portalKey;

    public CacheEpgLoader(GuideRepository guideRepository, String str, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.cache = guideRepository;
        this.portalKey = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Mode 0 stays 0 and any other mode becomes 1, which behaves the same as every other
        // non-zero mode.
        switch (this.mode) {
            case 0:
                return new CacheEpgLoader(this.cache, this.portalKey, continuation, 0);
            default:
                return new CacheEpgLoader(this.cache, this.portalKey, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((CacheEpgLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                CatalogueCache store = this.cache.guideStore;
                Intrinsics.checkNotNullParameter(this.portalKey, "portalKey");
                File file = new File((File) store.directory, "epg.2.json.gz");
                Object decoded;
                // A missing file yields null rather than an error.
                if (file.exists()) {
                    try {
                        GZIPInputStream stream = new GZIPInputStream(new BufferedInputStream(new FileInputStream(file), 8192));
                        try {
                            decoded = JvmStreamsKt.decodeFromStream(store.json, CachedEpg.Companion.serializer(), stream);
                        } catch (Throwable e) {
                            // Close the stream, keeping the decode failure as the primary error.
                            CloseableKt.closeFinally(stream, e);
                            throw e;
                        }
                        // The stream is closed here only after a successful decode; the failure
                        // path closes it in the inner catch.
                        stream.close();
                    } catch (Throwable e) {
                        decoded = ResultKt.createFailure(e);
                    }
                    // A failed read is logged and the file deleted, so later loads do not keep
                    // failing on the same unreadable file.
                    Throwable error = decoded instanceof Result.Failure ? ((Result.Failure) decoded).exception : null;
                    if (error != null) {
                        Log.w("CatalogueDiskCache", "Deleting unreadable cache epg", error);
                        file.delete();
                    }
                    // A failed result is not a usable cache and becomes null, the same as a
                    // missing file.
                    if (decoded instanceof Result.Failure) {
                        decoded = null;
                    }
                } else {
                    decoded = null;
                }
                CachedEpg cached = (CachedEpg) decoded;
                // Only a cache written for the same portal is usable.
                return cached != null && Intrinsics.areEqual(cached.portalKey, this.portalKey) ? cached : null;
            }
            default:
                ResultKt.throwOnFailure(obj);
                return this.cache.guideStore.readEpg(this.portalKey);
        }
    }
}

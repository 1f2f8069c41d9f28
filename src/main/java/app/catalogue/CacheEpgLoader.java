package app.catalogue;

import android.util.Log;

import app.media.MediaCacheStore;
import app.media.MediaJson;
import g8.Unit;
import h9.CoroutineScope;
import k8.Continuation;
import m8.SuspendLambda;
import v8.Function2;
import w8.Intrinsics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.GZIPInputStream;

/**
 * Suspend body that loads the cached EPG for one portal, either from the guide store's gzip JSON
 * file or through the store's own reader.
 */
public final class CacheEpgLoader extends SuspendLambda implements Function2 {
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
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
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
                g8.a_2.e(obj);
                MediaCacheStore store = this.cache.guideStore;
                Intrinsics.e(this.portalKey, "portalKey");
                File file = new File((File) store.cacheDir, "epg.2.json.gz");
                Object decoded;
                // A missing file yields null rather than an error.
                if (file.exists()) {
                    try {
                        GZIPInputStream stream = new GZIPInputStream(new BufferedInputStream(new FileInputStream(file), 8192));
                        try {
                            decoded = MediaJson.decode((v9.r) store.backing, CachedEpg.Companion.serializer(), stream);
                        } catch (Throwable e) {
                            // Close the stream, keeping the decode failure as the primary error.
                            s6.a0_2.m(stream, e);
                            throw e;
                        }
                        // The stream is closed here only after a successful decode; the failure
                        // path closes it in the inner catch.
                        stream.close();
                    } catch (Throwable e) {
                        decoded = g8.a_2.b(e);
                    }
                    // A failed read is logged and the file deleted, so later loads do not keep
                    // failing on the same unreadable file.
                    Throwable error = g8.n_2.a(decoded);
                    if (error != null) {
                        Log.w("CatalogueDiskCache", "Deleting unreadable cache epg", error);
                        file.delete();
                    }
                    // A result of type m_2 is not a usable cache and becomes null, the same as a
                    // missing file.
                    if (decoded instanceof g8.m_2) {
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
                g8.a_2.e(obj);
                return this.cache.guideStore.readEpg(this.portalKey);
        }
    }
}

package app.catalogue;

import android.util.Log;

import app.media.CacheStore;
import app.media.JsonStreams;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

/** Writes the EPG window to the disk cache as gzipped JSON, replacing the previous file. */
public final class EpgCacheWriter extends m8.i_2 implements v8.e_2 {
    public final GuideRepository repository;
    public final String portalKey;
    public final long windowStartUtc;
    public final long windowEndUtc;
    public final ArrayList programmes;

    public EpgCacheWriter(GuideRepository repository, String portalKey, long windowStartUtc, long windowEndUtc, ArrayList arrayList, k8.c_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.portalKey = portalKey;
        this.windowStartUtc = windowStartUtc;
        this.windowEndUtc = windowEndUtc;
        this.programmes = arrayList;
    }

    @Override
    public final k8.c_2 k(Object obj, k8.c_2 continuation) {
        return new EpgCacheWriter(this.repository, this.portalKey, this.windowStartUtc, this.windowEndUtc, this.programmes, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        EpgCacheWriter writer = (EpgCacheWriter) k((h9.w_2) obj, (k8.c_2) obj2);
        g8.a0_2 unit = g8.a0_2.a;
        writer.q(unit);
        return unit;
    }

    /**
     * Runs the write. Errors inside the try are logged under CatalogueDiskCache and not rethrown,
     * so callers get unit back whether or not the file was written.
     */
    @Override
    public final Object q(Object obj) {
        g8.a0_2 unit = g8.a0_2.a;
        g8.a_2.e(obj);
        CacheStore store = this.repository.guideStore;
        CachedEpg cachedEpg = new CachedEpg(this.portalKey, this.windowStartUtc, this.windowEndUtc, this.programmes);
        File dir = (File) store.directory;
        Object outcome;
        try {
            // The mkdirs result is ignored. If the directory still does not exist, opening the
            // temp file throws and the error is only logged.
            dir.mkdirs();
            // The target is touched only after the temp file is fully written, so an encoding
            // failure leaves the previous cache file unchanged.
            File target = new File(dir, "epg.2.json.gz");
            File temp = new File(dir, "epg.tmp");
            // Compressed bytes pass through an 8192-byte buffer before they reach the temp file.
            GZIPOutputStream stream = new GZIPOutputStream(new BufferedOutputStream(new FileOutputStream(temp), 8192));
            try {
                v9.r json = (v9.r) store.json;
                json.getClass();
                JsonStreams.encodeToStream(json, (q9.a_2) CachedEpg.Companion.serializer(), cachedEpg, stream);
            } catch (Throwable th) {
                // Close the stream, keeping the original failure as the one reported.
                s6.a0_2.m(stream, th);
                throw th;
            }
            // Closing writes the gzip trailer, so this must happen before the rename or the file
            // moved into place would be truncated.
            stream.close();
            // Swap the finished temp file into place; retry once after removing the old file.
            if (!temp.renameTo(target)) {
                target.delete();
                if (!temp.renameTo(target)) {
                    // Both renames failing ends in the outer catch and is only logged.
                    throw new IllegalStateException("rename failed");
                }
            }
            outcome = unit;
        } catch (Throwable th) {
            outcome = g8.a_2.b(th);
        }
        Throwable failure = g8.n_2.a(outcome);
        if (failure != null) {
            Log.w("CatalogueDiskCache", "Could not write cache epg", failure);
        }
        return unit;
    }
}

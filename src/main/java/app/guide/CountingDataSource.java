package app.guide;

import android.net.Uri;

/**
 * Counts the bytes read through the wrapped data source.
 */
public final class CountingDataSource implements u3.h_2 {
    public final v3.a_2 upstream;

    public CountingDataSource(v3.a_2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public void r(u3.z_2 transferListener) {
        upstream.r(transferListener);
    }

    @Override
    public long i(u3.k_2 dataSpec) throws u3.s_2 {
        return upstream.i(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws u3.s_2 {
        final int read = upstream.read(buffer, offset, length);
        // Only positive results are added, so zero and negative returns leave the total unchanged.
        // The counter is static and shared by every instance.
        if (read > 0) IdCounter.nextId.addAndGet(read);
        return read;
    }

    @Override
    public Uri k() {
        return upstream.k();
    }

    @Override
    public void close() {
        upstream.close();
    }
}

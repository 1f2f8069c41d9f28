/*
 * Wraps a Media3 DataSource and forwards every call unchanged. The one addition is in read, which
 * also adds each positive result to the shared IdCounter.nextId total.
 */
package app.guide;

import android.net.Uri;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import java.io.IOException;

/**
 * Counts the bytes read through the wrapped data source.
 */
public final class CountingDataSource implements DataSource {
    public final DataSource upstream;

    public CountingDataSource(DataSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return upstream.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        final int read = upstream.read(buffer, offset, length);
        // Only positive counts are added, so end of input (a negative result) and zero-length
        // reads leave the total unchanged. For example, reads returning 4096 and then -1 add 4096.
        if (read > 0) IdCounter.nextId.addAndGet(read);
        return read;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }
}

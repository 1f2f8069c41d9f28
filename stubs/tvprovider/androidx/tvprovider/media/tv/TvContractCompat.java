// Small replacement for the unserved androidx.tvprovider library: only the members the app calls,
// backed by the framework's android.media.tv.TvContract.
package androidx.tvprovider.media.tv;

import android.media.tv.TvContract;
import android.net.Uri;

/** The launcher's content URIs the app writes to. */
public final class TvContractCompat {
    private TvContractCompat() {}

    /** The "Play next" row. */
    public static final class WatchNextPrograms {
        public static final Uri CONTENT_URI = TvContract.WatchNextPrograms.CONTENT_URI;

        private WatchNextPrograms() {}
    }

    /** Programmes of the app's preview channels. */
    public static final class PreviewPrograms {
        public static final Uri CONTENT_URI = TvContract.PreviewPrograms.CONTENT_URI;

        private PreviewPrograms() {}
    }
}

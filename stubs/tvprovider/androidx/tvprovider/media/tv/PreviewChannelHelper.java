// Small replacement for the unserved androidx.tvprovider library: only the members the app calls,
// backed by the framework's android.media.tv.TvContract and the ContentResolver.
package androidx.tvprovider.media.tv;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.tv.TvContract;
import android.net.Uri;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Publishes, reads and updates the app's preview channels in the launcher's provider. */
public final class PreviewChannelHelper {
    private final Context context;

    public PreviewChannelHelper(Context context) {
        this.context = context;
    }

    /** Inserts [channel] and stores its logo; returns the new channel id. */
    public long publishChannel(PreviewChannel channel) throws IOException {
        Uri uri = context.getContentResolver().insert(TvContract.Channels.CONTENT_URI, channel.toContentValues());
        if (uri == null || uri.equals(Uri.EMPTY)) {
            throw new IOException("Channel insertion failed");
        }
        long id = ContentUris.parseId(uri);
        if (!storeLogo(id, channel.logo)) {
            context.getContentResolver().delete(TvContract.buildChannelUri(id), null, null);
            throw new IOException("Failed to add logo, so channel (ID=" + id + ") was not created");
        }
        return id;
    }

    /** The app's preview channel [channelId], or null. */
    public PreviewChannel getPreviewChannel(long channelId) {
        try (Cursor cursor = context.getContentResolver().query(TvContract.buildChannelUri(channelId), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return PreviewChannel.fromCursor(cursor);
            }
        }
        return null;
    }

    /** Every preview channel the app has published. */
    public List<PreviewChannel> getAllChannels() {
        List<PreviewChannel> channels = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(TvContract.Channels.CONTENT_URI, null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String type = cursor.getString(cursor.getColumnIndexOrThrow(TvContract.Channels.COLUMN_TYPE));
                if (TvContract.Channels.TYPE_PREVIEW.equals(type)) {
                    channels.add(PreviewChannel.fromCursor(cursor));
                }
            }
        }
        return channels;
    }

    /** Writes [update]'s fields (and logo, if it has one) over channel [channelId]. */
    public void updatePreviewChannel(long channelId, PreviewChannel update) throws IOException {
        context.getContentResolver().update(TvContract.buildChannelUri(channelId), update.toContentValues(), null, null);
        if (update.logo != null && !storeLogo(channelId, update.logo)) {
            throw new IOException("Failed to update the logo of channel (ID=" + channelId + ")");
        }
    }

    private boolean storeLogo(long channelId, Bitmap logo) {
        if (logo == null) {
            return true;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
            return out != null && logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}

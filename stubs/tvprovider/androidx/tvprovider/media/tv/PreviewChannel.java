// Small replacement for the unserved androidx.tvprovider library: only the members the app calls,
// backed by the framework's android.media.tv.TvContract.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.tv.TvContract;
import android.net.Uri;

/** A preview channel row of the launcher's channel table. */
public final class PreviewChannel {
    final long id;
    final String displayName;
    final String internalProviderId;
    final Uri appLinkIntentUri;
    final Bitmap logo;

    PreviewChannel(long id, String displayName, String internalProviderId, Uri appLinkIntentUri, Bitmap logo) {
        this.id = id;
        this.displayName = displayName;
        this.internalProviderId = internalProviderId;
        this.appLinkIntentUri = appLinkIntentUri;
        this.logo = logo;
    }

    public long getId() {
        return id;
    }

    public String getInternalProviderId() {
        return internalProviderId;
    }

    /**
     * The row holds only the type, display name, internal provider id and app link, unlike the
     * library's class, which also keeps and writes columns such as the description and internal
     * provider data.
     */
    ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW);
        values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName);
        values.put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
        values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, appLinkIntentUri == null ? null : appLinkIntentUri.toString());
        return values;
    }

    /**
     * Only four columns are read back, and the logo is always null here.
     */
    static PreviewChannel fromCursor(Cursor cursor) {
        String link = cursor.getString(cursor.getColumnIndexOrThrow(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI));
        return new PreviewChannel(
                cursor.getLong(cursor.getColumnIndexOrThrow(TvContract.Channels._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(TvContract.Channels.COLUMN_DISPLAY_NAME)),
                cursor.getString(cursor.getColumnIndexOrThrow(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID)),
                link == null ? null : Uri.parse(link),
                null);
    }

    public static final class Builder {
        private String displayName;
        private String internalProviderId;
        private Uri appLinkIntentUri;
        private Bitmap logo;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setInternalProviderId(String internalProviderId) {
            this.internalProviderId = internalProviderId;
            return this;
        }

        public Builder setAppLinkIntentUri(Uri appLinkIntentUri) {
            this.appLinkIntentUri = appLinkIntentUri;
            return this;
        }

        public Builder setLogo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public PreviewChannel build() {
            if (displayName == null || displayName.isEmpty() || appLinkIntentUri == null) {
                throw new IllegalStateException("A preview channel needs a display name and an app link");
            }
            return new PreviewChannel(-1L, displayName, internalProviderId, appLinkIntentUri, logo);
        }
    }
}

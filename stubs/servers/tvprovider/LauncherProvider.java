// Local stand-in for the TV launcher's content provider (authority android.media.tv); not part of
// the app. Registered under Robolectric (LauncherProvider.install()), it keeps in SQLite what the app
// writes to the channel, preview_program and watch_next_program tables, and the channel logos.
package tvprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import org.robolectric.Robolectric;

/**
 * Keeps the channel, preview and watch-next rows in an in-memory SQLite database and channel logos
 * as files in a temporary folder, with no per-app access checks, so every caller sees and can
 * change every row, unlike the real TV provider, which limits an app to its own rows.
 */
public final class LauncherProvider extends ContentProvider {
    private SQLiteDatabase db;
    private File logos;

    /** Registers a fresh provider for the android.media.tv authority and returns it. */
    public static LauncherProvider install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = TvContract.AUTHORITY;
        return Robolectric.buildContentProvider(LauncherProvider.class).create(info).get();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE channel (_id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT, type TEXT,"
                + " display_name TEXT, internal_provider_id TEXT, app_link_intent_uri TEXT, browsable INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE preview_program (_id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT, channel_id INTEGER,"
                + " type INTEGER, title TEXT, internal_provider_id TEXT, intent_uri TEXT, weight INTEGER,"
                + " poster_art_aspect_ratio INTEGER, poster_art_uri TEXT, browsable INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE watch_next_program (_id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT, type INTEGER,"
                + " watch_next_type INTEGER, last_engagement_time_utc_millis INTEGER, title TEXT, internal_provider_id TEXT,"
                + " intent_uri TEXT, poster_art_aspect_ratio INTEGER, poster_art_uri TEXT, duration_millis INTEGER,"
                + " last_playback_position_millis INTEGER, browsable INTEGER DEFAULT 1)");
        try {
            logos = File.createTempFile("launcher-logos", "");
            logos.delete();
            logos.mkdirs();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** The table of [uri] ("channel", "preview_program", "watch_next_program") and its row id, or -1. */
    private static String table(Uri uri) {
        // Any first path segment is used as a table name in this stub, whereas the real TV
        // provider throws IllegalArgumentException for a URI it does not know.
        return uri.getPathSegments().get(0);
    }

    private static long rowId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 1 ? Long.parseLong(segments.get(1)) : -1L;
    }

    private static String where(Uri uri, String selection) {
        long id = rowId(uri);
        String byId = id >= 0 ? "_id = " + id : null;
        String channel = uri.getQueryParameter("channel");
        String byChannel = channel != null ? "channel_id = " + Long.parseLong(channel) : null;
        StringBuilder out = new StringBuilder();
        for (String part : new String[] {byId, byChannel, selection}) {
            if (part == null) continue;
            if (out.length() > 0) out.append(" AND ");
            out.append('(').append(part).append(')');
        }
        return out.length() == 0 ? null : out.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("package_name", getContext().getPackageName());
        long id = db.insert(table(uri), null, row);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), where(uri, selection), selectionArgs);
    }

    /** Channel logos: content://android.media.tv/channel/<id>/logo. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(logos, rowId(uri) + ".png");
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // This stub returns null for every URI, unlike the real TV provider, which gives the MIME
        // type of channel and program URIs.
        return null;
    }

    /** The launcher's view of a table, for tests: every column of every row. */
    public Cursor rows(String table) {
        return db.query(table, null, null, null, null, null, "_id");
    }

    /** Whether channel [channelId] has a stored logo. */
    public boolean hasLogo(long channelId) {
        return new File(logos, channelId + ".png").length() > 0;
    }
}

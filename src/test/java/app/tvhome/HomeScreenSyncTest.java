/*
 * Checks HomeScreenSync.refresh, which writes the launcher's Watch Next rows and a Favourites
 * channel through LauncherProvider. setUp installs that provider and stores one Xtream playlist.
 * It also marks channel 101 as a favourite, writes a cached live and VOD catalogue under the
 * playlist's host and user key, and records one minute of progress on movie 5001. refresh reads
 * all of this, and the tests read the launcher's tables back by name. A removal broadcast must
 * record the entry as dismissed so the next refresh leaves it out. closeDatabase clears the
 * resolver's lists and the WatchDatabase singleton so no test sees another's data.
 */
package app.tvhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.catalogue.CachedCatalogue;
import app.media.CatalogueCache;
import app.media.StorageAccess;
import app.sources.StreamResolver;
import app.media3.Channel;
import app.media3.Movie;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import tech.jalnerex.tv.data.progress.WatchDatabase;
import tvprovider.LauncherProvider;

/** Watch Next row and favourites channel written to the launcher's provider stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeScreenSyncTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Installed afresh before each test; the tests query its tables through rows and check a
     * channel's logo with hasLogo.
     */
    private LauncherProvider launcher;

    @Before
    public void setUp() throws Exception {
        launcher = LauncherProvider.install();
        // commit() writes synchronously, so the playlist and favourites are stored before the
        // cache and the sync read them.
        app.getSharedPreferences("licence", 0).edit().putString("playlists",
                "[{\"id\":\"p1\",\"kind\":\"xtream\",\"host\":\"127.0.0.1:1\",\"username\":\"demo\",\"password\":\"secret\"}]").commit();
        app.getSharedPreferences("twomax.guide", 0).edit().putStringSet("favorites", Set.of("101")).commit();
        CatalogueCache cache = new CatalogueCache(app);
        // The host and username joined by "|"; refresh must find the catalogue under this key for
        // the assertions below to pass.
        String key = "127.0.0.1:1|demo";
        cache.writeCatalogue(new CachedCatalogue(key, 1L, List.of(), List.of(),
                List.of(new Channel("101", 1, "Harbour News", "http://127.0.0.1/logo/101.png", null, List.of("1"), "http://127.0.0.1/live/101.ts"))));
        // The movie's id 5001 matches the progress entry recorded below, so refresh can find the
        // watched item in the catalogue.
        cache.writeVod(key, List.of(), List.of(new Movie("5001", "The Long Voyage", "http://127.0.0.1/img/voyage.jpg", List.of("1"), "mkv", null, 4.2f, 0L, false)));
        StorageAccess progress = new StorageAccess(app);
        // record is a suspend function, and runBlocking waits for it to finish before any test
        // runs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> progress.record("movie:5001", "The Long Voyage", "movie", 60_000L, 6_120_000L, null, c));
    }

    @After
    public void closeDatabase() throws Exception {
        // The resolver's static lists are cleared so a later test does not start with this test's
        // playlist.
        StreamResolver.activeSources = List.of();
        StreamResolver.defaultSources = List.of();
        // The database is closed and its static instance is nulled by reflection, so the next test
        // opens a fresh database on its own application.
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void refresh() throws InterruptedException {
        // runBlocking makes each refresh finish before the launcher's rows are read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> HomeScreenSync.INSTANCE.refresh(app, true, c));
    }

    @Test
    public void refreshWritesWatchNextAndTheFavouritesChannel() throws Exception {
        refresh();

        try (Cursor next = launcher.rows("watch_next_program")) {
            assertEquals(1, next.getCount());
            next.moveToFirst();
            assertEquals("movie:5001", next.getString(next.getColumnIndexOrThrow("internal_provider_id")));
            assertEquals("The Long Voyage", next.getString(next.getColumnIndexOrThrow("title")));
            // The position and duration are the 60 000 ms and 6 120 000 ms recorded in setUp.
            assertEquals(60_000L, next.getLong(next.getColumnIndexOrThrow("last_playback_position_millis")));
            assertEquals(6_120_000L, next.getLong(next.getColumnIndexOrThrow("duration_millis")));
            String uri = next.getString(next.getColumnIndexOrThrow("intent_uri"));
            // The stored intent URI is parsed back to check that its data is the app's open link
            // for movie 5001.
            assertEquals("twomaxtv://open/movie/5001", Intent.parseUri(uri, Intent.URI_INTENT_SCHEME).getDataString());
        }
        long channelId;
        try (Cursor channel = launcher.rows("channel")) {
            assertEquals(1, channel.getCount());
            channel.moveToFirst();
            assertEquals("Favourites", channel.getString(channel.getColumnIndexOrThrow("display_name")));
            channelId = channel.getLong(channel.getColumnIndexOrThrow("_id"));
            // refresh must also store a logo for the Favourites channel.
            assertTrue(launcher.hasLogo(channelId));
        }
        try (Cursor programme = launcher.rows("preview_program")) {
            assertEquals(1, programme.getCount());
            programme.moveToFirst();
            // The preview programme belongs to the Favourites channel found above and is keyed
            // "channel:" plus the favourite's id, 101.
            assertEquals(channelId, programme.getLong(programme.getColumnIndexOrThrow("channel_id")));
            assertEquals("channel:101", programme.getString(programme.getColumnIndexOrThrow("internal_provider_id")));
            assertEquals("Harbour News", programme.getString(programme.getColumnIndexOrThrow("title")));
        }
    }

    @Test
    public void anEntryTheViewerRemovesStaysOut() throws Exception {
        refresh();
        long rowId;
        try (Cursor next = launcher.rows("watch_next_program")) {
            next.moveToFirst();
            rowId = next.getLong(next.getColumnIndexOrThrow("_id"));
        }

        app.sendBroadcast(new Intent("android.media.tv.action.WATCH_NEXT_PROGRAM_BROWSABLE_DISABLED")
                .setPackage(app.getPackageName())
                .putExtra("android.media.tv.extra.WATCH_NEXT_PROGRAM_ID", rowId));
        // Idling delivers the broadcast, but the row is not yet gone when idle returns. The loop
        // polls up to 100 times at 50 ms, about five seconds, until the row has been removed.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && launcher.rows("watch_next_program").getCount() > 0; i++) {
            Thread.sleep(50);
        }
        // A second refresh must not write the dismissed entry back.
        refresh();

        assertEquals(0, launcher.rows("watch_next_program").getCount());
        Set<String> dismissed = app.getSharedPreferences("twomax.homescreen", 0).getStringSet("dismissed", Set.of());
        assertEquals(1, dismissed.size());
        // The dismissed key starts with the item id and "@"; what follows the "@" is not checked.
        assertTrue(dismissed.iterator().next().startsWith("movie:5001@"));
    }

    @Test
    public void entryIntentIsTheDeepLinkMainActivityAccepts() throws Exception {
        // The show id holds a space and a slash, which must be percent-encoded in the link: "night
        // shift/1" becomes "night%20shift%2F1", as the last assertion shows.
        String uri = HomeScreenSync.INSTANCE.buildIntentUri(app, new ShowKey("night shift/1"));
        Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("tech.jalnerex.tv.MainActivity", intent.getComponent().getClassName());
        assertEquals("twomaxtv://open/show/night%20shift%2F1", intent.getDataString());
    }
}

/*
 * Tests the backup repository end to end under Robolectric. The tests seed shared preferences, the
 * my-list store and the watch-progress database, write the backup file, read its status, wipe the
 * device and restore it. Every repository call is a suspend function, driven to completion on the
 * test thread by the run helper. The static StreamResolver.activeSources decides which playlist a
 * backup or a restore belongs to, and the tests switch its host to see which sections get skipped.
 * After each test the database singleton is closed and its cached instance is cleared.
 */
package backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.catalogue.AspectRatio;
import app.catalogue.MediaKind;
import app.catalogue.MyListEntry;
import app.catalogue.MyListStore;
import app.catalogue.SettingsStore;
import app.media.StorageAccess;
import app.sources.StreamResolver;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import provision.ProvisionedPlaylist;

import tech.jalnerex.tv.data.progress.WatchDatabase;
import watchprogress.WatchProgressEntity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackupRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final BackupRepository repository = new BackupRepository(context);

    @After
    public void closeDatabase() throws Exception {
        // activeSources is static, so it is reset here. Otherwise the host set by one test would
        // carry into the next.
        StreamResolver.activeSources = Collections.emptyList();
        WatchDatabase.getInstance(context).close();
        // Reflection clears the private singleton field. Without this, getInstance would return
        // the database just closed.
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private Object run(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Object>, Object> call) throws InterruptedException {
        // The lambda ignores the scope and passes the continuation on, so call becomes the body of
        // runBlocking and its result is returned.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    @SuppressWarnings("unchecked")
    private List<WatchProgressEntity> progressRows() throws InterruptedException {
        // first takes the list the DAO flow emits at that moment and then completes, giving a
        // snapshot of all progress rows.
        return (List<WatchProgressEntity>) run(cont -> FlowKt.first(WatchDatabase.getInstance(context).progressDao().observeAll(), cont));
    }

    private File backupFile() {
        // getExternalFilesDir can return null, in which case the internal files directory is used.
        // The file name must match where the repository reads and writes its backup.
        File dir = context.getExternalFilesDir(null);
        return new File(dir != null ? dir : context.getFilesDir(), "streamhub-backup.json");
    }

    @Test
    public void backupIsSummarisedThenRestoredOnAClearedDeviceKeepingItsPin() throws Exception {
        // Seeds one value in each store the backup covers: the aspect setting, guide favourites, a
        // my-list movie, the parental PIN and locks, and a watch-progress row.
        new SettingsStore(context).setAspect(AspectRatio.Zoom);
        prefs("twomax.guide").edit().putStringSet("favorites", new HashSet<>(Arrays.asList("c1", "c2"))).commit();
        new MyListStore(context).add(new MyListEntry(MediaKind.Movie, "7", "A film", null, 4f, 1L, Collections.emptyList(), false, "mp4", null));
        prefs("parental").edit().putString("pin.digest", "old-pin").putString("pin.salt", "old-salt")
                .putStringSet("locked.categories", Collections.singleton("9")).commit();
        StorageAccess progress = new StorageAccess(context);
        // Records position 1000 of 9000 for movie:7. The final restore check expects this row back
        // with position 1000.
        run(cont -> progress.record("movie:7", "A film", "movie", 1000L, 9000L, null, cont));

        Written written = (Written) run(cont -> repository.write(1700000000000L, cont));
        String text = new String(Files.readAllBytes(new File(written.path).toPath()), StandardCharsets.UTF_8);
        // The written text carries schema 1 and progress schema 3. It holds no key containing
        // "pin.", so the PIN digest and salt never reach the file.
        assertTrue(text, text.contains("\"schema\":1") && text.contains("\"progressSchema\":3"));
        assertTrue(text, !text.contains("pin."));

        // The status card reads the file the writer wrote.
        BackupStatus status = (BackupStatus) run(cont -> repository.readStatus(cont));
        assertEquals(written.path, status.path);
        assertNull(status.problem);
        // The expected summary pairs the write time 1700000000000 with the label "0.21.0 (38)",
        // showing that the status is built from the file just written.
        assertEquals(new BackupSummary(1, 1700000000000L, "0.21.0 (38)", 2, 0, 1, 1, 0, true), status.summary);

        // Clears every preference file the backup covers. A different PIN is then set, to prove
        // that restore leaves the device's own PIN in place.
        for (Object section : BackupInspector.sectionKeys) {
            prefs((String) section).edit().clear().commit();
        }
        prefs("parental").edit().putString("pin.digest", "device-pin").putString("pin.salt", "device-salt").commit();
        // Room checks that clearAllTables is not called on the main thread, so it runs on a worker
        // thread that is joined before the check below.
        Thread clear = new Thread(() -> WatchDatabase.getInstance(context).clearAllTables());
        clear.start();
        clear.join();
        assertTrue(progressRows().isEmpty());

        Restored restored = (Restored) run(cont -> repository.restore(cont));
        // Restore reports the same summary the status read showed, and it carries no notes.
        assertEquals(status.summary, restored.summary);
        assertTrue(restored.notes.isEmpty());
        assertEquals(AspectRatio.Zoom, new SettingsStore(context).loadState().aspect);
        assertEquals(new HashSet<>(Arrays.asList("c1", "c2")), prefs("twomax.guide").getStringSet("favorites", null));
        assertEquals("A film", new MyListStore(context).load().get(0).name);
        assertEquals(Collections.singleton("9"), prefs("parental").getStringSet("locked.categories", null));
        // The PIN written after the wipe survives, so restore does not overwrite the pin keys.
        assertEquals("device-pin", prefs("parental").getString("pin.digest", null));
        assertEquals("device-salt", prefs("parental").getString("pin.salt", null));
        List<WatchProgressEntity> rows = progressRows();
        assertEquals(1, rows.size());
        assertEquals(1000L, rows.get(0).positionMs);
    }

    private static List<ProvisionedPlaylist> portal(String host) {
        // A single xtream playlist whose host is the only thing these tests vary. Switching the
        // host is what makes a backup count as from another playlist.
        return Collections.singletonList(new ProvisionedPlaylist("p", "P", "xtream", host, "user", "secret", "", null));
    }

    @Test
    public void backupFromAnotherPlaylistLeavesFavouritesAndLocksAlone() throws Exception {
        // A backup written while host one is active reports fromThisPortal.
        StreamResolver.activeSources = portal("http://one.example");
        prefs("twomax.guide").edit().putStringSet("favorites", Collections.singleton("c1")).commit();
        run(cont -> repository.write(1L, cont));
        assertTrue(((BackupStatus) run(cont -> repository.readStatus(cont))).summary.fromThisPortal);

        // Under host two, the favourites in the file are refused. Since no other section is
        // applied, the result is NothingApplied carrying that one note.
        StreamResolver.activeSources = portal("http://two.example");
        prefs("twomax.guide").edit().putStringSet("favorites", Collections.singleton("x9")).commit();
        assertEquals(new NothingApplied(new java.util.ArrayList<>(Collections.singletonList("favourites are from a different playlist"))),
                run(cont -> repository.restore(cont)));

        StreamResolver.activeSources = portal("http://one.example");
        new SettingsStore(context).setAspect(AspectRatio.Fill);
        prefs("parental").edit().putStringSet("locked.categories", Collections.singleton("9")).commit();
        // A second backup from host one now also holds an aspect setting and a lock. The device
        // then changes all three values under host two.
        run(cont -> repository.write(2L, cont));
        StreamResolver.activeSources = portal("http://two.example");
        new SettingsStore(context).setAspect(AspectRatio.Fit);
        prefs("parental").edit().putStringSet("locked.categories", Collections.singleton("5")).commit();
        prefs("twomax.guide").edit().putStringSet("favorites", Collections.singleton("y3")).commit();

        // Only the aspect setting is applied. Favourites and locks each get a note and keep the
        // device values y3 and 5.
        Restored restored = (Restored) run(cont -> repository.restore(cont));
        assertEquals(Arrays.asList("favourites are from a different playlist", "locks are from a different playlist"), restored.notes);
        assertEquals(AspectRatio.Fill, new SettingsStore(context).loadState().aspect);
        assertEquals(Collections.singleton("y3"), prefs("twomax.guide").getStringSet("favorites", null));
        assertEquals(Collections.singleton("5"), prefs("parental").getStringSet("locked.categories", null));
    }

    @Test
    public void missingNewerAndForeignFilesAreReportedNotRestored() throws Exception {
        File file = backupFile();
        String path = file.getAbsolutePath();
        // With no file, restore returns NoFile, and the status carries the path but no problem and
        // no summary.
        file.delete();
        assertEquals(new NoFile(path), run(cont -> repository.restore(cont)));
        assertEquals(new BackupStatus(path, null, null), run(cont -> repository.readStatus(cont)));

        // Schema 2 is newer than this build reads. Restore refuses and names the writer's version,
        // and the status problem says the same.
        Files.write(file.toPath(), "{\"schema\":2,\"appVersionName\":\"0.30.0\",\"createdAtUtc\":1}".getBytes(StandardCharsets.UTF_8));
        assertEquals(new TooNewRestore("0.30.0", 2), run(cont -> repository.restore(cont)));
        assertEquals("written by 0.30.0, which is newer than this build", ((BackupStatus) run(cont -> repository.readStatus(cont))).problem);

        // Text that is not JSON is reported as unreadable, both by restore and by the status read,
        // instead of being thrown.
        Files.write(file.toPath(), "<html>not found</html>".getBytes(StandardCharsets.UTF_8));
        assertEquals(new UnreadableRestore("this is not a 2maX TV backup"), run(cont -> repository.restore(cont)));
        assertEquals("unreadable \u2014 this is not a 2maX TV backup", ((BackupStatus) run(cont -> repository.readStatus(cont))).problem);
    }
}

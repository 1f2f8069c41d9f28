/*
 * Exercises writing a backup, reading its status, restoring it and the repeated device-key check.
 * It runs the view model's suspend functions directly through runBlocking or a launched job, then
 * reads its UI state and preferences. A provisioning server is started once, before any view model
 * exists, and stopped after all tests. Each test closes and forgets the WatchDatabase singleton,
 * and favourites are put in shared preferences beforehand to give the backup something to count.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.licence.LicenceStore;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.serialization.KSerializer;
import provision.DeviceActivationTest;
import provision.ProvisionPayload;
import provision.ResponseParser;
import provisioning.ProvisionServer;

import tech.jalnerex.tv.data.progress.WatchDatabase;

/** The settings screen's Back up / Restore rows and the backup card, through GuideViewModel. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (instrumentedPackages): the shared provisioning client is built after the
// stand-in is trusted, not by an earlier test class's view model.
@Config(application = android.app.Application.class, instrumentedPackages = "provision")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BackupCoroutineTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static because JUnit's class-level hooks are static; every test in the class talks to this
     * one server.
     */
    private static ProvisionServer server;

    /** Before any view model builds the shared provisioning client, so it trusts the stand-in. */
    @BeforeClass
    public static void startProvisioningStandIn() throws Exception {
        // Port 0 lets the server pick a free port; its data comes from the given directory,
        // relative to the working directory.
        server = ProvisionServer.start(0, java.nio.file.Path.of("stubs/servers/provisioning/data"));
        DeviceActivationTest.pointAt(server);
    }

    @AfterClass
    public static void stopProvisioningStandIn() {
        server.stop();
    }

    @After
    public void closeDatabase() throws Exception {
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Matches the shape of a suspend function taking the view model, so method references such as
     * BackupCoroutineKt::writeBackup fit it with the continuation passed last.
     */
    private interface Body {
        Object run(GuideViewModel vm, kotlin.coroutines.Continuation<? super kotlin.Unit> cont);
    }

    private static void run(GuideViewModel vm, Body body) throws InterruptedException {
        // runBlocking hands its continuation to the body and blocks the test thread until the
        // suspend function completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> body.run(vm, cont));
    }

    private static void favourites(Context context, String... ids) {
        // commit writes synchronously, so the view model built next reads these ids; Set.of throws
        // on duplicate ids.
        context.getSharedPreferences("twomax.guide", 0).edit().putStringSet("favorites", Set.of(ids)).commit();
    }

    @Test
    public void backUpThenTheCardShowsTheSummary() throws Exception {
        favourites(app, "c1", "c2");
        GuideViewModel vm = new GuideViewModel(app);
        run(vm, BackupCoroutineKt::writeBackup);
        assertEquals("Backed up \u00b7 2 favourites, 0 saved titles", vm.uiState.getValue().toast.text);
        // finishBackup reads the status again for the backup card.
        for (int i = 0; i < 100 && vm.uiState.getValue().backup == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(vm.uiState.getValue().blocking);
        assertNull(vm.uiState.getValue().backup.problem);
        assertEquals(2, vm.uiState.getValue().backup.summary.favourites);
    }

    @Test
    public void aBackupFromANewerBuildIsNamedOnTheCard() throws Exception {
        // The backup file sits in the external files directory when there is one, otherwise in the
        // internal files directory.
        File dir = app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getFilesDir();
        dir.mkdirs();
        Files.write(new File(dir, "streamhub-backup.json").toPath(),
                "{\"schema\":2,\"appVersionName\":\"0.30.0\"}".getBytes(StandardCharsets.UTF_8));
        GuideViewModel vm = new GuideViewModel(app);
        run(vm, BackupCoroutineKt::readBackupStatus);
        assertNull(vm.uiState.getValue().backup.summary);
        assertEquals("written by 0.30.0, which is newer than this build", vm.uiState.getValue().backup.problem);
    }

    @Test
    public void restoreBringsBackTheFavouritesOfTheBackup() throws Exception {
        favourites(app, "c1");
        GuideViewModel vm = new GuideViewModel(app);
        run(vm, BackupCoroutineKt::writeBackup);
        // Changing the favourites after the backup means the later assertion can only pass if the
        // restore puts the backed-up set back.
        favourites(app, "other");

        run(vm, BackupCoroutineKt::restoreBackup);
        assertEquals("Restored \u00b7 1 favourites, 0 saved titles", vm.uiState.getValue().toast.text);
        assertEquals(Collections.singleton("c1"), vm.channelRepository.state.getValue().favorites);
    }

    @Test
    public void theDeviceKeyIsCheckedAgainAtStartAndARefusedOneIsForgotten() throws Exception {
        LicenceStore store = new LicenceStore(app);
        store.save((ProvisionPayload) ResponseParser.json.decodeFromString((KSerializer) ProvisionPayload.Companion.serializer(), "{\"device_key\":\"dk-stored\"}"));
        GuideViewModel vm = new GuideViewModel(app);
        // The once-a-minute loop of the screen; its first check runs at once.
        Job loop = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> BackupCoroutineKt.keepCheckingDeviceAuth(vm, cont));
        // Waits up to 200 × 25 ms, about 5 s, for the stored key to be dropped. The loop keeps
        // running after that, so it is cancelled before the assertions.
        for (int i = 0; i < 200 && store.getState().getValue() != null; i++) {
            Thread.sleep(25);
        }
        loop.cancel(null);
        assertNull(store.getState().getValue());
        assertNull(app.getSharedPreferences("licence", 0).getString("device.key", null));
    }
}

/*
 * Runs website pairing against a local provisioning server that refuses every code and checks that
 * the pairing loop then shows a new code. The server starts from a copied data folder with a
 * shortened poll interval, and the connection monitor runs on its own thread while the test thread
 * polls the view model's toast for distinct pairing codes. Turning the pairing flag off afterwards
 * must let the monitor finish, and no licence may be stored.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import app.licence.LicenceStore;
import db.PairingCode;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import provision.DeviceActivationTest;
import provisioning.ProvisionServer;
import tech.jalnerex.tv.data.progress.WatchDatabase;

/** Website pairing against the local provisioning stand-in, which always refuses. */
@RunWith(RobolectricTestRunner.class)
// The stand-in tests share a sandbox of their own (instrumentedPackages), so ProvisionClient's shared
// client is built after the stand-in is trusted, not by an earlier test class's view model.
@Config(application = Application.class, instrumentedPackages = "provision")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ConnectionMonitorTest {
    /**
     * The application context shared by the view model, the licence store and the database
     * singleton.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        WatchDatabase.getInstance(app).close();
        // Resetting the private singleton after closing it keeps later tests from reusing a closed
        // database.
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Returns a copy of the state that differs only in the pairing flag.
     */
    private static GuideUiState withPairing(GuideUiState state, boolean on) {
        return GuideUiState.copy(
                state, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, on, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                null,
                -1, ~0x20000000, -1);
    }

    @Test
    public void theRefusalEndsInANewCode() throws Exception {
        // The stand-in's own data with a 1 s poll interval, so two codes take seconds.
        Path data = Files.createTempDirectory("provisioning");
        Files.writeString(data.resolve("provisioning.properties"),
                Files.readString(Path.of("stubs/servers/provisioning/data/provisioning.properties")).replace("code.interval=5", "code.interval=1"));
        // The server is started on the copied data folder, so the shortened interval applies only
        // to this test.
        ProvisionServer server = ProvisionServer.start(0, data);
        try {
            DeviceActivationTest.pointAt(server);
            // The flag is switched on before the monitor starts, so its pairing loop runs from the
            // first check.
            GuideViewModel vm = new GuideViewModel(app);
            vm.uiState.setValue(withPairing(vm.uiState.getValue(), true));
            // runBlocking does not return until the monitor does, so it gets its own thread while
            // this thread polls the state.
            Thread pairing = new Thread(() -> {
                try {
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new ConnectionMonitor(vm).run(cont));
                } catch (InterruptedException e) {
                    // Runnable cannot throw checked exceptions, so an interruption is rethrown
                    // unchecked.
                    throw new RuntimeException(e);
                }
            });
            pairing.start();

            List<PairingCode> shown = new ArrayList<>();
            // At most 500 polls of 20 ms, about 10 s, ending early once two codes have been seen.
            for (int i = 0; i < 500 && shown.size() < 2; i++) {
                // A code is recorded only when it differs from the last one recorded, so repeated
                // polls of the same toast count once.
                if (vm.uiState.getValue().toast instanceof PairingCode code && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(code))) {
                    shown.add(code);
                }
                Thread.sleep(20);
            }
            // After the refusal the loop starts over; turned off, it ends before the next code.
            vm.uiState.setValue(withPairing(vm.uiState.getValue(), false));
            // The 10 s timeout keeps a monitor that fails to stop from hanging the test; the next
            // assertion then catches it.
            pairing.join(10_000);

            assertFalse(pairing.isAlive());
            assertEquals(2, shown.size());
            // The code's link is the server's own base address followed by /activate.
            assertEquals(server.baseUrl() + "/activate", shown.get(0).url);
            assertEquals(8, shown.get(0).code.length());
            // Two different codes show that a new code was issued after the refusal rather than
            // the old one being shown again.
            assertNotEquals(shown.get(0).code, shown.get(1).code);
            // Because every code was refused, no licence was ever stored.
            assertNull(new LicenceStore(app).getState().getValue());
        } finally {
            // Stopped in finally so the server is shut down even when an assertion fails.
            server.stop();
        }
    }
}

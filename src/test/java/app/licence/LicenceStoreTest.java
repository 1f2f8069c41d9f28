/*
 * Stores a device key, runs a recheck against a local provisioning server that refuses it, and
 * checks that the licence is dropped both from the store's state and from the "licence"
 * preferences. The server runs only for this test and is stopped in finally, even when an assert
 * fails.
 */
package app.licence;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.nio.file.Path;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.KSerializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import provision.DeviceActivationTest;
import provision.InvalidTokenResult;
import provision.ProvisionClient;
import provision.ProvisionPayload;
import provision.ResponseParser;
import provisioning.ProvisionServer;

@RunWith(RobolectricTestRunner.class)
// The stand-in tests share a sandbox of their own (instrumentedPackages), so ProvisionClient's shared
// client is built after the stand-in is trusted, not by an earlier test class's view model.
@Config(application = Application.class, instrumentedPackages = "provision")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LicenceStoreTest {
    @Test
    public void aStoredKeyTheServerRefusesIsRevoked() throws Exception {
        // Port 0 lets the server take any free port; its replies come from the given data
        // directory.
        ProvisionServer server = ProvisionServer.start(0, Path.of("stubs/servers/provisioning/data"));
        try {
            // Points the provisioning client at this server.
            DeviceActivationTest.pointAt(server);
            Context context = ApplicationProvider.getApplicationContext();
            LicenceStore store = new LicenceStore(context);
            store.save((ProvisionPayload) ResponseParser.json.decodeFromString((KSerializer) ProvisionPayload.Companion.serializer(), "{\"device_key\":\"dk-stored\"}"));

            // recheck is a suspend function, so runBlocking supplies the continuation and returns
            // its result.
            Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.recheck(new ProvisionClient(), (Continuation) cont));
            assertSame(InvalidTokenResult.INSTANCE, result);
            assertNull(store.getState().getValue());
            // The "device.key" entry is removed from preferences as well.
            assertNull(context.getSharedPreferences("licence", 0).getString("device.key", null));
        } finally {
            server.stop();
        }
    }
}

package provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import java.nio.file.Path;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import provisioning.ProvisionServer;

/** Device-code activation against the local provisioning stand-in, which always refuses. */
@RunWith(RobolectricTestRunner.class)
// The stand-in tests share a sandbox of their own (instrumentedPackages), so ProvisionClient's shared
// client is built after the stand-in is trusted, not by an earlier test class's view model.
@Config(application = Application.class, instrumentedPackages = "provision")
// The JDK's TLS on both sides: with Robolectric's Conscrypt first among the providers, the stand-in's
// JDK handshake resets the connection.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DeviceActivationTest {
    private static ProvisionServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = ProvisionServer.start(0, Path.of("stubs/servers/provisioning/data"));
        pointAt(server);
    }

    /** The app's server settings and trust point at the stand-in (also used by LicenceStoreTest). */
    public static void pointAt(ProvisionServer server) {
        System.setProperty("provision.api.base", server.baseUrl());
        System.setProperty("provision.token.base", server.baseUrl());
        System.setProperty("javax.net.ssl.trustStore", server.keyStorePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", ProvisionServer.STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    private static DeviceCode requestCode(ProvisionClient client) throws InterruptedException {
        return (DeviceCode) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProvisionLambda(client, "tv-1", null, 1));
    }

    @Test
    public void requestingACodeGivesTheCodeAndTheAddress() throws Exception {
        DeviceCode code = requestCode(new ProvisionClient());
        assertEquals(server.baseUrl() + "/activate", code.verificationUri);
        assertEquals(8, code.userCode.length());
        assertEquals(5L, code.intervalSeconds);
        assertEquals(900L, code.expiresInSeconds);
    }

    @Test
    public void pollingEndsInTheRefusal() throws Exception {
        ProvisionClient client = new ProvisionClient();
        DeviceCode code = requestCode(client);
        assertEquals(Pending.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DevicePoll.poll(client, "tv-1", code.deviceCode, c)));
        assertEquals(new Stopped("The request was declined."), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DevicePoll.poll(client, "tv-1", code.deviceCode, c)));
    }

    @Test
    public void aBaseThatIsNotHttpsSendsNothing() throws Exception {
        System.setProperty("provision.api.base", "http://127.0.0.1:" + server.baseUrl().replaceAll(".*:", ""));
        try {
            assertSame(NotFetchedResult.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProvisionLambda(new ProvisionClient(), "dk-stored", null, 0)));
        } finally {
            System.setProperty("provision.api.base", server.baseUrl());
        }
    }
}

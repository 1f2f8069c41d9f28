package provision;

import java.nio.file.Path;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;
import provisioning.ProvisionServer;

/**
 * Trusts the provisioning stand-in's certificate before any test runs: the app's provisioning
 * client is built once per process, by whichever test touches it first.
 */
public class StandInTrust extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        ProvisionServer server = ProvisionServer.start(0, Path.of("stubs/servers/provisioning/data"));
        server.stop();
        System.setProperty("javax.net.ssl.trustStore", server.keyStorePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", ProvisionServer.STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}

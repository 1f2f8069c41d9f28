// Local stand-in for the provisioning/licence server (device code, token poll, playlists); not part of the app.
// It answers the app's three calls in their formats and always refuses activation: a code request gets a
// generated code, the token poll answers authorization_pending and then the refusal, and the playlists call
// answers invalid_token. Every answer is computed from data/provisioning.properties. HTTPS on 127.0.0.1 only,
// with a self-signed certificate made by the JDK's keytool (the app only talks to https:// bases).
//
//   java stubs/servers/provisioning/ProvisionServer.java <port> <dataDir>
package provisioning;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ProvisionServer {
    /** Password of the generated key store; a client trusts the stand-in by using the same file as its trust store. */
    public static final String STORE_PASSWORD = "changeit";

    private final Properties data = new Properties();
    private final Map<String, Issued> issued = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Path keyStore;
    private HttpsServer server;

    /** One code handed out: who asked for it, when it expires, how often it was polled. */
    private static final class Issued {
        final String deviceId;
        final long expiresAtMillis;
        int polls;

        Issued(String deviceId, long expiresAtMillis) {
            this.deviceId = deviceId;
            this.expiresAtMillis = expiresAtMillis;
        }
    }

    private ProvisionServer(Path dataDir) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve("provisioning.properties"), StandardCharsets.UTF_8)) {
            data.load(reader);
        }
        keyStore = keyStore();
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static ProvisionServer start(int port, Path dataDir) throws Exception {
        ProvisionServer stand = new ProvisionServer(dataDir);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(stand.keyStore)) {
            store.load(in, STORE_PASSWORD.toCharArray());
        }
        // The JDK's own TLS, whatever provider a test host (Robolectric installs Conscrypt) puts first.
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(store, STORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keys.getKeyManagers(), null, null);
        stand.server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stand.server.setHttpsConfigurator(new HttpsConfigurator(tls));
        stand.server.createContext("/api/v1/device/code", stand::code);
        stand.server.createContext("/api/v1/device/token", stand::token);
        stand.server.createContext("/api/v1/device/playlists", stand::playlists);
        stand.server.start();
        return stand;
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The PKCS12 file holding the self-signed certificate (password {@link #STORE_PASSWORD}). */
    public Path keyStorePath() {
        return keyStore;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * One key store per machine, made once with keytool and reused, so that a client which trusts
     * it keeps trusting every later start.
     */
    private static Path keyStore() throws IOException {
        Path file = Path.of(System.getProperty("java.io.tmpdir"), "provisioning-standin.p12");
        if (Files.exists(file)) {
            return file;
        }
        Path tmp = Files.createTempFile("provisioning-standin", ".p12");
        Files.delete(tmp);
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:localhost",
                "-storetype", "PKCS12", "-keystore", tmp.toString(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        return file;
    }

    /** POST {"device_id","model","app_version"} -> {"device_code","user_code","verification_uri","expires_in","interval"}. */
    private void code(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error("invalid_request", "POST only"));
            return;
        }
        String body = body(exchange);
        String deviceId = field(body, "device_id");
        if (deviceId == null || field(body, "model") == null || field(body, "app_version") == null) {
            send(exchange, 400, error("invalid_request", "device_id, model and app_version are required"));
            return;
        }
        long expiresIn = Long.parseLong(data.getProperty("code.expires_in"));
        long interval = Long.parseLong(data.getProperty("code.interval"));
        String deviceCode = token(32, "0123456789abcdef");
        String userCode = token(Integer.parseInt(data.getProperty("code.user_code_length")), data.getProperty("code.user_code_alphabet"));
        issued.put(deviceCode, new Issued(deviceId, System.currentTimeMillis() + expiresIn * 1000L));
        send(exchange, 200, "{\"device_code\":" + quote(deviceCode) + ",\"user_code\":" + quote(userCode)
                + ",\"verification_uri\":" + quote(baseUrl() + data.getProperty("code.verification_path"))
                + ",\"expires_in\":" + expiresIn + ",\"interval\":" + interval + "}");
    }

    /** POST {"device_id","device_code"} -> 400 authorization_pending, then 400 with the refusal; never a payload. */
    private void token(HttpExchange exchange) throws IOException {
        String body = body(exchange);
        String deviceCode = field(body, "device_code");
        Issued code = deviceCode == null ? null : issued.get(deviceCode);
        if (code == null || !code.deviceId.equals(field(body, "device_id"))) {
            send(exchange, 400, error("invalid_grant", "unknown device_code for this device_id"));
            return;
        }
        if (System.currentTimeMillis() > code.expiresAtMillis) {
            issued.remove(deviceCode);
            send(exchange, 400, error("expired_token", "the code expired"));
            return;
        }
        synchronized (code) {
            code.polls++;
            if (code.polls <= Integer.parseInt(data.getProperty("poll.pending_before_refusal"))) {
                send(exchange, 400, error("authorization_pending", "waiting for the user"));
                return;
            }
        }
        issued.remove(deviceCode);
        send(exchange, 400, error(data.getProperty("poll.refusal"), data.getProperty("poll.refusal_description")));
    }

    /** GET with "Authorization: Bearer <device key>" -> 401 invalid_token for every key. */
    private void playlists(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            send(exchange, 401, error("invalid_request", "a bearer device key is required"));
            return;
        }
        send(exchange, 401, error(data.getProperty("playlists.error"), data.getProperty("playlists.error_description")));
    }

    private String token(int length, String alphabet) {
        StringBuilder out = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            out.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return out.toString();
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A string member of a flat JSON object, or null. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : null;
    }

    private static String error(String error, String description) {
        return "{\"error\":" + quote(error) + ",\"error_description\":" + quote(description) + "}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        Path dataDir = Path.of(args.length > 1 ? args[1] : "stubs/servers/provisioning/data");
        ProvisionServer stand = start(port, dataDir);
        System.out.println("Provisioning stand-in (always refuses) at " + stand.baseUrl());
        System.out.println("Run the app with -Dprovision.api.base=" + stand.baseUrl() + " -Dprovision.token.base=" + stand.baseUrl()
                + " -Djavax.net.ssl.trustStore=" + stand.keyStorePath() + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD
                + " -Djavax.net.ssl.trustStoreType=PKCS12");
    }
}

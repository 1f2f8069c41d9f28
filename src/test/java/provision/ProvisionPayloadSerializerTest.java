/*
 * Decodes sample provisioning answers with the client's lenient JSON settings and checks that keys
 * an answer leaves out fall back to the payload types' own defaults.
 */
package provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;

public class ProvisionPayloadSerializerTest {
    /** The provisioning client's settings (JsonSettings): unknown keys are skipped. */
    private static final Json JSON = JsonKt.Json(Json.Default, builder -> {
        // The sample payload carries an "extra" key that no type declares, and without this
        // setting its decode would fail.
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    @Test
    public void serverAnswersDecodeWithTheirDefaults() {
        ProvisionPayload payload = (ProvisionPayload) JSON.decodeFromString(ProvisionPayload.Companion.serializer(),
                "{\"device_key\":\"k1\",\"playlists\":[{\"id\":\"p1\",\"kind\":\"m3u\",\"url\":\"http://127.0.0.1/list.m3u\"}],\"extra\":1}");
        assertEquals("k1", payload.deviceKey);
        assertNull(payload.licence);
        assertEquals(0L, payload.refreshAfterSeconds);
        assertTrue(((ProvisionedPlaylist) payload.playlists.get(0)).isM3u());

        // This answer has no expiry or interval key, so the 900 and 5 asserted below come from
        // DeviceCode's defaults.
        DeviceCode code = (DeviceCode) JSON.decodeFromString(DeviceCode.Companion.serializer(),
                "{\"device_code\":\"d\",\"user_code\":\"ABCD1234\",\"verification_uri\":\"https://127.0.0.1/link\"}");
        assertEquals(900L, code.expiresInSeconds);
        assertEquals(5L, code.intervalSeconds);
    }
}

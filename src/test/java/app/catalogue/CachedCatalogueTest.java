package app.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.Series;
import app.media3.SeriesCategory;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;

public class CachedCatalogueTest {
    // Configured like the app's Json.
    private static final Json JSON = JsonKt.Json(Json.Default, b -> {
        b.setIgnoreUnknownKeys(true);
        b.setLenient(true);
        b.setCoerceInputValues(true);
        b.setExplicitNulls(false);
        return Unit.INSTANCE;
    });

    @Test
    public void catalogueSurvivesJsonAndLeavesDefaultsOut() {
        List<ChannelGroup> groups = Arrays.asList(ChannelGroup.FAVORITES, new ChannelGroup("7", "News"));
        List<Channel> channels = Arrays.asList(
                new Channel("101", 1, "One", null, null, Arrays.asList("7"), "http://localhost/1.ts"),
                new Channel("102", 2, "Two", "http://localhost/2.png", "two.tv", Arrays.asList("7", "8"), "http://localhost/2.ts", true, true, 3));
        CachedCatalogue cache = new CachedCatalogue("portal", 1_700_000_000_000L, Arrays.asList("ts", "m3u8"), groups, channels);

        String text = JSON.encodeToString(CachedCatalogue.Companion.serializer(), cache);
        // Category kind, null urls and the channel defaults are not written.
        assertFalse(text, text.contains("\"Category\"") || text.contains("logoUrl\":null") || text.contains("\"archiveDays\":0"));

        CachedCatalogue back = (CachedCatalogue) JSON.decodeFromString(CachedCatalogue.Companion.serializer(), text);
        assertEquals("portal", back.portalKey);
        assertEquals(cache.savedAtUtc, back.savedAtUtc);
        assertEquals(cache.allowedFormats, back.allowedFormats);
        assertEquals(groups, back.groups);
        assertEquals(channels, back.channels);
    }

    @Test(expected = MissingFieldException.class)
    public void channelWithoutStreamUrlIsRejected() {
        String text = "{\"portalKey\":\"p\",\"savedAtUtc\":1,\"allowedFormats\":[],\"groups\":[],"
                + "\"channels\":[{\"id\":\"1\",\"providerNumber\":1,\"name\":\"One\",\"categoryIds\":[]}]}";
        JSON.decodeFromString(CachedCatalogue.Companion.serializer(), text);
    }

    @Test
    public void seriesCacheSurvivesJson() {
        CachedSeries cache = new CachedSeries("portal", 5L, Arrays.asList(new SeriesCategory("3", "Drama")),
                Arrays.asList(new Series("9", "Show", null, 4.5f, Arrays.asList("3"), 1_600_000_000L)));

        String text = JSON.encodeToString(CachedSeries.Companion.serializer(), cache);
        CachedSeries back = (CachedSeries) JSON.decodeFromString(CachedSeries.Companion.serializer(), text);
        assertEquals(cache.categories, back.categories);
        assertEquals(cache.series, back.series);
    }
}

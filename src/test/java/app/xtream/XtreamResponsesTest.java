/*
 * Checks that portal JSON replies decode into the Xtream response types under settings like the
 * app's, where loosely typed values turn into text or defaults instead of errors. Each test writes
 * its JSON with single quotes, and decode turns them into double quotes before parsing with the
 * shared Json instance. The assertions pin how numbers, explicit nulls, absent keys, arrays where
 * a string is expected and objects where a scalar is expected end up as strings, empty strings,
 * empty lists or default objects.
 */
package app.xtream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;

/** Portal responses decoded with a Json configured like the app's. */
public class XtreamResponsesTest {
    /**
     * Unknown keys are skipped and lenient parsing accepts loosely formed input. coerceInputValues
     * replaces a null for a non-nullable field with that field's default. With explicitNulls
     * false, an absent nullable field decodes as null.
     */
    private static final Json JSON = JsonKt.Json(Json.Default, b -> {
        b.setIgnoreUnknownKeys(true);
        b.setLenient(true);
        b.setCoerceInputValues(true);
        b.setExplicitNulls(false);
        return Unit.INSTANCE;
    });

    private static Object decode(kotlinx.serialization.KSerializer serializer, String json) {
        // The replace is blind, so a test string cannot hold a real apostrophe: every single quote
        // becomes a JSON double quote.
        return JSON.decodeFromString(serializer, json.replace('\'', '"'));
    }

    @Test
    public void loginResponseReadsNumbersAsText() {
        XtreamAuthResponse r = (XtreamAuthResponse) decode(XtreamAuthResponse.Companion.serializer(),
                "{'user_info':{'username':'joe','auth':1,'status':'Active','exp_date':1767225600,"
                        + "'max_connections':2,'active_cons':0,'is_trial':'0','allowed_output_formats':['m3u8','ts']},"
                        + "'server_info':{'url':'portal.test','port':8080,'https_port':'443','server_protocol':'http',"
                        + "'timezone':'Europe/Berlin','time_now':'2026-01-01 10:00:00','timestamp_now':1767258000}}");
        // auth, exp_date and max_connections arrive as JSON numbers and are expected back as their
        // decimal text. message is absent from the input, so it falls to an empty default.
        XtreamUserInfo u = r.userInfo;
        assertEquals("1", u.auth);
        assertEquals("1767225600", u.expDate);
        assertEquals("2", u.maxConnections);
        assertEquals("", u.message);
        assertEquals(Arrays.asList("m3u8", "ts"), u.allowedOutputFormats);
        // port is the number 8080 and comes back as "8080", while https_port in the same object is
        // already a string, so either form fits the same field type.
        assertEquals("8080", r.serverInfo.port);
        assertEquals("1767258000", r.serverInfo.timestampNow);
        assertEquals("Europe/Berlin", r.serverInfo.timezone);
    }

    @Test
    public void liveStreamsListFillsDefaultsForAbsentKeys() {
        List<?> list = (List<?>) decode(BuiltinSerializersKt.ListSerializer(XtreamStream.Companion.serializer()),
                "[{'num':1,'name':'News','stream_id':101,'stream_icon':null,'epg_channel_id':'news.de',"
                        + "'category_id':5,'category_ids':[5,7],'tv_archive':1,'tv_archive_duration':3},"
                        + "{'stream_id':'102'}]");
        // stream_icon is an explicit null and reads as an empty string. The numeric category_ids
        // [5,7] become the strings "5" and "7".
        XtreamStream first = (XtreamStream) list.get(0);
        assertEquals("101", first.streamId);
        assertEquals("", first.streamIcon);
        assertEquals(Arrays.asList("5", "7"), first.categoryIds);
        assertEquals("1", first.tvArchive);
        // The second element carries only stream_id, given as the string '102'. name becomes empty
        // and categoryIds becomes an empty list.
        XtreamStream second = (XtreamStream) list.get(1);
        assertEquals("102", second.streamId);
        assertEquals("", second.name);
        assertTrue(second.categoryIds.isEmpty());
    }

    @Test
    public void vodInfoTakesFirstBackdropOfAnArray() {
        XtreamVodInfoResponse r = (XtreamVodInfoResponse) decode(XtreamVodInfoResponse.Companion.serializer(),
                "{'info':{'plot':'A plot','releasedate':'2020-05-01','duration_secs':5400,"
                        + "'backdrop_path':['http://img/b1.jpg','http://img/b2.jpg'],'rating':7.5},"
                        + "'movie_data':{'stream_id':555,'name':'Film','container_extension':'mkv'}}");
        assertEquals("A plot", r.info.plot);
        assertEquals("5400", r.info.durationSecs);
        // backdrop_path is an array of two URLs and only the first is kept as a single string.
        // rating 7.5 comes back as the text "7.5".
        assertEquals("http://img/b1.jpg", r.info.backdropPath);
        assertEquals("7.5", r.info.rating);
        assertEquals("555", r.movieData.streamId);
        assertEquals("mkv", r.movieData.containerExtension);
    }

    @Test
    public void seriesInfoKeysEpisodesBySeason() {
        XtreamSeriesInfoResponse r = (XtreamSeriesInfoResponse) decode(XtreamSeriesInfoResponse.Companion.serializer(),
                "{'seasons':[{'season_number':1}],"
                        + "'info':{'name':'Show','release_date':'2019-01-01','backdrop_path':'http://img/s.jpg','rating_5based':4.5},"
                        + "'episodes':{'1':[{'id':9001,'episode_num':1,'title':'Show - S01E01 - Pilot','container_extension':'mp4',"
                        + "'season':1,'info':{'plot':'Start','duration_secs':1500,'movie_image':'http://img/e1.jpg'}},"
                        + "{'id':9002,'episode_num':2,'season':1}],"
                        + "'2':[{'id':9003,'episode_num':1,'season':2}]}}");
        // The input key is release_date. The test expects that value in releaseDateText while
        // releaseDate stays empty, so release_date does not fill releaseDate.
        assertEquals("2019-01-01", r.info.releaseDateText);
        assertEquals("", r.info.releaseDate);
        assertEquals("4.5", r.info.rating5Based);
        // episodes is a JSON object keyed by season number. The decoded map keeps the input order
        // "1" then "2".
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(r.episodes.keySet().toArray()));
        XtreamEpisode pilot = (XtreamEpisode) ((List<?>) r.episodes.get("1")).get(0);
        assertEquals("9001", pilot.id);
        assertEquals("1", pilot.season);
        assertEquals("1500", pilot.info.durationSecs);
        XtreamEpisode second = (XtreamEpisode) ((List<?>) r.episodes.get("1")).get(1);
        // Episode 9002 has no info object, so its info equals a default-constructed
        // XtreamEpisodeInfo.
        assertEquals(new XtreamEpisodeInfo(), second.info);
        assertEquals("9003", ((XtreamEpisode) ((List<?>) r.episodes.get("2")).get(0)).id);
    }

    @Test
    public void malformedValuesDecodeToEmptyInsteadOfFailing() {
        // name is an object, plot is an array of one string, backdrop_path is an empty array and
        // episodes is an array instead of an object. Each becomes an empty value instead of an
        // exception. Unlike backdrop_path in the earlier test, plot given as an array does not
        // yield its first element.
        XtreamSeriesInfoResponse noEpisodes = (XtreamSeriesInfoResponse) decode(XtreamSeriesInfoResponse.Companion.serializer(),
                "{'info':{'name':{'en':'Show'},'plot':['x'],'backdrop_path':[]},'episodes':[]}");
        assertEquals("", noEpisodes.info.name);
        assertEquals("", noEpisodes.info.plot);
        assertEquals("", noEpisodes.info.backdropPath);
        assertTrue(noEpisodes.episodes.isEmpty());

        // A lone episode behaves the same way: a title given as an object and info given as an
        // array fall to defaults, while id 7 still reads as "7".
        XtreamEpisode episode = (XtreamEpisode) decode(XtreamEpisode.Companion.serializer(),
                "{'id':7,'title':{'x':1},'info':[]}");
        assertEquals("7", episode.id);
        assertEquals("", episode.title);
        assertEquals(new XtreamEpisodeInfo(), episode.info);
    }
}

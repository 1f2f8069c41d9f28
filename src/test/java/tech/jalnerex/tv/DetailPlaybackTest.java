package tech.jalnerex.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import androidx.lifecycle.ViewModelProvider;
import app.guide.GuideScreenKt;
import app.guide.GuideUiState;
import app.guide.GuideViewModel;
import app.guide.IdCounter;
import app.guide.PlaybackTarget;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import watchprogress.WatchProgressEntity;

/** Movie and series pages open, and movies, episodes and catch-up programmes play from the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class DetailPlaybackTest {
    /** The size of the portal's data/clip.wav. */
    private static final long CLIP_BYTES = 64058;
    private portal.PortalServer portal;
    /** The portal's data files, a copy the tests may change. */
    private Path data;
    private ActivityController<MainActivity> controller;
    private GuideViewModel vm;

    @Before
    public void startPortal() throws Exception {
        data = ScreenTexts.portalData();
        portal = new portal.PortalServer(0, data);
        RuntimeEnvironment.getApplication().getSharedPreferences("licence", 0).edit().putString("playlists",
                "[{\"id\":\"p1\",\"kind\":\"xtream\",\"host\":\"" + portal.host() + "\",\"username\":\"demo\",\"password\":\"secret\"}]").commit();
        // The hold-OK tip was shown before: Back goes to what plays.
        RuntimeEnvironment.getApplication().getSharedPreferences("twomax.guide", 0).edit().putInt("holdOkShownForVersion", 1).commit();
        ScreenTexts.resetProcessState();
    }

    /** The texts the screen draws, in drawing order. */
    private List<String> texts() {
        return ScreenTexts.texts(controller.get());
    }


    /** The screen draws all of [expected]. */
    private List<String> assertDrawn(String... expected) {
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.containsAll(List.of(expected)));
        return shown;
    }

    @After
    public void stop() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        ScreenTexts.forgetAppState();
        portal.close();
    }

    private void start(String link) throws Exception {
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        vm = new ViewModelProvider(controller.get()).get(GuideViewModel.class);
        await(s -> !s.visibleAllChannels.isEmpty(), 30);
    }

    /** Runs the main looper (frames, effects) until [done] holds of the guide state, at most [seconds] of its clock. */
    private GuideUiState await(Predicate<GuideUiState> done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !done.test(vm.uiState.getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.test(vm.uiState.getValue()));
        return vm.uiState.getValue();
    }

    private void press(int keyCode) {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** OK, then the player reads the portal's clip (the stream counter grows) and plays [millis] of the main clock. */
    private void okAndPlay(int millis) throws InterruptedException {
        long read = IdCounter.nextId.get();
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        for (int i = 0; i < 300 && IdCounter.nextId.get() - read < CLIP_BYTES / 2; i++) Thread.sleep(20);
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The watch-progress row of [id] once one meets [done]. */
    private WatchProgressEntity progress(String id, Predicate<WatchProgressEntity> done) throws InterruptedException {
        return (WatchProgressEntity) await(s -> s.watchProgress.containsKey(id) && done.test((WatchProgressEntity) s.watchProgress.get(id)), 20)
                .watchProgress.get(id);
    }

    @Test
    public void aMoviePlaysFullScreenBackSavesItsPositionAndThePosterOffersResume() throws Exception {
        start(null);
        // Down: Movies; Right: Drama; Right: its posters; OK opens The Long Voyage's page.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        await(s -> !s.visibleAllMovies.isEmpty(), 30);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.movieDetail != null, 30);
        assertDrawn("The Long Voyage", "A cargo ship is caught in a winter storm.", "Play");

        // OK (Play): the movie plays full screen, its page closed.
        okAndPlay(2000);
        GuideUiState playing = vm.uiState.getValue();
        assertEquals("5001", playing.moviePlaying.id);
        assertNull(playing.movieDetailFor);
        assertEquals(new PlaybackTarget("movie:5001", "http://" + portal.host() + "/movie/demo/secret/5001.mkv"),
                GuideScreenKt.playbackTarget(playing, vm));
        List<String> shown = texts();
        assertFalse(shown.toString(), shown.contains("A cargo ship is caught in a winter storm.") || shown.contains("Add to My list"));

        // Back stops it and saves where it stood in the portal's eight-second clip; OK on the poster, still
        // focused, opens the page, which offers Resume.
        press(KeyEvent.KEYCODE_BACK);
        WatchProgressEntity saved = progress("movie:5001", row -> true);
        assertNull(vm.uiState.getValue().moviePlaying);
        assertEquals(8000, saved.durationMs);
        assertTrue(saved.positionMs > 0 && saved.positionMs < 8000);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.movieDetail != null, 30);
        assertFalse(assertDrawn("The Long Voyage", "Resume").contains("Play"));

        // OK (Resume): it starts there.
        okAndPlay(300);
        press(KeyEvent.KEYCODE_BACK);
        WatchProgressEntity resumed = progress("movie:5001", row -> row.updatedAtUtc > saved.updatedAtUtc);
        assertTrue(resumed.positionMs >= saved.positionMs);
    }

    @Test
    public void aMoviePageShowsItsTitlePlotAndButtonsAndMyListTakesIt() throws Exception {
        start("twomaxtv://open/movie/5002");
        await(s -> s.movieDetail != null, 30);
        assertDrawn("Laugh Track", "A comedian loses his voice.", "Play", "Add to My list");

        // Right: the second button; OK adds the movie to My list, and the button says so.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        await(GuideUiState::isDetailInMyList, 5);
        assertDrawn("Remove from My list");
        assertNull(vm.uiState.getValue().moviePlaying);

        // Back to the movies, Left to the side column (on Movies), down to My list, which shows it alone.
        press(KeyEvent.KEYCODE_BACK);
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        for (int i = 0; i < 2; i++) press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertFalse(assertDrawn("Laugh Track").contains("The Long Voyage"));
    }

    /** Plays until [done] holds: the clip runs to its end on the main clock. */
    private GuideUiState playUntil(Predicate<GuideUiState> done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.test(vm.uiState.getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.test(vm.uiState.getValue()));
        return vm.uiState.getValue();
    }

    @Test
    public void aShowPageChangesSeasonPlaysTheEpisodeAndItsEndClosesIt() throws Exception {
        start("twomaxtv://open/show/7001");
        await(s -> s.seriesDetail != null, 30);
        assertDrawn("Night Shift", "Season 1", "Season 2", "Pilot", "Second Watch");

        // Right: season 2, its one episode; Left: season 1 again.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        List<String> second = assertDrawn("Return");
        assertFalse(second.contains("Pilot"));
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        // Up reaches the buttons: Right, OK adds the show to My list.
        press(KeyEvent.KEYCODE_DPAD_UP);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("Show:7001", ((app.catalogue.MyListEntry) await(GuideUiState::isDetailInMyList, 5).myList.get(0)).key());
        assertDrawn("Remove from My list");

        // Down: the first episode, Down: the second; OK plays it.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        GuideUiState playing = vm.uiState.getValue();
        assertEquals("90012", playing.episodePlaying.episode.id);
        assertEquals("Night Shift", playing.episodePlaying.seriesName);
        assertEquals(new PlaybackTarget("episode:90012", "http://" + portal.host() + "/series/demo/secret/90012.mkv"),
                GuideScreenKt.playbackTarget(playing, vm));

        // The player plays the portal's clip to its end, which closes the episode and saves where it ended.
        playUntil(s -> s.episodePlaying == null);
        WatchProgressEntity saved = progress("episode:90012", row -> true);
        assertEquals("7001", saved.seriesId);
        assertEquals(8000, saved.durationMs);
        assertNotNull(vm.uiState.getValue().seriesDetailFor);
    }

    @Test
    public void okOnACatchUpProgrammePlaysItsTimeshiftAddressOnThePortalsClock() throws Exception {
        // The portal's guide lists a programme on the archived channel that ended an hour ago.
        long start = System.currentTimeMillis() / 60_000 * 60_000 - 2 * 3_600_000L;
        SimpleDateFormat xmltv = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        xmltv.setTimeZone(TimeZone.getTimeZone("UTC"));
        Files.writeString(data.resolve("guide.xml"), "<tv><channel id=\"harbour.news\"><display-name>Harbour News</display-name></channel>"
                + "<programme start=\"" + xmltv.format(new Date(start)) + "\" stop=\"" + xmltv.format(new Date(start + 3_600_000L))
                + "\" channel=\"harbour.news\"><title>Harbour Report</title></programme></tv>");
        start(null);
        await(s -> s.data.epgPhase == app.catalogue.LoadState.Ready, 30);

        // The side column down to Catch-up, Right to its days, Right to the day's programmes, OK.
        for (int i = 0; i < 5; i++) press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertDrawn("Harbour Report");
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        GuideUiState playing = vm.uiState.getValue();
        assertEquals("Harbour Report", playing.catchupPlaying.programme.title);

        // The start on the portal's clock (its account's Europe/Berlin), the length in minutes.
        SimpleDateFormat berlin = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        berlin.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        assertEquals(new PlaybackTarget("catchup:101:" + start, "http://" + portal.host() + "/timeshift/demo/secret/60/"
                + berlin.format(new Date(start)) + "/101.ts"), GuideScreenKt.playbackTarget(playing, vm));
        // The portal serves it: the clip plays to its end, which closes the programme.
        playUntil(s -> s.catchupPlaying == null);
    }

    @Test
    public void anAddressThePortalRefusesShowsTheErrorOverlay() throws Exception {
        start("twomaxtv://open/movie/5001");
        await(s -> s.movieDetail != null, 30);
        // The portal no longer lists the movie: its address gets 404.
        Files.writeString(data.resolve("vod.json"), Files.readString(data.resolve("vod.json")).replace("5001", "5009"));
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        for (int i = 0; i < 100 && !texts().contains("Can't reach this stream. Try again shortly."); i++) Thread.sleep(20);
        assertDrawn("The Long Voyage", "Can't reach this stream. Try again shortly.", "Press back to choose something else");
    }
}

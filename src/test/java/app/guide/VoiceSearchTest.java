/*
 * Drives voice search through Robolectric's shadow speech recogniser: setup grants the microphone
 * permission, builds a GuideViewModel and presses the mic button, so each test starts with a
 * recogniser already listening. The tests then fire partial results, final results, an error or a
 * leave action on the latest recogniser, and check the voice state, the search query, the search
 * results and that the recogniser was destroyed. The WatchDatabase singleton is closed and reset
 * after each test.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import app.media3.Channel;
import app.search.ChannelRow;
import app.search.SectionHeaderRow;
import app.voice.TextMessage;
import app.voice.VoiceIdle;
import app.voice.VoiceListening;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import tech.jalnerex.tv.data.progress.WatchDatabase;

/** Voice search: the microphone button, the recogniser's results and errors, and cancelling. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VoiceSearchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GuideViewModel vm;

    @Before
    public void listen() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        vm = new GuideViewModel(app);
        // The mic button with the permission held starts listening without asking.
        new AudioPermissionRequester(app, vm, null).invoke();
        // Idling runs the posted work that creates and starts the recogniser, which
        // getLatestSpeechRecognizer then finds.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeDatabase() throws Exception {
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the private static instance makes the next test's view model open a new
        // database.
        instance.set(null, null);
    }

    private static Bundle candidates(String... texts) {
        Bundle bundle = new Bundle();
        // Candidates go under RESULTS_RECOGNITION in the order given; putStringArrayList takes an
        // ArrayList, hence the copy.
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(texts)));
        return bundle;
    }

    @Test
    public void recognisedPhraseBecomesTheSearchQueryAndRunsTheSearch() throws Exception {
        Channel news = new Channel("1", 1, "Harbour News HD", null, "epg.1", List.of("news"), "http://x/1");
        // Gives the state two channels to search; only "Harbour News HD" is expected among the
        // results below.
        vm.uiState.setValue(GuideUiState.copy(
                vm.uiState.getValue(), null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null,
                List.of(news, new Channel("2", 2, "Match Day", null, "epg.2", List.of("sport"), "http://x/2")),
                null, null, null, null, null, null, null,
                -1, -1, ~0x100000));
        // Listening with empty text until the first partial result.
        assertEquals(new VoiceListening(""), vm.uiState.getValue().voice);
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // The recogniser was started with partial results requested, which the next step relies
        // on.
        assertTrue(recognizer.getLastRecognizerIntent().getBooleanExtra("android.speech.extra.PARTIAL_RESULTS", false));

        recognizer.triggerOnPartialResults(candidates("news "));
        // The partial text "news " shows trimmed as "news".
        assertEquals(new VoiceListening("news"), vm.uiState.getValue().voice);
        // Only the first candidate is used, and its surrounding spaces are trimmed to give the
        // query "news harbour".
        recognizer.triggerOnResults(candidates("  news harbour ", "new harbor"));

        GuideUiState state = vm.uiState.getValue();
        // The search finishes asynchronously, so this polls up to 250 times at 20 ms, about 5 s,
        // until rows appear.
        for (int i = 0; i < 250 && state.searchResults.rows.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            state = vm.uiState.getValue();
        }
        assertEquals(VoiceIdle.INSTANCE, state.voice);
        assertEquals(NavSection.Search, state.section);
        assertEquals("news harbour", state.searchQuery);
        // One "Channels" header followed by the single matching channel row.
        assertEquals(List.of(new SectionHeaderRow(1, 1, "Channels"), new ChannelRow(news)), state.searchResults.rows);
        assertTrue(recognizer.isDestroyed());
    }

    @Test
    public void recogniserErrorShowsItsMessage() {
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);

        // ERROR_NO_MATCH shows as a text message and leaves the query empty.
        assertEquals(new TextMessage("Didn't catch that"), vm.uiState.getValue().voice);
        assertEquals("", vm.uiState.getValue().searchQuery);
        assertTrue(recognizer.isDestroyed());
    }

    @Test
    public void leavingWhileListeningStopsTheRecogniser() {
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // Leaving while listening ends the session without waiting for a result.
        new ActionRunnable(vm, 0).invoke();

        assertEquals(VoiceIdle.INSTANCE, vm.uiState.getValue().voice);
        assertTrue(recognizer.isDestroyed());
    }
}

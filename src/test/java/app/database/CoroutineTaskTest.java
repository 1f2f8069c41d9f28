/*
 * Runs CoroutineTask directly against a GuideViewModel and checks the effect on the view model's
 * uiState. Each test picks the branch numbered in its doc comment, passed as the task's last
 * constructor argument. Time-driven branches advance through Robolectric's main looper clock via
 * idleFor, while one-shot branches run inside runBlocking. runFor caps a run at 300 ms with
 * withTimeoutOrNull, so it returns the task's result when the branch finishes and null when it is
 * still running. After each test the WatchDatabase singleton is closed and its static instance
 * field cleared.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelKt;
import app.catalogue.FetchState;
import app.catalogue.GuideData;
import app.catalogue.LoadState;
import app.epg.ui.NowNextEntry;
import app.guide.GuideUiState;
import app.guide.GuideViewModel;
import app.guide.NavSection;
import app.guide.TimeScale;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.Movie;
import app.media3.Programme;
import app.reminder.Reminder;
import app.reminder.ReminderPreferences;
import app.reminder.ReminderScheduler;
import fenlebex.ProgrammeIndex;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.TimeoutKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;
import tech.jalnerex.tv.data.progress.WatchDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CoroutineTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        // Closing alone would leave the static instance field holding a closed database for the
        // next test; clearing it by reflection makes the next getInstance open a new one.
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Branch 10 counts the waiting reminders on IO and puts the count into the guide state. */
    @Test
    public void reminderCountReachesTheGuideState() throws Exception {
        long now = System.currentTimeMillis();
        // Both reminders start after now, at two hours and at just over two and a half hours, so
        // both count and the expected count is 2.
        new ReminderPreferences(app, 0).saveList("reminders", List.of(
                new Reminder(now + 7_200_000L, now + 9_000_000L, "c3", "Sport", "Later"),
                new Reminder(now + 9_200_000L, now + 9_900_000L, "c4", "News", "Late")), true);
        GuideViewModel vm = new GuideViewModel(app);

        CoroutineTask task = new CoroutineTask(vm, app, 10);
        // invoke takes the coroutine scope and continuation, so Java runs it inside runBlocking;
        // the count is in uiState once it returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
        assertEquals(2, vm.uiState.getValue().reminderCount);
    }

    private static void idleFor(Duration duration) {
        // Advances the main looper's clock by the duration and runs the tasks that fall due in it,
        // which lets the view model's main-thread delays elapse.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static Object run(CoroutineTask task) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
    }

    private static Object runFor(CoroutineTask task) throws InterruptedException {
        // withTimeoutOrNull returns the block's value if it ends within 300 ms and null otherwise,
        // so the result tells whether the branch stopped or was still collecting.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                TimeoutKt.withTimeoutOrNull(300L, (s, c) -> task.invoke(s, c), cont));
    }

    /**
     * Branch 9, the guide clock the view model runs: the state starts on the clock with the guide window at
     * its half hour; every 20 s both move on, and in Now & next the rows are rebuilt for the new time.
     */
    @Test
    // The clock is Robolectric's (instrumented code reads it), so that it moves with the looper.
    @Config(instrumentedPackages = {"app.guide", "app.database"})
    public void theGuideClockMovesNowTheWindowAndTheNowAndNextRows() {
        GuideViewModel vm = new GuideViewModel(app);
        // The view model read the time when it was built; the next line allows up to 1000 ms
        // between that and the shadow clock.
        long start = vm.uiState.getValue().nowUtc;
        assertEquals(ShadowSystem.currentTimeMillis(), start, 1000.0);
        // Integer division then multiplication floors to a slot boundary: with a slot of S ms, a
        // time of 2.5 S gives 2 S.
        assertEquals(start / TimeScale.SLOT_MILLIS * TimeScale.SLOT_MILLIS, vm.uiState.getValue().timelineStartUtc);
        Channel news = new Channel("c1", 1, "News One", null, "e1", List.of(), "http://x/1");
        // The programmes run back to back on e1. Headlines ends 10 s after start, Late Film runs
        // from there to one hour, and Quiz from one to two hours, so a 20 s tick moves now from
        // Headlines into Late Film.
        Programme headlines = new Programme(start - 600_000L, start + 10_000L, "e1", "Headlines", null);
        Programme film = new Programme(start + 10_000L, start + 3_600_000L, "e1", "Late Film", null);
        Programme quiz = new Programme(start + 3_600_000L, start + 7_200_000L, "e1", "Quiz", null);
        // Switches the state to the Now & next section, the one in which the clock branch rebuilds
        // nowNextRows.
        vm.uiState.setValue(GuideUiState.copy(vm.uiState.getValue(), null, NavSection.NowNext, null, 0, 0, 0, 0L, 0L, 0L,
                false, null, false, null, 0, null, null, false, false, false, null, 0, 0, false, false, null, null, false, 0,
                null, null, null, 0, 0, null, null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false,
                null, null, null, 0, false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null,
                null, null, false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null,
                null, null, null, -3, -1, -1));
        // Publishing ready guide data with one channel on e1 gives the view model rows to build;
        // the programme index spans from one hour before start to a day after.
        vm.channelRepository.state.setValue(new GuideData(FetchState.Ready, "", null, List.of(ChannelGroup.ALL),
                Map.of(ChannelGroup.ALL.id, List.of(news)), new ProgrammeIndex(Map.of("e1", List.of(headlines, film, quiz)),
                start - 3_600_000L, start + 86_400_000L), LoadState.Ready, 0, null, null, Collections.emptySet(), 0L,
                Collections.emptySet(), Collections.emptySet(), Collections.emptyList(), null));
        idleFor(Duration.ofMillis(100));
        assertEquals("Headlines", ((NowNextEntry) vm.uiState.getValue().nowNextRows.get(0)).now.title);

        idleFor(Duration.ofSeconds(20));
        GuideUiState ticked = vm.uiState.getValue();
        assertTrue(ticked.nowUtc >= start + 20_000L);
        NowNextEntry row = (NowNextEntry) ticked.nowNextRows.get(0);
        assertEquals("Late Film", row.now.title);
        assertEquals("Quiz", row.next.title);

        // 31 minutes is longer than the half-hour slot, so nowUtc has crossed at least one
        // boundary and the floored window start must move.
        idleFor(Duration.ofMinutes(31));
        GuideUiState later = vm.uiState.getValue();
        assertTrue(later.timelineStartUtc > start / TimeScale.SLOT_MILLIS * TimeScale.SLOT_MILLIS);
        assertEquals(later.nowUtc / TimeScale.SLOT_MILLIS * TimeScale.SLOT_MILLIS, later.timelineStartUtc);
    }

    /** Branch 14: a toast goes 1800 ms after it was shown, unless a newer one took its place meanwhile. */
    @Test
    public void aToastIsClearedAfterItsTimeUnlessANewerOneIsShown() {
        GuideViewModel vm = new GuideViewModel(app);
        // The first toast shows at 0 ms and the second at 1000 ms. At 1900 ms the first one's 1800
        // ms deadline has passed, but the newer toast still shows. At 2800 ms the second's own
        // deadline clears it.
        vm.announce("Reminder set: Late Film", null, false);
        idleFor(Duration.ofMillis(1000));
        vm.announce("Reminder cancelled", null, false);
        idleFor(Duration.ofMillis(900));
        assertEquals("Reminder cancelled", vm.uiState.getValue().toast.text);

        idleFor(Duration.ofMillis(900));
        assertNull(vm.uiState.getValue().toast);
    }

    /** Branch 7: the reminder events show the due reminders, only while its flag is on. */
    @Test
    public void reminderEventsShowTheDueRemindersWhileTheFlagIsOn() throws Exception {
        GuideViewModel vm = new GuideViewModel(app);
        // Only this branch collects: the view model's own jobs are stopped.
        JobKt.cancel(ViewModelKt.getViewModelScope(vm).getCoroutineContext(), null);
        long now = System.currentTimeMillis();
        ReminderPreferences store = new ReminderPreferences(app, 0);
        // The pending reminder starts 30 s from now, close enough to produce the Starting soon
        // toast asserted later.
        store.saveList("pending", List.of(new Reminder(now + 30_000L, now + 1_800_000L, "c1", "News One", "Headlines")), true);
        ReminderScheduler.reminderEvents.tryEmit(Unit.INSTANCE);
        MutableState<Boolean> enabled = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

        // Off, it ends at once; on, it goes on collecting (the wait runs out).
        assertEquals(Unit.INSTANCE, runFor(new CoroutineTask(enabled, vm, 7)));
        assertNull(vm.uiState.getValue().toast);

        enabled.setValue(true);
        // null means the 300 ms limit ran out while the branch kept collecting; the toast and the
        // emptied pending key show it handled the reminder before that.
        assertNull(runFor(new CoroutineTask(enabled, vm, 7)));
        assertEquals("Starting soon: Headlines on News One", vm.uiState.getValue().toast.text);
        // getString returning null means the pending key was removed from preferences once the
        // reminder was shown.
        assertNull(store.prefs.getString("pending", null));
    }

    /** Branch 13: a movie's detail that comes in after another movie was opened is dropped; its own is taken. */
    @Test
    public void aDetailIsTakenOnlyForTheMovieStillOpen() throws Exception {
        GuideViewModel vm = new GuideViewModel(app);
        Movie first = new Movie("7", "First", null, List.of(), "mp4", null, 0F, 0L, false);
        Movie second = new Movie("8", "Second", null, List.of(), "mp4", null, 0F, 0L, false);
        // Makes the second movie the open one, with the flag after it set to true; the first
        // assertion then shows movieDetailLoading still true after the first movie's detail
        // arrives.
        vm.uiState.setValue(GuideUiState.copy(vm.uiState.getValue(), null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null,
                false, null, 0, null, null, false, false, false, null, 0, 0, false, false, second, null, true, 0, null, null,
                null, 0, 0, null, null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null,
                null, 0, false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null,
                false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                null, (0x1000000 | 0x4000000) ^ -1, -1, -1));

        run(new CoroutineTask(vm, first, 13));
        assertTrue(vm.uiState.getValue().movieDetailLoading);

        run(new CoroutineTask(vm, second, 13));
        assertFalse(vm.uiState.getValue().movieDetailLoading);
    }
}

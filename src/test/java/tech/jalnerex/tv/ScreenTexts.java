package tech.jalnerex.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** For the tests that start the app: the texts a screen draws, the process state made ready again, the portal's data. */
public final class ScreenTexts {
    private ScreenTexts() {
    }

    /** The texts [activity]'s Compose screen draws, in drawing order, once its animations have run. */
    public static List<String> texts(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ViewGroup content = activity.findViewById(android.R.id.content);
        RootForTest root = (RootForTest) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        root.measureAndLayoutForTest();
        List<String> out = new ArrayList<>();
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null && node.getLayoutInfo().isPlaced()) {
            for (AnnotatedString s : text) out.add(s.getText());
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /**
     * What the process keeps from a former test goes: WorkManager's instance, the view-model factory (it keeps the
     * first Application), and the UI dispatcher's frame request. Robolectric resets the Choreographer between tests
     * and drops the frame the dispatcher had asked for; it would wait for it, and the screen never recompose.
     */
    public static void resetProcessState() throws Exception {
        Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        for (kotlin.coroutines.CoroutineContext ui : new kotlin.coroutines.CoroutineContext[] {
                AndroidUiDispatcher.Companion.getMain(), AndroidUiDispatcher.Companion.getCurrentThread()}) {
            for (String flag : new String[] {"scheduledFrameDispatch", "scheduledTrampolineDispatch"}) {
                Field scheduled = AndroidUiDispatcher.class.getDeclaredField(flag);
                scheduled.setAccessible(true);
                scheduled.setBoolean(ui.get(kotlin.coroutines.ContinuationInterceptor.Key), false);
            }
        }
    }

    /**
     * After a test that started the app: the guide load (its lock is process-wide; a load cut short frees it on the
     * main looper) and the app scope's jobs end, and what the process keeps goes: the stored playlists, the image
     * loader, the nightly-refresh flag and the watch database. Nothing is left queued on the main looper: Compose's
     * main dispatcher would wait for it in the next test's screen.
     */
    public static void forgetAppState() throws Exception {
        for (int i = 0; i < 400 && app.catalogue.GuideRepository.loadMutex.isLocked(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        TwomaxApp application = (TwomaxApp) org.robolectric.RuntimeEnvironment.getApplication();
        kotlinx.coroutines.Job job = kotlinx.coroutines.JobKt.getJob(application.appScope.getCoroutineContext());
        for (int i = 0; i < 400 && job.getChildren().iterator().hasNext(); i++) Thread.sleep(25);
        app.sources.StreamResolver.activeSources = List.of();
        app.sources.StreamResolver.defaultSources = List.of();
        coil3.SingletonImageLoader.reset();
        app.nightly.NightlyRefreshStore.initialized = false;
        tech.jalnerex.tv.data.progress.WatchDatabase.getInstance(application).close();
        Field instance = tech.jalnerex.tv.data.progress.WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A copy of the portal stand-in's data files, in a folder of its own that a test may change. */
    public static Path portalData() throws Exception {
        Path data = Files.createTempDirectory("portal");
        try (java.util.stream.Stream<Path> files = Files.list(Path.of("stubs/servers/portal/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) Files.copy(file, data.resolve(file.getFileName()));
        }
        return data;
    }
}

package app.epg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;
import app.catalogue.FetchState;
import app.catalogue.GuideData;
import app.guide.DateFormatter;
import app.guide.GuideUiState;
import app.guide.GuideViewModel;
import app.sources.StreamResolver;
import app.support3.TvDefaults;
import app.support3.TvThemeKt;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import portal.PortalServer;
import provision.ProvisionedPlaylist;
import tech.jalnerex.tv.data.progress.WatchDatabase;

/** The Now & next section drawn from the rows the view model builds out of the portal stand-in's guide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class GuideComposablesKtTest {
    /** 2026-01-01 06:30 UTC: Harbour News is half-way through Morning Bulletin (06-07), Weather Watch follows. */
    private static final long HALF_PAST_SIX = 1767249000000L;

    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() throws Exception {
        StreamResolver.activeSources = Collections.emptyList();
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void nowAndNextListsWhatIsOnNowAndNextPerChannel() throws Exception {
        app.getSharedPreferences("twomax.settings", 0).edit().putString("epg.fenleBex", "Off").commit();
        GuideViewModel vm = new GuideViewModel(app);
        try (PortalServer portal = new PortalServer(0, Path.of("stubs/servers/portal/data"))) {
            StreamResolver.activeSources = Collections.singletonList(
                    new ProvisionedPlaylist(255, "p1", "", "xtream", portal.host(), "demo", "secret", null, null));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> vm.channelRepository.loadAll(HALF_PAST_SIX, c));
            shadowOf(Looper.getMainLooper()).idle();
        }
        GuideUiState state = GuideViewModel.withChannelsAndEpg(atTime(vm.uiState.getValue(), HALF_PAST_SIX));

        List<String> texts = texts((composer, changed) -> {
            GuideComposablesKt.ChannelList(state.nowNextRows, state.nowNextIndex, true, state.nowNextFromFavorites, state.nowUtc, "101",
                    null, composer, 0);
            return Unit.INSTANCE;
        });

        String onNow = DateFormatter.instance.formatRange(HALF_PAST_SIX - 1_800_000L, HALF_PAST_SIX + 1_800_000L) + "  \u00b7  30 min left";
        assertEquals(List.of("Now & next", DateFormatter.instance.formatDateTime(HALF_PAST_SIX),
                "Showing 40 channels. Add favorites to personalize this view.", "On now", "Next",
                "TV", "Harbour News", "Morning Bulletin", onNow, "Weather Watch", DateFormatter.instance.formatTimeOrDay(HALF_PAST_SIX + 1_800_000L)),
                texts.subList(0, 11));
        // Match Day's Cup Final starts in the evening: nothing on now, the final next.
        int matchDay = texts.indexOf("Match Day");
        assertEquals(List.of("No information", "This channel is not in the provider's guide", "Cup Final"), texts.subList(matchDay + 1, matchDay + 4));
    }

    @Test
    public void emptyStateExplainsAnEmptyPlaylist() {
        GuideData loaded = GuideData.copy(new GuideData(null, null, null, 0x3400), FetchState.Ready, null, null, null, null, null, null, 0,
                null, null, null, 0L, null, null, null, null, 0xFFFE);
        GuideUiState empty = GuideViewModel.withChannelsAndEpg(atTime(GuideUiState.copy(new GuideViewModel(app).uiState.getValue(), loaded,
                null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false, false, null, 0, 0, false, false, null,
                null, false, 0, null, null, null, 0, 0, null, null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null,
                null, null, 0, false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null, -2, -1, 268435455),
                HALF_PAST_SIX));

        List<String> texts = texts((composer, changed) -> {
            GuideComposablesKt.EmptyState(empty.nowNextEmpty, null, composer, 0);
            return Unit.INSTANCE;
        });

        assertEquals(EmptyReason.NoChannels, empty.nowNextEmpty);
        assertEquals("No channels to show", texts.get(0));
        assertTrue(texts.get(1).startsWith("This playlist came back with nothing in it"));
    }

    private static GuideUiState atTime(GuideUiState state, long now) {
        return GuideUiState.copy(state, null, null, null, 0, 0, 0, 0L, 0L, now, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false, 0, 0, false, null,
                null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null, null, false, 0, null, null, null, false,
                null, 0, 0, 0, null, null, null, null, null, false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null,
                null, null, null, null, null, null, null, ~0x100, -1, 268435455);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> texts(Function2<Composer, Integer, Unit> content) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        Function2<Composer, Integer, Unit> root = (composer, changed) -> {
            TvThemeKt.TvTheme(TvDefaults.DefaultPalette, (Function2) ComposableLambdaKt.composableLambdaInstance(2, true, content), composer, 0);
            return Unit.INSTANCE;
        };
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, root));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> texts = new ArrayList<>();
        collect(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        return texts;
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString s : text) {
                texts.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts);
        }
    }
}

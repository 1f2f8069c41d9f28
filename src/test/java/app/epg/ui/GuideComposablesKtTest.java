/*
 * Builds guide UI state as the view model does from portal guide data at a fixed instant. It
 * composes either the Now & next list or the empty state inside the app theme, then reads back
 * every text from the semantics tree. The texts helper hosts any composable in a fresh activity,
 * and collect flattens the tree depth-first, so assertions can compare ordered slices of the drawn
 * strings.
 */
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
import app.guide.PortalGuideState;
import app.support3.TvDefaults;
import app.support3.TvThemeKt;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Now & next section drawn from the rows the view model builds out of the portal stand-in's guide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class GuideComposablesKtTest {
    /** 2026-01-01 06:30 UTC: Harbour News is half-way through Morning Bulletin (06-07), Weather Watch follows. */
    private static final long HALF_PAST_SIX = 1767249000000L;

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void nowAndNextListsWhatIsOnNowAndNextPerChannel() throws Exception {
        // PortalGuideState.load reads the guide at HALF_PAST_SIX, so every now-and-next decision
        // below is made against that fixed clock rather than the device time.
        GuideUiState state = GuideViewModel.withChannelsAndEpg(PortalGuideState.load(app, HALF_PAST_SIX));

        List<String> texts = texts((composer, changed) -> {
            GuideComposablesKt.ChannelList(state.nowNextRows, state.nowNextIndex, true, state.nowNextFromFavorites, state.nowUtc, "101",
                    null, composer, 0);
            return Unit.INSTANCE;
        });

        // The running programme spans HALF_PAST_SIX minus and plus 1,800,000 ms (30 min each
        // side), so the range covers its full hour and 30 minutes remain.
        String onNow = DateFormatter.instance.formatRange(HALF_PAST_SIX - 1_800_000L, HALF_PAST_SIX + 1_800_000L) + "  \u00b7  30 min left";
        assertEquals(List.of("Now & next", DateFormatter.instance.formatDateTime(HALF_PAST_SIX),
                "Showing 40 channels. Add favorites to personalize this view.", "On now", "Next",
                "TV", "Harbour News", "Morning Bulletin", onNow, "Weather Watch", DateFormatter.instance.formatTimeOrDay(HALF_PAST_SIX + 1_800_000L)),
                texts.subList(0, 11));
        // Match Day's Cup Final starts in the evening: nothing on now, the final next.
        int matchDay = texts.indexOf("Match Day");
        // Match Day's three texts follow its name directly: the placeholder and explanation for
        // the empty now slot, then the next title.
        assertEquals(List.of("No information", "This channel is not in the provider's guide", "Cup Final"), texts.subList(matchDay + 1, matchDay + 4));
    }

    @Test
    public void emptyStateExplainsAnEmptyPlaylist() {
        // Only the phase is set to Ready and the rest stays as in a default GuideData. A loaded
        // guide with no channels therefore reaches the view model, which reports NoChannels.
        GuideData loaded = GuideData.copy(new GuideData(null, null, null, 0x3400), FetchState.Ready, null, null, null, null, null, null, 0,
                null, null, null, 0L, null, null, null, null, 0xFFFE);
        GuideUiState empty = GuideViewModel.withChannelsAndEpg(PortalGuideState.of(loaded, HALF_PAST_SIX));

        List<String> texts = texts((composer, changed) -> {
            GuideComposablesKt.EmptyState(empty.nowNextEmpty, null, composer, 0);
            return Unit.INSTANCE;
        });

        assertEquals(EmptyReason.NoChannels, empty.nowNextEmpty);
        assertEquals("No channels to show", texts.get(0));
        assertTrue(texts.get(1).startsWith("This playlist came back with nothing in it"));
    }

    /**
     * Each call starts its own activity, so compositions do not share a view. 500 ms of
     * main-looper time lets composition and layout settle before the tree is read.
     */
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
        // The ComposeView's first child is the composition's root, read through RootForTest. The
        // unmerged tree keeps each Text as its own node instead of folding children into their
        // parent.
        collect(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        return texts;
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        // Nodes without a Text property yield null and add nothing. A node with several strings
        // adds them in order, before any of its children's texts.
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

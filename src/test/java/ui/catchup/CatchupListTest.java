package ui.catchup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;
import app.guide.DateFormatter;
import app.guide.GuideUiState;
import app.guide.GuideViewModel;
import app.guide.PortalGuideState;
import app.media3.Channel;
import app.media3.Episode;
import app.media3.Season;
import app.media3.Movie;
import app.search.ChannelRow;
import app.search.MovieRow;
import app.search.SearchResults;
import app.search.SectionHeaderRow;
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
import util.MathUtils;

/** Catch-up and search-result list cells. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class CatchupListTest {
    /** 2026-01-01 09:00 UTC: both of Harbour News' morning programmes (06-07, 07-08) have ended. */
    private static final long NINE = 1767258000000L;
    private static final long HOUR = 3_600_000L;

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void catchUpListShowsEachReplayableProgrammeWithItsChannelAndTimes() throws Exception {
        GuideUiState state = GuideViewModel.buildGuide(PortalGuideState.load(app, NINE));

        List<String> days = texts((composer, changed) -> {
            MathUtils.CatchupDays(state.catchupDays, state.catchupDayIndex, false, null, composer, 0);
            return Unit.INSTANCE;
        });
        List<String> texts = texts((composer, changed) -> {
            MathUtils.CatchupList(state.catchupItems, state.catchupIndex, true, state.catchupFromFavorites, null, composer, 0);
            return Unit.INSTANCE;
        });

        // One day (the stand-in's guide covers 1 January) holding Harbour News' two programmes.
        assertEquals(List.of(CatchupDates.dayFormat.format(new java.util.Date(NINE)), "2"), days);
        assertEquals(List.of("Harbour News", "Weather Watch", DateFormatter.instance.formatRange(NINE - 2 * HOUR, NINE - HOUR),
                "Harbour News", "Morning Bulletin", DateFormatter.instance.formatRange(NINE - 3 * HOUR, NINE - 2 * HOUR)), texts);
    }

    @Test
    public void searchResultCellsShowSectionHeadersAndEntryNames() {
        Channel news = new Channel("101", 1, "Harbour News", null, null, List.of("1"), "http://x/101", false, false, 0);
        Movie film = new Movie("7", "Harbour Lights", "", List.of(), "mp4", "", 0f, 0L, false);
        SearchResults results = new SearchResults("harbour", List.of(new SectionHeaderRow(1, 1, "Channels"), new ChannelRow(news),
                new SectionHeaderRow(1, 1, "Movies"), new MovieRow(film)), List.of(), false);
        CatchupLazyColumnContent content = new CatchupLazyColumnContent(results, 1, true, 1);

        List<String> texts = texts((composer, changed) -> {
            LazyDslKt.LazyColumn(Modifier.Companion, null, null, false, null, null, null, false, null, content, composer, 0, 510);
            return Unit.INSTANCE;
        });

        assertEquals(List.of("Channels · 1", "Harbour News", "Movies · 1", "Harbour Lights"), texts);
    }

    @Test
    public void seriesPickerLabelsSpecialsAndRoundsEpisodeMinutes() {
        List<Season> seasons = List.of(new Season(0, List.of()), new Season(1, List.of()));
        List<Episode> episodes = List.of(new Episode("e1", 1, 1, "Pilot", "mp4", "", "", 1529, "", ""),
                new Episode("e2", 1, 2, "Unknown length", "mp4", "", "", 0, "", ""));
        CatchupLazyContent chips = new CatchupLazyContent(seasons, 1, true, TvDefaults.DefaultPalette, 1);
        CatchupLazyContent rows = new CatchupLazyContent(episodes, 0, true, TvDefaults.DefaultPalette, 2);

        List<String> texts = texts((composer, changed) -> {
            LazyDslKt.LazyRow(Modifier.Companion, null, null, false, null, null, null, false, null, chips, composer, 0, 510);
            LazyDslKt.LazyColumn(Modifier.Companion, null, null, false, null, null, null, false, null, rows, composer, 0, 510);
            return Unit.INSTANCE;
        });

        // Season 0 is "Specials"; 1529 s rounds to 25 min; an episode without a length shows none.
        assertEquals(List.of("Specials", "Season 1", "1", "Pilot", "25 min", "2", "Unknown length"), texts);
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

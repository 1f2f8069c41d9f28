/*
 * Draws the EPG channel rows, the half-hour time header and the now line in a Robolectric
 * ComposeView using native graphics, then checks both semantics texts and real pixels. render
 * composes the content in the TV theme and returns the view, root reaches its semantics tree, and
 * collect gathers texts with their bounds and content descriptions in tree order. pixelLeftOf
 * reads the colour just left of a text, so focus colouring can be told apart by bitmap reads. The
 * mdpi qualifier makes one dp one pixel, so dp sums in the assertions compare directly with bounds
 * and pixel coordinates.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;
import app.media3.Channel;
import app.support3.TvDefaults;
import app.support3.TvThemeKt;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ui.catchup.CatchupDates;

/** The EPG grid drawn from the guide state the portal stand-in's channels and guide fill. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class ProgrammeListKtTest {
    /** 2026-01-01 06:00 UTC: the stand-in's Harbour News runs Morning Bulletin 06-07 and Weather Watch 07-08. */
    private static final long SIX = 1767247200000L;
    private static final long HOUR = 3_600_000L;

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void eachRowShowsItsChannelsProgrammesInTheWindowAndTheCursorBlockOfTheSelectedRowIsFocused() throws Exception {
        // The News group (category 1) with Harbour News selected.
        GuideUiState state = GuideViewModel.selectChannel(PortalGuideState.load(app, SIX + 6 * HOUR), "101", "1");
        // The state was loaded with a clock six hours after the window start; the grid's own times
        // are passed separately below.
        List<Channel> channels = state.getSelectedGroupChannels();
        long windowStart = SIX;
        // 624 dp over four 30-minute slots is 156 dp per slot, the figure the position check at
        // the end relies on.
        float width = 624; // four half-hour slots: 06:00-08:00
        // Each row asks for its guide id's programmes over two hours from the window start, so
        // rows sharing an id show the same blocks.
        Function1 programmesFor = ch -> state.data.epg.programmesBetween(windowStart, windowStart + 2 * HOUR, ((Channel) ch).epgChannelId);
        Function1 archiveReachFor = ch -> ((Channel) ch).getArchiveMillis();

        ComposeView view = render((composer, changed) -> {
            // The cursor sits 90 minutes past the window start. The playing id 102 and the
            // favourite set holding 201 give the two content descriptions asserted below.
            ProgrammeListKt.ChannelList(channels, state.channelIndex, true, SIX + 90 * 60_000L, windowStart, SIX + 75 * 60_000L, width,
                    "102", Set.of("201"), programmesFor, archiveReachFor, null, composer, 0);
            return Unit.INSTANCE;
        });

        List<String> texts = new ArrayList<>();
        List<Rect> bounds = new ArrayList<>();
        List<String> descriptions = new ArrayList<>();
        // collect fills all three lists in one pass and adds one bounds entry per text, so an
        // index into texts also indexes bounds.
        collect(root(view), texts, bounds, descriptions);
        // Rows numbered from 1: Harbour News (selected), Harbour News HD (playing, same guide id),
        // Match Day (favourite; its Cup Final is in the evening, outside the window).
        assertEquals(List.of("1", "TV", "Harbour News", "Morning Bulletin", "Weather Watch",
                "2", "TV", "Harbour News HD", "Morning Bulletin", "Weather Watch",
                "3", "TV", "Match Day"), texts);
        // Only the playing row and the favourite row carry a description, in row order.
        assertEquals(List.of("Playing", "In favorites"), descriptions);

        // The block airing at the cursor (07:30) is focused only in the selected row.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes this draw produce real pixels.
        view.draw(new Canvas(bitmap));
        // A Compose sRGB Color keeps its ARGB value in the top 32 bits of the long, so shifting
        // right by 32 gives the same form as a bitmap pixel.
        long focused = TvDefaults.DefaultPalette.cellFocused >>> 32;
        // indexOf finds the block in the selected first row and lastIndexOf the same title in the
        // second row; only the first matches the focused colour.
        assertEquals(focused, pixelLeftOf(bitmap, bounds.get(texts.indexOf("Weather Watch"))));
        assertNotEquals(focused, pixelLeftOf(bitmap, bounds.get(texts.lastIndexOf("Weather Watch"))));
        // In the selected row the earlier block ends before the cursor, so it is not focused
        // either.
        assertNotEquals(focused, pixelLeftOf(bitmap, bounds.get(texts.indexOf("Morning Bulletin"))));
        // 07:00 lies two 156 dp slots into the timeline, after the 240 dp channel column and the 10 dp title padding.
        assertEquals(240 + 312 + 10, bounds.get(texts.indexOf("Weather Watch")).getLeft(), 0.5);
    }

    @Test
    public void timeHeaderLabelsEveryHalfHourFromTheWindowStartAndTheNowLineSitsAtNow() {
        ComposeView view = render((composer, changed) -> {
            // Both composables get the same window start, now and width, so the line and the
            // labels share one timeline: 468 dp is three 156 dp slots.
            ProgrammeListKt.TimeHeader(SIX, SIX + 75 * 60_000L, 468, null, composer, 0);
            ProgrammeListKt.NowIndicator(SIX, SIX + 75 * 60_000L, 468, null, composer, 0);
            return Unit.INSTANCE;
        });

        List<String> texts = new ArrayList<>();
        // Only texts are compared here, so bounds and descriptions go to lists that are then
        // dropped.
        collect(root(view), texts, new ArrayList<>(), new ArrayList<>());
        // Three slots of 156 dp, plus two spare labels, each 30 minutes on from 06:00.
        List<String> expected = new ArrayList<>(List.of(CatchupDates.dayFormat.format(new Date(SIX))));
        // The expected labels come from the same formatters the header uses, so the check does not
        // depend on the test machine's time zone or locale.
        for (int tick = 0; tick < 5; tick++) {
            expected.add(DateFormatter.instance.formatTimeOrDay(SIX + tick * 30 * 60_000L));
        }
        assertEquals(expected, texts);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // 07:15 is 2.5 slots in: the 3 dp line (25 % accent) around its 1 dp core (85 %) is drawn at
        // 240 + 390 dp, centred under the 6 dp dot, and nothing beside it.
        int y = 200;
        // Alpha only: 25 % of 255 is 63.75, which rounds to 0x40 on the two edge pixels; 85 % is
        // 216.75, above 0xC0 on the core pixel; the pixels just outside are fully clear.
        assertEquals(0, bitmap.getPixel(240 + 390 + 1, y) >>> 24);
        assertEquals(0x40, bitmap.getPixel(240 + 390 + 2, y) >>> 24);
        assertTrue(bitmap.getPixel(240 + 390 + 3, y) >>> 24 > 0xC0);
        assertEquals(0x40, bitmap.getPixel(240 + 390 + 4, y) >>> 24);
        assertEquals(0, bitmap.getPixel(240 + 390 + 5, y) >>> 24);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static ComposeView render(Function2<Composer, Integer, Unit> content) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        Function2<Composer, Integer, Unit> root = (composer, changed) -> {
            TvThemeKt.TvTheme(TvDefaults.DefaultPalette, (Function2) ComposableLambdaKt.composableLambdaInstance(2, true, content), composer, 0);
            return Unit.INSTANCE;
        };
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, root));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return view;
    }

    static SemanticsNode root(ComposeView view) {
        // The owner view under the ComposeView implements RootForTest.
        return ((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    private static long pixelLeftOf(Bitmap bitmap, Rect text) {
        // Samples 5 px left of the text's left edge at its vertical middle, inside the 10 dp title
        // padding, so the read lands on the cell background and not on glyphs. Masking with
        // 0xFFFFFFFFL turns the signed int into the unsigned value the shifted palette colour is
        // compared with.
        return bitmap.getPixel((int) text.getLeft() - 5, (int) ((text.getTop() + text.getBottom()) / 2)) & 0xFFFFFFFFL;
    }

    /** Texts, their bounds and content descriptions in composition order. */
    static void collect(SemanticsNode node, List<String> texts, List<Rect> bounds, List<String> descriptions) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString s : text) {
                texts.add(s.getText());
                // One bounds entry per text entry, so the two lists stay aligned even when a node
                // holds several texts.
                bounds.add(node.getBoundsInRoot());
            }
        }
        List<String> description = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (description != null) {
            // Content descriptions go in a separate list, so they never shift the text and bounds
            // indexes.
            descriptions.addAll(description);
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts, bounds, descriptions);
        }
    }
}

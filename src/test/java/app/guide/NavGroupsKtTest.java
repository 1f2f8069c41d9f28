/*
 * Renders the navigation column and the channel group column in a ComposeView inside a Robolectric
 * activity on a 960x540 dp television screen with native graphics, then inspects the result.
 * render wraps the content in the TV theme and lets the looper run for 500 ms. root and collect
 * walk the unmerged semantics tree, gathering each text label with its bounds and each content
 * description in tree order. The expanded case also draws the view into a bitmap to check the
 * colour behind the marked row.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import app.compose.Interop;
import app.media3.ChannelGroup;
import app.support3.TvDefaults;
import app.support3.TvThemeKt;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class NavGroupsKtTest {

    @Test
    public void expandedColumnListsEverySectionWithSettingsAtTheBottomAndMarksTheSelectedOne() {
        ComposeView view = render((composer, changed) -> {
            // Called with true, true and index 2 (Shows), at 220 dp wide.
            NavGroupsKt.NavColumn(true, true, 2, Interop.width(Modifier.Companion, 220), composer, 0);
            return Unit.INSTANCE;
        });
        // LinkedHashMap keeps labels in the order the tree walk meets them, top row first here; a
        // repeated label keeps its first place but takes its last bounds.
        Map<String, Rect> labels = new LinkedHashMap<>();
        collect(root(view), labels, new ArrayList<>());
        assertEquals(List.of("Live TV", "Movies", "Shows", "My list", "Search", "Catch-up", "Now & next", "Settings"),
                new ArrayList<>(labels.keySet()));
        // The weight spacer pushes Settings, alone, to the foot of the column: the gap above it is
        // wider than the row pitch, and below it only the row's own padding and the column's 18 dp.
        float pitch = labels.get("Movies").getTop() - labels.get("Live TV").getTop();
        assertTrue(labels.get("Settings").getTop() - labels.get("Now & next").getTop() > pitch);
        assertTrue(view.getHeight() - labels.get("Settings").getBottom() <= 64);

        // Draws the whole view into a bitmap so pixels can be sampled; native graphics mode makes
        // Robolectric actually paint it.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Sampled in the 14 dp gap between icon and label: the focused row (Shows) has the focus
        // colour behind it, its neighbour does not.
        long focus = TvDefaults.DefaultPalette.cellFocused >>> 32;
        assertEquals(focus, pixelLeftOf(bitmap, labels.get("Shows")));
        assertNotEquals(focus, pixelLeftOf(bitmap, labels.get("Movies")));
    }

    @Test
    public void collapsedColumnShowsIconsOnlyDescribedBySectionLabels() {
        ComposeView view = render((composer, changed) -> {
            // Called with false, false and index 0, at 72 dp wide.
            NavGroupsKt.NavColumn(false, false, 0, Interop.width(Modifier.Companion, 72), composer, 0);
            return Unit.INSTANCE;
        });
        Map<String, Rect> labels = new LinkedHashMap<>();
        List<String> descriptions = new ArrayList<>();
        collect(root(view), labels, descriptions);
        // No text labels are rendered, only descriptions: the first belongs to the element above
        // the sections, then come the eight sections in order.
        assertTrue(labels.isEmpty());
        assertEquals(List.of("Example Player", "Live TV", "Movies", "Shows", "My list", "Search", "Catch-up", "Now & next", "Settings"),
                descriptions);
    }

    @Test
    public void groupColumnScrollsTheSelectedGroupIntoView() {
        List<ChannelGroup> groups = new ArrayList<>();
        // 60 groups, far more than the column can show at once.
        for (int i = 0; i < 60; i++) {
            groups.add(new ChannelGroup("g" + i, "Group " + i));
        }
        // Every group reports a count of 1, and selecting one does nothing.
        Function1 countFor = group -> 1;
        Function1 onSelect = index -> Unit.INSTANCE;
        ComposeView view = render((composer, changed) -> {
            // Group 50 is selected, so it must be on screen and Group 0 must have scrolled out of
            // view.
            NavGroupsKt.NavGroupsColumn(groups, 50, true, countFor, onSelect, Interop.width(Modifier.Companion, 260), composer, 0);
            return Unit.INSTANCE;
        });
        Map<String, Rect> labels = new LinkedHashMap<>();
        collect(root(view), labels, new ArrayList<>());
        assertTrue(labels.containsKey("Group 50"));
        assertFalse(labels.containsKey("Group 0"));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ComposeView render(Function2<Composer, Integer, Unit> content) {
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

    /**
     * The ComposeView's first child is its owner view, which implements RootForTest; the unmerged
     * root keeps every node separate, so child texts are not folded into their parents.
     */
    private static SemanticsNode root(ComposeView view) {
        return ((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /**
     * Samples 14 pixels left of the label's left edge at its vertical middle; masking with
     * 0xFFFFFFFFL turns the signed ARGB int into the same unsigned value the shifted palette long
     * holds.
     */
    private static long pixelLeftOf(Bitmap bitmap, Rect label) {
        return bitmap.getPixel((int) label.getLeft() - 14, (int) ((label.getTop() + label.getBottom()) / 2)) & 0xFFFFFFFFL;
    }

    /**
     * Depth first, parent before children: each text of a node is recorded with the node's bounds
     * in the root, and its descriptions are appended; getOrElseNullable yields null when a node
     * lacks a property, and that node is skipped for it.
     */
    private static void collect(SemanticsNode node, Map<String, Rect> labels, List<String> descriptions) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString s : text) {
                labels.put(s.getText(), node.getBoundsInRoot());
            }
        }
        List<String> description = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (description != null) {
            descriptions.addAll(description);
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, labels, descriptions);
        }
    }
}

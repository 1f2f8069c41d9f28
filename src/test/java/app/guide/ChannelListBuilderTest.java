/*
 * Renders a three-option settings picker inside a LazyColumn and checks which texts reach the
 * screen. The picker rows are built from a list of options plus a highlighted index, composed into
 * a ComposeView hosted by a Robolectric activity, and the main looper is idled so composition
 * finishes. A depth-first walk of the semantics tree then collects every text in order for one
 * exact comparison.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import app.support3.TvDefaults;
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

/**
 * The qualifiers give a landscape television-sized screen, so the rows lay out as they would on a
 * TV.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ChannelListBuilderTest {

    @Test
    public void pickerRowsMarkTheCurrentValueAndShowTheHighlightedDetail() {
        // The third argument is true only for Small; the last option's detail is a single space.
        List<SettingOption> options = List.of(
                new SettingOption("Small", "Starts fast", true),
                new SettingOption("Medium", "Fewer stalls", false),
                new SettingOption("Large", " ", false));
        // Index 1 highlights Medium, so its detail is the one expected in the output.
        ChannelListBuilder rows = new ChannelListBuilder(options, 1, TvDefaults.DefaultPalette, 0);

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        Function2<Composer, Integer, Unit> root = (composer, changed) -> {
            // The row builder is passed as the LazyColumn's content lambda; every other parameter
            // is left at its default.
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, null, rows, composer, 0, 0x1FF);
            return Unit.INSTANCE;
        };
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, root));
        // Advancing the main looper by 200 ms lets composition and layout run before the tree is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        List<String> texts = new ArrayList<>();
        // The unmerged tree keeps each Text as its own node, so the texts come out one by one in
        // layout order.
        collect(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        // Small carries the bullet because its flag is true; only the highlighted Medium shows its
        // detail, so "Starts fast" and Large's detail are absent.
        assertEquals(List.of("\u2022 Small", "Medium", "Fewer stalls", "Large"), texts);
    }

    private static void collect(SemanticsNode node, List<String> out) {
        // Nodes without a Text property yield null and add nothing.
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString s : text) {
                out.add(s.getText());
            }
        }
        // Parents are recorded before their children, which gives top-to-bottom reading order.
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}

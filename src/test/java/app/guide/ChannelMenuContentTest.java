/*
 * Renders the channel context menu and checks its visible wording, including the favourite label
 * when the channel is already a favourite. The menu content is invoked directly as a composable
 * inside a ComposeView on a Robolectric activity, the main looper is idled, and a depth-first walk
 * of the unmerged semantics tree gathers every text in order. One equality check covers the
 * header, each action label and the closing hint.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedVisibilityScope;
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
 * A landscape television-sized configuration, matching the screen the menu is laid out for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ChannelMenuContentTest {

    @Test
    public void menuListsItsActionsWithTheFavouriteWording() {
        // The final true marks the channel as a favourite, so the toggle action should read as a
        // removal; the actions are listed in the order they should appear.
        ChannelMenuContent menu = new ChannelMenuContent(TvDefaults.DefaultPalette, "Channel Seven", "News",
                List.of(ChannelMenuAction.ToggleFavorite, ChannelMenuAction.Details, ChannelMenuAction.HideChannel, ChannelMenuAction.HideGroup), 1, true);
        // A minimal scope made from a lambda, enough to call the menu content without wrapping it
        // in an AnimatedVisibility.
        AnimatedVisibilityScope scope = () -> null;

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        Function2<Composer, Integer, Unit> root = (composer, changed) -> {
            // The menu is called as the root composable, with the scope and the composer passed
            // straight in.
            menu.invoke(scope, composer, 0);
            return Unit.INSTANCE;
        };
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, root));
        // Idling the main looper for 200 ms lets composition complete before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        List<String> texts = new ArrayList<>();
        collect(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        // Expected order: channel name, group, one label per action in list order, then the hint
        // pointing to where hidden items are restored.
        assertEquals(List.of("Channel Seven", "News", "Remove from favorites", "Programme details", "Hide this channel", "Hide this group",
                "Hidden items come back from Settings \u2192 Hidden items"), texts);
    }

    private static void collect(SemanticsNode node, List<String> out) {
        // Returns null for nodes without text, so containers contribute nothing.
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString s : text) {
                out.add(s.getText());
            }
        }
        // Recursing after the node's own text keeps a pre-order, top-to-bottom sequence.
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}

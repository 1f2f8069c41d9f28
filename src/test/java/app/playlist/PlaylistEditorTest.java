/*
 * Renders PlaylistEditor.editor inside TvTheme on a Robolectric activity and reads back every text
 * in the Compose semantics tree. The test builds the composable lambdas by hand with
 * ComposableLambdaKt, nests the editor in the theme, and sets the result on a ComposeView. It then
 * advances the main looper so composition runs. collect walks the unmerged tree depth first, so
 * texts come out in tree order: the header, each field's label and value, Save, the keyboard hint,
 * and then the on-screen keys.
 */
package app.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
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
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class PlaylistEditorTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void editorShowsTheDraftsFieldsAndTheShiftedKeyboard() {
        // setup() drives the activity through its lifecycle, so it is running before content is
        // attached.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        // Typing into the server field (index 2) with shift on.
        PlaylistDraft draft = new PlaylistDraft(PlaylistKind.Xtream, 2, "Home", "http://127.0.0.1", "alice", "pw", "", "", true, 0, 1, true, null, null);
        Function2<Composer, Integer, Unit> editor = (composer, changed) -> {
            PlaylistEditor.editor(draft, Modifier.Companion, composer, 0);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> root = (composer, changed) -> {
            // The editor lambda is wrapped as a composable lambda so TvTheme can invoke it as its
            // content with the theme's composer; the raw Function2 casts bridge the generic types
            // seen from Java.
            TvThemeKt.TvTheme(TvDefaults.DefaultPalette, (Function2) ComposableLambdaKt.composableLambdaInstance(2, true, editor), composer, 0);
            return Unit.INSTANCE;
        };
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, root));
        // Advancing the main looper by 300 ms lets the queued composition and layout run before
        // the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        List<String> texts = new ArrayList<>();
        // The ComposeView's first child implements RootForTest, which is what gives access to the
        // semantics owner.
        collect(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        // Only the first 16 texts are checked, and any text ending in the "does not come with one"
        // note is dropped. The server value ends in the ▏ cursor because field index 2 is the one
        // being typed into, and the two-letter password "pw" shows as two dots.
        assertEquals(List.of("Add a playlist", "Type", "Xtream portal", "Name", "Home", "Server", "e.g. http://example.com:8080",
                "http://127.0.0.1▏", "Username", "alice", "Password", "••", "Save", "OK types · Left closes the keyboard", "Server"),
                texts.subList(0, 16).stream().filter(t -> !t.endsWith("It does not come with one.")).toList());
        // Keys store lower case; shift shows them upper case and the shift cap reads "ABC".
        assertTrue(texts.containsAll(List.of("A", "Z", "ABC", "space", "del", "done")));
    }

    /**
     * Visits a node before its children, so the list follows the tree's order. A node without a
     * Text property adds nothing, but its children are still visited.
     */
    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString s : text) {
                out.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}

/*
 * Composes the settings screen's section content inside the TV theme in a Robolectric activity,
 * then reads back every text string from the semantics tree and compares it with what the section
 * should show. render builds the activity and ComposeView, sets the themed content and lets the
 * main looper run for 500 ms. texts then walks the unmerged semantics tree depth-first through
 * collect, so the list follows composition order. Both tests share one settings state loaded from
 * SettingsStore.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import app.catalogue.AppSettingsState;
import app.catalogue.GuideData;
import app.catalogue.ParentalState;
import app.catalogue.SettingsStore;
import app.support3.TvDefaults;
import app.support3.TvThemeKt;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings screen's section content as composed from its rows, values and cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SettingsScreenKtTest {
    /**
     * Loaded per test instance from the Robolectric application's store and passed unchanged to
     * the section.
     */
    private final AppSettingsState settings = new SettingsStore(RuntimeEnvironment.getApplication()).loadState();

    /** General: the hidden-items row is offered while something is hidden, and its card counts groups and channels. */
    @Test
    public void generalSectionOffersUnhidingAndCountsHiddenItems() {
        // One hidden group and two hidden channels: the card shows "Groups 1", "Channels 2" and
        // their total, 1 + 2, as "3 items".
        GuideData data = new GuideData(Set.of(), Set.of("g1"), Set.of("c1", "c2"), 0);
        List<String> texts = texts(render((composer, changed) -> {
            SettingsScreenKt.SettingsSectionContent(SettingsSection.General, data, 0L, new ParentalState(false, Set.of(), false, false),
                    settings, List.of(), ChannelFilter.GeneralUnhide, true, null, 0, Modifier.Companion, composer, 0);
            return Unit.INSTANCE;
        }));
        // The exact list fixes both which strings appear and their order, with each label followed
        // by its value.
        assertEquals(List.of("General", "Hidden items", "Bring back every hidden channel and group",
                "Hidden", "3 items", "Groups", "1", "Channels", "2"), texts);
        assertFalse(texts.contains("Reminders"));
    }

    /** Parental controls with the PIN entered: "Lock again" is offered, "Unlock" is not, and the PIN reads as set. */
    @Test
    public void unlockedParentalControlsOfferLockingAgain() {
        // Empty sets, so the parental section has no hidden items to count.
        GuideData data = new GuideData(Set.of(), Set.of(), Set.of(), 0);
        List<String> texts = texts(render((composer, changed) -> {
            // The one-element set holding "7" gives the "1 category" value under "Locked
            // categories".
            SettingsScreenKt.SettingsSectionContent(SettingsSection.ParentalControls, data, 0L, new ParentalState(true, Set.of("7"), true, false),
                    settings, List.of(), null, false, null, 0, Modifier.Companion, composer, 0);
            return Unit.INSTANCE;
        }));
        assertTrue(texts.containsAll(List.of("PIN", "Set", "Adult lock", "Off", "Locked categories", "1 category", "Lock again")));
        assertFalse(texts.contains("Unlock"));
    }

    private static ComposeView render(Function2<Composer, Integer, Unit> content) {
        // setup() runs the activity to resumed, so the ComposeView has a window to compose into.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        Function2<Composer, Integer, Unit> root = (composer, changed) -> {
            // TvTheme with the default palette wraps the content so themed composables find their
            // values.
            TvThemeKt.TvTheme(TvDefaults.DefaultPalette, (Function2) ComposableLambdaKt.composableLambdaInstance(2, true, content), composer, 0);
            return Unit.INSTANCE;
        };
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, root));
        // 500 ms of looper time lets composition and layout settle before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return view;
    }

    private static List<String> texts(ComposeView view) {
        List<String> out = new ArrayList<>();
        // The ComposeView's first child is its compose root; the unmerged tree keeps each Text as
        // its own node, so a label and its value come out as separate strings.
        collect(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        // Nodes without text yield null and add nothing; a node may carry several strings, each
        // added in turn.
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString s : text) {
                out.add(s.getText());
            }
        }
        // Parent before children, in child order, so the list matches composition order.
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}

/*
 * Tests ElreLor's key-hint logic and drawing on a guide grid built around one News channel in one
 * category group. hintsFor is checked directly for the hints and OK labels it returns under
 * different settings, PIN and seen-key states. drawHintList and drawKeyHint are rendered in
 * TvTheme inside a Robolectric activity, then read back either as semantics texts or as counted
 * near-white pixels. barFor reproduces, inside the test, the per-mode filtering applied to the
 * hint list before drawing.
 */
package app.elrelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import app.catalogue.RemoteHints;
import app.catalogue.SettingsStore;
import app.epg.ui.EmptyReason;
import app.guide.BrowseLayout;
import app.guide.ChannelFilter;
import app.guide.GuideUiState;
import app.guide.NavSection;
import app.guide.OsdRow;
import app.guide.SettingsSection;
import app.guide.Source;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.ChannelGroupKind;
import app.pin.PinEntryState;
import app.pin.PinPrompt;
import app.support3.TvDefaults;
import app.support3.TvThemeKt;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ElreLorTest {
    private static final Channel NEWS = new Channel("n", 1, "News", null, null, List.of("b"), "http://x/n", false, false, 0);

    /** Guide grid on the News channel of the one category group, with the given settings/PIN/seen keys. */
    private static GuideUiState state(BrowseLayout pane, boolean settingsOpen, PinEntryState pin, AppSettingsState settings, Set<Source> seen) {
        // This four-argument GuideData supplies the phase, epg and epgPhase values copied into the
        // full one below.
        GuideData empty = new GuideData(null, null, null, 0x3400);
        GuideData data = new GuideData(empty.phase, "", null, List.of(new ChannelGroup("b", "Info", ChannelGroupKind.Category)),
                Map.of("b", List.of(NEWS)), empty.epg, empty.epgPhase, 0, null, null, Collections.emptySet(), 0L,
                Collections.emptySet(), Collections.emptySet(), Collections.emptyList(), null);
        ParentalState parental = new ParentalState(false, Collections.emptySet(), false, false);
        List e = Collections.emptyList();
        // All other fields are empty, zero, false or null, and all channels holds only NEWS. The
        // pane, settings-open flag, PIN state, settings and seen sources are the inputs the tests
        // vary.
        return new GuideUiState(data, NavSection.Guide, pane, 0, 0, 0, 0, 0, 0, settingsOpen, null, false, null, 0, null, null, false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false, 0, 0, false, null, e, 0, 0, false, e, e, 0, 0, false, null, null, e, 0, false, EmptyReason.Loading, null, false, 0, null, null, null, false, "", 0, 0, 0, null, null, parental, pin, settings, false, OsdRow.Progress, 0, 0, null, false, 0, 0, null, 0, Collections.emptyMap(), e, e, List.of(NEWS), e, e, null, null, seen, null, null);
    }

    private static AppSettingsState settings(RemoteHints mode) {
        // Starts from what SettingsStore loads for the test application, so every setting but the
        // hint mode keeps its loaded value.
        AppSettingsState defaults = new SettingsStore(RuntimeEnvironment.getApplication()).loadState();
        // Mask 4079 keeps every setting but remoteHints.
        return AppSettingsState.copy(defaults, null, null, null, null, mode, null, null, null, null, null, null, 4079);
    }

    /** What the bar is handed for a hint mode (GuideContent.java:671-693, not yet in the build). */
    private static List<KeyHint> barFor(RemoteHints mode, List<KeyHint> hints) {
        // Ordinal 0 keeps at most the first HoldOk hint, 1 keeps every hint, and any other ordinal
        // gives an empty bar.
        switch (mode.ordinal()) {
            case 0: {
                List<KeyHint> holdOk = new ArrayList<>();
                for (KeyHint hint : hints) {
                    if (hint.key == KeyHintGroup.HoldOk) {
                        holdOk.add(hint);
                    }
                }
                // Math.min bounds the sublist: with no HoldOk hints it is subList(0, 0), with two
                // it is subList(0, 1).
                return holdOk.subList(0, Math.min(1, holdOk.size()));
            }
            case 1:
                return hints;
            default:
                return Collections.emptyList();
        }
    }

    /** Remote hints Essential shows only the hold-OK hint, All every hint of the grid, Off none. */
    @Test
    public void hintBarFollowsTheRemoteHintsMode() {
        List<String> shown = new ArrayList<>();
        // values() follows declaration order, so the expected list below lines up with the enum's
        // order.
        for (RemoteHints mode : RemoteHints.values()) {
            GuideUiState grid = state(BrowseLayout.Grid, false, null, settings(mode), Collections.emptySet());
            // hintsFor gets false, 0 and null here, unlike the settings-row test that passes true,
            // a section ordinal and a ChannelFilter; its result then passes through the mode's
            // filter.
            List<KeyHint> hints = barFor(grid.settings.remoteHints, ElreLor.hintsFor(grid, false, 0, null));
            // Each mode's rendered texts are joined with spaces, so an empty bar yields the empty
            // string.
            shown.add(String.join(" ", texts(render((composer, changed) -> {
                ElreLor.drawHintList(hints, Modifier.Companion, composer, 0);
                return Unit.INSTANCE;
            }))));
        }
        // The hold-OK chip shows its ring glyph and "OK"; the Left/Right chip only chevrons.
        assertEquals(List.of("OK Options", "OK Watch OK Options Schedule", ""), shown);
    }

    /** The channel up/down and number hints appear only once the remote has sent such keys. */
    @Test
    public void seenRemoteKeysAddChannelAndNumberHints() {
        AppSettingsState all = settings(RemoteHints.All);
        // With Channel and Digit among the seen sources, the Channels and Channel number hints
        // follow the three grid hints in this order.
        assertEquals(List.of(new KeyHint(KeyHintGroup.Ok, "Watch"), new KeyHint(KeyHintGroup.HoldOk, "Options"),
                new KeyHint(KeyHintGroup.LeftRight, "Schedule"), new KeyHint(KeyHintGroup.ChannelUpDown, "Channels"),
                new KeyHint(KeyHintGroup.Digits, "Channel number")),
                ElreLor.hintsFor(state(BrowseLayout.Grid, false, null, all, Set.of(Source.Channel, Source.Digit)), false, 0, null));
    }

    /** On the PIN pad OK names the focused key: backspace Delete, confirm Confirm, a digit Type. */
    @Test
    public void pinPadOkHintNamesTheFocusedKey() {
        AppSettingsState all = settings(RemoteHints.All);
        PinPrompt prompt = new PinPrompt("PIN", "");
        List<String> labels = new ArrayList<>();
        for (int column = 0; column < 3; column++) {
            // Row 3 is held fixed while the column runs 0, 1, 2, giving Delete, Type and Confirm
            // in that order.
            PinEntryState pin = new PinEntryState(prompt, false, "", 3, column);
            labels.add(((KeyHint) ElreLor.hintsFor(state(BrowseLayout.Grid, false, pin, all, Collections.emptySet()), false, 0, null).get(0)).action);
        }
        assertEquals(List.of("Delete", "Type", "Confirm"), labels);
    }

    /** In a settings section OK reads Refresh on the reload row, Choices on an option row; a row the section does not offer falls back to its first. */
    @Test
    public void settingsRowHintFollowsTheOfferedRows() {
        AppSettingsState all = settings(RemoteHints.All);
        GuideUiState open = state(BrowseLayout.Grid, true, null, all, Collections.emptySet());
        int playlists = SettingsSection.Playlists.ordinal();
        // The OK hint is the first entry of the list; the row is named by a ChannelFilter value
        // together with the Playlists section ordinal.
        assertEquals("Choices", ((KeyHint) ElreLor.hintsFor(open, true, playlists, ChannelFilter.BackupLink).get(0)).action);
        // With no playlist in use the edit row is not offered, so the first row (reload) is.
        assertEquals("Refresh", ((KeyHint) ElreLor.hintsFor(open, true, playlists, ChannelFilter.PlaylistEdit).get(0)).action);
    }

    /** Key chips draw their glyphs in the text colour: two chevrons for Left/Right, the ring before "OK" for hold-OK. */
    @Test
    public void keyChipsStrokeTheirGlyphs() {
        // The Left/Right chip has no text, so any bright pixel there comes from its chevrons.
        assertTrue(brightPixels(KeyHintGroup.LeftRight) > 0);
        // Both chips draw OK, so the extra bright pixels of the hold-OK chip come from its ring.
        assertTrue(brightPixels(KeyHintGroup.HoldOk) > brightPixels(KeyHintGroup.Ok));
    }

    private static int brightPixels(KeyHintGroup key) {
        ComposeView view = render((composer, changed) -> {
            ElreLor.drawKeyHint(key, TvDefaults.DefaultPalette, composer, 0);
            return Unit.INSTANCE;
        });
        // Bitmap.createBitmap rejects a zero width or height, so the view must already be laid out
        // by render's idle.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // The shifts pull red, green and blue out of the ARGB int; a pixel counts only
                // when all three exceed 200, which is near white, and alpha is ignored.
                if ((p >> 16 & 0xFF) > 200 && (p >> 8 & 0xFF) > 200 && (p & 0xFF) > 200) {
                    count++;
                }
            }
        }
        return count;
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
        // Idling 500 ms lets composition, layout and drawing settle before the view is measured or
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return view;
    }

    private static List<String> texts(ComposeView view) {
        List<String> out = new ArrayList<>();
        // Walks the unmerged tree so each Text node contributes its own strings, parents before
        // children.
        collect(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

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

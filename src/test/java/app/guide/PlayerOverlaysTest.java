/*
 * Renders one player overlay at a time inside the TV theme in a Robolectric ComposeView. Each test
 * then compares the texts read from the semantics tree with the exact expected strings, in order.
 * render builds a fresh activity and composition per call and lets it settle. collect walks the
 * unmerged tree depth-first, so the list order follows the order in which the composables place
 * their texts. The test data also pins down how values are formatted: times, bitrates, buffer
 * lengths, resolutions and track labels.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import app.media3.Channel;
import app.media3.Programme;
import app.pin.PinEntryState;
import app.pin.PinPrompt;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class PlayerOverlaysTest {
    /**
     * Lambda implementation of the scope that the overlay lambdas are invoked on; its one method
     * returns null.
     */
    private static final AnimatedVisibilityScope SCOPE = () -> null;

    /** The view model's state with a catch-up of c7 playing, c7 committed and the given backup hop. */
    private static GuideUiState catchupState(BackupHop hop) {
        // A real view model supplies a complete default state, which copy then edits.
        GuideViewModel vm = new GuideViewModel((Application) RuntimeEnvironment.getApplication());
        Channel channel = new Channel("c7", 7, "Channel Seven", null, null, List.of(), "http://127.0.0.1/7.ts");
        // The error overlay's title joins this channel's name and this programme's title with a
        // middle dot, as the first expected text shows.
        PlayingCatchup catchup = new PlayingCatchup(channel, new Programme(0L, 60_000L, "c7", "Evening News", null));
        return GuideUiState.copy(
                vm.uiState.getValue(), null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, catchup, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null,
                "c7", null, null, null, hop,
                -1, ~(1 << 18), ~((1 << 23) | (1 << 27)));
    }

    @Test
    public void errorOverlayShowsTitleFailureMessageAndFailoverNote() {
        // The overlay reads the hop through this state object, so it is held in a MutableState as
        // the screen would hold it.
        MutableState state = SnapshotStateKt.mutableStateOf(catchupState(new BackupHop("c7", 1, null, "", false, true)),
                SnapshotStateKt.structuralEqualityPolicy());
        // The message shows verbatim as the second text.
        PlaybackFailure failure = new PlaybackFailure("Can't reach this stream. Try again shortly.", false, 2001);
        ErrorOverlayContent overlay = new ErrorOverlayContent(state, null, failure, TvDefaults.DefaultPalette);

        List<String> texts = render((composer, changed) -> {
            overlay.invoke(SCOPE, composer, 0);
            return Unit.INSTANCE;
        });
        // The hop ran out on its first rung: the channel has no other link.
        assertEquals(List.of("Channel Seven \u00b7 Evening News", "Can't reach this stream. Try again shortly.",
                "No other link carries this channel.", "Press back to choose something else"), texts);
    }

    @Test
    public void trackPickerMarksTheCurrentTrackAndSaysSoWhenEmpty() {
        // Only the second choice has its boolean set, and only that row gets the bullet prefix in
        // the expected texts.
        List<Choice> tracks = List.of(new Choice("English", false, null, 0, null), new Choice("Deutsch", true, null, 1, null));
        List<String> texts = render((composer, changed) -> {
            OptionListKt.OptionList("Audio", tracks, 0, Modifier.Companion, composer, 0);
            return Unit.INSTANCE;
        });
        // The header comes first, then one text per choice in list order.
        assertEquals(List.of("Audio", "English", "\u2022 Deutsch"), texts);

        List<String> empty = render((composer, changed) -> {
            OptionListKt.OptionList("Subtitles", List.of(), 0, Modifier.Companion, composer, 0);
            return Unit.INSTANCE;
        });
        // An empty list replaces the rows with one placeholder line under the header.
        assertEquals(List.of("Subtitles", "Nothing in this stream"), empty);
    }

    @Test
    public void statsOverlayFormatsEveryRowAndJudgesTheFrameRateMatch() {
        // Worked values: 2 500 000 bits/s reads 2.5 Mbps, 1500 ms of buffer reads 1.5 s, 1 dropped
        // frame uses the singular, video/avc reads H.264, and a 50 Hz display over a 25 fps stream
        // gives a ratio of 2, judged multiple.
        StreamStats stats = new StreamStats(1920, 1080, "video/avc", 25.0, 3840, 2160, 50.0f, 2_500_000L, 1500L, 1L, "c2.android.avc.decoder");
        List<String> texts = render((composer, changed) -> {
            FrameRateOverlayKt.AnimatedOverlay(stats, true, Modifier.Companion, composer, 0);
            return Unit.INSTANCE;
        });
        // Each row adds a label text and then a value text; the Display row adds its verdict as
        // one extra text after its value.
        assertEquals(List.of("Stream stats", "Video", "1920 \u00d7 1080 \u00b7 H.264", "Rate", "25.00 fps",
                "Display", "3840 \u00d7 2160 \u00b7 50.00 Hz", "multiple", "Bitrate", "2.5 Mbps", "Buffer", "1.5 s",
                "Dropped", "1 frame", "Decoder", "c2.android.avc.decoder"), texts);
    }

    @Test
    public void pinDialogShowsTheWrongPinLineAndThePad() {
        // Wrong-PIN flag set with two digits typed. Neither the typed digits nor the prompt's
        // second string appear among the texts; only the title, the error line and the ten keys
        // do.
        PinEntryState prompt = new PinEntryState(new PinPrompt("Enter PIN", "Unlock the category"), true, "12", 3, 1);
        List<String> texts = render((composer, changed) -> {
            new PanelContent(TvDefaults.DefaultPalette, prompt, 2).invoke(SCOPE, composer, 0);
            return Unit.INSTANCE;
        });
        // Keys read 1 through 9 and then 0.
        assertEquals(List.of("Enter PIN", "That PIN is not right", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"), texts);
    }

    @Test
    public void osdListsTheLiveControlsWithTheirStateAndTimes() {
        // Position 65 000 ms shows as 1:05 and duration 3 600 000 ms as 1:00:00, so hours appear
        // once a time reaches one hour.
        PlaybackOverlay osd = new PlaybackOverlay(TvDefaults.DefaultPalette, "Channel Seven", "Evening News", 65_000L, 3_600_000L,
                OsdRow.Buttons, "1080p", PlayerControls.liveControls, 1, true, "English", false);
        List<String> texts = render((composer, changed) -> {
            osd.invoke(SCOPE, composer, 0);
            return Unit.INSTANCE;
        });
        // The audio and subtitle buttons carry their current state after a middle dot; with
        // subtitles off, that button reads Off.
        assertEquals(List.of("Channel Seven", "Evening News", "1:05", "1:00:00", "1080p", "Pause", "Back to live", "Aspect",
                "Audio \u00b7 English", "Subtitles \u00b7 Off", "Stats"), texts);
    }

    @Test
    public void numberEntryShowsTheDigitsAndNamesNoChannelWhenNoneMatches() {
        List<String> texts = render((composer, changed) -> {
            // Two digits typed and no matching channel passed (null), so the row names no channel.
            EntryComposables.EntryRow(new ChannelEntry("42", 1L), null, Modifier.Companion, composer, 0);
            return Unit.INSTANCE;
        });
        assertEquals(List.of("42", "No channel"), texts);
        // colorToIndex maps the numeric keypad's 7 key to the integer 7.
        assertEquals(Integer.valueOf(7), EntryComposables.colorToIndex(androidx.compose.ui.input.key.Key_androidKt.Key(android.view.KeyEvent.KEYCODE_NUMPAD_7)));
    }

    @Test
    public void comingSoonPanelNamesTheSection() {
        List<String> texts = render((composer, changed) -> {
            // Whichever section sits at index 1, the panel's first text is that section's
            // hintDescription.
            new PanelContent(TvDefaults.DefaultPalette, NavSection.values()[1], 0).invoke(SCOPE, composer, 0);
            return Unit.INSTANCE;
        });
        assertEquals(List.of(NavSection.values()[1].hintDescription, "This section isn't available yet \u2014 it's on the way in a future update.",
                "Press any button to close"), texts);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> render(Function2<Composer, Integer, Unit> content) {
        // A fresh activity for each call, so each test reads only its own composition.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        Function2<Composer, Integer, Unit> root = (composer, changed) -> {
            // The content is wrapped in TvTheme with the default palette, as the screens draw it.
            TvThemeKt.TvTheme(TvDefaults.DefaultPalette, (Function2) ComposableLambdaKt.composableLambdaInstance(2, true, content), composer, 0);
            return Unit.INSTANCE;
        };
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, root));
        // Advancing 500 ms of main-looper time lets composition, layout and any entry animations
        // finish before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> texts = new ArrayList<>();
        // The ComposeView's first child is the Compose owner, which exposes the semantics tree;
        // the unmerged tree keeps each text node separate.
        collect(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        return texts;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        // Nodes without a Text property yield null and add nothing.
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString s : text) {
                out.add(s.getText());
            }
        }
        // A node's own texts come before its children's (pre-order), the order the expected lists
        // follow.
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}

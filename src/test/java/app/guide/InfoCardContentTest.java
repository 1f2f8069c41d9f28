/*
 * Renders InfoCardContent in a ComposeView inside a Robolectric activity and reads back every text
 * it draws from the semantics tree. The programme runs from 18:30 to 20:00 local time, and the
 * card's clock is set 25 minutes before the end. The banner must therefore show that range and 25
 * minutes left.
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
import app.media3.Channel;
import app.media3.Programme;
import app.support3.TvDefaults;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Uses a landscape television screen of 960 by 540 dp at xhdpi.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class InfoCardContentTest {

    @Test
    public void bannerShowsNumberNameProgrammeRangeAndMinutesLeftWhileAiring() {
        Calendar cal = Calendar.getInstance();
        // Calendar works in the default time zone, so 18:30 here is a local time.
        cal.set(2026, Calendar.MARCH, 3, 18, 30, 0);
        long start = cal.getTimeInMillis();
        // 90 minutes after 18:30 gives an end of 20:00.
        long end = start + 90 * 60_000L;
        Channel channel = new Channel("c7", 7, "Channel Seven", null, null, List.of(), "http://127.0.0.1/7.ts");
        Programme programme = new Programme(start, end, "c7", "Evening News", null);
        // The time passed is 25 minutes before the end, which is 19:35, leaving "25 min".
        InfoCardContent card = new InfoCardContent(programme, TvDefaults.DefaultPalette, channel, 7, end - 25 * 60_000L);
        AnimatedVisibilityScope scope = () -> null;

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        Function2<Composer, Integer, Unit> root = (composer, changed) -> {
            card.invoke(scope, composer, 0);
            return Unit.INSTANCE;
        };
        // Wraps the lambda as a composable, so setContent can call the card with its
        // AnimatedVisibilityScope.
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, root));
        // 200 ms of looper time lets composition and layout finish before the semantics are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        List<String> texts = new ArrayList<>();
        collect(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        // Expected order: "TV", then the number, name and title, then 18:30 to 20:00 shown in
        // 12-hour form, then the minutes left.
        assertEquals(List.of("TV", "7", "Channel Seven", "Evening News", "6:30 — 8:00 p.m.", "25 min"), texts);
    }

    /**
     * Walks the tree depth-first, taking a node's own texts before its children's, so the list
     * follows tree order.
     */
    private static void collect(SemanticsNode node, List<String> out) {
        // Nodes without text semantics yield null here; the walk only descends through them.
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

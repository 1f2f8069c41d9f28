/*
 * Renders the progress ring on its own in a Compose view at TV xhdpi, using Robolectric's native
 * graphics. It then draws the view into a bitmap and checks its size and the colour at the top of
 * the ring.
 */
package app.elrelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import app.support3.TvDefaults;
import java.time.Duration;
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
public class ProgressRingsTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void heldOkSweepsTheAccentRingFromTheTop() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        // Wrapped, so the ring keeps its own 40 dp instead of the window's size.
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Function2<Composer, Integer, Unit> ring = (composer, changed) -> {
            ProgressRings.renderRings(1000L, Modifier.Companion, composer, 0);
            return Unit.INSTANCE;
        };
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, ring));
        // Advancing the main looper 2000 ms, twice the 1000 passed to renderRings, lets the ring's
        // frames run before the view is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // 40 dp at xhdpi is 80 px; the 3 dp stroke is centred 3 px below the top edge.
        assertEquals(80, view.getWidth());
        // Shifting the packed Compose colour right by 32 bits leaves its ARGB value, and masking
        // the pixel with 0xFFFFFFFFL reads it as unsigned, so the two longs compare. The x of 40
        // is the horizontal centre of the 80 px view.
        assertEquals(TvDefaults.DefaultPalette.accent >>> 32, bitmap.getPixel(40, 3) & 0xFFFFFFFFL);
    }
}

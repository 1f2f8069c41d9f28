/*
 * Drives frame-rate matching under Robolectric. A shadow sets the device's
 * match-content-frame-rate preference, and reflection builds display modes. The window's preferred
 * mode id then shows which mode a requested video rate picked. A second test feeds frame
 * timestamps and waits on the main looper for the rate worked out from them.
 */
package app.guide;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = DisplayModeSwitcherTest.MatchContentFrameRate.class)
public class DisplayModeSwitcherTest {

    /** Robolectric's DisplayManager always answers Never; this lets the test pick the user's setting. */
    @Implements(DisplayManager.class)
    public static class MatchContentFrameRate {
        /**
         * Static so each run can change what the shadowed DisplayManager reports before the
         * switcher reads it.
         */
        static int preference = DisplayManager.MATCH_CONTENT_FRAMERATE_NEVER;

        @Implementation
        protected int getMatchContentFrameRateUserPreference() {
            return preference;
        }
    }

    /**
     * Display.Mode's four-argument constructor (id, physical width, height, refresh rate) is not
     * public, so reflection opens it.
     */
    private static Display.Mode mode(int id, int width, int height, float hz) throws Exception {
        Constructor<Display.Mode> ctor = Display.Mode.class.getDeclaredConstructor(int.class, int.class, int.class, float.class);
        ctor.setAccessible(true);
        return ctor.newInstance(id, width, height, hz);
    }

    @Test
    public void filmRateVideoAsksForTheMatchingRateAtTheSameResolution() throws Exception {
        // Activities get a display-associated context only with this switch (Activity.getDisplay, API 30+).
        System.setProperty("robolectric.createActivityContexts", "true");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Display.Mode current = activity.getDisplay().getMode();
        int w = current.getPhysicalWidth();
        int h = current.getPhysicalHeight();
        MatchContentFrameRate.preference = DisplayManager.MATCH_CONTENT_FRAMERATE_NEVER;
        // Modes 41 and 42 share the current resolution, while 43 runs at 23.976 Hz at twice the
        // width and height.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
                mode(current.getModeId(), w, h, current.getRefreshRate()), mode(41, w, h, 50f), mode(42, w, h, 24f), mode(43, w * 2, h * 2, 23.976f));
        List<Object> heard = new ArrayList<>();
        // The callback records each rate passed to it, so the list shows every request, including
        // one that changes no mode.
        DisplayModeSwitcher2 switcher = new DisplayModeSwitcher2(activity, null, true, fps -> {
            heard.add(fps);
            return Unit.INSTANCE;
        });

        // The device's "Match content frame rate" is Never here: no switch is asked for.
        new DisplayModeSwitcher(switcher, 23.976).run();
        // 0 is the window's default: no preferred mode was set.
        assertEquals(0, activity.getWindow().getAttributes().preferredDisplayModeId);

        // Always: 23.976 fps tries 47.952 Hz, then takes 24 Hz.
        MatchContentFrameRate.preference = DisplayManager.MATCH_CONTENT_FRAMERATE_ALWAYS;
        new DisplayModeSwitcher(switcher, 23.976).run();
        // Mode 43 matches 23.976 exactly, but at another resolution, so the same-resolution 24 Hz
        // mode wins.
        assertEquals(42, activity.getWindow().getAttributes().preferredDisplayModeId);

        // 50 fps has no 2x mode (100 Hz); it takes the 50 Hz mode.
        new DisplayModeSwitcher(switcher, 50.0).run();
        assertEquals(41, activity.getWindow().getAttributes().preferredDisplayModeId);
        // Each of the three runs reported its rate, including the one under Never.
        assertEquals(List.of(23.976, 23.976, 50.0), heard);

        switcher.clearDisplayModeRequest();
        // Clearing puts the preferred mode id back to the default 0.
        assertEquals(0, activity.getWindow().getAttributes().preferredDisplayModeId);
        // Cleared so the property does not carry into other tests.
        System.clearProperty("robolectric.createActivityContexts");
    }

    @Test
    public void frameTimestampsGiveTheFrameRateAfterThirtySteadyIntervals() {
        List<Object> heard = new ArrayList<>();
        // No activity is given, since only the timestamp path runs here.
        DisplayModeSwitcher2 switcher = new DisplayModeSwitcher2(null, null, false, fps -> {
            heard.add(fps);
            return Unit.INSTANCE;
        });
        // A 2 s gap breaks the run; then 30 intervals of 41708 us report 30e6 / 1251240 fps.
        switcher.onVideoFrameAboutToBeRendered(0L, 0L, null, null);
        long t = 2_000_000L;
        // 31 timestamps after the gap give 30 intervals of 41,708 us; 30,000,000 / 1,251,240 ≈
        // 23.976 fps.
        for (int frame = 0; frame <= 30; frame++, t += 41_708L) {
            switcher.onVideoFrameAboutToBeRendered(t, 0L, null, null);
        }
        // The report shows up only after the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one report: the 2 s gap interval does not count toward the steady run.
        assertEquals(1, heard.size());
        assertEquals(23.976, (Double) heard.get(0), 0.001);
    }
}

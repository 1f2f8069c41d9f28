/*
 * Applies one detected video frame rate to the display, running as a Runnable against a
 * DisplayModeSwitcher2 that holds the shared state: released, the last logged frame rate and the
 * last requested mode id. It first notifies the listener. Then, only when matching is on and an
 * activity with a display exists, it keeps the supported modes that have the current physical
 * resolution and picks one whose refresh rate lies within 0.03 Hz of a target. On API 31 and later
 * it checks the user's match-content setting, then writes the mode id into the window attributes.
 * Each early return leaves the display as it is.
 */
package app.guide;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class DisplayModeSwitcher implements Runnable {
    public final DisplayModeSwitcher2 switcher;
    public final double frameRate;

    public DisplayModeSwitcher(DisplayModeSwitcher2 switcher, double frameRate) {
        this.switcher = switcher;
        this.frameRate = frameRate;
    }

    @Override
    public final void run() {
        DisplayModeSwitcher2 switcher = this.switcher;
        double frameRate = this.frameRate;
        // A released switcher does nothing, not even notify the listener, so a run queued before
        // release is dropped.
        if (!switcher.released) {
            // The listener hears every detected rate, even when the display is left alone.
            switcher.listener.invoke(frameRate);
            if (switcher.matchFrameRate) {
                Activity activity = switcher.activity;
                if (activity != null) {
                    Display display;
                    if (Build.VERSION.SDK_INT >= 30) {
                        // API 30 added Activity.getDisplay; older releases go through the window
                        // manager's default display.
                        display = activity.getDisplay();
                    } else {
                        display = activity.getWindowManager().getDefaultDisplay();
                    }
                    if (display != null) {
                        Display.Mode mode = display.getMode();
                        // A null current mode throws here rather than later.
                        Intrinsics.checkNotNull(mode);
                        Display.Mode[] supportedModes = display.getSupportedModes();
                        Intrinsics.checkNotNullExpressionValue(supportedModes, "getSupportedModes(...)");
                        // Only same-resolution modes are candidates, so a switch never changes the
                        // picture size, only the refresh rate.
                        ArrayList list = new ArrayList<>();
                        for (Display.Mode supported : supportedModes) {
                            if (supported.getPhysicalWidth() == mode.getPhysicalWidth()
                                    && supported.getPhysicalHeight() == mode.getPhysicalHeight()) {
                                list.add(supported);
                            }
                        }
                        // Low frame rates first try a refresh rate of twice the frame rate.
                        Iterator iterator = (frameRate < 31.0 ? CollectionsKt.listOf(new Double[]{Double.valueOf(2 * frameRate), Double.valueOf(frameRate)})
                                : CollectionsKt.listOf(Double.valueOf(frameRate))).iterator();
                        // Targets are tried in order until one yields a mode; chosen stays null
                        // only when all fail. Example: 23.976 fps tries 47.952 Hz, then 23.976 Hz,
                        // and a 24.000 Hz mode passes the second because 24.000 minus 23.976 is
                        // 0.024.
                        Display.Mode chosen;
                        do {
                            if (!iterator.hasNext()) {
                                chosen = null;
                                break;
                            }
                            double targetRate = ((Number) iterator.next()).doubleValue();
                            // For each target the current mode is checked before any other, so a
                            // 25 fps video on a 50 Hz display stays at 50 Hz without looking
                            // further.
                            if (Math.abs(mode.getRefreshRate() - targetRate) <= 0.03) {
                                chosen = mode;
                                break;
                            }
                            int size = list.size();
                            int index = 0;
                            Object found;
                            do {
                                if (index >= size) {
                                    found = null;
                                    break;
                                }
                                // The first matching mode in supported-mode order is taken.
                                found = list.get(index);
                                index++;
                            } while (!(Math.abs(((Display.Mode) found).getRefreshRate() - targetRate) <= 0.03));
                            chosen = (Display.Mode) found;
                        } while (chosen == null);
                        if (chosen == null) {
                            // currentFrameRate makes the message appear once per frame rate
                            // instead of on every run.
                            if (switcher.currentFrameRate == frameRate) {
                                return;
                            }
                            switcher.currentFrameRate = frameRate;
                            Log.i("DisplayMode",
                                    "Video at " + DisplayModeSwitcher2.formatFrameRate(frameRate) + " fps: no " + mode.getPhysicalWidth() + "x"
                                    + mode.getPhysicalHeight() + " mode suits it, staying at "
                                    + DisplayModeSwitcher2.formatFrameRate(mode.getRefreshRate()) + " Hz");
                            return;
                        }
                        // Asking again for the mode already requested would only repeat the window
                        // update.
                        if (chosen.getModeId() == switcher.requestedModeId) {
                            return;
                        }
                        matchCheck: {
                            // The user's setting is consulted only when the display would actually
                            // change and the API is 31 or later; without a DisplayManager the
                            // switch goes ahead.
                            if (mode.getModeId() != chosen.getModeId() && Build.VERSION.SDK_INT >= 31) {
                                DisplayManager systemService = activity.getSystemService(DisplayManager.class);
                                if (systemService != null) {
                                    int matchContentFrameRateUserPreference = systemService.getMatchContentFrameRateUserPreference();
                                    // Per DisplayManager's constants, 0 is never and 1 is seamless
                                    // only. Never refuses the switch. Seamless only allows it when
                                    // the chosen rate is among the current mode's alternative
                                    // refresh rates. Any other value allows it.
                                    if (matchContentFrameRateUserPreference != 0) {
                                        if (matchContentFrameRateUserPreference != 1) {
                                            break matchCheck;
                                        }
                                        float[] alternativeRefreshRates = mode.getAlternativeRefreshRates();
                                        Intrinsics.checkNotNullExpressionValue(alternativeRefreshRates, "getAlternativeRefreshRates(...)");
                                        for (float rate : alternativeRefreshRates) {
                                            if (Math.abs(rate - chosen.getRefreshRate()) <= 0.03) {
                                                break matchCheck;
                                            }
                                        }
                                    }
                                    if (switcher.currentFrameRate == frameRate) {
                                        return;
                                    }
                                    switcher.currentFrameRate = frameRate;
                                    Log.i("DisplayMode",
                                            "Video at " + DisplayModeSwitcher2.formatFrameRate(frameRate) + " fps wants " + DisplayModeSwitcher2.formatFrameRate(chosen.getRefreshRate())
                                            + " Hz; the device's Match content frame rate setting does not allow the switch");
                                    return;
                                }
                            }
                        }
                        // Recording the id first lets the next run with the same choice stop at
                        // the earlier check.
                        switcher.requestedModeId = chosen.getModeId();
                        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                        // Even when chosen is the current mode the id is set, so the window asks
                        // the system to keep that mode.
                        attributes.preferredDisplayModeId = chosen.getModeId();
                        activity.getWindow().setAttributes(attributes);
                        Log.i("DisplayMode",
                                "Video at " + DisplayModeSwitcher2.formatFrameRate(frameRate) + " fps: display " + mode.getPhysicalWidth() + "x"
                                + mode.getPhysicalHeight() + " " + (chosen.getModeId() == mode.getModeId()
                                ? "already at " + DisplayModeSwitcher2.formatFrameRate(chosen.getRefreshRate()) + " Hz, now held there (mode "
                                + chosen.getModeId() + ")"
                                : DisplayModeSwitcher2.formatFrameRate(mode.getRefreshRate()) + " Hz -> " + DisplayModeSwitcher2.formatFrameRate(chosen.getRefreshRate()) + " Hz (mode "
                                + chosen.getModeId() + ")"));
                        return;
                    }
                }
            }
        }
    }
}

/*
 * Counts how many activities are started and not yet stopped, as a lifecycle callback whose start
 * and stop hooks adjust one volatile static counter under the tracker's lock; the other hooks do
 * nothing.
 */
package app.nightly;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static volatile int startedActivities;
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final synchronized void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final synchronized void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero, for example when a stop arrives without
        // a start counted earlier.
        if (startedActivities > 0) startedActivities--;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}
}

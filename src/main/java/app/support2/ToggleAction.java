/*
 * Defers one setEnabled call on a back-press callback until invoked, applying the stored boolean
 * each time and returning Unit.
 */
package app.support2;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;

public final class ToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final boolean enabled;
    public final OnBackPressedCallback state;

    public ToggleAction(OnBackPressedCallback monitoredAction, boolean enabledState) {
        super(0);
        this.state = monitoredAction;
        this.enabled = enabledState;
    }

    @Override
    public final Object invoke() {
        // Applies the same fixed value on every call, so repeated invocations leave the callback
        // in the same state.
        this.state.setEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}

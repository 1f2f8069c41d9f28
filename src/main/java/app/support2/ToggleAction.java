package app.support2;

import g8.a0_2;

public final class ToggleAction extends w8.j_2 implements v8.a_2 {
    public final boolean enabled;
    public final EnabledCallback state;

    public ToggleAction(EnabledCallback monitoredAction, boolean enabledState) {
        super(0);
        this.state = monitoredAction;
        this.enabled = enabledState;
    }

    @Override
    public final Object b() {
        // The new value is stored before the optional callback runs, so the callback sees it.
        this.state.enabled = this.enabled;
        w8.g_2 onStateChange = this.state.enabledChangedCallback;
        if (onStateChange != null) {
            ((v8.a_2) onStateChange).b();
        }
        return a0_2.a;
    }
}

/*
 * A two-mode suspend block whose action is fixed by the constructor used. The (boolean,
 * MainViewModel) form has variant 0 and, when run, calls onInactive() only if flag is false. The
 * (Context) form has variant 1 and passes the context, RescheduleReceiver.class and flag to
 * c7.j_2.a. i builds a fresh copy through k, runs q on it and returns the unit value.
 */
package app.guide;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

public final class ReschedulerContinuation extends m8.i_2 implements v8.e_2 {
    public final int variant;
    public final Object target;
    /**
     * For variant 0, flag is set in the constructor. For variant 1 it stays false until k copies
     * the incoming Boolean into a new instance.
     */
    public boolean flag;

    public ReschedulerContinuation(Context context, k8.c_2 continuation) {
        super(2, continuation);
        variant = 1;
        target = context;
    }

    @Override
    public final Object i(Object value, Object continuation) {
        switch (variant) {
            case 0:
                {
                    ReschedulerContinuation lambda = (ReschedulerContinuation) k((h9.w_2) value, (k8.c_2) continuation);
                    g8.a0_2 unit = g8.a0_2.a;
                    lambda.q(unit);
                    return unit;
                }
            default:
                {
                    Boolean enabled = (Boolean) value;
                    ReschedulerContinuation lambda = (ReschedulerContinuation) k(enabled, (k8.c_2) continuation);
                    g8.a0_2 unit = g8.a0_2.a;
                    lambda.q(unit);
                    return unit;
                }
        }
    }

    @Override
    public final k8.c_2 k(Object value, k8.c_2 continuation) {
        switch (variant) {
            case 0:
                // Variant 0 ignores value and copies flag and the view model into the new
                // instance.
                return new ReschedulerContinuation(flag, (MainViewModel) target, continuation);
            default:
                {
                    ReschedulerContinuation lambda = new ReschedulerContinuation((Context) target, continuation);
                    // Unboxing here means value must be a non-null Boolean; null throws
                    // NullPointerException.
                    lambda.flag = (Boolean) value;
                    return lambda;
                }
        }
    }

    @Override
    public final Object q(Object result) {
        int variant = this.variant;
        g8.a0_2 unit = g8.a0_2.a;
        Object target = this.target;
        switch (variant) {
            case 0:
                g8.a_2.e(result);
                // A true flag skips the call, so only a false flag reaches onInactive().
                if (!this.flag) {
                    ((MainViewModel) target).onInactive();
                }
                return unit;
            default:
                {
                    g8.a_2.e(result);
                    boolean enabled = this.flag;
                    // Turn the reschedule receiver on or off.
                    c7.j_2.a((Context) target, RescheduleReceiver.class, enabled);
                    return unit;
                }
        }
    }

    public ReschedulerContinuation(boolean flag, MainViewModel viewModel, k8.c_2 continuation) {
        super(2, continuation);
        variant = 0;
        this.flag = flag;
        target = viewModel;
    }
}

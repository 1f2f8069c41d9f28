/*
 * Suspension state for GuideViewModel.checkDeviceAuth. label and result carry its progress between
 * resumptions, and owner is the view model it resumes on.
 */
package app.guide;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public final GuideViewModel owner;
    public int label;
    public Object result;
    public String tag;

    public ContinuationState(GuideViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object i) {
        this.result = i;
        // Under Kotlin's continuation convention, setting the top bit of label marks this call as
        // a resumption, so checkDeviceAuth carries on from the saved label instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return GuideViewModel.checkDeviceAuth(owner, this);
    }
}

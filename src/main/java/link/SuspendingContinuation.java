/*
 * Holds the state of openLink across suspension: its view model, link, last result and label.
 */
package link;

import content.ContentKey;

import app.guide.GuideViewModel;

import navigation.LinkNavigationKt;

public final class SuspendingContinuation extends m8.c_2 {

    public Object result;
    public int label;
    public GuideViewModel viewModel;
    public ContentKey link;

    public SuspendingContinuation(k8.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the lower label bits, then re-enters openLink with this
        // object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return LinkNavigationKt.openLink(null, null, this);
    }
}

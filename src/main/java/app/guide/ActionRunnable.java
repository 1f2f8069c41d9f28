package app.guide;

/**
 * kind 0 cancels the speech job. Any other value launches BackupCoroutine in the view model's
 * scope.
 */
public final class ActionRunnable implements v8.a_2 {
    public final int kind;
    public final GuideViewModel viewModel;

    public ActionRunnable(GuideViewModel guideViewModel, int kind) {
        this.kind = kind;
        this.viewModel = guideViewModel;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                this.viewModel.cancelSpeechJob();
                return g8.a0_2.a;
            default:
                GuideViewModel guideViewModel = this.viewModel;
                h9.z_2.t(androidx.lifecycle.o0_2.g(guideViewModel), null, null, new BackupCoroutine(guideViewModel, null, 20), 3);
                return g8.a0_2.a;
        }
    }
}

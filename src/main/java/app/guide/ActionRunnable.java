/*
 * Adapts a GuideViewModel action to a no-argument Kotlin function. Kind 0 cancels the speech job
 * directly, and any other kind launches a coroutine in the view model's scope that calls
 * markLoadedNow.
 */
package app.guide;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionRunnable implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final GuideViewModel viewModel;

    public ActionRunnable(GuideViewModel guideViewModel, int kind) {
        this.kind = kind;
        this.viewModel = guideViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.cancelSpeechJob();
                return Unit.INSTANCE;
            default:
                // launch returns at once, so invoke hands back Unit before the coroutine runs, and
                // the coroutine is cancelled along with the view model's scope.
                GuideViewModel guideViewModel = this.viewModel;
                // markLoadedNow: the guide's load time becomes now.
                BuildersKt.launch(ViewModelKt.getViewModelScope(guideViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> BackupCoroutineKt.markLoadedNow(guideViewModel, cont));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Serves two roles, chosen by kind and by the interface in use. As a key handler (kind 0), a
 * key-down navigation key seen while the screen's activation is Activated restarts NavKeyCoroutine
 * on the view model, and the handler reports whether the event was consumed. As an okhttp
 * Callback, it bridges an asynchronous Call into a suspended coroutine, and with another kind the
 * Function1 path acts as the handler that cancels that Call.
 */
package app.guide;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.lifecycle.ViewModelKt;
import app.compose.Interop;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CancellationException;

import db.Activated;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * kind 0 handles key events. Any other kind cancels the call held in owner. The onFailure and onResponse callbacks
 * resume the continuation.
 */
public final class KeyEventHandler2 implements Function1, Callback {
    /**
     * Selects the branch of invoke; the Callback methods ignore it.
     */
    public final int kind;
    /**
     * Cast to GuideViewModel in kind 0 and to an okhttp Call in the other invoke branch.
     */
    public final Object owner;
    /**
     * Cast to a MutableState of GuideUiState in kind 0 and to a CancellableContinuation in both
     * Callback methods, so one instance serves only one of those roles.
     */
    public final Object continuation;

    public KeyEventHandler2(int kind, Object owner, Object continuation) {
        this.kind = kind;
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                Boolean handled = Boolean.FALSE;
                // Only key-down events (key event type 2) are examined. All others return false.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    Set navigationKeys = GuideScreenKt.getNavigationKeys();
                    long keyCode = Key_androidKt.Key(keyEvent.getKeyCode());
                    Object key = Interop.Key(keyCode);
                    // A navigation key does nothing to the view model unless the current UI
                    // state's activation is Activated, and that state is read at event time.
                    if (navigationKeys.contains(key) && (((GuideUiState) ((MutableState) this.continuation).getValue()).activation instanceof Activated)) {
                        GuideViewModel guideViewModel = (GuideViewModel) this.owner;
                        // Any earlier NavKeyCoroutine job is cancelled before the new one is
                        // stored, so rapid presses leave only the latest one running.
                        Job job = guideViewModel.favoritesFlow;
                        if (job != null) {
                            job.cancel((CancellationException) null);
                        }
                        guideViewModel.favoritesFlow = BuildersKt.launch(ViewModelKt.getViewModelScope(guideViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavKeyCoroutine(guideViewModel, null));
                    }
                    // Every such event counts as handled except the Back key.
                    handled = !(Key_androidKt.Key(keyEvent.getKeyCode()) == Key_androidKt.Key(KeyEvent.KEYCODE_BACK));
                }
                return handled;
            default:
                // cause is unused. Any failure from cancel() is swallowed.
                Throwable cause = (Throwable) obj;
                try {
                    ((Call) this.owner).cancel();
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        // The failure is not delivered when the call was canceled.
        if (!call.isCanceled()) {
            ((CancellableContinuation) this.continuation).resumeWith(ResultKt.createFailure(exception));
        }
    }

    /**
     * The resumed coroutine receives the open Response as its success value and must close it.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((CancellableContinuation) this.continuation).resumeWith(response);
    }
}

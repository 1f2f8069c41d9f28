/*
 * Feeds Android speech recognition callbacks into GuideViewModel.uiState. Final results and errors
 * both replace the voice state, with idle or a message, through a compareAndSet retry loop, and
 * then call finishListening. Partial results update the shown text only while a listening session
 * is active, and the other callbacks change nothing.
 */
package app.guide;

import android.os.Bundle;
import android.speech.RecognitionListener;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;
import app.voice.TextMessage;
import app.voice.VoiceIdle;
import app.voice.VoiceListening;

public final class SpeechRecognitionListener implements RecognitionListener {

    /**
     * The view model whose uiState is updated and whose onVoiceQuery and finishListening are
     * called.
     */
    public final GuideViewModel screen;

    public SpeechRecognitionListener(GuideViewModel screen) {
        this.screen = screen;
    }

    @Override
    public void onResults(Bundle bundle) {
        GuideViewModel screen = this.screen;
        ArrayList<String> results;
        String first;
        String text;
        // The text is the trimmed first entry under the "results_recognition" key. A null bundle,
        // a missing list, an empty list or a null first entry leaves it null.
        if (bundle != null && (results = bundle.getStringArrayList("results_recognition")) != null
                && (first = (String) CollectionsKt.firstOrNull(results)) != null) {
            text = StringsKt.trim((CharSequence) first).toString();
        } else {
            text = null;
        }
        MutableStateFlow state = screen.uiState;
        Object value;
        // Retried until the voice state is cleared without losing a concurrent update.
        while (!state.compareAndSet(value = state.getValue(),
                GuideUiState.copy((GuideUiState) value, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null,
                false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null,
                false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, VoiceIdle.INSTANCE, null, null, null, false, null, 0,
                0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null, -1, -1,
                268435447))) {}
        // A null or blank result starts no query, but the voice state is still reset and
        // finishListening still runs. The reset happens before onVoiceQuery, so the query runs
        // with the voice already set to VoiceIdle.
        if (text != null && !StringsKt.isBlank(text)) {
            screen.onVoiceQuery(text);
        }
        screen.finishListening();
    }

    @Override
    public void onPartialResults(Bundle bundle) {
        GuideViewModel screen = this.screen;
        ArrayList<String> results;
        String first;
        String text;
        if (bundle != null && (results = bundle.getStringArrayList("results_recognition")) != null
                && (first = (String) CollectionsKt.firstOrNull(results)) != null) {
            text = StringsKt.trim((CharSequence) first).toString();
        } else {
            text = null;
        }
        // Unlike onResults, blank partial text is not filtered out, so an all-whitespace partial
        // trims to "" and is written.
        if (text != null) {
            MutableStateFlow state = screen.uiState;
            Object current;
            GuideUiState next;
            do {
                Object value;
                current = value = state.getValue();
                // When the session is not listening, next stays equal to current, so compareAndSet
                // only confirms the value and the loop ends with no change.
                next = (GuideUiState) value;
                // Only a session that is still listening shows the partial text.
                if (next.voice instanceof VoiceListening) {
                    next = GuideUiState.copy(next, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null,
                            false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0,
                            null, null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null,
                            null, null, 0, false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null,
                            new VoiceListening(text), null, null, null, false, null, 0, 0, null, false, 0, 0, null, 0, null, null,
                            null, null, null, null, null, null, null, null, null, -1, -1, 268435447);
                }
            } while (!state.compareAndSet(current, next));
        }
    }

    @Override
    public void onError(int code) {
        GuideViewModel screen = this.screen;
        MutableStateFlow state = screen.uiState;
        Object value;
        // The code is mapped using SpeechRecognizer's constants. 1 and 2 (network timeout,
        // network) give the connection message, and 6 and 7 (speech timeout, no match) give
        // "Didn't catch that". 9 (insufficient permissions) asks for microphone access, and any
        // other code gives the generic failure.
        while (!state.compareAndSet(value = state.getValue(),
                GuideUiState.copy((GuideUiState) value, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null,
                false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null,
                false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null,
                new TextMessage(code != 1 && code != 2
                ? code != 6 && code != 7 ? code != 9 ? "Speech recognition failed" : "Lumora needs microphone access to listen"
                : "Didn't catch that" : "No connection to the speech service"), null, null, null, false, null, 0, 0,
                null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null, -1, -1,
                268435447))) {}
        // Runs after the message is stored, for every error code.
        screen.finishListening();
    }

    /**
     * Readiness, audio level, buffers, end of speech and events leave uiState untouched.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {}

    @Override
    public void onBeginningOfSpeech() {}

    @Override
    public void onRmsChanged(float rmsdB) {}

    @Override
    public void onBufferReceived(byte[] buffer) {}

    @Override
    public void onEndOfSpeech() {}

    @Override
    public void onEvent(int eventType, Bundle params) {}
}

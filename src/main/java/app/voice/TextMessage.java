package app.voice;

import app.search.VoiceState;
import kotlin.jvm.internal.Intrinsics;

/** The voice search state while a message (an error or a hint) is shown instead of listening. */
public final class TextMessage implements VoiceState {
    public final String text;

    public TextMessage(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextMessage)) return false;
        return Intrinsics.areEqual(this.text, ((TextMessage) other).text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return "TextMessage(text=" + this.text + ")";
    }
}

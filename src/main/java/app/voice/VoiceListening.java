/*
 * Voice state carrying the partial recognised text, with equality, hash and text form taken from
 * that string alone, so a changed partial result makes an unequal state.
 */
package app.voice;

import app.search.VoiceState;
import kotlin.jvm.internal.Intrinsics;

/** The voice search state while the recogniser listens; text is the partial result so far. */
public final class VoiceListening implements VoiceState {
    public final String text;

    public VoiceListening(String text) {
        // A null text throws here, letting hashCode call text.hashCode unguarded.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VoiceListening)) return false;
        return Intrinsics.areEqual(this.text, ((VoiceListening) other).text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return "VoiceListening(text=" + this.text + ")";
    }
}

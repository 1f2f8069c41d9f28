package app.voice;

import app.search.VoiceState;

/** The voice search state while nothing is being listened to. */
public final class VoiceIdle implements VoiceState {
    public static final VoiceIdle INSTANCE = new VoiceIdle();

    @Override
    public String toString() { return "VoiceIdle"; }

    @Override
    public int hashCode() { return 1286093339; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof VoiceIdle;
    }
}

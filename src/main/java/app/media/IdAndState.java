/*
 * Value pair of a string id and a WorkInfo.State with value equality: ids compare through
 * Intrinsics.areEqual, so two null ids are equal, and states compare by identity, which suffices
 * for enum constants.
 */
package app.media;

import androidx.work.WorkInfo;

import kotlin.jvm.internal.Intrinsics;

public final class IdAndState {
    public String id;
    public WorkInfo.State state;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof IdAndState && Intrinsics.areEqual(id, ((IdAndState) other).id) && state == ((IdAndState) other).state;
    }

    /**
     * Requires a non-null id, while equals goes through Intrinsics.areEqual for id.
     */
    @Override
    public final int hashCode() {
        return (id.hashCode() * 31) + state.hashCode();
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + id + ", state=" + state + ")";
    }
}

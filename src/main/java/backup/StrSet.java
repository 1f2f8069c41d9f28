/*
 * Immutable payload holding a list of strings, built directly or by StrSetSerializer. Equality
 * follows List.equals, so element order and duplicates matter.
 */
package backup;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class StrSet implements Payload {
    public static final StrSetCompanion Companion = new StrSetCompanion();
    /**
     * One lazily created serializer per element. Slot 0, from IconProvider(0), serializes the
     * value list. PUBLICATION mode lets concurrent first reads compute it more than once but
     * publishes a single value.
     */
    public static final Lazy[] serializers;
    public final List value;

    static {
        IconProvider provider = new IconProvider(0);
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, provider)};
    }

    /**
     * If bit 0 of seen is clear, MissingFieldException is thrown.
     */
    public StrSet(int seen, List value) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, StrSetSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StrSet)) {
            return false;
        }
        StrSet that = (StrSet) obj;
        return Intrinsics.areEqual(value, that.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "StrSet(value=" + value + ")";
    }

    public StrSet(List value) {
        this.value = value;
    }
}

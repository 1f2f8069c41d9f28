package backup;

import java.util.List;

/**
 * Payload that wraps a list. Equality and hashing use the list only.
 */
public final class StrSet implements Payload {
    public static final StrSetCompanion Companion = new StrSetCompanion();
    public static final g8.h_2[] serializers;
    public final List value;

    static {
        IconProvider provider = new IconProvider(0);
        // Holds the serializer produced by IconProvider id 0, which StrSetSerializer reads when
        // encoding and decoding.
        serializers = new g8.h_2[]{g8.a_2.c(g8.i_2.PUBLICATION, provider)};
    }

    public StrSet(int seen, List value) {
        // Bit 0 of seen marks that the value element was decoded.
        if (1 != (seen & 1)) {
            u9.p0_2.e(seen, 1, StrSetSerializer.INSTANCE.c());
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
        return w8.i_2.a(value, that.value);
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

/*
 * Immutable group of channels made of an id, a display name and a kind. It offers two predefined
 * groups, FAVORITES and ALL, with reserved ids and kinds of their own. Groups built with only an
 * id and a name default to the Category kind, and the seen-mask constructor used by
 * ChannelGroupSerializer applies the same default when kind is missing. Equality is by value over
 * all three fields, so a decoded group with the same fields equals a predefined one.
 */
package app.media3;

import app.support3.ComponentProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ChannelGroup {
    public static final ChannelGroup ALL;
    public static final ChannelGroupCompanion Companion = new ChannelGroupCompanion();
    public static final ChannelGroup FAVORITES;
    /**
     * Lazy slots in element order (id, name, kind). Only slot 2 is filled, and
     * ChannelGroupSerializer uses it to write and read kind.
     */
    public static final Lazy[] childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ComponentProvider(11))};
    public final String id;
    public final ChannelGroupKind kind;
    public final String name;

    static {
        // Built once during class initialization. Because equals compares by value, any group with
        // id "__favorites__", name "Favorites" and the Favorites kind equals this constant.
        ChannelGroup channelGroup = new ChannelGroup("__favorites__", "Favorites", ChannelGroupKind.Favorites);
        FAVORITES = channelGroup;
        ChannelGroup channelGroup2 = new ChannelGroup("__all__", "All channels", ChannelGroupKind.AllChannels);
        ALL = channelGroup2;
    }

    public ChannelGroup(String id, String name) {
        // Same default kind as the seen-mask constructor uses when kind was not decoded.
        this(id, name, ChannelGroupKind.Category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelGroup)) {
            return false;
        }
        ChannelGroup channelGroup = (ChannelGroup) other;
        // id and name compare with null-safe equality, and kind compares by enum identity.
        if (!Intrinsics.areEqual(this.id, channelGroup.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, channelGroup.name)) {
            return false;
        }
        if (this.kind != channelGroup.kind) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines id, name and kind with the 31 multiplier, consistent with equals.
        return (((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.kind.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelGroup(id=" + this.id + ", name=" + this.name + ", kind=" + this.kind + ')';
    }

    public ChannelGroup(String id, String name, ChannelGroupKind kind) {
        // Only id and name are checked for null here.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.kind = kind;
    }

    // Constructor used by the generated serializer; seen0 marks the decoded fields.
    public ChannelGroup(int seen0, String id, String name, ChannelGroupKind kind) {
        // 3 covers bits 0 and 1, the required id and name. For example, seen0 = 5 (id and kind
        // only) gives 5 & 3 = 1, so the missing-field exception is thrown.
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, ChannelGroupSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        // Bit 4 marks a decoded kind. Without it the group becomes a Category, so input holding
        // only id and name decodes to an ordinary category group.
        if ((seen0 & 4) == 0) {
            this.kind = ChannelGroupKind.Category;
        } else {
            this.kind = kind;
        }
    }
}

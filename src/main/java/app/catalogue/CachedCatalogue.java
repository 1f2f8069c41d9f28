/*
 * Immutable snapshot of one portal's catalogue for the disk cache, with key, save time, allowed
 * formats, groups and channels. It is built either directly or by CachedCatalogueSerializer
 * through the mask constructor. The static lazy array supplies the list serializers that the
 * serializer looks up by element index.
 */
package app.catalogue;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class CachedCatalogue {
    public static final CachedCatalogueCompanion Companion = new CachedCatalogueCompanion();
    /**
     * Indexed like the serialized elements: slots 0 and 1 stay null because portalKey and
     * savedAtUtc use the built-in string and long serializers, and slots 2 to 4 hold the list
     * serializers.
     */
    public static final Lazy[] $cachedSerializer$delegate;
    public final List allowedFormats;
    public final List channels;
    public final List groups;
    public final String portalKey;
    public final long savedAtUtc;

    static {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
        // PUBLICATION mode lets concurrent first readers each run the initializer, and every
        // caller then sees the first value published.
        $cachedSerializer$delegate = new Lazy[]{null, null, LazyKt.lazy(lazyMode, new app.database.ProviderFactory(15)), LazyKt.lazy(lazyMode, new app.database.ProviderFactory(16)), LazyKt.lazy(lazyMode, new app.database.ProviderFactory(17))};
    }

    /**
     * Rejects a null key or a null list, so every instance built here has all four reference
     * fields non-null.
     */
    public CachedCatalogue(String str, long j, List list, List list2, List list3) {
        Intrinsics.checkNotNullParameter(str, "portalKey");
        Intrinsics.checkNotNullParameter(list, "allowedFormats");
        Intrinsics.checkNotNullParameter(list2, "groups");
        Intrinsics.checkNotNullParameter(list3, "channels");
        this.portalKey = str;
        this.savedAtUtc = j;
        this.allowedFormats = list;
        this.groups = list2;
        this.channels = list3;
    }

    /**
     * Decoder constructor. Each of the five low bits of i marks a field that was read. 31 means
     * all five are present. If savedAtUtc is missing, i is 29, 29 & 31 != 31, and a missing-field
     * exception is thrown.
     */
    public CachedCatalogue(int i, String str, long j, List list, List list2, List list3) {
        if (31 != (i & 31)) {
            PluginExceptionsKt.throwMissingFieldException(i, 31, CachedCatalogueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.portalKey = str;
        this.savedAtUtc = j;
        this.allowedFormats = list;
        this.groups = list2;
        this.channels = list3;
    }
}

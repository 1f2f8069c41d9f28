/*
 * Holds one stream listing with ten string fields and one list of category ids, in the shape
 * XtreamVodStreamSerializer decodes. A static array of lazily built child serializers, indexed by
 * element position, is shared with that serializer, which reads entry 8 whenever it needs the list
 * serializer. Decoded values arrive through the seen1 constructor, where each clear bit puts a
 * default in its field. Equality, hashing and the text form cover all eleven fields in element
 * order.
 */
package app.xtream;

import app.database.ProviderFactory;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Eleven fields in XtreamVodStreamSerializer's element order. The ten strings default to "" and
 * categoryIds defaults to CollectionsKt.emptyList().
 */
public final class XtreamVodStream {
    public static final VodStreamCompanion Companion = new VodStreamCompanion();
    // Lazily created child serializers; only category_ids (index 8) needs one.
    public static final Lazy[] childSerializers;
    public final String added;
    /**
     * Raw List; its contents are whatever the serializer from childSerializers index 8 produces.
     */
    public final List categoryIds;
    public final String containerExtension;
    public final String directSource;
    public final String isAdult;
    public final String num;
    public final String rating5Based;
    public final String streamIcon;
    public final String streamId;
    public final String categoryId;
    public final String name;

    static {
        ProviderFactory factory = new ProviderFactory(6);
        // Eleven slots, one per element index; only slot 8 holds a Lazy, so calling getValue on
        // any other slot throws NullPointerException. PUBLICATION mode lets concurrent first
        // readers each run the factory, but all of them then use the single value that was stored
        // first.
        childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory), null, null};
    }

    /**
     * Parameter order differs from element order: categoryIds comes last here although it is
     * element 8, so its bit is 256 and not the highest bit.
     */
    public XtreamVodStream(int seen1, String num, String name, String streamId, String streamIcon, String rating5Based, String added, String isAdult, String categoryId, String containerExtension, String directSource, List categoryIds) {
        // Each bit of seen1 marks a field present in the decoded input; missing ones take their defaults.
        if ((seen1 & 1) == 0) {
            this.num = "";
        } else {
            this.num = num;
        }
        if ((seen1 & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen1 & 4) == 0) {
            this.streamId = "";
        } else {
            this.streamId = streamId;
        }
        if ((seen1 & 8) == 0) {
            this.streamIcon = "";
        } else {
            this.streamIcon = streamIcon;
        }
        if ((seen1 & 16) == 0) {
            this.rating5Based = "";
        } else {
            this.rating5Based = rating5Based;
        }
        if ((seen1 & 32) == 0) {
            this.added = "";
        } else {
            this.added = added;
        }
        if ((seen1 & 64) == 0) {
            this.isAdult = "";
        } else {
            this.isAdult = isAdult;
        }
        if ((seen1 & 128) == 0) {
            this.categoryId = "";
        } else {
            this.categoryId = categoryId;
        }
        // Example: seen1 = 261 (1 + 4 + 256) keeps num, streamId and categoryIds and gives every
        // other field its default.
        if ((seen1 & 256) == 0) {
            this.categoryIds = CollectionsKt.emptyList();
        } else {
            this.categoryIds = categoryIds;
        }
        if ((seen1 & 512) == 0) {
            this.containerExtension = "";
        } else {
            this.containerExtension = containerExtension;
        }
        if ((seen1 & 1024) == 0) {
            this.directSource = "";
        } else {
            this.directSource = directSource;
        }
    }

    /**
     * Compares in element order, so categoryIds is checked ninth through List equals, element by
     * element, not by identity.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamVodStream)) {
            return false;
        }
        XtreamVodStream other2 = (XtreamVodStream) other;
        if (!Intrinsics.areEqual(this.num, other2.num)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other2.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamId, other2.streamId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamIcon, other2.streamIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rating5Based, other2.rating5Based)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.added, other2.added)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdult, other2.isAdult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, other2.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryIds, other2.categoryIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerExtension, other2.containerExtension)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directSource, other2.directSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash over the eleven fields in element order with multiplier 31; every field,
        // including categoryIds, must be non-null.
        return (((((((((((((((((((this.num.hashCode() * 31) + this.name.hashCode()) * 31) + this.streamId.hashCode()) * 31) + this.streamIcon.hashCode()) * 31) + this.rating5Based.hashCode()) * 31) + this.added.hashCode()) * 31) + this.isAdult.hashCode()) * 31) + this.categoryId.hashCode()) * 31) + this.categoryIds.hashCode()) * 31) + this.containerExtension.hashCode()) * 31) + this.directSource.hashCode();
    }

    @Override
    public final String toString() {
        // The labels use wire names such as rating_5based and category_ids.
        return "XtreamVodStream(num=" + this.num + ", name=" + this.name + ", stream_id=" + this.streamId + ", stream_icon=" + this.streamIcon + ", rating_5based=" + this.rating5Based + ", added=" + this.added + ", is_adult=" + this.isAdult + ", category_id=" + this.categoryId + ", category_ids=" + this.categoryIds + ", container_extension=" + this.containerExtension + ", direct_source=" + this.directSource + ')';
    }
}

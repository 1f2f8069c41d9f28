/*
 * Immutable record of one stream entry, with ten string fields and one List field, categoryIds.
 * The bitmask constructor keeps a passed value where its bit is set and otherwise uses a default:
 * "" for strings, an empty list for categoryIds. The static childSerializers array holds a lazily
 * created serializer only at slot 6, the position of categoryIds among the fields. equals,
 * hashCode and toString all cover the eleven fields.
 */
package app.xtream;

import app.database.ProviderFactory;
import app.database.StringFormat;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class XtreamStream {
    public static final XtreamStreamCompanion Companion = new XtreamStreamCompanion();
    /**
     * Indexed by field position; only slot 6 is non-null, holding a Lazy for the categoryIds
     * serializer that is created on the first getValue() call.
     */
    public static final Lazy[] childSerializers;

    public final String num;

    public final String name;

    public final String streamId;

    public final String streamIcon;

    public final String epgChannelId;

    public final String categoryId;

    public final List categoryIds;

    public final String directSource;

    public final String isAdult;

    public final String tvArchive;

    public final String tvArchiveDuration;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XtreamStream)) {
            return false;
        }
        XtreamStream xtreamStream = (XtreamStream) obj;
        // Compares all eleven fields with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals, so the List field compares by its elements.
        if (!Intrinsics.areEqual(this.num, xtreamStream.num) || !Intrinsics.areEqual(this.name, xtreamStream.name) || !Intrinsics.areEqual(this.streamId, xtreamStream.streamId) || !Intrinsics.areEqual(this.streamIcon, xtreamStream.streamIcon) || !Intrinsics.areEqual(this.epgChannelId, xtreamStream.epgChannelId) || !Intrinsics.areEqual(this.categoryId, xtreamStream.categoryId) || !Intrinsics.areEqual(this.categoryIds, xtreamStream.categoryIds) || !Intrinsics.areEqual(this.directSource, xtreamStream.directSource) || !Intrinsics.areEqual(this.isAdult, xtreamStream.isAdult) || !Intrinsics.areEqual(this.tvArchive, xtreamStream.tvArchive) || !Intrinsics.areEqual(this.tvArchiveDuration, xtreamStream.tvArchiveDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from num's hash times 31 and folds the following fields through
        // StringFormat.combineHash, with categoryIds going through StringFormat.combineList, then
        // adds tvArchiveDuration's hash. Equal records hash equally only as long as every field
        // compared in equals is folded in here.
        return this.tvArchiveDuration.hashCode() + StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineList(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(this.num.hashCode() * 31, 31, this.name), 31, this.streamId), 31, this.streamIcon), 31, this.epgChannelId), 31, this.categoryId), 31, this.categoryIds), 31, this.directSource), 31, this.isAdult), 31, this.tvArchive);
    }

    @Override
    public String toString() {
        StringBuilder m = StringFormat.startBuilder("XtreamStream(num=", this.num, ", name=", this.name, ", stream_id=");
        StringFormat.appendFields(m, this.streamId, ", stream_icon=", this.streamIcon, ", epg_channel_id=");
        StringFormat.appendFields(m, this.epgChannelId, ", category_id=", this.categoryId, ", category_ids=");
        // categoryIds is appended as an Object, so it prints through the List's own toString.
        m.append(this.categoryIds);
        m.append(", direct_source=");
        m.append(this.directSource);
        m.append(", is_adult=");
        StringFormat.appendFields(m, this.isAdult, ", tv_archive=", this.tvArchive, ", tv_archive_duration=");
        return StringFormat.finishBuilder(m, this.tvArchiveDuration, ")");
    }

    /**
     * Bits follow field position, not parameter order: categoryIds is passed last but owns bit 64,
     * and directSource through tvArchiveDuration own bits 128 to 1024. For example, i = 1 | 64 =
     * 65 keeps num and categoryIds and defaults the other nine fields.
     */
    public XtreamStream(int i, String num, String name, String streamId, String streamIcon, String epgChannelId, String categoryId, String directSource, String isAdult, String tvArchive, String tvArchiveDuration, List categoryIds) {
        if ((i & 1) == 0) {
            this.num = "";
        } else {
            this.num = num;
        }
        if ((i & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((i & 4) == 0) {
            this.streamId = "";
        } else {
            this.streamId = streamId;
        }
        if ((i & 8) == 0) {
            this.streamIcon = "";
        } else {
            this.streamIcon = streamIcon;
        }
        if ((i & 16) == 0) {
            this.epgChannelId = "";
        } else {
            this.epgChannelId = epgChannelId;
        }
        if ((i & 32) == 0) {
            this.categoryId = "";
        } else {
            this.categoryId = categoryId;
        }
        if ((i & 64) == 0) {
            this.categoryIds = CollectionsKt.emptyList();
        } else {
            this.categoryIds = categoryIds;
        }
        if ((i & 128) == 0) {
            this.directSource = "";
        } else {
            this.directSource = directSource;
        }
        if ((i & 256) == 0) {
            this.isAdult = "";
        } else {
            this.isAdult = isAdult;
        }
        if ((i & 512) == 0) {
            this.tvArchive = "";
        } else {
            this.tvArchive = tvArchive;
        }
        if ((i & 1024) == 0) {
            this.tvArchiveDuration = "";
        } else {
            this.tvArchiveDuration = tvArchiveDuration;
        }
    }

    static {
        // In PUBLICATION mode, concurrent first calls may each run the ProviderFactory
        // initializer, but only one result is kept and returned from then on.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(4));
        childSerializers = new Lazy[]{null, null, null, null, null, null, lazy, null, null, null, null};
    }
}

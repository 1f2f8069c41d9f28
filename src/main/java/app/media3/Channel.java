/*
 * Immutable channel record holding an id, a provider number, a name, an optional logo and guide
 * id, category ids and a stream URL, plus three optional fields: the adult flag, the archive flag
 * and the archive day count. Code builds it directly through the two public constructors, which
 * default the optional trio. ChannelSerializer builds it through the seen-mask constructor, which
 * checks that the seven required elements were decoded. copy$default derives a variant that can
 * replace only the guide id and the category ids. getArchiveMillis turns the archive flag and day
 * count into a clamped duration, and equality, hashing and text form cover all ten fields.
 */
package app.media3;

import app.support3.ComponentProvider;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Channel {
    public final int archiveDays;
    public final List<String> categoryIds;
    public final String epgChannelId;
    public final boolean hasArchive;
    public final String id;
    public final boolean isAdult;
    public final String logoUrl;
    public final String name;
    public final int providerNumber;
    public final String streamUrl;
    public static final ChannelCompanion Companion = new ChannelCompanion();
    /**
     * One Lazy slot per serial element, in element order. Only slot 5 (categoryIds) is filled, and
     * ChannelSerializer reads that slot both when writing and when reading categoryIds.
     * PUBLICATION mode lets racing threads each run the initializer, but all of them then see the
     * single value that was stored first.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ComponentProvider(10)), null, null, null, null};

    /**
     * Uses false, false and 0 for isAdult, hasArchive and archiveDays, the same values the
     * seen-mask constructor uses when those elements are missing from the input.
     */
    public Channel(String id, int providerNumber, String name, String logoUrl, String epgChannelId, List<String> categoryIds, String streamUrl) {
        this(id, providerNumber, name, logoUrl, epgChannelId, categoryIds, streamUrl, false, false, 0);
    }

    // Copies the channel; bit 16 of mask keeps the old epgChannelId, bit 32 the old categoryIds.
    public static Channel copy$default(Channel channel, String epgChannelId, List categoryIds, int mask) {
        // Mask bits follow parameter positions counted from zero, so 16 is position 4
        // (epgChannelId) and 32 is position 5 (categoryIds). For example, copy$default(ch, null,
        // ids, 16) keeps ch.epgChannelId and takes ids. Every other field is always copied from
        // channel.
        if ((mask & 16) != 0) {
            epgChannelId = channel.epgChannelId;
        }
        if ((mask & 32) != 0) {
            categoryIds = channel.categoryIds;
        }
        Intrinsics.checkNotNullParameter(channel.id, "id");
        Intrinsics.checkNotNullParameter(channel.name, "name");
        // categoryIds is checked here even though the main constructor does not check it, so
        // passing null with bit 32 clear throws at this point.
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        Intrinsics.checkNotNullParameter(channel.streamUrl, "streamUrl");
        return new Channel(channel.id, channel.providerNumber, channel.name, channel.logoUrl, epgChannelId, categoryIds, channel.streamUrl, channel.isAdult, channel.hasArchive, channel.archiveDays);
    }

    public Channel(String id, int providerNumber, String name, String logoUrl, String epgChannelId, List<String> categoryIds, String streamUrl, boolean isAdult, boolean hasArchive, int archiveDays) {
        // id, name and streamUrl must be non-null. logoUrl and epgChannelId may be null, and
        // hashCode and equals handle null for both.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
        this.id = id;
        this.providerNumber = providerNumber;
        this.name = name;
        this.logoUrl = logoUrl;
        this.epgChannelId = epgChannelId;
        this.categoryIds = categoryIds;
        this.streamUrl = streamUrl;
        this.isAdult = isAdult;
        this.hasArchive = hasArchive;
        this.archiveDays = archiveDays;
    }

    public final String getStreamUrl() {
        return this.streamUrl;
    }

    // Archive window in milliseconds, limited to one through seven days.
    public final long getArchiveMillis() {
        if (!this.hasArchive) {
            // Without an archive the result is 0, whatever archiveDays holds.
            return 0;
        }
        // The product is computed in long, with 86400000 ms per day. Worked cases: archiveDays 0
        // with hasArchive becomes 1 day, giving 86,400,000. A value of 10 becomes 7 days, giving
        // 604,800,000.
        return ((long) RangesKt.coerceIn(this.archiveDays, 1, 7)) * 86400000;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Channel)) {
            return false;
        }
        Channel channel = (Channel) other;
        // Intrinsics.areEqual is null-safe, so the nullable fields compare equal when both sides
        // are null.
        if (!Intrinsics.areEqual(this.id, channel.id)) {
            return false;
        }
        if (this.providerNumber != channel.providerNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, channel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoUrl, channel.logoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.epgChannelId, channel.epgChannelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryIds, channel.categoryIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamUrl, channel.streamUrl)) {
            return false;
        }
        if (this.isAdult != channel.isAdult) {
            return false;
        }
        if (this.hasArchive != channel.hasArchive) {
            return false;
        }
        if (this.archiveDays != channel.archiveDays) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over the fields in declaration order, where a null logoUrl
        // or epgChannelId adds 0. Equal objects by equals therefore always hash alike.
        int r0 = ((((((((this.id.hashCode() * 31) + Integer.hashCode(this.providerNumber)) * 31) + this.name.hashCode()) * 31) + (this.logoUrl == null ? 0 : this.logoUrl.hashCode())) * 31) + (this.epgChannelId != null ? this.epgChannelId.hashCode() : 0)) * 31;
        r0 = (r0 + this.categoryIds.hashCode()) * 31;
        r0 = (r0 + this.streamUrl.hashCode()) * 31;
        r0 = (r0 + Boolean.hashCode(this.isAdult)) * 31;
        r0 = (r0 + Boolean.hashCode(this.hasArchive)) * 31;
        return r0 + Integer.hashCode(this.archiveDays);
    }

    @Override
    public String toString() {
        return "Channel(id=" + this.id + ", providerNumber=" + this.providerNumber + ", name=" + this.name + ", logoUrl=" + this.logoUrl + ", epgChannelId=" + this.epgChannelId + ", categoryIds=" + this.categoryIds + ", streamUrl=" + this.streamUrl + ", isAdult=" + this.isAdult + ", hasArchive=" + this.hasArchive + ", archiveDays=" + this.archiveDays + ')';
    }

    // Constructor used by the generated serializer; seen0 marks the decoded fields.
    public Channel(int seen0, String id, int providerNumber, String name, String logoUrl, String epgChannelId, List categoryIds, String streamUrl, boolean isAdult, boolean hasArchive, int archiveDays) {
        // 127 sets bits 0 through 6, the seven required elements id through streamUrl. For
        // example, seen0 = 95 lacks bit 5 (categoryIds), so 95 & 127 = 95 and the call throws. The
        // helper always throws, so the throw null that follows only ends the branch.
        if (127 != (seen0 & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 127, ChannelSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.providerNumber = providerNumber;
        this.name = name;
        this.logoUrl = logoUrl;
        this.epgChannelId = epgChannelId;
        this.categoryIds = categoryIds;
        this.streamUrl = streamUrl;
        // Bits 7, 8 and 9 mark the optional elements. When a bit is absent, the field takes the
        // same default as the short constructor.
        if ((seen0 & 128) == 0) {
            this.isAdult = false;
        } else {
            this.isAdult = isAdult;
        }
        if ((seen0 & 256) == 0) {
            this.hasArchive = false;
        } else {
            this.hasArchive = hasArchive;
        }
        if ((seen0 & 512) == 0) {
            this.archiveDays = 0;
        } else {
            this.archiveDays = archiveDays;
        }
    }
}

/*
 * Immutable schedule entry for one programme on a channel, timed by start and end instants in UTC
 * milliseconds. Besides value equality, it answers time questions: how long it runs, whether a
 * given instant falls inside it, and how far through it that instant is. ProgrammeSerializer
 * builds it through the seen-bitmask constructor. App code uses the constructor that takes the
 * times first.
 */
package app.media3;

import app.database.StringFormat;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Programme {
    public final String channelId;
    public final String description;
    public final long endUtcMillis;
    public final long startUtcMillis;
    public final String title;
    public static final ProgrammeCompanion Companion = new ProgrammeCompanion();

    public Programme(int seen, String channelId, String title, String description, long startUtcMillis, long endUtcMillis) {
        // all five fields are required; seen holds one bit per decoded field
        if (31 != (seen & 31)) {
            // Example: a payload without endUtcMillis gives seen = 15, and 15 & 31 = 15, not 31,
            // so decoding fails on the missing element.
            PluginExceptionsKt.throwMissingFieldException(seen, 31, ProgrammeSerializer.instance.getDescriptor());
            throw null;
        }
        this.channelId = channelId;
        this.title = title;
        this.description = description;
        this.startUtcMillis = startUtcMillis;
        this.endUtcMillis = endUtcMillis;
    }

    public final long durationMillis() {
        // Plain difference of the two instants. It is zero or negative when end does not follow
        // start.
        return this.endUtcMillis - this.startUtcMillis;
    }

    public final boolean isActiveAt(long nowUtcMillis) {
        // Uses a half-open interval: active from startUtcMillis inclusive up to endUtcMillis
        // exclusive, so an instant equal to the end counts as inactive.
        return nowUtcMillis < this.endUtcMillis && this.startUtcMillis <= nowUtcMillis;
    }

    // share of the programme elapsed at the given time, clamped to 0..1
    public final float progressAt(long nowUtcMillis) {
        // Zero or negative durations return 0 before the division, which avoids dividing by zero.
        if (durationMillis() <= 0) {
            return 0.0f;
        }
        // Example: start 1000, end 3000 and now 2500 give 1500 / 2000 = 0.75. now 500 gives -0.25,
        // which clamps to 0, and now 4000 gives 1.5, which clamps to 1.
        return RangesKt.coerceIn((float) (nowUtcMillis - this.startUtcMillis) / ((float) durationMillis()), 0.0f, 1.0f);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Programme)) {
            return false;
        }
        Programme programme = (Programme) other;
        return Intrinsics.areEqual(this.channelId, programme.channelId) && Intrinsics.areEqual(this.title, programme.title) && Intrinsics.areEqual(this.description, programme.description) && this.startUtcMillis == programme.startUtcMillis && this.endUtcMillis == programme.endUtcMillis;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five values equals compares, and a null description contributes 0.
        int hash = StringFormat.combineHash(this.channelId.hashCode() * 31, 31, this.title);
        String description = this.description;
        hash = StringFormat.combineLong((hash + (description == null ? 0 : description.hashCode())) * 31, 31, this.startUtcMillis);
        return Long.hashCode(this.endUtcMillis) + hash;
    }

    @Override
    public final String toString() {
        return StringFormat.startBuilder("Programme(channelId=", this.channelId, ", title=", this.title, ", description=").append(this.description).append(", startUtcMillis=")
                .append(this.startUtcMillis).append(", endUtcMillis=").append(this.endUtcMillis).append(")").toString();
    }

    /**
     * Parameter order is start, end, then the strings, unlike the field order. channelId and title
     * are null-checked, and description may be null.
     */
    public Programme(long startUtcMillis, long endUtcMillis, String channelId, String title, String description) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(title, "title");
        this.channelId = channelId;
        this.title = title;
        this.description = description;
        this.startUtcMillis = startUtcMillis;
        this.endUtcMillis = endUtcMillis;
    }
}

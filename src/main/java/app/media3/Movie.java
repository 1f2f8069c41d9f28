/*
 * Immutable movie record exposed as a CatalogItem, built either by app code through the
 * nine-argument constructor or by MovieSerializer.deserialize through the constructor that takes a
 * seen bitmask. The serializer reads the categoryIds list serializer from the shared
 * childSerializers array, so that slot must stay aligned with the element order in
 * MovieSerializer's descriptor. equals, hashCode and toString cover the same nine fields.
 * posterUrl and directSource are the reference fields left nullable.
 */
package app.media3;

import app.database.StringFormat;
import app.support3.ComponentProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import java.util.List;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Movie implements CatalogItem {
    public static final MovieCompanion Companion = new MovieCompanion();
    public final long addedUtcSeconds;
    public final String containerExtension;
    public final String directSource;
    public final String id;
    public final boolean isAdult;
    public final String name;
    public final String posterUrl;
    public final List<String> categoryIds;
    public final float rating;

    // only categoryIds (index 3) needs a serializer, created lazily
    public static final Lazy[] childSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ComponentProvider(12)), null, null, null, null, null};

    /**
     * Used by MovieSerializer.deserialize, where bit 1 of seen stands for id, bit 2 for name and
     * so on up to bit 256 for isAdult. Unlike the other constructor, it runs no null checks of its
     * own.
     */
    public Movie(int seen, String id, String name, String posterUrl, List<String> categoryIds, String containerExtension, String directSource, float rating, long addedUtcSeconds, boolean isAdult) {
        // all nine fields are required; seen holds one bit per decoded field
        if (511 != (seen & 511)) {
            // Example: a payload without isAdult gives seen = 255, and 255 & 511 = 255, not 511,
            // so the helper throws a missing-field exception built from the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 511, MovieSerializer.instance.getDescriptor());
            // Java cannot tell that the helper never returns, so this statement ends the branch
            // and keeps the final-field assignments below from running on this path.
            throw null;
        }
        this.id = id;
        this.name = name;
        this.posterUrl = posterUrl;
        this.categoryIds = categoryIds;
        this.containerExtension = containerExtension;
        this.directSource = directSource;
        this.rating = rating;
        this.addedUtcSeconds = addedUtcSeconds;
        this.isAdult = isAdult;
    }

    @Override
    public final float getRating() {
        return this.rating;
    }

    @Override
    public final String getPosterUrl() {
        return this.posterUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Movie)) {
            return false;
        }
        Movie movie = (Movie) other;
        // Compares all nine fields. Float.compare treats two NaN ratings as equal and treats 0.0
        // and -0.0 as different.
        return Intrinsics.areEqual(this.id, movie.id) && Intrinsics.areEqual(this.name, movie.name) && Intrinsics.areEqual(this.posterUrl, movie.posterUrl) && Intrinsics.areEqual(this.categoryIds, movie.categoryIds) && Intrinsics.areEqual(this.containerExtension, movie.containerExtension) && Intrinsics.areEqual(this.directSource, movie.directSource) && Float.compare(this.rating, movie.rating) == 0 && this.addedUtcSeconds == movie.addedUtcSeconds && this.isAdult == movie.isAdult;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, with 31 as the multiplier,
        // and the nullable posterUrl and directSource contribute 0 when null. A field added to
        // equals must be added here too so that equal movies keep equal hashes.
        int hash = StringFormat.combineHash(this.id.hashCode() * 31, 31, this.name);
        String posterUrl = this.posterUrl;
        hash = StringFormat.combineHash(StringFormat.combineList((hash + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31, 31, this.categoryIds), 31, this.containerExtension);
        String directSource = this.directSource;
        hash = (hash + (directSource != null ? directSource.hashCode() : 0)) * 31;
        hash = StringFormat.combineLong(StringFormat.combineFloat(this.rating, hash, 31), 31, this.addedUtcSeconds);
        return Boolean.hashCode(this.isAdult) + hash;
    }

    @Override
    public final String toString() {
        return "Movie(id=" + this.id + ", name=" + this.name + ", posterUrl=" + this.posterUrl + ", categoryIds=" + this.categoryIds + ", containerExtension=" + this.containerExtension + ", directSource=" + this.directSource + ", rating=" + this.rating + ", addedUtcSeconds=" + this.addedUtcSeconds + ", isAdult=" + this.isAdult + ")";
    }

    /**
     * Direct constructor for app code. id, name, categoryIds and containerExtension are
     * null-checked and throw at once if null, while posterUrl and directSource may be null. The
     * categoryIds list is stored as given, so later changes to it by the caller change this
     * record.
     */
    public Movie(String id, String name, String posterUrl, List<String> categoryIds, String containerExtension, String directSource, float rating, long addedUtcSeconds, boolean isAdult) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        Intrinsics.checkNotNullParameter(containerExtension, "containerExtension");
        this.id = id;
        this.name = name;
        this.posterUrl = posterUrl;
        this.categoryIds = categoryIds;
        this.containerExtension = containerExtension;
        this.directSource = directSource;
        this.rating = rating;
        this.addedUtcSeconds = addedUtcSeconds;
        this.isAdult = isAdult;
    }
}

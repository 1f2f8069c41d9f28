/*
 * Id-and-name category for movies, with two shared instances created when the class loads for the
 * all-movies and continue-watching views. MovieCategorySerializer builds instances through the
 * seen-bitmask constructor, and app code uses the two-argument one, which rejects a null id or
 * name.
 */
package app.media3;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MovieCategory implements Category {
    public static final MovieCategoryCompanion Companion = new MovieCategoryCompanion();
    public static final MovieCategory allMovies;
    public static final MovieCategory continueWatching;
    public final String id;
    public final String name;

    static {
        // Both instances exist before any caller can read them. Because equals compares strings, a
        // decoded category with the same id and name equals one of these.
        allMovies = new MovieCategory("__all_movies__", "All movies");
        continueWatching = new MovieCategory("__continue_movies__", "Continue watching");
    }

    public MovieCategory(int seen, String id, String name) {
        // both fields are required; seen holds one bit per decoded field
        if (3 != (seen & 3)) {
            // Example: a payload with only id gives seen = 1, and 1 & 3 = 1, not 3, so decoding
            // fails and reports the missing name element.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, MovieCategorySerializer.instance.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MovieCategory)) {
            return false;
        }
        MovieCategory movieCategory = (MovieCategory) other;
        return Intrinsics.areEqual(this.id, movieCategory.id) && Intrinsics.areEqual(this.name, movieCategory.name);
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
        // Computes 31 × id hash + name hash, covering exactly the two strings that equals
        // compares.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MovieCategory(id=" + this.id + ", name=" + this.name + ")";
    }

    public MovieCategory(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }
}

/*
 * Builds a MyListEntry from a Movie: the kind is fixed to Movie, the movie's fields are copied and
 * the caller's savedAtUtc is stamped on. serializer returns the shared MyListEntrySerializer.
 */
package app.catalogue;

import app.media3.Movie;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class MyListEntryCompanion {
    public static MyListEntry fromMovie(Movie movie, long savedAtUtc) {
        Intrinsics.checkNotNullParameter(movie, "movie");
        return new MyListEntry(MediaKind.Movie, movie.id, movie.name, movie.posterUrl, movie.rating, savedAtUtc, movie.categoryIds, movie.isAdult, movie.containerExtension, movie.directSource);
    }

    public final KSerializer serializer() {
        return MyListEntrySerializer.INSTANCE;
    }
}

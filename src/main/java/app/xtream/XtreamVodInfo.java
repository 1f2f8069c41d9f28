/*
 * Holds one video item's details as twelve immutable string fields, with equality, hashing and a
 * text form built over all twelve. XtreamVodInfoSerializer.deserialize calls the flag-taking
 * constructor. Bit k of the mask stands for the k-th field, and a clear bit replaces the argument
 * with an empty string. The serializer omits fields equal to "" unless the encoder encodes
 * defaults, so a field that was absent and one that was present but empty both come back as "".
 */
package app.xtream;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class XtreamVodInfo {
    public static final XtreamVodInfoCompanion Companion = new XtreamVodInfoCompanion();
    public final String description;
    public final String plot;
    public final String actors;
    public final String cast;
    public final String director;
    public final String genre;
    public final String releaseDate;
    public final String durationSecs;
    public final String backdropPath;
    public final String movieImage;
    public final String coverBig;
    public final String rating;

    // Bits of i mark which fields were present in the input; absent ones default to "".
    public XtreamVodInfo(int i, String description, String plot, String actors, String cast, String director, String genre, String releaseDate, String durationSecs, String backdropPath, String movieImage, String coverBig, String rating) {
        // Bits follow field order, from 1 for description to 2048 for rating. For example, i = 5
        // (1 | 4) keeps description and actors, and the other ten become "" even when non-null
        // arguments were passed.
        if ((i & 1) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        if ((i & 2) == 0) {
            this.plot = "";
        } else {
            this.plot = plot;
        }
        if ((i & 4) == 0) {
            this.actors = "";
        } else {
            this.actors = actors;
        }
        if ((i & 8) == 0) {
            this.cast = "";
        } else {
            this.cast = cast;
        }
        if ((i & 16) == 0) {
            this.director = "";
        } else {
            this.director = director;
        }
        if ((i & 32) == 0) {
            this.genre = "";
        } else {
            this.genre = genre;
        }
        if ((i & 64) == 0) {
            this.releaseDate = "";
        } else {
            this.releaseDate = releaseDate;
        }
        if ((i & 128) == 0) {
            this.durationSecs = "";
        } else {
            this.durationSecs = durationSecs;
        }
        // backdropPath is bit 256, index 8 in the serializer, the one element read with
        // LooseFirstStringSerializer.
        if ((i & 256) == 0) {
            this.backdropPath = "";
        } else {
            this.backdropPath = backdropPath;
        }
        if ((i & 512) == 0) {
            this.movieImage = "";
        } else {
            this.movieImage = movieImage;
        }
        if ((i & 1024) == 0) {
            this.coverBig = "";
        } else {
            this.coverBig = coverBig;
        }
        // rating uses the highest bit checked, so bits above 2048 in i have no effect.
        if ((i & 2048) == 0) {
            this.rating = "";
        } else {
            this.rating = rating;
        }
    }

    /**
     * Returns true at once for the same reference. Otherwise it compares every field in
     * declaration order with null-tolerant Intrinsics.areEqual and returns false at the first
     * difference, including for a null or foreign-typed argument.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof XtreamVodInfo)) {
                return false;
            }
            XtreamVodInfo xtreamVodInfo = (XtreamVodInfo) obj;
            if (!Intrinsics.areEqual(this.description, xtreamVodInfo.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.plot, xtreamVodInfo.plot)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actors, xtreamVodInfo.actors)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cast, xtreamVodInfo.cast)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.director, xtreamVodInfo.director)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.genre, xtreamVodInfo.genre)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.releaseDate, xtreamVodInfo.releaseDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.durationSecs, xtreamVodInfo.durationSecs)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.backdropPath, xtreamVodInfo.backdropPath)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.movieImage, xtreamVodInfo.movieImage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coverBig, xtreamVodInfo.coverBig)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rating, xtreamVodInfo.rating)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Seeds with description's hash times 31, chains plot through coverBig via
        // StringFormat.combineHash with 31 in declaration order, then adds rating's hash outside
        // the chain. It covers the same twelve fields that equals compares.
        return this.rating.hashCode() + StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(this.description.hashCode() * 31, 31, this.plot), 31, this.actors), 31, this.cast), 31, this.director), 31, this.genre), 31, this.releaseDate), 31, this.durationSecs), 31, this.backdropPath), 31, this.movieImage), 31, this.coverBig);
    }

    public String toString() {
        // Labels follow the serial names such as releasedate, duration_secs and cover_big rather
        // than the Java field names.
        StringBuilder begin = StringFormat.startBuilder("XtreamVodInfo(description=", this.description, ", plot=", this.plot, ", actors=");
        StringFormat.appendFields(begin, this.actors, ", cast=", this.cast, ", director=");
        StringFormat.appendFields(begin, this.director, ", genre=", this.genre, ", releasedate=");
        StringFormat.appendFields(begin, this.releaseDate, ", duration_secs=", this.durationSecs, ", backdrop_path=");
        StringFormat.appendFields(begin, this.backdropPath, ", movie_image=", this.movieImage, ", cover_big=");
        begin.append(this.coverBig);
        begin.append(", rating=");
        begin.append(this.rating);
        begin.append(")");
        return begin.toString();
    }
}

/*
 * Holds five text fields of one episode record as immutable strings, each falling back to an empty
 * string. XtreamEpisodeInfoSerializer decodes the fields and passes a bitmask of which ones it saw
 * to the first constructor. The no-argument constructor produces the same all-empty state as a
 * mask of 0. equals, hashCode and toString each cover all five fields.
 */
package app.xtream;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class XtreamEpisodeInfo {
    /**
     * Gives callers access to the shared XtreamEpisodeInfoSerializer through serializer(), without
     * naming the serializer class directly.
     */
    public static final XtreamEpisodeInfoCompanion Companion = new XtreamEpisodeInfoCompanion();

    public final String plot;
    
    public final String movieImage;
    
    public final String durationSecs;
    
    public final String airDate;
    
    public final String rating;

    // Constructor used by the deserializer for missing fields handling.
    // Bitmask tells which fields are parsed from stream, and which default to "".
    public XtreamEpisodeInfo(
            int seen1, 
            String plot, 
            String movieImage, 
            String durationSecs, 
            String airDate, 
            String rating) {
        
        // Bit 1 << n belongs to descriptor index n, so plot is bit 1 and rating bit 16. For
        // example seen1 = 5 (1 | 4) keeps plot and durationSecs and sets the other three fields to
        // "".
        if ((seen1 & 1) == 0) { this.plot = ""; } 
        else { this.plot = plot; }

        if ((seen1 & 2) == 0) { this.movieImage = ""; } 
        else { this.movieImage = movieImage; }

        if ((seen1 & 4) == 0) { this.durationSecs = ""; } 
        else { this.durationSecs = durationSecs; }

        if ((seen1 & 8) == 0) { this.airDate = ""; } 
        else { this.airDate = airDate; }

        if ((seen1 & 16) == 0) { this.rating = ""; } 
        else { this.rating = rating; }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XtreamEpisodeInfo)) {
            return false;
        }
        XtreamEpisodeInfo xtreamEpisodeInfo = (XtreamEpisodeInfo) obj;
        if (!Intrinsics.areEqual(this.plot, xtreamEpisodeInfo.plot) || !Intrinsics.areEqual(this.movieImage, xtreamEpisodeInfo.movieImage) || !Intrinsics.areEqual(this.durationSecs, xtreamEpisodeInfo.durationSecs) || !Intrinsics.areEqual(this.airDate, xtreamEpisodeInfo.airDate) || !Intrinsics.areEqual(this.rating, xtreamEpisodeInfo.rating)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from plot's hash times 31 and folds movieImage, durationSecs and airDate in that
        // order through StringFormat.combineHash, then adds rating's hash. Any field added to
        // equals must also be folded in here, so that equal objects keep equal hashes.
        return this.rating.hashCode() + StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(this.plot.hashCode() * 31, 31, this.movieImage), 31, this.durationSecs), 31, this.airDate);
    }

    @Override
    public String toString() {
        // The printed labels are the wire keys, such as movie_image, rather than the Java field
        // names.
        StringBuilder m = StringFormat.startBuilder("XtreamEpisodeInfo(plot=", this.plot, ", movie_image=", this.movieImage, ", duration_secs=");
        StringFormat.appendFields(m, this.durationSecs, ", air_date=", this.airDate, ", rating=");
        return StringFormat.finishBuilder(m, this.rating, ")");
    }

    // Default empty EpisodeInfo object.
    public XtreamEpisodeInfo() {
        this.plot = "";
        this.movieImage = "";
        this.durationSecs = "";
        this.airDate = "";
        this.rating = "";
    }
}

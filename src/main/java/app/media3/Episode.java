/*
 * Immutable episode record holding an id, a season and episode number, a title and a container
 * extension, plus optional plot, still image, air date and direct source, and a duration in
 * seconds. Equality, hashing and text form are by value over all ten fields.
 */
package app.media3;

import kotlin.jvm.internal.Intrinsics;

public final class Episode {
    public final String airDate;
    public final String containerExtension;
    public final String directSource;
    public final int durationSeconds;
    public final String id;
    public final int number;
    public final String plot;
    public final int seasonNumber;
    public final String stillUrl;
    public final String title;

    /**
     * id, title and containerExtension must be non-null. plot, stillUrl, airDate and directSource
     * may be null, and durationSeconds is stored as given without range checks.
     */
    public Episode(String id, int seasonNumber, int number, String title, String containerExtension, String plot, String stillUrl, int durationSeconds, String airDate, String directSource) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(containerExtension, "containerExtension");
        this.id = id;
        this.seasonNumber = seasonNumber;
        this.number = number;
        this.title = title;
        this.containerExtension = containerExtension;
        this.plot = plot;
        this.stillUrl = stillUrl;
        this.durationSeconds = durationSeconds;
        this.airDate = airDate;
        this.directSource = directSource;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Episode)) {
            return false;
        }
        Episode episode = (Episode) other;
        // Each field is compared in declaration order, with null-safe equality for the nullable
        // strings, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.id, episode.id)) {
            return false;
        }
        if (this.seasonNumber != episode.seasonNumber) {
            return false;
        }
        if (this.number != episode.number) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, episode.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerExtension, episode.containerExtension)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plot, episode.plot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stillUrl, episode.stillUrl)) {
            return false;
        }
        if (this.durationSeconds != episode.durationSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.airDate, episode.airDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directSource, episode.directSource)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the required fields first with the 31 multiplier.
        int r0 = (((((((this.id.hashCode() * 31) + Integer.hashCode(this.seasonNumber)) * 31) + Integer.hashCode(this.number)) * 31) + this.title.hashCode()) * 31) + this.containerExtension.hashCode();
        String str = this.plot;
        int i = 0;
        // Null optional strings add 0, so two episodes that differ only by a null versus an empty
        // plot can still hash differently while staying unequal.
        int r1 = (((((r0 * 31) + (str == null ? 0 : str.hashCode())) * 31) + (this.stillUrl == null ? 0 : this.stillUrl.hashCode())) * 31) + Integer.hashCode(this.durationSeconds);
        String str2 = this.airDate;
        int r02 = ((r1 * 31) + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.directSource;
        if (str3 != null) {
            i = str3.hashCode();
        }
        // The last field, directSource, is added without a further multiply, like the final term
        // of each chain in this package.
        return r02 + i;
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order.
        return "Episode(id=" + this.id + ", seasonNumber=" + this.seasonNumber + ", number=" + this.number + ", title=" + this.title + ", containerExtension=" + this.containerExtension + ", plot=" + this.plot + ", stillUrl=" + this.stillUrl + ", durationSeconds=" + this.durationSeconds + ", airDate=" + this.airDate + ", directSource=" + this.directSource + ')';
    }
}

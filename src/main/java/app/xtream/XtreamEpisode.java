/*
 * Value type for one episode entry of an Xtream response. It has seven fields, which default to
 * empty strings and to an empty XtreamEpisodeInfo. The serializer builds it through the mask
 * constructor, which keeps only the arguments whose bits are set. equals, hashCode and toString
 * cover all seven fields.
 */
package app.xtream;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class XtreamEpisode {
    /**
     * Its serializer() returns XtreamEpisodeSerializer.INSTANCE.
     */
    public static final XtreamEpisodeCompanion Companion;
    public final String containerExtension;
    public final String directSource;
    public final String episodeNum;
    public final String id;
    public final XtreamEpisodeInfo info;
    public final String season;
    public final String title;

    static {
        Companion = new XtreamEpisodeCompanion();
    }

    // Fields whose bit is missing from the mask take their defaults
    public XtreamEpisode(int mask, String id, String episodeNum, String title, String containerExtension, String season, String directSource, XtreamEpisodeInfo info) {
        // The bits follow the serializer's element order: 1 id, 2 episodeNum, 4 title, 8
        // containerExtension, 16 season, 0x20 directSource, 0x40 info. Example: mask 5 keeps id
        // and title and ignores the other five arguments, even when they are non-null. With its
        // bit set, an argument is stored as given.
        if((mask & 1) == 0) {
            this.id = "";
        }
        else {
            this.id = id;
        }

        if((mask & 2) == 0) {
            this.episodeNum = "";
        }
        else {
            this.episodeNum = episodeNum;
        }

        if((mask & 4) == 0) {
            this.title = "";
        }
        else {
            this.title = title;
        }

        if((mask & 8) == 0) {
            this.containerExtension = "";
        }
        else {
            this.containerExtension = containerExtension;
        }

        if((mask & 16) == 0) {
            this.season = "";
        }
        else {
            this.season = season;
        }

        if((mask & 0x20) == 0) {
            this.directSource = "";
        }
        else {
            this.directSource = directSource;
        }

        if((mask & 0x40) == 0) {
            // Each episode gets its own default instance, and the serializer compares info against
            // a new XtreamEpisodeInfo to decide whether to write it.
            this.info = new XtreamEpisodeInfo();
        }
        else {
            this.info = info;
        }
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof XtreamEpisode)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.id, ((XtreamEpisode)other).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.episodeNum, ((XtreamEpisode)other).episodeNum)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.title, ((XtreamEpisode)other).title)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.containerExtension, ((XtreamEpisode)other).containerExtension)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.season, ((XtreamEpisode)other).season)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.directSource, ((XtreamEpisode)other).directSource)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.info, ((XtreamEpisode)other).info)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the string fields in the same order that equals compares them, then adds info's
        // hash last.
        int hashCode = StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(this.id.hashCode() * 0x1F, 0x1F, this.episodeNum), 0x1F, this.title), 0x1F, this.containerExtension), 0x1F, this.season), 0x1F, this.directSource);
        return this.info.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        // The labels use the JSON key names, such as episode_num, not the Java field names.
        StringBuilder builder = StringFormat.startBuilder("XtreamEpisode(id=", this.id, ", episode_num=", this.episodeNum, ", title=");
        StringFormat.appendFields(builder, this.title, ", container_extension=", this.containerExtension, ", season=");
        StringFormat.appendFields(builder, this.season, ", direct_source=", this.directSource, ", info=");
        builder.append(this.info);
        builder.append(")");
        return builder.toString();
    }
}

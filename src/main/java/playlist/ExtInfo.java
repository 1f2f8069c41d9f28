/*
 * Holds one parsed #EXTINF line: the display title and the attribute map. The playlist reader
 * looks up keys such as tvg-logo, tvg-id and group-title in this map. Equality, hashing and
 * printing work field by field, like a Kotlin data class.
 */
package playlist;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/** A parsed #EXTINF line: the title after the comma and the attributes (keys lower-cased). */
public final class ExtInfo {
    public final String title;
    public final Map<String, String> attributes;

    public ExtInfo(String title, Map<String, String> attributes) {
        // Both values must be non-null; a null throws at once instead of failing later during a
        // lookup.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.title = title;
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtInfo)) {
            return false;
        }
        ExtInfo info = (ExtInfo) other;
        return Intrinsics.areEqual(this.title, info.title) && Intrinsics.areEqual(this.attributes, info.attributes);
    }

    @Override
    public int hashCode() {
        // The title hash times 31 plus the attributes hash agrees with equals, so equal infos hash
        // alike.
        return this.title.hashCode() * 31 + this.attributes.hashCode();
    }

    @Override
    public String toString() {
        return "ExtInfo(title=" + this.title + ", attributes=" + this.attributes + ')';
    }
}

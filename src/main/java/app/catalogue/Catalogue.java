/*
 * Immutable value pairing a list of groups with a map from each group to its channels. Equality,
 * hashing and text are all built from both fields.
 */
package app.catalogue;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/** Catalogue groups and their items. */
public final class Catalogue {
    public final List groups;

    public final Map channelsByGroup;

    public Catalogue(List groups, Map channelsByGroup) {
        // Both fields are rejected if null, so hashCode can call their hashCode methods without
        // null handling.
        Intrinsics.checkNotNullParameter(groups, "groups");
        Intrinsics.checkNotNullParameter(channelsByGroup, "channelsByGroup");
        this.groups = groups;
        this.channelsByGroup = channelsByGroup;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Catalogue)) return false;
        Catalogue other = (Catalogue) o;
        if (!Intrinsics.areEqual(this.groups, other.groups)) return false;
        if (!Intrinsics.areEqual(this.channelsByGroup, other.channelsByGroup)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // groups is weighted by 31 before channelsByGroup is added. Exactly the two fields that
        // equals compares feed the hash, so equal catalogues hash alike.
        return this.channelsByGroup.hashCode() + (this.groups.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Catalogue(groups=" + this.groups + ", channelsByGroup=" + this.channelsByGroup + ")";
    }
}

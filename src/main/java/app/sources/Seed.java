/*
 * Holds one sample stream's display name, stream URL and group id. equals compares all three
 * fields with null-tolerant checks, while hashCode and toString build their results through
 * StringFormat helpers.
 */
package app.sources;

import app.database.StringFormat;

import kotlin.jvm.internal.Intrinsics;

public final class Seed {
    public final String group;
    public final String name;
    public final String url;

    /**
     * The arguments come in the order name, url, group, which differs from the order the fields
     * are declared in.
     */
    public Seed(String name, String url, String group) {
        this.name = name;
        this.url = url;
        this.group = group;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Seed)) {
            return false;
        }
        Seed seed = (Seed) obj;
        if (!Intrinsics.areEqual(this.name, seed.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, seed.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, seed.group)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both group and name are dereferenced directly, so hashing needs them non-null even
        // though equals tolerates nulls.
        return this.group.hashCode() + StringFormat.combineHash(this.name.hashCode() * 31, 31, this.url);
    }

    @Override
    public final String toString() {
        return StringFormat.finishBuilder(StringFormat.startBuilder("Seed(name=", this.name, ", url=", this.url, ", group="), this.group, ")");
    }
}

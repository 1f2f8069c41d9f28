/*
 * Series category identified by an id and a display name, exposed through the Category accessors.
 * It offers two predefined entries, ALL and CONTINUE_WATCHING. The public constructor rejects a
 * null id or name. The mask constructor requires both the id bit and the name bit, and has no
 * optional fields to fill in.
 */
package app.media3;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesCategory implements Category {
    public static final SeriesCategory ALL;
    public static final SeriesCategory CONTINUE_WATCHING;
    public static final SeriesCategoryCompanion Companion = new SeriesCategoryCompanion();
    public final String id;
    public final String name;

    static {
        // Created once at class initialization. Equality is by value, so any category with the
        // same id and name equals these constants.
        SeriesCategory seriesCategory = new SeriesCategory("__all_series__", "All shows");
        ALL = seriesCategory;
        SeriesCategory seriesCategory2 = new SeriesCategory("__continue_series__", "Continue watching");
        CONTINUE_WATCHING = seriesCategory2;
    }

    // Constructor used by the generated serializer; the low bits of i mark the decoded fields.
    public SeriesCategory(int i, String id, String name) {
        // 3 means both id (bit 0) and name (bit 1) must be present. For example, i = 1 gives 1 & 3
        // = 1, so the call throws, and there are no optional fields to default.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, SeriesCategorySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Starts as true and becomes false only if the names differ after the ids matched.
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeriesCategory)) {
            return false;
        }
        SeriesCategory seriesCategory = (SeriesCategory) o;
        if (!Intrinsics.areEqual(this.id, seriesCategory.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, seriesCategory.name)) {
            result = false;
        }
        return result;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Combines id and name with the 31 multiplier, consistent with equals.
        return (this.id.hashCode() * 31) + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "SeriesCategory(id=" + this.id + ", name=" + this.name + ')';
    }

    /**
     * Both fields are checked for null, and Category callers read them through getId and getName.
     */
    public SeriesCategory(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }
}

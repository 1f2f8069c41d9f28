/*
 * Immutable My List record for a movie or show that doubles as a CatalogItem, exposing rating,
 * poster, id and name through the interface getters. The ten-argument constructor is for direct
 * use and null-checks id, name, categoryIds and containerExtension. The constructor led by an int
 * mask fills absent optional fields with defaults and throws when any of the first six is missing.
 * serializers holds lazily created serializers for the kind and categoryIds slots, and key() gives
 * a string identity built from kind and id.
 */
package app.catalogue;

import app.database.ProviderFactory;
import app.database.StringFormat;
import app.media3.CatalogItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import java.util.List;

/** A minimal record of an item the user added to My List. */
public final class MyListEntry implements CatalogItem {
    /**
     * Neither constructor checks kind for null, yet key() and hashCode call methods on it.
     */
    public final MediaKind kind;
    public final String id;
    public final String name;
    public final String posterUrl;
    /**
     * equals compares rating with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
     */
    public final float rating;
    public final long savedAtUtc;
    public final List<String> categoryIds;
    public final boolean isAdult;
    public final String containerExtension;
    public final String directSource;

    public static final MyListEntryCompanion Companion = new MyListEntryCompanion();
    
    /**
     * One slot per field in declaration order; only slot 0 (kind) and slot 6 (categoryIds) hold
     * serializers. They are created on first access in PUBLICATION mode, where concurrent
     * initializers may run but a single value is published.
     */
    public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(23)), null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(24)), null, null, null};

    /**
     * kind, posterUrl and directSource are not checked, so posterUrl and directSource may be null;
     * equals and hashCode treat both as nullable.
     */
    public MyListEntry(MediaKind kind, String id, String name, String posterUrl, float rating, long savedAtUtc,  List<String> categoryIds, boolean isAdult, String containerExtension, String directSource) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        Intrinsics.checkNotNullParameter(containerExtension, "containerExtension");
        this.kind = kind;
        this.id = id;
        this.name = name;
        this.posterUrl = posterUrl;
        this.rating = rating;
        this.savedAtUtc = savedAtUtc;
        this.categoryIds = categoryIds;
        this.isAdult = isAdult;
        this.containerExtension = containerExtension;
        this.directSource = directSource;
    }
    @Override
    public float getRating() { return rating; }

    @Override
    public String getPosterUrl() { return posterUrl; }

    @Override
    public String getId() { return id; }

    @Override
    public String getName() { return name; }

    /**
     * Throws NullPointerException if kind is null, since kind.name() is called unguarded.
     */
    public String key() { return StringFormat.concat(kind.name() , ":" , id); }

    public MyListEntry(int mask, MediaKind kind, String id, String name, String posterUrl, float rating, long savedAtUtc, List categoryIds, boolean isAdult, String containerExtension, String directSource) {
        // The first six fields are required.
        if (63 != (mask & 0x3f)) {
            // Example: mask 0x3D lacks bit 0x2 (id), so 0x3D & 0x3F is 61, not 63. This raises
            // MissingFieldException listing the absent fields from the descriptor, and the throw
            // null after it marks the branch as never completing.
            PluginExceptionsKt.throwMissingFieldException(mask, 63, MyListEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.id = id;
        this.name = name;
        this.posterUrl = posterUrl;
        this.rating = rating;
        this.savedAtUtc = savedAtUtc;
        // Bits 0x40 to 0x200 mark the optional fields as present. An absent one takes its default
        // (empty list, false, empty string, null), so mask 0x3F yields all four defaults. Present
        // values are stored without null checks, unlike in the primary constructor.
        if ((mask & 0x40) == 0) {
            this.categoryIds = CollectionsKt.emptyList();
        } else {
            this.categoryIds = categoryIds;
        }
        if ((mask & 0x80) == 0) {
            this.isAdult = false;
        } else {
            this.isAdult = isAdult;
        }
        if ((mask & 0x100) == 0) {
            this.containerExtension = "";
        } else {
            this.containerExtension = containerExtension;
        }
        if ((mask & 0x200) == 0) {
            this.directSource = null;
        } else {
            this.directSource = directSource;
        }
    }

    /**
     * Compares all ten fields: kind by reference, rating via Float.compare, savedAtUtc and isAdult
     * by value, and the rest with areEqual.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyListEntry)) return false;
        MyListEntry other = (MyListEntry) o;
        if (kind != other.kind) return false;
        if (!Intrinsics.areEqual(id, other.id)) return false;
        if (!Intrinsics.areEqual(name, other.name)) return false;
        if (!Intrinsics.areEqual(posterUrl, other.posterUrl)) return false;
        if (Float.compare(rating, other.rating) != 0) return false;
        if (savedAtUtc != other.savedAtUtc) return false;
        if (!Intrinsics.areEqual(categoryIds, other.categoryIds)) return false;
        if (isAdult != other.isAdult) return false;
        if (!Intrinsics.areEqual(containerExtension, other.containerExtension)) return false;
        if (!Intrinsics.areEqual(directSource, other.directSource)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order with multiplier 31, covering exactly the ten fields
        // that equals compares; a null posterUrl or directSource contributes 0.
        int hashHash_CODE = StringFormat.combineHash(StringFormat.combineHash(this.kind.hashCode() * 31 , 31 , this.id) , 31 , this.name);
        String urlHash_CODE = this.posterUrl;
        // Read inside out: rating first, then savedAtUtc, categoryIds, isAdult and
        // containerExtension, each call wrapping the previous result.
        int hashCodmn = StringFormat.combineHash(StringFormat.combineBoolean(StringFormat.combineList(StringFormat.combineLong(StringFormat.combineFloat(this.rating , (hashHash_CODE + (urlHash_CODE == null ? 0 : urlHash_CODE.hashCode())) * 31 , 31) , 31 , this.savedAtUtc) , 31 , this.categoryIds) , 31 , this.isAdult) , 31 , this.containerExtension);
        String sourceUrl = this.directSource;
        return hashCodmn + (sourceUrl != null ? sourceUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Output lists the ten fields in declaration order, starting MyListEntry(kind=...; each
        // appendFields call receives its label and value pieces in output order.
        StringBuilder sb = new StringBuilder("MyListEntry(kind=");
        sb.append(this.kind);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", name=");
        StringFormat.appendFields(sb , this.name , ", posterUrl=" , this.posterUrl , ", rating=");
        sb.append(this.rating);
        sb.append(", savedAtUtc=");
        sb.append(this.savedAtUtc);
        sb.append(", categoryIds=");
        sb.append(this.categoryIds);
        sb.append(", isAdult=");
        sb.append(this.isAdult);
        StringFormat.appendFields(sb , ", containerExtension=" , this.containerExtension , ", directSource=" , this.directSource);
        sb.append(")");
        return sb.toString();
    }

}

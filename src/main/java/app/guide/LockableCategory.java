/*
 * Immutable value holding a category id, name and source, with field-wise equals, hashCode and
 * toString. id and name are checked non-null at construction; source is not.
 */
package app.guide;

public final class LockableCategory {
    public final String categoryId;
    public final String categoryName;
    public final String source;

    public LockableCategory(String id, String name, String source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.categoryId = id;
        this.categoryName = name;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LockableCategory)) {
            return false;
        }
        LockableCategory lockableCategory = (LockableCategory) obj;
        // areEqual treats two null values as equal, so instances with null sources compare equal
        // when their id and name match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.categoryId, lockableCategory.categoryId) && kotlin.jvm.internal.Intrinsics.areEqual(this.categoryName, lockableCategory.categoryName) && kotlin.jvm.internal.Intrinsics.areEqual(this.source, lockableCategory.source);
    }

    @Override
    public final int hashCode() {
        // Multiplies the id hash by 31, folds in the name through combineHash, then adds source's
        // hash, which needs a non-null source.
        return this.source.hashCode() + app.database.StringFormat.combineHash(this.categoryId.hashCode() * 31, 31, this.categoryName);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LockableCategory(id=");
        sb.append(this.categoryId);
        sb.append(", name=");
        sb.append(this.categoryName);
        sb.append(", source=");
        return app.database.StringFormat.finishBuilder(sb, this.source, ")");
    }
}

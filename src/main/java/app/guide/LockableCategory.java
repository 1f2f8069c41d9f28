package app.guide;

/**
 * Value type. Equality covers id, name and source, while only id and name are checked non-null.
 */
public final class LockableCategory {
    public final String categoryId;
    public final String categoryName;
    public final String source;

    public LockableCategory(String id, String name, String source) {
        w8.i_2.e(id, "id");
        w8.i_2.e(name, "name");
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
        return w8.i_2.a(this.categoryId, lockableCategory.categoryId) && w8.i_2.a(this.categoryName, lockableCategory.categoryName) && w8.i_2.a(this.source, lockableCategory.source);
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal categories hash alike.
        return this.source.hashCode() + a6.o0_2.d(this.categoryId.hashCode() * 31, 31, this.categoryName);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LockableCategory(id=");
        sb.append(this.categoryId);
        sb.append(", name=");
        sb.append(this.categoryName);
        sb.append(", source=");
        return a6.o0_2.p(sb, this.source, ")");
    }
}

/*
 * A Category implementation identified by an id and a name, with value equality on both;
 * categories holds the three built-in instances.
 */
package app.catalogue;

import app.media3.Category;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MyListCategory implements Category {
    /**
     * Built-in entries in list order Everything, Movies, Shows, with ids wrapped in double
     * underscores. Any instance created elsewhere with the same id and name compares equal to
     * these.
     */
    public static final List categories = CollectionsKt.listOf(new MyListCategory[]{new MyListCategory("__my_all__", "Everything"), new MyListCategory("__my_movies__", "Movies"), new MyListCategory("__my_shows__", "Shows")});
    public final String id;
    public final String name;

    public MyListCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyListCategory)) {
            return false;
        }
        MyListCategory myListCategory = (MyListCategory) other;
        if (!Intrinsics.areEqual(this.id, myListCategory.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, myListCategory.name);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        // The id's hash times 31 plus the name's hash, using the same two fields as equals.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MyListCategory(id=" + this.id + ", name=" + this.name + ")";
    }
}

package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Catalogue sort ("catalogue.sort", default Provider); the ordinals are the per-category sort
 * ordinals: provider order, newest, A to Z, Z to A, rating. Stored by name(); the label and
 * description are the constant's name.
 */
public enum CatalogueSort {
    Provider("Provider order"),
    Newest("Newest"),
    AToZ("A to Z"),
    ZToA("Z to A"),
    Rating("Rating");

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<CatalogueSort> options = EnumEntriesKt.enumEntries(values());

    public final String label = name();
    public final String description = name();

    /** What the catalogue's sort control shows for this order. */
    public final String key;

    CatalogueSort(String key) {
        this.key = key;
    }
}

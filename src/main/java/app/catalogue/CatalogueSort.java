package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Catalogue sort ("catalogue.sort", default Provider); the ordinals are the per-category sort
 * ordinals: provider order, newest, A to Z, Z to A, rating. Stored by name(); the label and
 * description are what the viewer reads.
 */
public enum CatalogueSort {
    Provider("Provider order", "Keep the provider's order"),
    Newest("Newest", "Newest titles first"),
    AToZ("A to Z", "Titles in alphabetical order"),
    ZToA("Z to A", "Titles in reverse alphabetical order"),
    Rating("Rating", "Best rated titles first");

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<CatalogueSort> options = EnumEntriesKt.enumEntries(values());

    public final String label;
    public final String description;

    /** What the catalogue's sort control shows for this order. */
    public final String key;

    CatalogueSort(String key, String description) {
        this.key = key;
        this.label = key;
        this.description = description;
    }
}

/*
 * Common read-only view of a catalog entry: id, poster URL, rating and name.
 */
package app.media3;

public interface CatalogItem {
    String getId();
    String getPosterUrl();
    float getRating();
    String getName();
}

/*
 * Declares the id and name accessors shared by category types.
 */
package app.media3;

public interface Category {
    String getId();

    String getName();
}

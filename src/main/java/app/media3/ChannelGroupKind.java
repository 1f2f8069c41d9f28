/*
 * Kinds of channel group: favorites, all channels, or a category.
 */
package app.media3;

public enum ChannelGroupKind {
    Favorites,
    AllChannels,
    Category
}

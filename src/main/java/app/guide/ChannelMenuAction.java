/*
 * Enumerates the four actions a channel menu can offer.
 */
package app.guide;

public enum ChannelMenuAction {
    ToggleFavorite, Details, HideChannel, HideGroup
}

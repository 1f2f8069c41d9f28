/*
 * Three plain status constants carrying no data; declaration order sets their ordinals.
 */
package ui.catchup;

public enum CatchupStatus {
    Loading,
    NoArchiveChannels,
    NoListings
}

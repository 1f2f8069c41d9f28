/*
 * Enumerates the three browse layout choices: Sidebar, Groups and Grid.
 */
package app.guide;

public enum BrowseLayout {
    Sidebar, Groups, Grid
}

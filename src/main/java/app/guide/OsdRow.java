package app.guide;

/**
 * The focused row of the on-screen controls. Ordinal 0 is the progress row (play/pause, seek),
 * ordinal 1 the buttons row.
 */
public enum OsdRow {
    Progress, Buttons
}

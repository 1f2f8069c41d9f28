/*
 * Three places an on-screen banner can sit; ComposableAction hands one to the banner call.
 */
package app.elrelor;

public enum OsdPosition {
    Resting,
    AbovePageFooter,
    AboveOsd
}

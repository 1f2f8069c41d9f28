package app.guide;

/**
 * Top-level sections. Declaration order fixes each constant's ordinal.
 */
public enum NavSection {
    Guide,
    Movies,
    Shows,
    MyList,
    Search,
    CatchUp,
    NowNext,
    Settings
}

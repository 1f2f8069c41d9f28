package app.tvhome;

/** Which Watch Next programme type an entry is written as. */
public enum ProgramKind {
    Movie,
    Show
}

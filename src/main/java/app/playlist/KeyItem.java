package app.playlist;

/** One key of the playlist editor's on-screen keyboard: a KeyChar or one of the control keys. */
public interface KeyItem {
}

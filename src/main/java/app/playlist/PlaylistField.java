package app.playlist;

/**
 * One row the user can land the cursor on, with its label and a short hint shown while it is
 * focused.
 */
public enum PlaylistField {
    /**
     * fieldRow compares rows by ordinal, so reordering constants changes that comparison. The hint
     * shows only on focused data fields.
     */
    Kind("Type", "Which sort of playlist this is"),
    Name("Name", "What to call it in Settings — optional"),
    Host("Server", "e.g. http://example.com:8080"),
    Username("Username", "From your provider"),
    Password("Password", "From your provider"),
    Url("Playlist URL", "The .m3u or .m3u8 link"),
    EpgUrl("Guide URL", "XMLTV link for programme listings — optional"),
    /**
     * Save and Delete carry no value; their hints are never displayed, and Save is enabled only
     * when the draft can be saved.
     */
    Save("Save", "Store it and load the channels"),
    Delete("Remove", "Forget this playlist");

    public final String label;
    public final String hint;

    PlaylistField(String label, String hint) {
        this.label = label;
        this.hint = hint;
    }
}

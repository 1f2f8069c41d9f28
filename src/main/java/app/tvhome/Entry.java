package app.tvhome;

import java.util.Objects;

/** One home-screen programme: a Watch Next title or a favourite channel. */
public final class Entry {
    /** subjectKey of the subject, stored as the programme's internal_provider_id. */
    public final String key;
    public final String title;
    public final String posterUri;
    public final ContentKey subject;
    public final ProgramKind kind;
    public final long positionMs;
    public final long durationMs;
    public final long updatedAtUtc;
    /**
     * "key@updatedAtUtc": a dismissed entry stays out until its title is watched again (channels
     * have updatedAtUtc 0, so theirs stays out while they stay favourites).
     */
    public final String dismissalKey;

    public Entry(String key, String title, String posterUri, ContentKey subject, ProgramKind kind, long positionMs, long durationMs, long updatedAtUtc) {
        this.key = key;
        this.title = title;
        this.posterUri = posterUri;
        this.subject = subject;
        this.kind = kind;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.updatedAtUtc = updatedAtUtc;
        this.dismissalKey = dismissalKey(key, updatedAtUtc);
    }

    public static String dismissalKey(String key, long updatedAtUtc) {
        return key + "@" + updatedAtUtc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Entry)) return false;
        Entry other = (Entry) o;
        return positionMs == other.positionMs && durationMs == other.durationMs && updatedAtUtc == other.updatedAtUtc
                && key.equals(other.key) && title.equals(other.title) && Objects.equals(posterUri, other.posterUri)
                && subject.equals(other.subject) && kind == other.kind;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, title, posterUri, subject, kind, positionMs, durationMs, updatedAtUtc);
    }

    @Override
    public String toString() {
        return "Entry(key=" + key + ", title=" + title + ", posterUri=" + posterUri + ", subject=" + subject + ", kind=" + kind
                + ", positionMs=" + positionMs + ", durationMs=" + durationMs + ", updatedAtUtc=" + updatedAtUtc + ")";
    }
}

package app.media;

public final class IdAndState {
    public String id;
    public int state;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof IdAndState && w8.i_2.a(id, ((IdAndState) other).id) && state == ((IdAndState) other).state;
    }

    /**
     * Requires a non-null id, while equals goes through w8.i_2.a for id.
     */
    @Override
    public final int hashCode() {
        return (id.hashCode() * 31) + g0.c_2.a(state);
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + id + ", state=" + s3.d_2.j(state) + ")";
    }
}

package app.catalogue;

/** Adds each programme that overlaps the window to the accumulator and counts it. */
public final class ProgrammeWindowFilter implements v8.c_2 {
    public final v8.c_2 $windowFor;
    public final w8.q $filtered;
    public final long $windowSeconds;
    public final long $windowMs;
    public final app.guide.ProgrammeAccumulator $merged;

    public ProgrammeWindowFilter(v8.c_2 listener, long windowSeconds, long windowMs, app.guide.ProgrammeAccumulator merged, w8.q intRef) {
        this.$windowFor = listener;
        this.$windowSeconds = windowSeconds;
        this.$windowMs = windowMs;
        this.$merged = merged;
        this.$filtered = intRef;
    }

    @Override
    public final Object a(Object obj) {
        app.media3.Programme programme = (app.media3.Programme) obj;
        v8.c_2 listener = this.$windowFor;
        // The lower bound comes from the per-channel callback when one is set, otherwise from the
        // fixed field.
        long jLongValue = listener != null ? ((Number) listener.a(programme.channelId)).longValue() : this.$windowSeconds;
        // The overlap test is inclusive at both ends. With bounds 1000..2000, a programme running
        // 500–1000 or 2000–2500 is still added and counted.
        if (programme.endUtcMillis >= jLongValue && programme.startUtcMillis <= this.$windowMs) {
            this.$merged.add(programme);
            this.$filtered.h++;
        }
        return g8.a0_2.a;
    }
}

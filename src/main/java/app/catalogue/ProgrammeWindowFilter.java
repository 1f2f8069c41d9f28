package app.catalogue;

/** Adds each programme that overlaps the window to the accumulator and counts it. */
public final class ProgrammeWindowFilter implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 $windowFor;
    public final kotlin.jvm.internal.Ref.IntRef $filtered;
    public final long $windowSeconds;
    public final long $windowMs;
    public final app.guide.ProgrammeAccumulator $merged;

    public ProgrammeWindowFilter(kotlin.jvm.functions.Function1 listener, long windowSeconds, long windowMs, app.guide.ProgrammeAccumulator merged, kotlin.jvm.internal.Ref.IntRef intRef) {
        this.$windowFor = listener;
        this.$windowSeconds = windowSeconds;
        this.$windowMs = windowMs;
        this.$merged = merged;
        this.$filtered = intRef;
    }

    @Override
    public final Object invoke(Object obj) {
        app.media3.Programme programme = (app.media3.Programme) obj;
        kotlin.jvm.functions.Function1 listener = this.$windowFor;
        // The lower bound comes from the per-channel callback when one is set, otherwise from the
        // fixed field.
        long jLongValue = listener != null ? ((Number) listener.invoke(programme.channelId)).longValue() : this.$windowSeconds;
        // The overlap test is inclusive at both ends. With bounds 1000..2000, a programme running
        // 500–1000 or 2000–2500 is still added and counted.
        if (programme.endUtcMillis >= jLongValue && programme.startUtcMillis <= this.$windowMs) {
            this.$merged.add(programme);
            this.$filtered.element++;
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Per-programme callback for merging guide data. It keeps a programme only if its time range
 * overlaps the window, adds it to the shared accumulator and increments a counter shared with the
 * caller through an IntRef.
 */
package app.catalogue;

/** Adds each programme that overlaps the window to the accumulator and counts it. */
public final class ProgrammeWindowFilter implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 $windowStartFor;
    public final kotlin.jvm.internal.Ref.IntRef $filtered;
    public final long $windowStartMs;
    public final long $windowEndMs;
    public final app.guide.ProgrammeAccumulator $merged;

    public ProgrammeWindowFilter(kotlin.jvm.functions.Function1 windowStartFor, long windowStartMs, long windowEndMs, app.guide.ProgrammeAccumulator merged, kotlin.jvm.internal.Ref.IntRef intRef) {
        this.$windowStartFor = windowStartFor;
        this.$windowStartMs = windowStartMs;
        this.$windowEndMs = windowEndMs;
        this.$merged = merged;
        this.$filtered = intRef;
    }

    @Override
    public final Object invoke(Object obj) {
        app.media3.Programme programme = (app.media3.Programme) obj;
        kotlin.jvm.functions.Function1 listener = this.$windowStartFor;
        // When a per-channel lookup is supplied, the window start is taken from it using the
        // programme's channel id. Otherwise the fixed start applies to every channel.
        long jLongValue = listener != null ? ((Number) listener.invoke(programme.channelId)).longValue() : this.$windowStartMs;
        // The overlap test is inclusive at both ends. With a window of 1000 to 2000, a programme
        // from 500 to 1000 is kept (1000 >= 1000), and one from 2000 to 2500 is also kept.
        if (programme.endUtcMillis >= jLongValue && programme.startUtcMillis <= this.$windowEndMs) {
            this.$merged.add(programme);
            // The counter changes only for programmes that were added, so after the pass it equals
            // the number merged.
            this.$filtered.element++;
        }
        return kotlin.Unit.INSTANCE;
    }
}

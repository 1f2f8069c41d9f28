package app.guide;

public final class TimedIndicatorContent implements functions.Function2 {
    public final int kind;
    public final long start;
    public final long end;
    public final float weight;
    public final ui.Modifier modifier;

    /**
     * The idle argument is not stored.
     */
    public TimedIndicatorContent(long start, long end, float weight, ui.Modifier modifier, int idle, int kind) {
        this.kind = kind;
        this.start = start;
        this.end = end;
        this.weight = weight;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 both draw the full bar; any other kind draws the compact bar.
        switch (this.kind) {
            case 0:
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Same start, end, weight and modifier are forwarded unchanged on every
                // recomposition.
                TimeIndicators.bar(this.start, this.end, this.weight, this.modifier, composer, runtime.RuntimeHelpers.changedFlags(1));
                return lang.Unit.INSTANCE;
            case 1:
                runtime.Composer composer2 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                TimeIndicators.bar(this.start, this.end, this.weight, this.modifier, composer2, runtime.RuntimeHelpers.changedFlags(1));
                return lang.Unit.INSTANCE;
            default:
                runtime.Composer composer3 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                TimeIndicators.compactBar(this.start, this.end, this.weight, this.modifier, composer3, runtime.RuntimeHelpers.changedFlags(1));
                return lang.Unit.INSTANCE;
        }
    }
}

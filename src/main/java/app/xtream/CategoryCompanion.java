package app.xtream;

public final class CategoryCompanion {
    /**
     * Always returns the shared XtreamCategorySerializer instance instead of creating one.
     */
    public final q9.a_2 serializer() {
        return XtreamCategorySerializer.INSTANCE;
    }
}

/*
 * Abstract base holding a start and end integer pair, with a dispatch step subclasses run against
 * a SQLite database.
 */
package app.dispatch;

public abstract class EventDispatcher {
    public final int rangeEnd;
    public final int rangeStart;

    public abstract void dispatch(androidx.sqlite.db.SupportSQLiteDatabase target);

    /**
     * Arguments come start first, while the fields are declared end first.
     */
    public EventDispatcher(int rangeStart, int rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}

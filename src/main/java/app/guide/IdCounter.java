/*
 * Holds one static AtomicLong counter, starting at 0 and shared across the process.
 */
package app.guide;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdCounter {
    public static final AtomicLong nextId = new AtomicLong(0L);

    public IdCounter() {
        super();
    }
}

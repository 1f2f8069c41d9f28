package di;

import p4.q;

/**
 * Holds one q, built with the argument 17, shared statically.
 */
public abstract class SchedulerHolder {
    /** Shared static instance. */
    public static final q scheduler = new q(17);
}

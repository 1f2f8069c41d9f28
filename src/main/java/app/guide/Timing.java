/*
 * Mutable holder for a count and three long values, with no methods; every field starts at zero.
 */
package app.guide;

public final class Timing  {
    public int count;
    public long duration;
    public long startTime;
    public long endTime;
}

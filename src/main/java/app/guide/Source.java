/*
 * Two plain constants, Channel and Digit, with no fields or behaviour.
 */
package app.guide;

public enum Source {
    Channel,
    Digit
}

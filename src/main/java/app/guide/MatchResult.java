/*
 * Four plain outcome constants, Unknown, Exact, Multiple and Mismatch, with no fields or
 * behaviour.
 */
package app.guide;

public enum MatchResult {
    Unknown,
    Exact,
    Multiple,
    Mismatch;
}

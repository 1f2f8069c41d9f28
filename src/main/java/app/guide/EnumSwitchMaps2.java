/*
 * Declares an abstract class with no members and no behavior of its own.
 */
package app.guide;

public abstract class EnumSwitchMaps2 {
}

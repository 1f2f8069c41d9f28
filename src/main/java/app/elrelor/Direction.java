/*
 * Screen directions Left, Right, Up and Down, with no fields or behavior.
 */
package app.elrelor;

public enum Direction {
    Left,
    Right,
    Up,
    Down
}

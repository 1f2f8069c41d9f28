/*
 * Lists the eleven key groups that a KeyHint can name; KeyHint compares them by identity.
 */
package app.elrelor;

public enum KeyHintGroup {
    Ok,
    HoldOk,
    Back,
    Left,
    Right,
    Up,
    Down,
    UpDown,
    LeftRight,
    ChannelUpDown,
    Digits
}

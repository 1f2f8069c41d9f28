/*
 * Declares three constants, NO_OP, ADD and REMOVE, and no other members.
 */
package app.database;

public enum ModifyAction {
    NO_OP,
    ADD,
    REMOVE
}

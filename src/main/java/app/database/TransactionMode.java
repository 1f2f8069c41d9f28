/*
 * Declares three constants, DEFERRED, IMMEDIATE and EXCLUSIVE, which are passed to
 * TransactionRunner.runInTransaction.
 */
package app.database;

public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}

/*
 * Adds transaction calls to a pooled connection; each call takes a Continuation, and
 * runInTransaction also takes a TransactionMode and a two-argument body.
 */
package app.database;

import androidx.room.PooledConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface TransactionRunner extends PooledConnection {
    Object beginTransaction(Continuation completion);

    Object runInTransaction(TransactionMode transactionMode, Function2 body, Continuation completion);
}

package app.database;

import coroutines.ContinuationBase;
import functions.ItemAction;

/**
 * Results of both calls arrive through the completion continuation.
 */
public interface TransactionRunner extends DatabaseConnection {
    Object beginTransaction(ContinuationBase completion);

    Object runInTransaction(TransactionMode transactionMode, ItemAction body, ContinuationBase completion);
}

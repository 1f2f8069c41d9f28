/*
 * Cancellation that carries an integer stop reason, so code catching CancellationException can
 * read why.
 */
package app.sync;

import java.util.concurrent.CancellationException;

public final class ConstraintStopException extends CancellationException {
    public final int stopReason;

    public ConstraintStopException(int stopReason) {
        this.stopReason = stopReason;
    }
}

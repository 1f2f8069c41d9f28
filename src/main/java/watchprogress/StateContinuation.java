/*
 * Suspended state for a StorageAccess.s call: q saves the incoming value in result, sets the top
 * bit of label and calls s again with null and this object.
 */
package watchprogress;

import app.media.StorageAccess;

import m8.c_2;

public final class StateContinuation extends c_2 {
    public Object result;
    public int label;
    public final StorageAccess repository;

    public StateContinuation(StorageAccess storageAccess, c_2 continuation) {
        super(continuation);
        this.repository = storageAccess;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.s(null, this);
    }
}

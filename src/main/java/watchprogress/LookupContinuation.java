/*
 * Holds the suspended state of a StorageAccess.r call: q stores the resumed value, sets the top
 * bit of label and calls r again with this object and placeholder arguments.
 */
package watchprogress;

import app.media.StorageAccess;

import m8.c_2;

public final class LookupContinuation extends c_2 {
    public String lookupKey;
    public Object result;
    public int label;
    public final StorageAccess repository;

    public LookupContinuation(StorageAccess storageAccess, c_2 continuation) {
        super(continuation);
        this.repository = storageAccess;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.r(null, null, null, 0L, 0L, null, this);
    }
}

/*
 * Holds the locals of GuideRepository.resolveBackupLinks across its suspension points, such as the
 * cached value, portal key, language and save time, and resumes that method with itself.
 */
package app.catalogue;

import app.links.LinksResult;
import java.util.List;
import m8.ContinuationImpl;

public final class CacheLoadContinuation extends ContinuationImpl {
    public List list;
    public String language;
    public Object cached;
    public String portalKey;
    public LinksResult sort;
    public w8.o_2 ref;
    public long savedAt;
    public Object result;
    public int label;
    public final GuideRepository repository;

    public CacheLoadContinuation(GuideRepository guideRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = guideRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are passed as null; only this continuation is handed back.
        return this.repository.resolveBackupLinks(null, null, null, this);
    }
}

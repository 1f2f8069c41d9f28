/*
 * Holds the locals of GuideRepository.applyPortalGuide while that method is suspended, such as the
 * program source, channel layout, sort and portal keys, account and entries.
 */
package app.catalogue;

import app.sources.ProgramSource;
import app.xtream.PortalAccount;
import java.util.List;
import m8.ContinuationImpl;

public final class SeriesLoadContinuation extends ContinuationImpl {
    public ProgramSource series;
    public ChannelLayout request;
    public String sortKey;
    public String portalKey;
    public PortalAccount account;
    public List entries;
    public Object result;
    public int label;
    public final GuideRepository repository;

    public SeriesLoadContinuation(GuideRepository guideRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = guideRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters applyPortalGuide with null for its four leading arguments and this object as
        // the continuation.
        return this.repository.applyPortalGuide(null, null, null, null, this);
    }
}

package app.sources;

import app.catalogue.ProgrammeStats;
import app.catalogue.ProgrammeWindowFilter;
import k8.c_2;

public interface ProgramSource {

    /**
     * Human-readable source name.
     */
    String getName();

    /**
     * The sample implementation passes each generated programme to the filter instead of returning
     * the programmes.
     */
    Object loadPrograms(ProgrammeWindowFilter filter, ProgrammeStats stats);

    Object getCategories(c_2 continuation);

    Object getChannels(c_2 continuation);
}

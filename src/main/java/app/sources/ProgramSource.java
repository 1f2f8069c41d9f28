/*
 * Contract for a named source of channels, categories and programmes, each fetched through a call
 * that takes a Continuation and returns Object.
 */
package app.sources;

import app.catalogue.ProgrammeWindowFilter;
import kotlin.coroutines.Continuation;

public interface ProgramSource {

    /**
     * Human-readable source name.
     */
    String getName();

    Object loadPrograms(ProgrammeWindowFilter filter, Continuation continuation);

    Object getCategories(Continuation continuation);

    Object getChannels(Continuation continuation);
}

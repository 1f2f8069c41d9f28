/*
 * Holds the loader's output: the re-keyed programmes, the map from app channel id to "2nd:" guide
 * id, and the run's FenleBexReport.
 */
package fenlebex;

import java.util.ArrayList;
import java.util.HashMap;

public final class MatchResult {
    public final ArrayList channels;
    public final HashMap channelNames;
    public final FenleBexReport report;


    public MatchResult(ArrayList channels, HashMap channelNames, FenleBexReport report) {
        this.channels = channels;
        this.channelNames = channelNames;
        this.report = report;
    }
}

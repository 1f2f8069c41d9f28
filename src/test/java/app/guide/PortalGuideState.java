/*
 * Runs the guide repository against a local PortalServer with one provisioned xtream source, then
 * folds the resulting guide data into a GuideUiState. load resolves the portal data path against
 * the working directory and blocks until loading ends. of can also be used on its own with any
 * GuideData.
 */
package app.guide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.catalogue.GuideData;
import app.catalogue.GuideRepository;
import app.catalogue.ParentalState;
import app.catalogue.SeriesData;
import app.catalogue.VodData;
import app.epg.ui.EmptyReason;
import app.media3.ChannelGroup;
import app.sources.StreamResolver;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import portal.PortalServer;
import provision.ProvisionedPlaylist;

/**
 * Test helper: the guide state the portal stand-in's channels and guides give, loaded by the
 * guide repository and folded as the view model does (all channels visible, nothing locked),
 * without a view model.
 */
public final class PortalGuideState {
    private PortalGuideState() {
    }

    public static GuideUiState load(Application app, long now) throws Exception {
        // Committed synchronously before the repository is created.
        app.getSharedPreferences("twomax.settings", 0).edit().putString("epg.fenleBex", "Off").commit();
        GuideRepository repository = new GuideRepository(app);
        // Port 0 lets the server pick a free port; host() then gives the address the provisioned
        // source points at.
        try (PortalServer portal = new PortalServer(0, Path.of("stubs/servers/portal/data"))) {
            // activeSources is a static field, so it is set only for this load and reset in
            // finally, even when loading throws, so later tests never see this source.
            StreamResolver.activeSources = Collections.singletonList(
                    new ProvisionedPlaylist(255, "p1", "", "xtream", portal.host(), "demo", "secret", null, null));
            // runBlocking waits on this thread for loadAll to finish; now is the clock the load
            // runs with.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.loadAll(now, c));
            // Work the load posted to the main looper runs before the state is read.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            StreamResolver.activeSources = Collections.emptyList();
        }
        return of(repository.state.getValue(), now);
    }

    public static GuideUiState of(GuideData data, long now) {
        // The ALL group's channels, or an empty list when the data has no such group, fill one of
        // the channel list fields.
        List all = (List) data.channelsByGroup.getOrDefault(ChannelGroup.ALL.id, Collections.emptyList());
        List none = Collections.emptyList();
        // Starts on the Guide section and Grid pane, with indexes at zero, the given clock, a
        // ParentalState with every flag false and an empty set, and empty lists and maps
        // elsewhere.
        return new GuideUiState(data, NavSection.Guide, BrowseLayout.Grid, 0, 0, 0, 0, 0, now, false, null, false, null, 0, null, null,
                false, false, false, new VodData(), 0, 0, false, false, null, null, false, 0, null, null, new SeriesData(), 0, 0, null, null,
                false, 0, 0, false, null, none, 0, 0, false, none, none, 0, 0, false, null, null, none, 0, false, EmptyReason.Loading, null,
                false, 0, null, null, null, false, "", 0, 0, 0, null, null, new ParentalState(false, Set.of(), false, false), null, null,
                false, OsdRow.Progress, 0, 0, null, false, 0, 0, null, 0, Collections.emptyMap(), none, none, all, none, none, null, null,
                Collections.emptySet(), null, null);
    }
}

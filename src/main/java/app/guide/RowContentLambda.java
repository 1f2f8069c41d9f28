package app.guide;

import app.catalogue.PlaylistTarget;
import app.catalogue.ScheduleSettings;
import app.catalogue.GuideData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes SettingsPlaylistSection with the captured arguments.
 */
public final class RowContentLambda implements Function2 {
    public final GuideData sourceType;
    public final ScheduleSettings state;
    public final PlaylistTarget config;
    public final long seekMs;

    public RowContentLambda(GuideData sourceType, ScheduleSettings scheduleSettings, PlaylistTarget playlistTarget, long seekMs, int flags) {
        this.sourceType = sourceType;
        this.state = scheduleSettings;
        this.config = playlistTarget;
        this.seekMs = seekMs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The constructor's flags are never stored, so 1 is always passed here.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsScreenKt.SettingsPlaylistSection(this.sourceType, this.state, this.config, this.seekMs, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

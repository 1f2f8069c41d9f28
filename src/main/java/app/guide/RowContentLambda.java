package app.guide;

import app.catalogue.PlaylistTarget;
import app.catalogue.ScheduleSettings;
import settings.SourceType;

/**
 * Re-invokes SettingsPlaylistSection with the captured arguments.
 */
public final class RowContentLambda implements v8.e_2 {
    public final SourceType sourceType;
    public final ScheduleSettings state;
    public final PlaylistTarget config;
    public final long seekMs;

    public RowContentLambda(SourceType sourceType, ScheduleSettings scheduleSettings, PlaylistTarget playlistTarget, long seekMs, int flags) {
        this.sourceType = sourceType;
        this.state = scheduleSettings;
        this.config = playlistTarget;
        this.seekMs = seekMs;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        h0.p_2 composer = (h0.p_2) obj;
        ((Integer) obj2).intValue();
        // The constructor's flags are never stored, so 1 is always passed here.
        int updatedFlags = h0.b_2.w(1);
        SettingsScreenKt.SettingsPlaylistSection(this.sourceType, this.state, this.config, this.seekMs, composer, updatedFlags);
        return g8.a0_2.a;
    }
}

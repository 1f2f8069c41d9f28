/*
 * Restart lambda that repeats a SettingsPlaylistSection call with the captured guide data,
 * schedule settings, playlist target and time.
 */
package app.guide;

import app.catalogue.PlaylistTarget;
import app.catalogue.ScheduleSettings;
import app.catalogue.GuideData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowContentLambda implements Function2 {
    public final GuideData guideData;
    public final ScheduleSettings nightly;
    public final PlaylistTarget backupLink;
    public final long nowMillis;

    /**
     * The flags argument is accepted but not stored.
     */
    public RowContentLambda(GuideData guideData, ScheduleSettings scheduleSettings, PlaylistTarget playlistTarget, long nowMillis, int flags) {
        this.guideData = guideData;
        this.nightly = scheduleSettings;
        this.backupLink = playlistTarget;
        this.nowMillis = nowMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The restarted call always gets updateChangedFlags(1), whose bit 1 forces it to run; the
        // incoming integer is ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsScreenKt.SettingsPlaylistSection(this.guideData, this.nightly, this.backupLink, this.nowMillis, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

package app.guide;

import app.catalogue.AppSettingsState;
import app.catalogue.GuideData;
import app.catalogue.ParentalState;
import backup.BackupStatus;
import g8.a0_2;
import h0.b_2;
import h0.p_2;
import java.util.List;
import t0.l_2;
import v8.e_2;

public final class MediaPeriodStarter implements e_2 {
    public final AppSettingsState $audioSink;
    public final boolean $enableDecoder;
    public final List $groups;
    public final l_2 $loadControl;
    public final ChannelFilter $mediaSource;
    public final long $presentationTimeUs;
    public final int $rendererIndex;
    public final SettingsSection $timeline;
    public final GuideData $trackSelector;
    public final BackupStatus $tracks;
    public final ParentalState $windowState;

    /**
     * The parameters come in a different order from the one used in the call below. Keep each
     * field bound to the right argument.
     */
    public MediaPeriodStarter(SettingsSection settingsSection, GuideData guideData, long presentationTimeUs, ParentalState parentalState, AppSettingsState appSettingsState, List groups, ChannelFilter channelFilter, boolean enableDecoder, BackupStatus backupStatus, int rendererIndex, l_2 loadControl, int flags) {
        this.$trackSelector = guideData;
        this.$presentationTimeUs = presentationTimeUs;
        this.$windowState = parentalState;
        this.$mediaSource = channelFilter;
        this.$audioSink = appSettingsState;
        this.$groups = groups;
        this.$timeline = settingsSection;
        this.$enableDecoder = enableDecoder;
        this.$tracks = backupStatus;
        this.$rendererIndex = rendererIndex;
        this.$loadControl = loadControl;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        p_2 composerValue = (p_2) composer;
        // The incoming `changed` argument is not used. Flags are always derived from the constant
        // 1.
        int updatedFlags = b_2.w(1);
        // Arguments are passed by position, so this order must match the parameters of
        // SettingsSectionContent exactly.
        SettingsScreenKt.SettingsSectionContent(this.$timeline, this.$trackSelector, this.$presentationTimeUs, this.$windowState, this.$audioSink, this.$groups, this.$mediaSource, this.$enableDecoder, this.$tracks, this.$rendererIndex, this.$loadControl, composerValue, updatedFlags);
        return a0_2.a;
    }
}

package app.guide;

import app.catalogue.AppSettingsState;
import app.catalogue.GuideData;
import app.catalogue.ParentalState;
import backup.BackupStatus;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaPeriodStarter implements Function2 {
    public final AppSettingsState $audioSink;
    public final boolean $enableDecoder;
    public final List $groups;
    public final Modifier $loadControl;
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
    public MediaPeriodStarter(SettingsSection settingsSection, GuideData guideData, long presentationTimeUs, ParentalState parentalState, AppSettingsState appSettingsState, List groups, ChannelFilter channelFilter, boolean enableDecoder, BackupStatus backupStatus, int rendererIndex, Modifier loadControl, int flags) {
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
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        // The incoming `changed` argument is not used. Flags are always derived from the constant
        // 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are passed by position, so this order must match the parameters of
        // SettingsSectionContent exactly.
        SettingsScreenKt.SettingsSectionContent(this.$timeline, this.$trackSelector, this.$presentationTimeUs, this.$windowState, this.$audioSink, this.$groups, this.$mediaSource, this.$enableDecoder, this.$tracks, this.$rendererIndex, this.$loadControl, composerValue, updatedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the eleven inputs of one settings section and, when called with a Composer, renders it
 * again through SettingsSectionContent with exactly those values. The section can therefore be
 * recomposed later without its caller, and each invoke reuses the same stored arguments. The
 * second argument of invoke is ignored. The changed mask is fixed instead of taken from the call,
 * and invoke always returns Unit.
 */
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
    public final AppSettingsState $state;
    public final boolean $focused;
    public final List $formats;
    public final Modifier $modifier;
    public final ChannelFilter $channelFilter;
    public final long $timestamp;
    public final int $flags;
    public final SettingsSection $section;
    public final GuideData $guideData;
    public final BackupStatus $backupState;
    public final ParentalState $parentalState;

    /**
     * The fields are declared in another order than the parameters; each holds the parameter of
     * its name.
     */
    public MediaPeriodStarter(SettingsSection section, GuideData guideData, long timestamp, ParentalState parentalState, AppSettingsState state, List formats, ChannelFilter channelFilter, boolean focused, BackupStatus backupState, int flags, Modifier modifier, int changed) {
        this.$guideData = guideData;
        this.$timestamp = timestamp;
        this.$parentalState = parentalState;
        this.$channelFilter = channelFilter;
        this.$state = state;
        this.$formats = formats;
        this.$section = section;
        this.$focused = focused;
        this.$backupState = backupState;
        this.$flags = flags;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composerValue = (Composer) composer;
        // The constant 1 is turned into the changed mask, so every call passes the same flags no
        // matter what changed argument invoke received.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in SettingsSectionContent's parameter order, which differs from the field
        // declaration order.
        SettingsScreenKt.SettingsSectionContent(this.$section, this.$guideData, this.$timestamp, this.$parentalState, this.$state, this.$formats, this.$channelFilter, this.$focused, this.$backupState, this.$flags, this.$modifier, composerValue, updatedFlags);
        return Unit.INSTANCE;
    }
}

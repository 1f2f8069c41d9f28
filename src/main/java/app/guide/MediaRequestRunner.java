package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaRequestRunner implements Function2 {
    public final List $adBreaks;
    public final long $adMarkerDurationsMs;
    public final boolean $adTagPaneLayout;
    public final long $application;
    public final Function1 $channel;
    public final int $coroutineScope;
    public final Function1 $detailLevel;
    public final Set $ecmLooksPsshAtomSize;
    public final long $initialSeekPositionMs;
    public final Modifier $mediaSourceList;
    public final String $rendererCapabilities;
    public final float $secondaryPlayer;

    /**
     * The trailing `flags` parameter is not stored.
     */
    public MediaRequestRunner(List adBreaks, int coroutineScope, boolean adTagPaneLayout, long application, long initialSeekPositionMs, long adMarkerDurationsMs, float secondaryPlayer, String rendererCapabilities, Set ecmLooksPsshAtomSize, Function1 channel, Function1 detailLevel, Modifier mediaSourceList, int flags) {
        this.$adBreaks = adBreaks;
        this.$coroutineScope = coroutineScope;
        this.$adTagPaneLayout = adTagPaneLayout;
        this.$application = application;
        this.$initialSeekPositionMs = initialSeekPositionMs;
        this.$adMarkerDurationsMs = adMarkerDurationsMs;
        this.$secondaryPlayer = secondaryPlayer;
        this.$rendererCapabilities = rendererCapabilities;
        this.$ecmLooksPsshAtomSize = ecmLooksPsshAtomSize;
        this.$channel = channel;
        this.$detailLevel = detailLevel;
        this.$mediaSourceList = mediaSourceList;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Three long values sit next to each other in this call. Swapping any two still compiles,
        // so keep them in the order ChannelList declares.
        ProgrammeListKt.ChannelList(this.$adBreaks, this.$coroutineScope, this.$adTagPaneLayout, this.$application, this.$initialSeekPositionMs, this.$adMarkerDurationsMs, this.$secondaryPlayer, this.$rendererCapabilities, this.$ecmLooksPsshAtomSize, this.$channel, this.$detailLevel, this.$mediaSourceList, composerValue, updatedFlags);
        return Unit.INSTANCE;
    }
}

package app.guide;

import g8.a0_2;
import h0.b_2;
import h0.p_2;
import java.util.List;
import java.util.Set;
import t0.l_2;
import v8.c_2;
import v8.e_2;

public final class MediaRequestRunner implements e_2 {
    public final List $adBreaks;
    public final long $adMarkerDurationsMs;
    public final boolean $adTagPaneLayout;
    public final long $application;
    public final c_2 $channel;
    public final int $coroutineScope;
    public final c_2 $detailLevel;
    public final Set $ecmLooksPsshAtomSize;
    public final long $initialSeekPositionMs;
    public final l_2 $mediaSourceList;
    public final String $rendererCapabilities;
    public final float $secondaryPlayer;

    /**
     * The trailing `flags` parameter is not stored.
     */
    public MediaRequestRunner(List adBreaks, int coroutineScope, boolean adTagPaneLayout, long application, long initialSeekPositionMs, long adMarkerDurationsMs, float secondaryPlayer, String rendererCapabilities, Set ecmLooksPsshAtomSize, c_2 channel, c_2 detailLevel, l_2 mediaSourceList, int flags) {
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
    public final Object i(Object composer, Object changed) {
        p_2 composerValue = (p_2) composer;
        int updatedFlags = b_2.w(1);
        // Three long values sit next to each other in this call. Swapping any two still compiles,
        // so keep them in the order ChannelList declares.
        ProgrammeListKt.ChannelList(this.$adBreaks, this.$coroutineScope, this.$adTagPaneLayout, this.$application, this.$initialSeekPositionMs, this.$adMarkerDurationsMs, this.$secondaryPlayer, this.$rendererCapabilities, this.$ecmLooksPsshAtomSize, this.$channel, this.$detailLevel, this.$mediaSourceList, composerValue, updatedFlags);
        return a0_2.a;
    }
}

package app.guide

import app.catalogue.PlaylistKind

// Switches both stores to the given kind, then refreshes the repository.
// Variant 1 also restarts both stores before the refresh.
class SequenceRunner(
    val variant: Int,
    val manager: GuideViewModel,
    val dispatcher: PlaylistKind,
) {
    suspend fun run() {
        val vod = manager.vodRepository
        val series = manager.seriesRepository
        val guide = manager.channelRepository
        // Any variant other than 0 takes the restarting path.
        if (variant == 0) {
            vod.switchPortalKind(dispatcher)
            series.switchKind(dispatcher)
            guide.refreshAll()
        } else {
            vod.switchPortalKind(dispatcher)
            series.switchKind(dispatcher)
            // Both stores switch kind before either restarts, and refreshAll runs last in both
            // variants.
            vod.restart()
            series.reset()
            guide.refreshAll()
        }
    }
}

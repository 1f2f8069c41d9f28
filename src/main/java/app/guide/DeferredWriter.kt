package app.guide

// Passes the given values on to the owner's watch-progress store (the callers name it debugLog);
// runSeek, a copy of the foundation scroll fling, is not part of it.
class DeferredWriter(
    val variant: Int,
    val owner: GuideViewModel,
    val name: String,
    val value: String,
    val source: String,
    val delay: Long,
    val limit: Long,
    val target: String?,
) {
    suspend fun run() {
        // Any variant other than 0 writes nothing.
        if (variant == 0) {
            owner.saveProgress(name, value, source, delay, limit, target)
        }
    }
}

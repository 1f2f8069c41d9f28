package app.catalogue

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.backup.BackupLinkStore
import app.backup.BackupLinks
import app.database.CoroutineTask
import app.database.LambdaDispatcher
import app.diagnostics.describe
import app.guide.ProgrammeAccumulator
import app.media.CatalogueCache
import app.media3.Channel
import app.media3.ChannelGroup
import app.media3.Programme
import app.sources.ProgramSource
import app.sources.SampleSource
import app.sources.StreamResolver
import app.util.rethrowCancellation
import app.xtream.PortalAccount
import app.xtream.XtreamProvider
import backup.AlternateLink
import backup.BackupEntry
import backup.BackupLink
import backup.BackupPayload
import backup.BackupSource
import fenlebex.FenleBexLoader
import fenlebex.FenleBexReport
import fenlebex.FenleBexSource
import fenlebex.MatchResult
import fenlebex.ProgrammeIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.io.File
import java.net.URI

/**
 * The channels and guide repository: live groups, channels and the guide window of the playlist in
 * use, the second guide, the backup links, and the disk caches they are painted from at start and
 * when the source fails. Publishes one immutable [GuideData] snapshot. Every load serialises on
 * [loadMutex].
 */
class GuideRepository(context: Context) {
    private val app: Context = context.applicationContext

    @JvmField val guideStore = CatalogueCache(app)

    /** The backup-link index file, beside the catalogue cache. */
    @JvmField val epgStore = BackupLinkStore(File(app.cacheDir, "catalogue"))

    /** Favourites, hidden groups and channels, the last channel and group, the hold-OK hint. */
    @JvmField val prefs: SharedPreferences = app.getSharedPreferences("twomax.guide", 0)

    @JvmField val channelStore = ChannelStore()

    private val settings = SettingsStore(app)

    @JvmField val state = MutableStateFlow(
        GuideData(storedSet("favorites"), storedSet("hidden.groups"), storedSet("hidden.channels"), 0),
    )
    val data: StateFlow<GuideData> = state.asStateFlow()

    /** Held by [refreshAll] around a whole network reload, so two refreshes do not queue twice. */
    private val refreshGuard = Mutex()

    /** Guards the cached alternates of [warmBackupLinks]. */
    private val backupGuard = Mutex()

    private val fenleBexSource by lazy { FenleBexSource() }

    @Volatile private var source: ProgramSource? = null
    @Volatile private var portalKey: String? = null
    @Volatile private var loadTime: Long = 0L

    /** The portal the channels were loaded from (its login knows the portal's clock); null for a playlist. */
    val portal: XtreamProvider? get() = source as? XtreamProvider

    /** Alternates of the last index, used when the backup playlist cannot be read. */
    @Volatile private var cachedAlternates: Map<String, AlternateLink> = emptyMap()

    /** The channels of the last load, in provider order. */
    class ChannelStore {
        @Volatile internal var channels: List<Channel> = emptyList()

        /** The source's groups of the last load, hidden ones included. */
        @Volatile internal var groups: List<ChannelGroup> = emptyList()

        fun getAll(): List<Channel> = channels
    }

    /** Loads channels and guide for [time]: the caches first, when nothing is up, then the source. */
    suspend fun loadAll(time: Long) = loadMutex.withLock { load(time, allowCache = true) }

    /**
     * Reloads everything from the source, ignoring the caches. The public refresh entry point
     * (the settings screen and the nightly refresh call it).
     */
    suspend fun refreshAll() = refreshGuard.withLock {
        loadMutex.withLock { load(System.currentTimeMillis(), allowCache = false) }
    }

    /** Refreshes when the last load is older than [REFRESH_INTERVAL_MS]; true when it ran. */
    suspend fun refreshIfDue(): Boolean {
        if (!shouldScheduleRefresh(System.currentTimeMillis())) return false
        refreshAll()
        return true
    }

    /** Whether nothing was loaded yet, or the last load is older than [REFRESH_INTERVAL_MS]. */
    suspend fun shouldScheduleRefresh(now: Long): Boolean = loadMutex.withLock {
        val last = state.value.loadedAtUtc
        last <= 0L || now - last >= REFRESH_INTERVAL_MS
    }

    private suspend fun load(time: Long, allowCache: Boolean) {
        val current = settings.loadState()
        val kind = current.playlistKind
        val resolved = StreamResolver.resolveSource(extensionFor(current.streamFormat), kind)
        val key = StreamResolver.getSourceKey(kind).takeUnless { resolved is SampleSource }
        val label = if (resolved is SampleSource) resolved.name else StreamResolver.getDisplayHost(kind)
        source = resolved
        portalKey = key
        loadTime = time

        // Warm start: the cached catalogue and guide of this portal, painted before the fetch.
        val servedByCache = allowCache && state.value.channelsByGroup.isEmpty() && cachePortal()
        if (!servedByCache) {
            publish { it.with(phase = FetchState.Loading, sourceLabel = label, error = null) }
        }

        val result = runCatching { applyPortalGuide(resolved, label, key, time) }
        result.rethrowCancellation()
        result.onFailure { error ->
            Log.w(TAG, "Channels failed (cache served $servedByCache): " + describe(error), error)
            val message = error.message ?: error.javaClass.simpleName
            // A refresh skips the caches; with nothing on screen they stand in for the source.
            if (!servedByCache && state.value.channelsByGroup.isEmpty()) cachePortal()
            // With channels up from the cache, the error rides along on a Ready state.
            publish {
                it.with(phase = if (it.channelsByGroup.isEmpty()) FetchState.Failed else FetchState.Ready, error = message)
            }
        }
    }

    /**
     * Reads the cached catalogue and guide window of the current portal and publishes them;
     * false when there is no usable cache (M3U playlists and the sample source have none).
     */
    suspend fun cachePortal(): Boolean {
        val key = portalKey ?: return false
        val cached = withContext(Dispatchers.IO) { guideStore.readCatalogue(key) }
        if (cached == null || cached.channels.isEmpty()) {
            Log.i(TAG, "Channels: no cached catalogue for portal #${key.hashCode()}")
            return false
        }
        withContext(Dispatchers.Default, CacheWriteLambda(this, cached, null, 0) as suspend CoroutineScope.() -> GuideData)
        val epg = withContext(Dispatchers.IO, CacheEpgLoader(this, key, null, 0) as suspend CoroutineScope.() -> CachedEpg?)
        val index = epg?.let { cachedEpg ->
            val accumulator = ProgrammeAccumulator(cachedEpg.windowStartUtc, cachedEpg.windowEndUtc)
            (cachedEpg.programmes as List<Programme>).forEach { accumulator.add(it) }
            accumulator.build()
        }
        @Suppress("UNCHECKED_CAST")
        publish {
            it.with(
                phase = FetchState.Ready,
                epg = index ?: it.epg,
                epgPhase = if (index != null) LoadState.Ready else it.epgPhase,
                allowedFormats = cached.allowedFormats as List<String>,
                loadedAtUtc = cached.savedAtUtc,
            )
        }
        Log.i(TAG, "Channels: ${cached.channels.size} from cache, guide ${if (index != null) "from cache" else "not cached"}")
        return true
    }

    /**
     * Fetches groups and channels (and, from a portal, the account), publishes them, then loads
     * the guide window, the second guide and the backup links, and caches the result.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun applyPortalGuide(source: ProgramSource, label: String, portalKey: String?, time: Long) {
        val loaded = withContext(Dispatchers.IO, CoroutineTask(source, 22) as suspend CoroutineScope.() -> GroupsAndChannels)
        val groups = loaded.groups as List<ChannelGroup>
        val channels = loaded.channels as List<Channel>
        val account: PortalAccount? = (source as? XtreamProvider)?.let { provider ->
            val result = runCatching { provider.getAccountInfo() }
            result.rethrowCancellation()
            result.exceptionOrNull()?.let { Log.w(TAG, "Account info failed: " + describe(it)) }
            result.getOrNull()
        }
        Log.i(TAG, "Channels: ${channels.size} in ${groups.size} groups from ${source.name}")
        applySnapshot(this, groups, channels)
        publish {
            it.with(
                phase = FetchState.Ready, sourceLabel = label, error = null,
                epgPhase = LoadState.Loading,
                allowedFormats = (account?.allowedFormats as List<String>?) ?: emptyList(),
                accountNote = account?.note,
            )
        }

        val guide = runCatching { loadEpg(source, portalKey) }
        guide.rethrowCancellation()
        guide.onFailure { error ->
            Log.w(TAG, "Guide failed: " + describe(error), error)
            publish { it.with(epgPhase = LoadState.Failed) }
        }

        // The catalogue is cached with the second guide's ids, as they are on screen.
        if (portalKey != null) {
            val snapshot = CachedCatalogue(
                portalKey, System.currentTimeMillis(), state.value.allowedFormats,
                groups, channelStore.channels,
            )
            withContext(Dispatchers.IO, CacheWriteLambda(this, snapshot, null, 1) as suspend CoroutineScope.() -> Unit)
        }

        val links = resolveBackupLinks(channelStore.channels, portalKey ?: settings.loadState().playlistKind.name, time)
        publish { it.with(backupLinks = links, loadedAtUtc = System.currentTimeMillis()) }
    }

    /**
     * Loads the guide window around the load time from [source], adds the second guide when it is
     * on, caches the window and publishes the index.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadEpg(source: ProgramSource?, portalKey: String?): ProgrammeIndex? {
        val from = source ?: return null
        val time = loadTime
        val windowStart = time - WINDOW_BEFORE_MS
        val windowEnd = time + WINDOW_AFTER_MS
        val startedAt = System.currentTimeMillis()
        val accumulator = ProgrammeAccumulator(windowStart, windowEnd)
        val counted = kotlin.jvm.internal.Ref.IntRef()
        try {
            withTimeout(EPG_TIMEOUT_MS) {
                withContext(Dispatchers.IO) {
                    from.loadPrograms(ProgrammeWindowFilter(null, windowStart, windowEnd, accumulator, counted))
                }
            }
        } catch (e: TimeoutCancellationException) {
            throw java.util.concurrent.TimeoutException("Guide load took longer than $EPG_TIMEOUT_MS ms")
        }
        val primary = accumulator.build()
        val programmes = ArrayList<Programme>(counted.element)
        (primary.programmesByChannel as Map<String, List<Programme>>).values.forEach { programmes.addAll(it) }
        val channels = channelStore.channels
        val portalChannels = channels.count(LambdaDispatcher(9, primary) as (Channel) -> Boolean)
        Log.i(TAG, "Guide: ${programmes.size} programmes for $portalChannels channels in ${System.currentTimeMillis() - startedAt} ms")

        var report: FenleBexReport? = null
        if (settings.loadState().fenleBex == FenleBex.On) {
            // Channels the source's guide leaves empty are offered to the second guide.
            val unguided = channels.filterTo(ArrayList()) { c -> c.epgChannelId == null || !primary.hasChannel(c.epgChannelId) }
            if (unguided.isNotEmpty()) {
                val match = withContext(
                    Dispatchers.IO,
                    FenleBexLoader(unguided, FenleBexSource.FEEDS, fenleBexSource, windowStart, windowEnd, time, windowStart, null)
                        as suspend CoroutineScope.() -> MatchResult,
                )
                report = match.report
                programmes.addAll(match.channels as List<Programme>)
                val renamed = match.channelNames as Map<String, String>
                if (renamed.isNotEmpty()) {
                    // Matched channels read the second guide under its "2nd:" id.
                    channelStore.channels = channels.map { c ->
                        renamed[c.id]?.let { id -> Channel.`copy$default`(c, id, null, 32) } ?: c
                    }
                    applySnapshot(this, channelStore.groups, channelStore.channels)
                }
            }
        }

        val index = cacheGuide(programmes, windowStart, windowEnd, windowStart, windowEnd)
        publish {
            it.with(epg = index, epgPhase = LoadState.Ready, epgPortalChannels = portalChannels, fenleBex = report)
        }
        return index
    }

    /**
     * Writes the guide window to the disk cache (when the playlist has a portal key) and returns
     * the index of its programmes for [fromUtc]..[toUtc].
     */
    suspend fun cacheGuide(programmes: ArrayList<Programme>, windowStart: Long, windowEnd: Long, fromUtc: Long, toUtc: Long): ProgrammeIndex {
        val key = portalKey
        if (key != null) {
            withContext(Dispatchers.IO, EpgCacheWriter(this, key, windowStart, windowEnd, programmes, null) as suspend CoroutineScope.() -> Unit)
        }
        return withContext(Dispatchers.Default) {
            val accumulator = ProgrammeAccumulator(fromUtc, toUtc)
            programmes.forEach { accumulator.add(it) }
            accumulator.build()
        }
    }

    /**
     * Builds the backup-link index for [channels] after the playlist target setting: none when it
     * is off (the index file is deleted), siblings only for the same playlist, siblings and
     * alternates for another playlist, or the cached alternates when that playlist cannot be read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun resolveBackupLinks(channels: List<Channel>, primaryKey: String, time: Long): BackupLinks? {
        val target = settings.loadState().effectiveBackupLink()
        if (target is BackupOff) {
            withContext(Dispatchers.IO, DeleteCacheLambda(this, null, 0) as suspend CoroutineScope.() -> Unit)
            return null
        }
        val otherKind = (target as? OtherPlaylist)?.kind
        val backupSource = otherKind?.let { fetchBackupPlaylist(it) }
        val unavailable = otherKind != null && backupSource == null
        if (unavailable) warmBackupLinks()
        val alternateKey = otherKind?.let { StreamResolver.getSourceKey(it) ?: it.name } ?: ""
        val flag = kotlin.jvm.internal.Ref.BooleanRef().apply { element = unavailable }
        val payload = withContext(
            Dispatchers.Default,
            BackupLinkBuilder(channels, backupSource, if (otherKind != null) cachedAlternates else emptyMap<String, AlternateLink>(),
                System.currentTimeMillis(), primaryKey, alternateKey, flag, null)
                as suspend CoroutineScope.() -> BackupPayload,
        )
        withContext(Dispatchers.IO) { epgStore.write(payload.lines) }
        val stats = payload.stats
        Log.i(TAG, "Backup links: ${stats.lines} channels, ${stats.withSiblings} with siblings, ${stats.withAlternates} with alternates (at $time)")
        return BackupLinks(stats.timestamp, stats.lines, stats.backupUnavailable)
    }

    /** Reads the alternates of the stored index, for use while the backup playlist is unreachable. */
    @Suppress("UNCHECKED_CAST")
    suspend fun warmBackupLinks() = backupGuard.withLock {
        val stored = withContext(Dispatchers.IO, DeleteCacheLambda(this, null, 1) as suspend CoroutineScope.() -> Map<String, List<BackupLink>>)
        val alternates = HashMap<String, AlternateLink>()
        for ((channelId, links) in stored) {
            links.firstOrNull { it is AlternateLink }?.let { alternates[channelId] = it as AlternateLink }
        }
        cachedAlternates = alternates
    }

    /** The channels of the playlist of [kind] as backup entries; null when it is not configured or fails. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchBackupPlaylist(kind: PlaylistKind): BackupSource? {
        val extension = extensionFor(settings.loadState().streamFormat)
        if (StreamResolver.resolveStrictUrl(extension, kind) == null) return null
        val other = StreamResolver.resolveSource(extension, kind)
        val result = runCatching {
            withContext(Dispatchers.IO) {
                other.getCategories()
                other.getChannels() as List<Channel>
            }
        }
        result.rethrowCancellation()
        result.exceptionOrNull()?.let { Log.w(TAG, "Backup playlist $kind failed: " + describe(it)) }
        val channels = result.getOrNull() ?: return null
        val entries = ArrayList<BackupEntry>(channels.size)
        for (channel in channels) {
            val origin = runCatching { URI(channel.streamUrl).host }.getOrNull()
            entries.add(BackupEntry(channel.name, channel.streamUrl, origin))
        }
        return BackupSource(kind, entries)
    }

    private fun storedSet(key: String): Set<String> = prefs.getStringSet(key, emptySet())?.toSet() ?: emptySet()

    /** Brings every hidden group and channel back (Settings, General, "Hidden items"). */
    fun unhideAll() = storeHidden(emptySet(), emptySet())

    /** Stores the hidden sets, then publishes the groups and channels again without them. */
    private fun storeHidden(groups: Set<String>, channels: Set<String>) {
        prefs.edit().putStringSet("hidden.groups", groups).putStringSet("hidden.channels", channels).apply()
        publish { it.with(hiddenGroupIds = groups, hiddenChannelIds = channels) }
        if (channelStore.channels.isNotEmpty()) applySnapshot(this, channelStore.groups, channelStore.channels)
    }

    private fun publish(transform: (GuideData) -> GuideData) = state.update(transform)

    // voice search and pairing (ActionRunnable kind 1): markLoadedNow
    /** Records [time] as the last load, so [refreshIfDue] waits a full interval from it. */
    fun updateLoadedAt(time: Long) = publish { it.with(loadedAtUtc = time) }

    // the channel menu (GuideScreenOverlays.kt): favourites and hidden channels and groups, kept in prefs
    // under the keys the start reads them from
    /** Adds [channelId] to the favourites, or takes it out; returns whether it was added. */
    fun toggleFavorite(channelId: String): Boolean {
        val favorites = state.value.favorites.toMutableSet()
        val added = favorites.add(channelId)
        if (!added) favorites.remove(channelId)
        prefs.edit().putStringSet("favorites", favorites).apply()
        state.update { GuideData.copy(it, null, null, null, null, null, null, null, 0, null, null, favorites, 0L, null, null, null, null, 0x400.inv()) }
        if (channelStore.channels.isNotEmpty()) applySnapshot(this, channelStore.groups, channelStore.channels)
        return added
    }

    /** Hides the channel [id] ([key] "hidden.channels") or the group [id] ([key] "hidden.groups"). */
    fun hide(key: String, id: String) {
        val groups = state.value.hiddenGroupIds
        val channels = state.value.hiddenChannelIds
        if (key == "hidden.groups") storeHidden(groups + id, channels) else storeHidden(groups, channels + id)
    }

    companion object {
        private const val TAG = "GuideRepository"

        /** The guide window: one day back (catch-up) and three days ahead of the load time. */
        private const val WINDOW_BEFORE_MS = 86_400_000L
        private const val WINDOW_AFTER_MS = 3 * 86_400_000L
        private const val EPG_TIMEOUT_MS = 5 * 60_000L
        private const val REFRESH_INTERVAL_MS = 12 * 3_600_000L

        /** Serialises every load of channels and guide, and the second-guide renames. */
        @JvmField val loadMutex = Mutex()

        private fun extensionFor(format: StreamFormat): String = if (format == StreamFormat.Hls) "m3u8" else "ts"

        /**
         * Publishes [groups] and [channels]: Favorites and All channels first, then each group
         * that has channels, in the source's order; hidden groups are left out, and hidden
         * channels from their groups.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun applySnapshot(repo: GuideRepository, groups: List<*>, channels: List<*>): GuideData {
            val all = channels as List<Channel>
            repo.channelStore.channels = all
            repo.channelStore.groups = groups as List<ChannelGroup>
            val hiddenGroups = repo.state.value.hiddenGroupIds
            val hiddenChannels = repo.state.value.hiddenChannelIds
            val byGroup = LinkedHashMap<String, List<Channel>>()
            val favorites = repo.state.value.favorites
            byGroup[ChannelGroup.FAVORITES.id] = all.filter { it.id in favorites }
            byGroup[ChannelGroup.ALL.id] = all
            val shown = ArrayList<ChannelGroup>(groups.size + 2)
            shown.add(ChannelGroup.FAVORITES)
            shown.add(ChannelGroup.ALL)
            for (group in groups) {
                val members = all.filter { group.id in it.categoryIds && it.id !in hiddenChannels }
                if (members.isEmpty() || byGroup.containsKey(group.id) || group.id in hiddenGroups) continue
                byGroup[group.id] = members
                shown.add(group)
            }
            repo.publish { it.with(groups = shown, channelsByGroup = byGroup) }
            return repo.state.value
        }
    }
}

/** A copy with the named values replaced. */
private fun GuideData.with(
    phase: FetchState = this.phase,
    sourceLabel: String = this.sourceLabel,
    error: String? = this.error,
    groups: List<*> = this.groups,
    channelsByGroup: Map<*, *> = this.channelsByGroup,
    epg: ProgrammeIndex = this.epg,
    epgPhase: LoadState = this.epgPhase,
    epgPortalChannels: Int = this.epgPortalChannels,
    fenleBex: FenleBexReport? = this.fenleBex,
    backupLinks: BackupLinks? = this.backupLinks,
    loadedAtUtc: Long = this.loadedAtUtc,
    allowedFormats: List<String> = this.allowedFormats,
    accountNote: String? = this.accountNote,
    hiddenGroupIds: Set<String> = this.hiddenGroupIds,
    hiddenChannelIds: Set<String> = this.hiddenChannelIds,
) = GuideData(
    phase, sourceLabel, error, groups, channelsByGroup, epg, epgPhase, epgPortalChannels, fenleBex, backupLinks,
    favorites, loadedAtUtc, hiddenGroupIds, hiddenChannelIds, allowedFormats, accountNote,
)

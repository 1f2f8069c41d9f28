/*
 * Mirrors the viewer's recent watch progress and favourite channels onto the Android TV home
 * screen, as a Watch Next row of up to ten movies and shows and a preview channel of up to thirty
 * favourite channels. refresh lets one call run at a time through a mutex, runs sync on the IO
 * dispatcher and logs any failure except cancellation. sync reads settings and watch progress rows
 * and resolves each subject's title, poster and parental lock through resolveSubject, which caches
 * results in shared preferences and in a per-run CachedMetadata. It then inserts, updates or
 * deletes provider rows matched by internal_provider_id, and finally prunes dismissals and cached
 * subjects that are no longer in view. buildIntentUri supplies the deep link that every row and
 * the channel itself open.
 */
package app.tvhome

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.tv.TvContract
import android.net.Uri
import android.os.Build
import android.provider.BaseColumns
import android.util.Log
import androidx.tvprovider.media.tv.PreviewChannel
import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.TvContractCompat
import app.cache.CachedMetadata
import app.catalogue.AppSettingsState
import app.catalogue.ParentalState
import app.catalogue.PlaylistKind
import app.catalogue.SettingsStore
import app.licence.LicenceStore
import app.media.CatalogueCache
import app.media3.Channel
import app.media3.Movie
import app.media3.Series
import app.media.StorageAccess
import app.reminder.ReminderPreferences
import app.sources.SourceListStore
import app.sources.StreamResolver
import app.subjects.subjectKey
import app.util.rethrowCancellation
import app.support.FIELD_SEPARATOR
import app.support.LIST_SEPARATOR
import app.support.escapeField
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tech.jalnerex.tv.MainActivity
import tech.jalnerex.tv.R
import watchprogress.WatchProgressEntity

/** Keeps the launcher's Watch Next row and the favourites channel in step with the viewer. */
object HomeScreenSync {

    /** Prefixes of the Watch Next programmes this app owns. */
    val contentPrefixes = listOf("movie:", "show:")

    /** One refresh at a time. */
    val refreshLock = Mutex()

    /**
     * Does content provider and preferences work directly, so it is meant to be called through
     * refresh, which moves it onto the IO dispatcher. The catalogue check comes first so that no
     * subject is resolved from a previous catalogue's cache.
     */
    suspend fun sync(context: Context, activate: Boolean) {
        val app = context.applicationContext
        val prefs = ReminderPreferences(app, 2)
        LicenceStore(app).state.value
        // Sets the shared StreamResolver source lists from stored lists 0 and 1 before the
        // playlist key is derived below.
        StreamResolver.activeSources = SourceListStore(app, 0).lists.value
        StreamResolver.defaultSources = SourceListStore(app, 1).lists.value
        val kind = (SettingsStore(app).stateView.value as AppSettingsState).playlistKind
        val playlistKey = StreamResolver.getSourceKey(kind)
        // A different catalogue invalidates every cached subject and dismissal.
        if (prefs.prefs.getString("catalogue.key", null) != playlistKey) {
            // All removals go into one editor and are applied together with the new catalogue key.
            val editor = prefs.prefs.edit()
            for (key in prefs.prefs.all.keys) {
                if (key.startsWith("subject.")) {
                    editor.remove(key)
                }
            }
            editor.remove("dismissed")
            editor.putString("catalogue.key", playlistKey).apply()
        }
        val parentalPrefs = app.applicationContext.getSharedPreferences("parental", 0)
        val hasPin = parentalPrefs.getString("pin.digest", null) != null
        val lockedCategories = (parentalPrefs.getStringSet("locked.categories", emptySet()) ?: emptySet()).toSet()
        val lockedAdult = parentalPrefs.getBoolean("locked.adult", false)
        // The flow is read straight away, so parental is only a snapshot of the stored lock
        // settings for this run.
        val parental = MutableStateFlow(
            ParentalState(hasPin, lockedCategories, false, lockedAdult),
        ).value
        val metadata = CachedMetadata()
        metadata.catalogueKey = playlistKey
        metadata.catalogue = CatalogueCache(app.applicationContext)
        // Every lookup shares the same CachedMetadata, so each catalogue list is read and indexed
        // at most once per sync.
        val resolve = { subject: ContentKey -> resolveSubject(subject, prefs, metadata, parental) }
        val rows = fetchRows(app, kind)

        // When parental control is blocking, a subject with no metadata is dropped because its
        // categories cannot be checked.
        val blockUnknown = parental.isBlocked
        val dismissed = prefs.dismissedTips()
        val entries = ArrayList<Entry>()
        val seen = LinkedHashSet<String>()
        // Newest first, so the seen set keeps only the latest row per subject. Several episodes of
        // one series therefore collapse into a single show entry.
        for (row in rows.sortedByDescending { it.updatedAtUtc }) {
            // Movies use the entity id without its prefix, and episodes stand for their series.
            // Episodes without a series id and rows of any other kind are skipped.
            val subject: ContentKey = when (row.kind) {
                "movie" -> MovieKey(row.entityId.removePrefix("movie:"))
                "episode" -> ShowKey(row.seriesId ?: continue)
                else -> continue
            }
            if (subject.id.isBlank()) continue
            val key = subjectKey(subject)
            if (!seen.add(key)) continue
            val item = resolve(subject)
            // hidden is the parental lock result computed in resolveSubject.
            if (item?.hidden == true) continue
            if (item == null && blockUnknown) continue
            val isMovie = subject is MovieKey
            // A missing or blank catalogue title falls back to the title stored with the progress
            // row.
            val title = item?.title?.takeIf { it.isNotBlank() } ?: row.title
            // Only movies carry a position and duration. Shows get zeros, which the duration check
            // below skips, so no progress is written for them.
            val entry = Entry(
                key,
                title,
                item?.posterUri,
                subject,
                if (isMovie) ProgramKind.Movie else ProgramKind.Show,
                if (isMovie) row.positionMs else 0L,
                if (isMovie) row.durationMs else 0L,
                row.updatedAtUtc,
            )
            // Dismissed entries are skipped without counting toward the limit, and the loop stops
            // once ten entries are accepted.
            if (entry.dismissalKey !in dismissed) {
                entries.add(entry)
                if (entries.size >= 10) break
            }
        }

        val guide = app.getSharedPreferences("twomax.guide", 0)
        val favourites = guide.getStringSet("favorites", emptySet()) ?: emptySet()
        // Favourites minus hidden channels. These ids also decide which channel dismissals and
        // cache entries survive the pruning at the end.
        val favouriteIds: Set<String> = if (favourites.isEmpty()) {
            emptySet()
        } else {
            favourites - (guide.getStringSet("hidden.channels", emptySet()) ?: emptySet())
        }
        // Ids the catalogue cannot resolve are dropped. Channels are given the show kind and zero
        // times because only their title, poster and link are used.
        val favouriteSubjects = favouriteIds.asSequence()
            .map { id -> ChannelKey(id).let { key -> resolve(key)?.let { key to it } } }
            .filterNotNull()
            .map { (key, item) ->
                Entry(subjectKey(key), item.title, item.posterUri, key, ProgramKind.Show, 0L, 0L, 0L) to item.hidden
            }
            .toList()
        val dismissedChannels = prefs.dismissedTips()
        // Keeps the set's order, drops locked and dismissed channels, then caps the list at
        // thirty.
        val channelEntries = favouriteSubjects.asSequence()
            .filter { (_, hidden) -> !hidden }
            .map { (entry, _) -> entry }
            .filter { it.dismissalKey !in dismissedChannels }
            .take(30)
            .toList()

        val resolver = app.contentResolver
        val watchNext = LinkedHashMap<String, Long>()
        // Maps provider id to row id for every Watch Next programme the query returns. Rows
        // without a provider id are ignored.
        resolver.query(TvContractCompat.WatchNextPrograms.CONTENT_URI, null, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val providerId = cursor.getString(cursor.getColumnIndexOrThrow("internal_provider_id")) ?: continue
                watchNext[providerId] = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID))
            }
        }
        for (entry in entries) {
            val values = ContentValues()
            values.put("type", if (entry.kind == ProgramKind.Movie) 0 else 1)
            values.put("watch_next_type", 0)
            values.put("last_engagement_time_utc_millis", entry.updatedAtUtc)
            values.put("title", entry.title)
            values.put("internal_provider_id", entry.key)
            values.put("intent_uri", buildIntentUri(app, entry.subject))
            values.put("poster_art_aspect_ratio", 4)
            entry.posterUri?.takeIf { it.isNotBlank() }?.let { poster ->
                values.put("poster_art_uri", poster)
            }
            // Duration is written only when it is positive and below 2^31 so it fits an Int. The
            // position is clamped into range, so a position of 7,000 with a duration of 5,000 is
            // written as 5,000.
            if (entry.durationMs in 1L until 2147483648L) {
                values.put("duration_millis", entry.durationMs.toInt())
                values.put("last_playback_position_millis", entry.positionMs.coerceIn(0L, entry.durationMs).toInt())
            }
            // A programme that already exists is updated in place, so its row id is kept.
            val rowId = watchNext[entry.key]
            if (rowId == null) {
                resolver.insert(TvContractCompat.WatchNextPrograms.CONTENT_URI, values)
            } else {
                resolver.update(
                    ContentUris.withAppendedId(TvContractCompat.WatchNextPrograms.CONTENT_URI, rowId),
                    values,
                    null,
                    null,
                )
            }
        }
        val shownKeys = LinkedHashSet<String>()
        for (entry in entries) {
            shownKeys.add(entry.key)
        }
        // Only rows whose provider id starts with one of this app's prefixes and that are not
        // among this run's entries are deleted. Any other row the query returned is left alone.
        for ((key, rowId) in watchNext) {
            if (key !in shownKeys && contentPrefixes.any { key.startsWith(it) }) {
                resolver.delete(
                    ContentUris.withAppendedId(TvContractCompat.WatchNextPrograms.CONTENT_URI, rowId),
                    null,
                    null,
                )
            }
        }

        // With nothing to show, the stored channel is removed and the request flag is reset, so
        // the viewer can be asked again once a channel is published later.
        if (channelEntries.isEmpty()) {
            val id = prefs.prefs.getLong("channel.id", -1L)
            if (id != -1L) {
                app.contentResolver.delete(TvContract.buildChannelUri(id), null, null)
                prefs.prefs.edit().putLong("channel.id", -1L).apply()
                prefs.prefs.edit().putBoolean("channel.requested", false).apply()
            }
        } else {
            val helper = PreviewChannelHelper(app)
            val storedId = prefs.prefs.getLong("channel.id", -1L)
            // The stored id is tried first. If it is missing or the lookup fails, all channels are
            // searched for the favourites provider id, and a failure there counts as no channel.
            val existing = storedId.takeIf { it != -1L }
                ?.let { runCatching { helper.getPreviewChannel(it) }.getOrNull() }
                ?: runCatching { helper.allChannels }.getOrNull().orEmpty()
                    .firstOrNull { it.internalProviderId == "favourites" }
            val id: Long
            if (existing == null) {
                val built = buildFavouritesChannel(app)
                // Publishing is only attempted on Android O and later; otherwise the id stays -1.
                id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) helper.publishChannel(built) else -1L
                prefs.prefs.edit().putLong("channel.id", id).apply()
                // A newly published channel clears the request flag so the viewer is asked about
                // it.
                prefs.prefs.edit().putBoolean("channel.requested", false).apply()
            } else {
                id = existing.id
                // Stored again because the channel may have been found by the provider-id search
                // rather than by the stored id.
                prefs.prefs.edit().putLong("channel.id", id).apply()
                helper.updatePreviewChannel(id, buildFavouritesChannel(app))
            }
            val existingProgs = LinkedHashMap<String, Long>()
            // Only programmes of this channel are listed, through the channel query parameter.
            app.contentResolver.query(
                TvContractCompat.PreviewPrograms.CONTENT_URI.buildUpon()
                    .appendQueryParameter("channel", id.toString()).build(),
                null,
                null,
                null,
                null,
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val providerId = cursor.getString(cursor.getColumnIndexOrThrow("internal_provider_id")) ?: continue
                    existingProgs[providerId] = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID))
                }
            }
            var index = 0
            for (channel in channelEntries) {
                val values = ContentValues()
                values.put("channel_id", id)
                values.put("type", 6)
                values.put("title", channel.title)
                values.put("internal_provider_id", channel.key)
                values.put("intent_uri", buildIntentUri(app, channel.subject))
                // Earlier favourites weigh more, so they sit further left.
                values.put("weight", channelEntries.size - index)
                values.put("poster_art_aspect_ratio", 3)
                channel.posterUri?.takeIf { it.isNotBlank() }?.let { poster ->
                    values.put("poster_art_uri", poster)
                }
                val rowId = existingProgs[channel.key]
                if (rowId == null) {
                    app.contentResolver.insert(TvContract.PreviewPrograms.CONTENT_URI, values)
                } else {
                    app.contentResolver.update(TvContract.buildPreviewProgramUri(rowId), values, null, null)
                }
                index++
            }
            val newKeys = LinkedHashSet<String>()
            for (channel in channelEntries) {
                newKeys.add(channel.key)
            }
            // Programmes of this channel that are no longer among the favourites are deleted.
            for ((key, rowId) in existingProgs) {
                if (key !in newKeys && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    app.contentResolver.delete(
                        ContentUris.withAppendedId(TvContractCompat.PreviewPrograms.CONTENT_URI, rowId),
                        null,
                        null,
                    )
                }
            }
            // The viewer is asked at most once to show the channel.
            if (activate && !prefs.prefs.getBoolean("channel.requested", false)) {
                // The flag is set before the request, so a failed request is not repeated on later
                // runs.
                prefs.prefs.edit().putBoolean("channel.requested", true).apply()
                // A refused request is logged and does not abort the rest of the sync.
                runCatching {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        TvContract.requestChannelBrowsable(context, id)
                    }
                }.exceptionOrNull()?.let { fault ->
                    Log.w("HomeScreen", "The television would not take the channel request", fault)
                }
            }
        }

        // Dismissals and cached subjects survive only for titles still in view.
        val liveKeys = buildSet {
            // Built from every progress row, not just the ten shown, so titles that were cut by
            // the limit keep their dismissals and cache entries.
            for (row in rows) {
                val key = when (row.kind) {
                    "movie" -> subjectKey(MovieKey(row.entityId.removePrefix("movie:")))
                    "episode" -> row.seriesId?.let { subjectKey(ShowKey(it)) }
                    else -> null
                }
                if (key != null) {
                    add(key)
                }
            }
            for (channelId in favouriteIds) {
                add(subjectKey(ChannelKey(channelId)))
            }
        }
        // Each dismissal key is a subject key, optionally followed by '@' and more text.
        // substringBefore returns the whole key when there is no '@'.
        val kept = prefs.dismissedTips().filterTo(LinkedHashSet()) { (it as String).substringBefore('@') in liveKeys }
        // The set is written back only when something was removed.
        if (kept != prefs.dismissedTips()) {
            prefs.prefs.edit().putStringSet("dismissed", kept as Set<String>).apply()
        }
        // Cached subject entries whose key is no longer live are removed in one edit.
        val stale = prefs.prefs.all.keys.filter { key ->
            key.startsWith("subject.") && key.removePrefix("subject.") !in liveKeys
        }
        if (stale.isNotEmpty()) {
            val editor = prefs.prefs.edit()
            for (key in stale) {
                editor.remove(key)
            }
            editor.apply()
        }
    }

    /**
     * The channel's app link is the intent URI with no subject, so it opens MainActivity without
     * data. The logo is decoded from the app's resources on each call.
     */
    fun buildFavouritesChannel(context: Context): PreviewChannel {
        val logo = BitmapFactory.decodeResource(context.resources, R.drawable.logo_x)
        return PreviewChannel.Builder()
            .setDisplayName("Favourites")
            .setInternalProviderId("favourites")
            .setAppLinkIntentUri(Uri.parse(buildIntentUri(context, null)))
            .setLogo(logo)
            .build()
    }

    /**
     * Returns an intent-scheme string for MainActivity with ACTION_VIEW. With a subject, the data
     * URI is the custom scheme followed by the kind and the percent-encoded id. For example, the
     * id "a b" becomes "a%20b", and "é" (UTF-8 bytes C3 A9) becomes "%C3%A9".
     */
    fun buildIntentUri(context: Context, subject: ContentKey?): String {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        if (subject != null) {
            val kind = when (subject) {
                is MovieKey -> "movie"
                is ShowKey -> "show"
                is ChannelKey -> "channel"
            }
            val id = subject.id
            // Percent-encodes every byte outside the unreserved URI characters.
            val builder = StringBuilder(id.length)
            for (byte in id.toByteArray(Charsets.UTF_8)) {
                // Kotlin bytes are signed, so the mask turns a byte of -61 into 195 before it is
                // tested and encoded.
                val code = byte.toInt() and 0xff
                val char = code.toChar()
                if (code < 128 && "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_.~".contains(char)) {
                    builder.append(char)
                } else {
                    builder.append('%')
                    // High nibble, then low nibble: 195 is written as "C" then "3".
                    builder.append("0123456789ABCDEF"[code shr 4])
                    builder.append("0123456789ABCDEF"[byte.toInt() and 0xf])
                }
            }
            intent.data = Uri.parse("twomaxtv://open/" + kind + "/" + builder.toString())
        }
        return intent.toUri(Intent.URI_INTENT_SCHEME)
    }

    /**
     * Looks in the preferences cache first, then in the per-run maps, then reads the catalogue,
     * and writes any hit back to preferences. Returns null when the subject is in none of them.
     */
    fun resolveSubject(
        subject: ContentKey,
        prefs: ReminderPreferences,
        cache: CachedMetadata,
        parental: ParentalState,
    ): CachedMetadataResult? {
        val key = subjectKey(subject)
        val store = prefs.prefs
        val stored = store.getString("subject." + key, null)
        val fields = stored?.split(FIELD_SEPARATOR)
        // Exactly four fields are needed; anything else is treated as a miss and resolved again.
        // An empty poster becomes null, empty categories are dropped and "1" marks adult.
        var metadata: SubjectMetadata? = if (fields != null && fields.size == 4) {
            SubjectMetadata(
                fields[0],
                fields[1].takeIf { it.isNotEmpty() },
                fields[2].split(LIST_SEPARATOR).filter { it.isNotEmpty() },
                fields[3] == "1",
            )
        } else {
            null
        }
        if (metadata == null) {
            val catalogue = cache.catalogue
            val catalogueKey = cache.catalogueKey
            metadata = when (subject) {
                is MovieKey -> {
                    // The whole movie list is indexed by id once per CachedMetadata. With no
                    // catalogue key or no data, an empty map is cached, so later movie lookups in
                    // the same run do not read the catalogue again.
                    val movies = cache.movies
                        ?: (catalogueKey?.let { catalogue.readVod(it) }?.movies.orEmpty() as List<Movie>)
                            .associate { it.id to SubjectMetadata(it.name, it.posterUrl, it.categoryIds, it.isAdult) }
                            .also { cache.movies = it }
                    movies[subject.id]
                }
                is ShowKey -> {
                    val shows = cache.shows
                        ?: (catalogueKey?.let { catalogue.readSeries(it) }?.series.orEmpty() as List<Series>)
                            .associate { it.id to SubjectMetadata(it.name, it.posterUrl, it.categoryIds, false) }
                            .also { cache.shows = it }
                    shows[subject.id]
                }
                is ChannelKey -> {
                    val channels = cache.channels
                        ?: (catalogueKey?.let { catalogue.readCatalogue(it) }?.channels.orEmpty() as List<Channel>)
                            .associate { it.id to SubjectMetadata(it.name, it.logoUrl, it.categoryIds, it.isAdult) }
                            .also { cache.channels = it }
                    channels[subject.id]
                }
            }
            // Only hits are stored. A miss is not recorded, so every later call checks the
            // in-memory maps again.
            if (metadata != null) {
                // Written in the same four-field order that the parse above reads back.
                store.edit().putString(
                    "subject." + key,
                    listOf(
                        escapeField(metadata.title),
                        escapeField(metadata.posterUri ?: ""),
                        metadata.categories.joinToString(LIST_SEPARATOR.toString()) { escapeField(it) },
                        if (!metadata.adult) "0" else "1",
                    ).joinToString(FIELD_SEPARATOR.toString()),
                ).apply()
            }
        }
        if (metadata == null) {
            return null
        }
        // The third value is the parental lock decision, which the callers treat as hidden.
        return CachedMetadataResult(
            metadata.title,
            metadata.posterUri,
            parental.isAnyCategoryLocked(metadata.categories, metadata.adult),
        )
    }

    /**
     * Does nothing below Android O. Concurrent callers wait on the lock, and failures are logged,
     * but cancellation is rethrown so a cancelled caller still stops.
     */
    suspend fun refresh(context: Context, activate: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        refreshLock.withLock {
            val result = runCatching {
                withContext(Dispatchers.IO) { sync(context, activate) }
            }
            result.rethrowCancellation()
            result.exceptionOrNull()?.let { fault ->
                Log.w("HomeScreen", "Could not update the home screen", fault)
            }
        }
    }

    /**
     * Takes only the first emission of the progress rows. The temporary scope is cancelled in
     * finally so StorageAccess does not outlive the call, even when first throws.
     */
    suspend fun fetchRows(context: Context, kind: PlaylistKind): List<WatchProgressEntity> {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        try {
            return StorageAccess(context, scope, kind).rows.first()
        } finally {
            scope.cancel(null)
        }
    }
}

package app.catalogue

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * My List: the movies and shows the user saved, kept as one JSON array in the "twomax.mylist"
 * preferences and published in [state]. An entry is identified by [MyListEntry.key].
 */
class MyListStore(context: Context) {

    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("twomax.mylist", 0)

    private val json = Json { ignoreUnknownKeys = true }
    private val serializer = ListSerializer(MyListEntrySerializer.INSTANCE)

    private val _state = MutableStateFlow(load())
    val state: StateFlow<List<MyListEntry>> = _state.asStateFlow()

    /** The stored list; an unreadable value reads as an empty list. */
    fun load(): List<MyListEntry> {
        val text = prefs.getString(KEY, null) ?: return emptyList()
        return try {
            @Suppress("UNCHECKED_CAST")
            json.decodeFromString(serializer, text) as List<MyListEntry>
        } catch (e: SerializationException) {
            Log.w("MyList", "Stored list unreadable", e)
            emptyList()
        }
    }

    fun contains(key: String): Boolean = _state.value.any { it.key() == key }

    /** Adds [entry] at the end, replacing an entry with the same key. */
    fun add(entry: MyListEntry) = change { list -> list.filter { it.key() != entry.key() } + entry }

    fun remove(key: String) = change { list -> list.filter { it.key() != key } }

    @Synchronized
    private fun change(transform: (List<MyListEntry>) -> List<MyListEntry>) {
        val next = _state.updateAndGet(transform)
        prefs.edit().putString(KEY, json.encodeToString(serializer, next)).apply()
    }

    private companion object {
        const val KEY = "entries"
    }
}

/*
 * Draws the search screen's two panes from state passed in: SearchKeyboard shows the typed query
 * over a key grid built from Keyboard.rows, and SearchResults shows voice feedback, a loading note
 * and the matching rows. The caller supplies the highlighted key, the selected result and which
 * pane has focus. Both read colours from the TvPalette in TvThemeKt.ProvidedStyle, stored as Long
 * and turned into Compose colours through toULong.
 */
@file:JvmName("ShowKey")
@file:JvmMultifileClass

package app.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.guide.NavGroupsKt
import app.search.ClearKey
import app.search.Keyboard
import app.search.SearchResults
import app.search.SpaceKey
import app.search.SpeakKey
import app.search.TypeKey
import app.search.VoiceState
import app.support.MessageState
import app.support3.IconLibrary
import app.support3.TvPalette
import app.support3.TvThemeKt
import app.voice.TextMessage
import app.voice.VoiceListening
import ui.catchup.CatchupLazyColumnContent

/**
 * Search's keyboard pane: the [query] typed so far, then [Keyboard.rows] (characters, then Space,
 * delete, Clear and Speak as icon keys); the key at [keyRow], [keyColumn] is highlighted while the
 * pane is [focused].
 */
@Composable
fun SearchKeyboard(query: String, keyRow: Int, keyColumn: Int, focused: Boolean, modifier: Modifier) {
    // The cast needs the provided theme value to be a TvPalette; any other type throws
    // ClassCastException while composing.
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    Column(
        modifier.fillMaxHeight().background(Color(palette.surfaceGroups.toULong()).copy(alpha = 0.82f)).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // An empty query shows the word Search in the tertiary colour as a placeholder; typed text
        // uses the primary colour, on one line with an ellipsis when too wide.
        Text(
            query.ifEmpty { "Search" }, Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
            color = Color((if (query.isEmpty()) palette.textTertiary else palette.textPrimary).toULong()),
            maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium,
        )
        Box(Modifier.fillMaxWidth().height(1.dp).background(Color(palette.divider.toULong())))
        Spacer(Modifier.height(6.dp))
        // Keys in a row share its width equally, so each key of a seven-key row gets a seventh,
        // while the last row's five keys each get a fifth and come out wider.
        Keyboard.rows.forEachIndexed { row, keys ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                keys.forEachIndexed { column, key ->
                    val lit = focused && row == keyRow && column == keyColumn
                    // A key lights only if the pane has focus and both indices match: keyRow 5,
                    // keyColumn 1 lights the Space key while focused is true, and an unfocused
                    // pane lights no key.
                    val color = if (lit) palette.onCellFocused else palette.textPrimary
                    Box(
                        Modifier.weight(1f).height(30.dp).clip(RoundedCornerShape(4.dp))
                            .background(Color((if (lit) palette.cellFocused else palette.cellDefault).toULong())),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Keys equal to one of the four control objects are drawn as icons; every
                        // other key, here the character Strings, is drawn as its toString text.
                        when (key) {
                            SpaceKey.INSTANCE -> KeyIcon(IconLibrary.icon17.value as ImageVector, color)
                            TypeKey.INSTANCE -> KeyIcon(IconLibrary.icon18.value as ImageVector, color)
                            ClearKey.INSTANCE -> KeyIcon(IconLibrary.icon15.value as ImageVector, color)
                            SpeakKey.INSTANCE -> KeyIcon(IconLibrary.icon13.value as ImageVector, color)
                            else -> Text(key.toString(), color = Color(color.toULong()), style = MaterialTheme.typography.titleSmall)
                        }
                    }
                }
            }
        }
    }
}

/** An icon key of the search keyboard, drawn in [color]. */
@Composable
fun KeyIcon(icon: ImageVector, color: Long) {
    // With a null content description the icon has no spoken label; the tint follows the key's
    // highlight colour like the character keys.
    Icon(icon, null, Modifier.size(18.dp), tint = Color(color.toULong()))
}

/**
 * Search's results pane: what the voice search hears or says, then the rows of [results]
 * (section headers, channels, movies and shows; CatchupLazyColumnContent's search kind) with the
 * one at [index] selected ([focused] while the pane is), and which catalogues are still loading.
 * With an empty [query] it asks for one; with no rows it says that nothing matched.
 */
@Composable
fun SearchResults(results: SearchResults, query: String, index: Int, focused: Boolean, voice: VoiceState, modifier: Modifier?) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    val listState = rememberLazyListState()
    // The same list state goes to NavItemsRow, with the selected index and row count, and to the
    // LazyColumn that shows the rows.
    NavGroupsKt.NavItemsRow(listState, index, results.rows.size, 0, currentComposer, 0, 8)
    Column((modifier ?: Modifier).fillMaxSize().padding(top = 14.dp)) {
        // While listening, the heard text follows the word Listening and an ellipsis; a
        // TextMessage shows as it is; any other voice state shows no line.
        val heard = when (voice) {
            is VoiceListening -> "Listening\u2026 " + voice.text
            is TextMessage -> voice.text
            else -> null
        }
        if (heard != null) {
            Text(heard, Modifier.padding(horizontal = 24.dp, vertical = 8.dp), color = Color(palette.accent.toULong()),
                style = MaterialTheme.typography.titleMedium)
        }
        // Pending catalogues are joined with and: two pending tabs shown as Movies and Shows give
        // "Movies and Shows still loading; more results may follow"; with none pending the note is
        // null.
        val pending = if (results.pendingTabs.isEmpty()) null
            else results.pendingTabs.joinToString(" and ") + " still loading; more results may follow"
        // The empty-query prompt wins even when rows exist; only a typed query with no rows
        // reports no match, passing the loading note as its second text, null when nothing is
        // loading.
        when {
            query.isEmpty() -> MessageState("Search channels, movies and shows", "Type on the keyboard, or choose the microphone to speak.", null)
            results.rows.isEmpty() -> MessageState("Nothing matches \u201c$query\u201d", pending, null)
            else -> {
                if (pending != null) {
                    Text(pending, Modifier.padding(horizontal = 24.dp), color = Color(palette.textTertiary.toULong()),
                        style = MaterialTheme.typography.labelMedium)
                }
                val content = CatchupLazyColumnContent(results, index, focused, 1)
                LazyColumn(Modifier.fillMaxSize(), listState) { content.invoke(this) }
            }
        }
    }
}

@file:JvmName("CommonUtils")
@file:JvmMultifileClass

package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.catalogue.LoadState3
import app.guide.NavGroupsKt
import app.list.CatalogueKind
import app.list.ListContentBuilder
import app.support3.TvPalette
import app.support3.TvThemeKt
import ui.catchup.CatchupLazyContent

/**
 * The category column of Movies, Shows and My list: the sort control of the selected category
 * ([sortKey], the order's label; none while the category has no order of its own), then the
 * categories with their counts ([countFor]), the selected one kept in view. [focused] is the
 * column's focus; [sortFocused] moves it onto the sort control.
 */
@Composable
fun CategoryRow(
    categories: List<*>, index: Int, focused: Boolean, countFor: (Any?) -> Any?, sortKey: String?,
    categoryName: String?, sortFocused: Boolean, modifier: Modifier,
) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    val listState = rememberLazyListState()
    NavGroupsKt.NavItemsRow(listState, index, categories.size, 0, currentComposer, 0, 8)
    Column(modifier.fillMaxHeight().background(Color(palette.surfaceGroups.toULong()).copy(alpha = 0.82f))) {
        if (sortKey != null) SortRow(sortKey, categoryName, focused && sortFocused)
        val content = ListContentBuilder(categories, focused && !sortFocused, index, palette, countFor, 0)
        LazyColumn(Modifier.fillMaxSize().padding(vertical = 12.dp), listState) { content.invoke(this) }
    }
}

/** The sort control above the categories: the order [sortKey] of [categoryName]; OK changes it while [focused]. */
@Composable
fun SortRow(sortKey: String, categoryName: String?, focused: Boolean) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    val content = Color((if (focused) palette.onCellFocused else palette.textPrimary).toULong())
    Column(
        Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp, top = 12.dp).clip(RoundedCornerShape(6.dp))
            .background(Color(if (focused) palette.cellFocused.toULong() else palette.cellDefault.toULong()))
            .padding(horizontal = 14.dp, vertical = 8.dp),
    ) {
        Text(
            if (categoryName != null) "Sort · $categoryName" else "Sort", color = content.copy(alpha = 0.7f), maxLines = 1,
            overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall,
        )
        Text(sortKey, color = content, maxLines = 1, style = MaterialTheme.typography.titleSmall)
    }
}

/**
 * The poster area of a catalogue with no posters to show, by its load [status]: loading, failed
 * or unsupported (with the catalogue's [message]), or an empty category or My list.
 */
@Composable
fun CatalogueEmptyState(status: LoadState3, message: String?, kind: CatalogueKind, modifier: Modifier?) {
    val what = if (kind == CatalogueKind.Series) "shows" else "movies"
    when {
        kind == CatalogueKind.MyList ->
            MessageState("Your list is empty", "Hold OK on a movie or a show to add it here.", modifier)
        status == LoadState3.Failed ->
            MessageState("The $what could not be loaded", message ?: "The portal did not answer.", modifier)
        status == LoadState3.Unsupported -> MessageState("No $what here", message, modifier)
        status == LoadState3.Ready -> MessageState("Nothing in this category", null, modifier)
        status == LoadState3.Retrying ->
            MessageState("Loading $what\u2026", "The last attempt failed; trying again shortly.", modifier)
        else -> MessageState("Loading $what\u2026", null, modifier)
    }
}

/**
 * The catalogue's posters, five to a row (CatchupLazyContent's grid kind: Widgets.GridCard with
 * the share watched from [progressFor]), the row of the selected one kept in view.
 */
@Composable
fun PosterGrid(items: List<*>, index: Int, focused: Boolean, progressFor: (Any?) -> Any?, modifier: Modifier?) {
    val gridState = rememberLazyGridState()
    NavGroupsKt.ScrollToGroup(gridState, index, items.size, currentComposer, 0)
    val content = CatchupLazyContent(items, index, focused, progressFor, 3)
    LazyVerticalGrid(
        GridCells.Fixed(5), (modifier ?: Modifier).fillMaxSize().padding(horizontal = 18.dp), gridState,
    ) { content.invoke(this) }
}

/** A centred title with an optional body: the empty and message states of the browse panes. */
@Composable
internal fun MessageState(title: String, body: String?, modifier: Modifier?) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    Box((modifier ?: Modifier).fillMaxSize().padding(horizontal = 80.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text(title, color = Color(palette.textPrimary.toULong()), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
            if (body != null) {
                Spacer(Modifier.height(8.dp))
                Text(body, color = Color(palette.textSecondary.toULong()), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

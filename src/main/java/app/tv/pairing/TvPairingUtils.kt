/*
 * Draws Compose screens for a TV app: a pairing screen that switches on the pairing state, a movie
 * detail card and an animated settings picker panel. Every composable reads the palette from
 * TvThemeKt.ProvidedStyle and turns its Long color fields into Compose colors through the private
 * color helper. pairingScreen delegates the code cells to pairingCodeRow. The detail card builds
 * its meta line with mediaMetaRow, which uses metaSeparatorDot, and its cast and director lines
 * with labeledValueRow. The settings panel shares one lazy list state between
 * NavGroupsKt.NavItemsRow and the panel content.
 */
package app.tv.pairing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.AsyncImage
import app.database.ValueMapper
import app.elrelor.CardDimens
import app.elrelor.DetailButtonUi
import app.guide.NavGroupsKt
import app.guide.SettingsPanelContent2
import app.media3.CatalogItem
import app.media3.MovieDetail
import app.support3.IconLibrary
import app.support3.TvPalette
import app.support3.TvThemeKt
import db.PairingCode
import db.PairingComplete
import db.PairingError
import db.PairingStarted
import db.PairingState
import java.util.Locale
import widgets.statusCard

/**
 * Subclasses must supply the loading, error and result callbacks. The companion holds the website-pairing screen,
 * the movie detail card and the settings picker panel.
 */
abstract class TvPairingUtils {
    abstract fun setLoading(loading: Boolean);
    abstract fun onError(throwable: Throwable)
    /**
     * Unlike the abstract callbacks, this one has an empty default, so a subclass overrides it
     * only when it reacts to visibility changes.
     */
    open fun onVisibilityChanged(visible: Boolean) {}
    abstract fun onResult(param: app.media.StorageAccess)
    companion object {

        /** The website-pairing screen for [state] (ConnectionMonitor's PairingStarted / PairingCode / PairingComplete / PairingError). */
        @Composable
        @JvmStatic
        fun pairingScreen(state: PairingState, modifier: Modifier) {
            // The cast throws ClassCastException when the provided style is not a TvPalette, so
            // each screen here needs a TvPalette supplied above it.
            val palette = TvThemeKt.ProvidedStyle.current as TvPalette
            // The full-size box centers the column on the deep surface color, and the column keeps
            // 80dp clear on each side.
            Box(modifier.fillMaxSize().background(color(palette.surfaceDeep)), contentAlignment = Alignment.Center) {
                Column(Modifier.padding(horizontal = 80.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Connect your website", color = color(palette.textPrimary), fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.headlineMedium)
                    // smallGap is reused for the space under the title and for the gap between the
                    // status card and the waiting text.
                    val smallGap = 10
                    Spacer(Modifier.height(smallGap.dp))
                    // PairingStarted and PairingComplete are matched by equality with their single
                    // INSTANCE, while PairingCode and PairingError are matched by type so that
                    // their fields can be read.
                    if (state == PairingStarted.INSTANCE) {
                        Text("Getting your code\u2026", color = color(palette.textSecondary), style = MaterialTheme.typography.bodyMedium)
                        Spacer(Modifier.height(26.dp))
                        statusCard(Modifier, CardDimens.cardHeight, null, false)
                    } else if (state is PairingCode) {
                        Text("On your phone, open", color = color(palette.textSecondary), textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium)
                        Spacer(Modifier.height(6.dp))
                        val url = state.url.removePrefix("https://").removePrefix("http://")
                        Text(url, color = color(palette.accent), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineSmall)
                        Spacer(Modifier.height(22.dp))
                        Text("Sign in and enter this TV code", color = color(palette.textSecondary), textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium)
                        Spacer(Modifier.height(12.dp))
                        // Each character of the code gets its own cell, laid out by
                        // pairingCodeRow.
                        pairingCodeRow(state.code)
                        Spacer(Modifier.height(26.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // In this row the status card is sized by CardDimens.cardPadding
                            // rather than cardHeight, so it sits beside the text line.
                            statusCard(Modifier, CardDimens.cardPadding, null, false)
                            Spacer(Modifier.width(smallGap.dp))
                            Text("Waiting for connection\u2026", color = color(palette.textTertiary), style = MaterialTheme.typography.labelLarge)
                        }
                        Spacer(Modifier.height(20.dp))
                        Text("Code refreshes automatically", color = color(palette.textTertiary), textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelMedium)
                    } else if (state == PairingComplete.INSTANCE) {
                        Text("Connected", color = color(palette.statusOk), style = MaterialTheme.typography.bodyLarge)
                        Spacer(Modifier.height(26.dp))
                        statusCard(Modifier, CardDimens.cardHeight, null, false)
                    } else {
                        // Any state outside the four handled kinds ends in NoWhenBranchMatchedException.
                        if (state !is PairingError) throw NoWhenBranchMatchedException()
                        // The error message comes straight from the PairingError state, centered
                        // and in the bad-status color.
                        Text(state.message, color = color(palette.statusBad), textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium)
                        Spacer(Modifier.height(18.dp))
                        Text("Press OK to try again", color = color(palette.textSecondary), style = MaterialTheme.typography.labelLarge)
                    }
                    // The footer is drawn under every handled state, because it sits after the
                    // branches.
                    Spacer(Modifier.height(34.dp))
                    Text("Back to cancel", color = color(palette.textTertiary), textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelMedium)
                }
            }
        }

        /** The pairing code, one cell per character. */
        @Composable
        @JvmStatic
        fun pairingCodeRow(code: String) {
            val palette = TvThemeKt.ProvidedStyle.current as TvPalette
            // gap sets both the spacing between cells and the corner radius of each cell.
            val gap = 8
            Row(horizontalArrangement = Arrangement.spacedBy(gap.dp), verticalAlignment = Alignment.Top) {
                // position is the index of ch within code.
                code.forEachIndexed { position, ch ->
                    // A dash separates the first four characters from the rest.
                    if (position == 4 && code.length > 4) {
                        // Example: code "ab12cd34" shows A B 1 2, then a dash, then C D 3 4. A
                        // code of four or fewer characters shows no dash.
                        Text("\u2013", Modifier.padding(horizontal = 2.dp), color = color(palette.textTertiary),
                            style = MaterialTheme.typography.headlineMedium)
                    }
                    // Each cell is padded 16dp left and right and 10dp top and bottom, so its size
                    // follows the glyph.
                    Box(Modifier.clip(RoundedCornerShape(gap.dp)).background(color(palette.cellDefault)).padding(16.dp, 10.dp),
                        contentAlignment = Alignment.TopStart) {
                        // Locale.ROOT keeps the uppercase result independent of the device
                        // language, so a letter such as "i" becomes "I" everywhere.
                        val upper = ch.toString().uppercase(Locale.ROOT)
                        Text(upper, color = color(palette.textPrimary), fontSize = 40.sp, fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.headlineMedium)
                    }
                }
            }
        }

        /** The small round dot between the rating and the other meta parts. */
        @Composable
        @JvmStatic
        fun metaSeparatorDot() {
            val palette = TvThemeKt.ProvidedStyle.current as TvPalette
            // A 3dp box clipped with a 2dp corner radius gives the small round dot.
            Box(Modifier.size(3.dp).clip(RoundedCornerShape(2.dp)).background(color(palette.textTertiary)))
        }

        /** Rating (star), then year, runtime and genre of [item] from [details]. */
        @Composable
        @JvmStatic
        fun mediaMetaRow(item: CatalogItem, details: MovieDetail?) {
            val rating = item.rating
            val palette = TvThemeKt.ProvidedStyle.current as TvPalette
            // The parts are collected in a fixed order: year, then runtime, then genre. When
            // details is null, the list is empty.
            val metaParts = buildList {
                // The year is added only when the release date has at least four characters.
                // A shorter release date adds nothing.
                details?.releaseDate?.take(4)?.takeIf { it.length == 4 }?.let { add(it) }
                // A runtime of zero or less adds no part. Integer division truncates to whole minutes.
                // Example: 5399 seconds shows "89 min".
                details?.runtimeSeconds?.takeIf { it > 0 }?.let { add("${it / 60} min") }
                // The genre is added only when it is not blank.
                details?.genre?.takeIf { it.isNotBlank() }?.let { add(it) }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A rating of zero or less hides the star, the number and the dot, so the row
                // starts with the joined meta text.
                if (rating > 0.0f) {
                    Icon(IconLibrary.labelIcon.value as ImageVector, null, Modifier.size(13.dp), tint = color(palette.accent))
                    Spacer(Modifier.width(4.dp))
                    // Locale.US keeps a period as the decimal mark whatever the device locale. For
                    // example, 8.0f shows as "8.0".
                    val ratingText = String.format(Locale.US, "%.1f", rating)
                    Text(ratingText, color = color(palette.textPrimary), style = MaterialTheme.typography.labelMedium)
                    // The dot appears only when there is both a shown rating and at least one meta
                    // part to separate from it.
                    if (metaParts.isNotEmpty()) {
                        val dotGap = 10
                        Spacer(Modifier.width(dotGap.dp))
                        metaSeparatorDot()
                        Spacer(Modifier.width(dotGap.dp))
                    }
                }
                // Example: parts "2019", "89 min" and "Drama" join into "2019  ·  89 min  ·
                // Drama". An empty list gives an empty text.
                val metaText = metaParts.joinToString("  \u00b7  ")
                Text(metaText, color = color(palette.textSecondary), overflow = TextOverflow.Ellipsis, maxLines = 1,
                    style = MaterialTheme.typography.labelMedium)
            }
        }

        /** [label] in a fixed-width column, then [value] on one line. */
        @Composable
        @JvmStatic
        fun labeledValueRow(label: String, value: String) {
            val palette = TvThemeKt.ProvidedStyle.current as TvPalette
            Row(verticalAlignment = Alignment.Top) {
                // The fixed 58dp label width lines up the values of the Cast and Director rows.
                Text(label, Modifier.width(58.dp), color = color(palette.textTertiary), maxLines = 1,
                    style = MaterialTheme.typography.labelMedium)
                Text(value, color = color(palette.textSecondary), overflow = TextOverflow.Ellipsis, maxLines = 1,
                    style = MaterialTheme.typography.labelMedium)
            }
        }

        /**
         * The movie detail card (GuideContent's MovieDetail): poster, title, meta row, plot, cast and director,
         * then the Play (Resume when [resume]) and My list buttons, [buttonIndex] focused. [details] is null
         * until they arrive ([loading] meanwhile).
         */
        @Composable
        @JvmStatic
        fun animatedMediaDetails(
            item: CatalogItem,
            details: MovieDetail?,
            loading: Boolean,
            resume: Boolean,
            inMyList: Boolean,
            buttonIndex: Int,
            modifier: Modifier,
        ) {
            val palette = TvThemeKt.ProvidedStyle.current as TvPalette
            // Starts hidden and targets visible so the content animates in on first composition.
            val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
            // The card fades in and scales up from 94% of its size, both over 180 ms.
            AnimatedVisibility(visibleState, modifier, enter = fadeIn(tween(180)) + scaleIn(tween(180), 0.94f)) {
                Row(Modifier.width(760.dp).clip(RoundedCornerShape(14.dp)).background(color(palette.surfaceDrawer)).padding(28.dp)) {
                    // The poster from the details replaces the catalog poster once the details
                    // have one. Until then the catalog poster is shown.
                    AsyncImage(details?.posterUrl ?: item.posterUrl, null,
                        Modifier.size(180.dp, 270.dp).clip(RoundedCornerShape(8.dp)).background(color(palette.cellDefault)))
                    Spacer(Modifier.width(28.dp))
                    Column {
                        Text(item.name, color = color(palette.textPrimary), fontWeight = FontWeight.SemiBold, maxLines = 2,
                            overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.headlineSmall)
                        Spacer(Modifier.height(8.dp))
                        mediaMetaRow(item, details)
                        Spacer(Modifier.height(14.dp))
                        // While loading, the status card takes the place of the plot. Once loading
                        // ends, the plot shows only when details has one, cut to five lines.
                        if (loading) {
                            statusCard(Modifier, CardDimens.cardPadding, null, false)
                        } else {
                            details?.plot?.let {
                                Text(it, color = color(palette.textSecondary), maxLines = 5, overflow = TextOverflow.Ellipsis,
                                    style = MaterialTheme.typography.bodyMedium)
                            }
                        }
                        Spacer(Modifier.height(12.dp))
                        // The cast and director rows depend only on their values being present,
                        // not on loading, so each row appears as soon as its value is there.
                        details?.cast?.let { labeledValueRow("Cast", it) }
                        details?.director?.let { labeledValueRow("Director", it) }
                        Spacer(Modifier.height(22.dp))
                        // The first button reads "Resume" when resume is set and "Play" otherwise.
                        // inMyList and buttonIndex pass straight to ListActions, which draws the
                        // buttons.
                        DetailButtonUi.ListActions(if (resume) "Resume" else "Play", inMyList, buttonIndex, Modifier, true, true,
                            currentComposer, 0, 0)
                    }
                }
            }
        }

        /** The settings picker panel: [title] over the options in [list], [selectedIndex] highlighted and kept in view. */
        @Composable
        @JvmStatic
        fun TitledListSection(title: String, list: List<*>, selectedIndex: Int, modifier: Modifier) {
            val palette = TvThemeKt.ProvidedStyle.current as TvPalette
            // This one remembered list state is handed both to NavItemsRow and to the panel
            // content, so both act on the same scroll position.
            val listState = rememberLazyListState()
            // NavItemsRow receives the selected index and the option count along with the list
            // state.
            NavGroupsKt.NavItemsRow(listState, selectedIndex, list.size, 0, currentComposer, 0, 8)
            // As with the detail card, the state starts hidden and targets visible, so the panel
            // animates in when it first appears.
            val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
            @Suppress("UNCHECKED_CAST")
            val initialOffset = remember { ValueMapper(17) as (Int) -> Int }
            // The panel slides in horizontally and fades in, both over 180 ms.
            AnimatedVisibility(visibleState, modifier, enter = slideInHorizontally(tween(180), initialOffset) + fadeIn(tween(180))) {
                // The panel content is built from the palette, title, shared list state, options
                // and selected index, and is invoked inside the AnimatedVisibility scope.
                SettingsPanelContent2(palette, title, listState, list, selectedIndex, 1).invoke(this, currentComposer, 0)
            }
        }

        // The Long bits are reinterpreted as the packed ULong value that Compose's Color
        // constructor takes, not read as an ARGB int.
        private fun color(value: Long) = Color(value.toULong())
    }
}

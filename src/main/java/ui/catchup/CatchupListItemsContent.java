/*
 * Composes one LazyColumn cell per index for the lists set up by CatchupLazyColumnContent, which
 * passes kind 0 with a CatchupItem list or kind 1 with SearchResults. Both branches apply the same
 * skip test on the changed flags and index before reading source. A cell counts as selected when
 * its index equals selectedIndex and as focused only when focused is also true. Search entries are
 * dispatched on their runtime class, each inside its own replace group, so an index whose entry
 * changes type replaces that group's content.
 */
package ui.catchup;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import components.MediaComponents;
import app.search.ChannelRow;
import app.search.SectionHeaderRow;
import app.search.SearchResults;
import app.search.MovieRow;
import app.search.ShowRow;
import app.support3.IconLibrary;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import util.MathUtils;

import java.util.List;

/**
 * Cell content for LazyColumn rows. Kind 0 reads source as a List of CatchupItem. Any other kind
 * reads it as SearchResults and picks the row type from each entry's class.
 */
public final class CatchupListItemsContent implements Function4 {
    public final Object source;
    public final int selectedIndex;
    public final boolean focused;
    /**
     * Read on each invoke; 0 takes the CatchupItem branch and any other value the SearchResults
     * branch.
     */
    public final int kind;

    /**
     * Source is stored as given; its type is only checked by the casts made when a cell is
     * composed.
     */
    public CatchupListItemsContent(Object source, int selectedIndex, boolean focused, int kind) {
        this.kind = kind;
        this.source = source;
        this.selectedIndex = selectedIndex;
        this.focused = focused;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        // Arguments arrive as scope, index, Composer and changed flags; both branches return Unit.
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int index = ((Number) obj1).intValue();
                Composer composer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
                // Skip when the index is unchanged and the composer allows skipping
                if ((((flags & 0x30) == 0 ? flags | (composer.changed(index) ? 32 : 16) : flags) & 0x91) == 144
                        && composer.getSkipping()) {
                    // The skip exits before source is read, so an unchanged cell does no list
                    // lookup.
                    composer.skipToGroupEnd();
                } else {
                    // Passes index == selectedIndex first and focused && index == selectedIndex
                    // second, with changed flags 0.
                    MathUtils.CatchupRow((CatchupItem) ((List) this.source).get(index), index == this.selectedIndex, this.focused && index == this.selectedIndex, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int entryIndex = ((Number) obj1).intValue();
                Composer composer2 = (Composer) obj2;
                int entryFlags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$items");
                if ((((entryFlags & 0x30) == 0 ? entryFlags | (composer2.changed(entryIndex) ? 32 : 16) : entryFlags) & 0x91) == 144
                        && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Each type branch passes its own integer to startReplaceGroup and closes with
                    // endReplaceGroup. Keep those integers distinct and the pairing intact.
                    Object mediaEntry = ((SearchResults) this.source).rows.get(entryIndex);
                    // Header rows receive no selection or focus flags, so HeaderRow cannot reflect
                    // selection even at selectedIndex.
                    if (mediaEntry instanceof SectionHeaderRow) {
                        composer2.startReplaceGroup(-2094547908);
                        MediaComponents.HeaderRow((SectionHeaderRow) mediaEntry, composer2, 0);
                        composer2.endReplaceGroup();
                    } else if (mediaEntry instanceof ChannelRow) {
                        // The three entry types differ only in the name read and the icon: channel
                        // name with icon16, movie name with icon19, series name with icon20.
                        composer2.startReplaceGroup(-2094545538);
                        MediaComponents.EntryRow(((ChannelRow) mediaEntry).channel.name, (ImageVector) IconLibrary.icon16.getValue(), entryIndex == this.selectedIndex, this.focused && entryIndex == this.selectedIndex, composer2, 0);
                        composer2.endReplaceGroup();
                    } else if (mediaEntry instanceof MovieRow) {
                        composer2.startReplaceGroup(-2094535234);
                        MediaComponents.EntryRow(((MovieRow) mediaEntry).movie.name, (ImageVector) IconLibrary.icon19.getValue(), entryIndex == this.selectedIndex, this.focused && entryIndex == this.selectedIndex, composer2, 0);
                        composer2.endReplaceGroup();
                    } else if (mediaEntry instanceof ShowRow) {
                        composer2.startReplaceGroup(-2094524894);
                        MediaComponents.EntryRow(((ShowRow) mediaEntry).series.name, (ImageVector) IconLibrary.icon20.getValue(), entryIndex == this.selectedIndex, this.focused && entryIndex == this.selectedIndex, composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        // Any other entry type closes its bracket first and then throws
                        // NoWhenBranchMatchedException, so entries must be one of the four handled types.
                        composer2.startReplaceGroup(-2094549579);
                        composer2.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                }
                // Reached after a skip or after any handled entry type; the unmatched case throws
                // before this point.
                return Unit.INSTANCE;
        }
    }
}

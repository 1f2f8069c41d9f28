package ui.catchup;

import components.MediaComponents;
import g8.a0_2;
import h0.p_2;
import media.ChannelEntry;
import media.HeaderEntry;
import media.MediaEntry;
import media.MediaList;
import media.ProgrammeEntry;
import media.ShowEntry;
import app.support3.IconLibrary;
import util.MathUtils;

import java.util.List;

/**
 * Cell content for LazyColumn rows. Kind 0 reads source as a List of CatchupItem. Any other kind
 * reads it as a MediaList and picks the row type from each entry's class.
 */
public final class CatchupListItemsContent implements v8.g_2 {
    public final Object source;
    public final int selectedIndex;
    public final boolean focused;
    public final int kind;

    public CatchupListItemsContent(Object source, int selectedIndex, boolean focused, int kind) {
        this.kind = kind;
        this.source = source;
        this.selectedIndex = selectedIndex;
        this.focused = focused;
    }

    @Override
    public final Object j(Object obj, Object obj1, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                v.d_2 lazyItemScope = (v.d_2) obj;
                int index = ((Number) obj1).intValue();
                p_2 composer = (p_2) obj2;
                int flags = ((Number) obj3).intValue();
                w8.i_2.e(lazyItemScope, "$this$items");
                // Skip when the index is unchanged and the composer allows skipping
                if ((((flags & 0x30) == 0 ? flags | (composer.e(index) ? 32 : 16) : flags) & 0x91) == 144
                        && composer.B()) {
                    composer.R();
                } else {
                    // Selected and focused are worked out per row, and focused is never true for a
                    // row that is not the selected one.
                    MathUtils.CatchupRow((CatchupItem) ((List) this.source).get(index), index == this.selectedIndex, this.focused && index == this.selectedIndex, composer, 0);
                }
                return a0_2.a;
            default:
                v.d_2 lazyItemScope2 = (v.d_2) obj;
                int entryIndex = ((Number) obj1).intValue();
                p_2 composer2 = (p_2) obj2;
                int entryFlags = ((Number) obj3).intValue();
                w8.i_2.e(lazyItemScope2, "$this$items");
                if ((((entryFlags & 0x30) == 0 ? entryFlags | (composer2.e(entryIndex) ? 32 : 16) : entryFlags) & 0x91) == 144
                        && composer2.B()) {
                    composer2.R();
                } else {
                    // Each type branch passes its own integer to composer2.W and closes with
                    // composer2.p(false). Keep those integers distinct and the pairing intact.
                    MediaEntry mediaEntry = (MediaEntry) ((MediaList) this.source).entries.get(entryIndex);
                    if (mediaEntry instanceof HeaderEntry) {
                        composer2.W(-2094547908);
                        MediaComponents.HeaderRow((HeaderEntry) mediaEntry, composer2, 0);
                        composer2.p(false);
                    } else if (mediaEntry instanceof ChannelEntry) {
                        composer2.W(-2094545538);
                        // Channel, programme and show rows share EntryRow and differ only in where
                        // the text comes from and which icon is shown.
                        MediaComponents.EntryRow(((ChannelEntry) mediaEntry).channel.name, (g1.f) IconLibrary.channelIcon.getValue(), entryIndex == this.selectedIndex, this.focused && entryIndex == this.selectedIndex, composer2, 0);
                        composer2.p(false);
                    } else if (mediaEntry instanceof ProgrammeEntry) {
                        composer2.W(-2094535234);
                        MediaComponents.EntryRow(((ProgrammeEntry) mediaEntry).programme.title, (g1.f) IconLibrary.programmeIcon.getValue(), entryIndex == this.selectedIndex, this.focused && entryIndex == this.selectedIndex, composer2, 0);
                        composer2.p(false);
                    } else if (mediaEntry instanceof ShowEntry) {
                        composer2.W(-2094524894);
                        MediaComponents.EntryRow(((ShowEntry) mediaEntry).show.title, (g1.f) IconLibrary.showIcon.getValue(), entryIndex == this.selectedIndex, this.focused && entryIndex == this.selectedIndex, composer2, 0);
                        composer2.p(false);
                    } else {
                        // Any other entry type closes its bracket first and then throws g8.f, so
                        // entries must be one of the four handled types.
                        composer2.W(-2094549579);
                        composer2.p(false);
                        throw new g8.f(0);
                    }
                }
                return a0_2.a;
        }
    }
}

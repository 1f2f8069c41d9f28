/*
 * Builds LazyColumn item keys. Given an item index, it casts the list element to the type that
 * mode selects and returns that element's identifier, in some modes joined with the index or a
 * start time.
 */
package app.list;

import app.database.StringFormat;

import app.guide.LockableCategory;

import app.epg.ui.NowNextEntry;

import app.media3.CatalogItem;
import app.media3.Category;
import app.media3.Channel;
import app.media3.ChannelGroup;

import ui.catchup.CatchupDay;
import ui.catchup.CatchupItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemKeyFunction implements Function1 {
    public final int mode;
    public final List items;

    /**
     * mode fixes both the element type and the key shape. items is read at invoke time, so the
     * index must be within its current bounds.
     */
    public ItemKeyFunction(final int mode, final List items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o) {
        final int index = (Integer) o;
        switch (this.mode) {
            default: {
                // Any mode not listed below reads NowNextEntry items. Channel "7" at index 3 gives the
                // key "7@3".
                return ((NowNextEntry) this.items.get(index)).channel.id + "@" + index;
            }
            case 6: {
                // Modes 6 and 1 return the id alone, so ids must be unique within the list,
                // because lazy list keys may not repeat.
                return ((ChannelGroup) this.items.get(index)).id;
            }
            case 5: {
                return ((Channel) this.items.get(index)).id + "@" + index;
            }
            case 4: {
                return StringFormat.concat(((LockableCategory) this.items.get(index)).source, "/", ((LockableCategory) this.items.get(index)).categoryId);
            }
            case 3: {
                // The key is the channel id plus the programme start, with no index: channel "7"
                // starting at 1000 gives "7@1000".
                return ((CatchupItem) this.items.get(index)).channel.id + "@" + ((CatchupItem) this.items.get(index)).programme.startUtcMillis;
            }
            case 2: {
                return ((CatchupDay) this.items.get(index)).startUtc;
            }
            case 1: {
                return ((Category) this.items.get(index)).getId();
            }
            case 0: {
                // Appending the index keeps keys distinct even when two entries share an id: id
                // "a" at indexes 0 and 4 gives "a@0" and "a@4".
                return ((CatalogItem) this.items.get(index)).getId() + "@" + index;
            }
        }
    }
}

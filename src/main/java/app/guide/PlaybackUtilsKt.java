/*
 * Two helpers. startOfDay truncates a timestamp to local midnight. visibleItems filters
 * ChannelFilter entries down to those shown in one settings section, based on parental state, two
 * counts and the available playlists. visibleItems walks the entries in enum order, so its result
 * keeps that order.
 */
package app.guide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import app.sources.StreamResolver;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import app.catalogue.ParentalState;
import app.catalogue.PlaylistKind;

public final class PlaybackUtilsKt {
    /**
     * Uses the default time zone of Calendar.getInstance. The fields set to zero are the Calendar
     * constants HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so 15:42:07.300 local time becomes
     * 00:00:00.000 of the same date.
     */
    public static final long startOfDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    public static ArrayList visibleItems(SettingsSection section, ParentalState parental, int primaryCount, PlaylistKind playlistKind, int secondaryCount) {
        Intrinsics.checkNotNullParameter(section, "section");
        Intrinsics.checkNotNullParameter(parental, "parental");
        Intrinsics.checkNotNullParameter(playlistKind, "playlistKind");
        // Entries that belong to another section are never added, whatever their ordinal.
        EnumEntries entries = ChannelFilter.ENTRIES;
        ArrayList list = new ArrayList<>();
        entries.getClass();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            ChannelFilter item = (ChannelFilter) next;
            SettingsSection itemSection = item.section;
            boolean visible = false;
            if (itemSection == section) {
                int ordinal = item.ordinal();
                // Ordinal 0 needs primaryCount > 0. Ordinal 6 needs secondaryCount > 0. Ordinal 12
                // needs more than one available playlist. Ordinal 14 needs a playlist for
                // playlistKind. Ordinal 20 needs the locks in force. Ordinal 21 needs parental
                // unlocked and a PIN set. All other ordinals are always shown.
                if (ordinal != 0) {
                    if (ordinal != 6) {
                        if (ordinal != 12) {
                            if (ordinal != 14) {
                                if (ordinal == 20) {
                                    visible = parental.isBlocked();
                                } else if (ordinal != 21 || parental.unlocked && parental.pinSet) {
                                    visible = true;
                                }
                            } else {
                                List defaults = StreamResolver.defaultSources;
                                // A non-null source from getSourceIfActive means an active source
                                // exists for playlistKind.
                                if (StreamResolver.getSourceIfActive(playlistKind) != null) {
                                    visible = true;
                                }
                            }
                        } else {
                            List defaults = StreamResolver.defaultSources;
                            // Example: with two available kinds the entry at ordinal 12 is shown.
                            // With one or zero kinds it is hidden.
                            if (StreamResolver.listAvailableKinds().size() > 1) {
                                visible = true;
                            }
                        }
                    } else if (secondaryCount > 0) {
                        visible = true;
                    }
                } else if (primaryCount > 0) {
                    visible = true;
                }
            }
            if (visible) {
                // The original enum object is added, so the caller gets ChannelFilter values in
                // enum order.
                list.add(next);
            }
        }
        return list;
    }
}

/*
 * Orders many kinds of app objects through one Comparator class. The comparatorId, fixed at
 * construction, selects a case in compare. Each case casts both arguments to the type it expects
 * and compares one key: start time, sort order, season or episode number, map key, name, date or
 * rating. Ascending cases compare the arguments in order, and descending ones swap them first.
 * ReminderScheduler hands an instance with id 1 to a sort to order reminders by start time.
 */
package app.reminder;

import app.catalog.CatalogEntry;
import app.catalog.CategoryEntry;
import app.entries.SortableEntry;
import app.media3.ChannelGroup;
import app.media3.Episode;
import app.media3.Series;
import app.media3.Movie;
import app.media3.Programme;
import app.media3.Season;
import app.platform.ThemeEntry;
import watchprogress.WatchProgressEntity;
import app.tvhome.TvTile;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

/**
 * A single comparator covering many orderings. comparatorId picks the case and fixes the element
 * type, so passing elements of another type throws ClassCastException. Cases 6 and 7 (coil's
 * service-loader priority order) copied library code and are cut.
 */
public final class ReminderComparator implements Comparator {
    /**
     * Fixed for the comparator's lifetime, so one instance always applies the same ordering. Ids
     * that have no case fall to the default.
     */
    public final int comparatorId;

    public ReminderComparator(int i) {
        this.comparatorId = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        switch (this.comparatorId) {
            // Cases 0 and 1 give the same ascending start-time order. The boxed Longs are never
            // null.
            case 0:
                Reminder reminder = (Reminder) t;
                Reminder reminder2 = (Reminder) t2;
                return ComparisonsKt.compareValues(Long.valueOf(reminder.startUtcMillis), Long.valueOf(reminder2.startUtcMillis));
            case 1:
                Reminder reminder3 = (Reminder) t;
                Reminder reminder4 = (Reminder) t2;
                return ComparisonsKt.compareValues(Long.valueOf(reminder3.startUtcMillis), Long.valueOf(reminder4.startUtcMillis));
            // compareValues orders null before any non-null value, so if sortOrder can be null,
            // those entries come first.
            case 2:
                SortableEntry sortableEntry = (SortableEntry) t;
                SortableEntry sortableEntry2 = (SortableEntry) t2;
                return ComparisonsKt.compareValues(sortableEntry.sortOrder, sortableEntry2.sortOrder);
            case 3:
                SortableEntry sortableEntry3 = (SortableEntry) t;
                SortableEntry sortableEntry4 = (SortableEntry) t2;
                return ComparisonsKt.compareValues(sortableEntry3.sortOrder, sortableEntry4.sortOrder);
            case 4:
                Season season = (Season) t;
                Season season2 = (Season) t2;
                return ComparisonsKt.compareValues(season.number, season2.number);
            case 5:
                Episode episode = (Episode) t;
                Episode episode2 = (Episode) t2;
                return ComparisonsKt.compareValues(episode.number, episode2.number);
            // Keys are cast to Integer, so a map whose keys are of another type fails here with
            // ClassCastException. Cases 8 and 9 both sort entries by ascending key.
            case 8:
                Map.Entry entry = (Map.Entry) t;
                Map.Entry entry2 = (Map.Entry) t2;
                return ComparisonsKt.compareValues((Integer) entry.getKey(), (Integer) entry2.getKey());
            case 9:
                Map.Entry entry3 = (Map.Entry) t;
                Map.Entry entry4 = (Map.Entry) t2;
                return ComparisonsKt.compareValues((Integer) entry3.getKey(), (Integer) entry4.getKey());
            case 10:
                CatalogEntry catalogEntry = (CatalogEntry) t;
                CatalogEntry catalogEntry2 = (CatalogEntry) t2;
                return ComparisonsKt.compareValues(catalogEntry.sortOrder, catalogEntry2.sortOrder);
            case 11:
                CategoryEntry categoryEntry = (CategoryEntry) t;
                CategoryEntry categoryEntry2 = (CategoryEntry) t2;
                return ComparisonsKt.compareValues(categoryEntry.sortOrder, categoryEntry2.sortOrder);
            case 12:
                ThemeEntry themeEntry = (ThemeEntry) t;
                ThemeEntry themeEntry2 = (ThemeEntry) t2;
                return ComparisonsKt.compareValues(themeEntry.sortOrder, themeEntry2.sortOrder);
            case 13:
                Series listItem = (Series) t;
                Series listItem2 = (Series) t2;
                // Ignores case, so "apple" sorts before "Banana". Plain String order would put
                // "Banana" first, because upper-case letters have lower character codes.
                return String.CASE_INSENSITIVE_ORDER.compare(listItem.name, listItem2.name);
            case 14:
                // The arguments are swapped here and in cases 15 and 16, giving descending order:
                // Z to A by name, newest first, highest rating first.
                Series listItem3 = (Series) t2;
                Series listItem4 = (Series) t;
                return String.CASE_INSENSITIVE_ORDER.compare(listItem3.name, listItem4.name);
            case 15:
                Series listItem5 = (Series) t2;
                Series listItem6 = (Series) t;
                // Because the arguments are swapped, a series modified at 200 sorts before one
                // modified at 100.
                return ComparisonsKt.compareValues(listItem5.lastModifiedUtcSeconds, listItem6.lastModifiedUtcSeconds);
            case 16:
                Series listItem7 = (Series) t2;
                Series listItem8 = (Series) t;
                return ComparisonsKt.compareValues(listItem7.rating, listItem8.rating);
            case 17:
                Movie movie = (Movie) t;
                Movie movie2 = (Movie) t2;
                return String.CASE_INSENSITIVE_ORDER.compare(movie.name, movie2.name);
            case 18:
                Movie movie3 = (Movie) t2;
                Movie movie4 = (Movie) t;
                return String.CASE_INSENSITIVE_ORDER.compare(movie3.name, movie4.name);
            case 19:
                Movie movie5 = (Movie) t2;
                Movie movie6 = (Movie) t;
                return ComparisonsKt.compareValues(movie5.addedUtcSeconds, movie6.addedUtcSeconds);
            case 20:
                Movie movie7 = (Movie) t2;
                Movie movie8 = (Movie) t;
                return ComparisonsKt.compareValues(movie7.rating, movie8.rating);
            case 21:
                Pair pair = (Pair) t;
                Pair pair2 = (Pair) t2;
                // Compares first cast to String, so first must hold a String or null.
                return ComparisonsKt.compareValues((String) pair.getFirst(), (String) pair2.getFirst());
            case 22:
                Programme programme = (Programme) t;
                Programme programme2 = (Programme) t2;
                return ComparisonsKt.compareValues(programme.startUtcMillis, programme2.startUtcMillis);
            case 23:
                TvTile tvTile = (TvTile) t;
                TvTile tvTile2 = (TvTile) t2;
                // Lower-casing with Locale.ROOT gives the same result whatever the device locale.
                // The lower-cased strings then compare by character code.
                String lowerCase = tvTile.name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String lowerCase2 = tvTile2.name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                return ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 24:
                WatchProgressEntity watchProgressEntity = (WatchProgressEntity) t2;
                WatchProgressEntity watchProgressEntity2 = (WatchProgressEntity) t;
                // Swapped like cases 14 to 16, so the most recently updated progress entry comes
                // first.
                return ComparisonsKt.compareValues(watchProgressEntity.updatedAtUtc, watchProgressEntity2.updatedAtUtc);
            default:
                // Every id not listed above, including negative ones, sorts ChannelGroup by
                // ascending name.
                ChannelGroup channelGroup = (ChannelGroup) t;
                ChannelGroup channelGroup2 = (ChannelGroup) t2;
                return ComparisonsKt.compareValues(channelGroup.name, channelGroup2.name);
        }
    }
}

/*
 * Groups a catalogue by category and sorts each group: series in mode 0, movies in any other mode.
 * It returns a Pair of the visible category list and a map from category id to that category's
 * sorted titles. Both branches take the same path. Each title goes into a bucket for each of its
 * category ids and into a reserved all-titles bucket. Categories with a non-empty bucket are kept
 * behind the all entry. Each bucket is then sorted with the order set for its id, or the default.
 * invoke makes a fresh copy through create and returns its body's result.
 */
package app.catalogue;

import app.media3.Series;
import app.media3.Movie;
import app.media3.MovieCategory;
import app.media3.SeriesCategory;
import app.reminder.ReminderComparator;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SeriesGroupLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /** 0 groups series, any other value groups movies. */
    public final int mode;
    /**
     * Category objects in display order; this order carries into the returned category list.
     */
    public final List categories;
    /**
     * Titles to group; in mode 1 this holds movies.
     */
    public final List series;
    /**
     * Sort order per category id, including the reserved all-titles key; ids absent here use
     * defaultSort.
     */
    public final Map sortOrders;
    public final CatalogueSort defaultSort;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new SeriesGroupLambda(this.categories, this.series, this.sortOrders, this.defaultSort, continuation, 0);
            default:
                return new SeriesGroupLambda(this.categories, this.series, this.sortOrders, this.defaultSort, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((SeriesGroupLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.mode) {
            case 0: {
                List map;
                ResultKt.throwOnFailure($result);
                // Sized for one bucket per category plus the all-series bucket; buckets for ids
                // that have no category object are still added as they are found.
                Map grouped = new HashMap(this.categories.size() + 1);
                // The all-series bucket is a copy of the input in its original order. A category
                // whose id equals this key would add its series to this bucket a second time.
                grouped.put("__all_series__", new ArrayList(this.series));
                Iterator it = this.series.iterator();
                while (it.hasNext()) {
                    Series show = (Series) it.next();
                    Iterator iterator = show.categoryIds.iterator();
                    // A series is added once per listed id, so it appears in every matching
                    // bucket, and twice in one bucket if an id repeats. Example: A with ids 1 and
                    // 2 and B with id 2 give 1 -> [A] and 2 -> [A, B].
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        Object bucket = grouped.get(key);
                        if (bucket == null) {
                            ArrayList arrayList = new ArrayList();
                            grouped.put(key, arrayList);
                            bucket = arrayList;
                        }
                        ((List) bucket).add(show);
                    }
                }
                List listBuilderCreateListBuilder = CollectionsKt.createListBuilder();
                // ALL always comes first, ahead of the filtered categories.
                listBuilderCreateListBuilder.add(SeriesCategory.ALL);
                // Only categories that actually contain series are listed.
                List $this$filterTo$iv$iv = this.categories;
                Collection destination$iv$iv = new ArrayList();
                // Continuing the example with categories 1, 2 and 3, the list becomes [ALL, 1, 2];
                // 3 has no bucket and is dropped. Ids that have buckets but no category object
                // appear only in the map.
                for (Object element$iv$iv : $this$filterTo$iv$iv) {
                    SeriesCategory category = (SeriesCategory) element$iv$iv;
                    Collection collection = (Collection) grouped.get(category.id);
                    if (collection != null && !collection.isEmpty()) {
                        destination$iv$iv.add(element$iv$iv);
                    }
                }
                listBuilderCreateListBuilder.addAll(destination$iv$iv);
                List safeCategories = CollectionsKt.build(listBuilderCreateListBuilder);
                // Entries are added in the HashMap's iteration order, so the map's order is not
                // the category order.
                Map sortedGrouped = new LinkedHashMap(MapsKt.mapCapacity(grouped.size()));
                Iterator $this$map$iv = grouped.entrySet().iterator();
                while ($this$map$iv.hasNext()) {
                    Map.Entry entry = (Map.Entry) $this$map$iv.next();
                    String categoryId = (String) entry.getKey();
                    List seriesList = (List) entry.getValue();
                    // The all-series key is looked up too, so it can carry its own sort order.
                    CatalogueSort sortOrder = (CatalogueSort) this.sortOrders.get(categoryId);
                    if (sortOrder == null) {
                        sortOrder = this.defaultSort;
                    }
                    // Fails if neither the map nor defaultSort supplies an order.
                    Intrinsics.checkNotNullParameter(seriesList, "titles");
                    Intrinsics.checkNotNullParameter(sortOrder, "sort");
                    // Ordinal 0 keeps the bucket's insertion order, which is the input order.
                    // Ordinals 1 to 4 use a stable sort with the matching comparator, and any
                    // other ordinal throws NoWhenBranchMatchedException.
                    switch (sortOrder.ordinal()) {
                        case 0:
                            map = seriesList;
                            break;
                        case 1:
                            map = CollectionsKt.sortedWith(seriesList, new ReminderComparator(15));
                            break;
                        case 2:
                            StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                            map = CollectionsKt.sortedWith(seriesList, new ReminderComparator(13));
                            break;
                        case 3:
                            StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                            map = CollectionsKt.sortedWith(seriesList, new ReminderComparator(14));
                            break;
                        case 4:
                            map = CollectionsKt.sortedWith(seriesList, new ReminderComparator(16));
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // toList copies the list, so even with ordinal 0 the stored list is separate
                    // from the working bucket.
                    sortedGrouped.put(categoryId, CollectionsKt.toList(map));
                }
                // For the example this yields ([ALL, 1, 2], {__all_series__: [A, B], 1: [A], 2:
                // [A, B]}), each list in its sort order.
                return new Pair(safeCategories, sortedGrouped);
            }
            // Mirrors mode 0 for movies, using the all-movies key and category and comparators 19,
            // 17, 18 and 20 for ordinals 1 to 4.
            default: {
                List map;
                ResultKt.throwOnFailure($result);
                Map grouped = new HashMap(this.categories.size() + 1);
                // Each movie lands in this copy of the input and in one bucket per category id it
                // lists.
                grouped.put("__all_movies__", new ArrayList(this.series));
                Iterator it = this.series.iterator();
                while (it.hasNext()) {
                    Movie movie = (Movie) it.next();
                    Iterator iterator = movie.categoryIds.iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        Object bucket = grouped.get(key);
                        if (bucket == null) {
                            ArrayList arrayList = new ArrayList();
                            grouped.put(key, arrayList);
                            bucket = arrayList;
                        }
                        ((List) bucket).add(movie);
                    }
                }
                List listBuilderCreateListBuilder = CollectionsKt.createListBuilder();
                listBuilderCreateListBuilder.add(MovieCategory.allMovies);
                // Only categories that actually contain movies are listed.
                List $this$filterTo$iv$iv = this.categories;
                Collection destination$iv$iv = new ArrayList();
                for (Object element$iv$iv : $this$filterTo$iv$iv) {
                    MovieCategory category = (MovieCategory) element$iv$iv;
                    Collection collection = (Collection) grouped.get(category.id);
                    if (collection != null && !collection.isEmpty()) {
                        destination$iv$iv.add(element$iv$iv);
                    }
                }
                listBuilderCreateListBuilder.addAll(destination$iv$iv);
                List safeCategories = CollectionsKt.build(listBuilderCreateListBuilder);
                Map sortedGrouped = new LinkedHashMap(MapsKt.mapCapacity(grouped.size()));
                Iterator $this$map$iv = grouped.entrySet().iterator();
                while ($this$map$iv.hasNext()) {
                    Map.Entry entry = (Map.Entry) $this$map$iv.next();
                    String categoryId = (String) entry.getKey();
                    List movieList = (List) entry.getValue();
                    CatalogueSort sortOrder = (CatalogueSort) this.sortOrders.get(categoryId);
                    if (sortOrder == null) {
                        sortOrder = this.defaultSort;
                    }
                    Intrinsics.checkNotNullParameter(movieList, "movies");
                    Intrinsics.checkNotNullParameter(sortOrder, "sort");
                    // Same ordinal rule as for series: 0 keeps input order, 1 to 4 sort, and any
                    // other ordinal throws.
                    switch (sortOrder.ordinal()) {
                        case 0:
                            map = movieList;
                            break;
                        case 1:
                            map = CollectionsKt.sortedWith(movieList, new ReminderComparator(19));
                            break;
                        case 2:
                            StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                            map = CollectionsKt.sortedWith(movieList, new ReminderComparator(17));
                            break;
                        case 3:
                            StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE);
                            map = CollectionsKt.sortedWith(movieList, new ReminderComparator(18));
                            break;
                        case 4:
                            map = CollectionsKt.sortedWith(movieList, new ReminderComparator(20));
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Copied as in mode 0, so the stored lists are independent of the buckets.
                    sortedGrouped.put(categoryId, CollectionsKt.toList(map));
                }
                return new Pair(safeCategories, sortedGrouped);
            }
        }
    }

    /**
     * For mode 0 the lists must hold SeriesCategory and Series, otherwise MovieCategory and
     * Movie; mismatched element types fail with ClassCastException during grouping.
     */
    public SeriesGroupLambda(List list, List list2, Map map, CatalogueSort sortOrder, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.categories = list;
        this.series = list2;
        this.sortOrders = map;
        this.defaultSort = sortOrder;
    }
}

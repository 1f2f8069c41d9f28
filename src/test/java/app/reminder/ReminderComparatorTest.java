/*
 * Runs SeriesGroupLambda directly for both shows and movies and checks each category's list
 * against three rows that every sort orders differently. It then feeds ProgrammeAccumulator
 * programmes out of order, with one duplicate start, and checks what the built index returns.
 */
package app.reminder;

import static org.junit.Assert.assertEquals;

import app.catalogue.CatalogueSort;
import app.catalogue.SeriesGroupLambda;
import app.guide.ProgrammeAccumulator;
import app.media3.CatalogItem;
import app.media3.Movie;
import app.media3.Programme;
import app.media3.Series;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import kotlin.Pair;
import kotlin.Unit;
import org.junit.Test;

/** The orders the app sorts with ReminderComparator: the per-category catalogue sorts and each channel's programmes. */
public class ReminderComparatorTest {
    /**
     * Each item is cast to CatalogItem, so the same helper reads both Series and Movie lists.
     */
    private static List<String> names(Object items) {
        return ((List<?>) items).stream().map(i -> ((CatalogItem) i).getName()).collect(Collectors.toList());
    }

    @Test
    public void eachCategoryOrdersItsShowsAndMoviesByItsOwnSort() {
        List<String> ids = List.of("new", "az", "za", "top");
        Map<String, CatalogueSort> sorts = Map.of("new", CatalogueSort.Newest, "az", CatalogueSort.AToZ, "za", CatalogueSort.ZToA, "top", CatalogueSort.Rating);
        // Mode 0 builds Series and mode 1 builds Movie from the same rows. The same mode value is
        // passed to SeriesGroupLambda, and the first assertion below expects the "__all_series__"
        // key for mode 0 and "__all_movies__" for mode 1.
        for (int mode = 0; mode < 2; mode++) {
            // name, rating, added: each sort gives another order.
            Object[][] rows = {{"Bravo", 5f, 100L}, {"charlie", 1f, 200L}, {"alpha", 2f, 300L}};
            List<Object> items = new ArrayList<>();
            for (Object[] r : rows) {
                items.add(mode == 0
                        ? new Series((String) r[0], (String) r[0], "", (float) r[1], ids, (long) r[2])
                        : new Movie((String) r[0], (String) r[0], "", ids, "mp4", null, (float) r[1], (long) r[2], false));
            }
            // invokeSuspend is called with Unit directly, so the grouping runs synchronously here.
            // The Pair's second value maps each category id to that category's sorted list. With
            // Provider as the default sort, the all-items list keeps the input order.
            Pair result = (Pair) new SeriesGroupLambda(List.of(), items, sorts, CatalogueSort.Provider, null, mode).invokeSuspend(Unit.INSTANCE);
            Map<?, ?> byCategory = (Map<?, ?>) result.getSecond();
            assertEquals(List.of("Bravo", "charlie", "alpha"), names(byCategory.get(mode == 0 ? "__all_series__" : "__all_movies__")));
            // Newest puts the largest added value first: 300 (alpha), then 200 (charlie), then 100
            // (Bravo).
            assertEquals(List.of("alpha", "charlie", "Bravo"), names(byCategory.get("new")));
            // A to Z ignores case.
            assertEquals(List.of("alpha", "Bravo", "charlie"), names(byCategory.get("az")));
            // Z to A is the reverse of the case-insensitive A to Z: charlie, Bravo, alpha.
            assertEquals(List.of("charlie", "Bravo", "alpha"), names(byCategory.get("za")));
            // Rating puts the highest first: 5 (Bravo), then 2 (alpha), then 1 (charlie).
            assertEquals(List.of("Bravo", "alpha", "charlie"), names(byCategory.get("top")));
        }
    }

    @Test
    public void programmesComeOutByStartOnePerStart() {
        ProgrammeAccumulator accumulator = new ProgrammeAccumulator(0L, 10_000L);
        accumulator.add(new Programme(3_000L, 4_000L, "c1", "Late", ""));
        accumulator.add(new Programme(1_000L, 2_000L, "c1", "Early", ""));
        accumulator.add(new Programme(2_000L, 3_000L, "c1", "Middle", ""));
        // This programme has the same start as Early; the expected list keeps only Early, the one
        // added first.
        accumulator.add(new Programme(1_000L, 2_000L, "c1", "Early again", ""));
        // The query window covers all four programmes, so the missing one can only have been
        // dropped for its duplicate start.
        List<?> programmes = accumulator.build().programmesBetween(0L, 10_000L, "c1");
        assertEquals(List.of("Early", "Middle", "Late"), programmes.stream().map(p -> ((Programme) p).title).collect(Collectors.toList()));
    }
}

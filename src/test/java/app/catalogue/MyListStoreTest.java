/*
 * Checks that My List entries persist across store instances. An entry added through one
 * MyListStore is read back by a freshly built one, and a removal through that second store is seen
 * by a third, so each new store reads the persisted list rather than shared memory.
 */
package app.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.media3.Movie;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyListStoreTest {
    @Test
    public void movieAddedAndRemovedSurvivesANewStore() {
        Application app = ApplicationProvider.getApplicationContext();
        Movie movie = new Movie("42", "Film", null, Arrays.asList("3"), "mkv", null, 4.0f, 1_600_000_000L, false);
        MyListEntry entry = MyListEntryCompanion.fromMovie(movie, 1_700_000_000_000L);

        new MyListStore(app).add(entry);
        MyListStore reopened = new MyListStore(app);
        assertEquals(Arrays.asList(entry), reopened.getState().getValue());

        // The removal key is the kind name, a colon and the id of the movie built above.
        reopened.remove("Movie:42");
        assertTrue(new MyListStore(app).getState().getValue().isEmpty());
    }
}

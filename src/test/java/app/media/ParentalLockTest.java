/*
 * Checks the parental lock kept by MediaWrapper. The salted PIN digest and the locked-category
 * sets are stored in a SharedPreferences file, and the current ParentalState sits in a
 * MutableStateFlow that MediaWrapper exposes as its buffer field. Each test stores a PIN through
 * lockWithPin, calls verifyPin or toggleLockedCategory, and then reads back both the flow's state
 * and the stored sets. A correct PIN unlocks the state and lifts the category lock on a channel.
 * With the adult flag set on the state, names that AdultContentFilter marks as adult count as
 * locked.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import androidx.test.core.app.ApplicationProvider;
import app.catalogue.AdultContentFilter;
import app.catalogue.ParentalState;
import app.media3.Channel;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParentalLockTest {
    /**
     * The same preferences object is handed to MediaWrapper, so the tests can read back exactly
     * what the lock writes.
     */
    private final SharedPreferences prefs =
            ApplicationProvider.<Application>getApplicationContext().getSharedPreferences("parental", 0);

    // A PIN as the app stores it: the salt in hex and sha256(salt || pin) in lower-case hex.
    private MediaWrapper lockWithPin(String pin, boolean adultLock) throws Exception {
        // apply() updates the in-memory preferences at once even though the disk write is
        // deferred, so MediaWrapper sees both keys when it is built on the next line.
        prefs.edit().putString("pin.salt", "0a1bff").putString("pin.digest", MediaWrapper.sha256Hex(pin, new byte[]{0x0a, 0x1b, (byte) 0xff})).apply();
        // The state starts with an empty locked set and the caller's adult-lock flag, and it reads
        // as not unlocked until verifyPin succeeds.
        MutableStateFlow state = StateFlowKt.MutableStateFlow(new ParentalState(true, Collections.emptySet(), false, adultLock));
        return new MediaWrapper(prefs, state);
    }

    /**
     * The buffer field is reached through a raw MutableStateFlow cast, so a field of another type
     * fails here with a ClassCastException rather than at compile time.
     */
    private static ParentalState state(MediaWrapper lock) {
        return (ParentalState) ((MutableStateFlow) lock.buffer).getValue();
    }

    @Test
    public void wrongPinIsRefusedAndTheRightOneUnlocks() throws Exception {
        MediaWrapper lock = lockWithPin("1234", false);

        // The state is checked right after the refused attempt, which shows that a wrong PIN
        // leaves the lock closed.
        assertFalse(lock.verifyPin("4321"));
        assertFalse(state(lock).unlocked);
        assertTrue(lock.verifyPin("1234"));
        assertTrue(state(lock).unlocked);
    }

    @Test
    public void lockedCategoryBlocksItsChannelsUntilThePinIsEntered() throws Exception {
        MediaWrapper lock = lockWithPin("1234", false);
        Channel news = new Channel("1", 1, "News", null, null, Arrays.asList("7"), "http://127.0.0.1/1.ts");
        Channel films = new Channel("2", 2, "Films", null, null, Arrays.asList("8"), "http://127.0.0.1/2.ts");

        // Toggling a category that is not yet locked adds it to the state and to the
        // "locked.categories" set, as the next assertion reads back.
        lock.toggleLockedCategory("7");

        assertEquals(Collections.singleton("7"), prefs.getStringSet("locked.categories", null));
        assertTrue(state(lock).isAnyCategoryLocked(news.categoryIds, news.isAdult));
        assertFalse(state(lock).isAnyCategoryLocked(films.categoryIds, films.isAdult));
        // After the correct PIN, the News channel no longer counts as locked even though its
        // category "7" was toggled on, because the state is now unlocked.
        lock.verifyPin("1234");
        assertFalse(state(lock).isAnyCategoryLocked(news.categoryIds, news.isAdult));
    }

    @Test
    public void unlockingAnAdultCategoryMovesItFromOwnedToReleased() throws Exception {
        // "9" is seeded as adult-owned before the lock is built. The first toggle locks it, and
        // the second unlocks it, which must empty both locked and owned and record "9" as
        // released.
        prefs.edit().putStringSet("locked.adult.owned", new HashSet<>(Arrays.asList("9"))).apply();
        MediaWrapper lock = lockWithPin("1234", false);
        lock.toggleLockedCategory("9");

        lock.toggleLockedCategory("9");

        assertTrue(prefs.getStringSet("locked.categories", null).isEmpty());
        assertTrue(prefs.getStringSet("locked.adult.owned", null).isEmpty());
        assertEquals(Collections.singleton("9"), prefs.getStringSet("locked.adult.released", null));
    }

    @Test
    public void adultLockBlocksAdultNamesButNotTheExemptOnes() throws Exception {
        ParentalState locked = state(lockWithPin("1234", true));

        // An empty category list isolates the adult flag, so only the name-based adult check can
        // make this call return locked.
        assertTrue(locked.isAnyCategoryLocked(Collections.emptyList(), AdultContentFilter.isAdult("Hot XXX night")));
        // The adult lock is on, yet this name is not flagged as adult, so it is not locked.
        assertFalse(locked.isAnyCategoryLocked(Collections.emptyList(), AdultContentFilter.isAdult("Adult Swim")));
    }
}

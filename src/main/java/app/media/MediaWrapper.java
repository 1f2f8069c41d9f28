/*
 * Runs a parental lock stored in SharedPreferences and mirrored in a MutableStateFlow of
 * ParentalState. toggleLockedCategory flips one category, persists three string sets and
 * republishes the locked ids. verifyPin hashes a PIN with the stored salt, compares it with the
 * stored digest and republishes the state on a match. Both updates retry compareAndSet so
 * concurrent writers are not overwritten.
 */
package app.media;

import android.content.SharedPreferences;

import app.catalogue.ParentalState;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Each field's role depends on the constructor that built the instance. Only the methods matching
 * that role may be called; the casts throw otherwise. In the build only the parental-lock role is
 * kept: source is the parental SharedPreferences and buffer the MutableStateFlow of ParentalState.
 */
public final class MediaWrapper {
    public Object source;
    public Object buffer;
    public Object value;

    public MediaWrapper() {
    }

    /** The parental lock over its preferences and the published state. */
    public MediaWrapper(SharedPreferences prefs, MutableStateFlow state) {
        this.source = prefs;
        this.buffer = state;
    }

    /**
     * Feeds the salt to the digest before the UTF-8 text, then renders each of the 32 digest bytes
     * as two lowercase hex digits, giving 64 characters; a byte of -1 formats as ff.
     */
    public static String sha256Hex(String str, byte[] salt) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update(salt);
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        byte[] digest = messageDigest.digest(bytes);
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int count = 0;
        for (byte b : digest) {
            count++;
            if (count > 1) {
                sb.append((CharSequence) "");
            }
            String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            sb.append((CharSequence) format);
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    public void toggleLockedCategory(String categoryId) {
        MutableStateFlow stateFlow = (MutableStateFlow) this.buffer;
        // Edits a mutable copy of the published locked ids, so the flow's set stays untouched
        // until the new state is swapped in.
        Set locked = CollectionsKt.toMutableSet((Iterable) ((ParentalState) stateFlow.getValue()).lockedCategoryIds);
        SharedPreferences sharedPreferences = (SharedPreferences) this.source;
        Set emptySet = SetsKt.emptySet();
        Set owned = sharedPreferences.getStringSet("locked.adult.owned", emptySet);
        if (owned == null) {
            owned = emptySet;
        }
        // Sets returned by getStringSet must not be modified, hence the copies; a missing key
        // yields the empty set.
        Set ownedCopy = CollectionsKt.toMutableSet((Iterable) owned);
        Set released = sharedPreferences.getStringSet("locked.adult.released", emptySet);
        Set releasedCopy = CollectionsKt.toMutableSet((Iterable) (released != null ? released : emptySet));
        // A successful add means the category was unlocked, so it becomes locked and leaves the
        // released set. Otherwise it is unlocked, and an id found in owned moves from owned to
        // released; owned never gains ids here.
        if (locked.add(categoryId)) {
            releasedCopy.remove(categoryId);
        } else {
            locked.remove(categoryId);
            if (ownedCopy.remove(categoryId)) {
                releasedCopy.add(categoryId);
            }
        }
        sharedPreferences.edit().putStringSet("locked.categories", locked).putStringSet("locked.adult.owned", ownedCopy).putStringSet("locked.adult.released", releasedCopy).apply();
        Object value;
        // Rereads and retries until compareAndSet sees the value it read, so a concurrent update
        // is rebuilt rather than lost.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, ParentalState.copy((ParentalState) value, false, CollectionsKt.toSet(locked), false, false, 13)));
    }

    public boolean verifyPin(String pin) throws IOException, NoSuchAlgorithmException {
        String saltHex;
        SharedPreferences sharedPreferences = (SharedPreferences) this.source;
        String storedDigest = sharedPreferences.getString("pin.digest", null);
        // Without both a stored digest and a stored salt, no PIN can match.
        if (storedDigest == null || (saltHex = sharedPreferences.getString("pin.salt", null)) == null) {
            return false;
        }
        // Decodes two hex characters per byte, e.g. 0aff to {10, -1}; an odd trailing character is
        // ignored and a non-hex pair throws NumberFormatException.
        int length = saltHex.length() / 2;
        byte[] salt = new byte[length];
        for (int i = 0; i < length; i++) {
            String substring = saltHex.substring(i * 2, (i * 2) + 2);
            CharsKt.checkRadix(16);
            salt[i] = (byte) Integer.parseInt(substring, 16);
        }
        String digest = sha256Hex(pin, salt);
        boolean matches = false;
        // Digests of different lengths cannot match, so the comparison runs only on equal lengths.
        if (digest.length() == storedDigest.length()) {
            // Compares every character so the time taken does not reveal where they differ
            int diff = 0;
            for (int i = 0; i < digest.length(); i++) {
                diff |= digest.charAt(i) ^ storedDigest.charAt(i);
            }
            if (diff == 0) {
                matches = true;
            }
        }
        // Only a match changes the published state; a wrong PIN leaves it as it was.
        if (matches) {
            MutableStateFlow stateFlow = (MutableStateFlow) this.buffer;
            Object value;
            do {
                value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value, ParentalState.copy((ParentalState) value, false, null, true, false, 11)));
        }
        return matches;
    }
}

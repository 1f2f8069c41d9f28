/*
 * Immutable parental-control snapshot together with the checks that decide whether content is
 * blocked. Every check first requires a PIN to be set and the state to be still locked, so
 * clearing pinSet or setting unlocked turns off all blocking at once. New states come from copy,
 * whose mask picks values from the original. The masked constructor builds defaults and always
 * starts with unlocked false.
 */
package app.catalogue;

import app.database.StringFormat;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The user's parental-control state: whether a PIN is set, which categories are locked,
 *  whether the adult lock is on, and whether the PIN has been unlocked. */
public final class ParentalState {
    public final boolean pinSet;
    public final Set<String> lockedCategoryIds;
    public final boolean unlocked;
    public final boolean adultLockEnabled;

    public ParentalState(boolean pinSet, Set<String> lockedCategoryIds,  boolean unlocked, boolean adultLockEnabled) {
        Intrinsics.checkNotNullParameter(lockedCategoryIds, "lockedCategoryIds");
        this.pinSet = pinSet;
        this.lockedCategoryIds = lockedCategoryIds;
        this.unlocked = unlocked;
        this.adultLockEnabled = adultLockEnabled;
    }

    /**
     * Bits 0x1, 0x2 and 0x8 replace pinSet, lockedCategoryIds and adultLockEnabled with false, the
     * empty set and false. Bit 0x4 has no effect because unlocked is always false here, so mask
     * 0xB gives a state with no PIN and no locks.
     */
    public ParentalState(boolean pinSet, Set lockedCategoryIds, boolean adultLockEnabled, int mask) {
        this((mask & 1) != 0 ? false : pinSet, (mask & 2) != 0 ? EmptySet.INSTANCE : lockedCategoryIds, false, (mask & 8) != 0 ? false : adultLockEnabled);
    }

    /**
     * Bits 0x1 to 0x8 take pinSet, lockedCategoryIds, unlocked and adultLockEnabled from original.
     * With mask 0, original is never read, so getClass is what throws for a null original;
     * lockedCategoryIds is null-checked after the merge.
     */
    public static ParentalState copy(ParentalState original, boolean pinSet, Set lockedCategoryIds, boolean unlocked, boolean adultLockEnabled, int mask) {
        if ((mask & 1) != 0) {
            pinSet = original.pinSet;
        }
        if ((mask & 2) != 0) {
            lockedCategoryIds = original.lockedCategoryIds;
        }
        if ((mask & 4) != 0) {
            unlocked = original.unlocked;
        }
        if ((mask & 8) != 0) {
            adultLockEnabled = original.adultLockEnabled;
        }
        original.getClass();
        Intrinsics.checkNotNullParameter(lockedCategoryIds, "lockedCategoryIds");
        return new ParentalState(pinSet, lockedCategoryIds, unlocked, adultLockEnabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParentalState)) return false;
        ParentalState otherState = (ParentalState) other;
        if (this.pinSet != otherState.pinSet) return false;
        if (!Intrinsics.areEqual(this.lockedCategoryIds, otherState.lockedCategoryIds)) return false;
        if (this.unlocked != otherState.unlocked) return false;
        return this.adultLockEnabled == otherState.adultLockEnabled;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false; fields fold in
        // declaration order with multiplier 31.
        int pinSetHash = (this.lockedCategoryIds.hashCode() + ((this.pinSet ? 1231 : 1237) * 31)) * 31;
        return StringFormat.combineBoolean(pinSetHash , 31 , this.unlocked) + (this.adultLockEnabled ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "ParentalState(pinSet=" + this.pinSet + ", lockedCategoryIds=" + this.lockedCategoryIds + ", unlocked=" + this.unlocked + ", adultLockEnabled=" + this.adultLockEnabled + ")";
    }

    /**
     * Any lock counts. Example: pinSet true, unlocked false, no locked categories but
     * adultLockEnabled true gives true.
     */
    public final boolean isBlocked() {
        return this.pinSet && !this.unlocked && (!this.lockedCategoryIds.isEmpty() || this.adultLockEnabled);
    }

    /**
     * Unlike isBlocked, this ignores the adult lock.
     */
    public final boolean hasLockedCategories() {
        return this.pinSet && !this.unlocked && !this.lockedCategoryIds.isEmpty();
    }

    /** Whether an item carrying [categoryIds] (plus its adult flag) is blocked. */
    public final boolean isAnyCategoryLocked(List<String> categoryIds, boolean isAdult) {
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        if (!this.pinSet || this.unlocked) return false;
        // Once the PIN gate passes, an adult item under the adult lock is blocked whatever its
        // categories.
        if (isAdult && this.adultLockEnabled) return true;
        // The emptiness checks short-circuit before disjoint. Example: locked {a, b} and
        // categoryIds [c, b] share b, so the item is blocked.
        return !this.lockedCategoryIds.isEmpty()
            && !categoryIds.isEmpty()
            && !Collections.disjoint(this.lockedCategoryIds, categoryIds);
    }

    /** Whether a single category id is locked. */
    public final boolean isCategoryLocked(String categoryId) {
        // A null categoryId returns false without reaching contains.
        return this.pinSet && !this.unlocked && categoryId != null && this.lockedCategoryIds.contains(categoryId);
    }
}

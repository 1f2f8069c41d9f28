/*
 * Immutable snapshot of what the guide shows: the load phase and error, groups with their
 * channels, the programme index and its load state, an optional second-guide report and backup
 * links, user favorites and hidden ids, allowed formats and an account note. New snapshots are
 * derived from an existing one through the static copy, whose bit mask picks which values come
 * from the original. The four-argument constructor builds the empty starting state. equals,
 * hashCode and toString cover all sixteen fields, so two snapshots are equal only when every field
 * matches.
 */
package app.catalogue;

import app.backup.BackupLinks;
import app.database.StringFormat;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import fenlebex.ProgrammeIndex;
import fenlebex.FenleBexReport;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Channel groups, EPG and source state shown by the guide. */
public final class GuideData {
    public final FetchState phase;
    public final String sourceLabel;
    /**
     * May be null: the starting state sets it to null, and neither constructor nor copy checks it.
     */
    public final String error;

    /**
     * groups and channelsByGroup use raw List and Map types, so element types are not checked at
     * compile time and every user must agree on them.
     */
    public final List groups;
    public final Map channelsByGroup;
    public final ProgrammeIndex epg;
    public final LoadState epgPhase;
    /**
     * A plain int compared by value in equals; the starting state sets it to 0.
     */
    public final int epgPortalChannels;
    /** Null when there is no second guide. */
    public final FenleBexReport fenleBex;
    /** Null when there are no backup links. */
    public final BackupLinks backupLinks;
    /**
     * favorites, hiddenGroupIds and hiddenChannelIds are the only arguments the primary
     * constructor null-checks.
     */
    public final Set<String> favorites;
    /**
     * Compared by value in equals and folded in through combineLong; the starting state uses 0L.
     */
    public final long loadedAtUtc;
    public final Set<String> hiddenGroupIds;
    public final Set<String> hiddenChannelIds;
    /**
     * Not null-checked by the primary constructor, only by copy; the starting state uses an empty
     * list.
     */
    public final List<String> allowedFormats;
    /** Null when there is no note. */
    public final String accountNote;

    /**
     * Only the three set arguments are checked here. phase, sourceLabel, groups and the other
     * values that copy checks are stored without any check when this constructor is called
     * directly.
     */
    public GuideData(FetchState phase, String sourceLabel, String error,  List groups, Map channelsByGroup, ProgrammeIndex epg,
            LoadState epgPhase, int epgPortalChannels, FenleBexReport fenleBex, BackupLinks backupLinks, Set<String> favorites, long loadedAtUtc, Set<String> hiddenGroupIds, Set<String> hiddenChannelIds, List<String> allowedFormats, String accountNote) {
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(hiddenGroupIds, "hiddenGroupIds");
        Intrinsics.checkNotNullParameter(hiddenChannelIds, "hiddenChannelIds");
        this.phase = phase;
        this.sourceLabel = sourceLabel;
        this.error = error;
        this.groups = groups;
        this.channelsByGroup = channelsByGroup;
        this.epg = epg;
        this.epgPhase = epgPhase;
        this.epgPortalChannels = epgPortalChannels;
        this.fenleBex = fenleBex;
        this.backupLinks = backupLinks;
        this.favorites = favorites;
        this.loadedAtUtc = loadedAtUtc;
        this.hiddenGroupIds = hiddenGroupIds;
        this.hiddenChannelIds = hiddenChannelIds;
        this.allowedFormats = allowedFormats;
        this.accountNote = accountNote;
    }

    /** Copies [original], taking each value whose bit is set in [mask] from it. */
    public static GuideData copy(GuideData original, FetchState phase, String sourceLabel, String error, List groups, Map channelsByGroup, ProgrammeIndex epg,
            LoadState epgPhase, int epgPortalChannels, FenleBexReport fenleBex, BackupLinks backupLinks, Set<String> favorites, long loadedAtUtc, Set<String> hiddenGroupIds, Set<String> hiddenChannelIds, List<String> allowedFormats, String accountNote, int mask) {
        // Bits follow parameter order, from 0x1 for phase to 0x8000 for accountNote, and a set bit
        // discards the passed argument. For example, mask 0xFBFF (every bit but 0x400) keeps all
        // of original except favorites, which comes from the argument.
        if ((mask & 1) != 0) {
            phase = original.phase;
        }
        if ((mask & 2) != 0) {
            sourceLabel = original.sourceLabel;
        }
        if ((mask & 4) != 0) {
            error = original.error;
        }
        if ((mask & 8) != 0) {
            groups = original.groups;
        }
        if ((mask & 0x10) != 0) {
            channelsByGroup = original.channelsByGroup;
        }
        if ((mask & 0x20) != 0) {
            epg = original.epg;
        }
        if ((mask & 0x40) != 0) {
            epgPhase = original.epgPhase;
        }
        if ((mask & 0x80) != 0) {
            epgPortalChannels = original.epgPortalChannels;
        }
        if ((mask & 0x100) != 0) {
            fenleBex = original.fenleBex;
        }
        if ((mask & 0x200) != 0) {
            backupLinks = original.backupLinks;
        }
        if ((mask & 0x400) != 0) {
            favorites = original.favorites;
        }
        if ((mask & 0x800) != 0) {
            loadedAtUtc = original.loadedAtUtc;
        }
        if ((mask & 0x1000) != 0) {
            hiddenGroupIds = original.hiddenGroupIds;
        }
        if ((mask & 0x2000) != 0) {
            hiddenChannelIds = original.hiddenChannelIds;
        }
        if ((mask & 0x4000) != 0) {
            allowedFormats = original.allowedFormats;
        }
        if ((mask & 0x8000) != 0) {
            accountNote = original.accountNote;
        }
        // With mask 0, no field of original has been read yet, so this call is what throws
        // NullPointerException for a null original.
        original.getClass();
        // These checks run after the merge, so a null argument passes when its bit takes the value
        // from original. error, fenleBex, backupLinks and accountNote are never checked and may
        // be null.
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(sourceLabel, "sourceLabel");
        Intrinsics.checkNotNullParameter(groups, "groups");
        Intrinsics.checkNotNullParameter(channelsByGroup, "channelsByGroup");
        Intrinsics.checkNotNullParameter(epg, "epg");
        Intrinsics.checkNotNullParameter(epgPhase, "epgPhase");
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(hiddenGroupIds, "hiddenGroupIds");
        Intrinsics.checkNotNullParameter(hiddenChannelIds, "hiddenChannelIds");
        Intrinsics.checkNotNullParameter(allowedFormats, "allowedFormats");
        // Always builds a new instance, even when every bit is set; original itself is never
        // changed.
        return new GuideData(phase, sourceLabel, error, groups, channelsByGroup, epg, epgPhase, epgPortalChannels, fenleBex, backupLinks, favorites, loadedAtUtc, hiddenGroupIds, hiddenChannelIds, allowedFormats, accountNote);
    }

    /**
     * phase and epgPhase are compared by reference, and the int and long fields by value. The rest
     * use areEqual, which treats two nulls as equal and otherwise calls equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GuideData)) return false;
        GuideData other = (GuideData) o;
        if (phase != other.phase) return false;
        if (!Intrinsics.areEqual(sourceLabel, other.sourceLabel)) return false;
        if (!Intrinsics.areEqual(error, other.error)) return false;
        if (!Intrinsics.areEqual(groups, other.groups)) return false;
        if (!Intrinsics.areEqual(channelsByGroup, other.channelsByGroup)) return false;
        if (!Intrinsics.areEqual(epg, other.epg)) return false;
        if (epgPhase != other.epgPhase) return false;
        if (epgPortalChannels != other.epgPortalChannels) return false;
        if (!Intrinsics.areEqual(fenleBex, other.fenleBex)) return false;
        if (!Intrinsics.areEqual(backupLinks, other.backupLinks)) return false;
        if (!Intrinsics.areEqual(favorites, other.favorites)) return false;
        if (loadedAtUtc != other.loadedAtUtc) return false;
        if (!Intrinsics.areEqual(hiddenGroupIds, other.hiddenGroupIds)) return false;
        if (!Intrinsics.areEqual(hiddenChannelIds, other.hiddenChannelIds)) return false;
        if (!Intrinsics.areEqual(allowedFormats, other.allowedFormats)) return false;
        if (!Intrinsics.areEqual(accountNote, other.accountNote)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null error,
        // fenleBex, backupLinks or accountNote adds 0. Only fields that equals compares may
        // feed the hash, or equal guides could hash differently.
        int hash = StringFormat.combineHash(this.phase.hashCode() * 31, 31, this.sourceLabel);
        String error = this.error;
        hash = StringFormat.combineList((hash + (error == null ? 0 : error.hashCode())) * 31, 31, this.groups);
        hash = (this.channelsByGroup.hashCode() + hash) * 31;
        hash = (this.epg.hashCode() + hash) * 31;
        hash = (this.epgPhase.hashCode() + hash) * 31;
        // epgPortalChannels and, later, loadedAtUtc are primitives, so they pass through
        // StringFormat helpers rather than a hashCode call.
        hash = StringFormat.combineInt(this.epgPortalChannels, hash, 31);
        FenleBexReport fenleBex = this.fenleBex;
        hash = (hash + (fenleBex == null ? 0 : fenleBex.hashCode())) * 31;
        BackupLinks backupLinks = this.backupLinks;
        hash = (hash + (backupLinks == null ? 0 : backupLinks.hashCode())) * 31;
        hash = StringFormat.combineLong((this.favorites.hashCode() + hash) * 31, 31, this.loadedAtUtc);
        hash = (this.hiddenGroupIds.hashCode() + hash) * 31;
        hash = StringFormat.combineList((this.hiddenChannelIds.hashCode() + hash) * 31, 31, this.allowedFormats);
        String accountNote = this.accountNote;
        // accountNote is added last with no further multiply, which ends the fold.
        return hash + (accountNote != null ? accountNote.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists all sixteen fields in declaration order, printing absent optional values as null.
        return "GuideData(phase=" + phase + ", sourceLabel=" + sourceLabel + ", error=" + error + ", groups=" + groups + ", channelsByGroup="
                + channelsByGroup + ", epg=" + epg + ", epgPhase=" + epgPhase + ", epgPortalChannels=" + epgPortalChannels + ", fenleBex=" + fenleBex
                + ", backupLinks=" + backupLinks + ", favorites=" + favorites + ", loadedAtUtc=" + loadedAtUtc + ", hiddenGroupIds=" + hiddenGroupIds
                + ", hiddenChannelIds=" + hiddenChannelIds + ", allowedFormats=" + allowedFormats + ", accountNote=" + accountNote + ")";
    }

    /**
     * Builds the starting snapshot: Loading phase, empty label, no error, empty groups, channel
     * map and allowed formats, ProgrammeIndex.EMPTY with LoadState.Idle, 0 for epgPortalChannels
     * and loadedAtUtc, and no second guide, backup links or note. Mask bits 0x400, 0x1000 and
     * 0x2000, the same positions copy uses, replace favorites, hiddenGroupIds and hiddenChannelIds
     * with the empty set, which lets a caller pass null for them. Mask 0x3400 empties all three,
     * and other bits are ignored.
     */
    public GuideData(Set<String> favorites, Set<String> hiddenGroupIds, Set<String> hiddenChannelIds, int mask) {
        this(FetchState.Loading, "", null, EmptyList.INSTANCE, MapsKt.emptyMap(), ProgrammeIndex.EMPTY, LoadState.Idle, 0, null, null, (mask & 1024) != 0 ? EmptySet.INSTANCE : favorites, 0L, (mask & 4096) != 0 ? EmptySet.INSTANCE : hiddenGroupIds, (mask & 8192) != 0 ? EmptySet.INSTANCE : hiddenChannelIds, EmptyList.INSTANCE, null);
    }
}

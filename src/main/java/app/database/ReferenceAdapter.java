/*
 * Turns a bound function reference into a one-argument function for the guide screen, and kind
 * picks what invoke does with its argument. Kind 3 passes a group index to the view model. Kinds 2
 * and 4 count the channels or titles that a channel group or category would show, honouring
 * parental locks. Kind 5 turns stored watch progress into a fraction from 0 to 1. Kinds 2, 4 and 5
 * only read a GuideUiState and return a boxed number; every other kind returns Unit.
 */
package app.database;

import app.catalogue.GuideData;
import app.catalogue.MyListCategory;
import app.catalogue.MyListEntry;
import app.catalogue.MediaKind;
import app.catalogue.ParentalState;
import app.guide.GuideUiState;
import app.guide.GuideViewModel;
import app.guide.NavSection;
import app.media3.CatalogItem;
import app.media3.Category;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.Movie;
import app.media3.MovieCategory;
import app.media3.Series;
import app.media3.SeriesCategory;
import watchprogress.WatchProgressEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Behavior is chosen by kind; each kind casts the receiver to a different type, so the receiver
 * must match the kind.
 */
public final class ReferenceAdapter extends FunctionReferenceImpl implements Function1 {
    /**
     * Selector read on every invoke; values 2 to 5 have behaviour, and any other value makes
     * invoke return Unit without doing anything.
     */
    public final int kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps receiver as the
     * bound object that invoke casts; kind is the only extra state.
     */
    public ReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 3:
                // The group list's onSelect: the view model selects that channel group.
                ((GuideViewModel) receiver).selectGroup(((Number) o).intValue());
                return Unit.INSTANCE;
            // Counts the channels a group would list; the argument must be a ChannelGroup and the
            // receiver the GuideUiState.
            case 2:
                {
                    ChannelGroup group = (ChannelGroup) o;
                    GuideUiState state = (GuideUiState) receiver;
                    List channels = state.visibleAllChannels;
                    ParentalState parental = state.parental;
                    GuideData data = state.data;
                    // Group kind ordinals are handled in this order: 0 counts the favourite
                    // channels among the visible ones, 1 takes every visible channel, 2 reads the
                    // group's own channel list from data, and any further ordinal throws
                    // NoWhenBranchMatchedException.
                    int ordinal = group.kind.ordinal();
                    int count = 0;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // A group id with no entry in channelsByGroup counts as an empty
                            // group, so the result is 0.
                            List groupChannels = (List) data.channelsByGroup.get(group.id);
                            if (groupChannels == null) {
                                groupChannels = CollectionsKt.emptyList();
                            }
                            // With no parental block, every channel in the group counts. With a
                            // block, only channels that isAnyCategoryLocked does not reject are
                            // counted, so three channels with one in a locked category give 2.
                            if (!parental.isBlocked()) {
                                count = groupChannels.size();
                            } else if (!groupChannels.isEmpty()) {
                                for (Channel channel : (List<Channel>) groupChannels) {
                                    // The ++count < 0 test catches int wraparound past
                                    // Integer.MAX_VALUE; throwCountOverflow throws, so the throw
                                    // null after it is never reached.
                                    if (!parental.isAnyCategoryLocked(channel.categoryIds, channel.isAdult) && ++count < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            // The all-channels group uses visibleAllChannels as it is, with no
                            // further parental filtering here.
                            count = channels.size();
                        }
                    } else if (channels == null || !channels.isEmpty()) {
                        // favourites: channels whose id is in the favourite set
                        for (Channel channel : (List<Channel>) channels) {
                            if (data.favorites.contains(channel.id) && ++count < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Autoboxed to Integer, because Function1.invoke returns Object.
                    return count;
                }
            case 4:
                {
                    Category category = (Category) o;
                    GuideUiState state = (GuideUiState) receiver;
                    ParentalState parental = state.parental;
                    int count = 0;
                    // Each category type has its own source; a Category that is none of the three
                    // handled subtypes yields 0.
                    if (category instanceof MovieCategory) {
                        MovieCategory movieCategory = (MovieCategory) category;
                        String id = movieCategory.id;
                        // Reserved ids map straight to state.continueMovies and
                        // state.visibleAllMovies, with no filtering here. Any other id lists
                        // movies through vod.moviesFor and applies the same lock check as channel
                        // groups.
                        if (Intrinsics.areEqual(id, "__continue_movies__")) {
                            count = state.continueMovies.size();
                        } else if (Intrinsics.areEqual(id, "__all_movies__")) {
                            count = state.visibleAllMovies.size();
                        } else {
                            List movies = state.vod.moviesFor(movieCategory);
                            if (!parental.isBlocked()) {
                                count = movies.size();
                            } else if (!movies.isEmpty()) {
                                for (Movie movie : (List<Movie>) movies) {
                                    if (!parental.isAnyCategoryLocked(movie.categoryIds, movie.isAdult) && ++count < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                        }
                    } else if (category instanceof SeriesCategory) {
                        SeriesCategory seriesCategory = (SeriesCategory) category;
                        String id = seriesCategory.id;
                        if (Intrinsics.areEqual(id, "__continue_series__")) {
                            count = state.continueSeries.size();
                        } else if (Intrinsics.areEqual(id, "__all_series__")) {
                            count = state.visibleAllSeries.size();
                        } else {
                            List seriesList = state.series.seriesFor(seriesCategory);
                            if (!parental.isBlocked()) {
                                count = seriesList.size();
                            } else if (!seriesList.isEmpty()) {
                                Iterator iterator = seriesList.iterator();
                                count = 0;
                                while (iterator.hasNext()) {
                                    // Series are checked with isAdult fixed to false, so only
                                    // their category ids can hide them.
                                    if (!parental.isAnyCategoryLocked(((Series) iterator.next()).categoryIds, false) && ++count < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                        }
                    } else if (category instanceof MyListCategory) {
                        // My List counts whatever getMyListItems returns for that category, with
                        // no parental check in this method.
                        count = state.getMyListItems((MyListCategory) category).size();
                    }
                    return count;
                }
            // Maps a catalogue item to a fraction from state.watchProgress, whose keys are
            // "movie:" followed by the item id.
            case 5:
                {
                    CatalogItem item = (CatalogItem) o;
                    GuideUiState state = (GuideUiState) receiver;
                    Map watchProgress = state.watchProgress;
                    NavSection section = state.section;
                    float progress = 0.0F;
                    // Only the Movies and MyList sections can yield progress. Any other section, a
                    // missing entry or a non-positive duration gives 0.
                    if (section == NavSection.Movies) {
                        WatchProgressEntity entry = (WatchProgressEntity) watchProgress.get("movie:" + item.getId());
                        if (entry != null) {
                            long duration = entry.durationMs;
                            if (duration > 0L) {
                                // Position divided by duration, then clamped: 30000 ms of 120000
                                // gives 0.25, while 130000 of 120000 would be 1.083 and becomes
                                // 1.0; a negative position becomes 0.
                                progress = RangesKt.coerceIn((float) entry.positionMs / duration, 0.0F, 1.0F);
                            }
                        }
                    } else if (section == NavSection.MyList) {
                        // Items that are not a MyListEntry, and entries of any other media kind,
                        // keep progress at 0.
                        MyListEntry myListEntry = item instanceof MyListEntry ? (MyListEntry) item : null;
                        // Only movie entries in My List have progress; they are looked up by
                        // id under the same movie: key the Movies section uses.
                        if ((myListEntry != null ? myListEntry.kind : null) == MediaKind.Movie) {
                            WatchProgressEntity entry = (WatchProgressEntity) watchProgress.get("movie:" + ((MyListEntry) item).id);
                            if (entry != null) {
                                long duration = entry.durationMs;
                                if (duration > 0L) {
                                    progress = RangesKt.coerceIn((float) entry.positionMs / duration, 0.0F, 1.0F);
                                }
                            }
                        }
                    }
                    // Boxed to Float for the Object-returning invoke.
                    return progress;
                }
        }
        // Kinds 0 and 1 (Room InvalidationTracker notify, Job cancel) and the default (Compose
        // Owner pending action) copied library internals. They are cut.
        return Unit.INSTANCE;
    }
}

package a6;

import app.catalogue.GuideData;
import app.catalogue.MyListCategory;
import app.catalogue.MyListEntry;
import app.catalogue.MyListKind;
import app.catalogue.ParentalState;
import app.guide.GuideState;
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

import h9.d1_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Behavior is chosen by p; each kind casts i to a different type, so the object in i must match
 * the kind.
 */
public final class i_2 extends w8.g_2 implements v8.c_2 {
    public final int p;

    public i_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        p = kind;
    }

    @Override
    public final Object a(Object o) {
        switch (p) {
            case 0:
                {
                    k_2 tracker = (k_2) i;
                    ReentrantLock lock = tracker.d;
                    // Only reading tracker.c's values happens under lock d; the iteration below
                    // runs after the lock is released.
                    lock.lock();
                    Iterable observers;
                    try {
                        observers = h8.l_2.A0((Iterable) tracker.c.values());
                    } finally {
                        lock.unlock();
                    }
                    Iterator iterator = observers.iterator();
                    if (iterator.hasNext()) {
                        iterator.next();
                        throw null;
                    }
                    return g8.a0_2.a;
                }
            case 1:
                ((d1_2) i).l((Throwable) o);
                return g8.a0_2.a;
            case 2:
                {
                    ChannelGroup group = (ChannelGroup) o;
                    GuideState state = (GuideState) i;
                    List channels = state.channels;
                    ParentalState parental = state.parental;
                    GuideData data = state.data;
                    // Ordinal 0 counts favourites, 1 counts every channel in state, 2 counts the
                    // group's own channels; any other ordinal throws.
                    int ordinal = group.type.ordinal();
                    int count = 0;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new g8.f(0);
                            }
                            List groupChannels = (List) data.channelsByGroup.get(group.id);
                            if (groupChannels == null) {
                                groupChannels = h8.t_2.h;
                            }
                            // With parental control off every channel in the group counts; with it
                            // on, channels parental.isHidden reports are skipped.
                            if (!parental.isEnabled()) {
                                count = groupChannels.size();
                            } else if (!groupChannels.isEmpty()) {
                                for (Channel channel : (List<Channel>) groupChannels) {
                                    // count < 0 is true only after int overflow, which ends in a
                                    // throw.
                                    if (!parental.isHidden(channel.categoryId, channel.adult) && ++count < 0) {
                                        h8.m_2.Y();
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            count = channels.size();
                        }
                    } else if (channels == null || !channels.isEmpty()) {
                        // favourites: channels whose id is in the favourite set
                        for (Channel channel : (List<Channel>) channels) {
                            if (data.favoriteIds.contains(channel.id) && ++count < 0) {
                                h8.m_2.Y();
                                throw null;
                            }
                        }
                    }
                    return count;
                }
            case 3:
                ((GuideViewModel) i).setCursor(((Number) o).intValue());
                return g8.a0_2.a;
            case 4:
                {
                    Category category = (Category) o;
                    GuideState state = (GuideState) i;
                    ParentalState parental = state.parental;
                    int count = 0;
                    if (category instanceof MovieCategory) {
                        MovieCategory movieCategory = (MovieCategory) category;
                        String id = movieCategory.id;
                        // The continue and all pseudo-categories take their size straight from
                        // state, without the parental filter used for real categories.
                        if (w8.i_2.a(id, "__continue_movies__")) {
                            count = state.continueMovies.size();
                        } else if (w8.i_2.a(id, "__all_movies__")) {
                            count = state.allMovies.size();
                        } else {
                            List movies = state.movieCatalog.moviesIn(movieCategory);
                            if (!parental.isEnabled()) {
                                count = movies.size();
                            } else if (!movies.isEmpty()) {
                                for (Movie movie : (List<Movie>) movies) {
                                    if (!parental.isHidden(movie.categoryId, movie.adult) && ++count < 0) {
                                        h8.m_2.Y();
                                        throw null;
                                    }
                                }
                            }
                        }
                    } else if (category instanceof SeriesCategory) {
                        SeriesCategory seriesCategory = (SeriesCategory) category;
                        String id = seriesCategory.id;
                        if (w8.i_2.a(id, "__continue_series__")) {
                            count = state.continueSeries.size();
                        } else if (w8.i_2.a(id, "__all_series__")) {
                            count = state.allSeries.size();
                        } else {
                            List seriesList = state.seriesCatalog.seriesIn(seriesCategory);
                            if (!parental.isEnabled()) {
                                count = seriesList.size();
                            } else if (!seriesList.isEmpty()) {
                                Iterator iterator = seriesList.iterator();
                                count = 0;
                                while (iterator.hasNext()) {
                                    // Series are always checked with adult false, so only their
                                    // category can hide them.
                                    if (!parental.isHidden(((Series) iterator.next()).categoryId, false) && ++count < 0) {
                                        h8.m_2.Y();
                                        throw null;
                                    }
                                }
                            }
                        }
                    } else if (category instanceof MyListCategory) {
                        // My-list categories count their items with no parental filter; any other
                        // Category type counts 0.
                        count = state.itemsFor((MyListCategory) category).size();
                    }
                    return count;
                }
            case 5:
                {
                    CatalogItem item = (CatalogItem) o;
                    GuideState state = (GuideState) i;
                    Map watchProgress = state.watchProgress;
                    NavSection section = state.section;
                    float progress = 0.0F;
                    // Only the Movies and MyList sections show progress; every other section
                    // returns 0.
                    if (section == NavSection.Movies) {
                        WatchProgressEntity entry = (WatchProgressEntity) watchProgress.get("movie:" + item.getId());
                        if (entry != null) {
                            long duration = entry.duration;
                            // A duration of 0 or less leaves progress at 0 instead of dividing by
                            // it; e.g. position 1,800 of duration 5,400 gives about 0.333.
                            if (duration > 0L) {
                                progress = p7.g_2.x((float) entry.position / duration, 0.0F, 1.0F);
                            }
                        }
                    } else if (section == NavSection.MyList) {
                        MyListEntry myListEntry = item instanceof MyListEntry ? (MyListEntry) item : null;
                        // Only movie entries in My List have progress; they are looked up by
                        // itemId under the same movie: key the Movies section uses.
                        if ((myListEntry != null ? myListEntry.kind : null) == MyListKind.Movie) {
                            WatchProgressEntity entry = (WatchProgressEntity) watchProgress.get("movie:" + ((MyListEntry) item).itemId);
                            if (entry != null) {
                                long duration = entry.duration;
                                if (duration > 0L) {
                                    progress = p7.g_2.x((float) entry.position / duration, 0.0F, 1.0F);
                                }
                            }
                        }
                    }
                    return progress;
                }
            default:
                {
                    v8.a_2 action = (v8.a_2) o;
                    k.b0_2 pending = ((t1.t_2) i).A0;
                    if (pending.f(action) < 0) {
                        pending.a(action);
                    }
                    return g8.a0_2.a;
                }
        }
    }
}

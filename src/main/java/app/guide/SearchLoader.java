/*
 * A suspend lambda that holds seven separate coroutine bodies in one class. state picks which body
 * invokeSuspend runs, and first, second and third carry that body's inputs. The bodies sync a
 * settings selection index, reset settings state, build grouped search results, rename channels in
 * a cached and a live catalogue, copy an EPG while counting linked channels, and parse an XMLTV
 * stream. invoke builds a fresh copy through create and runs it at once. create relies on each
 * constructor storing its arguments in the same fields, so the copy keeps the inputs.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import app.catalogue.CachedCatalogue;
import app.catalogue.CachedEpg;
import app.catalogue.Catalogue;
import app.catalogue.GuideRepository;
import app.catalogue.LoadState3;
import app.catalogue.ProgrammeWindowFilter;
import playlist.M3uPlaylistLoader;
import app.xmltv.XMLTVParser;
import app.media.CatalogueCache;
import app.media3.Channel;
import app.media3.Series;
import app.media3.Movie;
import app.media3.Programme;
import app.search.ChannelRow;
import app.search.MovieRow;
import app.search.SearchResults;
import app.search.SectionHeaderRow;
import app.search.ShowRow;
import fenlebex.MatchResult;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.CloseableKt;

import kotlinx.coroutines.sync.Mutex;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import java.io.FilterInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects both the body in invokeSuspend and the constructor that create uses; any value above
     * 5 takes the default branches.
     */
    public final int state;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always sets state 1 and stores the three states in the order given, unlike the five-argument
     * constructor.
     */
    public SearchLoader(MutableState mutableFlag, MutableState mutableFlag2, MutableState mutableFlag3, Continuation continuation) {
        super(2, continuation);
        this.state = 1;
        this.first = mutableFlag;
        this.second = mutableFlag2;
        this.third = mutableFlag3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.state;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0: {
                // States 0, 1 and 3 run the body and return Unit whatever it produced, while 2, 4,
                // 5 and the default return the body's own result, such as the search results or
                // the rebuilt catalogue.
                SearchLoader searchLoader = (SearchLoader) create(coroutineScope, continuation);
                Unit unitValue = Unit.INSTANCE;
                searchLoader.invokeSuspend(unitValue);
                return unitValue;
            }
            case 1: {
                SearchLoader searchLoader2 = (SearchLoader) create(coroutineScope, continuation);
                Unit unitValue2 = Unit.INSTANCE;
                searchLoader2.invokeSuspend(unitValue2);
                return unitValue2;
            }
            case 2: {
                return ((SearchLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                SearchLoader searchLoader3 = (SearchLoader) create(coroutineScope, continuation);
                Unit unitValue3 = Unit.INSTANCE;
                searchLoader3.invokeSuspend(unitValue3);
                return unitValue3;
            }
            case 4: {
                return ((SearchLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((SearchLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((SearchLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Continuation searchLoader;
        switch (state) {
            case 0: {
                // The five-argument constructor takes third first, so passing third, first, second
                // here rebuilds the same field layout in the copy.
                searchLoader = new SearchLoader((GuideViewModel) this.third, (MutableState) this.first, (MutableState) this.second, continuation, 0);
                break;
            }
            case 1: {
                // State 1 goes through the three-state constructor, which stores its arguments as
                // first, second and third in that order.
                searchLoader = new SearchLoader((MutableState) this.first, (MutableState) this.second, (MutableState) this.third, continuation);
                break;
            }
            case 2: {
                searchLoader = new SearchLoader((GuideViewModel) this.third, (String) this.first, (GuideUiState) this.second, continuation, 2);
                break;
            }
            case 3: {
                searchLoader = new SearchLoader((GuideRepository) this.third, (CachedCatalogue) this.first, (MatchResult) this.second, continuation, 3);
                break;
            }
            case 4: {
                searchLoader = new SearchLoader((GuideRepository) this.third, (Catalogue) this.first, (MatchResult) this.second, continuation, 4);
                break;
            }
            case 5: {
                searchLoader = new SearchLoader((CachedEpg) this.third, (HashSet) this.first, (Ref.IntRef) this.second, continuation, 5);
                break;
            }
            default: {
                searchLoader = new SearchLoader((M3uPlaylistLoader) this.third, (String) this.first, (ProgrammeWindowFilter) this.second, continuation, 6);
                break;
            }
        }
        return searchLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Stays 0 when there is no picker or when no option is selected.
            int selectedIndex = 0;
            switch (this.state) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    MutableState uiState = (MutableState) this.first;
                    Set set = GuideScreenKt.getNavigationKeys();
                    SettingsPicker picker = ((GuideUiState) uiState.getValue()).settingsPicker;
                    MutableState mutableFlag = (MutableState) this.second;
                    // Points at the first selected option, or at the first option when none is selected.
                    if (picker != null) {
                        // For rows unselected, selected, selected the loop stops with found at 1;
                        // running off the end sets found to -1, which leaves selectedIndex at 0.
                        Iterator it = ((GuideViewModel) this.third).buildRows(picker).iterator();
                        int found = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                found = -1;
                                break;
                            } else if (((SettingOption) it.next()).selected) break;
                            else found++;
                        }
                        if (found >= 0) {
                            selectedIndex = found;
                        }
                    }
                    mutableFlag.setValue(selectedIndex);
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    MutableState uiState = (MutableState) this.first;
                    Set set = GuideScreenKt.getNavigationKeys();
                    // Only a closed settings panel clears these two states; while the panel is
                    // open both keep their values.
                    if (!((GuideUiState) uiState.getValue()).settingsOpen) {
                        ((MutableState) this.second).setValue(Boolean.FALSE);
                        ((MutableState) this.third).setValue(null);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    LoadState3 loadState3 = LoadState3.Retrying;
                    LoadState3 loadState32 = LoadState3.Loading;
                    ResultKt.throwOnFailure(obj);
                    String query = (String) this.first;
                    GuideUiState state = (GuideUiState) this.second;
                    // Splitting on single spaces gives empty pieces for repeated spaces; for "
                    // news  uk" the pieces "", "", "news", "", "uk" shrink to news and uk once
                    // blanks are dropped.
                    Iterable parts = StringsKt.split(query, new char[]{' '}, false, 0);
                    ArrayList matchedParts = new ArrayList();
                    for (Object part : parts) {
                        if (!StringsKt.isBlank((String) part)) matchedParts.add(part);
                    }
                    // Channels, movies and series are each filtered by GuideViewModel.matchesAll
                    // against the same list of query parts.
                    Iterable iterable = state.visibleAllChannels;
                    ArrayList matchedChannels = new ArrayList();
                    for (Object o2 : iterable) {
                        if (GuideViewModel.matchesAll(((Channel) o2).name, matchedParts)) matchedChannels.add(o2);
                    }
                    Iterable iterable2 = state.visibleAllMovies;
                    ArrayList matchedMovies = new ArrayList();
                    for (Object o3 : iterable2) {
                        if (GuideViewModel.matchesAll(((Movie) o3).name, matchedParts)) matchedMovies.add(o3);
                    }
                    Iterable iterable3 = state.visibleAllSeries;
                    ArrayList matchedSeries = new ArrayList();
                    for (Object o4 : iterable3) {
                        if (GuideViewModel.matchesAll(((Series) o4).name, matchedParts)) matchedSeries.add(o4);
                    }
                    List builder = CollectionsKt.createListBuilder();
                    if (!matchedChannels.isEmpty()) {
                        // Each non-empty section gets a header with the full match count and the
                        // number shown, capped at 50. For example, 120 matching channels give a
                        // header with 120 and 50, followed by 50 channel rows. An empty section
                        // adds nothing.
                        List limited = CollectionsKt.take(matchedChannels, 50);
                        builder.add(new SectionHeaderRow(matchedChannels.size(), limited.size(), "Channels"));
                        Iterator it = limited.iterator();
                        while (it.hasNext()) {
                            Channel channel = (Channel) it.next();
                            Intrinsics.checkNotNullParameter(channel, "it");
                            builder.add(new ChannelRow(channel));
                        }
                    }
                    if (!matchedMovies.isEmpty()) {
                        List limited = CollectionsKt.take(matchedMovies, 50);
                        builder.add(new SectionHeaderRow(matchedMovies.size(), limited.size(), "Movies"));
                        Iterator it = limited.iterator();
                        while (it.hasNext()) {
                            Movie movie = (Movie) it.next();
                            Intrinsics.checkNotNullParameter(movie, "it");
                            builder.add(new MovieRow(movie));
                        }
                    }
                    if (!matchedSeries.isEmpty()) {
                        List limited = CollectionsKt.take(matchedSeries, 50);
                        builder.add(new SectionHeaderRow(matchedSeries.size(), limited.size(), "Shows"));
                        Iterator it = limited.iterator();
                        while (it.hasNext()) {
                            Series series = (Series) it.next();
                            Intrinsics.checkNotNullParameter(series, "it");
                            builder.add(new ShowRow(series));
                        }
                    }
                    List rows = CollectionsKt.build(builder);
                    List builder2 = CollectionsKt.createListBuilder();
                    LoadState3 vodState = state.vod.phase;
                    vodState.getClass();
                    // A tab is listed while its catalogue phase is Idle, Loading or Retrying; any
                    // other phase leaves it out.
                    if (vodState == LoadState3.Idle || vodState == loadState32 || vodState == loadState3) builder2.add("movies");
                    LoadState3 seriesState = state.series.phase;
                    seriesState.getClass();
                    if (seriesState == LoadState3.Idle || seriesState == loadState32 || seriesState == loadState3) builder2.add("shows");
                    List availableTabs = CollectionsKt.build(builder2);
                    return new SearchResults(query, rows, availableTabs, false);
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    // Rebuilds the cached catalogue with the same portal key, save time, allowed
                    // formats and groups, changing only the channel names that matches holds for a
                    // channel id.
                    CatalogueCache store = ((GuideRepository) this.third).guideStore;
                    CachedCatalogue base = (CachedCatalogue) this.first;
                    String portalKey = base.portalKey;
                    long savedAt = base.savedAtUtc;
                    List allowedGroups = base.allowedFormats;
                    List parsedGroups = base.groups;
                    Iterable source = base.channels;
                    MatchResult matches = (MatchResult) this.second;
                    ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
                    for (Object item : source) {
                        Channel channel = (Channel) item;
                        String name = (String) matches.channelNames.get(channel.id);
                        // A channel with no entry in channelNames is kept as the same object; only
                        // matched channels are copied with the new name.
                        if (name != null) channel = Channel.copy$default(channel, name, null, 1007);
                        updated.add(channel);
                    }
                    // The rewritten catalogue goes to the cache store, and the body returns only
                    // Unit.
                    store.writeCatalogue(new CachedCatalogue(portalKey, savedAt, allowedGroups, parsedGroups, updated));
                    return Unit.INSTANCE;
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    Catalogue catalogue = (Catalogue) this.first;
                    HashMap names = ((MatchResult) this.second).channelNames;
                    Mutex mutex = GuideRepository.loadMutex;
                    // Maps each channel id to its renamed copy, using only the "__all__" list; a
                    // missing "__all__" entry counts as empty.
                    HashMap updatedById = new HashMap(names.size() * 2);
                    Iterable channels = (List) catalogue.channelsByGroup.get("__all__");
                    if (channels == null) channels = CollectionsKt.emptyList();
                    Iterator it = channels.iterator();
                    while (it.hasNext()) {
                        Channel channel = (Channel) it.next();
                        String name = (String) names.get(channel.id);
                        if (name == null) continue;
                        updatedById.put(channel.id, Channel.copy$default(channel, name, null, 1007));
                    }
                    // With no renamed channels, the original catalogue object is returned
                    // unchanged. Otherwise every group list is rebuilt with the renamed copies
                    // swapped in by id, so a channel that appears in several groups is renamed in
                    // each one.
                    if (!updatedById.isEmpty()) {
                        List parsedGroups = catalogue.groups;
                        Map channelsByGroup = catalogue.channelsByGroup;
                        // LinkedHashMap keeps the groups in the source map's iteration order.
                        LinkedHashMap updatedByGroup = new LinkedHashMap(MapsKt.mapCapacity(channelsByGroup.size()));
                        Iterator entries = channelsByGroup.entrySet().iterator();
                        while (entries.hasNext()) {
                            Map.Entry entry = (Map.Entry) entries.next();
                            Object key = entry.getKey();
                            Iterable channels2 = (List) entry.getValue();
                            ArrayList updatedChannels = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels2, 10));
                            Iterator it2 = channels2.iterator();
                            while (it2.hasNext()) {
                                Channel channel = (Channel) it2.next();
                                Channel channel2 = (Channel) updatedById.get(channel.id);
                                if (channel2 != null) channel = channel2;
                                updatedChannels.add(channel);
                            }
                            updatedByGroup.put(key, updatedChannels);
                        }
                        catalogue = new Catalogue(parsedGroups, updatedByGroup);
                    }
                    return catalogue;
                }
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    HashSet linkedIds = (HashSet) this.first;
                    Ref.IntRef linkedCount = (Ref.IntRef) this.second;
                    CachedEpg base = (CachedEpg) this.third;
                    // The accumulator starts with the same window bounds as the cached EPG, and
                    // every programme is added whatever its channel.
                    ProgrammeAccumulator builder3 = new ProgrammeAccumulator(base.windowStartUtc, base.windowEndUtc);
                    Iterator it = base.programmes.iterator();
                    while (it.hasNext()) {
                        Programme programme = (Programme) it.next();
                        builder3.add(programme);
                        String id = programme.channelId;
                        // linkedCount counts programmes on "2nd:" channels, while linkedIds holds
                        // each such id once; three programmes on "2nd:a" and one on "b" give a
                        // count of 3 and a set of one id. Both objects come from the constructor
                        // and are changed in place.
                        if (StringsKt.startsWith(id, "2nd:", false)) {
                            linkedIds.add(id);
                            linkedCount.element++;
                        }
                    }
                    return builder3.build();
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    FilterInputStream filterInputStream = M3uPlaylistLoader.openStream((M3uPlaylistLoader) this.third, (String) this.first);
                    M3uPlaylistLoader m3uPlaylistLoader = (M3uPlaylistLoader) this.third;
                    ProgrammeWindowFilter programmeWindowFilter = (ProgrammeWindowFilter) this.second;
                    Integer parsed;
                    try {
                        // Passes the widest long range as the two time bounds, together with the
                        // loader's cached keys and the programme window filter.
                        parsed = XMLTVParser.parse(filterInputStream, (Set) m3uPlaylistLoader.cachedKeys, Long.MIN_VALUE, Long.MAX_VALUE, null, null, programmeWindowFilter);
                    } catch (Throwable th) {
                        try {
                            // On failure the stream is closed through closeFinally with the
                            // original throwable, which is then rethrown; on success the stream is
                            // closed just below.
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(filterInputStream, th);
                        }
                    }
                    filterInputStream.close();
                    return parsed;
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, propagates as the same object without
            // wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stores obj in third and obj2, obj3 in first and second; create passes its arguments in that
     * order to rebuild a copy.
     */
    public SearchLoader(Object obj, Object obj2, Object obj3, Continuation continuation, int i5) {
        super(2, continuation);
        this.state = i5;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original object is thrown; the return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

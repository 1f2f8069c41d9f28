/*
 * Holds one snapshot of the guide screen's state in final fields: the loaded channel, EPG and
 * catalogue data, the focus index for each section, open overlays, playback, search, parental and
 * settings state. A new state comes from the static copy methods, which build a fresh instance and
 * keep the old value of each field whose mask bit is set. The getters derive what the screen shows
 * from these fields. They filter groups, categories and item lists through the parental state and
 * put a continue-watching pseudo-category first when that list is non-empty. They then resolve the
 * stored indices against the derived lists with getOrNull, so an index out of range yields null or
 * an empty list rather than an exception. Section-dependent getters branch on the NavSection
 * ordinal, with 1 for movies, 2 for series and 3 for My List, and equals, hashCode and toString
 * cover every field in declaration order.
 */
package app.guide;

import app.activation.ActivationState;
import app.catalogue.AppSettingsState;
import app.catalogue.GuideData;
import app.catalogue.LoadState3;
import app.catalogue.MediaKind;
import app.catalogue.MyListCategory;
import app.catalogue.MyListEntry;
import app.catalogue.ParentalState;
import app.catalogue.SeriesData;
import app.catalogue.CatalogueSort;
import app.catalogue.VodData;
import app.epg.ui.EmptyReason;
import app.elrelor.ToastMessage;
import app.licence.LicenceState;
import app.backup.BackupLinks;
import app.media3.Category;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.ChannelGroupKind;
import app.media3.Movie;
import app.media3.MovieCategory;
import app.media3.MovieDetail;
import app.media3.Programme;
import app.media3.Series;
import app.media3.SeriesCategory;
import app.media3.SeriesDetail;
import app.pin.PinEntryState;
import app.playlist.PlaylistDraft;
import app.search.SearchResults;
import app.search.VoiceState;
import backup.BackupStatus;
import app.database.StringFormat;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import ui.catchup.CatchupStatus;

public final class GuideUiState {
    /**
     * Source of groups, favorites, channelsByGroup and the epg lookup used by the getters;
     * hashCode calls its hashCode directly, so it must not be null.
     */
    public final GuideData data;
    /**
     * Its ordinal selects the branch in every section-dependent getter; equals compares it by
     * identity and hashCode needs it non-null.
     */
    public final NavSection section;
    public final BrowseLayout pane;
    public final int navIndex;
    /**
     * Index into getVisibleGroups(), not into data.groups, so the same number can point at a
     * different group once locked category groups are hidden or shown again.
     */
    public final int groupIndex;
    /**
     * Index into the channel list of the selected group as built by getGroupChannels;
     * getSelectedChannel gives null when it falls outside that list.
     */
    public final int channelIndex;
    public final long timelineStartUtc;
    /**
     * Instant under the guide cursor; getNowProgramme and getCatchupProgramme both look up the
     * programme airing at this time, not at nowUtc.
     */
    public final long cursorUtc;
    /**
     * Reference time for the catchup window in getCatchupProgramme: a programme qualifies only if
     * it has ended by this time and started no earlier than this time minus the channel's archive
     * length.
     */
    public final long nowUtc;
    public final boolean settingsOpen;
    public final BackupStatus backup;
    public final boolean channelMenuOpen;
    public final ProgrammeDetails programmeDetails;
    public final int reminderCount;
    public final NavSection comingSoon;
    public final ToastMessage toast;
    public final boolean tipVisible;
    public final boolean fullscreen;
    public final boolean guideOverVideo;
    public final VodData vod;
    /**
     * Index into getMovieCategories(), whose first entry is the continue-watching category
     * whenever continueMovies is non-empty, so the same index shifts by one when that list empties
     * or fills.
     */
    public final int movieCategoryIndex;
    /**
     * Index into getMovies() for the selected movie category; isSelectedInMyList resolves the
     * focused movie through it.
     */
    public final int movieIndex;
    public final boolean catalogueSortFocused;
    public final boolean catalogueSortFromWall;
    public final Movie movieDetailFor;
    public final MovieDetail movieDetail;
    public final boolean movieDetailLoading;
    public final int detailButtonIndex;
    /**
     * While this, episodePlaying or catchupPlaying is non-null, getLiveChannel reports no live
     * channel.
     */
    public final Movie moviePlaying;
    public final PlaybackOrigin playbackOrigin;
    public final SeriesData series;
    /**
     * Index into getSeriesCategories(), which shares the continue-watching shift described for
     * movieCategoryIndex.
     */
    public final int seriesCategoryIndex;
    /**
     * Index into getSeriesList() for the selected series category.
     */
    public final int seriesIndex;
    public final Series seriesDetailFor;
    public final SeriesDetail seriesDetail;
    public final boolean seriesDetailLoading;
    public final int seasonIndex;
    public final int episodeIndex;
    public final boolean seriesDetailOnButtons;
    public final PlayingEpisode episodePlaying;
    /**
     * Every element is cast to MyListEntry; membership checks compare MyListEntry.key() against
     * "Movie:" or "Show:" plus an id.
     */
    public final List myList;
    /**
     * Index into MyListCategory.categories; an index outside it makes getMyListItemsForCategory
     * return an empty list.
     */
    public final int myListCategoryIndex;
    public final int myListIndex;
    public final boolean posterMenuOpen;
    public final List catchupDays;
    public final List catchupItems;
    public final int catchupDayIndex;
    public final int catchupIndex;
    public final boolean catchupFromFavorites;
    public final CatchupStatus catchupEmpty;
    public final PlayingCatchup catchupPlaying;
    public final List nowNextRows;
    public final int nowNextIndex;
    public final boolean nowNextFromFavorites;
    public final EmptyReason nowNextEmpty;
    public final SettingsPicker settingsPicker;
    public final boolean categoryLockOpen;
    public final int categoryLockIndex;
    public final PlaylistDraft playlistEditor;
    public final LicenceState licence;
    public final ActivationState activation;
    public final boolean websitePairing;
    public final String searchQuery;
    public final int searchKeyRow;
    public final int searchKeyColumn;
    public final int searchResultIndex;
    public final SearchResults searchResults;
    public final VoiceState voice;
    /**
     * Drives all filtering here: hasLockedCategories gates the group and category lists, while
     * isBlocked gates the item lists, channels, movies, series and My List entries.
     */
    public final ParentalState parental;
    public final PinEntryState pinPrompt;
    public final AppSettingsState settings;
    public final boolean osdVisible;
    public final OsdRow osdRow;
    public final int osdControlIndex;
    public final int osdNudge;
    public final String osdNotice;
    public final boolean statsVisible;
    public final int audioTrackCount;
    public final int subtitleTrackCount;
    public final TrackKind trackPicker;
    public final int trackPickerIndex;
    public final Map watchProgress;
    /**
     * When non-empty, getMovieCategories puts the continue-watching category first, and getMovies
     * returns this list for the "__continue_movies__" category without parental filtering.
     */
    public final List continueMovies;
    /**
     * When non-empty, getSeriesCategories puts the continue-watching category first, and
     * getSeriesList returns this list for "__continue_series__" unfiltered.
     */
    public final List continueSeries;
    /**
     * Returned unchanged for the AllChannels group, narrowed to data.favorites for the Favorites
     * group, and searched by id in getCommittedChannel, so a channel absent from it cannot be the
     * committed channel.
     */
    public final List visibleAllChannels;
    /**
     * Returned unchanged by getMovies for the "__all_movies__" category.
     */
    public final List visibleAllMovies;
    /**
     * Returned unchanged by getSeriesList for the "__all_series__" category.
     */
    public final List visibleAllSeries;
    /**
     * Id resolved against visibleAllChannels by getCommittedChannel; null, or an id not in that
     * list, gives no committed channel.
     */
    public final String committedChannelId;
    public final String previousChannelId;
    public final Set seenRemoteKeys;
    public final BackupLinks backupLinks;
    /**
     * Read only through getBackupLinkFor, which uses it just for the channel whose id it names and
     * only when its rung is above zero.
     */
    public final BackupHop backupHop;
    public final boolean switcherOpen;
    public final List switcherItems;
    public final int switcherIndex;
    public final boolean switcherState;
    public final boolean exitPrompt;
    public final boolean blocking;

    /** As the full constructor, with the switcher closed and no exit prompt or blocking work. */
    public GuideUiState(GuideData data, NavSection section, BrowseLayout pane, int navIndex, int groupIndex,
            int channelIndex, long timelineStartUtc, long cursorUtc, long nowUtc, boolean settingsOpen,
            BackupStatus backup, boolean channelMenuOpen, ProgrammeDetails programmeDetails, int reminderCount,
            NavSection comingSoon, ToastMessage toast, boolean tipVisible, boolean fullscreen, boolean guideOverVideo,
            VodData vod, int movieCategoryIndex, int movieIndex, boolean catalogueSortFocused,
            boolean catalogueSortFromWall, Movie movieDetailFor, MovieDetail movieDetail, boolean movieDetailLoading,
            int detailButtonIndex, Movie moviePlaying, PlaybackOrigin playbackOrigin, SeriesData series,
            int seriesCategoryIndex, int seriesIndex, Series seriesDetailFor, SeriesDetail seriesDetail,
            boolean seriesDetailLoading, int seasonIndex, int episodeIndex, boolean seriesDetailOnButtons,
            PlayingEpisode episodePlaying, List myList, int myListCategoryIndex, int myListIndex,
            boolean posterMenuOpen, List catchupDays, List catchupItems, int catchupDayIndex, int catchupIndex,
            boolean catchupFromFavorites, CatchupStatus catchupEmpty, PlayingCatchup catchupPlaying,
            List nowNextRows, int nowNextIndex, boolean nowNextFromFavorites, EmptyReason nowNextEmpty,
            SettingsPicker settingsPicker, boolean categoryLockOpen, int categoryLockIndex,
            PlaylistDraft playlistEditor, LicenceState licence, ActivationState activation, boolean websitePairing,
            String searchQuery, int searchKeyRow, int searchKeyColumn, int searchResultIndex,
            SearchResults searchResults, VoiceState voice, ParentalState parental, PinEntryState pinPrompt,
            AppSettingsState settings, boolean osdVisible, OsdRow osdRow, int osdControlIndex, int osdNudge,
            String osdNotice, boolean statsVisible, int audioTrackCount, int subtitleTrackCount,
            TrackKind trackPicker, int trackPickerIndex, Map watchProgress, List continueMovies,
            List continueSeries, List visibleAllChannels, List visibleAllMovies, List visibleAllSeries,
            String committedChannelId, String previousChannelId, Set seenRemoteKeys, BackupLinks backupLinks,
            BackupHop backupHop) {
        // Delegates with the six switcher, exit-prompt and blocking fields fixed; switcherItems
        // gets an empty list rather than null, so states built this way hash and compare that
        // field like any other list.
        this(data, section, pane, navIndex, groupIndex, channelIndex, timelineStartUtc, cursorUtc, nowUtc,
                settingsOpen, backup, channelMenuOpen, programmeDetails, reminderCount, comingSoon, toast,
                tipVisible, fullscreen, guideOverVideo, vod, movieCategoryIndex, movieIndex,
                catalogueSortFocused, catalogueSortFromWall, movieDetailFor, movieDetail, movieDetailLoading,
                detailButtonIndex, moviePlaying, playbackOrigin, series, seriesCategoryIndex, seriesIndex,
                seriesDetailFor, seriesDetail, seriesDetailLoading, seasonIndex, episodeIndex,
                seriesDetailOnButtons, episodePlaying, myList, myListCategoryIndex, myListIndex, posterMenuOpen,
                catchupDays, catchupItems, catchupDayIndex, catchupIndex, catchupFromFavorites, catchupEmpty,
                catchupPlaying, nowNextRows, nowNextIndex, nowNextFromFavorites, nowNextEmpty, settingsPicker,
                categoryLockOpen, categoryLockIndex, playlistEditor, licence, activation, websitePairing,
                searchQuery, searchKeyRow, searchKeyColumn, searchResultIndex, searchResults, voice, parental,
                pinPrompt, settings, osdVisible, osdRow, osdControlIndex, osdNudge, osdNotice, statsVisible,
                audioTrackCount, subtitleTrackCount, trackPicker, trackPickerIndex, watchProgress,
                continueMovies, continueSeries, visibleAllChannels, visibleAllMovies, visibleAllSeries,
                committedChannelId, previousChannelId, seenRemoteKeys, backupLinks, backupHop,
                false, CollectionsKt.emptyList(), 0, false, false, false);
    }

    /**
     * Assigns each argument to its field as given, with no checks and no copies, so the lists, map
     * and set passed in are the same objects the state holds; callers must not change them
     * afterwards if equality between snapshots matters.
     */
    public GuideUiState(GuideData data, NavSection section, BrowseLayout pane, int navIndex, int groupIndex,
            int channelIndex, long timelineStartUtc, long cursorUtc, long nowUtc, boolean settingsOpen,
            BackupStatus backup, boolean channelMenuOpen, ProgrammeDetails programmeDetails, int reminderCount,
            NavSection comingSoon, ToastMessage toast, boolean tipVisible, boolean fullscreen, boolean guideOverVideo,
            VodData vod, int movieCategoryIndex, int movieIndex, boolean catalogueSortFocused,
            boolean catalogueSortFromWall, Movie movieDetailFor, MovieDetail movieDetail, boolean movieDetailLoading,
            int detailButtonIndex, Movie moviePlaying, PlaybackOrigin playbackOrigin, SeriesData series,
            int seriesCategoryIndex, int seriesIndex, Series seriesDetailFor, SeriesDetail seriesDetail,
            boolean seriesDetailLoading, int seasonIndex, int episodeIndex, boolean seriesDetailOnButtons,
            PlayingEpisode episodePlaying, List myList, int myListCategoryIndex, int myListIndex,
            boolean posterMenuOpen, List catchupDays, List catchupItems, int catchupDayIndex, int catchupIndex,
            boolean catchupFromFavorites, CatchupStatus catchupEmpty, PlayingCatchup catchupPlaying,
            List nowNextRows, int nowNextIndex, boolean nowNextFromFavorites, EmptyReason nowNextEmpty,
            SettingsPicker settingsPicker, boolean categoryLockOpen, int categoryLockIndex,
            PlaylistDraft playlistEditor, LicenceState licence, ActivationState activation, boolean websitePairing,
            String searchQuery, int searchKeyRow, int searchKeyColumn, int searchResultIndex,
            SearchResults searchResults, VoiceState voice, ParentalState parental, PinEntryState pinPrompt,
            AppSettingsState settings, boolean osdVisible, OsdRow osdRow, int osdControlIndex, int osdNudge,
            String osdNotice, boolean statsVisible, int audioTrackCount, int subtitleTrackCount,
            TrackKind trackPicker, int trackPickerIndex, Map watchProgress, List continueMovies,
            List continueSeries, List visibleAllChannels, List visibleAllMovies, List visibleAllSeries,
            String committedChannelId, String previousChannelId, Set seenRemoteKeys, BackupLinks backupLinks,
            BackupHop backupHop, boolean switcherOpen, List switcherItems, int switcherIndex,
            boolean switcherState, boolean exitPrompt, boolean blocking) {
        this.data = data;
        this.section = section;
        this.pane = pane;
        this.navIndex = navIndex;
        this.groupIndex = groupIndex;
        this.channelIndex = channelIndex;
        this.timelineStartUtc = timelineStartUtc;
        this.cursorUtc = cursorUtc;
        this.nowUtc = nowUtc;
        this.settingsOpen = settingsOpen;
        this.backup = backup;
        this.channelMenuOpen = channelMenuOpen;
        this.programmeDetails = programmeDetails;
        this.reminderCount = reminderCount;
        this.comingSoon = comingSoon;
        this.toast = toast;
        this.tipVisible = tipVisible;
        this.fullscreen = fullscreen;
        this.guideOverVideo = guideOverVideo;
        this.vod = vod;
        this.movieCategoryIndex = movieCategoryIndex;
        this.movieIndex = movieIndex;
        this.catalogueSortFocused = catalogueSortFocused;
        this.catalogueSortFromWall = catalogueSortFromWall;
        this.movieDetailFor = movieDetailFor;
        this.movieDetail = movieDetail;
        this.movieDetailLoading = movieDetailLoading;
        this.detailButtonIndex = detailButtonIndex;
        this.moviePlaying = moviePlaying;
        this.playbackOrigin = playbackOrigin;
        this.series = series;
        this.seriesCategoryIndex = seriesCategoryIndex;
        this.seriesIndex = seriesIndex;
        this.seriesDetailFor = seriesDetailFor;
        this.seriesDetail = seriesDetail;
        this.seriesDetailLoading = seriesDetailLoading;
        this.seasonIndex = seasonIndex;
        this.episodeIndex = episodeIndex;
        this.seriesDetailOnButtons = seriesDetailOnButtons;
        this.episodePlaying = episodePlaying;
        this.myList = myList;
        this.myListCategoryIndex = myListCategoryIndex;
        this.myListIndex = myListIndex;
        this.posterMenuOpen = posterMenuOpen;
        this.catchupDays = catchupDays;
        this.catchupItems = catchupItems;
        this.catchupDayIndex = catchupDayIndex;
        this.catchupIndex = catchupIndex;
        this.catchupFromFavorites = catchupFromFavorites;
        this.catchupEmpty = catchupEmpty;
        this.catchupPlaying = catchupPlaying;
        this.nowNextRows = nowNextRows;
        this.nowNextIndex = nowNextIndex;
        this.nowNextFromFavorites = nowNextFromFavorites;
        this.nowNextEmpty = nowNextEmpty;
        this.settingsPicker = settingsPicker;
        this.categoryLockOpen = categoryLockOpen;
        this.categoryLockIndex = categoryLockIndex;
        this.playlistEditor = playlistEditor;
        this.licence = licence;
        this.activation = activation;
        this.websitePairing = websitePairing;
        this.searchQuery = searchQuery;
        this.searchKeyRow = searchKeyRow;
        this.searchKeyColumn = searchKeyColumn;
        this.searchResultIndex = searchResultIndex;
        this.searchResults = searchResults;
        this.voice = voice;
        this.parental = parental;
        this.pinPrompt = pinPrompt;
        this.settings = settings;
        this.osdVisible = osdVisible;
        this.osdRow = osdRow;
        this.osdControlIndex = osdControlIndex;
        this.osdNudge = osdNudge;
        this.osdNotice = osdNotice;
        this.statsVisible = statsVisible;
        this.audioTrackCount = audioTrackCount;
        this.subtitleTrackCount = subtitleTrackCount;
        this.trackPicker = trackPicker;
        this.trackPickerIndex = trackPickerIndex;
        this.watchProgress = watchProgress;
        this.continueMovies = continueMovies;
        this.continueSeries = continueSeries;
        this.visibleAllChannels = visibleAllChannels;
        this.visibleAllMovies = visibleAllMovies;
        this.visibleAllSeries = visibleAllSeries;
        this.committedChannelId = committedChannelId;
        this.previousChannelId = previousChannelId;
        this.seenRemoteKeys = seenRemoteKeys;
        this.backupLinks = backupLinks;
        this.backupHop = backupHop;
        this.switcherOpen = switcherOpen;
        this.switcherItems = switcherItems;
        this.switcherIndex = switcherIndex;
        this.switcherState = switcherState;
        this.exitPrompt = exitPrompt;
        this.blocking = blocking;
    }

    /**
     * Copies {@code state} as the full copy does, keeping the switcher, exit prompt and blocking
     * fields (mask3 all set).
     */
    public static GuideUiState copy(GuideUiState state, GuideData data, NavSection section, BrowseLayout pane,
            int navIndex, int groupIndex, int channelIndex, long timelineStartUtc, long cursorUtc, long nowUtc,
            boolean settingsOpen, BackupStatus backup, boolean channelMenuOpen, ProgrammeDetails programmeDetails,
            int reminderCount, NavSection comingSoon, ToastMessage toast, boolean tipVisible, boolean fullscreen,
            boolean guideOverVideo, VodData vod, int movieCategoryIndex, int movieIndex,
            boolean catalogueSortFocused, boolean catalogueSortFromWall, Movie movieDetailFor,
            MovieDetail movieDetail, boolean movieDetailLoading, int detailButtonIndex, Movie moviePlaying,
            PlaybackOrigin playbackOrigin, SeriesData series, int seriesCategoryIndex, int seriesIndex,
            Series seriesDetailFor, SeriesDetail seriesDetail, boolean seriesDetailLoading, int seasonIndex,
            int episodeIndex, boolean seriesDetailOnButtons, PlayingEpisode episodePlaying, List myList,
            int myListCategoryIndex, int myListIndex, boolean posterMenuOpen, List catchupDays, List catchupItems,
            int catchupDayIndex, int catchupIndex, boolean catchupFromFavorites, CatchupStatus catchupEmpty,
            PlayingCatchup catchupPlaying, List nowNextRows, int nowNextIndex, boolean nowNextFromFavorites,
            EmptyReason nowNextEmpty, SettingsPicker settingsPicker, boolean categoryLockOpen,
            int categoryLockIndex, PlaylistDraft playlistEditor, LicenceState licence, ActivationState activation,
            boolean websitePairing, String searchQuery, int searchKeyRow, int searchKeyColumn,
            int searchResultIndex, SearchResults searchResults, VoiceState voice, ParentalState parental,
            PinEntryState pinPrompt, AppSettingsState settings, boolean osdVisible, OsdRow osdRow, int osdControlIndex,
            int osdNudge, String osdNotice, boolean statsVisible, int audioTrackCount, int subtitleTrackCount,
            TrackKind trackPicker, int trackPickerIndex, Map watchProgress, ArrayList continueMovies,
            ArrayList continueSeries, List visibleAllChannels, List visibleAllMovies, List visibleAllSeries,
            String committedChannelId, String previousChannelId, LinkedHashSet seenRemoteKeys,
            BackupLinks backupLinks, BackupHop backupHop, int mask0, int mask1, int mask2) {
        // Passes mask3 as -1, which sets all six low bits, so the placeholder false, null and 0
        // values are always replaced by the switcher, exit-prompt and blocking values of state.
        return copy(state, data, section, pane, navIndex, groupIndex, channelIndex, timelineStartUtc,
                cursorUtc, nowUtc, settingsOpen, backup, channelMenuOpen, programmeDetails, reminderCount,
                comingSoon, toast, tipVisible, fullscreen, guideOverVideo, vod, movieCategoryIndex,
                movieIndex, catalogueSortFocused, catalogueSortFromWall, movieDetailFor, movieDetail,
                movieDetailLoading, detailButtonIndex, moviePlaying, playbackOrigin, series,
                seriesCategoryIndex, seriesIndex, seriesDetailFor, seriesDetail, seriesDetailLoading,
                seasonIndex, episodeIndex, seriesDetailOnButtons, episodePlaying, myList,
                myListCategoryIndex, myListIndex, posterMenuOpen, catchupDays, catchupItems,
                catchupDayIndex, catchupIndex, catchupFromFavorites, catchupEmpty, catchupPlaying,
                nowNextRows, nowNextIndex, nowNextFromFavorites, nowNextEmpty, settingsPicker,
                categoryLockOpen, categoryLockIndex, playlistEditor, licence, activation, websitePairing,
                searchQuery, searchKeyRow, searchKeyColumn, searchResultIndex, searchResults, voice,
                parental, pinPrompt, settings, osdVisible, osdRow, osdControlIndex, osdNudge, osdNotice,
                statsVisible, audioTrackCount, subtitleTrackCount, trackPicker, trackPickerIndex,
                watchProgress, continueMovies, continueSeries, visibleAllChannels, visibleAllMovies,
                visibleAllSeries, committedChannelId, previousChannelId, seenRemoteKeys, backupLinks,
                backupHop, false, null, 0, false, false, false, mask0, mask1, mask2, -1);
    }

    /**
     * Copies {@code state}; every field whose bit is set in the masks keeps the value of {@code state}.
     */
    public static GuideUiState copy(GuideUiState state, GuideData data, NavSection section, BrowseLayout pane,
            int navIndex, int groupIndex, int channelIndex, long timelineStartUtc, long cursorUtc, long nowUtc,
            boolean settingsOpen, BackupStatus backup, boolean channelMenuOpen, ProgrammeDetails programmeDetails,
            int reminderCount, NavSection comingSoon, ToastMessage toast, boolean tipVisible, boolean fullscreen,
            boolean guideOverVideo, VodData vod, int movieCategoryIndex, int movieIndex,
            boolean catalogueSortFocused, boolean catalogueSortFromWall, Movie movieDetailFor,
            MovieDetail movieDetail, boolean movieDetailLoading, int detailButtonIndex, Movie moviePlaying,
            PlaybackOrigin playbackOrigin, SeriesData series, int seriesCategoryIndex, int seriesIndex,
            Series seriesDetailFor, SeriesDetail seriesDetail, boolean seriesDetailLoading, int seasonIndex,
            int episodeIndex, boolean seriesDetailOnButtons, PlayingEpisode episodePlaying, List myList,
            int myListCategoryIndex, int myListIndex, boolean posterMenuOpen, List catchupDays, List catchupItems,
            int catchupDayIndex, int catchupIndex, boolean catchupFromFavorites, CatchupStatus catchupEmpty,
            PlayingCatchup catchupPlaying, List nowNextRows, int nowNextIndex, boolean nowNextFromFavorites,
            EmptyReason nowNextEmpty, SettingsPicker settingsPicker, boolean categoryLockOpen,
            int categoryLockIndex, PlaylistDraft playlistEditor, LicenceState licence, ActivationState activation,
            boolean websitePairing, String searchQuery, int searchKeyRow, int searchKeyColumn,
            int searchResultIndex, SearchResults searchResults, VoiceState voice, ParentalState parental,
            PinEntryState pinPrompt, AppSettingsState settings, boolean osdVisible, OsdRow osdRow, int osdControlIndex,
            int osdNudge, String osdNotice, boolean statsVisible, int audioTrackCount, int subtitleTrackCount,
            TrackKind trackPicker, int trackPickerIndex, Map watchProgress, ArrayList continueMovies,
            ArrayList continueSeries, List visibleAllChannels, List visibleAllMovies, List visibleAllSeries,
            String committedChannelId, String previousChannelId, LinkedHashSet seenRemoteKeys,
            BackupLinks backupLinks, BackupHop backupHop, boolean switcherOpen, List switcherItems,
            int switcherIndex, boolean switcherState, boolean exitPrompt, boolean blocking, int mask0, int mask1,
            int mask2, int mask3) {
        // Bit i of mask0 belongs to the i-th field in declaration order, from data at bit 0 to
        // seriesCategoryIndex at bit 31. A set bit keeps the value from state and ignores the
        // argument. For example, to change only channelIndex a caller sets every mask0 bit except
        // 0x20, that is mask0 = ~0x20, and every mask1 and mask2 bit up to backupHop.
        if ((mask0 & 1) != 0) data = state.data;
        if ((mask0 & 2) != 0) section = state.section;
        if ((mask0 & 4) != 0) pane = state.pane;
        if ((mask0 & 8) != 0) navIndex = state.navIndex;
        if ((mask0 & 0x10) != 0) groupIndex = state.groupIndex;
        if ((mask0 & 0x20) != 0) channelIndex = state.channelIndex;
        if ((mask0 & 0x40) != 0) timelineStartUtc = state.timelineStartUtc;
        if ((mask0 & 0x80) != 0) cursorUtc = state.cursorUtc;
        if ((mask0 & 0x100) != 0) nowUtc = state.nowUtc;
        if ((mask0 & 0x200) != 0) settingsOpen = state.settingsOpen;
        if ((mask0 & 0x400) != 0) backup = state.backup;
        if ((mask0 & 0x800) != 0) channelMenuOpen = state.channelMenuOpen;
        if ((mask0 & 0x1000) != 0) programmeDetails = state.programmeDetails;
        if ((mask0 & 0x2000) != 0) reminderCount = state.reminderCount;
        if ((mask0 & 0x4000) != 0) comingSoon = state.comingSoon;
        if ((mask0 & 0x8000) != 0) toast = state.toast;
        if ((mask0 & 0x10000) != 0) tipVisible = state.tipVisible;
        if ((mask0 & 0x20000) != 0) fullscreen = state.fullscreen;
        if ((mask0 & 0x40000) != 0) guideOverVideo = state.guideOverVideo;
        if ((mask0 & 0x80000) != 0) vod = state.vod;
        if ((mask0 & 0x100000) != 0) movieCategoryIndex = state.movieCategoryIndex;
        if ((mask0 & 0x200000) != 0) movieIndex = state.movieIndex;
        if ((mask0 & 0x400000) != 0) catalogueSortFocused = state.catalogueSortFocused;
        if ((mask0 & 0x800000) != 0) catalogueSortFromWall = state.catalogueSortFromWall;
        if ((mask0 & 0x1000000) != 0) movieDetailFor = state.movieDetailFor;
        if ((mask0 & 0x2000000) != 0) movieDetail = state.movieDetail;
        if ((mask0 & 0x4000000) != 0) movieDetailLoading = state.movieDetailLoading;
        if ((mask0 & 0x8000000) != 0) detailButtonIndex = state.detailButtonIndex;
        if ((mask0 & 0x10000000) != 0) moviePlaying = state.moviePlaying;
        if ((mask0 & 0x20000000) != 0) playbackOrigin = state.playbackOrigin;
        if ((mask0 & 0x40000000) != 0) series = state.series;
        // 0x80000000 is the int sign bit; the bitwise test still works when mask0 is negative, so
        // a mask of -1 keeps all 32 fields.
        if ((mask0 & 0x80000000) != 0) seriesCategoryIndex = state.seriesCategoryIndex;
        // mask1 continues the field order from seriesIndex at bit 0 to searchKeyRow at bit 31.
        if ((mask1 & 1) != 0) seriesIndex = state.seriesIndex;
        if ((mask1 & 2) != 0) seriesDetailFor = state.seriesDetailFor;
        if ((mask1 & 4) != 0) seriesDetail = state.seriesDetail;
        if ((mask1 & 8) != 0) seriesDetailLoading = state.seriesDetailLoading;
        if ((mask1 & 0x10) != 0) seasonIndex = state.seasonIndex;
        if ((mask1 & 0x20) != 0) episodeIndex = state.episodeIndex;
        if ((mask1 & 0x40) != 0) seriesDetailOnButtons = state.seriesDetailOnButtons;
        if ((mask1 & 0x80) != 0) episodePlaying = state.episodePlaying;
        if ((mask1 & 0x100) != 0) myList = state.myList;
        if ((mask1 & 0x200) != 0) myListCategoryIndex = state.myListCategoryIndex;
        if ((mask1 & 0x400) != 0) myListIndex = state.myListIndex;
        if ((mask1 & 0x800) != 0) posterMenuOpen = state.posterMenuOpen;
        if ((mask1 & 0x1000) != 0) catchupDays = state.catchupDays;
        if ((mask1 & 0x2000) != 0) catchupItems = state.catchupItems;
        if ((mask1 & 0x4000) != 0) catchupDayIndex = state.catchupDayIndex;
        if ((mask1 & 0x8000) != 0) catchupIndex = state.catchupIndex;
        if ((mask1 & 0x10000) != 0) catchupFromFavorites = state.catchupFromFavorites;
        if ((mask1 & 0x20000) != 0) catchupEmpty = state.catchupEmpty;
        if ((mask1 & 0x40000) != 0) catchupPlaying = state.catchupPlaying;
        if ((mask1 & 0x80000) != 0) nowNextRows = state.nowNextRows;
        if ((mask1 & 0x100000) != 0) nowNextIndex = state.nowNextIndex;
        if ((mask1 & 0x200000) != 0) nowNextFromFavorites = state.nowNextFromFavorites;
        if ((mask1 & 0x400000) != 0) nowNextEmpty = state.nowNextEmpty;
        if ((mask1 & 0x800000) != 0) settingsPicker = state.settingsPicker;
        if ((mask1 & 0x1000000) != 0) categoryLockOpen = state.categoryLockOpen;
        if ((mask1 & 0x2000000) != 0) categoryLockIndex = state.categoryLockIndex;
        if ((mask1 & 0x4000000) != 0) playlistEditor = state.playlistEditor;
        if ((mask1 & 0x8000000) != 0) licence = state.licence;
        if ((mask1 & 0x10000000) != 0) activation = state.activation;
        if ((mask1 & 0x20000000) != 0) websitePairing = state.websitePairing;
        if ((mask1 & 0x40000000) != 0) searchQuery = state.searchQuery;
        if ((mask1 & 0x80000000) != 0) searchKeyRow = state.searchKeyRow;
        // mask2 runs from searchKeyColumn at bit 0 to backupHop at bit 27; bits above 27 are never
        // tested.
        if ((mask2 & 1) != 0) searchKeyColumn = state.searchKeyColumn;
        if ((mask2 & 2) != 0) searchResultIndex = state.searchResultIndex;
        if ((mask2 & 4) != 0) searchResults = state.searchResults;
        if ((mask2 & 8) != 0) voice = state.voice;
        if ((mask2 & 0x10) != 0) parental = state.parental;
        if ((mask2 & 0x20) != 0) pinPrompt = state.pinPrompt;
        if ((mask2 & 0x40) != 0) settings = state.settings;
        if ((mask2 & 0x80) != 0) osdVisible = state.osdVisible;
        if ((mask2 & 0x100) != 0) osdRow = state.osdRow;
        if ((mask2 & 0x200) != 0) osdControlIndex = state.osdControlIndex;
        if ((mask2 & 0x400) != 0) osdNudge = state.osdNudge;
        if ((mask2 & 0x800) != 0) osdNotice = state.osdNotice;
        if ((mask2 & 0x1000) != 0) statsVisible = state.statsVisible;
        if ((mask2 & 0x2000) != 0) audioTrackCount = state.audioTrackCount;
        if ((mask2 & 0x4000) != 0) subtitleTrackCount = state.subtitleTrackCount;
        if ((mask2 & 0x8000) != 0) trackPicker = state.trackPicker;
        if ((mask2 & 0x10000) != 0) trackPickerIndex = state.trackPickerIndex;
        if ((mask2 & 0x20000) != 0) watchProgress = state.watchProgress;
        // The parameters are typed ArrayList while the fields are List, so the kept value from
        // state cannot be assigned back to the parameter and goes into a new local instead; the
        // same holds for continueSeries below.
        List newContinueMovies = (mask2 & 0x40000) != 0 ? state.continueMovies : continueMovies;
        List newContinueSeries = (mask2 & 0x80000) != 0 ? state.continueSeries : continueSeries;
        if ((mask2 & 0x100000) != 0) visibleAllChannels = state.visibleAllChannels;
        if ((mask2 & 0x200000) != 0) visibleAllMovies = state.visibleAllMovies;
        if ((mask2 & 0x400000) != 0) visibleAllSeries = state.visibleAllSeries;
        if ((mask2 & 0x800000) != 0) committedChannelId = state.committedChannelId;
        if ((mask2 & 0x1000000) != 0) previousChannelId = state.previousChannelId;
        // Same reason as above: the parameter is a LinkedHashSet but state.seenRemoteKeys is a
        // Set, so the choice lives in a local of type Set.
        Set newSeenRemoteKeys = (mask2 & 0x2000000) != 0 ? state.seenRemoteKeys : seenRemoteKeys;
        if ((mask2 & 0x4000000) != 0) backupLinks = state.backupLinks;
        if ((mask2 & 0x8000000) != 0) backupHop = state.backupHop;
        // mask3 bits 0 to 5 cover switcherOpen through blocking.
        if ((mask3 & 1) != 0) switcherOpen = state.switcherOpen;
        if ((mask3 & 2) != 0) switcherItems = state.switcherItems;
        if ((mask3 & 4) != 0) switcherIndex = state.switcherIndex;
        if ((mask3 & 8) != 0) switcherState = state.switcherState;
        if ((mask3 & 0x10) != 0) exitPrompt = state.exitPrompt;
        if ((mask3 & 0x20) != 0) blocking = state.blocking;
        // Builds the result through the full constructor, so every list, map and set is the same
        // reference as in state or in the arguments; nothing is copied.
        return new GuideUiState(data, section, pane, navIndex, groupIndex, channelIndex, timelineStartUtc,
                cursorUtc, nowUtc, settingsOpen, backup, channelMenuOpen, programmeDetails, reminderCount,
                comingSoon, toast, tipVisible, fullscreen, guideOverVideo, vod, movieCategoryIndex, movieIndex,
                catalogueSortFocused, catalogueSortFromWall, movieDetailFor, movieDetail, movieDetailLoading,
                detailButtonIndex, moviePlaying, playbackOrigin, series, seriesCategoryIndex, seriesIndex,
                seriesDetailFor, seriesDetail, seriesDetailLoading, seasonIndex, episodeIndex,
                seriesDetailOnButtons, episodePlaying, myList, myListCategoryIndex, myListIndex, posterMenuOpen,
                catchupDays, catchupItems, catchupDayIndex, catchupIndex, catchupFromFavorites, catchupEmpty,
                catchupPlaying, nowNextRows, nowNextIndex, nowNextFromFavorites, nowNextEmpty, settingsPicker,
                categoryLockOpen, categoryLockIndex, playlistEditor, licence, activation, websitePairing,
                searchQuery, searchKeyRow, searchKeyColumn, searchResultIndex, searchResults, voice, parental,
                pinPrompt, settings, osdVisible, osdRow, osdControlIndex, osdNudge, osdNotice, statsVisible,
                audioTrackCount, subtitleTrackCount, trackPicker, trackPickerIndex, watchProgress,
                newContinueMovies, newContinueSeries, visibleAllChannels, visibleAllMovies, visibleAllSeries,
                committedChannelId, previousChannelId, newSeenRemoteKeys, backupLinks, backupHop, switcherOpen,
                switcherItems, switcherIndex, switcherState, exitPrompt, blocking);
    }

    public final int getOsdNudge() {
        return this.osdNudge;
    }

    public final boolean isOsdVisible() {
        return this.osdVisible;
    }

    public final BrowseLayout getPane() {
        return this.pane;
    }

    /**
     * Reports the committed live channel only when no movie, episode or catchup playback is
     * active; any one of the three being non-null gives null even if a channel is committed.
     */
    public final Channel getLiveChannel() {
        if (this.moviePlaying == null && this.episodePlaying == null && this.catchupPlaying == null) {
            return getCommittedChannel();
        }
        return null;
    }

    /**
     * Looks up the programme on the selected channel at cursorUtc, so it follows the guide cursor
     * rather than the clock; with no selected channel it returns null without touching the epg.
     */
    public final Programme getNowProgramme() {
        Channel channel = getSelectedChannel();
        if (channel != null) {
            return this.data.epg.findAiring(channel.epgChannelId, this.cursorUtc);
        } else {
            return null;
        }
    }

    public final Programme getCatchupProgramme() {
        Channel channel = getSelectedChannel();
        if (channel == null) {
            return null;
        }
        // A channel whose archive length is zero or negative never offers a catchup programme, so
        // the epg is not even consulted.
        long archiveMillis = channel.getArchiveMillis();
        if (archiveMillis <= 0) {
            return null;
        }

        Programme programme = this.data.epg.findAiring(channel.epgChannelId, this.cursorUtc);
        if (programme == null) {
            return null;
        }

        // Example: nowUtc 10,000,000 ms and an archive of 3,600,000 ms give a window starting at
        // 6,400,000. A programme from 7,000,000 to 9,000,000 is returned; one starting at
        // 6,000,000 is not; one ending at 10,500,000 is not either.
        long now = this.nowUtc;
        // A programme still airing or yet to start cannot be played back from the archive; one
        // ending exactly at nowUtc passes this test.
        if (programme.endUtcMillis > now) {
            return null;
        }

        // The start must lie inside the archive window; a programme that began before now minus
        // archiveMillis has left it, even if part of it is still inside.
        if (programme.startUtcMillis < now - archiveMillis) {
            return null;
        }
        return programme;
    }

    public final NavSection getSection() {
        return this.section;
    }

    /**
     * Each call rebuilds the visible groups and the group's channel list through getSelectedGroup
     * and getGroupChannels, then picks channelIndex; no result is cached between calls.
     */
    public final Channel getSelectedChannel() {
        return (Channel) CollectionsKt.getOrNull(getSelectedGroupChannels(), this.channelIndex);
    }

    /**
     * Resolves groupIndex against the parental-filtered group list, so it returns null when the
     * index lies past the end of that list.
     */
    public final ChannelGroup getSelectedGroup() {
        List visibleGroups;

        visibleGroups = getVisibleGroups();
        return (ChannelGroup) CollectionsKt.getOrNull(visibleGroups, this.groupIndex);
    }

    /**
     * Resolves movieCategoryIndex against getMovieCategories(), which may begin with the
     * continue-watching entry, so index 0 is not always the first provider category.
     */
    public final MovieCategory getSelectedMovieCategory() {
        return (MovieCategory) CollectionsKt.getOrNull(getMovieCategories(), this.movieCategoryIndex);
    }

    /**
     * Resolves seriesIndex against the list getSeriesList() builds for the selected series
     * category, after the parental filter.
     */
    public final Series getSelectedSeries() {
        List seriesList;

        seriesList = getSeriesList();
        return (Series) CollectionsKt.getOrNull(seriesList, this.seriesIndex);
    }

    /**
     * Resolves seriesCategoryIndex against getSeriesCategories(), which may begin with the
     * continue-watching entry.
     */
    public final SeriesCategory getSelectedSeriesCategory() {
        return (SeriesCategory) CollectionsKt.getOrNull(getSeriesCategories(), this.seriesCategoryIndex);
    }

    /**
     * Answers whether the poster under focus in the current section is in My List. For movies and
     * series it builds the entry key from the focused item's id and scans myList; in the My List
     * section any item present at myListIndex counts; every other section gives false.
     */
    public final boolean isSelectedInMyList() {
        List list = this.myList;
        int ordinal = this.section.ordinal();

        Boolean bool = null;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    // Every item listed in the My List section comes from myList, so an item found
                    // at myListIndex is by definition in the list.
                    bool = CollectionsKt.getOrNull(getMyListItemsForCategory(), this.myListIndex) != null;
                } else {
                    bool = Boolean.FALSE;
                }
            } else {
                Series selected = getSelectedSeries();
                if (selected != null) {
                    boolean found = false;
                    for (Object entry : list) {
                        // Matches entries whose getKey() equals "Show:" followed by the series id.
                        // The movie branch uses "Movie:" and isDetailInMyList uses the same
                        // prefixes, so all three must stay in step with MyListEntry.key().
                        if (Intrinsics.areEqual(((MyListEntry) entry).key(), "Show:" + selected.id)) {
                            found = true;
                            break;
                        }
                    }
                    bool = found;
                }
            }
        } else {
            // The movie is taken from getMovies(), so movieIndex refers to the filtered list for
            // the selected category, the same list the wall shows.
            Movie movie = (Movie) CollectionsKt.getOrNull(getMovies(), this.movieIndex);
            if (movie != null) {
                boolean found = false;
                for (Object entry : list) {
                    if (Intrinsics.areEqual(((MyListEntry) entry).key(), "Movie:" + movie.id)) {
                        found = true;
                        break;
                    }
                }
                bool = found;
            }
        }
        // bool stays null when no movie or series sits at the focused index, and that case reports
        // false.
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    /**
     * Drops series categories the parental state locks, but only when it has locked categories at
     * all, then puts SeriesCategory.CONTINUE_WATCHING first when continueSeries is non-empty.
     * Example: categories A and B with a non-empty continue list give CONTINUE_WATCHING, A, B, so
     * seriesCategoryIndex 1 selects A.
     */
    public final List getSeriesCategories() {
        List visibleCategories = this.series.categories;
        if (this.parental.hasLockedCategories()) {
            ArrayList unlocked = new ArrayList<>();
            for (Object category : visibleCategories) {
                if (!this.parental.isCategoryLocked(((SeriesCategory) category).id)) {
                    unlocked.add(category);
                }
            }
            visibleCategories = unlocked;
        }
        if (this.continueSeries.isEmpty()) {
            return visibleCategories;
        }
        // Sized for the visible categories plus one for the continue entry; the built list is what
        // seriesCategoryIndex indexes.
        List builder = CollectionsKt.createListBuilder(visibleCategories.size() + 1);
        builder.add(SeriesCategory.CONTINUE_WATCHING);
        builder.addAll(visibleCategories);
        return CollectionsKt.build(builder);
    }

    public final AppSettingsState getSettings() {
        return this.settings;
    }

    public final boolean isSettingsOpen() {
        return this.settingsOpen;
    }

    /**
     * Returns the id of the selected movie or series category for sections 1 and 2, and null for
     * every other section or when nothing is selected.
     */
    public final String getSelectedCategoryKey() {
        int ordinal = this.section.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return null;
            }
            SeriesCategory seriesCategory = getSelectedSeriesCategory();
            if (seriesCategory != null) {
                String str = seriesCategory.id;
                // Only the continue pseudo-id is excluded here; unlike getSelectedId,
                // "__all_series__" and "__all_movies__" are returned as keys.
                if (str != null && !str.equals("__continue_series__")) {
                    return str;
                }
            }
            return null;
        }
        MovieCategory movieCategory = getSelectedMovieCategory();
        if (movieCategory != null) {
            String str2 = movieCategory.id;
            if (str2 != null && !str2.equals("__continue_movies__")) {
                return str2;
            }
        }
        return null;
    }

    public final List getVisibleAllChannels() {
        return this.visibleAllChannels;
    }

    /**
     * The "__my_movies__" and "__my_shows__" ids narrow the list by MediaKind; any other id keeps
     * the whole list. The parental content filter then checks categories and adult on whatever
     * remains.
     */
    public final List getMyListItems(MyListCategory myListCategory) {
        if (myListCategory == null) {
            // A null category yields CollectionsKt.emptyList() before any filtering.
            return CollectionsKt.emptyList();
        }
        String str = myListCategory.id;
        List list = this.myList;
        if (Intrinsics.areEqual(str, "__my_movies__")) {
            ArrayList movies = new ArrayList<>();
            for (Object entry : list) {
                if (((MyListEntry) entry).kind == MediaKind.Movie) {
                    movies.add(entry);
                }
            }
            list = movies;
        } else if (Intrinsics.areEqual(str, "__my_shows__")) {
            ArrayList shows = new ArrayList<>();
            for (Object entry : list) {
                if (((MyListEntry) entry).kind == MediaKind.Show) {
                    shows.add(entry);
                }
            }
            list = shows;
        }
        // For "__my_movies__" and "__my_shows__" list is a new filtered ArrayList; for any other
        // id it is still myList itself, and that same reference is returned when parental blocking
        // is off.
        if (!this.parental.isBlocked()) {
            return list;
        }
        ArrayList allowed = new ArrayList<>();
        for (Object item : list) {
            MyListEntry entry = (MyListEntry) item;
            // Each entry's category ids and adult flag go to the parental check together; an entry
            // is kept only when neither locks it.
            if (!this.parental.isAnyCategoryLocked(entry.categoryIds, entry.isAdult)) {
                allowed.add(item);
            }
        }
        return allowed;
    }

    /**
     * Gives the backup stream url for a channel only when backupHop names that channel, its rung
     * is above zero and its url is non-blank; all other cases return null. The channel argument is
     * dereferenced only when backupHop is set.
     */
    public final String getBackupLinkFor(Channel channel) {
        BackupHop backupHop = this.backupHop;
        if (backupHop != null) {
            // Clearing backupHop here turns a hop for another channel, or one at rung zero or
            // below, into the no-link case handled below.
            if (!(backupHop.channelId.equals(channel.id)) || backupHop.rung <= 0) {
                backupHop = null;
            }
            if (backupHop != null) {
                String url = backupHop.url;
                // A null url, or one for which StringsKt.isBlank returns true, falls through to null.
                if (url != null && !StringsKt.isBlank(url)) {
                    return url;
                }
            }
        }
        return null;
    }

    /**
     * Builds the channel list for a group by its kind: AllChannels returns visibleAllChannels as
     * is, Favorites keeps the visible channels whose id is in data.favorites, and Category reads
     * channelsByGroup and applies the parental filter. A null group, or a group with a null kind,
     * gives an empty list.
     */
    public final List getGroupChannels(ChannelGroup channelGroup) {
        List list = CollectionsKt.emptyList();
        ChannelGroupKind channelGroupKind = channelGroup != null ? channelGroup.kind : null;
        if (channelGroupKind == null) {
            return list;
        }

        GuideData guideData = this.data;
        switch (channelGroupKind) {
            case AllChannels:
                return this.visibleAllChannels;
            // Iterates visibleAllChannels rather than the favorites set, so favorites appear in
            // visible-channel order and a favorite id with no visible channel is skipped.
            case Favorites: {
                ArrayList favorites = new ArrayList<>();
                for (Object channel : this.visibleAllChannels) {
                    if (guideData.favorites.contains(((Channel) channel).id)) {
                        favorites.add(channel);
                    }
                }
                return favorites;
            }
            case Category: {
                // A group id with no entry in channelsByGroup falls back to CollectionsKt.emptyList(), which is
                // then filtered like any other list.
                List groupChannels = (List) guideData.channelsByGroup.get(channelGroup.id);
                if (groupChannels != null) {
                    list = groupChannels;
                }
                // Only Category groups get the parental item filter in this method; the
                // AllChannels and Favorites branches return visibleAllChannels, or a subset of it,
                // without checking parental state here.
                if (!this.parental.isBlocked()) {
                    return list;
                }
                ArrayList allowed = new ArrayList<>();
                for (Object item : list) {
                    Channel channel = (Channel) item;
                    if (!this.parental.isAnyCategoryLocked(channel.categoryIds, channel.isAdult)) {
                        allowed.add(item);
                    }
                }
                return allowed;
            }
            // Reached only by a ChannelGroupKind constant outside the three handled above, which
            // throws rather than returning a list.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * A null category returns CollectionsKt.emptyList(). The continue and all pseudo-categories return the prepared
     * lists unchanged; only real categories go through seriesFor and the content filter.
     */
    public final List getSeriesList() {
        SeriesCategory category = getSelectedSeriesCategory();
        if (category == null) {
            return CollectionsKt.emptyList();
        }

        String str = category.id;
        if (Intrinsics.areEqual(str, "__continue_series__")) {
            return this.continueSeries;
        }
        if (Intrinsics.areEqual(str, "__all_series__")) {
            return this.visibleAllSeries;
        }

        // For a real category, the list seriesFor gives is returned unchanged when parental
        // blocking is off.
        List seriesFor = this.series.seriesFor(category);
        if (!this.parental.isBlocked()) {
            return seriesFor;
        }
        ArrayList allowed = new ArrayList<>();
        for (Object item : seriesFor) {
            // Series are filtered on categories alone, because adult is always passed as false.
            if (!this.parental.isAnyCategoryLocked(((Series) item).categoryIds, false)) {
                allowed.add(item);
            }
        }
        return allowed;
    }

    public final BackupHop getBackupHop() {
        return this.backupHop;
    }

    /**
     * Compares every field in declaration order, enums and flags by value or identity and objects
     * through Intrinsics.areEqual, which accepts nulls on both sides. A field added to the class
     * has to be added here, in hashCode, in toString and in both copy methods, or equal snapshots
     * will differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GuideUiState)) {
            return false;
        }
        GuideUiState other = (GuideUiState) o;
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        if (this.section != other.section) {
            return false;
        }
        if (this.pane != other.pane) {
            return false;
        }
        if (this.navIndex != other.navIndex) {
            return false;
        }
        if (this.groupIndex != other.groupIndex) {
            return false;
        }
        if (this.channelIndex != other.channelIndex) {
            return false;
        }
        if (this.timelineStartUtc != other.timelineStartUtc) {
            return false;
        }
        if (this.cursorUtc != other.cursorUtc) {
            return false;
        }
        if (this.nowUtc != other.nowUtc) {
            return false;
        }
        if (this.settingsOpen != other.settingsOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backup, other.backup)) {
            return false;
        }
        if (this.channelMenuOpen != other.channelMenuOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programmeDetails, other.programmeDetails)) {
            return false;
        }
        if (this.reminderCount != other.reminderCount) {
            return false;
        }
        if (this.comingSoon != other.comingSoon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toast, other.toast)) {
            return false;
        }
        if (this.tipVisible != other.tipVisible) {
            return false;
        }
        if (this.fullscreen != other.fullscreen) {
            return false;
        }
        if (this.guideOverVideo != other.guideOverVideo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vod, other.vod)) {
            return false;
        }
        if (this.movieCategoryIndex != other.movieCategoryIndex) {
            return false;
        }
        if (this.movieIndex != other.movieIndex) {
            return false;
        }
        if (this.catalogueSortFocused != other.catalogueSortFocused) {
            return false;
        }
        if (this.catalogueSortFromWall != other.catalogueSortFromWall) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movieDetailFor, other.movieDetailFor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movieDetail, other.movieDetail)) {
            return false;
        }
        if (this.movieDetailLoading != other.movieDetailLoading) {
            return false;
        }
        if (this.detailButtonIndex != other.detailButtonIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moviePlaying, other.moviePlaying)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playbackOrigin, other.playbackOrigin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.series, other.series)) {
            return false;
        }
        if (this.seriesCategoryIndex != other.seriesCategoryIndex) {
            return false;
        }
        if (this.seriesIndex != other.seriesIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesDetailFor, other.seriesDetailFor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesDetail, other.seriesDetail)) {
            return false;
        }
        if (this.seriesDetailLoading != other.seriesDetailLoading) {
            return false;
        }
        if (this.seasonIndex != other.seasonIndex) {
            return false;
        }
        if (this.episodeIndex != other.episodeIndex) {
            return false;
        }
        if (this.seriesDetailOnButtons != other.seriesDetailOnButtons) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodePlaying, other.episodePlaying)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.myList, other.myList)) {
            return false;
        }
        if (this.myListCategoryIndex != other.myListCategoryIndex) {
            return false;
        }
        if (this.myListIndex != other.myListIndex) {
            return false;
        }
        if (this.posterMenuOpen != other.posterMenuOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catchupDays, other.catchupDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catchupItems, other.catchupItems)) {
            return false;
        }
        if (this.catchupDayIndex != other.catchupDayIndex) {
            return false;
        }
        if (this.catchupIndex != other.catchupIndex) {
            return false;
        }
        if (this.catchupFromFavorites != other.catchupFromFavorites) {
            return false;
        }
        if (this.catchupEmpty != other.catchupEmpty) {
            return false;
        }
        if (!Intrinsics.areEqual(this.catchupPlaying, other.catchupPlaying)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nowNextRows, other.nowNextRows)) {
            return false;
        }
        if (this.nowNextIndex != other.nowNextIndex) {
            return false;
        }
        if (this.nowNextFromFavorites != other.nowNextFromFavorites) {
            return false;
        }
        if (this.nowNextEmpty != other.nowNextEmpty) {
            return false;
        }
        if (this.settingsPicker != other.settingsPicker) {
            return false;
        }
        if (this.categoryLockOpen != other.categoryLockOpen) {
            return false;
        }
        if (this.categoryLockIndex != other.categoryLockIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlistEditor, other.playlistEditor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.licence, other.licence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activation, other.activation)) {
            return false;
        }
        if (this.websitePairing != other.websitePairing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchQuery, other.searchQuery)) {
            return false;
        }
        if (this.searchKeyRow != other.searchKeyRow) {
            return false;
        }
        if (this.searchKeyColumn != other.searchKeyColumn) {
            return false;
        }
        if (this.searchResultIndex != other.searchResultIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchResults, other.searchResults)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voice, other.voice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parental, other.parental)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pinPrompt, other.pinPrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settings, other.settings)) {
            return false;
        }
        if (this.osdVisible != other.osdVisible) {
            return false;
        }
        if (this.osdRow != other.osdRow) {
            return false;
        }
        if (this.osdControlIndex != other.osdControlIndex) {
            return false;
        }
        if (this.osdNudge != other.osdNudge) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osdNotice, other.osdNotice)) {
            return false;
        }
        if (this.statsVisible != other.statsVisible) {
            return false;
        }
        if (this.audioTrackCount != other.audioTrackCount) {
            return false;
        }
        if (this.subtitleTrackCount != other.subtitleTrackCount) {
            return false;
        }
        if (this.trackPicker != other.trackPicker) {
            return false;
        }
        if (this.trackPickerIndex != other.trackPickerIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.watchProgress, other.watchProgress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.continueMovies, other.continueMovies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.continueSeries, other.continueSeries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visibleAllChannels, other.visibleAllChannels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visibleAllMovies, other.visibleAllMovies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visibleAllSeries, other.visibleAllSeries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.committedChannelId, other.committedChannelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousChannelId, other.previousChannelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seenRemoteKeys, other.seenRemoteKeys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backupLinks, other.backupLinks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backupHop, other.backupHop)) {
            return false;
        }
        // The six fields that the shorter constructor and copy fix or keep are compared in one
        // combined test.
        if (this.switcherOpen != other.switcherOpen || !Intrinsics.areEqual(this.switcherItems, other.switcherItems)
                || this.switcherIndex != other.switcherIndex || this.switcherState != other.switcherState
                || this.exitPrompt != other.exitPrompt || this.blocking != other.blocking) {
            return false;
        }
        return true;
    }

    /**
     * Returns the id of the real category under focus, for the parental lock check. Section 0
     * gives the id of a Category-kind group, sections 1 and 2 the category id minus the "all" and
     * "continue" pseudo-ids, and ordinals 3 to 6 give null.
     */
    public final String getSelectedId() {
        switch (this.section.ordinal()) {
            case 0: {
                ChannelGroup group = getSelectedGroup();
                if (group != null) {
                    // AllChannels and Favorites groups are not categories, so they give null and
                    // cannot be looked up as locked.
                    if (group.kind != ChannelGroupKind.Category) {
                        group = null;
                    }
                    if (group != null) {
                        return group.id;
                    }
                }
                return null;
            }
            case 1: {
                MovieCategory movieCategory = getSelectedMovieCategory();
                if (movieCategory != null) {
                    String str = movieCategory.id;
                    // Both pseudo-categories are excluded, so the lock check never receives the id
                    // of a list built from other categories.
                    if (str != null && !str.equals("__all_movies__") && !str.equals("__continue_movies__")) {
                        return str;
                    }
                }
                return null;
            }
            case 2: {
                SeriesCategory seriesCategory = getSelectedSeriesCategory();
                if (seriesCategory != null) {
                    String str = seriesCategory.id;
                    if (str != null && !str.equals("__all_series__") && !str.equals("__continue_series__")) {
                        return str;
                    }
                }
                return null;
            }
            case 3:
            case 4:
            case 5:
            case 6:
                return null;
            // An ordinal outside 0 to 6 throws instead of returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Gives the name shown for the current category. The Guide section uses the selected group's
     * name; the other sections index their category list with getCategoryIndex, and a missing
     * entry gives null.
     */
    public final String getSelectedName() {
        List list;
        NavSection current = this.section;
        if (current == NavSection.Guide) {
            ChannelGroup group = getSelectedGroup();
            if (group != null) {
                return group.name;
            }
            return null;
        }
        int ordinal = current.ordinal();
        if (ordinal != 1) {
            // Ordinal 2 uses getSeriesCategories, 3 uses MyListCategory.categories, and any other
            // ordinal an empty list, so getOrNull then gives null.
            list = ordinal != 2 ? ordinal != 3 ? CollectionsKt.emptyList() : MyListCategory.categories : getSeriesCategories();
        } else {
            list = getMovieCategories();
        }
        // getCategoryIndex returns the same index the section's own selection getter uses, so the
        // name matches the category getSelectedMovieCategory or getSelectedSeriesCategory returns,
        // continue entry included.
        Category category = (Category) CollectionsKt.getOrNull(list, getCategoryIndex());
        if (category != null) {
            return category.getName();
        }
        return null;
    }

    public final boolean isSelectedParentallyLocked() {
        // getSelectedId yields null for pseudo-categories, non-category groups and sections 3 to
        // 6, and that null is passed straight to the parental check.
        return this.parental.isCategoryLocked(getSelectedId());
    }

    /**
     * Folds every field in the same order as equals, each step adding the field's hash and
     * multiplying by 31 through the StringFormat helpers. Fields that can be null add 0; data,
     * section, pane, vod, series, catchupEmpty, nowNextEmpty, licence, activation, searchResults,
     * voice, parental, settings, osdRow, watchProgress, seenRemoteKeys and backupLinks are hashed
     * directly and must not be null.
     */
    @Override
    public final int hashCode() {
        int result = this.data.hashCode() * 31;
        result = (this.section.hashCode() + result) * 31;
        result = (this.pane.hashCode() + result) * 31;
        result = StringFormat.combineInt(this.navIndex, result, 31);
        result = StringFormat.combineInt(this.groupIndex, result, 31);
        result = StringFormat.combineInt(this.channelIndex, result, 31);
        result = StringFormat.combineLong(result, 31, this.timelineStartUtc);
        result = StringFormat.combineLong(result, 31, this.cursorUtc);
        result = StringFormat.combineLong(result, 31, this.nowUtc);
        result = StringFormat.combineBoolean(result, 31, this.settingsOpen);
        // Nullable fields contribute 0 when null and then the running value is multiplied by 31,
        // the same step the helper calls take.
        result = (result + (this.backup == null ? 0 : this.backup.hashCode())) * 31;
        result = StringFormat.combineBoolean(result, 31, this.channelMenuOpen);
        result = (result + (this.programmeDetails == null ? 0 : this.programmeDetails.hashCode())) * 31;
        result = StringFormat.combineInt(this.reminderCount, result, 31);
        result = (result + (this.comingSoon == null ? 0 : this.comingSoon.hashCode())) * 31;
        result = (result + (this.toast == null ? 0 : this.toast.hashCode())) * 31;
        result = StringFormat.combineBoolean(result, 31, this.tipVisible);
        result = StringFormat.combineBoolean(result, 31, this.fullscreen);
        result = StringFormat.combineBoolean(result, 31, this.guideOverVideo);
        result = (this.vod.hashCode() + result) * 31;
        result = StringFormat.combineInt(this.movieCategoryIndex, result, 31);
        result = StringFormat.combineInt(this.movieIndex, result, 31);
        result = StringFormat.combineBoolean(result, 31, this.catalogueSortFocused);
        result = StringFormat.combineBoolean(result, 31, this.catalogueSortFromWall);
        result = (result + (this.movieDetailFor == null ? 0 : this.movieDetailFor.hashCode())) * 31;
        result = (result + (this.movieDetail == null ? 0 : this.movieDetail.hashCode())) * 31;
        result = StringFormat.combineBoolean(result, 31, this.movieDetailLoading);
        result = StringFormat.combineInt(this.detailButtonIndex, result, 31);
        result = (result + (this.moviePlaying == null ? 0 : this.moviePlaying.hashCode())) * 31;
        result = (result + (this.playbackOrigin == null ? 0 : this.playbackOrigin.hashCode())) * 31;
        result = (this.series.hashCode() + result) * 31;
        result = StringFormat.combineInt(this.seriesCategoryIndex, result, 31);
        result = StringFormat.combineInt(this.seriesIndex, result, 31);
        result = (result + (this.seriesDetailFor == null ? 0 : this.seriesDetailFor.hashCode())) * 31;
        result = (result + (this.seriesDetail == null ? 0 : this.seriesDetail.hashCode())) * 31;
        result = StringFormat.combineBoolean(result, 31, this.seriesDetailLoading);
        result = StringFormat.combineInt(this.seasonIndex, result, 31);
        result = StringFormat.combineInt(this.episodeIndex, result, 31);
        result = StringFormat.combineBoolean(result, 31, this.seriesDetailOnButtons);
        result = (result + (this.episodePlaying == null ? 0 : this.episodePlaying.hashCode())) * 31;
        result = StringFormat.combineList(result, 31, this.myList);
        result = StringFormat.combineInt(this.myListCategoryIndex, result, 31);
        result = StringFormat.combineInt(this.myListIndex, result, 31);
        result = StringFormat.combineBoolean(result, 31, this.posterMenuOpen);
        result = StringFormat.combineList(result, 31, this.catchupDays);
        result = StringFormat.combineList(result, 31, this.catchupItems);
        result = StringFormat.combineInt(this.catchupDayIndex, result, 31);
        result = StringFormat.combineInt(this.catchupIndex, result, 31);
        result = StringFormat.combineBoolean(result, 31, this.catchupFromFavorites);
        result = (this.catchupEmpty.hashCode() + result) * 31;
        result = (result + (this.catchupPlaying == null ? 0 : this.catchupPlaying.hashCode())) * 31;
        result = StringFormat.combineList(result, 31, this.nowNextRows);
        result = StringFormat.combineInt(this.nowNextIndex, result, 31);
        result = StringFormat.combineBoolean(result, 31, this.nowNextFromFavorites);
        result = (this.nowNextEmpty.hashCode() + result) * 31;
        result = (result + (this.settingsPicker == null ? 0 : this.settingsPicker.hashCode())) * 31;
        result = StringFormat.combineBoolean(result, 31, this.categoryLockOpen);
        result = StringFormat.combineInt(this.categoryLockIndex, result, 31);
        result = (result + (this.playlistEditor == null ? 0 : this.playlistEditor.hashCode())) * 31;
        result = (this.licence.hashCode() + result) * 31;
        result = (this.activation.hashCode() + result) * 31;
        result = StringFormat.combineBoolean(result, 31, this.websitePairing);
        result = StringFormat.combineHash(result, 31, this.searchQuery);
        result = StringFormat.combineInt(this.searchKeyRow, result, 31);
        result = StringFormat.combineInt(this.searchKeyColumn, result, 31);
        result = StringFormat.combineInt(this.searchResultIndex, result, 31);
        result = (this.searchResults.hashCode() + result) * 31;
        result = (this.voice.hashCode() + result) * 31;
        result = (this.parental.hashCode() + result) * 31;
        result = (result + (this.pinPrompt == null ? 0 : this.pinPrompt.hashCode())) * 31;
        result = (this.settings.hashCode() + result) * 31;
        result = StringFormat.combineBoolean(result, 31, this.osdVisible);
        result = (this.osdRow.hashCode() + result) * 31;
        result = StringFormat.combineInt(this.osdControlIndex, result, 31);
        result = StringFormat.combineInt(this.osdNudge, result, 31);
        result = (result + (this.osdNotice == null ? 0 : this.osdNotice.hashCode())) * 31;
        result = StringFormat.combineBoolean(result, 31, this.statsVisible);
        result = StringFormat.combineInt(this.audioTrackCount, result, 31);
        result = StringFormat.combineInt(this.subtitleTrackCount, result, 31);
        result = (result + (this.trackPicker == null ? 0 : this.trackPicker.hashCode())) * 31;
        result = StringFormat.combineInt(this.trackPickerIndex, result, 31);
        result = (this.watchProgress.hashCode() + result) * 31;
        result = StringFormat.combineList(result, 31, this.continueMovies);
        result = StringFormat.combineList(result, 31, this.continueSeries);
        result = StringFormat.combineList(result, 31, this.visibleAllChannels);
        result = StringFormat.combineList(result, 31, this.visibleAllMovies);
        result = StringFormat.combineList(result, 31, this.visibleAllSeries);
        result = (result + (this.committedChannelId == null ? 0 : this.committedChannelId.hashCode())) * 31;
        result = (result + (this.previousChannelId == null ? 0 : this.previousChannelId.hashCode())) * 31;
        result = (this.seenRemoteKeys.hashCode() + result) * 31;
        result = (this.backupLinks.hashCode() + result) * 31;
        result = (result + (this.backupHop != null ? this.backupHop.hashCode() : 0)) * 31;
        result = StringFormat.combineBoolean(result, 31, this.switcherOpen);
        result = StringFormat.combineList(result, 31, this.switcherItems);
        result = StringFormat.combineInt(this.switcherIndex, result, 31);
        result = StringFormat.combineBoolean(result, 31, this.switcherState);
        result = StringFormat.combineBoolean(result, 31, this.exitPrompt);
        // The last field is added without a further multiplication, which closes the chain.
        return result + Boolean.hashCode(this.blocking);
    }

    /**
     * Section dispatch shared with getItemIndex and getItems: ordinal 1 is movies, 2 is series, 3
     * is My List. Any other section gives 0, or CollectionsKt.emptyList() for items.
     */
    public final int getCategoryIndex() {
        int ordinal = this.section.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return 0;
                }
                return this.myListCategoryIndex;
            }
            return this.seriesCategoryIndex;
        }
        return this.movieCategoryIndex;
    }

    /**
     * Pairs with getItems: the returned index is meant for the list getItems returns for the same
     * section. Neither method clamps it, so callers should read the item with a bounds-checked
     * lookup.
     */
    public final int getItemIndex() {
        int ordinal = this.section.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return 0;
                }
                return this.myListIndex;
            }
            return this.seriesIndex;
        }
        return this.movieIndex;
    }

    /**
     * Returns the item list of the current section: getMovies, getSeriesList or the My List items
     * for the selected My List category; any other section has no items.
     */
    public final List getItems() {
        int ordinal = this.section.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return CollectionsKt.emptyList();
                }
                return getMyListItemsForCategory();
            }
            return getSeriesList();
        }
        return getMovies();
    }

    /**
     * Movies and series report the load phase of their catalogue data; My List is always Ready,
     * because it needs no loading, and every other section reports Idle.
     */
    public final LoadState3 getCategoryLoadState() {
        int ordinal = this.section.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return LoadState3.Idle;
                }
                return LoadState3.Ready;
            }
            return this.series.phase;
        }
        return this.vod.phase;
    }

    /**
     * Looks up the sort kind by category id in the section's sortByCategory map. No selection, a
     * null id, a missing entry or any other section all give CatalogueSort.Provider.
     */
    public final CatalogueSort getCategoryType() {
        String id;
        CatalogueSort kind = null;
        int ordinal = this.section.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                SeriesCategory seriesCategory = getSelectedSeriesCategory();
                // The assignment inside the condition binds id only when a category is selected
                // and its id is non-null; otherwise kind stays null and the Provider fallback
                // applies.
                if (!(seriesCategory == null || (id = seriesCategory.id) == null)) {
                    kind = (CatalogueSort) this.series.sortByCategory.get(id);
                }
            }
        }
        else {
            MovieCategory movieCategory = getSelectedMovieCategory();
            if (!(movieCategory == null || (id = movieCategory.id) == null)) {
                kind = (CatalogueSort) this.vod.sortByCategory.get(id);
            }
        }
        if (kind == null) {
            return CatalogueSort.Provider;
        }
        return kind;
    }

    public final PlayingCatchup getCatchupPlaying() {
        return this.catchupPlaying;
    }

    /**
     * Shortcut for the channels of the group under focus; the result is rebuilt on every call.
     */
    public final List getSelectedGroupChannels() {
        return getGroupChannels(getSelectedGroup());
    }

    /**
     * Linear search of visibleAllChannels by id; the first match is returned, and an id that the
     * visible list does not contain gives null just as a null id does.
     */
    public final Channel getCommittedChannel() {
        String str = this.committedChannelId;
        if (str != null) {
            for (Object channel : this.visibleAllChannels) {
                if (Intrinsics.areEqual(((Channel) channel).id, str)) {
                    return (Channel) channel;
                }
            }
            return null;
        }
        return null;
    }

    public final GuideData getData() {
        return this.data;
    }

    /**
     * Builds the My List key for the open detail page and scans myList for it; a movie detail
     * takes precedence when both movieDetailFor and seriesDetailFor are set, and with neither set
     * the answer is false.
     */
    public final boolean isDetailInMyList() {
        String key;
        if (this.movieDetailFor != null) {
            key = StringFormat.concat("Movie:", this.movieDetailFor.id);
        } else if (this.seriesDetailFor != null) {
            key = StringFormat.concat("Show:", this.seriesDetailFor.id);
        } else {
            key = null;
        }
        if (key != null) {
            for (Object entry : this.myList) {
                if (Intrinsics.areEqual(((MyListEntry) entry).key(), key)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final PlayingEpisode getEpisodePlaying() {
        return this.episodePlaying;
    }

    /**
     * Returns data.groups unchanged when the parental state has no locked categories; otherwise
     * drops only Category-kind groups whose id is locked, so AllChannels and Favorites groups
     * always stay visible.
     */
    public final List getVisibleGroups() {
        GuideData guideData = this.data;
        if (!this.parental.hasLockedCategories()) {
            return guideData.groups;
        }
        ArrayList visible = new ArrayList<>();
        for (Object item : guideData.groups) {
            ChannelGroup group = (ChannelGroup) item;
            // Non-category groups skip the lock check entirely, so a locked id on such a group
            // would not hide it.
            if (group.kind == ChannelGroupKind.Category && this.parental.isCategoryLocked(group.id)) {
                continue;
            }
            visible.add(item);
        }
        return visible;
    }

    /**
     * Prints every field in declaration order, including whole lists and nested objects, so the
     * string grows with the size of the loaded data.
     */
    @Override
    public final String toString() {
        return "GuideUiState(data=" + this.data + ", section=" + this.section + ", pane=" + this.pane + ", navIndex=" + this.navIndex + ", groupIndex=" + this.groupIndex + ", channelIndex=" + this.channelIndex + ", timelineStartUtc=" + this.timelineStartUtc + ", cursorUtc=" + this.cursorUtc + ", nowUtc=" + this.nowUtc + ", settingsOpen=" + this.settingsOpen + ", backup=" + this.backup + ", channelMenuOpen=" + this.channelMenuOpen + ", programmeDetails=" + this.programmeDetails + ", reminderCount=" + this.reminderCount + ", comingSoon=" + this.comingSoon + ", toast=" + this.toast + ", tipVisible=" + this.tipVisible + ", fullscreen=" + this.fullscreen + ", guideOverVideo=" + this.guideOverVideo + ", vod=" + this.vod + ", movieCategoryIndex=" + this.movieCategoryIndex + ", movieIndex=" + this.movieIndex + ", catalogueSortFocused=" + this.catalogueSortFocused + ", catalogueSortFromWall=" + this.catalogueSortFromWall + ", movieDetailFor=" + this.movieDetailFor + ", movieDetail=" + this.movieDetail + ", movieDetailLoading=" + this.movieDetailLoading + ", detailButtonIndex=" + this.detailButtonIndex + ", moviePlaying=" + this.moviePlaying + ", playbackOrigin=" + this.playbackOrigin + ", series=" + this.series + ", seriesCategoryIndex=" + this.seriesCategoryIndex + ", seriesIndex=" + this.seriesIndex + ", seriesDetailFor=" + this.seriesDetailFor + ", seriesDetail=" + this.seriesDetail + ", seriesDetailLoading=" + this.seriesDetailLoading + ", seasonIndex=" + this.seasonIndex + ", episodeIndex=" + this.episodeIndex + ", seriesDetailOnButtons=" + this.seriesDetailOnButtons + ", episodePlaying=" + this.episodePlaying + ", myList=" + this.myList + ", myListCategoryIndex=" + this.myListCategoryIndex + ", myListIndex=" + this.myListIndex + ", posterMenuOpen=" + this.posterMenuOpen + ", catchupDays=" + this.catchupDays + ", catchupItems=" + this.catchupItems + ", catchupDayIndex=" + this.catchupDayIndex + ", catchupIndex=" + this.catchupIndex + ", catchupFromFavorites=" + this.catchupFromFavorites + ", catchupEmpty=" + this.catchupEmpty + ", catchupPlaying=" + this.catchupPlaying + ", nowNextRows=" + this.nowNextRows + ", nowNextIndex=" + this.nowNextIndex + ", nowNextFromFavorites=" + this.nowNextFromFavorites + ", nowNextEmpty=" + this.nowNextEmpty + ", settingsPicker=" + this.settingsPicker + ", categoryLockOpen=" + this.categoryLockOpen + ", categoryLockIndex=" + this.categoryLockIndex + ", playlistEditor=" + this.playlistEditor + ", licence=" + this.licence + ", activation=" + this.activation + ", websitePairing=" + this.websitePairing + ", searchQuery=" + this.searchQuery + ", searchKeyRow=" + this.searchKeyRow + ", searchKeyColumn=" + this.searchKeyColumn + ", searchResultIndex=" + this.searchResultIndex + ", searchResults=" + this.searchResults + ", voice=" + this.voice + ", parental=" + this.parental + ", pinPrompt=" + this.pinPrompt + ", settings=" + this.settings + ", osdVisible=" + this.osdVisible + ", osdRow=" + this.osdRow + ", osdControlIndex=" + this.osdControlIndex + ", osdNudge=" + this.osdNudge + ", osdNotice=" + this.osdNotice + ", statsVisible=" + this.statsVisible + ", audioTrackCount=" + this.audioTrackCount + ", subtitleTrackCount=" + this.subtitleTrackCount + ", trackPicker=" + this.trackPicker + ", trackPickerIndex=" + this.trackPickerIndex + ", watchProgress=" + this.watchProgress + ", continueMovies=" + this.continueMovies + ", continueSeries=" + this.continueSeries + ", visibleAllChannels=" + this.visibleAllChannels + ", visibleAllMovies=" + this.visibleAllMovies + ", visibleAllSeries=" + this.visibleAllSeries + ", committedChannelId=" + this.committedChannelId + ", previousChannelId=" + this.previousChannelId + ", seenRemoteKeys=" + this.seenRemoteKeys + ", backupLinks=" + this.backupLinks + ", backupHop=" + this.backupHop + ", switcherOpen=" + this.switcherOpen + ", switcherItems=" + this.switcherItems + ", switcherIndex=" + this.switcherIndex + ", switcherState=" + this.switcherState + ", exitPrompt=" + this.exitPrompt + ", blocking=" + this.blocking + ")";
    }

    /**
     * Lists every real category that can be locked, in the order TV groups, movie categories, then
     * series categories, each tagged with its kind label. It reads the unfiltered data.groups,
     * vod.categories and series.categories, so categories that are already locked still appear and
     * can be unlocked.
     */
    public final List getOrderedCategories() {
        List builder = CollectionsKt.createListBuilder();
        for (Object item : this.data.groups) {
            ChannelGroup group = (ChannelGroup) item;
            if (group.kind == ChannelGroupKind.Category) {
                builder.add(new LockableCategory(group.id, group.name, "TV"));
            }
        }
        for (Object item : this.vod.categories) {
            MovieCategory movieCategory = (MovieCategory) item;
            String category = movieCategory.id;
            // The "all" and "continue" pseudo-categories hold no content of their own, so they are
            // left out of the lockable list.
            if (!Intrinsics.areEqual(category, "__all_movies__") && !Intrinsics.areEqual(category, "__continue_movies__")) {
                builder.add(new LockableCategory(category, movieCategory.name, "Movies"));
            }
        }
        for (Object item : this.series.categories) {
            SeriesCategory seriesCategory = (SeriesCategory) item;
            String category2 = seriesCategory.id;
            if (!Intrinsics.areEqual(category2, "__all_series__") && !Intrinsics.areEqual(category2, "__continue_series__")) {
                builder.add(new LockableCategory(category2, seriesCategory.name, "Shows"));
            }
        }
        return CollectionsKt.build(builder);
    }

    /**
     * Drops movie categories the parental state locks, only when it has locked categories, then
     * puts MovieCategory.continueWatching first when continueMovies is non-empty;
     * movieCategoryIndex indexes the resulting list.
     */
    public final List getMovieCategories() {
        List visibleCategories = this.vod.categories;
        if (this.parental.hasLockedCategories()) {
            ArrayList unlocked = new ArrayList<>();
            for (Object category : visibleCategories) {
                if (!this.parental.isCategoryLocked(((MovieCategory) category).id)) {
                    unlocked.add(category);
                }
            }
            visibleCategories = unlocked;
        }
        if (this.continueMovies.isEmpty()) {
            return visibleCategories;
        }
        List builder = CollectionsKt.createListBuilder(visibleCategories.size() + 1);
        builder.add(MovieCategory.continueWatching);
        builder.addAll(visibleCategories);
        return CollectionsKt.build(builder);
    }

    public final Movie getMoviePlaying() {
        return this.moviePlaying;
    }

    /**
     * Same rules as getSeriesList, applied to movies, except that the content filter also receives
     * movie.isAdult.
     */
    public final List getMovies() {
        List filteredList;
        MovieCategory category = getSelectedMovieCategory();
        if (category == null) {
            return CollectionsKt.emptyList();
        }
        String str = category.id;

        if (Intrinsics.areEqual(str, "__continue_movies__")) {
            return this.continueMovies;
        } else if (Intrinsics.areEqual(str, "__all_movies__")) {
            return this.visibleAllMovies;
        } else {
            // For a real category the catalogue list from moviesFor is returned unchanged when
            // parental blocking is off.
            filteredList = this.vod.moviesFor(category);
            if (!this.parental.isBlocked()) {
                return filteredList;
            }
            ArrayList allowed = new ArrayList<>();
            for (Object item : filteredList) {
                Movie movie = (Movie) item;
                if (!this.parental.isAnyCategoryLocked(movie.categoryIds, movie.isAdult)) {
                    allowed.add(item);
                }
            }
            return allowed;
        }
    }

    /**
     * Selects the My List category at myListCategoryIndex; an index outside
     * MyListCategory.categories yields null and so an empty item list.
     */
    public final List getMyListItemsForCategory() {
        List list = MyListCategory.categories;
        return getMyListItems((MyListCategory) CollectionsKt.getOrNull(list, this.myListCategoryIndex));
    }

    public final long getNowUtc() {
        return this.nowUtc;
    }
}

/*
 * Takes values of different types from flows and folds them into the view model's MutableStateFlow
 * of GuideUiState, with the kind field choosing once, at construction, which branch of emit
 * handles every value. Most branches follow the same shape: read uiState, build a new value
 * through GuideUiState.copy and helper steps such as filterHidden, withWatchlist and
 * mergeSelection, clamp list cursors to the new list sizes, then publish with compareAndSet and
 * retry if another writer got in first. After the commit, some branches run follow-up calls on
 * GuideViewModel or read the result back through stateHolder. Kind 1 edits the movie and series
 * repositories instead, and kind 0 only triggers a reminder check.
 */
package app.guide;

import app.backup.BackupLinks;
import app.catalogue.AppSettingsState;
import app.catalogue.FetchState;
import app.catalogue.GuideData;
import app.catalogue.GuideRepository;
import app.catalogue.LoadState3;
import app.catalogue.ParentalState;
import app.catalogue.SeriesData;
import app.catalogue.SeriesRepository;
import app.catalogue.VodData;
import app.catalogue.VodRepository;
import app.media3.Channel;
import app.voice.TextMessage;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/** Folds the values of one of the view model's source flows into the guide state; kind selects which. */
public final class GuideStateUpdater implements FlowCollector {
   /**
    * Picks the emit branch: 0 reminder check, 1 NavSection, 2 GuideData, 3 VodData, 4 SeriesData,
    * 5 a List of items, 6 ParentalState, 7 AppSettingsState, and any other number a Map. It must
    * match the element type of the flow being collected, because each branch casts the value
    * straight to its expected type.
    */
   public final int kind;
   /**
    * Holder of all state this collector reads or writes: uiState, stateHolder, the repositories
    * and the once-only flags speechActive and loadedOnce. Every uiState write goes through a
    * compareAndSet retry loop, so a concurrent change made between read and write is never
    * overwritten.
    */
   public final GuideViewModel viewModel;

   /**
    * Stores both arguments unchanged; kind is not range-checked, so any number outside 0 to 7
    * silently selects the Map branch.
    */
   public GuideStateUpdater(GuideViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   /**
    * Stores the new AppSettingsState in the UI state and then pushes its uiScale factor into
    * TimeScale.zoom. It never suspends; the continuation is not used and Unit is returned
    * directly.
    */
   private final Object applyTextScale(Object value, Continuation continuation) {
      AppSettingsState settings = (AppSettingsState) value;
      MutableStateFlow uiState = this.viewModel.uiState;
      Object current;
      GuideUiState next;
      // Atomic update loop: take a snapshot, derive the next value from it, and publish only if
      // uiState still holds that same snapshot; otherwise start again from the fresh value. The
      // body can therefore run more than once for a single emission.
      do {
         current = uiState.getValue();
         // The three trailing ints are bit masks over the 92 copy arguments, 32 per int: a cleared
         // bit means the argument at that position is used, a set bit keeps the field from the
         // source object. Here 268435391 is 268435455 with bit 6 cleared, so only position 64 + 6
         // = 70, the settings argument, replaces a field.
         next = GuideUiState.copy(
            (GuideUiState) current,
            null,
            null,
            null,
            0,
            0,
            0,
            0L,
            0L,
            0L,
            false,
            null,
            false,
            null,
            0,
            null,
            null,
            false,
            false,
            false,
            null,
            0,
            0,
            false,
            false,
            null,
            null,
            false,
            0,
            null,
            null,
            null,
            0,
            0,
            null,
            null,
            false,
            0,
            0,
            false,
            null,
            null,
            0,
            0,
            false,
            null,
            null,
            0,
            0,
            false,
            null,
            null,
            null,
            0,
            false,
            null,
            null,
            false,
            0,
            null,
            null,
            null,
            false,
            null,
            0,
            0,
            0,
            null,
            null,
            null,
            null,
            settings,
            false,
            null,
            0,
            0,
            null,
            false,
            0,
            0,
            null,
            0,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            -1,
            -1,
            268435391
         );
      } while (!uiState.compareAndSet(current, next));
      // Read from the same settings object that was just committed, so the zoom matches the stored
      // state even if the loop retried.
      float textScale = settings.uiScale.scale;
      // Kept outside the retry loop, so the zoom is written once per emission rather than once per
      // attempt.
      TimeScale.zoom.setFloatValue(textScale);
      return Unit.INSTANCE;
   }

   /**
    * Dispatches on kind, and each branch returns Unit.INSTANCE without suspending. Anything placed
    * inside a compareAndSet loop, including the GuideViewModel helper calls, may execute several
    * times for one value, while steps placed after a loop run once per emission.
    */
   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch (this.kind) {
         case 0: {
            // Kind 0 ignores the emitted value entirely: every emission, whatever it carries, just
            // asks the view model to check for an upcoming reminder.
            this.viewModel.showUpcomingReminder();
            return Unit.INSTANCE;
         }
         case 1: {
            // Kind 1 resets retrying catalogue loads depending on the section: Search spares both
            // stores, Movies spares only the movie store, Shows spares only the series store, and
            // any other section resets both.
            NavSection section = (NavSection) value;
            GuideViewModel viewModel = this.viewModel;
            // Movies and Search leave the movie store alone. Example: a Shows value runs this
            // block and skips the series block; a Search value skips both.
            if (section != NavSection.Movies && section != NavSection.Search) {
               VodRepository vodStore = viewModel.vodRepository;
               // The generation counter is bumped on every qualifying emission, even when the
               // phase below is not Retrying and the state itself stays unchanged.
               vodStore.generation.incrementAndGet();
               MutableStateFlow state = vodStore.state;
               Object current;
               VodData next;
               // When nothing changes the loop writes the same object back, so
               // compareAndSet(current, current) succeeds unless another writer changed the state
               // in between.
               do {
                  current = state.getValue();
                  next = (VodData) current;
                  // Only a Retrying phase becomes Failed; any other phase passes through as is,
                  // with the remaining fields taken from next by VodData.copy.
                  if (next.phase == LoadState3.Retrying) {
                     next = VodData.copy(next, LoadState3.Failed, null, 30);
                  }
               } while (!state.compareAndSet(current, next));
            }

            // Independent of the movie check above, so a section that is neither Shows nor Search
            // runs this block regardless of what happened to the movie store.
            if (section != NavSection.Shows && section != NavSection.Search) {
               // The series store is taken from seriesRepository. It gets the same bump-and-fail
               // treatment as the movie store above.
               SeriesRepository seriesStore = viewModel.seriesRepository;
               seriesStore.generation.incrementAndGet();
               MutableStateFlow state = seriesStore.state;
               Object current;
               SeriesData next;
               do {
                  current = state.getValue();
                  next = (SeriesData) current;
                  if (next.phase == LoadState3.Retrying) {
                     next = SeriesData.copy(next, LoadState3.Failed, null, 30);
                  }
               } while (!state.compareAndSet(current, next));
            }

            return Unit.INSTANCE;
         }
         case 2: {
            // Kind 2 applies fresh GuideData: it rebuilds the UI state, then runs two once-only
            // startup steps (restoring the last channel and showing the hold-OK hint) and may
            // restart loading when backupLinks.epgTime differs from lastEpgTime.
            GuideData data = (GuideData) value;
            GuideViewModel viewModel = this.viewModel;
            MutableStateFlow uiState = viewModel.uiState;
            StateFlow stateHolder = viewModel.stateHolder;
            Object current;
            GuideUiState next;
            do {
               current = uiState.getValue();
               GuideUiState previous = (GuideUiState) current;
               // Order matters: copy in the new data (mask -2 clears only bit 0, the first
               // argument), then filterHidden, then mergeSelection, which receives both the
               // filtered new state and previous, the state read before this update.
               next = GuideViewModel.mergeSelection(
                  viewModel,
                  GuideViewModel.filterHidden(
                     viewModel,
                     GuideUiState.copy(
                        previous,
                        data,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0L,
                        0L,
                        0L,
                        false,
                        null,
                        false,
                        null,
                        0,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        false,
                        0,
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        null,
                        false,
                        0,
                        0,
                        false,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        0,
                        false,
                        null,
                        null,
                        false,
                        0,
                        null,
                        null,
                        null,
                        false,
                        null,
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        0,
                        0,
                        null,
                        false,
                        0,
                        0,
                        null,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        -2,
                        -1,
                        268435455
                     )
                  ),
                  previous
               );
               // Guarded because coerceIn throws IllegalArgumentException on an empty range: with
               // no channels getLastIndex is -1 and 0..-1 is invalid. An empty list therefore
               // leaves channelIndex as it was.
               if (!next.getSelectedGroupChannels().isEmpty()) {
                  // Writes only channelIndex, position 5, the bit cleared in -33. Example: 12
                  // channels and channelIndex 15 give 11; channelIndex -1 gives 0.
                  next = GuideUiState.copy(
                     next,
                     null,
                     null,
                     null,
                     0,
                     0,
                     RangesKt.coerceIn(next.channelIndex, 0, CollectionsKt.getLastIndex(next.getSelectedGroupChannels())),
                     0L,
                     0L,
                     0L,
                     false,
                     null,
                     false,
                     null,
                     0,
                     null,
                     null,
                     false,
                     false,
                     false,
                     null,
                     0,
                     0,
                     false,
                     false,
                     null,
                     null,
                     false,
                     0,
                     null,
                     null,
                     null,
                     0,
                     0,
                     null,
                     null,
                     false,
                     0,
                     0,
                     false,
                     null,
                     null,
                     0,
                     0,
                     false,
                     null,
                     null,
                     0,
                     0,
                     false,
                     null,
                     null,
                     null,
                     0,
                     false,
                     null,
                     null,
                     false,
                     0,
                     null,
                     null,
                     null,
                     false,
                     null,
                     0,
                     0,
                     0,
                     null,
                     null,
                     null,
                     null,
                     null,
                     false,
                     null,
                     0,
                     0,
                     null,
                     false,
                     0,
                     0,
                     null,
                     0,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     -33,
                     -1,
                     268435455
                  );
               }

               // Branches on the section ordinal rather than the constant, so reordering
               // NavSection constants changes which step runs; ordinals other than 5 and 6 get no
               // extra step.
               int ordinal = next.section.ordinal();
               if (ordinal == 5) {
                  // Both steps run inside the retry loop, so buildGuide or withChannelsAndEpg may
                  // run more than once per emission.
                  next = GuideViewModel.buildGuide(next);
               } else if (ordinal == 6) {
                  next = GuideViewModel.withChannelsAndEpg(next);
               }
            } while (!uiState.compareAndSet(current, next));

            // Runs after the commit and outside the loop, once per GuideData value.
            GuideViewModel.syncLockedAdultCategories(viewModel);
            // Supplies the prefs that hold the last.channel and last.group values read below.
            GuideRepository repo = viewModel.channelRepository;
            // Once the channel list is first available, reselect the last watched channel if it is still listed.
            if (!viewModel.speechActive) {
               // The snapshot comes from stateHolder, not from uiState, and is read after the
               // commit above.
               GuideUiState snapshot = (GuideUiState) stateHolder.getValue();
               // While no visible channel exists, speechActive stays false, so a later GuideData
               // value tries the restore again.
               if (!snapshot.visibleAllChannels.isEmpty()) {
                  // Set before the preference lookup, so the restore is attempted at most once: a
                  // missing id or an id no longer listed still ends all further attempts.
                  viewModel.speechActive = true;
                  String lastId = repo.prefs.getString("last.channel", null);
                  // A null result means no last.channel value is stored; the selection is then
                  // left unchanged.
                  if (lastId != null) {
                     boolean known = false;
                     // Linear scan of the snapshot's visibleAllChannels; areEqual compares ids
                     // null-safely and the loop stops at the first match.
                     for (Object element : snapshot.visibleAllChannels) {
                        if (Intrinsics.areEqual(((Channel) element).id, lastId)) {
                           known = true;
                           break;
                        }
                     }

                     // If the saved id is not among the visible channels, the state is left alone
                     // and the id is dropped for good, since speechActive is already true.
                     if (known) {
                        Object latest;
                        GuideUiState withChannel;
                        // The compareAndSet argument itself calls selectChannel and reads
                        // last.group, so both repeat on each retry; the write is checked against
                        // latest, the value read at the top of this pass.
                        do {
                           latest = uiState.getValue();
                           // Puts lastId at position 87, the only bit cleared in 260046847;
                           // selectChannel then applies the saved channel and group on top of that
                           // copy.
                           withChannel = GuideUiState.copy(
                              (GuideUiState) latest,
                              null,
                              null,
                              null,
                              0,
                              0,
                              0,
                              0L,
                              0L,
                              0L,
                              false,
                              null,
                              false,
                              null,
                              0,
                              null,
                              null,
                              false,
                              false,
                              false,
                              null,
                              0,
                              0,
                              false,
                              false,
                              null,
                              null,
                              false,
                              0,
                              null,
                              null,
                              null,
                              0,
                              0,
                              null,
                              null,
                              false,
                              0,
                              0,
                              false,
                              null,
                              null,
                              0,
                              0,
                              false,
                              null,
                              null,
                              0,
                              0,
                              false,
                              null,
                              null,
                              null,
                              0,
                              false,
                              null,
                              null,
                              false,
                              0,
                              null,
                              null,
                              null,
                              false,
                              null,
                              0,
                              0,
                              0,
                              null,
                              null,
                              null,
                              null,
                              null,
                              false,
                              null,
                              0,
                              0,
                              null,
                              false,
                              0,
                              0,
                              null,
                              0,
                              null,
                              null,
                              null,
                              null,
                              null,
                              null,
                              lastId,
                              null,
                              null,
                              null,
                              null,
                              -1,
                              -1,
                              260046847
                           );
                        } while (!uiState.compareAndSet(
                           latest,
                           GuideViewModel.selectChannel(withChannel, lastId, repo.prefs.getString("last.group", null))
                        ));
                     }
                  }
               }
            }

            // The first time the guide is ready with nothing else on screen, show the hold-OK hint if it was never shown.
            if (!viewModel.loadedOnce) {
               GuideUiState shown = (GuideUiState) stateHolder.getValue();
               // All conditions must hold: data Ready and no PIN prompt, playlist editor,
               // settings, settings picker, category lock, channel menu, OSD, coming-soon, movie
               // or series detail, track picker, TextMessage voice, fullscreen, guide over video
               // or playing movie or episode. If any fails, loadedOnce stays false and the next
               // GuideData value checks again.
               if (shown.data.phase == FetchState.Ready
                     && shown.pinPrompt == null
                     && shown.playlistEditor == null
                     && !shown.settingsOpen
                     && shown.settingsPicker == null
                     && !shown.categoryLockOpen
                     && !shown.channelMenuOpen
                     && !shown.osdVisible
                     && shown.comingSoon == null
                     && shown.movieDetailFor == null
                     && shown.seriesDetailFor == null
                     && shown.trackPicker == null
                     && !(shown.voice instanceof TextMessage)
                     && !shown.fullscreen
                     && !shown.guideOverVideo
                     && shown.moviePlaying == null
                     && shown.episodePlaying == null) {
                  // Marked before reading the preference, so this path is taken at most once per
                  // view model even when the hint turns out to be already shown.
                  viewModel.loadedOnce = true;
                  // Only a stored 0, or no stored value at all thanks to the default 0, leads to
                  // the hint; any other stored number skips it. Nothing in this method writes the
                  // preference.
                  if (viewModel.channelRepository.prefs.getInt("holdOkShownForVersion", 0) == 0) {
                     // Sets only the boolean at position 16, the single bit cleared in -65537, to
                     // true; the copy is built inside the compareAndSet call, so each retry
                     // rebuilds it from the fresh read.
                     Object latest;
                     do {
                        latest = uiState.getValue();
                     } while (!uiState.compareAndSet(
                        latest,
                        GuideUiState.copy(
                           (GuideUiState) latest,
                           null,
                           null,
                           null,
                           0,
                           0,
                           0,
                           0L,
                           0L,
                           0L,
                           false,
                           null,
                           false,
                           null,
                           0,
                           null,
                           null,
                           true,
                           false,
                           false,
                           null,
                           0,
                           0,
                           false,
                           false,
                           null,
                           null,
                           false,
                           0,
                           null,
                           null,
                           null,
                           0,
                           0,
                           null,
                           null,
                           false,
                           0,
                           0,
                           false,
                           null,
                           null,
                           0,
                           0,
                           false,
                           null,
                           null,
                           0,
                           0,
                           false,
                           null,
                           null,
                           null,
                           0,
                           false,
                           null,
                           null,
                           false,
                           0,
                           null,
                           null,
                           null,
                           false,
                           null,
                           0,
                           0,
                           0,
                           null,
                           null,
                           null,
                           null,
                           null,
                           false,
                           null,
                           0,
                           0,
                           null,
                           false,
                           0,
                           0,
                           null,
                           0,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           -65537,
                           -1,
                           268435455
                        )
                     ));
                  }
               }
            }

            // Checked on every GuideData emission, independent of the once-only steps above.
            BackupLinks links = data.backupLinks;
            // A null backupLinks skips the reload; otherwise any difference from lastEpgTime,
            // larger or smaller, calls startLoading.
            if (links != null && links.epgTime != viewModel.lastEpgTime) {
               viewModel.startLoading();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            // Kind 3 merges a new VodData through the same filter-and-merge pipeline as kind 2,
            // with withWatchlist added, and then clamps the movie cursor.
            VodData vod = (VodData) value;
            GuideViewModel viewModel = this.viewModel;
            MutableStateFlow uiState = viewModel.uiState;
            Object current;
            GuideUiState next;
            do {
               current = uiState.getValue();
               GuideUiState previous = (GuideUiState) current;
               // vod goes to position 19, the bit cleared in -524289. withWatchlist is called with
               // false here, while the Map branch passes true; mergeSelection again also gets the
               // state read before the update.
               next = GuideViewModel.mergeSelection(
                  viewModel,
                  GuideViewModel.withWatchlist(
                     GuideViewModel.filterHidden(
                        viewModel,
                        GuideUiState.copy(
                           previous,
                           null,
                           null,
                           null,
                           0,
                           0,
                           0,
                           0L,
                           0L,
                           0L,
                           false,
                           null,
                           false,
                           null,
                           0,
                           null,
                           null,
                           false,
                           false,
                           false,
                           vod,
                           0,
                           0,
                           false,
                           false,
                           null,
                           null,
                           false,
                           0,
                           null,
                           null,
                           null,
                           0,
                           0,
                           null,
                           null,
                           false,
                           0,
                           0,
                           false,
                           null,
                           null,
                           0,
                           0,
                           false,
                           null,
                           null,
                           0,
                           0,
                           false,
                           null,
                           null,
                           null,
                           0,
                           false,
                           null,
                           null,
                           false,
                           0,
                           null,
                           null,
                           null,
                           false,
                           null,
                           0,
                           0,
                           0,
                           null,
                           null,
                           null,
                           null,
                           null,
                           false,
                           null,
                           0,
                           0,
                           null,
                           false,
                           0,
                           0,
                           null,
                           0,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           -524289,
                           -1,
                           268435455
                        )
                     ),
                     false
                  ),
                  previous
               );
               // Same empty-range guard as for channels: with no movies getLastIndex is -1 and
               // coerceIn would throw, so movieIndex keeps its old value.
               if (!next.getMovies().isEmpty()) {
                  // Writes only movieIndex, position 21, the bit cleared in -2097153. Example: 40
                  // movies and movieIndex 52 give 39.
                  next = GuideUiState.copy(
                     next,
                     null,
                     null,
                     null,
                     0,
                     0,
                     0,
                     0L,
                     0L,
                     0L,
                     false,
                     null,
                     false,
                     null,
                     0,
                     null,
                     null,
                     false,
                     false,
                     false,
                     null,
                     0,
                     RangesKt.coerceIn(next.movieIndex, 0, CollectionsKt.getLastIndex(next.getMovies())),
                     false,
                     false,
                     null,
                     null,
                     false,
                     0,
                     null,
                     null,
                     null,
                     0,
                     0,
                     null,
                     null,
                     false,
                     0,
                     0,
                     false,
                     null,
                     null,
                     0,
                     0,
                     false,
                     null,
                     null,
                     0,
                     0,
                     false,
                     null,
                     null,
                     null,
                     0,
                     false,
                     null,
                     null,
                     false,
                     0,
                     null,
                     null,
                     null,
                     false,
                     null,
                     0,
                     0,
                     0,
                     null,
                     null,
                     null,
                     null,
                     null,
                     false,
                     null,
                     0,
                     0,
                     null,
                     false,
                     0,
                     0,
                     null,
                     0,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     -2097153,
                     -1,
                     268435455
                  );
               }
            } while (!uiState.compareAndSet(current, next));

            // Both follow-ups run once after a successful commit, never per retry, and in this
            // order: adult-category sync first, then submitDeviceCode.
            GuideViewModel.syncLockedAdultCategories(viewModel);
            GuideViewModel.submitDeviceCode(viewModel);
            return Unit.INSTANCE;
         }
         case 4: {
            // Kind 4 mirrors kind 3 for SeriesData: series goes to position 30, the bit cleared in
            // -1073741825, followed by filterHidden, withWatchlist(false) and mergeSelection.
            SeriesData series = (SeriesData) value;
            GuideViewModel viewModel = this.viewModel;
            MutableStateFlow uiState = viewModel.uiState;
            Object current;
            GuideUiState next;
            do {
               current = uiState.getValue();
               GuideUiState previous = (GuideUiState) current;
               next = GuideViewModel.mergeSelection(
                  viewModel,
                  GuideViewModel.withWatchlist(
                     GuideViewModel.filterHidden(
                        viewModel,
                        GuideUiState.copy(
                           previous,
                           null,
                           null,
                           null,
                           0,
                           0,
                           0,
                           0L,
                           0L,
                           0L,
                           false,
                           null,
                           false,
                           null,
                           0,
                           null,
                           null,
                           false,
                           false,
                           false,
                           null,
                           0,
                           0,
                           false,
                           false,
                           null,
                           null,
                           false,
                           0,
                           null,
                           null,
                           series,
                           0,
                           0,
                           null,
                           null,
                           false,
                           0,
                           0,
                           false,
                           null,
                           null,
                           0,
                           0,
                           false,
                           null,
                           null,
                           0,
                           0,
                           false,
                           null,
                           null,
                           null,
                           0,
                           false,
                           null,
                           null,
                           false,
                           0,
                           null,
                           null,
                           null,
                           false,
                           null,
                           0,
                           0,
                           0,
                           null,
                           null,
                           null,
                           null,
                           null,
                           false,
                           null,
                           0,
                           0,
                           null,
                           false,
                           0,
                           0,
                           null,
                           0,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           -1073741825,
                           -1,
                           268435455
                        )
                     ),
                     false
                  ),
                  previous
               );
               // An empty series list skips the clamp for the same coerceIn reason, leaving
               // seriesIndex unchanged.
               if (!next.getSeriesList().isEmpty()) {
                  // seriesIndex is position 32, bit 0 of the second mask, hence -1 in the first
                  // mask and -2 in the second. Example: 5 series and seriesIndex 8 give 4.
                  next = GuideUiState.copy(
                     next,
                     null,
                     null,
                     null,
                     0,
                     0,
                     0,
                     0L,
                     0L,
                     0L,
                     false,
                     null,
                     false,
                     null,
                     0,
                     null,
                     null,
                     false,
                     false,
                     false,
                     null,
                     0,
                     0,
                     false,
                     false,
                     null,
                     null,
                     false,
                     0,
                     null,
                     null,
                     null,
                     0,
                     RangesKt.coerceIn(next.seriesIndex, 0, CollectionsKt.getLastIndex(next.getSeriesList())),
                     null,
                     null,
                     false,
                     0,
                     0,
                     false,
                     null,
                     null,
                     0,
                     0,
                     false,
                     null,
                     null,
                     0,
                     0,
                     false,
                     null,
                     null,
                     null,
                     0,
                     false,
                     null,
                     null,
                     false,
                     0,
                     null,
                     null,
                     null,
                     false,
                     null,
                     0,
                     0,
                     0,
                     null,
                     null,
                     null,
                     null,
                     null,
                     false,
                     null,
                     0,
                     0,
                     null,
                     false,
                     0,
                     0,
                     null,
                     0,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     -1,
                     -2,
                     268435455
                  );
               }
            } while (!uiState.compareAndSet(current, next));

            // Same follow-ups as kind 3, in the same order.
            GuideViewModel.syncLockedAdultCategories(viewModel);
            GuideViewModel.submitDeviceCode(viewModel);
            return Unit.INSTANCE;
         }
         case 5: {
            // Kind 5 stores a new item list and fixes myListIndex; unlike kinds 2 to 4 it runs no
            // filter, watchlist or merge step and makes no follow-up calls.
            List items = (List) value;
            MutableStateFlow uiState = this.viewModel.uiState;
            Object current;
            GuideUiState next;
            do {
               current = uiState.getValue();
               // items goes to position 40, bit 8 of the second mask, cleared in -257. The index
               // checks below use getMyListItemsForCategory of this intermediate copy, not the
               // items list itself.
               GuideUiState withItems = GuideUiState.copy(
                  (GuideUiState) current,
                  null,
                  null,
                  null,
                  0,
                  0,
                  0,
                  0L,
                  0L,
                  0L,
                  false,
                  null,
                  false,
                  null,
                  0,
                  null,
                  null,
                  false,
                  false,
                  false,
                  null,
                  0,
                  0,
                  false,
                  false,
                  null,
                  null,
                  false,
                  0,
                  null,
                  null,
                  null,
                  0,
                  0,
                  null,
                  null,
                  false,
                  0,
                  0,
                  false,
                  null,
                  items,
                  0,
                  0,
                  false,
                  null,
                  null,
                  0,
                  0,
                  false,
                  null,
                  null,
                  null,
                  0,
                  false,
                  null,
                  null,
                  false,
                  0,
                  null,
                  null,
                  null,
                  false,
                  null,
                  0,
                  0,
                  0,
                  null,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  0,
                  0,
                  null,
                  false,
                  0,
                  0,
                  null,
                  0,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  -1,
                  -257,
                  268435455
               );
               // An empty category list resets myListIndex to 0 rather than leaving it as is: the
               // copy below passes 0 at position 42, whose bit is cleared in -1025.
               if (withItems.getMyListItemsForCategory().isEmpty()) {
                  next = GuideUiState.copy(
                     withItems,
                     null,
                     null,
                     null,
                     0,
                     0,
                     0,
                     0L,
                     0L,
                     0L,
                     false,
                     null,
                     false,
                     null,
                     0,
                     null,
                     null,
                     false,
                     false,
                     false,
                     null,
                     0,
                     0,
                     false,
                     false,
                     null,
                     null,
                     false,
                     0,
                     null,
                     null,
                     null,
                     0,
                     0,
                     null,
                     null,
                     false,
                     0,
                     0,
                     false,
                     null,
                     null,
                     0,
                     0,
                     false,
                     null,
                     null,
                     0,
                     0,
                     false,
                     null,
                     null,
                     null,
                     0,
                     false,
                     null,
                     null,
                     false,
                     0,
                     null,
                     null,
                     null,
                     false,
                     null,
                     0,
                     0,
                     0,
                     null,
                     null,
                     null,
                     null,
                     null,
                     false,
                     null,
                     0,
                     0,
                     null,
                     false,
                     0,
                     0,
                     null,
                     0,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     -1,
                     -1025,
                     268435455
                  );
               } else {
                  // Otherwise the index is clamped into the list. Example: 3 items and myListIndex
                  // 7 give 2; a negative index gives 0.
                  next = GuideUiState.copy(
                     withItems,
                     null,
                     null,
                     null,
                     0,
                     0,
                     0,
                     0L,
                     0L,
                     0L,
                     false,
                     null,
                     false,
                     null,
                     0,
                     null,
                     null,
                     false,
                     false,
                     false,
                     null,
                     0,
                     0,
                     false,
                     false,
                     null,
                     null,
                     false,
                     0,
                     null,
                     null,
                     null,
                     0,
                     0,
                     null,
                     null,
                     false,
                     0,
                     0,
                     false,
                     null,
                     null,
                     0,
                     RangesKt.coerceIn(withItems.myListIndex, 0, CollectionsKt.getLastIndex(withItems.getMyListItemsForCategory())),
                     false,
                     null,
                     null,
                     0,
                     0,
                     false,
                     null,
                     null,
                     null,
                     0,
                     false,
                     null,
                     null,
                     false,
                     0,
                     null,
                     null,
                     null,
                     false,
                     null,
                     0,
                     0,
                     0,
                     null,
                     null,
                     null,
                     null,
                     null,
                     false,
                     null,
                     0,
                     0,
                     null,
                     false,
                     0,
                     0,
                     null,
                     0,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     -1,
                     -1025,
                     268435455
                  );
               }
            } while (!uiState.compareAndSet(current, next));

            return Unit.INSTANCE;
         }
         case 6: {
            // Kind 6 applies a new ParentalState: lock goes to position 68, bit 4 cleared in
            // 268435439, followed by filterHidden, withWatchlist(false) and mergeSelection, and
            // then all three cursors are capped in one copy.
            ParentalState lock = (ParentalState) value;
            GuideViewModel viewModel = this.viewModel;
            MutableStateFlow uiState = viewModel.uiState;
            Object current;
            GuideUiState next;
            do {
               current = uiState.getValue();
               GuideUiState previous = (GuideUiState) current;
               GuideUiState merged = GuideViewModel.mergeSelection(
                  viewModel,
                  GuideViewModel.withWatchlist(
                     GuideViewModel.filterHidden(
                        viewModel,
                        GuideUiState.copy(
                           previous,
                           null,
                           null,
                           null,
                           0,
                           0,
                           0,
                           0L,
                           0L,
                           0L,
                           false,
                           null,
                           false,
                           null,
                           0,
                           null,
                           null,
                           false,
                           false,
                           false,
                           null,
                           0,
                           0,
                           false,
                           false,
                           null,
                           null,
                           false,
                           0,
                           null,
                           null,
                           null,
                           0,
                           0,
                           null,
                           null,
                           false,
                           0,
                           0,
                           false,
                           null,
                           null,
                           0,
                           0,
                           false,
                           null,
                           null,
                           0,
                           0,
                           false,
                           null,
                           null,
                           null,
                           0,
                           false,
                           null,
                           null,
                           false,
                           0,
                           null,
                           null,
                           null,
                           false,
                           null,
                           0,
                           0,
                           0,
                           null,
                           null,
                           lock,
                           null,
                           null,
                           false,
                           null,
                           0,
                           0,
                           null,
                           false,
                           0,
                           0,
                           null,
                           0,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           null,
                           -1,
                           -1,
                           268435439
                        )
                     ),
                     false
                  ),
                  previous
               );
               // Unlike kinds 2 to 4, these caps use Math.max(0, lastIndex) and only an upper
               // bound, so they never throw and always apply. Example: an empty channel list gives
               // channelMax 0, so channelIndex 9 becomes 0; 6 channels give 5; a negative index
               // stays unchanged.
               int channelIndex = merged.channelIndex;
               int channelMax = Math.max(0, CollectionsKt.getLastIndex(merged.getSelectedGroupChannels()));
               int sel = channelIndex > channelMax ? channelMax : channelIndex;
               int movieIndex = merged.movieIndex;
               int movieMax = Math.max(0, CollectionsKt.getLastIndex(merged.getMovies()));
               int filmSel = movieIndex > movieMax ? movieMax : movieIndex;
               int seriesIndex = merged.seriesIndex;
               int seriesMax = Math.max(0, CollectionsKt.getLastIndex(merged.getSeriesList()));
               // Writes channelIndex, movieIndex and seriesIndex together: -2097185 clears bits 5
               // and 21, and -2 clears position 32.
               next = GuideUiState.copy(
                  merged,
                  null,
                  null,
                  null,
                  0,
                  0,
                  sel,
                  0L,
                  0L,
                  0L,
                  false,
                  null,
                  false,
                  null,
                  0,
                  null,
                  null,
                  false,
                  false,
                  false,
                  null,
                  0,
                  filmSel,
                  false,
                  false,
                  null,
                  null,
                  false,
                  0,
                  null,
                  null,
                  null,
                  0,
                  seriesIndex > seriesMax ? seriesMax : seriesIndex,
                  null,
                  null,
                  false,
                  0,
                  0,
                  false,
                  null,
                  null,
                  0,
                  0,
                  false,
                  null,
                  null,
                  0,
                  0,
                  false,
                  null,
                  null,
                  null,
                  0,
                  false,
                  null,
                  null,
                  false,
                  0,
                  null,
                  null,
                  null,
                  false,
                  null,
                  0,
                  0,
                  0,
                  null,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  0,
                  0,
                  null,
                  false,
                  0,
                  0,
                  null,
                  0,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  -2097185,
                  -2,
                  268435455
               );
            } while (!uiState.compareAndSet(current, next));

            // Only submitDeviceCode follows for this kind; syncLockedAdultCategories is not called
            // here.
            GuideViewModel.submitDeviceCode(viewModel);
            return Unit.INSTANCE;
         }
         case 7: {
            // Kind 7 delegates to applyTextScale, passing the continuation through.
            return this.applyTextScale(value, continuation);
         }
         default: {
            // Any other kind treats the value as a Map stored at position 81, bit 17 cleared in
            // 268304383. This branch skips filterHidden and passes true to withWatchlist before
            // mergeSelection.
            Map map = (Map) value;
            GuideViewModel viewModel = this.viewModel;
            MutableStateFlow uiState = viewModel.uiState;
            Object current;
            GuideUiState merged;
            // Declared outside the loop because the final copy is built inside the while
            // condition, which cannot see variables declared in the loop body.
            int filmSel;
            int seriesIndex;
            int seriesMax;
            do {
               current = uiState.getValue();
               GuideUiState previous = (GuideUiState) current;
               merged = GuideViewModel.mergeSelection(
                  viewModel,
                  GuideViewModel.withWatchlist(
                     GuideUiState.copy(
                        previous,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0L,
                        0L,
                        0L,
                        false,
                        null,
                        false,
                        null,
                        0,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        0,
                        0,
                        false,
                        false,
                        null,
                        null,
                        false,
                        0,
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        null,
                        false,
                        0,
                        0,
                        false,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        0,
                        false,
                        null,
                        null,
                        false,
                        0,
                        null,
                        null,
                        null,
                        false,
                        null,
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        0,
                        0,
                        null,
                        false,
                        0,
                        0,
                        null,
                        0,
                        map,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        -1,
                        -1,
                        268304383
                     ),
                     true
                  ),
                  previous
               );
               // Same upper-only caps as kind 6, but just for movies and series; channelIndex is
               // not touched in this branch, and no follow-up calls run after the commit.
               int movieIndex = merged.movieIndex;
               int movieMax = Math.max(0, CollectionsKt.getLastIndex(merged.getMovies()));
               filmSel = movieIndex > movieMax ? movieMax : movieIndex;
               seriesIndex = merged.seriesIndex;
               seriesMax = Math.max(0, CollectionsKt.getLastIndex(merged.getSeriesList()));
            } while (!uiState.compareAndSet(
               current,
               GuideUiState.copy(
                  merged,
                  null,
                  null,
                  null,
                  0,
                  0,
                  0,
                  0L,
                  0L,
                  0L,
                  false,
                  null,
                  false,
                  null,
                  0,
                  null,
                  null,
                  false,
                  false,
                  false,
                  null,
                  0,
                  filmSel,
                  false,
                  false,
                  null,
                  null,
                  false,
                  0,
                  null,
                  null,
                  null,
                  0,
                  seriesIndex > seriesMax ? seriesMax : seriesIndex,
                  null,
                  null,
                  false,
                  0,
                  0,
                  false,
                  null,
                  null,
                  0,
                  0,
                  false,
                  null,
                  null,
                  0,
                  0,
                  false,
                  null,
                  null,
                  null,
                  0,
                  false,
                  null,
                  null,
                  false,
                  0,
                  null,
                  null,
                  null,
                  false,
                  null,
                  0,
                  0,
                  0,
                  null,
                  null,
                  null,
                  null,
                  null,
                  false,
                  null,
                  0,
                  0,
                  null,
                  false,
                  0,
                  0,
                  null,
                  0,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  -2097153,
                  -2,
                  268435455
               )
            ));

            return Unit.INSTANCE;
         }
      }
   }
}

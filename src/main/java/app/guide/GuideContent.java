package app.guide;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl;
import androidx.compose.ui.ZIndexElement;

import common.SheetsKt;
import app.catalogue.FetchState;
import data.HintMode;
import app.catalogue.PlaylistTarget;
import data.VideoSource;
import indicator.ProgressKt;
import info.ChannelInfoPanel;
import app.media3.Channel;
import app.media3.Episode;
import model.Group;
import app.media3.Movie;
import model.MovieInfo;
import model.Named;
import app.media3.Programme;
import model.Series;
import movies.MovieDetailKt;
import notice.Notice;
import notice.NoticeKt;
import overlay.ClockKt;
import overlay.Hint;
import overlay.HintKey;
import overlay.HintsKt;
import overlay.IndicatorStyle;
import app.elrelor.OverlayContent;
import overlay.Toast;
import overlay.ToastPosition;
import player.Player;
import prompt.Prompt;
import prompt.UiActionRenderer;
import app.backup.BackupSuspendAction;
import app.support3.TvPalette;
import app.database.StringFormat;
import app.database.ValueMapper;
import widgets.OverlaysKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** Content of the guide screen, laid out inside BoxWithConstraints. */
public final class GuideContent implements v8.f {
    public final Player provider;
    public final PlaybackTarget channel;
    public final GuideViewModel guideHelper;
    public final h0.y0_2 uiState;
    public final TvPalette colors;
    public final List overlayItems;
    public final StreamStats playerControls;
    public final h0.y0_2 playbackPosition;
    public final PlaybackProgress resumeInfo;
    public final h0.y0_2 showLiveFlag;
    public final h0.y0_2 focusState;
    public final TrackLists accentColors;
    public final h0.y0_2 sortState;
    public final h0.y0_2 selectionState;
    public final h0.y0_2 focusIndex;
    public final h0.y0_2 hintMode;
    public final h0.y0_2 selectedIndex;
    public final h0.y0_2 searchQuery;
    public final h0.y0_2 clockMillis;

    public GuideContent(Player player, PlaybackTarget playbackTarget, GuideViewModel guideViewModel, h0.y0_2 mutableFlag, TvPalette tvPalette, List list, StreamStats streamStats, h0.y0_2 mutableFlag2, PlaybackProgress playbackProgress, h0.y0_2 mutableFlag3, h0.y0_2 mutableFlag4, TrackLists trackLists, h0.y0_2 mutableFlag5, h0.y0_2 mutableFlag6, h0.y0_2 mutableFlag7, h0.y0_2 mutableFlag8, h0.y0_2 mutableFlag9, h0.y0_2 mutableFlag10, h0.y0_2 mutableFlag11) {
        this.provider = player;
        this.channel = playbackTarget;
        this.guideHelper = guideViewModel;
        this.uiState = mutableFlag;
        this.colors = tvPalette;
        this.overlayItems = list;
        this.playerControls = streamStats;
        this.playbackPosition = mutableFlag2;
        this.resumeInfo = playbackProgress;
        this.showLiveFlag = mutableFlag3;
        this.focusState = mutableFlag4;
        this.accentColors = trackLists;
        this.sortState = mutableFlag5;
        this.selectionState = mutableFlag6;
        this.focusIndex = mutableFlag7;
        this.hintMode = mutableFlag8;
        this.selectedIndex = mutableFlag9;
        this.searchQuery = mutableFlag10;
        this.clockMillis = mutableFlag11;
    }

    /**
     * Draws every layer of the guide screen inside one box; later calls draw on top of earlier
     * ones, so moving a block changes what it covers and what covers it.
     */
    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        t0.e_2 alignment = t0.b_2.h;
        BoxWithConstraintsScopeImpl boxConstraintsScope = (BoxWithConstraintsScopeImpl) obj;
        h0.p_2 composer = (h0.p_2) obj2;
        int iIntValue = ((Number) obj3).intValue();
        t0.e_2 alignment2 = t0.b_2.j;
        TvPalette tvPalette = this.colors;
        long overlayColor = tvPalette.overlay;
        t0.e_2 alignment3 = t0.b_2.l;
        if ((((iIntValue & 6) == 0 ? iIntValue | (composer.g(boxConstraintsScope) ? 4 : 2) : iIntValue) & 19) != 18 || !composer.B()) {
            // The player fills the screen while any of these is set.
            boolean z = ((GuideUiState) this.uiState.getValue()).playerOpen || ((GuideUiState) this.uiState.getValue()).activeStream != null || ((GuideUiState) this.uiState.getValue()).activeRecording != null || ((GuideUiState) this.uiState.getValue()).catchUp != null;
            y9.s_2 playerMarker = PlayerKt.marker;
            composer.W(1399955126);
            composer.W(1849434622);
            Object objL2 = composer.L();
            h0.u0_2 emptySentinel = h0.k_2.a;
            if (objL2 == emptySentinel) {
                objL2 = h0.b_2.q(Boolean.TRUE);
                composer.g0(objL2);
            }
            h0.y0_2 mutableFlag = (h0.y0_2) objL2;
            composer.p(false);
            composer.W(-1633490746);
            boolean zI = composer.i(this.provider);
            Object objL3 = composer.L();
            if (zI || objL3 == emptySentinel) {
                objL3 = new PlayerObserver(this.provider, mutableFlag, 2);
                composer.g0(objL3);
            }
            composer.p(false);
            h0.b_2.d(this.provider, (v8.c_2) objL3, composer);
            boolean zBooleanValue = (Boolean) mutableFlag.getValue();
            composer.p(false);
            composer.W(1149790889);
            composer.W(5004770);
            boolean zG = composer.g(this.provider);
            Object objL4 = composer.L();
            if (zG || objL4 == emptySentinel) {
                objL4 = h0.b_2.q(null);
                composer.g0(objL4);
            }
            h0.y0_2 mutableFlag2 = (h0.y0_2) objL4;
            composer.p(false);
            composer.W(-1633490746);
            boolean zG2 = composer.g(mutableFlag2) | composer.i(this.provider);
            Object objL5 = composer.L();
            if (zG2 || objL5 == emptySentinel) {
                objL5 = new PlayerObserver(this.provider, mutableFlag2, 1);
                composer.g0(objL5);
            }
            composer.p(false);
            h0.b_2.d(this.provider, (v8.c_2) objL5, composer);
            PlaybackFailure failure = (PlaybackFailure) mutableFlag2.getValue();
            composer.p(false);
            boolean z2 = ((GuideUiState) this.uiState.getValue()).catchUp != null;
            // Catch-up gets a 20000 allowance before counting as stalled, live gets 12000 in the
            // same unit; catch-up is checked only while a catch-up is active.
            boolean zD = PlayerKt.isStalled(this.provider, this.channel, z2, 20000L, composer);
            PlaybackTarget playbackTarget = this.channel;
            String str;
            // False for a null target or a target with a null key, so no target never counts as
            // live.
            boolean isLive = playbackTarget != null && (str = playbackTarget.key) != null && e9.r.Y(str, "live:", false);
            // Live watching needs both a live key and the show-live flag; if either is off, the
            // 12000 stall check gets false.
            boolean watchLive = isLive && (Boolean) this.showLiveFlag.getValue();
            boolean zD2 = PlayerKt.isStalled(this.provider, this.channel, watchLive, 12000L, composer);
            composer.W(5004770);
            boolean zG3 = composer.g(failure);
            Object objL6 = composer.L();
            if (zG3 || objL6 == emptySentinel) {
                objL6 = this.channel;
                composer.g0(objL6);
            }
            PlaybackTarget playbackTarget2 = (PlaybackTarget) objL6;
            composer.p(false);
            composer.W(-1224400529);
            boolean zG4 = composer.g(failure) | composer.g(playbackTarget2) | composer.i(this.guideHelper);
            Object objL7 = composer.L();
            if (zG4 || objL7 == emptySentinel) {
                objL7 = new SyncTask(failure, playbackTarget2, this.guideHelper, this.showLiveFlag, null);
                composer.g0(objL7);
            }
            v8.e_2 syncTask = (v8.e_2) objL7;
            composer.p(false);
            h0.b_2.e(composer, failure, syncTask);
            composer.W(5004770);
            boolean zH = composer.h(zD2);
            Object objL8 = composer.L();
            if (zH || objL8 == emptySentinel) {
                objL8 = this.channel;
                composer.g0(objL8);
            }
            PlaybackTarget playbackTarget3 = (PlaybackTarget) objL8;
            composer.p(false);
            Boolean boolValueOf = zD2;
            composer.W(-1224400529);
            boolean zH2 = composer.h(zD2) | composer.g(playbackTarget3) | composer.i(this.guideHelper);
            Object objL9 = composer.L();
            if (zH2 || objL9 == emptySentinel) {
                objL9 = new LiveStallReporter(zD2, playbackTarget3, this.guideHelper, this.showLiveFlag, null);
                composer.g0(objL9);
            }
            v8.e_2 stallReporter = (v8.e_2) objL9;
            composer.p(false);
            h0.b_2.e(composer, boolValueOf, stallReporter);
            // Message for the error overlay, only while a catch-up is active. With no channel the
            // clock message wins. Otherwise a failure decides by its empty-response flag; with no
            // failure, the 20000 stall result decides. Any other case leaves it null.
            String str3 = GuideScreenKt.currentStateOf(this.uiState).catchUp != null ? this.channel == null ? "Catch-up for this channel can't be addressed — the provider hasn't said what clock its recordings are kept on." : (failure != null ? failure.emptyResponse : zD) ? "This provider lists catch-up for this channel but sent nothing back. The recording it advertises isn't there." : null : null;
            // True once at least one channel is listed.
            Boolean boolValueOf2 = !GuideScreenKt.currentStateOf(this.uiState).channels().isEmpty();
            PlaylistTarget playlistTargetB = GuideScreenKt.currentStateOf(this.uiState).settings().playlistTarget();
            composer.W(-1633490746);
            boolean zG5 = composer.g(this.uiState) | composer.i(this.guideHelper);
            Object objL10 = composer.L();
            if (zG5 || objL10 == emptySentinel) {
                objL10 = new BackupSuspendAction(this.guideHelper, this.uiState, null, 5);
                composer.g0(objL10);
            }
            composer.s();
            h0.b_2.g(boolValueOf2, playlistTargetB, (v8.e_2) objL10, composer);
            // Small preview of the playing channel in the guide's corner.
            boolean z3 = !z && !GuideScreenKt.currentStateOf(this.uiState).previewSuppressed && GuideScreenKt.currentStateOf(this.uiState).section() == NavSection.Guide && this.channel != null;
            VideoSource videoSource = GuideScreenKt.currentStateOf(this.uiState).settings().videoSource;
            t0.i_2 companion = t0.i_2.b;
            // Without the preview the video fills the whole box. With it, the video shrinks to 240
            // by 135 times the shared scale factor, which keeps 16:9 (240 / 135 = 16 / 9) at any
            // factor.
            t0.l_2 modifierB = !z3 ? androidx.compose.foundation.layout.a_2.b(companion) : androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.l(boxConstraintsScope.a(companion, alignment2), 0.0f, TimeScale.scale.h() * 14, TimeScale.scale.h() * 20, 0.0f, 9), 240 * TimeScale.scale.h(), TimeScale.scale.h() * 135);
            PlayerKt.VideoSurface(this.provider, videoSource, modifierB, composer, 0);
            composer.W(44429042);
            if (z3) {
                // The border box repeats the surface's placement and size exactly, so it sits on
                // top of the video; change one and the other must change with it.
                t0.l_2 modifierL = androidx.compose.foundation.layout.a_2.l(boxConstraintsScope.a(companion, alignment2), 0.0f, TimeScale.scale.h() * 14, TimeScale.scale.h() * 20, 0.0f, 9);
                t0.l_2 modifierN = androidx.compose.foundation.layout.a_2.n(modifierL, 240 * TimeScale.scale.h(), TimeScale.scale.h() * 135);
                a1.o0_2 borderBrush = new a1.o0_2(tvPalette.border);
                t0.l_2 modifierC = modifierN.c(new BorderModifierNodeElement(1, borderBrush));
                q1.z_2 measurePolicyD = t.n_2.d(alignment3);
                int iN = h0.b_2.n(composer);
                h0.k1_2 slotTableX = composer.x();
                t0.l_2 modifierC2 = t0.m_2.a(composer, modifierC);
                s1.v_2 vVarA = s1.e_2.a();
                composer.Z();
                if (composer.A()) {
                    composer.l(vVarA);
                } else {
                    composer.j0();
                }
                h0.b_2.u(composer, measurePolicyD, s1.e_2.c());
                h0.b_2.u(composer, slotTableX, s1.e_2.e());
                s1.d_2 hashSetter = s1.e_2.b();
                if (composer.A() || !w8.i_2.a(composer.L(), iN)) {
                    StringFormat.applyCompositeKeyHash(iN, composer, iN, hashSetter);
                }
                h0.b_2.u(composer, modifierC2, s1.e_2.d());
                composer.W(829168464);
                // The flag starts true, so the small spinner shows in the preview until the player
                // observer clears the flag.
                if (zBooleanValue) {
                    ProgressKt.Progress(null, IndicatorStyle.compact, null, false, composer, 0, 13);
                }
                composer.s();
                composer.r();
            }
            composer.s();
            // The error overlay only appears over the full-screen player. It shows either a
            // message or, for a known channel, the same flag that drives the preview spinner.
            boolean z4 = z && (str3 != null || (this.channel != null && zBooleanValue));
            m.l0_2 contentTransformA = m.g0_2.a(n.c_2.m(160, 6, null), 2);
            m.m0_2 exitTransitionA = m.g0_2.b(n.c_2.m(220, 6, null), 2);
            androidx.compose.animation.b_2.c(z4, androidx.compose.foundation.layout.a_2.b(companion), contentTransformA, exitTransitionA, null, p0.j_2.d(1984906742, new ErrorOverlayContent(this.uiState, str3, failure, tvPalette), composer), composer, 200112);
            long j3;
            // The backdrop behind the browse UI is the surface colour with no channel and the
            // scrim when the player is neither full screen nor previewed. It fades to a new colour
            // over 280.
            if (this.channel == null) {
                j3 = tvPalette.surface;
            } else if (!z && !z3) {
                j3 = tvPalette.scrim;
            } else {
                int colorStable = a1.u_2.h;
                j3 = a1.q.j();
            }
            h0.o2_2 stateHolderA = m.t0_2.a(j3, n.c_2.m(280, 6, null), "videoScrim", composer);
            t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.b(companion), ((a1.u_2) stateHolderA.getValue()).a), composer, 0);
            // One for the library sections (Movies, Shows, My List), zero for all others; both
            // widths below depend on it.
            int i3 = (GuideScreenKt.currentStateOf(this.uiState).section() == NavSection.Movies || GuideScreenKt.currentStateOf(this.uiState).section() == NavSection.Shows || GuideScreenKt.currentStateOf(this.uiState).section() == NavSection.MyList) ? 1 : 0;
            float f;
            // Sidebar width per browse layout: 216 for the first, 84 for the second, and for the
            // third 84 in library sections, otherwise 0. Any further layout value throws, so a new
            // layout needs its own case here.
            switch (GuideScreenKt.currentStateOf(this.uiState).browseLayout().ordinal()) {
                case 0:
                    f = 216 * TimeScale.scale.h();
                    break;
                case 1:
                    f = 84 * TimeScale.scale.h();
                    break;
                case 2:
                    f = i3 == 0 ? 0 : 84 * TimeScale.scale.h();
                    break;
                default:
                    throw new g8.f();
            }
            h0.o2_2 stateHolderA2 = n.d_2.a(f, n.c_2.m(180, 6, null), "sidebarWidth", composer);
            // The groups column is 0 on Now/Next, and in Grid layout outside Search, Catch-up and
            // the library sections; everywhere else it is 248. It animates over 180 like the
            // sidebar.
            h0.o2_2 stateHolderA3 = n.d_2.a((GuideScreenKt.currentStateOf(this.uiState).section() == NavSection.NowNext || GuideScreenKt.currentStateOf(this.uiState).browseLayout() == BrowseLayout.Grid && GuideScreenKt.currentStateOf(this.uiState).section() != NavSection.Search && GuideScreenKt.currentStateOf(this.uiState).section() != NavSection.CatchUp && i3 == 0) ? 0 : 248 * TimeScale.scale.h(), n.c_2.m(180, 6, null), "groupsWidth", composer);
            n2.c_2 density = boxConstraintsScope.a;
            long j4 = boxConstraintsScope.b;
            // Width left for the programme column, never below zero.
            float fF0 = (n2.a_2.d(j4) ? density.f0(n2.a_2.h(j4)) : Float.POSITIVE_INFINITY) - ((n2.f) stateHolderA2.getValue()).h - ((n2.f) stateHolderA3.getValue()).h - TimeScale.scale.h() * 240;
            float fH = ((n2.f) p7.g_2.v(new n2.f(fF0), new n2.f(0))).h;
            boolean z5 = !z;
            m.l0_2 contentTransformA2 = m.g0_2.a(n.c_2.m(240, 6, null), 2);
            m.m0_2 exitTransitionA2 = m.g0_2.b(n.c_2.m(240, 6, null), 2);
            t0.l_2 modifierFill = androidx.compose.foundation.layout.a_2.b(companion);
            // While the preview is shown, the main content drops below it at z -1, so the small
            // video stays visible over the guide.
            float zIndex = z3 ? -1.0f : 0.0f;
            t0.l_2 modifierV = modifierFill.c(new ZIndexElement(zIndex));
            androidx.compose.animation.b_2.c(z5, modifierV, contentTransformA2, exitTransitionA2, null, p0.j_2.d(252289901, new MainScreenContent(this.guideHelper, tvPalette, stateHolderA2, this.uiState, stateHolderA3, this.focusState, z3, fH), composer), composer, 200064);
            Series series = GuideScreenKt.currentStateOf(this.uiState).series;
            // A series panel is shown only when no episode is current; once an episode plays, the
            // panel is dropped.
            if (series == null || GuideScreenKt.currentStateOf(this.uiState).currentEpisode() != null) {
                series = null;
            }
            composer.W(45212422);
            if (series != null) {
                OverlaysKt.SeriesPanel(series, GuideScreenKt.currentStateOf(this.uiState).seriesSeasons, GuideScreenKt.currentStateOf(this.uiState).seriesEpisodes, GuideScreenKt.currentStateOf(this.uiState).selectedSeason, GuideScreenKt.currentStateOf(this.uiState).seriesLoading, GuideScreenKt.currentStateOf(this.uiState).detailLayout(), GuideScreenKt.currentStateOf(this.uiState).detailFocused, GuideScreenKt.currentStateOf(this.uiState).seriesFocus, null, composer, 0);
            }
            composer.s();
            composer.W(45231859);
            if (GuideScreenKt.currentStateOf(this.uiState).playerOpen && !GuideScreenKt.currentStateOf(this.uiState).osdVisible()) {
                // Channel numbers on the banner are one-based: index 0 shows as 1.
                GuideScreenKt.ChannelBanner(GuideScreenKt.currentStateOf(this.uiState).displayedChannel(), GuideScreenKt.currentStateOf(this.uiState).channelIndex + 1, this.guideHelper.bannerLayout(GuideScreenKt.currentStateOf(this.uiState)), GuideScreenKt.currentStateOf(this.uiState).clock(), boxConstraintsScope.a(companion, t0.b_2.n), composer, 0);
            }
            composer.s();
            composer.W(45255410);
            if (z) {
                // Overlay items get 200 while the on-screen display is up and 44 otherwise.
                float itemSize = GuideScreenKt.currentStateOf(this.uiState).osdVisible() ? 200 : 44;
                int maxItems = GuideScreenKt.currentStateOf(this.uiState).settings().overlayStyle.maxItems;
                t0.l_2 modifierB2 = androidx.compose.foundation.layout.a_2.b(companion);
                OverlaysKt.OverlayItems(this.overlayItems, itemSize, maxItems, modifierB2, composer, 3072);
            }
            composer.s();
            composer.W(45268292);
            if (z) {
                boolean z9 = GuideScreenKt.currentStateOf(this.uiState).statsVisible;
                t0.l_2 modifierB3 = androidx.compose.foundation.layout.a_2.b(companion);
                StatsOverlayKt.StatsOverlay(this.playerControls, z9, modifierB3, composer, 384);
                EpisodeSelection episodeSelection = GuideScreenKt.currentStateOf(this.uiState).currentEpisode();
                ProgrammeSelection programmeSelection = GuideScreenKt.currentStateOf(this.uiState).currentProgramme();
                boolean zB = GuideScreenKt.currentStateOf(this.uiState).osdVisible();
                Movie movie = GuideScreenKt.currentStateOf(this.uiState).currentMovie();
                String name;
                // Title order: movie name, then "series · episode title", then the selected
                // programme's title, then the displayed channel's name, then "". The result is
                // never null.
                if (movie == null || (name = movie.getName()) == null) {
                    if (episodeSelection != null) {
                        name = StringFormat.concat(episodeSelection.seriesName, " · ", episodeSelection.episode.title);
                    } else {
                        Programme programme;
                        if (programmeSelection != null && (programme = programmeSelection.programme()) != null) {
                            name = programme.title;
                        } else {
                            name = null;
                        }
                        if (name == null) {
                            Channel displayedChannel = GuideScreenKt.currentStateOf(this.uiState).displayedChannel();
                            name = displayedChannel != null ? displayedChannel.name : null;
                            if (name == null) {
                                name = "";
                            }
                        }
                    }
                }
                String strG;
                // Subtitle is null for a movie. An episode gets its season and episode label. A
                // selected programme gets its channel name and time range. With no selection, the
                // title of the programme airing now is used.
                if (GuideScreenKt.currentStateOf(this.uiState).currentMovie() == null) {
                    if (episodeSelection != null) {
                        Episode episode = episodeSelection.episode;
                        strG = StringFormat.label(episode.season, episode.number, "Season ", ", episode ");
                    } else if (programmeSelection == null) {
                        GuideUiState guideUiState = GuideScreenKt.currentStateOf(this.uiState);
                        List programmes = this.guideHelper.programmesFor(guideUiState.activeChannel(), guideUiState.epg, guideUiState.config.timeShift);
                        // First programme airing now.
                        Iterator iterator = programmes.iterator();
                        Object found;
                        long start;
                        long end;
                        long now;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            Programme candidate = (Programme) found;
                            start = candidate.start;
                            end = candidate.end;
                            now = guideUiState.now;
                        } while (start > now || now >= end);
                        Programme current = (Programme) found;
                        // With nothing airing now, the pick falls back to the whole list; the
                        // subtitle becomes null only if that also yields nothing.
                        if (current == null) {
                            current = (Programme) h8.l_2.l0(programmes);
                        }
                        strG = current != null ? current.title : null;
                    } else {
                        strG = StringFormat.concat(programmeSelection.channel.name, "  ·  ", DateFormatter.instance.formatRange(programmeSelection.programme().start, programmeSelection.programme().end));
                    }
                } else {
                    strG = null;
                }
                Object objValue = this.playbackPosition.getValue();
                // A negative position means none is known; the stored resume position is then used
                // instead.
                if (((Number) objValue).longValue() < 0L) {
                    objValue = null;
                }
                Long l = (Long) objValue;
                long jLongValue = l != null ? l.longValue() : this.resumeInfo.position;
                long duration = this.resumeInfo.duration;
                Long lValueOf = duration;
                // A duration of zero or less is treated as unknown. The selected programme's
                // length is used next, then 0.
                if (duration <= 0L) {
                    lValueOf = null;
                }
                long jLongValue2;
                if (lValueOf == null) {
                    Programme programme;
                    if (programmeSelection != null && (programme = programmeSelection.programme()) != null) {
                        lValueOf = programme.duration();
                    } else {
                        lValueOf = null;
                    }
                    jLongValue2 = lValueOf == null ? 0L : lValueOf;
                } else {
                    jLongValue2 = lValueOf;
                }
                boolean zC = this.resumeInfo.seekable;
                List listH0 = GuideViewModel.infoTags(GuideScreenKt.currentStateOf(this.uiState));
                OverlayMode overlayModeM0 = GuideScreenKt.currentStateOf(this.uiState).overlayMode;
                int i6 = GuideScreenKt.currentStateOf(this.uiState).overlayIndex;
                String str5 = GuideScreenKt.currentStateOf(this.uiState).settings().videoSource.label;
                Iterable favorites = (Iterable) GuideScreenKt.currentStateOf(this.uiState).library().favorites;
                Channel activeChannel = GuideScreenKt.currentStateOf(this.uiState).activeChannel();
                // With no active channel the favourites are searched for a null id.
                boolean zG0 = h8.l_2.g0(favorites, activeChannel != null ? activeChannel.id : null);
                String str6 = GuideScreenKt.currentStateOf(this.uiState).sourceLabel;
                // An explicit source label always wins. Otherwise a backup hop is named only if it
                // is not stale and its url equals the one now playing, so an old hop never labels
                // a new stream.
                if (str6 == null) {
                    GuideUiState guideUiState = GuideScreenKt.currentStateOf(this.uiState);
                    BackupHop backupHop = guideUiState.backupHop;
                    if (backupHop != null) {
                        BackupHop backupHop2 = backupHop.stale || !backupHop.url.equals(guideUiState.playingUrl) ? null : backupHop;
                        // A hop within the same playlist gets a fixed label; otherwise the
                        // playlist name is appended, e.g. "Backup link · Sports".
                        str6 = backupHop2 == null ? null : backupHop2.samePlaylist ? "Backup link · same playlist" : "Backup link · ".concat(backupHop2.playlistName);
                    }
                }
                ChannelInfoPanel.render(zB, name, strG, jLongValue, jLongValue2, zC, listH0, overlayModeM0, i6, str5, zG0, str6, androidx.compose.foundation.layout.a_2.b(companion), composer, 0);
                TrackKind trackKind = GuideScreenKt.currentStateOf(this.uiState).trackPicker;
                if (trackKind != null) {
                    // Any kind other than Subtitles is shown as Audio, with the audio list.
                    TrackPickerKt.TrackPicker(trackKind == TrackKind.Subtitles ? "Subtitles" : "Audio", trackKind == TrackKind.Subtitles ? this.accentColors.subtitles : this.accentColors.audio, GuideScreenKt.currentStateOf(this.uiState).trackIndex, androidx.compose.foundation.layout.a_2.b(companion), composer, 3072);
                }
            }
            composer.s();
            // One shared backdrop fades in over 180 whenever any panel, card, dialog, prompt,
            // message or detail view is open, so each of those doesn't need its own.
            boolean z10 = GuideScreenKt.currentStateOf(this.uiState).sidePanelOpen() || GuideScreenKt.currentStateOf(this.uiState).statusMessage != null || GuideScreenKt.currentStateOf(this.uiState).channelCardVisible || GuideScreenKt.currentStateOf(this.uiState).switcherOpen || GuideScreenKt.currentStateOf(this.uiState).overlayDialog != null || GuideScreenKt.currentStateOf(this.uiState).exitPrompt || GuideScreenKt.currentStateOf(this.uiState).movieDetail != null || GuideScreenKt.currentStateOf(this.uiState).programDetail != null;
            m.l0_2 contentTransformA3 = m.g0_2.a(n.c_2.m(180, 6, null), 2);
            m.m0_2 exitTransitionA3 = m.g0_2.b(n.c_2.m(180, 6, null), 2);
            androidx.compose.animation.b_2.c(z10, androidx.compose.foundation.layout.a_2.b(companion), contentTransformA3, exitTransitionA3, null, p0.j_2.d(954224494, new OverlayContent(1, tvPalette), composer), composer, 200112);
            Movie movieDetail = GuideScreenKt.currentStateOf(this.uiState).movieDetail;
            composer.W(45438200);
            if (movieDetail != null) {
                MovieInfo movieInfo = GuideScreenKt.currentStateOf(this.uiState).movieInfo;
                boolean z11 = GuideScreenKt.currentStateOf(this.uiState).movieInfoLoading;
                GuideUiState guideUiState = GuideScreenKt.currentStateOf(this.uiState);
                Movie shownMovie = guideUiState.movieDetail;
                // Saved state is looked up under "movie:" plus the id, e.g. "movie:42". It is
                // false when no movie detail is open.
                MovieDetailKt.MovieDetail(movieDetail, movieInfo, z11, shownMovie != null && guideUiState.savedItems.containsKey("movie:" + shownMovie.id), GuideScreenKt.currentStateOf(this.uiState).detailLayout(), GuideScreenKt.currentStateOf(this.uiState).detailFocused, boxConstraintsScope.a(companion, alignment3), composer, 0);
            }
            composer.s();
            ProgramDetail programDetail = GuideScreenKt.currentStateOf(this.uiState).programDetail;
            composer.W(45460015);
            if (programDetail != null) {
                SheetsKt.ProgramDetailSheet(programDetail, GuideScreenKt.currentStateOf(this.uiState).clock(), boxConstraintsScope.a(companion, alignment3), composer, 0);
            }
            composer.s();
            boolean zP = GuideScreenKt.currentStateOf(this.uiState).sidePanelOpen();
            n.i1_2 tweenSpecM6 = n.c_2.m(220, 6, null);
            composer.W(1849434622);
            Object objL12 = composer.L();
            if (objL12 == emptySentinel) {
                objL12 = new ValueMapper(19);
                composer.g0(objL12);
            }
            v8.c_2 slideInOffset = (v8.c_2) objL12;
            composer.s();
            m.f0_2 slideIn = new m.f0_2(slideInOffset, 0);
            Object noEnterTransition = m.l0_2.b;
            m.v0_2 slideSpec = new m.v0_2(tweenSpecM6, slideIn);
            m.x0_2 transitionData = new m.x0_2(null, slideSpec, null, null, null, 61);
            // The side panel slides in over 220 while fading in over the same time; it leaves
            // faster, sliding and fading over 160.
            m.l0_2 contentTransformB = new m.l0_2(transitionData).a(m.g0_2.a(n.c_2.m(220, 6, null), 2));
            n.i1_2 tweenSpecM7 = n.c_2.m(160, 6, null);
            composer.W(1849434622);
            Object objL13 = composer.L();
            if (objL13 == emptySentinel) {
                objL13 = new ValueMapper(20);
                composer.g0(objL13);
            }
            v8.c_2 slideOutOffset = (v8.c_2) objL13;
            composer.s();
            m.m0_2 exitTransitionA4 = m.g0_2.d(tweenSpecM7, slideOutOffset).a(m.g0_2.b(n.c_2.m(160, 6, null), 2));
            t0.l_2 modifierB4 = androidx.compose.foundation.layout.a_2.b(companion);
            // Takes the sort, selection, focus and hint-mode holders directly, so the panel reads
            // and updates the same state as the hint bar below.
            androidx.compose.animation.b_2.c(zP, modifierB4, contentTransformB, exitTransitionA4, null, p0.j_2.d(1656159087, new PlayerControlsContent(this.uiState, this.guideHelper, this.sortState, this.selectionState, this.focusIndex, this.hintMode), composer), composer, 200112);
            composer.W(45560496);
            if (GuideScreenKt.currentStateOf(this.uiState).channelCardVisible) {
                // In Groups layout the card is titled with the focused group and labelled "Group".
                // Otherwise it is titled with the focused channel and labelled with the focused
                // group's name.
                boolean z12 = GuideScreenKt.currentStateOf(this.uiState).browseLayout() == BrowseLayout.Groups;
                GuideUiState guideUiState2 = GuideScreenKt.currentStateOf(this.uiState);
                String title;
                if (z12) {
                    Group group = guideUiState2.focusedGroup();
                    title = group != null ? group.name : null;
                } else {
                    Channel focusedChannel = guideUiState2.focusedChannel();
                    title = focusedChannel != null ? focusedChannel.name : null;
                }
                // No card is drawn when nothing is focused, even while the card is flagged
                // visible.
                if (title != null) {
                    String str7;
                    if (z12) {
                        str7 = "Group";
                    } else {
                        Group group = GuideScreenKt.currentStateOf(this.uiState).focusedGroup();
                        str7 = group != null ? group.name : null;
                    }
                    Iterable favorites2 = (Iterable) GuideScreenKt.currentStateOf(this.uiState).library().favorites;
                    Channel focusedChannel = GuideScreenKt.currentStateOf(this.uiState).focusedChannel();
                    // With no focused channel the favourites are searched for a null id.
                    GuideScreenKt.ChannelInfoCard(title, str7, h8.l_2.g0(favorites2, focusedChannel != null ? focusedChannel.id : null), GuideViewModel.channelSubtitle(GuideScreenKt.currentStateOf(this.uiState)), ((Number) this.selectedIndex.getValue()).intValue(), boxConstraintsScope.a(companion, alignment3), composer, 0);
                }
            }
            composer.s();
            Notice notice = GuideScreenKt.currentStateOf(this.uiState).notification;
            composer.W(45585955);
            if (notice != null) {
                NoticeKt.NoticeCard(notice, androidx.compose.foundation.layout.a_2.b(companion), composer, 48);
            }
            composer.s();
            Prompt prompt = GuideScreenKt.currentStateOf(this.uiState).prompt;
            composer.W(45590415);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
            // The prompt draws over a half-transparent overlay that covers the whole box.
            if (prompt != null) {
                t0.l_2 modifierB5 = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.b(companion), a1.u_2.b(overlayColor, 0.5f));
                q1.z_2 measurePolicyD2 = t.n_2.d(alignment);
                int iN2 = h0.b_2.n(composer);
                h0.k1_2 slotTableX2 = composer.x();
                t0.l_2 modifierC3 = t0.m_2.a(composer, modifierB5);
                s1.v_2 vVarA2 = s1.e_2.a();
                composer.Z();
                if (composer.A()) {
                    composer.l(vVarA2);
                } else {
                    composer.j0();
                }
                h0.b_2.u(composer, measurePolicyD2, s1.e_2.c());
                h0.b_2.u(composer, slotTableX2, s1.e_2.e());
                s1.d_2 hashSetter2 = s1.e_2.b();
                if (composer.A() || !w8.i_2.a(composer.L(), iN2)) {
                    StringFormat.applyCompositeKeyHash(iN2, composer, iN2, hashSetter2);
                }
                h0.b_2.u(composer, modifierC3, s1.e_2.d());
                UiActionRenderer.render(prompt, boxScopeInstance.a(companion, alignment3), composer, 0);
                composer.r();
            }
            composer.s();
            composer.W(45605485);
            if (GuideScreenKt.currentStateOf(this.uiState).switcherOpen) {
                List listK = GuideScreenKt.currentStateOf(this.uiState).switcherItems();
                // When no item is found at the switcher index, the dialog is skipped for this
                // pass.
                Named named = (Named) h8.l_2.m0(GuideScreenKt.currentStateOf(this.uiState).switcherIndex(), listK);
                if (named != null) {
                    GuideScreenKt.SwitcherDialog(named.getName(), GuideScreenKt.currentStateOf(this.uiState).switcherState(), boxConstraintsScope.a(companion, alignment3), composer, 0);
                }
            }
            composer.s();
            StatusMessage statusMessage = GuideScreenKt.currentStateOf(this.uiState).statusMessage;
            composer.W(45616822);
            if (statusMessage != null) {
                GuideScreenKt.StatusMessageBox(statusMessage, boxConstraintsScope.a(companion, alignment3), composer, 0);
            }
            composer.s();
            // The loading spinner only covers a first load with no channels yet; reloading with
            // channels on screen shows none. It appears at once and fades out over 420.
            boolean z14 = GuideScreenKt.currentStateOf(this.uiState).library().state == FetchState.Loading && GuideScreenKt.currentStateOf(this.uiState).channels().isEmpty();
            m.l0_2 noEnter1 = m.l0_2.b;
            m.l0_2 noEnter2 = m.l0_2.b;
            m.l0_2 noEnter = m.l0_2.b;
            m.m0_2 exitTransitionA5 = m.g0_2.b(n.c_2.m(420, 6, null), 2);
            androidx.compose.animation.b_2.c(z14, androidx.compose.foundation.layout.a_2.b(companion), noEnter, exitTransitionA5, null, LoadingSpinner.content, composer, 199728);
            NumberEntry numberEntry = (NumberEntry) this.searchQuery.getValue();
            String channelName;
            // Typed digits select a channel by one-based position, so "12" picks index 11. Digits
            // that don't parse count as 0, giving index -1, and no name is shown.
            if (!((NumberEntry) this.searchQuery.getValue()).isEmpty()) {
                List channels = GuideScreenKt.currentStateOf(this.uiState).channels();
                Integer number = e9.r.Z(((NumberEntry) this.searchQuery.getValue()).digits);
                int index = (number != null ? number : 0) - 1;
                Channel typedChannel = (Channel) h8.l_2.m0(index, channels);
                channelName = typedChannel != null ? typedChannel.name : null;
            } else {
                channelName = null;
            }
            EntryComposables.NumberEntryBadge(numberEntry, channelName, androidx.compose.foundation.layout.a_2.l(boxConstraintsScope.a(companion, alignment2), 0.0f, 20, EntryComposables.endPadding, 0.0f, 9), composer, 0);
            Toast toast = GuideScreenKt.currentStateOf(this.uiState).toast;
            boolean zP2 = GuideScreenKt.currentStateOf(this.uiState).sidePanelOpen();
            boolean zB2 = GuideScreenKt.currentStateOf(this.uiState).osdVisible();
            // Above the display when full screen with the OSD up, above the page footer when the
            // side panel is open, otherwise in its resting place; the first case wins when both
            // hold.
            ToastPosition toastPosition = (z && zB2) ? ToastPosition.AboveOsd : zP2 ? ToastPosition.AbovePageFooter : ToastPosition.Resting;
            t0.e_2 alignment4 = t0.b_2.o;
            SheetsKt.ToastHost(toast, toastPosition, boxConstraintsScope.a(companion, alignment4), composer, 0);
            // Shares the toast's anchor but is pushed 64 from that edge so the two don't overlap.
            ClockKt.Clock((Long) this.clockMillis.getValue(), androidx.compose.foundation.layout.a_2.l(boxConstraintsScope.a(companion, alignment4), 0.0f, 0.0f, 0.0f, 64, 7), composer, 0);
            GuideUiState guideUiState4 = GuideScreenKt.currentStateOf(this.uiState);
            h0.y0_2 stateHolder3 = this.selectionState;
            boolean zSelection = GuideScreenKt.selectionOf(stateHolder3);
            h0.y0_2 stateHolder4 = this.focusIndex;
            int iF = GuideScreenKt.focusOf(stateHolder4);
            h0.y0_2 stateHolder5 = this.hintMode;
            PanelFocus panelFocus = (PanelFocus) stateHolder5.getValue();
            composer.W(-1224400529);
            // The hint list is rebuilt only when the state, selection, focus index or panel focus
            // changes. A null panel focus is keyed as -1 so it differs from every ordinal.
            boolean zG6 = composer.g(guideUiState4) | composer.h(zSelection) | composer.e(iF) | composer.e(panelFocus == null ? -1 : panelFocus.ordinal());
            Object objL14 = composer.L();
            if (zG6 || objL14 == emptySentinel) {
                boolean blocking = GuideScreenKt.currentStateOf(this.uiState).blocking;
                objL14 = h8.t_2.h;
                // While blocking, or full screen without the OSD, the default list is kept and no
                // hints are computed.
                if (!blocking && (!z || GuideScreenKt.currentStateOf(this.uiState).osdVisible())) {
                    Iterable hints = HintsKt.hintsFor(GuideScreenKt.currentStateOf(this.uiState), GuideScreenKt.selectionOf(stateHolder3), GuideScreenKt.focusOf(stateHolder4), (PanelFocus) stateHolder5.getValue());
                    HintMode hintModeE = GuideScreenKt.currentStateOf(this.uiState).settings().hintMode;
                    int iOrdinal = hintModeE.ordinal();
                    // Hint mode by ordinal: 0 keeps hold-OK hints only, 1 shows every hint, 2
                    // keeps the default list. Any other ordinal throws, so a new mode needs a
                    // branch here.
                    if (iOrdinal != 0) {
                        if (iOrdinal != 1) {
                            if (iOrdinal != 2) {
                                throw new g8.f(0);
                            }
                        } else {
                            objL14 = hints;
                        }
                    } else {
                        // Only the hold-OK hint, at most one.
                        Collection collection = new ArrayList<>();
                        for (Object hint : hints) {
                            if (((Hint) hint).key == HintKey.HoldOk) {
                                collection.add(hint);
                            }
                        }
                        objL14 = h8.l_2.x0(collection, 1);
                    }
                }
                composer.g0(objL14);
            }
            List list3 = (List) objL14;
            composer.s();
            // Full-screen playback anchors the hint bar like the preview corner; otherwise it
            // takes the browse anchor.
            t0.l_2 hintBase = boxConstraintsScope.a(companion, z ? alignment2 : t0.b_2.p);
            float f4 = 24;
            float f5 = 14;
            // With the side panel open the bar is narrowed by the sidebar width less the 24
            // padding already applied, so the padding isn't counted twice.
            HintsKt.HintBar(list3, androidx.compose.foundation.layout.a_2.k(hintBase, f4, f5, f4, f5).c(GuideScreenKt.currentStateOf(this.uiState).sidePanelOpen() ? androidx.compose.foundation.layout.a_2.p(companion, SettingsScreenKt.getSidebarWidth() - f4) : companion), composer, 0);
            // Drawn last so the busy overlay covers every other layer, hints included.
            if (GuideScreenKt.currentStateOf(this.uiState).blocking) {
                t0.l_2 modifierB6 = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.b(companion), a1.u_2.b(overlayColor, 0.5f));
                q1.z_2 measurePolicyD3 = t.n_2.d(alignment);
                int iN3 = h0.b_2.n(composer);
                h0.k1_2 slotTableX3 = composer.x();
                t0.l_2 modifierC4 = t0.m_2.a(composer, modifierB6);
                s1.v_2 vVarA3 = s1.e_2.a();
                composer.Z();
                if (composer.A()) {
                    composer.l(vVarA3);
                } else {
                    composer.j0();
                }
                h0.b_2.u(composer, measurePolicyD3, s1.e_2.c());
                h0.b_2.u(composer, slotTableX3, s1.e_2.e());
                s1.d_2 hashSetter3 = s1.e_2.b();
                if (composer.A() || !w8.i_2.a(composer.L(), iN3)) {
                    StringFormat.applyCompositeKeyHash(iN3, composer, iN3, hashSetter3);
                }
                h0.b_2.u(composer, modifierC4, s1.e_2.d());
                OverlaysKt.BusyIndicator(boxScopeInstance.a(companion, alignment3), composer, 0);
                composer.r();
            }
        } else {
            composer.R();
        }
        return g8.a0_2.a;
    }
}

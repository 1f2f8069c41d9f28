package app.elrelor;

import app.catalogue.FetchState;
import app.catalogue.GuideData;
import app.catalogue.LoadStatus;
import app.catalogue.ParentalState;
import app.catalogue.PlaylistKind;
import app.guide.BrowseLayout;
import app.guide.ChannelFilter;
import app.guide.GuideUiState;
import app.guide.NavSection;
import app.guide.PlaybackUtilsKt;
import app.guide.PlayingEpisode;
import app.guide.ProgrammeDetails;
import app.guide.SettingsSection;
import app.guide.Source;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.ChannelGroupKind;
import app.media3.Movie;
import app.media3.Programme;
import app.nownext.NowNextItem;
import app.pin.Backspace;
import app.pin.Confirm;
import app.pin.PinPad;
import app.pin.UiAction;
import app.search.ClearKey;
import app.search.Keyboard;
import app.search.SpaceKey;
import app.search.SpeakKey;
import app.search.TextMessage;
import app.search.TypeKey;
import app.support3.TvPalette;
import app.theme.TvPalettes;
import app.ui.HintBlock;
import app.database.StringFormat;
import app.database.ValueMapper;
import app.widgets.FocusHandler;

import c2.g0_2;

import h0.k1_2;
import h0.q1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.tv.pairing.a0_2;

import t.f0_2;

public abstract class ElreLor {
    /**
     * Spacing values shared by the hint glyphs. iconSpacing is tied to largePadding (14), so
     * changing one moves both.
     */
    public static final float outerPadding = 20;
    public static final float smallPadding = 6;
    public static final float mediumPadding = 10.5f;
    public static final float largePadding = 14;
    public static final float textPadding = 11;
    public static final float dividerWidth = 1.5f;
    public static final float iconSpacing = largePadding;
    public static final float rowHeight = 46;

    public static final void drawArrowHint(long color, h0.p_2 c, int changed) {
        app.support2.X(-1200665569);
        // The color adds 4 when c.f(color) is true and 2 otherwise. With changed 0 and c.f false,
        // dirty is 2, so the first half of the test below holds.
        int dirty = (c.f(color) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && app.support2.B()) {
            app.support2.R();
        } else {
            float horizontal = largePadding;
            float vertical = mediumPadding;
            t0.l_2 modifier = androidx.compose.foundation.layout.a_2.n(t0.i_2.b, horizontal, vertical);
            app.support2.W(5004770);
            boolean colorChanged = (dirty & 0xe) == 4;
            Object onDraw = app.support2.L();
            // The drawer is rebuilt when the color bits read 4, so a new color never paints with
            // the previous drawer. Otherwise the stored one is reused.
            if (colorChanged || onDraw == h0.k_2.a) {
                onDraw = new SpinnerDrawer(1, color);
                c.g0(onDraw);
            }
            v8.c_2 drawer = (v8.c_2) onDraw;
            c.p(false);
            FocusHandler.clickable(modifier, drawer, c, 6);
        }
        q1_2 scopeUpdateEndRestartGroup = c.t();
        if (scopeUpdateEndRestartGroup != null) {
            // The same color and changed flags are captured so this call can be replayed with
            // them.
            scopeUpdateEndRestartGroup.d = new ScreenComposable(changed, 1, color);
        }
    }

    public static final void drawLabel(String str, long color, h0.p_2 c, int changed) {
        app.support2.X(-489277553);
        // Here the color sits in the second slot: 32 when c.f(color) is true, 16 otherwise. The
        // test below needs 16 from the color and 2 from changed, which makes 18.
        int dirty = changed | (c.f(color) ? 32 : 16);
        if ((dirty & 0x13) == 18 && app.support2.B()) {
            app.support2.R();
        } else {
            g0_2 textStyle = ((e0.t_2) c.k(e0.u_2.a)).n;
            // The color bits are shifted left 3 and masked with 0x380, so 32 becomes 256 in the
            // flags passed to the text call.
            e0.s_2.b(str, null, color, 0L, f2.s_2.m, 0L, null, 0L, 0, false, 1, 0, textStyle, c, 0x30006 | dirty << 3 & 0x380, 3072,
                    57306);
        }
        q1_2 scopeUpdateEndRestartGroup = c.t();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new HintContent(str, color, changed, 1);
        }
    }

    public static final void drawArrow(Direction direction, long color, h0.p_2 c, int changed) {
        app.support2.X(669875714);
        int dirty = (c.f(color) ? 32 : 16) | changed;
        if ((dirty & 0x13) == 18 && app.support2.B()) {
            app.support2.R();
        } else {
            boolean horizontal = direction == Direction.Left || direction == Direction.Right;
            // Left and right arrows get 6 horizontally and 10.5 vertically. Up and down arrows get
            // the reverse.
            t0.l_2 modifier = androidx.compose.foundation.layout.a_2.n(t0.i_2.b, horizontal ? smallPadding : mediumPadding, horizontal ? mediumPadding : smallPadding);
            app.support2.W(-1633490746);
            boolean colorChanged = (dirty & 0x70) == 32;
            Object onDraw = app.support2.L();
            // The painter is rebuilt for a new color, and it captures direction too.
            if (colorChanged || onDraw == h0.k_2.a) {
                onDraw = new HintPainter(direction, color, 0);
                c.g0(onDraw);
            }
            v8.c_2 painter = (v8.c_2) onDraw;
            c.p(false);
            FocusHandler.clickable(modifier, painter, c, 0);
        }
        q1_2 scopeUpdateEndRestartGroup = c.t();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new HintContent(direction, color, changed, 0);
        }
    }

    public static final void drawOkHint(long color, h0.p_2 c, int changed) {
        app.support2.X(1897026678);
        int dirty = (c.f(color) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && app.support2.B()) {
            app.support2.R();
        } else {
            t0.l_2 modifier = androidx.compose.foundation.layout.a_2.m(t0.i_2.b, textPadding);
            app.support2.W(5004770);
            boolean colorChanged = (dirty & 0xe) == 4;
            Object onDraw = app.support2.L();
            // The same rebuild rule as the arrow hint applies, with drawer variant 0 instead of 1.
            if (colorChanged || onDraw == h0.k_2.a) {
                onDraw = new SpinnerDrawer(0, color);
                c.g0(onDraw);
            }
            v8.c_2 drawer = (v8.c_2) onDraw;
            c.p(false);
            FocusHandler.clickable(modifier, drawer, c, 6);
        }
        q1_2 scopeUpdateEndRestartGroup = c.t();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new ScreenComposable(changed, 0, color);
        }
    }

    public static final void drawKeyHint(KeyHintGroup keyHintGroup, TvPalette tvPalette, h0.p_2 c, int changed) {
        app.support2.X(417269561);
        // Both arguments feed the skip test: the ordinal adds 4 or 2, and the palette adds 32 or
        // 16.
        if ((((c.e(keyHintGroup.ordinal()) ? 4 : 2) | changed | (c.g(tvPalette) ? 32 : 16)) & 0x13) == 18 && app.support2.B()) {
            app.support2.R();
        } else {
            long color = tvPalette.onSurface;
            float spacing = 4;
            z.d_2 shape = z.e_2.a(spacing);
            // The row draws the palette surface at 0.92 alpha. The value 4 serves as both the
            // shape size and the item spacing, and outerPadding and 6 go into the modifier chain.
            t0.l_2 modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(t0.i_2.b,
                    shape, 124927), a1.u_2.b(tvPalette.surface, 0.92F)), outerPadding), 6, 0.0F, 2);
            t0.d_2 verticalAlignment = t0.b_2.r;
            t.c_2 start = t.h_2.a;
            t.g0_2 rowMeasurePolicy = f0_2.a(new t.e_2(spacing), verticalAlignment, c, 54);
            int compositeKeyHash = app.support2.P;
            k1_2 locals = c.m();
            t0.l_2 materialized = t0.m_2.a(c, modifier);
            s1.v_2 constructor = s1.e_2.b;
            // Emit the row's layout node, then apply its policy, locals, key hash and modifier.
            app.support2.Z();
            if (app.support2.O) {
                c.l(constructor);
            } else {
                c.j0();
            }
            h0.b_2.u(c, rowMeasurePolicy, s1.e_2.e);
            h0.b_2.u(c, locals, s1.e_2.d);
            s1.d_2 setter = s1.e_2.f;
            // The key hash is written when app.support2.O is set or when the stored value differs
            // from compositeKeyHash.
            if (app.support2.O || !w8.i_2.a(app.support2.L(), compositeKeyHash)) {
                StringFormat.setCompositeKeyHash(compositeKeyHash, c, compositeKeyHash, setter);
            }
            h0.b_2.u(c, materialized, s1.e_2.c);
            // Cases follow KeyHintGroup declaration order, so reordering that enum changes which
            // glyphs each hint draws. An ordinal outside 0 to 10 throws after closing its inner
            // group.
            switch (keyHintGroup.ordinal()) {
                case 0:
                    app.support2.W(1000314279);
                    drawLabel("OK", color, c, 6);
                    c.p(false);
                    break;
                case 1:
                    app.support2.W(945396744);
                    drawOkHint(color, c, 0);
                    drawLabel("OK", color, c, 6);
                    c.p(false);
                    break;
                case 2:
                    app.support2.W(945463301);
                    drawArrowHint(color, c, 0);
                    drawLabel("Back", color, c, 6);
                    c.p(false);
                    break;
                case 3:
                    app.support2.W(1000332366);
                    drawArrow(Direction.Left, color, c, 6);
                    c.p(false);
                    break;
                case 4:
                    app.support2.W(1000334159);
                    drawArrow(Direction.Right, color, c, 6);
                    c.p(false);
                    break;
                case 5:
                    app.support2.W(1000335884);
                    drawArrow(Direction.Up, color, c, 6);
                    c.p(false);
                    break;
                case 6:
                    app.support2.W(1000337582);
                    drawArrow(Direction.Down, color, c, 6);
                    c.p(false);
                    break;
                case 7:
                    app.support2.W(945751415);
                    drawArrow(Direction.Up, color, c, 6);
                    drawArrow(Direction.Down, color, c, 6);
                    c.p(false);
                    break;
                case 8:
                    app.support2.W(945839796);
                    drawArrow(Direction.Left, color, c, 6);
                    drawArrow(Direction.Right, color, c, 6);
                    c.p(false);
                    break;
                case 9:
                    app.support2.W(946020681);
                    drawLabel("CH", color, c, 6);
                    drawArrow(Direction.Up, color, c, 6);
                    drawArrow(Direction.Down, color, c, 6);
                    c.p(false);
                    break;
                case 10:
                    app.support2.W(1000353256);
                    drawLabel("0-9", color, c, 6);
                    c.p(false);
                    break;
                default:
                    app.support2.W(1000314206);
                    c.p(false);
                    throw new g8.f(0);
            }
            c.p(true);
        }
        q1_2 scopeUpdateEndRestartGroup = c.t();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new HintBlock(changed, 3, keyHintGroup, tvPalette);
        }
    }

    public static final void drawHintList(List hints, t0.l_2 modifier, h0.p_2 c, int changed) {
        app.support2.X(948282230);
        int dirty = (c.g(hints) ? 4 : 2) | changed | (c.g(modifier) ? 32 : 16);
        if ((dirty & 0x13) == 18 && app.support2.B()) {
            app.support2.R();
        } else {
            app.support2.W(1901721395);
            TvPalette tvPalette = (TvPalette) c.k(TvPalettes.LocalTvPalette);
            c.p(false);
            app.support2.W(1849434622);
            Object objRememberedValue = app.support2.L();
            // The transition spec is built once, on the pass where the stored value is h0.k_2.a,
            // and then reused. It has no key, so changing hints never rebuilds it.
            if (objRememberedValue == h0.k_2.a) {
                objRememberedValue = new ValueMapper(13);
                c.g0(objRememberedValue);
            }
            v8.c_2 transitionSpec = (v8.c_2) objRememberedValue;
            c.p(false);
            // Each change of the hints list runs the transition labelled elreLor, and every list
            // is drawn with the palette read above.
            androidx.compose.animation.a_2.a(hints, modifier, transitionSpec, t0.b_2.m, "elreLor", null,
                    p0.j_2.d(2024357741, new PaletteHintBody(tvPalette), c), c, dirty & 0xe | 0x186d80 | dirty & 0x70);
        }
        q1_2 scopeUpdateEndRestartGroup = c.t();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new HintBlock(changed, 2, hints, modifier);
        }
    }

    public static final KeyHint backHint(String str) {
        return new KeyHint(KeyHintGroup.Back, str);
    }

    /**
     * Chooses the hints for the current screen. Checks run in priority order and the first match
     * returns, so moving a block changes which state wins. An empty list means the bar shows
     * nothing.
     */
    public static final List hintsFor(GuideUiState state, boolean inSection, int sectionIndex, ChannelFilter channelFilter) {
        String committedChannelId = state.committedChannelId;
        int keyRow = state.searchKeyRow;
        int keyColumn = state.searchKeyColumn;
        ParentalState parentalState = state.parental;
        Set set = state.seenRemoteKeys;
        PlayingEpisode playingEpisode = state.episodePlaying;
        Movie movie = state.moviePlaying;
        NavSection navSection = state.section;
        BrowseLayout browseLayout = state.pane;
        GuideData guideData = state.data;
        FetchState phase = guideData.phase;
        // While loading, and while the selected group has no channels, no hints are shown at all.
        if (phase == FetchState.Loading && state.getSelectedGroupChannels().isEmpty()) {
            return h8.t_2.h;
        }
        UiAction pinPrompt = state.pinPrompt;
        KeyHintGroup keyHintGroup = KeyHintGroup.Digits;
        Source source = Source.Digit;
        String str2 = "Delete";
        // The PIN pad takes over all hints while it is shown.
        if (pinPrompt != null) {
            List list6 = PinPad.rows;
            List list7 = (List) h8.l_2.m0(pinPrompt.row, list6);
            Object obj = list7 != null ? h8.l_2.m0(pinPrompt.column, list7) : null;
            i8.c_2 listCreateBuilder7 = a0_2.p();
            // The label stays Delete on the backspace key and becomes Confirm on the confirm key.
            // It is Type for any other key, including a row or column that resolves to no key.
            if (!w8.i_2.a(obj, Backspace.INSTANCE)) {
                str2 = w8.i_2.a(obj, Confirm.INSTANCE) ? "Confirm" : "Type";
            }
            listCreateBuilder7.add(okHint(str2));
            KeyHint keyHint2 = new KeyHint(keyHintGroup, "Type");
            // The digits hint appears only once seenRemoteKeys contains Source.Digit. The same
            // rule gates the channel-number hint in the guide grid, and Source.Channel gates the
            // channel up/down hint.
            if (set.contains(source)) {
                listCreateBuilder7.add(keyHint2);
            }
            listCreateBuilder7.add(backHint("Cancel"));
            return a0_2.i(listCreateBuilder7);
        }
        // The playlist editor shows no hints. It is checked before playback, so it also hides them
        // while something plays.
        if (state.playlistEditor != null) {
            return h8.t_2.h;
        }
        boolean fullscreen = state.fullscreen;
        KeyHintGroup keyHintGroup2 = KeyHintGroup.Up;
        KeyHintGroup keyHintGroup3 = KeyHintGroup.LeftRight;
        // Any playback outranks every overlay below except the PIN pad and the playlist editor.
        // The track picker is checked first inside it.
        if (fullscreen || movie != null || playingEpisode != null || state.catchupPlaying != null) {
            if (state.trackPicker != null) {
                return h8.m_2.U(new KeyHint[]{okHint("Choose"), leftHint("Back")});
            }
            // Live-only means full screen with neither a movie nor an episode playing. Only then
            // is Seek left out, and Guide is offered while the controls are hidden.
            boolean liveOnly = fullscreen && movie == null && playingEpisode == null;
            if (!state.osdVisible) {
                return liveOnly ? h8.m_2.U(new KeyHint[]{okHint("Controls"), leftHint("Guide")}) : a0_2.y(okHint("Controls"));
            }
            int iOrdinal = state.osdRow.ordinal();
            if (iOrdinal == 0) {
                i8.c_2 listCreateBuilder = a0_2.p();
                listCreateBuilder.add(okHint("Play/pause"));
                if (!liveOnly) {
                    listCreateBuilder.add(new KeyHint(keyHintGroup3, "Seek"));
                }
                listCreateBuilder.add(new KeyHint(KeyHintGroup.Down, "Buttons"));
                return a0_2.i(listCreateBuilder);
            }
            // OSD rows other than the first two throw.
            if (iOrdinal != 1) {
                throw new g8.f(0);
            }
            return h8.m_2.U(new KeyHint[]{okHint("Choose"), new KeyHint(keyHintGroup3, "Buttons"), new KeyHint(keyHintGroup2, "Progress")});
        }
        // Detail, menu and picker overlays are checked in this fixed order, and the first one open
        // decides the hints.
        if (state.movieDetailFor != null) {
            return h8.m_2.U(new KeyHint[]{okHint("Play"), backHint("Close")});
        }
        if (state.seriesDetailFor != null) {
            return h8.m_2.U(new KeyHint[]{okHint("Play"), new KeyHint(keyHintGroup3, "Season"), new KeyHint(KeyHintGroup.UpDown, "Episode"), backHint("Close")});
        }
        if (state.guideMenuOpen) {
            return h8.m_2.U(new KeyHint[]{okHint("Choose"), backHint("Close")});
        }
        if (state.categoryLockOpen) {
            return h8.m_2.U(new KeyHint[]{okHint("Lock/unlock"), leftHint("Back")});
        }
        if (state.settingsPicker != null) {
            return h8.m_2.U(new KeyHint[]{okHint("Choose"), leftHint("Back")});
        }
        ProgrammeDetails programmeDetails = state.programmeDetails;
        if (programmeDetails != null) {
            if (!programmeDetails.canRemind) {
                return a0_2.y(backHint("Close"));
            }
            return h8.m_2.U(new KeyHint[]{okHint(programmeDetails.reminderSet ? "Cancel reminder" : "Remind me"), backHint("Close")});
        }
        if (state.channelMenuOpen) {
            return h8.m_2.U(new KeyHint[]{okHint("Choose"), backHint("Close")});
        }
        if (state.comingSoon != null) {
            return h8.t_2.h;
        }
        if (state.settingsOpen) {
            if (!inSection) {
                return h8.m_2.U(new KeyHint[]{okHint("Open"), leftHint("Close")});
            }
            // sectionIndex must be a valid index into SettingsSection.entries while a section is
            // open, or get throws.
            SettingsSection settingsSection = (SettingsSection) SettingsSection.entries.get(sectionIndex);
            int size = guideData.groups.size();
            // total adds the group count to the size of channelsByGroup before both go to
            // filterSections with the parental state.
            int total = guideData.channelsByGroup.size() + size;
            PlaylistKind playlistKind = state.settings.playlistKind;
            int reminderCount = state.reminderCount;
            ArrayList arrayListFilterSections = PlaybackUtilsKt.filterSections(settingsSection, parentalState, total, playlistKind, reminderCount);
            int iIndexOf = arrayListFilterSections.indexOf(channelFilter);
            // An entry missing from the filtered list falls back to the first one. An empty list
            // yields null and leaves only the Back hint.
            ChannelFilter channelFilter3 = (ChannelFilter) h8.l_2.m0(iIndexOf < 0 ? 0 : iIndexOf, arrayListFilterSections);
            if (channelFilter3 == null) {
                return a0_2.y(leftHint("Back"));
            }
            if (channelFilter3 == ChannelFilter.PlaylistReload) {
                str2 = "Refresh";
            } else if (channelFilter3.actionable) {
                str2 = "Do it";
            } else {
                str2 = "Choices";
            }
            return h8.m_2.U(new KeyHint[]{okHint(str2), leftHint("Back")});
        }
        // A failed load with an empty selected group is checked only after every overlay and
        // settings, which keep their own hints.
        if (phase == FetchState.Failed && state.getSelectedGroupChannels().isEmpty()) {
            return a0_2.y(okHint("Try again"));
        }
        KeyHintGroup keyHintGroup4 = KeyHintGroup.Right;
        BrowseLayout browseLayout2 = BrowseLayout.Sidebar;
        // Search, catch-up and now/next have their own hints only outside the sidebar layout. In
        // the sidebar they fall through to the guide branch below.
        if (navSection == NavSection.Search && browseLayout != browseLayout2) {
            if (state.state instanceof TextMessage) {
                return a0_2.y(backHint("Cancel"));
            }
            int iOrdinal4 = browseLayout.ordinal();
            // Layout ordinal 0 shows no hints here. Only 1 and 2 are expected besides it, and
            // anything else throws.
            if (iOrdinal4 == 0) {
                return h8.t_2.h;
            }
            if (iOrdinal4 == 1) {
                i8.c_2 listCreateBuilder5 = a0_2.p();
                List rows = Keyboard.rows;
                List list = (List) h8.l_2.m0(keyRow, rows);
                // A row or column that resolves to no key leaves key null, and the label then ends
                // as Type.
                Object key = list != null ? h8.l_2.m0(keyColumn, list) : null;
                if (w8.i_2.a(key, SpeakKey.INSTANCE)) {
                    str2 = "Speak";
                } else if (!w8.i_2.a(key, TypeKey.INSTANCE)) {
                    str2 = w8.i_2.a(key, ClearKey.INSTANCE) ? "Clear" : w8.i_2.a(key, SpaceKey.INSTANCE) ? "Space" : "Type";
                }
                listCreateBuilder5.add(okHint(str2));
                List list1 = (List) h8.l_2.m0(keyRow, rows);
                int iLastIndex = list1 != null ? h8.m_2.T(list1) : 0;
                // Results is offered only when keyColumn is at or past iLastIndex and there is at
                // least one result. Column 0 adds Sidebar as well.
                if (keyColumn >= iLastIndex && state.searchResults.getCount() > 0) {
                    listCreateBuilder5.add(new KeyHint(keyHintGroup4, "Results"));
                }
                if (keyColumn == 0) {
                    listCreateBuilder5.add(leftHint("Sidebar"));
                }
                return a0_2.i(listCreateBuilder5);
            }
            if (iOrdinal4 != 2) {
                throw new g8.f(0);
            }
            return h8.m_2.U(new KeyHint[]{okHint("Open"), leftHint("Keyboard")});
        }
        if (navSection == NavSection.CatchUp && browseLayout != browseLayout2) {
            int iOrdinal5 = browseLayout.ordinal();
            if (iOrdinal5 == 0) {
                return h8.t_2.h;
            }
            if (iOrdinal5 == 1) {
                // With no days, OK has nothing to open, so only Sidebar is offered.
                if (state.catchupDays.isEmpty()) {
                    return a0_2.y(leftHint("Sidebar"));
                }
                return h8.m_2.U(new KeyHint[]{okHint("Open"), leftHint("Sidebar")});
            }
            if (iOrdinal5 != 2) {
                throw new g8.f(0);
            }
            // With no items, OK has nothing to replay, so only Days is offered.
            if (state.catchupItems.isEmpty()) {
                return a0_2.y(leftHint("Days"));
            }
            return h8.m_2.U(new KeyHint[]{okHint("Replay"), leftHint("Days")});
        }
        if (navSection == NavSection.NowNext && browseLayout != browseLayout2) {
            List list3 = state.nowNextRows;
            // A missing row at nowNextIndex leaves only the Sidebar hint.
            NowNextItem nowNextItem = (NowNextItem) h8.l_2.m0(state.nowNextIndex, list3);
            if (nowNextItem == null) {
                return a0_2.y(leftHint("Sidebar"));
            }
            // Full screen when this row's channel is already the committed one, Watch otherwise.
            String str3 = w8.i_2.a(nowNextItem.channel.id, committedChannelId) ? "Full screen" : "Watch";
            return h8.m_2.U(new KeyHint[]{okHint(str3), leftHint("Sidebar")});
        }
        // A parentally locked selection in the grid asks for the PIN before any guide or catalogue
        // hints are chosen.
        if (state.isSelectedParentallyLocked() && browseLayout == BrowseLayout.Grid) {
            return h8.m_2.U(new KeyHint[]{okHint("Enter PIN"), leftHint("Back")});
        }
        KeyHintGroup keyHintGroup5 = KeyHintGroup.HoldOk;
        if (navSection == NavSection.Guide || browseLayout == browseLayout2) {
            int iOrdinal2 = browseLayout.ordinal();
            if (iOrdinal2 == 0) {
                String str6 = "Groups";
                KeyHint keyHintOkHint = okHint("Open");
                // Labels follow NavSection declaration order: ordinal 0 gives Groups, 4 Keyboard,
                // 5 Days, 6 Channels, and any other Categories. Reordering that enum changes these
                // labels.
                int iOrdinal3 = navSection.ordinal();
                if (iOrdinal3 != 0) {
                    if (iOrdinal3 == 4) {
                        str6 = "Keyboard";
                    } else if (iOrdinal3 == 5) {
                        str6 = "Days";
                    } else if (iOrdinal3 == 6) {
                        str6 = "Channels";
                    } else {
                        str6 = "Categories";
                    }
                }
                return h8.m_2.U(new KeyHint[]{keyHintOkHint, new KeyHint(keyHintGroup4, str6)});
            }
            if (iOrdinal2 == 1) {
                i8.c_2 listCreateBuilder2 = a0_2.p();
                listCreateBuilder2.add(okHint("Open"));
                ChannelGroup selectedGroup = state.getSelectedGroup();
                // The hold hint for Options appears only when the selected group is a Category. A
                // null group adds nothing.
                if ((selectedGroup != null ? selectedGroup.kind : null) == ChannelGroupKind.Category) {
                    listCreateBuilder2.add(new KeyHint(keyHintGroup5, "Options"));
                }
                listCreateBuilder2.add(leftHint("Sidebar"));
                return a0_2.i(listCreateBuilder2);
            }
            if (iOrdinal2 != 2) {
                throw new g8.f(0);
            }
            // With no selected channel the grid offers only a way back to Groups.
            Channel selectedChannel = state.getSelectedChannel();
            if (selectedChannel == null) {
                return a0_2.y(leftHint("Groups"));
            }
            i8.c_2 listCreateBuilder3 = a0_2.p();
            String str5 = "Replay";
            if (state.getCatchupProgramme() == null) {
                Programme nowProgramme = state.getNowProgramme();
                // Only a programme starting after nowUtc is kept here. A future slot offers
                // Details, while one already under way falls through to Watch or Full screen.
                if (nowProgramme == null || nowProgramme.startUtcMillis <= state.nowUtc) {
                    nowProgramme = null;
                }
                if (nowProgramme != null) {
                    str5 = "Details";
                } else {
                    str5 = w8.i_2.a(selectedChannel.id, committedChannelId) ? "Full screen" : "Watch";
                }
            }
            listCreateBuilder3.add(okHint(str5));
            listCreateBuilder3.add(new KeyHint(keyHintGroup5, "Options"));
            listCreateBuilder3.add(new KeyHint(keyHintGroup3, "Schedule"));
            KeyHint channelsHint = new KeyHint(KeyHintGroup.ChannelUpDown, "Channels");
            if (set.contains(Source.Channel)) {
                listCreateBuilder3.add(channelsHint);
            }
            KeyHint numberHint = new KeyHint(keyHintGroup, "Channel number");
            if (set.contains(source)) {
                listCreateBuilder3.add(numberHint);
            }
            return a0_2.i(listCreateBuilder3);
        }
        int iOrdinal6 = browseLayout.ordinal();
        // Catalogue sections show no hints in layout ordinal 0.
        if (iOrdinal6 == 0) {
            return h8.t_2.h;
        }
        LoadStatus failed = LoadStatus.Failed;
        if (iOrdinal6 == 1) {
            // Focus on the sort control overrides both load failure and item state in this layout.
            if (state.catalogueSortFocused) {
                return h8.m_2.U(new KeyHint[]{okHint("Change order"), new KeyHint(keyHintGroup4, "Posters")});
            }
            if (state.getCategoryLoadState() == failed) {
                return h8.m_2.U(new KeyHint[]{okHint("Try again"), leftHint("Sidebar")});
            }
            i8.c_2 listCreateBuilder4 = a0_2.p();
            // Open is offered for a non-empty category, and also for a locked one even when it has
            // no items.
            if (!state.getItems().isEmpty() || state.isSelectedParentallyLocked()) {
                listCreateBuilder4.add(okHint("Open"));
            }
            String selectedId = state.getSelectedId();
            if (selectedId != null) {
                Set set2 = parentalState.lockedCategoryIds;
                // The hold label is Unlock when selectedId is already in lockedCategoryIds, and
                // Lock otherwise.
                listCreateBuilder4.add(new KeyHint(keyHintGroup5, set2.contains(selectedId) ? "Unlock" : "Lock"));
            }
            listCreateBuilder4.add(leftHint("Sidebar"));
            return a0_2.i(listCreateBuilder4);
        }
        if (iOrdinal6 != 2) {
            throw new g8.f(0);
        }
        if (state.getCategoryLoadState() == failed) {
            return h8.m_2.U(new KeyHint[]{okHint("Try again"), leftHint("Categories")});
        }
        if (state.getItems().isEmpty()) {
            return a0_2.y(leftHint("Categories"));
        }
        i8.c_2 listCreateBuilder6 = a0_2.p();
        listCreateBuilder6.add(okHint("Details"));
        listCreateBuilder6.add(new KeyHint(keyHintGroup5, "My list"));
        // The grid is taken as five columns wide. Focused index 7 is row 1, column 2, and gets
        // neither extra hint. Index 10 starts a row and gets Categories. Indexes 0 to 4 show Sort
        // instead whenever a sort option exists.
        boolean firstRow = state.getFocusedIndex() < 5;
        boolean firstColumn = state.getFocusedIndex() % 5 == 0;
        if (firstRow && state.getSortOption() != null) {
            listCreateBuilder6.add(new KeyHint(keyHintGroup2, "Sort"));
        } else if (firstColumn) {
            listCreateBuilder6.add(leftHint("Categories"));
        }
        return a0_2.i(listCreateBuilder6);
    }

    public static final KeyHint leftHint(String str) {
        return new KeyHint(KeyHintGroup.Left, str);
    }

    public static final KeyHint okHint(String str) {
        return new KeyHint(KeyHintGroup.Ok, str);
    }
}

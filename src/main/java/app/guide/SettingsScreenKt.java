package app.guide;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.backup.BackupState;
import app.catalogue.AppSettingsState;
import app.catalogue.GuideData;
import app.catalogue.ParentalState;
import app.catalogue.PlaylistTarget;
import app.catalogue.ScheduleSettings;
import app.catalogue.FenleBex;
import app.elrelor.ComposableInvoker;
import app.elrelor.HintContent;
import app.elrelor.OverlayContent;
import app.nightly.NightlyRefreshStore;
import app.screens.RecomposeTask;
import app.support3.IconLibrary;
import app.support3.TvPalette;
import app.support3.TvThemeKt;
import app.widgets.RecomposeAction;
import db.RecomposeCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class SettingsScreenKt {
    public static final float panelWidth = 300;
    public static final float sidebarWidth = 280;
    public static final float contentWidth = 310;
    public static final float detailWidth = 370;
    /**
     * One entry per SettingsSection, in the order written here; each pairs a section with an
     * IconLibrary value, chosen by position in this list rather than by name.
     */
    public static final Object sectionItems = h8.x_2.M(new g8.k_2(SettingsSection.General, IconLibrary.Close.getValue()), new g8.k_2(SettingsSection.Playlists, IconLibrary.Padlock.getValue()), new g8.k_2(SettingsSection.Epg, IconLibrary.JsonConfig.getValue()), new g8.k_2(SettingsSection.Appearance, IconLibrary.Visibility.getValue()), new g8.k_2(SettingsSection.Playback, IconLibrary.Inbox.getValue()), new g8.k_2(SettingsSection.RemoteControl, IconLibrary.Display.getValue()), new g8.k_2(SettingsSection.ParentalControls, IconLibrary.Lock.getValue()), new g8.k_2(SettingsSection.Backup, IconLibrary.PlaylistPlay.getValue()), new g8.k_2(SettingsSection.About, IconLibrary.Tv.getValue()));

    public static final void SettingsHeader(final GuideData guideData, final long timestamp, h0.p_2 composer, final int changed) {
        composer.X(998311079);
        // Each parameter owns a three-bit slot in the flags. guideData adds 4 when composer.g
        // reports a difference and 2 otherwise, and timestamp adds 32 or 16. Masking with 0x13
        // (bits 0, 1 and 4) and expecting 18 bypasses the body only when both took the 2/16
        // branch, bit 0 of changed is clear and composer.B() holds.
        if ((((composer.g(guideData) ? 4 : 2) | changed | (composer.f(timestamp) ? 32 : 16)) & 0x13) == 18 && composer.B()) {
            composer.R();
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.providedStyle);
            composer.p(false);
            SettingsCard(p0.j_2.d(1985905989, new BackupDetailsCard(tvPalette, guideData, timestamp), composer), composer, 6);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new HintContent(guideData, timestamp, changed, 3);
        }
    }

    public static final void SettingsSubHeader(final BackupState backupState, final long timestamp, h0.p_2 composer, final int changed) {
        composer.X(1735636622);
        // Same flag layout and skip test as SettingsHeader, with backupState in the first slot.
        if ((((composer.g(backupState) ? 4 : 2) | changed | (composer.f(timestamp) ? 32 : 16)) & 0x13) == 18 && composer.B()) {
            composer.R();
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.providedStyle);
            composer.p(false);
            SettingsCard(p0.j_2.d(4438060, new BackupDetailsCard(backupState, tvPalette, timestamp), composer), composer, 6);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new HintContent(backupState, timestamp, changed, 2);
        }
    }

    public static final void SettingsChoiceItem(final ChannelFilter channelFilter, final String value, final String description, final boolean selected, h0.p_2 composer, final int changed) {
        composer.X(1657652059);
        int dirty = changed | (composer.e(channelFilter.ordinal()) ? 4 : 2) | (composer.g(value) ? 32 : 16) | (composer.g(description) ? 256 : 128)
                | (composer.h(selected) ? 2048 : 1024);
        // 0x493 is 1171 (bits 0, 1, 4, 7 and 10), and 1170 is the same without bit 0. All four
        // slots must carry their unchanged values 2, 16, 128 and 1024 for the body to be bypassed.
        if ((dirty & 0x493) == 1170 && composer.B()) {
            composer.R();
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.providedStyle);
            composer.p(false);
            h0.o2_2 backgroundColor = m.t0_2.a(selected ? tvPalette.selectedBackground : a1.u_2.f, n.c_2.m(140, 6, null), "settingsChoiceBackground", composer);
            t0.i_2 baseModifier = t0.i_2.b;
            t0.l_2 rowSize = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.c(baseModifier, 1.0F),
                    0.0F, 1, 1);
            float smallSpacing = 6;
            t0.l_2 rowBackground = androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(rowSize, z.e_2.a(smallSpacing), 124927),
                    ((a1.u_2) backgroundColor.getValue()).a);
            float largeSpacing = 10;
            t0.l_2 paddedRow = androidx.compose.foundation.layout.a_2.i(rowBackground, largeSpacing, smallSpacing);
            t0.d_2 verticalAlignment = t0.b_2.r;
            t.g0_2 rowPolicy = t.f0_2.a(t.h_2.a, verticalAlignment, composer, 48);
            int rowHash = composer.P;
            h0.k1_2 rowLocals = composer.m();
            t0.l_2 rowModifier = t0.m_2.a(composer, paddedRow);
            s1.v_2 nodeFactory = s1.e_2.b;
            composer.Z();
            // A new node is created from nodeFactory when composer.O is set; otherwise the
            // existing one is reused.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            s1.d_2 setMeasurePolicy = s1.e_2.e;
            h0.b_2.u(composer, rowPolicy, setMeasurePolicy);
            s1.d_2 setLocals = s1.e_2.d;
            h0.b_2.u(composer, rowLocals, setLocals);
            s1.d_2 setHash = s1.e_2.f;
            // The hash setter runs only for a new node or when the value read back differs from
            // rowHash, so an unchanged hash is not written again.
            if (composer.O || !w8.i_2.a(composer.L(), rowHash)) {
                a6.o0_2.u(rowHash, composer, rowHash, setHash);
            }
            s1.d_2 setModifier = s1.e_2.c;
            h0.b_2.u(composer, rowModifier, setModifier);
            // weight argument check
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill lets the text column take the row width left over after the value
            // text.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            t.u_2 columnPolicy = t.s_2.a(t.h_2.b, t0.b_2.s, composer, 0);
            int columnHash = composer.P;
            h0.k1_2 columnLocals = composer.m();
            t0.l_2 columnModifier = t0.m_2.a(composer, element);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, columnPolicy, setMeasurePolicy);
            h0.b_2.u(composer, columnLocals, setLocals);
            if (composer.O || !w8.i_2.a(composer.L(), columnHash)) {
                a6.o0_2.u(columnHash, composer, columnHash, setHash);
            }
            h0.b_2.u(composer, columnModifier, setModifier);
            String title = channelFilter.title;
            h0.p2_2 typographyLocal = e0.u_2.a;
            c2.g0_2 titleStyle = ((e0.t_2) composer.k(typographyLocal)).k;
            e0.s_2.b(title, null, selected ? tvPalette.selectedContent : tvPalette.primaryText, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55290);
            composer.W(936778720);
            // the description is only shown for the selected choice
            if (selected && description != null) {
                c2.g0_2 descriptionStyle = ((e0.t_2) composer.k(typographyLocal)).o;
                // dirty >> 6 & 0xe moves the description slot (bits 7 to 9) down to bits 1 to 3
                // for this text call.
                e0.s_2.b(description, null, a1.u_2.b(tvPalette.selectedContent, 0.8F), 0L, null, 0L, null, 0L, 2, false, 2, 0, descriptionStyle, composer, dirty >> 6 & 0xe,
                        3120, 55290);
            }
            composer.p(false);
            composer.p(true);
            composer.W(1967933539);
            // value is dereferenced here, so it must not be null. An empty string hides both the
            // spacer and the value text.
            if (value.length() > 0) {
                a.a_2.o(composer, androidx.compose.foundation.layout.a_2.o(baseModifier, largeSpacing));
                c2.g0_2 valueStyle = ((e0.t_2) composer.k(typographyLocal)).l;
                f2.s_2 fontWeight = f2.s_2.o;
                long valueColor = selected ? tvPalette.selectedContent : tvPalette.secondaryText;
                e0.s_2.b(value, androidx.compose.foundation.layout.a_2.p(baseModifier, 126), valueColor, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0,
                        valueStyle, composer, dirty >> 3 & 0xe | 0x30030, 3120, 55256);
            }
            composer.p(false);
            composer.p(true);
        }
        // The rerun object captures the original arguments and the caller's changed, not dirty, so
        // the comparisons are made again on a rerun.
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ChoiceItemRecompose(channelFilter, value, description, selected, changed);
        }
    }

    public static final void SettingsCard(final p0.d_2 content, h0.p_2 composer, final int changed) {
        composer.X(243654891);
        // Callers here pass 6 (bits 1 and 2), and 6 & 3 == 2, so the card can be bypassed. content
        // is never compared. A caller passing 0, or setting bit 0, always runs the body.
        if ((changed & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.providedStyle);
            composer.p(false);
            t0.l_2 cardModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.c(t0.i_2.b, 1.0f), z.e_2.a(8), 124927), tvPalette.cardBackground), 14, 12);
            t.u_2 columnPolicy = t.s_2.a(t.h_2.b, t0.b_2.s, composer, 0);
            int columnHash = composer.P;
            h0.k1_2 columnLocals = composer.m();
            t0.l_2 columnModifier = t0.m_2.a(composer, cardModifier);
            s1.v_2 nodeFactory = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, columnPolicy, s1.e_2.e);
            h0.b_2.u(composer, columnLocals, s1.e_2.d);
            s1.d_2 setHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), columnHash)) {
                a6.o0_2.u(columnHash, composer, columnHash, setHash);
            }
            h0.b_2.u(composer, columnModifier, s1.e_2.c);
            content.h(t.v_2.a, composer, 54);
            composer.p(true);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new RecomposeAction(changed, 4, content);
        }
    }

    public static final void SettingsInfoRow(final String label, final String value, h0.p_2 composer, final int changed) {
        int dirty;
        composer.X(1179640807);
        // value is compared only when the caller left its slot (bits 4 and 5) at zero. label is
        // never compared, so the 19 == 18 test needs the caller to have set label's bit 1 itself.
        if ((changed & 48) == 0) {
            dirty = changed | (composer.g(value) ? 32 : 16);
        } else {
            dirty = changed;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.R();
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.providedStyle);
            composer.p(false);
            t0.i_2 baseModifier = t0.i_2.b;
            t0.l_2 rowSize = androidx.compose.foundation.layout.a_2.c(baseModifier, 1.0f);
            t.g0_2 rowPolicy = t.f0_2.a(t.h_2.a, t0.b_2.q, composer, 0);
            int rowHash = composer.P;
            h0.k1_2 rowLocals = composer.m();
            t0.l_2 rowModifier = t0.m_2.a(composer, rowSize);
            s1.v_2 nodeFactory = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, rowPolicy, s1.e_2.e);
            h0.b_2.u(composer, rowLocals, s1.e_2.d);
            s1.d_2 setHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), rowHash)) {
                a6.o0_2.u(rowHash, composer, rowHash, setHash);
            }
            h0.b_2.u(composer, rowModifier, s1.e_2.c);
            t0.l_2 labelModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, 78);
            h0.p2_2 typographyLocal = e0.u_2.a;
            c2.g0_2 labelStyle = ((e0.t_2) composer.k(typographyLocal)).l;
            e0.s_2.b(label, labelModifier, tvPalette.labelText, 0L, null, 0L, null, 0L, 0, false, 1, 0, labelStyle, composer, 54, 3072, 57336);
            c2.g0_2 valueStyle = ((e0.t_2) composer.k(typographyLocal)).l;
            // (dirty >> 3) & 14 hands the value slot to the text call as its first slot.
            e0.s_2.b(value, null, tvPalette.secondaryText, 0L, null, 0L, null, 0L, 2, false, 2, 0, valueStyle, composer, (dirty >> 3) & 14, 3120, 55290);
            composer.p(true);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new TextRowRecompose(changed, 0, label, value);
        }
    }

    public static final void SettingsSwitchRow(final GuideData guideData, final FenleBex setting, h0.p_2 composer, final int changed) {
        composer.X(-1219032769);
        // setting is compared by ordinal, so two equal constants always count as unchanged.
        if ((((composer.g(guideData) ? 4 : 2) | changed | (composer.e(setting.ordinal()) ? 32 : 16)) & 0x13) == 18 && composer.B()) {
            composer.R();
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.providedStyle);
            composer.p(false);
            SettingsCard(p0.j_2.d(-486712735, new ContentRenderer(guideData, setting, tvPalette), composer), composer, 6);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new RecomposeCallback(changed, 6, guideData, setting);
        }
    }

    public static final void SettingsGroupItem(final GuideData guideData, final int count, h0.p_2 composer, final int changed) {
        composer.X(72618287);
        if ((((composer.g(guideData) ? 4 : 2) | changed | (composer.e(count) ? 32 : 16)) & 0x13) == 18 && composer.B()) {
            composer.R();
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.providedStyle);
            composer.p(false);
            SettingsCard(p0.j_2.d(623289425, new HiddenItemsCard(count, guideData, tvPalette), composer), composer, 6);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new GroupItemRecompose(guideData, count, changed);
        }
    }

    public static final void SettingsPlaylistSection(final GuideData guideData, final ScheduleSettings scheduleSettings, final PlaylistTarget playlistTarget, final long timestamp, h0.p_2 composer, final int changed) {
        composer.X(999206881);
        // Same four-slot test as SettingsChoiceItem, with scheduleSettings compared by ordinal.
        if ((((composer.g(guideData) ? 4 : 2) | changed | (composer.e(scheduleSettings.ordinal()) ? 32 : 16) | (composer.g(playlistTarget) ? 256 : 128)
                | (composer.f(timestamp) ? 2048 : 1024)) & 0x493) == 1170 && composer.B()) {
            composer.R();
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.providedStyle);
            composer.p(false);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            composer.W(5004770);
            boolean contextChanged = composer.g(context);
            Object cachedFlow = composer.L();
            h0.u0_2 empty = h0.k_2.a;
            // The store is rebuilt only when the context differs or nothing is cached yet (the
            // slot equals h0.k_2.a). Otherwise the same flow instance is reused, which also keeps
            // collectorChanged below false.
            if (contextChanged || cachedFlow == empty) {
                cachedFlow = new NightlyRefreshStore(context).state;
                composer.g0(cachedFlow);
            }
            k9.n0_2 refreshFlow = (k9.n0_2) cachedFlow;
            composer.p(false);
            Object initialValue = refreshFlow.getValue();
            k8.i_2 coroutineContext = k8.i_2.h;
            boolean collectorChanged = composer.i(coroutineContext) | composer.i(refreshFlow);
            Object cachedCollector = composer.L();
            if (collectorChanged || cachedCollector == empty) {
                cachedCollector = new c6.m_2(coroutineContext, refreshFlow, null, 5);
                composer.g0(cachedCollector);
            }
            v8.e_2 collector = (v8.e_2) cachedCollector;
            Object cachedState = composer.L();
            // Only the empty check applies. The state holder is created once, seeded with the
            // flow's value at that moment, and is kept even when a new flow is built for a changed
            // context.
            if (cachedState == empty) {
                cachedState = h0.b_2.q(initialValue);
                composer.g0(cachedState);
            }
            h0.y0_2 refreshState = (h0.y0_2) cachedState;
            boolean effectChanged = composer.i(collector);
            Object cachedEffect = composer.L();
            if (effectChanged || cachedEffect == empty) {
                cachedEffect = new h0.k2_2(collector, refreshState, null, 1);
                composer.g0(cachedEffect);
            }
            // keeps refreshState in sync with the store's flow
            h0.b_2.g(refreshFlow, coroutineContext, (v8.e_2) cachedEffect, composer);
            SettingsCard(p0.j_2.d(561498111, new PlaylistSectionContent(guideData, timestamp, scheduleSettings, playlistTarget, tvPalette, refreshState), composer), composer, 6);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new PlaylistSectionRecompose(guideData, scheduleSettings, playlistTarget, timestamp, changed);
        }
    }

    public static final void SettingsPreview(final int changed, h0.p_2 composer) {
        composer.X(841062942);
        // With no parameters, the body is bypassed only when changed is 0 and composer.B() holds.
        if (changed != 0 || !composer.B()) {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.providedStyle);
            composer.p(false);
            SettingsCard(p0.j_2.d(193556672, new OverlayContent(2, tvPalette), composer), composer, 6);
        } else {
            composer.R();
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new RecomposeTask(changed, 3);
        }
    }

    public static final void SettingsRowContainer(final float width, boolean focused, t0.l_2 modifier, final p0.d_2 content, h0.p_2 composer, final int changed, final int defaults) {
        int dirty;
        composer.X(1731410840);
        // Slots the caller already set are taken as given. SettingsSectionContent passes 3462 = 6
        // + 128 + 256 + 1024 + 2048, which marks width, modifier and content so none of them is
        // compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.d(width) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int focusedDefault = defaults & 2;
        // Bit 2 of defaults means focused takes its default of true, and its slot is forced to 48
        // so it is never compared. Bit 4 does the same for modifier with 384.
        if (focusedDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.h(focused) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.i(content) ? 2048 : 1024;
        }
        // 1171 and 1170 are the same bit layout as 0x493 and 1170 in SettingsChoiceItem.
        if ((dirty & 1171) == 1170 && composer.B()) {
            composer.R();
        } else {
            if (focusedDefault != 0) {
                focused = true;
            }
            if (modifierDefault != 0) {
                modifier = t0.i_2.b;
            }
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.providedStyle);
            composer.p(false);
            t0.l_2 boxSize = androidx.compose.foundation.layout.a_2.o(modifier, width).c(androidx.compose.foundation.layout.a_2.b);
            q1.z_2 boxPolicy = t.n_2.d(t0.b_2.h);
            int boxHash = composer.P;
            h0.k1_2 boxLocals = composer.m();
            t0.l_2 boxModifier = t0.m_2.a(composer, boxSize);
            s1.v_2 nodeFactory = s1.e_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            s1.d_2 setMeasurePolicy = s1.e_2.e;
            h0.b_2.u(composer, boxPolicy, setMeasurePolicy);
            s1.d_2 setLocals = s1.e_2.d;
            h0.b_2.u(composer, boxLocals, setLocals);
            s1.d_2 setHash = s1.e_2.f;
            if (composer.O || !w8.i_2.a(composer.L(), boxHash)) {
                a6.o0_2.u(boxHash, composer, boxHash, setHash);
            }
            s1.d_2 setModifier = s1.e_2.c;
            h0.b_2.u(composer, boxModifier, setModifier);
            long background = tvPalette.panelBackground;
            FillElement fillElement = androidx.compose.foundation.layout.a_2.c;
            t0.l_2 backgroundModifier = androidx.compose.foundation.a_2.b(fillElement, background);
            float padding = 18;
            t0.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(backgroundModifier, padding, padding);
            t.u_2 columnPolicy = t.s_2.a(t.h_2.b, t0.b_2.s, composer, 0);
            int columnHash = composer.P;
            h0.k1_2 columnLocals = composer.m();
            t0.l_2 columnModifier = t0.m_2.a(composer, paddedModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            h0.b_2.u(composer, columnPolicy, setMeasurePolicy);
            h0.b_2.u(composer, columnLocals, setLocals);
            if (composer.O || !w8.i_2.a(composer.L(), columnHash)) {
                a6.o0_2.u(columnHash, composer, columnHash, setHash);
            }
            h0.b_2.u(composer, columnModifier, setModifier);
            // ((dirty >> 6) & 112) moves content's slot (bits 10 to 12) into the lambda's second
            // slot, and 6 marks its first slot.
            content.h(t.v_2.a, composer, ((dirty >> 6) & 112) | 6);
            composer.p(true);
            composer.W(-2090669666);
            // dims the panel while it is not focused
            if (!focused) {
                t.n_2.a(androidx.compose.foundation.a_2.b(fillElement, a1.u_2.b(a1.u_2.b, 0.35f)), composer, 6);
            }
            composer.p(false);
            composer.p(true);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableInvoker(width, focused, modifier, content, changed, defaults);
        }
    }

    public static final void SettingsSectionContent(final SettingsSection section, final GuideData guideData, final long timestamp, final ParentalState parentalState, final AppSettingsState state, final List formats, final ChannelFilter channelFilter, final boolean focused, final BackupState backupState, final int flags, t0.l_2 modifier, h0.p_2 composer, final int changed) {
        ChannelFilter selectedFilter = channelFilter;
        composer.X(-241981570);
        // A null channelFilter is keyed as ordinal -1, so switching between null and the first
        // constant (ordinal 0) still counts as a change.
        int dirty = changed | (composer.e(section.ordinal()) ? 4 : 2) | (composer.g(guideData) ? 32 : 16) | (composer.f(timestamp) ? 256 : 128) | (composer.g(parentalState) ? 2048 : 1024) | (composer.g(state) ? 16384 : 8192) | (composer.e(channelFilter == null ? -1 : channelFilter.ordinal()) ? 1048576 : 524288) | (composer.h(focused) ? 8388608 : 4194304) | (composer.g(backupState) ? 67108864 : 33554432) | (composer.e(flags) ? 536870912 : 268435456);
        t0.l_2 usedModifier;
        // 306717842 is 2 + 16 + 128 + 1024 + 8192 + 524288 + 4194304 + 33554432 + 268435456. The
        // formats slot (65536) and modifier sit outside the mask, so a change in formats alone
        // never forces the body to run.
        if ((dirty & 306717843) == 306717842 && composer.B()) {
            composer.R();
            usedModifier = modifier;
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.providedStyle);
            composer.p(false);
            int size = guideData.channels.size();
            // channelTotal counts both lists, so 40 channels and 8 extra channels give 48.
            int channelTotal = guideData.extraChannels.size() + size;
            ArrayList sections = ChannelFilterCompanion.filterSections(section, parentalState, channelTotal, state.options, flags);
            // keeps the selected filter only while it is still offered, else falls back to the first one
            if (channelFilter == null) {
                selectedFilter = null;
            } else if (!sections.contains(channelFilter)) {
                selectedFilter = (ChannelFilter) h8.l_2.l0(sections);
            }
            t0.i_2 defaultModifier = t0.i_2.b;
            // ((dirty >> 18) & 112) moves focused (bits 22 to 24) into SettingsRowContainer's
            // second slot (bits 4 to 6), and 3462 marks width, modifier and content as settled.
            SettingsRowContainer(contentWidth, focused, defaultModifier, p0.j_2.d(-983266277, new SettingsPanelContent(section, tvPalette, sections, guideData, channelTotal, state, timestamp, backupState, parentalState, flags, selectedFilter), composer), composer, ((dirty >> 18) & 112) | 3462, 0);
            usedModifier = defaultModifier;
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SectionContentRecompose(section, guideData, timestamp, parentalState, state, formats, channelFilter, focused, backupState, flags, usedModifier, changed);
        }
    }

    public static final void SettingsItemList(final int index, final boolean focused, t0.l_2 modifier, h0.p_2 composer, final int changed) {
        composer.X(-1783193691);
        int dirty = (composer.e(index) ? 4 : 2) | changed | (composer.h(focused) ? 32 : 16) | (composer.g(modifier) ? 256 : 128);
        if ((dirty & 147) == 146 && composer.B()) {
            composer.R();
        } else {
            composer.W(1901721395);
            TvPalette tvPalette = (TvPalette) composer.k(TvThemeKt.providedStyle);
            composer.p(false);
            // focused and modifier sit in the same slots in both functions, so dirty & 112 and
            // dirty & 896 pass through unchanged. 3078 = 6 + 3072 marks width and content.
            SettingsRowContainer(sidebarWidth, focused, modifier, p0.j_2.d(-287377790, new SettingsListContent(tvPalette, index), composer), composer, (dirty & 112) | 3078 | (dirty & 896), 0);
        }
        h0.q1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ItemListRecompose(index, focused, modifier, changed);
        }
    }

    public static final String formatChannelCount(int shown, int total) {
        // A zero total skips the division. For example, 12 with total 0 gives "12 channels".
        if (total == 0) {
            return shown + " channels";
        }
        // Integer division truncates: shown 2 of total 3 gives "2 of 3 channels (66%)". shown *
        // 100 overflows int once shown exceeds 21474836.
        return shown + " of " + total + " channels (" + ((shown * 100) / total) + "%)";
    }

    public static final float getSidebarWidth() {
        return sidebarWidth;
    }
}

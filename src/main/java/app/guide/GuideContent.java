/*
 * Draws the whole guide screen as stacked layers inside a BoxWithConstraints: the video player
 * (full screen or a corner preview), an error overlay, a colour scrim, the browse screen, playback
 * details and on-screen display, then modal overlays, toasts, key hints and a blocking cover. Each
 * recomposition reads the GuideUiState in uiState and decides from it which layers appear, so
 * callers change the screen only by writing that state or the other MutableState fields passed in.
 * Layers are emitted in a fixed order and later ones draw above earlier ones, except that the
 * browse screen is pushed below its siblings while the corner preview shows. Alongside drawing, it
 * starts effects tied to the player: disposable effects that feed a flag and a failure value, and
 * coroutines that report failures, live stalls and backup-link changes to the GuideViewModel.
 */
package app.guide;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;
import androidx.media3.exoplayer.ExoPlayer;

import common.SheetsKt;
import app.catalogue.FetchState;
import app.catalogue.RemoteHints;
import app.catalogue.PlaylistTarget;
import app.catalogue.AspectRatio;
import widgets.MediaOverlay;
import q3.ProgrammeCardsKt;
import app.compose.Interop;
import app.media3.Channel;
import app.media3.Episode;
import app.media3.ChannelGroup;
import app.media3.Movie;
import app.media3.MovieDetail;
import app.media3.Category;
import app.media3.Programme;
import app.media3.Season;
import app.media3.Series;
import app.media3.SeriesDetail;
import app.tv.pairing.TvPairingUtils;
import notice.NoticeKt;
import app.elrelor.CardDimens;
import app.elrelor.ElreLor;
import app.elrelor.KeyHint;
import app.elrelor.KeyHintGroup;
import app.elrelor.OverlayContent;
import app.elrelor.ProgressRings;
import app.elrelor.ToastMessage;
import app.elrelor.OsdPosition;
import app.pin.PinEntryState;
import prompt.UiActionRenderer;
import app.backup.BackupSuspendAction;
import app.fonts.FontLoader;
import app.subtitles.Composables;
import app.support.CommonUtils;
import app.support3.TvPalette;
import app.database.StringFormat;
import app.database.ValueMapper;
import widgets.OverlaysKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Content of the guide screen, laid out inside BoxWithConstraints. */
public final class GuideContent implements Function3 {
    /**
     * Player whose output AspectRatioFrame draws; its instance is also the key of both disposable
     * effects, so handing in a different player disposes their old registrations and resets the
     * failure value.
     */
    public final ExoPlayer player;
    /**
     * Target now playing, or null when nothing is; an id starting with "live:" marks live
     * playback, and its url is compared with a backup hop's url before that hop is named on the
     * OSD.
     */
    public final PlaybackTarget channel;
    public final GuideViewModel viewModel;
    /**
     * Holds the GuideUiState read throughout invoke; the holder itself is a key of the remembered
     * backup action, so a new holder rebuilds that coroutine.
     */
    public final MutableState uiState;
    public final TvPalette colors;
    /**
     * Subtitle cues handed unchanged to the subtitle layer, which is drawn only while the player
     * fills the screen.
     */
    public final List cues;
    public final StreamStats streamStats;
    /**
     * Playback position in milliseconds; a negative value means none is known and the OSD then
     * shows resumeInfo.positionMillis instead.
     */
    public final MutableState playbackPosition;
    /**
     * Supplies the fallback position, a duration used only when above zero, and the playing flag
     * shown on the programme card.
     */
    public final PlaybackProgress resumeInfo;
    /**
     * Consulted only for live targets when deciding whether to watch for stalls; both reporting
     * coroutines also receive this holder.
     */
    public final MutableState showLiveFlag;
    public final MutableState playingId;
    public final TrackLists trackLists;
    /**
     * This and the next three holders go to the settings panel content; rowsFocused, sectionIndex
     * and focusedRow are also keys of the remembered key-hint list, so settings navigation
     * refreshes the hints.
     */
    public final MutableState pickerIndex;
    public final MutableState rowsFocused;
    public final MutableState sectionIndex;
    public final MutableState focusedRow;
    /**
     * Index of the highlighted action in the channel info card shown while the channel menu is
     * open.
     */
    public final MutableState menuIndex;
    /**
     * Current digit entry; when it is not empty its digits are parsed as a 1-based position in the
     * visible channel list.
     */
    public final MutableState numberEntry;
    /**
     * Press time or null, passed straight to the progress rings drawn above the bottom centre.
     */
    public final MutableState pressTime;

    /**
     * Only stores references; the MutableState holders stay owned by the caller, and this object
     * reads them afresh each time invoke runs.
     */
    public GuideContent(ExoPlayer player, PlaybackTarget playbackTarget, GuideViewModel guideViewModel, MutableState uiState, TvPalette tvPalette, List list, StreamStats streamStats, MutableState playbackPosition, PlaybackProgress playbackProgress, MutableState showLiveFlag, MutableState playingId, TrackLists trackLists, MutableState pickerIndex, MutableState rowsFocused, MutableState sectionIndex, MutableState focusedRow, MutableState menuIndex, MutableState numberEntry, MutableState pressTime) {
        this.player = player;
        this.channel = playbackTarget;
        this.viewModel = guideViewModel;
        this.uiState = uiState;
        this.colors = tvPalette;
        this.cues = list;
        this.streamStats = streamStats;
        this.playbackPosition = playbackPosition;
        this.resumeInfo = playbackProgress;
        this.showLiveFlag = showLiveFlag;
        this.playingId = playingId;
        this.trackLists = trackLists;
        this.pickerIndex = pickerIndex;
        this.rowsFocused = rowsFocused;
        this.sectionIndex = sectionIndex;
        this.focusedRow = focusedRow;
        this.menuIndex = menuIndex;
        this.numberEntry = numberEntry;
        this.pressTime = pressTime;
    }

    /**
     * Compose calls this as the BoxWithConstraints content with the scope, the Composer and the
     * changed-bits int. Layers are emitted in call order, so moving a block changes what draws
     * over what; each optional layer sits in its own replace group so it can appear and disappear
     * without disturbing the slots of the layers after it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Alignment alignment = Alignment.Companion.getTopStart();
        BoxWithConstraintsScope boxConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Alignment alignment2 = Alignment.Companion.getTopEnd();
        TvPalette tvPalette = this.colors;
        // Background colour taken once from the palette; the PIN prompt and the blocking cover
        // both draw it at half alpha behind their content.
        long overlayColor = tvPalette.surfaceDeep;
        Alignment alignment3 = Alignment.Companion.getCenter();
        // Standard Compose skip test: when the caller passed no change bits for the scope, the
        // composer is asked whether the scope changed; the body is skipped only when the scope is
        // known unchanged and the composer allows skipping, otherwise every layer below is
        // recomposed.
        if ((((iIntValue & 6) == 0 ? iIntValue | (composer.changed(boxConstraintsScope) ? 4 : 2) : iIntValue) & 19) != 18 || !composer.getSkipping()) {
            // The player fills the screen while any of these is set.
            boolean z = ((GuideUiState) this.uiState.getValue()).fullscreen || ((GuideUiState) this.uiState.getValue()).moviePlaying != null || ((GuideUiState) this.uiState.getValue()).episodePlaying != null || ((GuideUiState) this.uiState.getValue()).catchupPlaying != null;
            // Flag remembered once with initial value true and handed to the effect factory; its
            // value gates the status card inside the corner preview and is one of the conditions
            // for showing the error overlay.
            composer.startReplaceGroup(1399955126);
            composer.startReplaceGroup(1849434622);
            Object objL2 = composer.rememberedValue();
            Object emptySentinel = Composer.Companion.getEmpty();
            if (objL2 == emptySentinel) {
                objL2 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objL2);
            }
            MutableState mutableFlag = (MutableState) objL2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            // The factory is rebuilt only when a different player instance arrives;
            // DisposableEffect keyed on that player disposes the previous registration before
            // running the new one.
            boolean zI = composer.changedInstance(this.player);
            Object objL3 = composer.rememberedValue();
            if (zI || objL3 == emptySentinel) {
                objL3 = new EffectFactory(this.player, mutableFlag, 2);
                composer.updateRememberedValue(objL3);
            }
            composer.endReplaceGroup();
            EffectsKt.DisposableEffect(this.player, (Function1) objL3, composer, 0);
            // Reading the flag here subscribes this scope, so each write by the effect recomposes
            // the layers that depend on it.
            boolean zBooleanValue = (Boolean) mutableFlag.getValue();
            composer.endReplaceGroup();
            composer.startReplaceGroup(1149790889);
            composer.startReplaceGroup(5004770);
            // Failure holder re-created, and so reset to null, whenever the player changes, so a
            // new player never starts out showing an old failure.
            boolean zG = composer.changed(this.player);
            Object objL4 = composer.rememberedValue();
            if (zG || objL4 == emptySentinel) {
                objL4 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objL4);
            }
            MutableState mutableFlag2 = (MutableState) objL4;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            // The factory is rebuilt if either the holder or the player changes, so the effect
            // always writes into the holder that is read just below.
            boolean zG2 = composer.changed(mutableFlag2) | composer.changedInstance(this.player);
            Object objL5 = composer.rememberedValue();
            if (zG2 || objL5 == emptySentinel) {
                objL5 = new EffectFactory(this.player, mutableFlag2, 1);
                composer.updateRememberedValue(objL5);
            }
            composer.endReplaceGroup();
            EffectsKt.DisposableEffect(this.player, (Function1) objL5, composer, 0);
            PlaybackFailure failure = (PlaybackFailure) mutableFlag2.getValue();
            composer.endReplaceGroup();
            // True only during catch-up playback; passed with 20000 ms, it yields zD, which stands
            // in for the empty-stream signal when no failure has been reported.
            boolean z2 = ((GuideUiState) this.uiState.getValue()).catchupPlaying != null;
            boolean zD = PlayerKt.rememberDelayedFlag(this.player, this.channel, z2, 20000L, composer);
            PlaybackTarget playbackTarget = this.channel;
            String str;
            // Live detection is a case-sensitive prefix test on the target id, and a null target
            // or null id counts as not live. Example: "live:42" is live, "LIVE:42" is not.
            boolean isLive = playbackTarget != null && (str = playbackTarget.id) != null && StringsKt.startsWith(str, "live:", false);
            boolean watchLive = isLive && (Boolean) this.showLiveFlag.getValue();
            // Fed watchLive with 12000 ms; its result is the key of the stall-reporting coroutine
            // below.
            boolean zD2 = PlayerKt.rememberDelayedFlag(this.player, this.channel, watchLive, 12000L, composer);
            // Captures the target as it was when the failure value last changed; between failure
            // changes the remembered value is kept, so the sync task reports against the target
            // current at that moment rather than a later one.
            composer.startReplaceGroup(5004770);
            boolean zG3 = composer.changed(failure);
            Object objL6 = composer.rememberedValue();
            if (zG3 || objL6 == emptySentinel) {
                objL6 = this.channel;
                composer.updateRememberedValue(objL6);
            }
            PlaybackTarget playbackTarget2 = (PlaybackTarget) objL6;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1224400529);
            boolean zG4 = composer.changed(failure) | composer.changed(playbackTarget2) | composer.changedInstance(this.viewModel);
            Object objL7 = composer.rememberedValue();
            if (zG4 || objL7 == emptySentinel) {
                objL7 = new SyncTask(failure, playbackTarget2, this.viewModel, this.showLiveFlag, null);
                composer.updateRememberedValue(objL7);
            }
            Function2 syncTask = (Function2) objL7;
            composer.endReplaceGroup();
            // Keyed on the failure value, so each new value cancels the running sync coroutine and
            // starts a fresh one with that value.
            EffectsKt.LaunchedEffect(failure, syncTask, composer, 0);
            // Same capture rule, keyed on the delayed live flag: the target is re-read only when
            // that flag flips.
            composer.startReplaceGroup(5004770);
            boolean zH = composer.changed(zD2);
            Object objL8 = composer.rememberedValue();
            if (zH || objL8 == emptySentinel) {
                objL8 = this.channel;
                composer.updateRememberedValue(objL8);
            }
            PlaybackTarget playbackTarget3 = (PlaybackTarget) objL8;
            composer.endReplaceGroup();
            Boolean boolValueOf = zD2;
            composer.startReplaceGroup(-1224400529);
            boolean zH2 = composer.changed(zD2) | composer.changed(playbackTarget3) | composer.changedInstance(this.viewModel);
            Object objL9 = composer.rememberedValue();
            if (zH2 || objL9 == emptySentinel) {
                objL9 = new LiveStallReporter(zD2, playbackTarget3, this.viewModel, this.showLiveFlag, null);
                composer.updateRememberedValue(objL9);
            }
            Function2 stallReporter = (Function2) objL9;
            composer.endReplaceGroup();
            // Restarts the stall reporter each time the delayed live flag changes value, in either
            // direction.
            EffectsKt.LaunchedEffect(boolValueOf, stallReporter, composer, 0);
            // Message for the error overlay, produced only during catch-up. Without a target it
            // explains the clock problem; with one, the "sent nothing back" text appears when a
            // reported failure has emptyStream set, or, with no failure reported, when zD is true.
            // Every other case gives null and leaves the overlay to depend on the flag alone.
            String str3 = GuideScreenKt.currentStateOf(this.uiState).catchupPlaying != null ? this.channel == null ? "Catch-up for this channel can't be addressed — the provider hasn't said what clock its recordings are kept on." : (failure != null ? failure.emptyStream : zD) ? "This provider lists catch-up for this channel but sent nothing back. The recording it advertises isn't there." : null : null;
            // The backup action is keyed on whether any channel is visible and on the effective
            // backup link, so it restarts when the list goes between empty and non-empty or the
            // link changes; it is rebuilt if the state holder or the view model instance changes.
            Boolean boolValueOf2 = !GuideScreenKt.currentStateOf(this.uiState).visibleAllChannels.isEmpty();
            PlaylistTarget playlistTargetB = GuideScreenKt.currentStateOf(this.uiState).getSettings().effectiveBackupLink();
            composer.startReplaceGroup(-1633490746);
            boolean zG5 = composer.changed(this.uiState) | composer.changedInstance(this.viewModel);
            Object objL10 = composer.rememberedValue();
            if (zG5 || objL10 == emptySentinel) {
                objL10 = new BackupSuspendAction(this.viewModel, this.uiState, null, 5);
                composer.updateRememberedValue(objL10);
            }
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(boolValueOf2, playlistTargetB, (Function2) objL10, composer, 0);
            // Small preview of the playing channel in the guide's corner.
            boolean z3 = !z && !GuideScreenKt.currentStateOf(this.uiState).guideOverVideo && GuideScreenKt.currentStateOf(this.uiState).getSection() == NavSection.Guide && this.channel != null;
            AspectRatio videoSource = GuideScreenKt.currentStateOf(this.uiState).getSettings().aspect;
            Modifier.Companion companion = Modifier.Companion;
            // Full size normally; with the preview on, a 240 by 135 (16:9) frame at the top end,
            // 14 from the top and 20 from the end, everything scaled by zoom. Example: zoom 1.5
            // gives 360 by 202.5 with offsets 21 and 30.
            Modifier modifierB = !z3 ? SizeKt.fillMaxSize(companion, 1.0f) : Interop.size(Interop.padding(boxConstraintsScope.align(companion, alignment2), 0.0f, TimeScale.zoom.getFloatValue() * 14, TimeScale.zoom.getFloatValue() * 20, 0.0f), 240 * TimeScale.zoom.getFloatValue(), TimeScale.zoom.getFloatValue() * 135);
            PlayerKt.AspectRatioFrame(this.player, videoSource, modifierB, composer, 0);
            composer.startReplaceGroup(44429042);
            // A raw Box node with the same placement and size as the preview frame, emitted after
            // it so its 1-unit divider-coloured border draws on top; it holds the centred status
            // card only while the remembered flag is true.
            if (z3) {
                Modifier modifierL = Interop.padding(boxConstraintsScope.align(companion, alignment2), 0.0f, TimeScale.zoom.getFloatValue() * 14, TimeScale.zoom.getFloatValue() * 20, 0.0f);
                Modifier modifierN = Interop.size(modifierL, 240 * TimeScale.zoom.getFloatValue(), TimeScale.zoom.getFloatValue() * 135);
                Modifier modifierC = Interop.border(modifierN, 1, tvPalette.divider);
                MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(alignment3, false);
                int iN = composer.getCompoundKeyHash();
                CompositionLocalMap slotTableX = composer.getCurrentCompositionLocalMap();
                Modifier modifierC2 = ComposedModifierKt.materializeModifier(composer, modifierC);
                Function0 vVarA = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(vVarA);
                } else {
                    composer.useNode();
                }
                Interop.set(composer, measurePolicyD, ComposeUiNode.Companion.getSetMeasurePolicy());
                Interop.set(composer, slotTableX, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The composite key hash is written only for a newly inserted node or when the
                // stored one differs, so an unchanged node gets no extra update.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iN)) {
                    StringFormat.setCompositeKeyHash(iN, composer, iN, hashSetter);
                }
                Interop.set(composer, modifierC2, ComposeUiNode.Companion.getSetModifier());
                composer.startReplaceGroup(829168464);
                if (zBooleanValue) {
                    MediaOverlay.statusCard(null, CardDimens.cardPadding, null, false, composer, 0, 13);
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            // The error overlay needs the full-screen player and either a catch-up message or a
            // target with the remembered flag set; it fades in over 160 ms and out over 220 ms.
            boolean z4 = z && (str3 != null || (this.channel != null && zBooleanValue));
            EnterTransition contentTransformA = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing()), 0f);
            ExitTransition exitTransitionA = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), 0f);
            AnimatedVisibilityKt.AnimatedVisibility(z4, SizeKt.fillMaxSize(companion, 1.0f), contentTransformA, exitTransitionA, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1984906742, true, new ErrorOverlayContent(this.uiState, str3, failure, tvPalette), composer, 54), composer, 200112, 16);
            long j3;
            // Scrim colour: deep surface when nothing is playing, the palette scrim when video
            // plays behind the browse screen without filling the screen or being previewed, and
            // transparent when the video must show through. The 280 ms animation blends between
            // them on each change.
            if (this.channel == null) {
                j3 = tvPalette.surfaceDeep;
            } else if (!z && !z3) {
                j3 = tvPalette.scrim;
            } else {
                j3 = ColorKt.Color(0L);
            }
            State stateHolderA = Interop.animateColorAsState(j3, AnimationSpecKt.tween(280, 0, EasingKt.getFastOutSlowInEasing()), "videoScrim", composer, 0);
            BoxKt.Box(Interop.background(SizeKt.fillMaxSize(companion, 1.0f), Interop.getValue(stateHolderA)), composer, 0);
            // 1 for the Movies, Shows and My List sections, which keep an 84-wide sidebar and the
            // groups column in layouts where the other sections drop them.
            int i3 = (GuideScreenKt.currentStateOf(this.uiState).getSection() == NavSection.Movies || GuideScreenKt.currentStateOf(this.uiState).getSection() == NavSection.Shows || GuideScreenKt.currentStateOf(this.uiState).getSection() == NavSection.MyList) ? 1 : 0;
            float f;
            // Sidebar width by pane ordinal: 216, 84, or for ordinal 2 zero outside the catalogue
            // sections and 84 inside them, each multiplied by zoom; an unknown ordinal throws.
            // Example: zoom 1 and ordinal 0 gives 216.
            switch (GuideScreenKt.currentStateOf(this.uiState).getPane().ordinal()) {
                case 0:
                    f = 216 * TimeScale.zoom.getFloatValue();
                    break;
                case 1:
                    f = 84 * TimeScale.zoom.getFloatValue();
                    break;
                case 2:
                    f = i3 == 0 ? 0 : 84 * TimeScale.zoom.getFloatValue();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            State stateHolderA2 = Interop.animateDpAsState(f, AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), "sidebarWidth", composer, 0);
            // Groups column is zero in Now & Next, and in the Grid pane for any section other than
            // Search, Catch Up and the catalogue sections; everywhere else it is 248 times zoom,
            // animated over 180 ms.
            State stateHolderA3 = Interop.animateDpAsState((GuideScreenKt.currentStateOf(this.uiState).getSection() == NavSection.NowNext || GuideScreenKt.currentStateOf(this.uiState).getPane() == BrowseLayout.Grid && GuideScreenKt.currentStateOf(this.uiState).getSection() != NavSection.Search && GuideScreenKt.currentStateOf(this.uiState).getSection() != NavSection.CatchUp && i3 == 0) ? 0 : 248 * TimeScale.zoom.getFloatValue(), AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), "groupsWidth", composer, 0);
            // Width left for the programme column, never below zero.
            float fF0 = Interop.getMaxWidth(boxConstraintsScope) - ((Dp) stateHolderA2.getValue()).getValue() - ((Dp) stateHolderA3.getValue()).getValue() - TimeScale.zoom.getFloatValue() * 240;
            // Built from the animated widths, so it follows the transitions frame by frame.
            // Example: max width 960, zoom 1, sidebar 84, groups 248 gives 960 − 84 − 248 − 240 =
            // 388; with a 216 sidebar in a 500-wide box the result −204 is clamped to 0.
            float fH = Math.max(fF0, 0f);
            boolean z5 = !z;
            EnterTransition contentTransformA2 = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(240, 0, EasingKt.getFastOutSlowInEasing()), 0f);
            ExitTransition exitTransitionA2 = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(240, 0, EasingKt.getFastOutSlowInEasing()), 0f);
            Modifier modifierFill = SizeKt.fillMaxSize(companion, 1.0f);
            // With the preview on, the browse screen takes zIndex −1, below siblings at the
            // default 0, so the preview frame and its border, emitted earlier, still draw over it.
            float zIndex = z3 ? -1.0f : 0.0f;
            Modifier modifierV = ZIndexModifierKt.zIndex(modifierFill, zIndex);
            // Browse screen shown unless the player fills the screen, fading 240 ms each way; it
            // receives the animated widths, the preview flag and the remaining programme width.
            AnimatedVisibilityKt.AnimatedVisibility(z5, modifierV, contentTransformA2, exitTransitionA2, null, (Function3) ComposableLambdaKt.rememberComposableLambda(252289901, true, new MainScreenContent(this.viewModel, tvPalette, stateHolderA2, this.uiState, stateHolderA3, this.playingId, z3, fH), composer, 54), composer, 200064, 16);
            Series series = GuideScreenKt.currentStateOf(this.uiState).seriesDetailFor;
            // The series panel is hidden while an episode plays, even if a series is still
            // selected for details.
            if (series == null || GuideScreenKt.currentStateOf(this.uiState).getEpisodePlaying() != null) {
                series = null;
            }
            composer.startReplaceGroup(45212422);
            if (series != null) {
                SeriesDetail seriesSeasons = GuideScreenKt.currentStateOf(this.uiState).seriesDetail;
                // The episodes of the chosen season; none while the seasons are loading.
                Season season = seriesSeasons == null ? null : (Season) CollectionsKt.getOrNull(seriesSeasons.seasons, GuideScreenKt.currentStateOf(this.uiState).seasonIndex);
                // The detail button index is passed as −1 when focus is not on the buttons, so no
                // button is drawn as focused while the episode list has focus.
                OverlaysKt.SeriesPanel(series, seriesSeasons, season == null ? CollectionsKt.emptyList() : season.episodes, GuideScreenKt.currentStateOf(this.uiState).seasonIndex, GuideScreenKt.currentStateOf(this.uiState).seriesDetailLoading, GuideScreenKt.currentStateOf(this.uiState).isDetailInMyList(), GuideScreenKt.currentStateOf(this.uiState).seriesDetailOnButtons ? GuideScreenKt.currentStateOf(this.uiState).detailButtonIndex : -1, GuideScreenKt.currentStateOf(this.uiState).episodeIndex, null, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(45231859);
            // Channel banner only in full screen with the OSD hidden; channelIndex is 0-based, so
            // one is added for the number shown. Example: index 0 shows 1.
            if (GuideScreenKt.currentStateOf(this.uiState).fullscreen && !GuideScreenKt.currentStateOf(this.uiState).isOsdVisible()) {
                GuideScreenKt.ChannelScreen(GuideScreenKt.currentStateOf(this.uiState).getLiveChannel(), GuideScreenKt.currentStateOf(this.uiState).channelIndex + 1, this.viewModel.bannerLayout(GuideScreenKt.currentStateOf(this.uiState)), GuideScreenKt.currentStateOf(this.uiState).nowUtc, boxConstraintsScope.align(companion, Alignment.Companion.getBottomStart()), composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(45255410);
            if (z) {
                // Passes 200 while the OSD is visible and 44 otherwise, plus the subtitle size
                // setting's ordinal, to the subtitle layer.
                float itemSize = GuideScreenKt.currentStateOf(this.uiState).isOsdVisible() ? 200 : 44;
                int maxItems = GuideScreenKt.currentStateOf(this.uiState).getSettings().subtitleSize.ordinal();
                Modifier modifierB2 = SizeKt.fillMaxSize(companion, 1.0f);
                Composables.showSubtitles(this.cues, itemSize, maxItems, modifierB2, composer, 3072);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(45268292);
            if (z) {
                // The stats overlay, programme card and track picker in this block all exist only
                // while the player fills the screen.
                boolean z9 = GuideScreenKt.currentStateOf(this.uiState).statsVisible;
                Modifier modifierB3 = SizeKt.fillMaxSize(companion, 1.0f);
                FrameRateOverlayKt.AnimatedOverlay(this.streamStats, z9, modifierB3, composer, 384);
                PlayingEpisode episodeSelection = GuideScreenKt.currentStateOf(this.uiState).getEpisodePlaying();
                PlayingCatchup programmeSelection = GuideScreenKt.currentStateOf(this.uiState).getCatchupPlaying();
                boolean zB = GuideScreenKt.currentStateOf(this.uiState).isOsdVisible();
                Movie movie = GuideScreenKt.currentStateOf(this.uiState).getMoviePlaying();
                String name;
                // Title fallback chain: movie name, then "series · episode title", then the
                // catch-up programme title, then the live channel name, then an empty string.
                // Example: no movie and an episode "Pilot" of "Show" gives "Show · Pilot".
                if (movie == null || (name = movie.getName()) == null) {
                    if (episodeSelection != null) {
                        name = StringFormat.concat(episodeSelection.seriesName, " · ", episodeSelection.episode.title);
                    } else {
                        Programme programme;
                        if (programmeSelection != null && (programme = programmeSelection.programme) != null) {
                            name = programme.title;
                        } else {
                            name = null;
                        }
                        if (name == null) {
                            Channel displayedChannel = GuideScreenKt.currentStateOf(this.uiState).getLiveChannel();
                            name = displayedChannel != null ? displayedChannel.name : null;
                            if (name == null) {
                                name = "";
                            }
                        }
                    }
                }
                String strG;
                // Second line: none for a movie, a season and episode label for an episode,
                // channel name with time range for catch-up, and for live the title of the
                // programme airing now.
                if (GuideScreenKt.currentStateOf(this.uiState).getMoviePlaying() == null) {
                    if (episodeSelection != null) {
                        Episode episode = episodeSelection.episode;
                        strG = StringFormat.label(episode.seasonNumber, episode.number, "Season ", ", episode ");
                    } else if (programmeSelection == null) {
                        GuideUiState guideUiState = GuideScreenKt.currentStateOf(this.uiState);
                        // Programmes for the committed channel, loaded from the timeline start out
                        // of the stored EPG data.
                        List programmes = this.viewModel.loadPrograms(guideUiState.getCommittedChannel(), guideUiState.timelineStartUtc, guideUiState.data.epg);
                        // First programme airing now.
                        Iterator iterator = programmes.iterator();
                        Object found;
                        long start;
                        long end;
                        long now;
                        // Stops at the first programme whose start is at or before now and whose
                        // end is after now, so end is exclusive. Example: 10:00–11:00 and
                        // 11:00–12:00 with now at 11:00 picks the second; no match leaves found
                        // null.
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            Programme candidate = (Programme) found;
                            start = candidate.startUtcMillis;
                            end = candidate.endUtcMillis;
                            now = guideUiState.nowUtc;
                        } while (start > now || now >= end);
                        Programme current = (Programme) found;
                        // When nothing is airing now the first programme is used instead; an empty
                        // list leaves the second line null.
                        if (current == null) {
                            current = (Programme) CollectionsKt.firstOrNull(programmes);
                        }
                        strG = current != null ? current.title : null;
                    } else {
                        strG = StringFormat.concat(programmeSelection.channel.name, "  ·  ", DateFormatter.instance.formatRange(programmeSelection.programme.startUtcMillis, programmeSelection.programme.endUtcMillis));
                    }
                } else {
                    strG = null;
                }
                Object objValue = this.playbackPosition.getValue();
                // Example: a stored position of −1 counts as unknown, and the resume position from
                // resumeInfo is shown instead.
                if (((Number) objValue).longValue() < 0L) {
                    objValue = null;
                }
                Long l = (Long) objValue;
                long jLongValue = l != null ? l.longValue() : this.resumeInfo.positionMillis;
                long duration = this.resumeInfo.durationMillis;
                Long lValueOf = duration;
                // A duration of zero or less counts as unknown; catch-up then falls back to the
                // programme's own duration and every other case shows 0.
                if (duration <= 0L) {
                    lValueOf = null;
                }
                long jLongValue2;
                if (lValueOf == null) {
                    Programme programme;
                    if (programmeSelection != null && (programme = programmeSelection.programme) != null) {
                        lValueOf = programme.durationMillis();
                    } else {
                        lValueOf = null;
                    }
                    jLongValue2 = lValueOf == null ? 0L : lValueOf;
                } else {
                    jLongValue2 = lValueOf;
                }
                boolean zC = this.resumeInfo.isPlaying;
                List listH0 = GuideViewModel.infoTags(GuideScreenKt.currentStateOf(this.uiState));
                OsdRow overlayModeM0 = GuideScreenKt.currentStateOf(this.uiState).osdRow;
                int i6 = GuideScreenKt.currentStateOf(this.uiState).osdControlIndex;
                String str5 = GuideScreenKt.currentStateOf(this.uiState).getSettings().aspect.label;
                Iterable favorites = (Iterable) GuideScreenKt.currentStateOf(this.uiState).data.favorites;
                Channel activeChannel = GuideScreenKt.currentStateOf(this.uiState).getCommittedChannel();
                // Favourite flag for the committed channel; with no committed channel the
                // favourites are searched for a null id.
                boolean zG0 = CollectionsKt.contains(favorites, activeChannel != null ? activeChannel.id : null);
                String str6 = null;
                // The state keeps no source label of its own: a backup hop is named only if it
                // is not stale and its url equals the one now playing, so an old hop never labels
                // a new stream.
                if (str6 == null) {
                    GuideUiState guideUiState = GuideScreenKt.currentStateOf(this.uiState);
                    BackupHop backupHop = guideUiState.backupHop;
                    if (backupHop != null) {
                        BackupHop backupHop2 = backupHop.exhausted || !Objects.equals(backupHop.url, this.channel != null ? this.channel.url : null) ? null : backupHop;
                        // A same-playlist hop gets a fixed label; any other hop has its own label
                        // appended after "Backup link · ".
                        str6 = backupHop2 == null ? null : backupHop2.samePlaylist ? "Backup link · same playlist" : "Backup link · ".concat(backupHop2.label);
                    }
                }
                ProgrammeCardsKt.ProgrammeCard(zB, name, strG, jLongValue, jLongValue2, zC, listH0, overlayModeM0, i6, str5, zG0, str6, SizeKt.fillMaxSize(companion, 1.0f), composer, 0);
                TrackKind trackKind = GuideScreenKt.currentStateOf(this.uiState).trackPicker;
                if (trackKind != null) {
                    // The Subtitles kind picks the subtitle title and list; any other kind shows
                    // the audio list, both with the picker index from state.
                    OptionListKt.OptionList(trackKind == TrackKind.Subtitles ? "Subtitles" : "Audio", trackKind == TrackKind.Subtitles ? this.trackLists.subtitles : this.trackLists.audio, GuideScreenKt.currentStateOf(this.uiState).trackPickerIndex, SizeKt.fillMaxSize(companion, 1.0f), composer, 3072);
                }
            }
            composer.endReplaceGroup();
            // Shared backdrop fade for any modal: settings, coming-soon notice, channel menu,
            // switcher, tip, exit prompt, movie details or programme details, 180 ms each way.
            boolean z10 = GuideScreenKt.currentStateOf(this.uiState).isSettingsOpen() || GuideScreenKt.currentStateOf(this.uiState).comingSoon != null || GuideScreenKt.currentStateOf(this.uiState).channelMenuOpen || GuideScreenKt.currentStateOf(this.uiState).switcherOpen || GuideScreenKt.currentStateOf(this.uiState).tipVisible || GuideScreenKt.currentStateOf(this.uiState).exitPrompt || GuideScreenKt.currentStateOf(this.uiState).movieDetailFor != null || GuideScreenKt.currentStateOf(this.uiState).programmeDetails != null;
            EnterTransition contentTransformA3 = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0f);
            ExitTransition exitTransitionA3 = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0f);
            AnimatedVisibilityKt.AnimatedVisibility(z10, SizeKt.fillMaxSize(companion, 1.0f), contentTransformA3, exitTransitionA3, null, (Function3) ComposableLambdaKt.rememberComposableLambda(954224494, true, new OverlayContent(1, tvPalette), composer, 54), composer, 200112, 16);
            Movie movieDetail = GuideScreenKt.currentStateOf(this.uiState).movieDetailFor;
            composer.startReplaceGroup(45438200);
            if (movieDetail != null) {
                MovieDetail movieInfo = GuideScreenKt.currentStateOf(this.uiState).movieDetail;
                boolean z11 = GuideScreenKt.currentStateOf(this.uiState).movieDetailLoading;
                GuideUiState guideUiState = GuideScreenKt.currentStateOf(this.uiState);
                Movie shownMovie = guideUiState.movieDetailFor;
                // The resume marker is true when watch progress holds "movie:" plus the shown
                // movie's id. Example: id 7 looks up "movie:7".
                TvPairingUtils.animatedMediaDetails(movieDetail, movieInfo, z11, shownMovie != null && guideUiState.watchProgress.containsKey("movie:" + shownMovie.id), GuideScreenKt.currentStateOf(this.uiState).isDetailInMyList(), GuideScreenKt.currentStateOf(this.uiState).detailButtonIndex, boxConstraintsScope.align(companion, alignment3), composer, 0);
            }
            composer.endReplaceGroup();
            ProgrammeDetails programDetail = GuideScreenKt.currentStateOf(this.uiState).programmeDetails;
            composer.startReplaceGroup(45460015);
            if (programDetail != null) {
                SheetsKt.ProgramDetailSheet(programDetail, GuideScreenKt.currentStateOf(this.uiState).nowUtc, boxConstraintsScope.align(companion, alignment3), composer, 0);
            }
            composer.endReplaceGroup();
            // The hold-OK tip, centred over the shared backdrop, until OK dismisses it.
            AnimatedVisibilityKt.AnimatedVisibility(GuideScreenKt.currentStateOf(this.uiState).tipVisible, boxConstraintsScope.align(companion, alignment3), EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0f), EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0f), null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1473219744, true, new OverlayContent(0, tvPalette), composer, 54), composer, 196608, 16);
            boolean zP = GuideScreenKt.currentStateOf(this.uiState).isSettingsOpen();
            TweenSpec tweenSpecM6 = AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing());
            // The slide offset functions are remembered once with no keys, as they read no state;
            // the panel slides and fades in over 220 ms and out over 160 ms.
            composer.startReplaceGroup(1849434622);
            Object objL12 = composer.rememberedValue();
            if (objL12 == emptySentinel) {
                objL12 = new ValueMapper(19);
                composer.updateRememberedValue(objL12);
            }
            Function1 slideInOffset = (Function1) objL12;
            composer.endReplaceGroup();
            EnterTransition contentTransformB = EnterExitTransitionKt.slideInHorizontally(tweenSpecM6, slideInOffset).plus(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), 0f));
            TweenSpec tweenSpecM7 = AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing());
            composer.startReplaceGroup(1849434622);
            Object objL13 = composer.rememberedValue();
            if (objL13 == emptySentinel) {
                objL13 = new ValueMapper(20);
                composer.updateRememberedValue(objL13);
            }
            Function1 slideOutOffset = (Function1) objL13;
            composer.endReplaceGroup();
            ExitTransition exitTransitionA4 = EnterExitTransitionKt.slideOutHorizontally(tweenSpecM7, slideOutOffset).plus(EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing()), 0f));
            Modifier modifierB4 = SizeKt.fillMaxSize(companion, 1.0f);
            // The settings content receives the picker and focus holders, so its navigation writes
            // into the same state that keys the hint list below.
            AnimatedVisibilityKt.AnimatedVisibility(zP, modifierB4, contentTransformB, exitTransitionA4, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1656159087, true, new PlayerControlsContent(this.uiState, this.viewModel, this.pickerIndex, this.rowsFocused, this.sectionIndex, this.focusedRow), composer, 54), composer, 200112, 16);
            composer.startReplaceGroup(45560496);
            if (GuideScreenKt.currentStateOf(this.uiState).channelMenuOpen) {
                // In the Groups pane the card names the selected group with "Group" as its
                // subtitle; otherwise it names the selected channel with its group's name. No card
                // is drawn when the title is null.
                boolean z12 = GuideScreenKt.currentStateOf(this.uiState).getPane() == BrowseLayout.Groups;
                GuideUiState guideUiState2 = GuideScreenKt.currentStateOf(this.uiState);
                String title;
                if (z12) {
                    ChannelGroup group = guideUiState2.getSelectedGroup();
                    title = group != null ? group.name : null;
                } else {
                    Channel focusedChannel = guideUiState2.getSelectedChannel();
                    title = focusedChannel != null ? focusedChannel.name : null;
                }
                if (title != null) {
                    String str7;
                    if (z12) {
                        str7 = "Group";
                    } else {
                        ChannelGroup group = GuideScreenKt.currentStateOf(this.uiState).getSelectedGroup();
                        str7 = group != null ? group.name : null;
                    }
                    Iterable favorites2 = (Iterable) GuideScreenKt.currentStateOf(this.uiState).data.favorites;
                    Channel focusedChannel = GuideScreenKt.currentStateOf(this.uiState).getSelectedChannel();
                    // The favourite mark checks the selected channel's id, not the committed one
                    // used by the OSD.
                    GuideScreenKt.ChannelInfoCard(title, str7, CollectionsKt.contains(favorites2, focusedChannel != null ? focusedChannel.id : null), GuideViewModel.channelSubtitle(GuideScreenKt.currentStateOf(this.uiState)), ((Number) this.menuIndex.getValue()).intValue(), boxConstraintsScope.align(companion, alignment3), composer, 0);
                }
            }
            composer.endReplaceGroup();
            String notice = GuideScreenKt.currentStateOf(this.uiState).osdNotice;
            composer.startReplaceGroup(45585955);
            if (notice != null) {
                NoticeKt.NoticeCard(notice, SizeKt.fillMaxSize(companion, 1.0f), composer, 48);
            }
            composer.endReplaceGroup();
            PinEntryState prompt = GuideScreenKt.currentStateOf(this.uiState).pinPrompt;
            composer.startReplaceGroup(45590415);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            if (prompt != null) {
                // The PIN prompt sits in a raw full-size Box tinted with the background colour at
                // half alpha, centred through BoxScopeInstance.
                Modifier modifierB5 = Interop.background(SizeKt.fillMaxSize(companion, 1.0f), Interop.copy(overlayColor, 0.5f));
                MeasurePolicy measurePolicyD2 = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                int iN2 = composer.getCompoundKeyHash();
                CompositionLocalMap slotTableX2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierC3 = ComposedModifierKt.materializeModifier(composer, modifierB5);
                Function0 vVarA2 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(vVarA2);
                } else {
                    composer.useNode();
                }
                Interop.set(composer, measurePolicyD2, ComposeUiNode.Companion.getSetMeasurePolicy());
                Interop.set(composer, slotTableX2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 hashSetter2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iN2)) {
                    StringFormat.setCompositeKeyHash(iN2, composer, iN2, hashSetter2);
                }
                Interop.set(composer, modifierC3, ComposeUiNode.Companion.getSetModifier());
                UiActionRenderer.render(prompt, boxScopeInstance.align(companion, alignment3), composer, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Website pairing covers the screen with its state (ConnectionMonitor's toast) while it runs.
            composer.startReplaceGroup(45600415);
            if (GuideScreenKt.currentStateOf(this.uiState).websitePairing && GuideScreenKt.currentStateOf(this.uiState).toast instanceof db.PairingState) {
                // Since the pairing screen shows this toast, the bottom banner below filters the
                // same pairing state out.
                TvPairingUtils.pairingScreen((db.PairingState) GuideScreenKt.currentStateOf(this.uiState).toast, companion, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(45605485);
            if (GuideScreenKt.currentStateOf(this.uiState).switcherOpen) {
                List listK = GuideScreenKt.currentStateOf(this.uiState).switcherItems;
                // An out-of-range switcher index returns null and draws no label.
                Category named = (Category) CollectionsKt.getOrNull(listK, GuideScreenKt.currentStateOf(this.uiState).switcherIndex);
                if (named != null) {
                    GuideScreenKt.PlaylistLabel(named.getName(), GuideScreenKt.currentStateOf(this.uiState).switcherState, boxConstraintsScope.align(companion, alignment3), composer, 0);
                }
            }
            composer.endReplaceGroup();
            NavSection statusMessage = GuideScreenKt.currentStateOf(this.uiState).comingSoon;
            composer.startReplaceGroup(45616822);
            if (statusMessage != null) {
                GuideScreenKt.StatusMessageBox(statusMessage, boxConstraintsScope.align(companion, alignment3), composer, 0);
            }
            composer.endReplaceGroup();
            // Loading cover only while data is loading and no channel is visible yet; it appears
            // with no transition and fades out over 420 ms.
            boolean z14 = GuideScreenKt.currentStateOf(this.uiState).data.phase == FetchState.Loading && GuideScreenKt.currentStateOf(this.uiState).visibleAllChannels.isEmpty();
            EnterTransition noEnter1 = EnterTransition.Companion.getNone();
            EnterTransition noEnter2 = EnterTransition.Companion.getNone();
            EnterTransition noEnter = EnterTransition.Companion.getNone();
            ExitTransition exitTransitionA5 = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(420, 0, EasingKt.getFastOutSlowInEasing()), 0f);
            AnimatedVisibilityKt.AnimatedVisibility(z14, SizeKt.fillMaxSize(companion, 1.0f), noEnter, exitTransitionA5, null, (Function3) OverlayComposables.OVERLAY_CONTENT, composer, 199728, 16);
            ChannelEntry numberEntry = (ChannelEntry) this.numberEntry.getValue();
            String channelName;
            // Example: digits "12" give index 11, the twelfth visible channel; digits that do not
            // parse count as 0, give index −1 and no name.
            if (!((ChannelEntry) this.numberEntry.getValue()).isEmpty()) {
                List channels = GuideScreenKt.currentStateOf(this.uiState).visibleAllChannels;
                Integer number = StringsKt.toIntOrNull(((ChannelEntry) this.numberEntry.getValue()).digits);
                int index = (number != null ? number : 0) - 1;
                Channel typedChannel = (Channel) CollectionsKt.getOrNull(channels, index);
                channelName = typedChannel != null ? typedChannel.name : null;
            } else {
                channelName = null;
            }
            // The entry row sits at the top end, 20 from the top, showing the digits and any
            // matched name.
            EntryComposables.EntryRow(numberEntry, channelName, Interop.padding(boxConstraintsScope.align(companion, alignment2), 0.0f, 20, EntryComposables.PanelPadding, 0.0f), composer, 0);
            ToastMessage toast = GuideScreenKt.currentStateOf(this.uiState).toast instanceof db.PairingState ? null : GuideScreenKt.currentStateOf(this.uiState).toast;
            boolean zP2 = GuideScreenKt.currentStateOf(this.uiState).isSettingsOpen();
            boolean zB2 = GuideScreenKt.currentStateOf(this.uiState).isOsdVisible();
            // The toast sits above the OSD when the OSD shows over the full-screen player, above
            // the page footer while settings are open, and otherwise in its resting place.
            OsdPosition toastPosition = (z && zB2) ? OsdPosition.AboveOsd : zP2 ? OsdPosition.AbovePageFooter : OsdPosition.Resting;
            Alignment alignment4 = Alignment.Companion.getBottomCenter();
            CommonUtils.AnimatedBanner(toast, toastPosition, boxConstraintsScope.align(companion, alignment4), composer, 0);
            // The rings share the bottom-centre anchor with the toast, lifted 64 from the bottom.
            ProgressRings.renderRings((Long) this.pressTime.getValue(), Interop.padding(boxConstraintsScope.align(companion, alignment4), 0.0f, 0.0f, 0.0f, 64), composer, 0);
            GuideUiState guideUiState4 = GuideScreenKt.currentStateOf(this.uiState);
            MutableState stateHolder3 = this.rowsFocused;
            boolean zSelection = GuideScreenKt.readBoolean(stateHolder3);
            MutableState stateHolder4 = this.sectionIndex;
            int iF = GuideScreenKt.readInt(stateHolder4);
            MutableState stateHolder5 = this.focusedRow;
            ChannelFilter panelFocus = (ChannelFilter) stateHolder5.getValue();
            composer.startReplaceGroup(-1224400529);
            // The hint list is recomputed only when the state, the rows focus, the section index
            // or the focused row changes; a null focused row is keyed as −1.
            boolean zG6 = composer.changed(guideUiState4) | composer.changed(zSelection) | composer.changed(iF) | composer.changed(panelFocus == null ? -1 : panelFocus.ordinal());
            Object objL14 = composer.rememberedValue();
            if (zG6 || objL14 == emptySentinel) {
                boolean blocking = GuideScreenKt.currentStateOf(this.uiState).blocking;
                objL14 = CollectionsKt.emptyList();
                // No hints while blocking, or when the player fills the screen with the OSD
                // hidden.
                if (!blocking && (!z || GuideScreenKt.currentStateOf(this.uiState).isOsdVisible())) {
                    Iterable hints = ElreLor.hintsFor(GuideScreenKt.currentStateOf(this.uiState), GuideScreenKt.readBoolean(stateHolder3), GuideScreenKt.readInt(stateHolder4), (ChannelFilter) stateHolder5.getValue());
                    RemoteHints hintModeE = GuideScreenKt.currentStateOf(this.uiState).getSettings().remoteHints;
                    int iOrdinal = hintModeE.ordinal();
                    // Hint mode by ordinal: 1 keeps every hint, 2 leaves the list empty, 0 keeps
                    // at most the first HoldOk hint; any other ordinal throws.
                    if (iOrdinal != 0) {
                        if (iOrdinal != 1) {
                            if (iOrdinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                        } else {
                            objL14 = hints;
                        }
                    } else {
                        // Only the hold-OK hint, at most one.
                        Collection collection = new ArrayList<>();
                        for (Object hint : hints) {
                            if (((KeyHint) hint).key == KeyHintGroup.HoldOk) {
                                collection.add(hint);
                            }
                        }
                        objL14 = CollectionsKt.take(collection, 1);
                    }
                }
                composer.updateRememberedValue(objL14);
            }
            List list3 = (List) objL14;
            composer.endReplaceGroup();
            // Hints anchor at the top end over full-screen video and at the bottom end otherwise,
            // padded 24 horizontally and 14 vertically.
            Modifier hintBase = boxConstraintsScope.align(companion, z ? alignment2 : Alignment.Companion.getBottomEnd());
            float f4 = 24;
            float f5 = 14;
            // With settings open, widthIn is applied with the settings sidebar width minus the 24
            // padding.
            ElreLor.drawHintList(list3, Interop.padding(hintBase, f4, f5, f4, f5).then(GuideScreenKt.currentStateOf(this.uiState).isSettingsOpen() ? Interop.widthIn(companion, SettingsScreenKt.getSidebarWidth() - f4) : companion), composer, 0);
            // The blocking cover is emitted last so it draws over every other layer, with a
            // half-alpha tint and a centred fade-in indicator.
            if (GuideScreenKt.currentStateOf(this.uiState).blocking) {
                Modifier modifierB6 = Interop.background(SizeKt.fillMaxSize(companion, 1.0f), Interop.copy(overlayColor, 0.5f));
                MeasurePolicy measurePolicyD3 = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                int iN3 = composer.getCompoundKeyHash();
                CompositionLocalMap slotTableX3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierC4 = ComposedModifierKt.materializeModifier(composer, modifierB6);
                Function0 vVarA3 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(vVarA3);
                } else {
                    composer.useNode();
                }
                Interop.set(composer, measurePolicyD3, ComposeUiNode.Companion.getSetMeasurePolicy());
                Interop.set(composer, slotTableX3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 hashSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iN3)) {
                    StringFormat.setCompositeKeyHash(iN3, composer, iN3, hashSetter3);
                }
                Interop.set(composer, modifierC4, ComposeUiNode.Companion.getSetModifier());
                FontLoader.showFadeIn(boxScopeInstance.align(companion, alignment3), composer, 0);
                composer.endNode();
            }
        } else {
            // A skipped pass keeps the previous layers and effects exactly as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

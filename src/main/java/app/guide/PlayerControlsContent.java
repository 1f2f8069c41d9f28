package app.guide;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.Interop;
import app.database.StringFormat;
import app.database.ValueMapper;
import app.playlist.PlaylistDraft;
import app.playlist.PlaylistEditor;
import app.support3.TvPalette;
import app.support3.TvThemeKt;
import app.tv.pairing.TvPairingUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The settings side panel (GuideContent draws it while settings are open): at the right edge the section
 * list, to its left the rows of the open section, sliding in while they have the focus, and further left the
 * locked-categories list or the picker of a row's choices; the playlist editor covers them while it is open.
 * The holders are the screen's: uiState the guide state, pickerIndex the picker's highlighted option, rowsFocused
 * whether the section's rows have the focus, sectionIndex the section index, focusedRow the focused row.
 */
public final class PlayerControlsContent implements Function3 {
    public final MutableState uiState;
    public final GuideViewModel viewModel;
    public final MutableState pickerIndex;
    public final MutableState rowsFocused;
    public final MutableState sectionIndex;
    public final MutableState focusedRow;

    public PlayerControlsContent(MutableState uiState, GuideViewModel viewModel, MutableState pickerIndex,
            MutableState rowsFocused, MutableState sectionIndex, MutableState focusedRow) {
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.pickerIndex = pickerIndex;
        this.rowsFocused = rowsFocused;
        this.sectionIndex = sectionIndex;
        this.focusedRow = focusedRow;
    }

    @Override
    public final Object invoke(Object receiver, Object owner, Object changed) {
        // Draws the section list and animates the section's rows in and out.
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) receiver;
        Composer composer = (Composer) owner;
        ((Number) changed).intValue();
        Alignment panelAlignment = Alignment.Companion.getCenterEnd();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        // Children are placed individually with their own alignment; the box itself defaults to
        // top start.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Interop.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Interop.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        Interop.set(composer, boxModifier, ComposeUiNode.Companion.getSetModifier());
        MutableState uiState = this.uiState;
        boolean browsing = ((GuideUiState) uiState.getValue()).categoryLockOpen;
        Modifier.Companion companion = Modifier.Companion;
        GuideViewModel viewModel = this.viewModel;
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // The locked-categories list while it is open; otherwise the picker of the row whose choices
        // are open, or nothing when no picker is open.
        if (browsing) {
            composer.startReplaceGroup(336011485);
            TvPalette palette = (TvPalette) composer.consume(TvThemeKt.ProvidedStyle);
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            SettingsScreenKt.SettingsRowContainer(SettingsScreenKt.detailWidth, true,
                    Interop.padding(boxScope.align(companion, panelAlignment), 0.0F, 0.0F,
                            SettingsScreenKt.sidebarWidth + SettingsScreenKt.contentWidth, 0.0F),
                    ComposableLambdaKt.rememberComposableLambda(-1956996129, true,
                            new LockedCategoriesPanel(palette, ((GuideUiState) uiState.getValue()).parental.lockedCategoryIds,
                                    ((GuideUiState) uiState.getValue()).getOrderedCategories(), listState,
                                    ((GuideUiState) uiState.getValue()).categoryLockIndex, 0), composer, 54),
                    composer, 0, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(336498557);
            SettingsPicker focusedItem = ((GuideUiState) uiState.getValue()).settingsPicker;
            if (focusedItem != null) {
                // The picker: the row's title over its choices, pickerIndex's option highlighted.
                TvPairingUtils.TitledListSection(((ChannelFilter) focusedItem).title, viewModel.buildRows(focusedItem),
                        GuideScreenKt.readInt(this.pickerIndex), Interop.padding(boxScope.align(companion, panelAlignment), 0.0F,
                                0.0F, SettingsScreenKt.sidebarWidth + SettingsScreenKt.contentWidth, 0.0F), composer, 0);
            }
            composer.endReplaceGroup();
        }
        MutableState rowsFocused = this.rowsFocused;
        boolean shown = GuideScreenKt.readBoolean(rowsFocused);
        TweenSpec enterSpec = AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing());
        composer.startReplaceGroup(1849434622);
        // The offset function is created once and kept across recompositions; the empty value marks a
        // slot never filled.
        Object enterOffset = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (enterOffset == empty) {
            enterOffset = new ValueMapper(17);
            composer.updateRememberedValue(enterOffset);
        }
        Function1 enterOffsetFn = (Function1) enterOffset;
        composer.endReplaceGroup();
        // Entering slides and fades over 200 ms; leaving uses 160 ms for both, so exit is slightly
        // faster.
        EnterTransition enter = EnterExitTransitionKt.slideInHorizontally(enterSpec, enterOffsetFn)
                .plus(EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0.0F));
        TweenSpec exitSpec = AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing());
        // A second remembered slot under the same key is allowed because slots are matched by
        // position, not key alone.
        composer.startReplaceGroup(1849434622);
        Object exitOffset = composer.rememberedValue();
        if (exitOffset == empty) {
            exitOffset = new ValueMapper(17);
            composer.updateRememberedValue(exitOffset);
        }
        Function1 exitOffsetFn = (Function1) exitOffset;
        composer.endReplaceGroup();
        ExitTransition exit = EnterExitTransitionKt.slideOutHorizontally(exitSpec, exitOffsetFn)
                .plus(EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(160, 0, EasingKt.getFastOutSlowInEasing()), 0.0F));
        MutableState sectionIndex;
        // The section's rows are offset by the section list's width only, without the room the
        // detail lists take.
        AnimatedVisibilityKt.AnimatedVisibility(shown,
                Interop.padding(boxScope.align(companion, panelAlignment), 0.0F, 0.0F,
                        SettingsScreenKt.sidebarWidth, 0.0F), enter, exit, null,
                (Function3) ComposableLambdaKt.rememberComposableLambda(1843208269, true,
                        new ErrorOverlayContent(viewModel, sectionIndex = this.sectionIndex, uiState, this.focusedRow), composer, 54),
                composer, 200064, 16);
        // The section list has the focus while the rows do not.
        SettingsScreenKt.SettingsItemList(GuideScreenKt.readInt(sectionIndex), !(Boolean) rowsFocused.getValue(),
                boxScope.align(companion, panelAlignment), composer, 0);
        // The playlist editor, opened from the Playlists section, covers the panel.
        PlaylistDraft draft = ((GuideUiState) uiState.getValue()).playlistEditor;
        composer.startReplaceGroup(-1020458327);
        if (draft != null) {
            PlaylistEditor.editor(draft, companion, composer, 0);
        }
        composer.endReplaceGroup();
        // Closes the outer box node started at the top.
        composer.endNode();
        return Unit.INSTANCE;
    }
}

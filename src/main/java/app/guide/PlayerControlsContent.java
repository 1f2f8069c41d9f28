package app.guide;

public final class PlayerControlsContent implements functions.Function3 {
    public final runtime.MutableValue visible;
    public final GroupSelector viewModel;
    public final runtime.MutableValue timeout;
    public final runtime.MutableValue loading;
    public final runtime.MutableValue overlay;
    public final runtime.MutableValue tracks;

    public PlayerControlsContent(runtime.MutableValue visible, GroupSelector viewModel, runtime.MutableValue timeout,
            runtime.MutableValue loading, runtime.MutableValue overlay, runtime.MutableValue tracks) {
        this.visible = visible;
        this.viewModel = viewModel;
        this.timeout = timeout;
        this.loading = loading;
        this.overlay = overlay;
        this.tracks = tracks;
    }

    @Override
    public final Object invoke(Object receiver, Object owner, Object changed) {
        // Draws the browsing side panel and animates the overlay panel in and out.
        transitions.AnimatedVisibilityScope scope = (transitions.AnimatedVisibilityScope) receiver;
        runtime.Composer composer = (runtime.Composer) owner;
        ((Number) changed).intValue();
        ui.Alignment panelAlignment = ui.Alignments.CENTER_END;
        jvm.Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        // Children are placed individually with their own alignment; the box itself defaults to
        // top start.
        layout.MeasurePolicy boxPolicy = stack.Boxes.measurePolicy(ui.Alignments.TOP_START);
        int keyHash = composer.compoundKeyHash;
        runtime.LocalsMap locals = composer.currentLocals();
        ui.Modifier boxModifier = ui.Modifiers.materialize(composer, androidx.compose.foundation.layout.a_2.c);
        node.NodeFactory factory = node.NodeOps.CONSTRUCTOR;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        runtime.RuntimeHelpers.update(composer, boxPolicy, node.NodeOps.SET_MEASURE_POLICY);
        runtime.RuntimeHelpers.update(composer, locals, node.NodeOps.SET_LOCALS);
        node.NodeSetter setKeyHash = node.NodeOps.SET_KEY_HASH;
        if (composer.inserting || !jvm.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            helpers.Outlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        runtime.RuntimeHelpers.update(composer, boxModifier, node.NodeOps.SET_MODIFIER);
        runtime.MutableValue visible = this.visible;
        boolean browsing = ((PlayerUiState) visible.getValue()).browsing;
        ui.ModifierCompanion companion = ui.ModifierCompanion.INSTANCE;
        GroupSelector viewModel = this.viewModel;
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        // Browsing shows the group list; otherwise a preview of the focused item, or nothing when
        // no item is focused.
        if (browsing) {
            composer.startReplaceGroup(336011485);
            widgets.MediaOverlay.groupList(((PlayerUiState) visible.getValue()).visibleGroups(),
                    ((PlayerUiState) visible.getValue()).selection.current, ((PlayerUiState) visible.getValue()).groupFocus,
                    androidx.compose.foundation.layout.a_2.l(boxScope.a(companion, panelAlignment), 0.0F, 0.0F,
                            PlayerChrome.panelWidth + PlayerChrome.panelGap, 0.0F, 11), composer, 0);
            composer.end(false);
        } else {
            composer.startReplaceGroup(336498557);
            GuideItem focusedItem = ((PlayerUiState) visible.getValue()).focusedItem;
            if (focusedItem != null) {
                tiles.ItemPreview.show(focusedItem.content, viewModel.positionOf(focusedItem),
                        ((Number) this.timeout.getValue()).intValue(),
                        androidx.compose.foundation.layout.a_2.l(boxScope.a(companion, panelAlignment), 0.0F, 0.0F,
                                PlayerChrome.panelWidth + PlayerChrome.panelGap, 0.0F, 11), composer, 0);
            }
            composer.end(false);
        }
        runtime.MutableValue loading = this.loading;
        boolean shown = PlayerScreen.readFlag(loading);
        motion.TweenSpec enterSpec = motion.Specs.tween(200, 6, null);
        composer.startReplaceGroup(1849434622);
        // The offset function is created once and kept across recompositions; EMPTY marks a slot
        // never filled.
        Object enterOffset = composer.rememberedValue();
        Object empty = runtime.Composers.EMPTY;
        if (enterOffset == empty) {
            enterOffset = new helpers.IndexedLambda(17);
            composer.updateRememberedValue(enterOffset);
        }
        functions.Function1 enterOffsetFn = (functions.Function1) enterOffset;
        composer.end(false);
        transitions.OffsetLambda slideOffset = new transitions.OffsetLambda(enterOffsetFn, 0);
        // Entering slides and fades over 200 ms; leaving uses 160 ms for both, so exit is slightly
        // faster.
        transitions.EnterAnimation enter = new transitions.EnterAnimation(
                new transitions.TransitionData(null, new transitions.SlideSpec(enterSpec, slideOffset), null, null, null, 61))
                .plus(transitions.Transitions.fadeIn(motion.Specs.tween(200, 6, null), 2));
        motion.TweenSpec exitSpec = motion.Specs.tween(160, 6, null);
        // A second remembered slot under the same key is allowed because slots are matched by
        // position, not key alone.
        composer.startReplaceGroup(1849434622);
        Object exitOffset = composer.rememberedValue();
        if (exitOffset == empty) {
            exitOffset = new helpers.IndexedLambda(17);
            composer.updateRememberedValue(exitOffset);
        }
        functions.Function1 exitOffsetFn = (functions.Function1) exitOffset;
        composer.end(false);
        transitions.ExitAnimation exit = transitions.Transitions.slideOutHorizontally(exitSpec, exitOffsetFn)
                .plus(transitions.Transitions.fadeOut(motion.Specs.tween(160, 6, null), 2));
        runtime.MutableValue overlay;
        // The overlay panel is offset by panel width only, without the gap used for the side
        // lists.
        androidx.compose.animation.b_2.c(shown,
                androidx.compose.foundation.layout.a_2.l(boxScope.a(companion, panelAlignment), 0.0F, 0.0F,
                        PlayerChrome.panelWidth, 0.0F, 11), enter, exit, null,
                lambdas.ComposableLambdas.remember(1843208269,
                        new ErrorOverlayContent(viewModel, overlay = this.overlay, visible, this.tracks), composer),
                composer, 200064);
        // The indicator receives the negation of the loading value.
        PlayerChrome.modeIndicator(PlayerScreen.readKey(overlay), !(Boolean) loading.getValue(),
                boxScope.a(companion, panelAlignment), composer, 0);
        // Closes the outer box node started at the top.
        composer.end(true);
        return lang.Unit.INSTANCE;
    }
}

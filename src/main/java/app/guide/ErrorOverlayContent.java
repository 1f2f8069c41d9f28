package app.guide;

/**
 * Two layouts share this class: kind 0 draws the info panel, kind 1 the error overlay. The five
 * fields are reused with a different meaning per kind, as set by the two constructors.
 */
public final class ErrorOverlayContent implements functions.Function3 {
    public final int kind;
    public final runtime.MutableValue state;
    public final Object input;
    public final Object track;
    public final Object colors;

    /**
     * Kind 1 stores the state holder in state, the message in input, the failure in track and the
     * palette in colors.
     */
    public ErrorOverlayContent(runtime.MutableValue input, String state, PlaybackFailure track, theme.Palette colors) {
        this.kind = 1;
        this.state = input;
        this.input = state;
        this.track = track;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object receiver, Object owner, Object changed) {
        lang.Unit unit = lang.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                transitions.AnimatedVisibilityScope scope = (transitions.AnimatedVisibilityScope) receiver;
                runtime.Composer composer = (runtime.Composer) owner;
                ((Number) changed).intValue();
                jvm.Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                OverlayStyle overlayStyle = (OverlayStyle) OverlayStyle.BY_KEY.get(PlayerScreen.readKey(this.state));
                runtime.MutableValue uiState = (runtime.MutableValue) this.track;
                // The panel is told to show its default content only while nothing is focused and
                // the group list is closed.
                PlayerChrome.infoPanel(overlayStyle, ((PlayerUiState) uiState.getValue()).channel,
                        ((PlayerUiState) uiState.getValue()).program, ((PlayerUiState) uiState.getValue()).selection,
                        ((PlayerUiState) uiState.getValue()).playback, ((GroupSelector) this.input).currentEntry(),
                        (GuideItem) ((runtime.MutableValue) this.colors).getValue(),
                        ((PlayerUiState) uiState.getValue()).focusedItem == null && !((PlayerUiState) uiState.getValue()).browsing,
                        ((PlayerUiState) uiState.getValue()).clock, ((PlayerUiState) uiState.getValue()).progress, null,
                        composer, 0);
                return unit;
            }
            default: {
                transitions.AnimatedVisibilityScope scope = (transitions.AnimatedVisibilityScope) receiver;
                runtime.Composer composer = (runtime.Composer) owner;
                ((Number) changed).intValue();
                ui.HorizontalAlignment centerHorizontally = ui.Alignments.CENTER_HORIZONTALLY;
                jvm.Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                // Title line: program title, else episode, else recording, else channel name.
                model.ProgramInfo programInfo = ((PlayerUiState) this.state.getValue()).programInfo;
                String title;
                // A present episode or recording wins even over the channel name; the channel is
                // tried only when neither exists.
                if (programInfo == null || (title = programInfo.title) == null) {
                    EpisodeInfo episode = ((PlayerUiState) this.state.getValue()).episode;
                    if (episode != null) {
                        title = helpers.Outlines.concat(episode.label, " \u00b7 ", episode.series.name);
                    } else {
                        RecordingInfo recording = ((PlayerUiState) this.state.getValue()).recording;
                        if (recording != null) {
                            title = helpers.Outlines.concat(recording.channel.name, " \u00b7 ", recording.slot.label);
                        } else {
                            title = null;
                        }
                        if (title == null) {
                            app.media3.Channel channel = ((PlayerUiState) this.state.getValue()).currentChannel();
                            if (channel != null) {
                                title = channel.name;
                            } else {
                                title = null;
                            }
                        }
                    }
                }
                ui.Modifier backdrop = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c,
                        graphics.Colors.BACKDROP);
                ui.Alignment center = ui.Alignments.CENTER;
                String message = (String) this.input;
                PlaybackFailure failure = (PlaybackFailure) this.track;
                theme.Palette palette = (theme.Palette) this.colors;
                layout.MeasurePolicy boxPolicy = stack.Boxes.measurePolicy(center);
                // Key hash, locals and modifier are read before the node starts so they describe
                // this position in the composition.
                int keyHash = composer.compoundKeyHash;
                runtime.LocalsMap locals = composer.currentLocals();
                ui.Modifier boxModifier = ui.Modifiers.materialize(composer, backdrop);
                node.NodeFactory factory = node.NodeOps.CONSTRUCTOR;
                composer.startNode();
                // A node is created on first composition and reused on recomposition; each
                // startNode pairs with an end(true) below.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                node.NodeSetter setMeasurePolicy = node.NodeOps.SET_MEASURE_POLICY;
                runtime.RuntimeHelpers.update(composer, boxPolicy, setMeasurePolicy);
                node.NodeSetter setLocals = node.NodeOps.SET_LOCALS;
                runtime.RuntimeHelpers.update(composer, locals, setLocals);
                node.NodeSetter setKeyHash = node.NodeOps.SET_KEY_HASH;
                // The key hash is written only when the node is new or the stored hash differs,
                // which avoids redundant node updates.
                if (composer.inserting || !jvm.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    helpers.Outlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                node.NodeSetter setModifier = node.NodeOps.SET_MODIFIER;
                runtime.RuntimeHelpers.update(composer, boxModifier, setModifier);
                // An explicit message takes precedence; otherwise the failure's own message is
                // used. If both are missing, the status-card layout below is drawn instead of
                // text.
                if (message == null) {
                    if (failure != null) {
                        message = failure.message;
                    } else {
                        message = null;
                    }
                }
                PlayerUiState current = (PlayerUiState) this.state.getValue();
                FailoverState failover = current.failover;
                String note;
                if (failover != null) {
                    // Only report a failover that is active for the channel being shown.
                    if (!failover.active || !failover.channelId.equals(current.channelId)) {
                        failover = null;
                    }
                    if (failover != null) {
                        // With no alternates there was nothing to fail over to; with any, the
                        // backup was tried and failed.
                        if (failover.alternateCount == 0) {
                            note = "No other link carries this channel.";
                        } else {
                            note = "The backup link failed too.";
                        }
                    } else {
                        note = null;
                    }
                } else {
                    note = null;
                }
                ui.ModifierCompanion companion = ui.ModifierCompanion.INSTANCE;
                // The two layouts use different group keys so switching between them replaces the
                // content instead of reusing its slots.
                if (message != null) {
                    composer.startReplaceGroup(-244730451);
                    stack.ColumnPolicy columnPolicy = stack.Columns.measurePolicy(stack.Arrangements.TOP,
                            centerHorizontally, composer, 48);
                    int columnHash = composer.compoundKeyHash;
                    runtime.LocalsMap columnLocals = composer.currentLocals();
                    ui.Modifier columnModifier = ui.Modifiers.materialize(composer, companion);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    runtime.RuntimeHelpers.update(composer, columnPolicy, setMeasurePolicy);
                    runtime.RuntimeHelpers.update(composer, columnLocals, setLocals);
                    if (composer.inserting || !jvm.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        helpers.Outlines.applyKeyHash(columnHash, composer, columnHash, setKeyHash);
                    }
                    runtime.RuntimeHelpers.update(composer, columnModifier, setModifier);
                    // The headline needs a non-null string, so a missing title shows as empty
                    // text.
                    String heading = title == null ? "" : title;
                    runtime.ProvidableLocal typography = material.TypographyLocals.LOCAL;
                    text.TextStyle headlineStyle = ((material.Typography) composer.consume(typography)).headline;
                    long headlineColor = palette.textPrimary;
                    // Each text line is inset 80 horizontally on both sides.
                    float sidePadding = 80;
                    material.Texts.text(heading, androidx.compose.foundation.layout.a_2.j(companion, sidePadding, 0.0F, 2),
                            headlineColor, 0L, null, 0L, new textstyle.TextAlign(3), 0L, 2, false, 2, 0, headlineStyle,
                            composer, 48, 3120, 54776);
                    common.Helpers.spacer(composer, androidx.compose.foundation.layout.a_2.d(companion, 10));
                    text.TextStyle titleStyle = ((material.Typography) composer.consume(typography)).title;
                    long messageColor = palette.textSecondary;
                    material.Texts.text(message, androidx.compose.foundation.layout.a_2.j(companion, sidePadding, 0.0F, 2),
                            messageColor, 0L, null, 0L, new textstyle.TextAlign(3), 0L, 0, false, 0, 0, titleStyle,
                            composer, 48, 0, 65016);
                    // The note sits in its own group so appearing or disappearing does not shift
                    // the slots of the hint text that follows.
                    composer.startReplaceGroup(882130881);
                    if (note != null) {
                        common.Helpers.spacer(composer, androidx.compose.foundation.layout.a_2.d(companion, 6));
                        text.TextStyle noteStyle = ((material.Typography) composer.consume(typography)).body;
                        long noteColor = palette.textMuted;
                        material.Texts.text(note, androidx.compose.foundation.layout.a_2.j(companion, sidePadding, 0.0F, 2),
                                noteColor, 0L, null, 0L, new textstyle.TextAlign(3), 0L, 0, false, 0, 0, noteStyle,
                                composer, 48, 0, 65016);
                    }
                    composer.end(false);
                    common.Helpers.spacer(composer, androidx.compose.foundation.layout.a_2.d(companion, 14));
                    text.TextStyle bodyStyle = ((material.Typography) composer.consume(typography)).body;
                    material.Texts.text("Press back to choose something else", null, palette.textMuted, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 65530);
                    // Closes the column node, then the replace group; this order must mirror the
                    // starts above.
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-242911185);
                    stack.ColumnPolicy columnPolicy = stack.Columns.measurePolicy(stack.Arrangements.TOP,
                            centerHorizontally, composer, 48);
                    int columnHash = composer.compoundKeyHash;
                    runtime.LocalsMap columnLocals = composer.currentLocals();
                    ui.Modifier columnModifier = ui.Modifiers.materialize(composer, companion);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    runtime.RuntimeHelpers.update(composer, columnPolicy, setMeasurePolicy);
                    runtime.RuntimeHelpers.update(composer, columnLocals, setLocals);
                    if (composer.inserting || !jvm.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        helpers.Outlines.applyKeyHash(columnHash, composer, columnHash, setKeyHash);
                    }
                    runtime.RuntimeHelpers.update(composer, columnModifier, setModifier);
                    // Without a message, the title is shown in a status card, which also receives
                    // a null title.
                    widgets.MediaOverlay.statusCard(null, app.elrelor.CardDimens.cardHeight, title, false, composer, 0, 9);
                    composer.startReplaceGroup(44615211);
                    if (note != null) {
                        common.Helpers.spacer(composer, androidx.compose.foundation.layout.a_2.d(companion, 12));
                        text.TextStyle noteStyle =
                                ((material.Typography) composer.consume(material.TypographyLocals.LOCAL)).body;
                        long noteColor = palette.textMuted;
                        material.Texts.text(note, androidx.compose.foundation.layout.a_2.j(companion, 80, 0.0F, 2),
                                noteColor, 0L, null, 0L, new textstyle.TextAlign(3), 0L, 0, false, 0, 0, noteStyle,
                                composer, 48, 0, 65016);
                    }
                    composer.end(false);
                    composer.end(true);
                    composer.end(false);
                }
                // Closes the outer box node opened before either branch.
                composer.end(true);
                return unit;
            }
        }
    }

    /**
     * Kind 0 stores the selector in input, the overlay key holder in state, the UI state in track
     * and the focused item holder in colors.
     */
    public ErrorOverlayContent(GroupSelector owner, runtime.MutableValue part, runtime.MutableValue input, runtime.MutableValue state) {
        this.kind = 0;
        this.input = owner;
        this.state = part;
        this.track = input;
        this.colors = state;
    }
}

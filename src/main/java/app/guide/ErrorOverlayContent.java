/*
 * Content lambda for AnimatedVisibility, called with the visibility scope, the composer and the
 * change flags. Kind 0 reads the guide state and hands the section chosen by the index holder,
 * with its data, clock, parental and settings values, to SettingsSectionContent. Kind 1 builds a
 * full-screen box by hand through the composer's node calls, with a centered column inside. The
 * column holds a headline, the failure text, an optional failover note and a back hint when there
 * is a message, and otherwise a status card and the note.
 */
package app.guide;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import app.compose.Interop;
import app.database.StringFormat;
import app.support3.TvPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two layouts share this class: kind 0 draws the settings panel's section, kind 1 the error overlay. The five
 * fields are reused with a different meaning per kind, as set by the two constructors.
 */
public final class ErrorOverlayContent implements Function3 {
    /**
     * Set only by the constructors: the message-and-failure constructor sets 1 and the view-model
     * constructor sets 0, and invoke's default branch draws kind 1.
     */
    public final int kind;
    public final MutableState state;
    public final Object input;
    public final Object track;
    public final Object colors;

    /**
     * Kind 1 stores the guide UI state in state, the explicit message in input, the failure in
     * track and the palette that colors every text in colors.
     */
    public ErrorOverlayContent(MutableState uiState, String message, PlaybackFailure failure, TvPalette palette) {
        this.kind = 1;
        this.state = uiState;
        this.input = message;
        this.track = failure;
        this.colors = palette;
    }

    @Override
    public final Object invoke(Object receiver, Object owner, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) receiver;
                Composer composer = (Composer) owner;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                // The stored index selects from SettingsSection.entries, so it must stay below the
                // entry count or the lookup throws.
                SettingsSection overlayStyle = (SettingsSection) SettingsSection.entries.get(GuideScreenKt.readInt(this.state));
                // In kind 0, track holds the guide UI state, and each argument below reads its
                // current value.
                MutableState uiState = (MutableState) this.track;
                // The section is told it has the focus only while no picker and no category list is open.
                SettingsScreenKt.SettingsSectionContent(overlayStyle, ((GuideUiState) uiState.getValue()).data,
                        ((GuideUiState) uiState.getValue()).nowUtc, ((GuideUiState) uiState.getValue()).parental,
                        ((GuideUiState) uiState.getValue()).settings, ((GuideUiState) uiState.getValue()).data.allowedFormats,
                        (ChannelFilter) ((MutableState) this.colors).getValue(),
                        ((GuideUiState) uiState.getValue()).settingsPicker == null && !((GuideUiState) uiState.getValue()).categoryLockOpen,
                        ((GuideUiState) uiState.getValue()).backup, ((GuideUiState) uiState.getValue()).reminderCount, Modifier.Companion,
                        composer, 0);
                return unit;
            }
            default: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) receiver;
                Composer composer = (Composer) owner;
                ((Number) changed).intValue();
                Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                // Title line: program title, else episode, else recording, else channel name.
                app.media3.Movie programInfo = ((GuideUiState) this.state.getValue()).moviePlaying;
                String title;
                // A playing movie whose name is null falls through to the episode check, just as
                // when no movie is playing.
                if (programInfo == null || (title = programInfo.name) == null) {
                    PlayingEpisode episode = ((GuideUiState) this.state.getValue()).episodePlaying;
                    if (episode != null) {
                        // The episode title and series name are joined around a middle-dot
                        // separator.
                        title = StringFormat.concat(episode.episode.title, " \u00b7 ", episode.seriesName);
                    } else {
                        PlayingCatchup recording = ((GuideUiState) this.state.getValue()).catchupPlaying;
                        if (recording != null) {
                            title = StringFormat.concat(recording.channel.name, " \u00b7 ", recording.programme.title);
                        } else {
                            title = null;
                        }
                        // Reached only when no episode is playing. A null from the recording step
                        // falls back to the live channel's name, and title stays null when there
                        // is no live channel either.
                        if (title == null) {
                            app.media3.Channel channel = ((GuideUiState) this.state.getValue()).getLiveChannel();
                            if (channel != null) {
                                title = channel.name;
                            } else {
                                title = null;
                            }
                        }
                    }
                }
                // An opaque black backdrop fills the whole area, and the box centers its content
                // on it.
                Modifier backdrop = Interop.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f),
                        ColorKt.Color(0xFF000000L));
                Alignment center = Alignment.Companion.getCenter();
                String message = (String) this.input;
                PlaybackFailure failure = (PlaybackFailure) this.track;
                TvPalette palette = (TvPalette) this.colors;
                // The next steps expand a Box by hand. They start a reusable node, create it on
                // first composition or reuse it on later ones, and then set its measure policy,
                // composition locals, key hash and modifier. The endNode at the end of this branch
                // must match this startReusableNode.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, backdrop);
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                Interop.set(composer, boxPolicy, setMeasurePolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Interop.set(composer, locals, setLocals);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only when inserting or when it differs from the
                // remembered value, so an unchanged recomposition skips the update.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    StringFormat.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Interop.set(composer, boxModifier, setModifier);
                // The explicit message wins, and the failure's message is used only when none was
                // given. With both null, the status-card layout below is drawn.
                if (message == null) {
                    if (failure != null) {
                        message = failure.message;
                    } else {
                        message = null;
                    }
                }
                // The note is computed from the current guide state before either layout, and both
                // layouts show it.
                GuideUiState current = (GuideUiState) this.state.getValue();
                BackupHop failover = current.backupHop;
                String note;
                if (failover != null) {
                    // Only report a failover that is active for the channel being shown.
                    if (!failover.exhausted || !failover.channelId.equals(current.committedChannelId)) {
                        failover = null;
                    }
                    if (failover != null) {
                        // A rung of 1 picks the no-other-link note, and any other rung, for
                        // example 2, picks the backup-failed note.
                        if (failover.rung - 1 == 0) {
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
                Modifier.Companion companion = Modifier.Companion;
                // The two layouts open replace groups with different keys, so switching between
                // the message and card layouts replaces the column instead of reusing its
                // children.
                if (message != null) {
                    composer.startReplaceGroup(-244730451);
                    // The column arranges its children from the top and centers them horizontally.
                    // Its node is emitted the same way as the box above and is closed before this
                    // group ends.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                            centerHorizontally, composer, 48);
                    int columnHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Interop.set(composer, columnPolicy, setMeasurePolicy);
                    Interop.set(composer, columnLocals, setLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        StringFormat.setCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
                    }
                    Interop.set(composer, columnModifier, setModifier);
                    // A null title is drawn as an empty headline rather than skipped, so the
                    // message keeps its place under it.
                    String heading = title == null ? "" : title;
                    ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                    TextStyle headlineStyle = ((Typography) composer.consume(typography)).getHeadlineSmall();
                    long headlineColor = palette.textPrimary;
                    // The same horizontal padding of 80 is applied to the headline, message and
                    // note, which keeps them aligned, while the back hint gets none.
                    float sidePadding = 80;
                    Interop.Text(heading, Interop.padding(companion, sidePadding, 0.0F),
                            headlineColor, null, 3, 2, true, 2, 1, headlineStyle,
                            composer, 0);
                    SpacerKt.Spacer(Interop.height(companion, 10), composer, 0);
                    TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleMedium();
                    long messageColor = palette.textSecondary;
                    Interop.Text(message, Interop.padding(companion, sidePadding, 0.0F),
                            messageColor, null, 3, 1, true, Integer.MAX_VALUE, 1, titleStyle,
                            composer, 0);
                    // This replace group wraps the optional note, so the spacer and hint after it
                    // keep stable slots whether or not a note is shown.
                    composer.startReplaceGroup(882130881);
                    if (note != null) {
                        SpacerKt.Spacer(Interop.height(companion, 6), composer, 0);
                        TextStyle noteStyle = ((Typography) composer.consume(typography)).getBodyMedium();
                        long noteColor = palette.textTertiary;
                        Interop.Text(note, Interop.padding(companion, sidePadding, 0.0F),
                                noteColor, null, 3, 1, true, Integer.MAX_VALUE, 1, noteStyle,
                                composer, 0);
                    }
                    composer.endReplaceGroup();
                    // Gaps in order: 10 after the headline, 6 before the note and 14 before the
                    // hint. The card layout uses 12 before its note.
                    SpacerKt.Spacer(Interop.height(companion, 14), composer, 0);
                    TextStyle bodyStyle = ((Typography) composer.consume(typography)).getBodyMedium();
                    Interop.Text("Press back to choose something else", null, palette.textTertiary, null,
                            0, 1, true, Integer.MAX_VALUE, 1, bodyStyle, composer, 0);
                    // Closes the column node. The outer box node is closed after both branches.
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-242911185);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                            centerHorizontally, composer, 48);
                    int columnHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Interop.set(composer, columnPolicy, setMeasurePolicy);
                    Interop.set(composer, columnLocals, setLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        StringFormat.setCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
                    }
                    Interop.set(composer, columnModifier, setModifier);
                    // Without a message, the title goes straight to the status card, null
                    // included, and the note follows it only when one exists.
                    widgets.MediaOverlay.statusCard(null, app.elrelor.CardDimens.cardHeight, title, false, composer, 0, 9);
                    composer.startReplaceGroup(44615211);
                    if (note != null) {
                        SpacerKt.Spacer(Interop.height(companion, 12), composer, 0);
                        TextStyle noteStyle =
                                ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                        long noteColor = palette.textTertiary;
                        Interop.Text(note, Interop.padding(companion, 80, 0.0F),
                                noteColor, null, 3, 1, true, Integer.MAX_VALUE, 1, noteStyle,
                                composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                // Closes the box node opened at the start of this branch. Each inner branch closes
                // its own column node first.
                composer.endNode();
                return unit;
            }
        }
    }

    /**
     * Kind 0 stores the view model in input, the settings section index holder in state, the UI
     * state in track and the focused row holder in colors.
     */
    public ErrorOverlayContent(GuideViewModel viewModel, MutableState sectionIndex, MutableState uiState, MutableState focusedRow) {
        this.kind = 0;
        this.input = viewModel;
        this.state = sectionIndex;
        this.track = uiState;
        this.colors = focusedRow;
    }
}

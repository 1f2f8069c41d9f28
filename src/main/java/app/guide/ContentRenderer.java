/*
 * Supplies three composable bodies through one Function3, with kind choosing the body at invoke
 * time. Kind 0 draws a rounded banner row with a title and a channel name. Kind 1 draws a
 * SurfaceView sized by an aspect-ratio mode and bound to an ExoPlayer. Any other kind draws a
 * status card with load state, programme count, channel coverage and second-guide merge results.
 * Only the branch for the stored kind reads the three stored objects and casts them to its own
 * types, so the constructor's argument order must match that branch.
 */
package app.guide;

import android.content.Context;
import android.view.SurfaceView;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.media3.exoplayer.ExoPlayer;
import app.catalogue.GuideData;
import app.catalogue.AspectRatio;
import app.catalogue.FenleBex;
import app.catalogue.LoadState;
import app.compose.Interop;
import app.database.StringFormat;
import app.support3.TvPalette;
import fenlebex.FenleBexReport;
import fenlebex.ProgrammeIndex;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three-argument composable body whose kind picks the content. Kind 0 is the title and channel
 * banner inside AnimatedVisibility. Kind 1 sizes the video surface from AspectRatio inside
 * BoxWithConstraints. Every other kind is the guide status card. The meaning of first, second and
 * third depends on the kind.
 */
public final class ContentRenderer implements Function3 {
    /**
     * Selects the branch of invoke: 0 is the banner and 1 is the video surface. Any other value,
     * including the 2 set by the GuideData constructor, is the status card.
     */
    public final int kind;
    /**
     * Cast per kind in invoke. Kind 0 reads TvPalette, title state and channel state. Kind 1 reads
     * AspectRatio, a nullable Float video ratio and the ExoPlayer. The status card reads
     * TvPalette, GuideData and FenleBex.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Generic constructor; objects must come in the order the chosen kind casts them, or invoke
     * throws ClassCastException.
     */
    public ContentRenderer(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                float padding = 10;
                Shape shape = Interop.RoundedCornerShape(padding);
                Modifier.Companion base = Modifier.Companion;
                Modifier clipped = ClipKt.clip(base, shape);
                // For this kind, first is the palette: surfaceDrawer fills the clipped background
                // and its text colours drive both labels.
                TvPalette tvPalette = (TvPalette) this.first;
                Modifier filled = Interop.background(clipped, tvPalette.surfaceDrawer);
                MutableFloatState scale = TimeScale.zoom;
                // The minimum width follows the zoom state: zoom*240 + zoom*20 + zoom*16 -
                // PanelPadding. At zoom 1.0 that is 276 minus PanelPadding, and at 1.5 it is 414
                // minus PanelPadding.
                float columnWidth = scale.getFloatValue() * 240;
                float withGap = scale.getFloatValue() * 20 + columnWidth;
                Modifier modifier = Interop.padding(Interop.widthIn(filled,
                        scale.getFloatValue() * 16 + withGap - EntryComposables.PanelPadding), 18, padding);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                State title = (MutableState) this.second;
                State channel = (MutableState) this.third;
                // Start-arranged, vertically centred row, so the title and channel text share one
                // centre line.
                MeasurePolicy row = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int compoundKey = composer.getCompoundKeyHash();
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                // Emits the row's layout node, creating it on first composition and reusing it on
                // recomposition; endNode after the children must close it.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Interop.set(composer, row, ComposeUiNode.Companion.getSetMeasurePolicy());
                Interop.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The composite key hash is written only on insert or when the remembered value
                // differs.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                    StringFormat.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompositeKey);
                }
                Interop.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                Interop.Text((String) title.getValue(), null, tvPalette.textPrimary, FontWeight.Companion.getSemiBold(), 0, 1, true, 1, 1, ((Typography) composer.consume(typography)).getHeadlineSmall(), composer, 0);
                SpacerKt.Spacer(Interop.width(base, 14), composer, 0);
                // A null channel shows "No channel" in statusBad instead of textSecondary. The
                // colour check reads the state again, since str no longer holds null by then.
                String str = (String) channel.getValue();
                if (str == null) {
                    str = "No channel";
                }
                Interop.Text(str, null, ((String) channel.getValue()) == null ? tvPalette.statusBad : tvPalette.textSecondary, null, 0, 2, true, 1, 1, ((Typography) composer.consume(typography)).getBodyLarge(), composer, 0);
                composer.endNode();
                return Unit.INSTANCE;
            }
            case 1: {
                BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                ExoPlayer player = (ExoPlayer) this.third;
                Intrinsics.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
                // When the caller has not marked the scope's change state, it is worked out with
                // composer.changed. The surface is skipped only when nothing changed and the
                // composer allows skipping.
                if ((((changed & 6) == 0 ? changed | (composer.changed(constraintsScope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AspectRatio posterFit = (AspectRatio) this.first;
                    Float aspect = (Float) this.second;
                    float maxWidth = Interop.getMaxWidth(constraintsScope);
                    float maxHeight = Interop.getMaxHeight(constraintsScope);
                    // Width-to-height ratio of the box; a zero height falls back to 1, so the
                    // division never runs on zero.
                    float boxRatio = maxHeight > 0.0f ? maxWidth / maxHeight : 1.0f;
                    // Ordinal 3 takes the whole box, while 4 and 5 use the fixed ratios 1.3333334
                    // and 1.7777778. Any other ordinal uses the video's ratio, or the whole box
                    // while that ratio is null.
                    int ordinal = posterFit.ordinal();
                    Pair<Float, Float> size;
                    sized: {
                        if (ordinal != 3) {
                            float ratio;
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    if (aspect == null) {
                                        size = new Pair<>(maxWidth, maxHeight);
                                        break sized;
                                    }
                                    ratio = aspect.floatValue();
                                } else {
                                    ratio = 1.7777778F;
                                }
                            } else {
                                ratio = 1.3333334F;
                            }
                            int fitOrdinal = posterFit.ordinal();
                            // Example in a 1600 by 900 box (boxRatio about 1.78) with ratio
                            // 1.3333334. A fitting ordinal gives 1200 by 900. Ordinal 1 or 2 gives
                            // 1600 by 1200, taller than the box.
                            Pair<Float, Float> fitted;
                            // Ordinals 1 and 2 fill the box, the others fit inside it.
                            if (fitOrdinal != 1 && fitOrdinal != 2 ? ratio > boxRatio : ratio < boxRatio) {
                                fitted = new Pair<>(maxWidth, maxWidth / ratio);
                            } else {
                                fitted = new Pair<>(ratio * maxHeight, maxHeight);
                            }
                            // AspectRatio.Zoom scales both sides by 1.15 after fitting, so 1200 by
                            // 900 becomes 1380 by 1035.
                            float zoom = 1.0F;
                            if (posterFit == AspectRatio.Zoom) {
                                zoom = 1.15F;
                            }
                            size = new Pair<>(fitted.getFirst() * zoom, fitted.getSecond() * zoom);
                        } else {
                            size = new Pair<>(maxWidth, maxHeight);
                        }
                    }
                    float width = size.getFirst();
                    float height = size.getSecond();
                    Modifier modifier = Interop.size(Modifier.Companion, width, height);
                    // The SurfaceView factory is remembered once in its own group, so AndroidView
                    // gets the same factory instance on every recomposition.
                    composer.startReplaceGroup(1849434622);
                    Object factory = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (factory == empty) {
                        factory = (Function1<Context, SurfaceView>) SurfaceView::new;
                        composer.updateRememberedValue(factory);
                    }
                    Function1 factoryBlock = (Function1) factory;
                    composer.endReplaceGroup();
                    // The update block is rebuilt only when a different ExoPlayer instance arrives
                    // or nothing is remembered yet; otherwise the earlier SurfaceAttacher is
                    // reused.
                    composer.startReplaceGroup(5004770);
                    boolean playerChanged = composer.changedInstance(player);
                    Object update = composer.rememberedValue();
                    if (playerChanged || update == empty) {
                        update = new SurfaceAttacher(player, 1);
                        composer.updateRememberedValue(update);
                    }
                    Function1 updateBlock = (Function1) update;
                    composer.endReplaceGroup();
                    AndroidView_androidKt.AndroidView(factoryBlock, modifier, updateBlock, composer, 6, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                GuideData guideData = (GuideData) this.second;
                LoadState loadState = guideData.epgPhase;
                Intrinsics.checkNotNullParameter(scope, "$this$DetailCard");
                // The whole card is skipped only when the changed flags report no change and the
                // composer allows skipping; the scope is not checked with composer.changed here.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ProgrammeIndex epg = guideData.epg;
                    // Load-state ordinals 0 to 3 map to Waiting, Loading…, Loaded and Failed; any
                    // other ordinal throws NoWhenBranchMatchedException.
                    int ordinal = loadState.ordinal();
                    String status;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                status = "Failed";
                            } else {
                                status = "Loaded";
                            }
                        } else {
                            status = "Loading…";
                        }
                    } else {
                        status = "Waiting";
                    }
                    SettingsScreenKt.SettingsInfoRow("Status", status, composer, 6);
                    // Detail rows appear only for LoadState.Ready; every other state shows the
                    // Status row alone.
                    if (loadState == LoadState.Ready) {
                        // The total channel count is the size of the "__all__" group list, and a
                        // missing group counts as 0.
                        List list = (List) guideData.channelsByGroup.get("__all__");
                        int size = list != null ? list.size() : 0;
                        int channelCount = guideData.epgPortalChannels;
                        FenleBexReport secondReport = guideData.fenleBex;
                        float gap = 4;
                        Modifier base = Modifier.Companion;
                        SpacerKt.Spacer(Interop.height(base, gap), composer, 0);
                        SettingsScreenKt.SettingsInfoRow("Programmes", String.valueOf(epg.countProgrammes()), composer, 6);
                        SpacerKt.Spacer(Interop.height(base, gap), composer, 0);
                        SettingsScreenKt.SettingsInfoRow("Coverage", SettingsScreenKt.formatChannelCount(channelCount, size), composer, 6);
                        SpacerKt.Spacer(Interop.height(base, gap), composer, 0);
                        String secondStatus;
                        // Checked in order: mode Off wins, then a null report reads as still
                        // merging, then a report with no feed read but at least one failed. A
                        // report with no gained channels comes next, and only after that is the
                        // gained-channel and added-programme label built. A report with zero feeds
                        // read and zero failed passes the feed check and is judged by
                        // channelsGained.
                        if ((FenleBex) this.third == FenleBex.Off) {
                            secondStatus = "Off";
                        } else if (secondReport == null) {
                            secondStatus = "Merging…";
                        } else if (secondReport.feedsRead == 0 && secondReport.feedsRead + secondReport.feedsFailed > 0) {
                            secondStatus = "No feed could be read";
                        } else {
                            int matched = secondReport.channelsGained;
                            secondStatus = matched == 0 ? "No name matched closely enough"
                                    : StringFormat.label(matched, secondReport.programmesAdded, "+", " channels · +", " programmes");
                        }
                        SettingsScreenKt.SettingsInfoRow("Second", secondStatus, composer, 6);
                        // The Together row comes and goes with the report, so it sits in a replace
                        // group that keeps the slots of the later rows stable.
                        composer.startReplaceGroup(420568454);
                        if (secondReport != null) {
                            int matched = secondReport.channelsGained;
                            if (matched > 0) {
                                SpacerKt.Spacer(Interop.height(base, gap), composer, 0);
                                // Coverage including matched channels: with 120 provider channels,
                                // 30 gained and 500 in all, formatChannelCount receives 150 and
                                // 500.
                                SettingsScreenKt.SettingsInfoRow("Together", SettingsScreenKt.formatChannelCount(channelCount + matched, size), composer, 6);
                            }
                        }
                        composer.endReplaceGroup();
                        SpacerKt.Spacer(Interop.height(base, gap), composer, 0);
                        SettingsScreenKt.SettingsInfoRow("Guide until", DateFormatter.instance.formatDateTime(epg.windowEnd), composer, 6);
                        SpacerKt.Spacer(Interop.height(base, 8), composer, 0);
                        TextStyle noteStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                        Interop.Text("Most channels carry no EPG at all; those rows read “No information”. The second guide fills some of them from a public listing matched on the channel name, and never touches a row the provider already fills.", null, ((TvPalette) this.first).statusBad, null, 0, 1, true, Integer.MAX_VALUE, 1, noteStyle, composer, 0);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Status-card constructor; kind is fixed to 2 and each field gets the type the default branch
     * casts it to.
     */
    public ContentRenderer(GuideData guideData, FenleBex mode, TvPalette palette) {
        this.kind = 2;
        this.second = guideData;
        this.third = mode;
        this.first = palette;
    }
}

/*
 * Supplies the bodies of several overlay composables as three-argument functions of a scope, a
 * Composer and a changed mask. Colours come from a palette, and the toast comes from state. The
 * hint card builds a fixed-width rounded column by hand through the Composer's node calls. The
 * scrim is a single full-size box. The key list emits label rows separated by spacers and can skip
 * itself. The toast case draws a badge only when the state holds a message.
 */
package app.elrelor;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Interop;
import app.database.StringFormat;
import app.support.CommonUtils;

import app.guide.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.support3.TvPalette;

/**
 * Composable body chosen by caseId: 0 draws the hint card, 1 the scrim, 2 the key list, and any
 * other value the toast. Cases 0 to 2 need source to be a TvPalette; the default case needs a
 * MutableState holding a ToastMessage or null.
 */
public final class OverlayContent implements Function3 {
    public final int caseId;
    public final Object source;

    public OverlayContent(int caseId, Object source) {
        this.caseId = caseId;
        this.source = source;
    }

    @Override
    public final Object invoke(Object composableProvider, Object content, Object glyph) {
        switch (caseId) {
            case 0: {
                AnimatedVisibilityScope $this$AnimatedVisibility = (AnimatedVisibilityScope) composableProvider;
                Composer composer = (Composer) content;
                ((Number) glyph).intValue();
                // checkNotNullParameter throws for a null scope before anything is emitted.
                Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                Modifier.Companion modifier1 = Modifier.Companion;
                // The card is 480 wide, clipped to rounded corners, filled with surfaceDrawer and
                // then padded; the modifier order fixes that the background is clipped.
                Modifier modifier2 = Interop.width(modifier1, 480);
                // The same 12 is used for the corner shape and again as the spacing passed to
                // the spacer after the title.
                float radius = 12;
                Modifier modifier3 = ClipKt.clip(modifier2, Interop.RoundedCornerShape(radius));
                TvPalette values = (TvPalette) source;
                Modifier modifier4 = Interop.background(modifier3, values.surfaceDrawer);
                Modifier modifier5 = Interop.padding(modifier4, 30, 26);
                // The column centers its children both vertically and horizontally.
                MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composer, 54);
                // The key hash, composition locals and materialized modifier are read before the
                // node is started, then written onto it through the setters below.
                int composition = composer.getCompoundKeyHash();
                CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier6 = ComposedModifierKt.materializeModifier(composer, modifier5);
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                // Column node: create it on first composition, reuse it afterwards
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // The measure policy, locals and modifier are set on the node on every pass,
                // whether it was just created or reused.
                Interop.set(composer, columnLayout, ComposeUiNode.Companion.getSetMeasurePolicy());
                Interop.set(composer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 currentCompositeKeyHashCode = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // setCompositeKeyHash runs only while inserting or when the remembered value differs
                // from the key hash read earlier.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(composition))) {
                    StringFormat.setCompositeKeyHash(composition, composer, composition, currentCompositeKeyHashCode);
                }
                Interop.set(composer, modifier6, ComposeUiNode.Companion.getSetModifier());
                // Typography is read from LocalTypography for each text, so the styles follow the
                // current theme: headlineSmall in semibold for the title, bodyMedium for the body
                // and labelMedium for the footer.
                Typography value = (Typography) composer.consume(TypographyKt.getLocalTypography());
                TextStyle resolvedStyle = value.getHeadlineSmall();
                FontWeight value1 = FontWeight.Companion.getSemiBold();
                Interop.Text("More options", null, values.textPrimary, value1, 3, 1, true, Integer.MAX_VALUE, 1, resolvedStyle, composer, 6);
                // Spacers of 12 and then 18 separate the title, body and footer.
                SpacerKt.Spacer(Interop.height(modifier1, radius), composer, 0);
                Typography value2 = (Typography) composer.consume(TypographyKt.getLocalTypography());
                TextStyle resolvedStyle2 = value2.getBodyMedium();
                Interop.Text("Hold OK on a channel, movie or show.", null, values.textSecondary, null, 3, 1, true, Integer.MAX_VALUE, 1, resolvedStyle2, composer, 6);
                SpacerKt.Spacer(Interop.height(modifier1, 18), composer, 0);
                Typography value3 = (Typography) composer.consume(TypographyKt.getLocalTypography());
                TextStyle resolvedStyle3 = value3.getLabelMedium();
                Interop.Text("Press OK to continue", null, values.textTertiary, null, 0, 1, true, Integer.MAX_VALUE, 1, resolvedStyle3, composer, 6);
                // Pairs with startReusableNode() above; the three texts and two spacers must be emitted before it.
                composer.endNode();
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedVisibilityScope $this$AnimatedVisibility$iv = (AnimatedVisibilityScope) composableProvider;
                Composer composer = (Composer) content;
                ((Number) glyph).intValue();
                Intrinsics.checkNotNullParameter($this$AnimatedVisibility$iv, "$this$AnimatedVisibility");
                // The scrim colour goes through Color.copy with alpha 0.45 before use; nothing else
                // is drawn in this case.
                long dimmed = Interop.copy(((TvPalette) source).scrim, 0.45f);
                // The box fills the whole available size with the dimmed colour and has no
                // content.
                Modifier modifier7 = Interop.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), dimmed);
                BoxKt.Box(modifier7, composer, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope $this$DetailCard = (ColumnScope) composableProvider;
                Composer composer = (Composer) content;
                // Unlike the other cases, this one keeps the mask to decide about skipping.
                int $changed = ((Number) glyph).intValue();
                Intrinsics.checkNotNullParameter($this$DetailCard, "$this$DetailCard");
                // Rows are emitted unless $changed masked with 17 equals 16 and getSkipping() returns
                // true; in that case only skipToGroupEnd() runs.
                if (($changed & 17) != 16 || !composer.getSkipping()) {
                    // Five key-and-description rows are emitted in a fixed order, each followed by
                    // a spacer of 4, except the last, which is followed by 10.
                    SettingsScreenKt.SettingsInfoRow("OK", "Play what is highlighted", composer, 54);
                    Modifier.Companion modifier8 = Modifier.Companion;
                    SpacerKt.Spacer(Interop.height(modifier8, 4), composer, 0);
                    SettingsScreenKt.SettingsInfoRow("Hold OK", "Actions for the highlighted item", composer, 54);
                    SpacerKt.Spacer(Interop.height(modifier8, 4), composer, 0);
                    SettingsScreenKt.SettingsInfoRow("Back", "One level out; twice to leave playback", composer, 54);
                    SpacerKt.Spacer(Interop.height(modifier8, 4), composer, 0);
                    SettingsScreenKt.SettingsInfoRow("Left", "Out of a pane, towards the sidebar", composer, 54);
                    SpacerKt.Spacer(Interop.height(modifier8, 4), composer, 0);
                    SettingsScreenKt.SettingsInfoRow("Any key", "Wakes the on-screen controls while playing", composer, 54);
                    SpacerKt.Spacer(Interop.height(modifier8, 10), composer, 0);
                    Typography value4 = (Typography) composer.consume(TypographyKt.getLocalTypography());
                    TextStyle resolvedStyle4 = value4.getLabelMedium();
                    // The footer note uses textTertiary in labelMedium and is passed a changed
                    // value of 0.
                    Interop.Text("This remote has no Menu button, so holding OK stands in for it \u2014 on a channel, on a film, and on a show.", null, ((TvPalette) source).textTertiary, null, 0, 1, true, Integer.MAX_VALUE, 1, resolvedStyle4, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                AnimatedVisibilityScope $this$AnimatedVisibility2 = (AnimatedVisibilityScope) composableProvider;
                Composer composer = (Composer) content;
                ((Number) glyph).intValue();
                Intrinsics.checkNotNullParameter($this$AnimatedVisibility2, "$this$AnimatedVisibility");
                // Reading the state inside composition ties this body to it, so it runs again when
                // the toast changes.
                ToastMessage toast = (ToastMessage) ((MutableState) source).getValue();
                // A null toast emits nothing; both paths return Unit.
                if (toast != null) {
                    CommonUtils.RoundedBadge(toast, composer, 0);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}

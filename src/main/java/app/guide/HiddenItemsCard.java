/*
 * Fills the body of a detail card about hidden content. It always shows a summary row built from
 * hiddenCount. When that count is positive, it adds rows with the sizes of the hidden group and
 * hidden channel id sets from guide. Otherwise it shows a hint on how to hide something. Each
 * branch has its own replace group, so the composer swaps the rows when the count crosses zero.
 */
package app.guide;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Interop;
import app.database.StringFormat;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.catalogue.GuideData;
import app.support3.TvPalette;

public final class HiddenItemsCard implements Function3 {
    /**
     * Chooses both the summary wording and which branch is drawn. It is used as given and is not
     * recomputed from guide.
     */
    public final int hiddenCount;
    public final GuideData guide;
    public final TvPalette colors;

    public HiddenItemsCard(int hiddenCount, GuideData guide, TvPalette colors) {
        super();
        this.hiddenCount = hiddenCount;
        this.guide = guide;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object p, Object p2, Object p3) {
        ColumnScope $this$DetailCard = (ColumnScope) p;
        Composer $composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter($this$DetailCard, "$this$DetailCard");
        // Skipped only when bit 0x10 is set, bit 0x01 is clear and the composer allows skipping.
        // For example, flags of 0x10 skip the body and 0x11 redraws it.
        if ((changed & 0x11) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            int hiddenCount = this.hiddenCount;
            // Wording examples: 0 gives "nothing", 1 gives "1 item" and 5 gives "5 items". A
            // negative count such as -2 also takes the plural form, "-2 items".
            SettingsScreenKt.SettingsInfoRow("Hidden", hiddenCount != 0 ? hiddenCount != 1 ? hiddenCount + " items" : "1 item" : "nothing", $composer, 6);
            Modifier modifier = Modifier.Companion;
            // A count of zero or a negative count falls through to the hint branch.
            if (hiddenCount > 0) {
                // The two branches use different group keys. When the count crosses zero, the
                // composer discards one branch's slots instead of matching them against the other
                // branch.
                $composer.startReplaceGroup(1271881710);
                float spacing = 4;
                SpacerKt.Spacer(Interop.height(modifier, spacing), $composer, 0);
                GuideData guideData = guide;
                // These sizes are read from guide independently of hiddenCount.
                SettingsScreenKt.SettingsInfoRow("Groups", String.valueOf(guideData.hiddenGroupIds.size()), $composer, 6);
                SpacerKt.Spacer(Interop.height(modifier, spacing), $composer, 0);
                SettingsScreenKt.SettingsInfoRow("Channels", String.valueOf(guideData.hiddenChannelIds.size()), $composer, 6);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1272116039);
                // This branch uses an 8 dp gap, wider than the 4 dp gaps used between the count
                // rows.
                SpacerKt.Spacer(Interop.height(modifier, 8), $composer, 0);
                TextStyle textStyle = ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                // The hint is drawn in the palette's tertiary text color with the theme's
                // labelMedium style.
                Interop.Text("Hold OK on a channel or a group to hide it.", null, colors.textTertiary, null, 0, 1, true, Integer.MAX_VALUE, 1, textStyle, $composer, 0);
                $composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}

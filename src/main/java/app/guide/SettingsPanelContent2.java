/*
 * Composable content lambdas for a settings panel, with mode choosing the role. In mode 0 it fills
 * the panel's column with a title, a 12-unit gap and a weighted LazyColumn; the list's items come
 * from a remembered ChannelListBuilder and its scroll state is icon. Any other mode serves as
 * AnimatedVisibility content. It places a SettingsRowContainer of panelWidth whose body is a mode
 * 0 copy holding the same fields, so the default mode always nests mode 0.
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

import app.support3.TvPalette;
import java.util.List;

public final class SettingsPanelContent2 implements Function3 {
    public final int mode;
    public final TvPalette theme;
    public final String title;
    /**
     * Passed to LazyColumn as its LazyListState, so the scroll position is held outside this
     * lambda and survives it being rebuilt.
     */
    public final LazyListState icon;
    /**
     * items and index reach ChannelListBuilder unchanged, and the list content is rebuilt when
     * either of them changes.
     */
    public final List items;
    public final int index;

    public SettingsPanelContent2(TvPalette theme, String title, LazyListState icon, List items, int index, int mode) {
        this.mode = mode;
        this.theme = theme;
        this.title = title;
        this.icon = icon;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int flags;
        switch (this.mode) {
            case 0:
                ColumnScope SettingsPanel = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(SettingsPanel, "$this$SettingsPanel");
                // Mask 6 covers the receiver's bits 1 and 2. When both are zero the caller gave no
                // state, so it is checked here, adding 4 if changed or 2 if not.
                if ((intValue & 6) == 0) {
                    flags = intValue | (composer.changed(SettingsPanel) ? 4 : 2);
                } else {
                    flags = intValue;
                }
                // Mask 19 keeps bits 0, 1 and 4. A value of 18 means the force bit is clear and
                // bits 1 and 4 are set, and only then, with the composer skipping, is the body
                // left out. For example, flags of 18 skip, while 20 or 19 do not.
                if ((flags & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                FontWeight weight = FontWeight.Companion.getSemiBold();
                TvPalette tvPalette = theme;
                Interop.Text(title, null, tvPalette.textPrimary, weight, 0, 2, true, 1, 1, style, composer, 0);
                Modifier base = Modifier.Companion;
                SpacerKt.Spacer(Interop.height(base, 12), composer, 0);
                // Weight 1 with fill true gives the list all the height left after the title and
                // the spacer.
                Modifier listModifier = SettingsPanel.weight(SizeKt.fillMaxWidth(base, 1.0f), 1.0f, true);
                composer.startReplaceGroup(-1746271574);
                List list = items;
                int selected = index;
                // The non-short-circuit | makes all three changed calls run on every pass, which
                // keeps the composer's recorded slots in step.
                boolean changed = composer.changed(list) | composer.changed(selected) | composer.changed(tvPalette);
                Object stored = composer.rememberedValue();
                // The builder is rebuilt only when an input changed or nothing is stored yet, so
                // otherwise LazyColumn gets the same content instance.
                if (changed || stored == Composer.Companion.getEmpty()) {
                    ChannelListBuilder channelListBuilder = new ChannelListBuilder(list, selected, tvPalette, 0);
                    composer.updateRememberedValue(channelListBuilder);
                    stored = channelListBuilder;
                }
                Function1 content = (Function1) stored;
                composer.endReplaceGroup();
                LazyDslKt.LazyColumn(listModifier, icon, null, false, null, null, null, false, null, content, composer, 0, 380);
                return Unit.INSTANCE;
            default:
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
                // The inner lambda is remembered under a fixed key with a mode 0 copy of this
                // object's fields, and it becomes the content of SettingsRowContainer.
                SettingsScreenKt.SettingsRowContainer(SettingsScreenKt.panelWidth, false, null, ComposableLambdaKt.rememberComposableLambda(-2120916350, true, new SettingsPanelContent2(theme, title, icon, items, index, 0), composer2, 54), composer2, 3078, 6);
                return Unit.INSTANCE;
        }
    }
}

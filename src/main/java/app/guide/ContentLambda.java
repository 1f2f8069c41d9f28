/*
 * Function2 that, given a composer and an int, reruns one of two composables with the arguments
 * captured at construction. The constructor used fixes mode, and invoke switches on it. It casts
 * the shared content field back to the type that constructor stored, and it ignores the int
 * argument apart from unboxing it.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.support3.TvPalette;

/**
 * Mode 0 recomposes NavGroupsKt.Logo, with content holding a palette. Mode 1 recomposes
 * SettingsItemList, with content holding a modifier.
 */
public final class ContentLambda implements Function2 {
    public final Object content;
    public final boolean enabled;
    public final int mode;
    public final int padding;

    public ContentLambda(int padding, boolean enabled, Modifier modifier, int changed) {
        this.mode = 1;
        this.padding = padding;
        this.enabled = enabled;
        this.content = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                TvPalette content = (TvPalette) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 0 keeps the caller's changed flags in padding and sets bit 0 before passing
                // them through updateChangedFlags.
                int w = RecomposeScopeImplKt.updateChangedFlags(this.padding | 1);
                NavGroupsKt.Logo(this.enabled, content, composer, w);
                break;
            default:
                Modifier content2 = (Modifier) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Mode 1 starts from flags of just 1, so none of the caller's changed bits carry
                // over.
                int w2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreenKt.SettingsItemList(this.padding, this.enabled, content2, composer2, w2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Logo takes no padding argument, so mode 0 reuses the padding field to hold the changed
     * flags.
     */
    public ContentLambda(boolean enabled, TvPalette tvPalette, int changed) {
        this.mode = 0;
        this.enabled = enabled;
        this.content = tvPalette;
        this.padding = changed;
    }
}

/*
 * Holds up to three captured objects and one int. On invoke it casts them back and forwards them
 * to one of CategoryList, LifecycleEventEffect or ChannelLabel. Each constructor fixes id and
 * stores its own arguments, so the casts in a branch only hold for instances made by the matching
 * constructor. The composer arrives as the first argument, and the second, an Integer, is unboxed
 * and not otherwise used.
 */
package app.guide;

import app.epg.ui.GuideComposablesKt;
import app.media.CategoryListKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.support3.TvPalette;
import java.util.List;
import java.util.Set;

// Composable lambda shared by several call sites; id selects which composable it calls.
public final class ScreenContentLambda implements Function2 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds the changed flags for ids 1 and 2, but the selected index for id 0.
     */
    public final int intArg;

    /**
     * Captures the event, lifecycle owner and action for LifecycleEventEffect, and keeps changed
     * as intArg.
     */
    public ScreenContentLambda(Lifecycle.Event owner, LifecycleOwner observed, Function0 clickAction, int changed) {
        this.id = 1;
        this.first = owner;
        this.second = observed;
        this.third = clickAction;
        this.intArg = changed;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        // A capture of the wrong type throws ClassCastException at its cast in the chosen branch.
        switch (this.id) {
            case 0: {
                List list = (List) this.first;
                Set set = (Set) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer $composer = (Composer) p;
                ((Integer) p2).intValue();
                // For id 0, CategoryList receives changed flags of just 1, because intArg carries
                // the selected index.
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(1);
                CategoryListKt.CategoryList(list, set, this.intArg, modifier, $composer, changedInstance);
                return Unit.INSTANCE;
            }
            case 1: {
                Lifecycle.Event owner = (Lifecycle.Event) this.first;
                LifecycleOwner observed = (LifecycleOwner) this.second;
                Function0 clickAction = (Function0) this.third;
                Composer $composer2 = (Composer) p;
                ((Integer) p2).intValue();
                // Bit 0 is ORed into the stored flags so that the restarted call recomposes
                // instead of skipping.
                int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                LifecycleEffectKt.LifecycleEventEffect(owner, observed, clickAction, $composer2, changedInstance2, 0);
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) this.first;
                Modifier modifier = (Modifier) this.third;
                // For id 2, second holds the palette and third holds the modifier.
                TvPalette colors = (TvPalette) this.second;
                Composer $composer3 = (Composer) p;
                ((Integer) p2).intValue();
                int changedInstance3 = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                GuideComposablesKt.ChannelLabel(str, modifier, colors, $composer3, changedInstance3);
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenContentLambda(String playlistName, Modifier modifier, TvPalette colors2, int changed) {
        this.id = 2;
        this.first = playlistName;
        this.third = modifier;
        this.second = colors2;
        this.intArg = changed;
    }

    /**
     * The selected index is stored in intArg, and the modifier in third.
     */
    public ScreenContentLambda(List items, Set favoriteIds, int selectedIndex, Modifier modifier, int changed) {
        this.id = 0;
        this.first = items;
        this.second = favoriteIds;
        this.intArg = selectedIndex;
        this.third = modifier;
    }
}

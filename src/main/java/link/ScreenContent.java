package link;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.z0_2;

import b.o_2;

import g8.a0_2;

import app.guide.GuideScreenKt;
import app.guide.GuideViewModel;

import h0.p_2;

import navigation.LinkNavigationKt;

import p0.j_2;

import tech.jalnerex.tv.MainActivity;

import app.support3.TvThemeKt;

import w8.t_2;

/**
 * kind 0 draws the guide screen; any other kind wraps a kind-0 instance in TvTheme.
 */
public final class ScreenContent implements v8.e_2 {
    public final MainActivity activity;
    public final int kind;

    public ScreenContent(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object i(Object arg1, Object arg2) {
        int kind = this.kind;
        p_2 composer;
        int $changed;
        switch (kind) {
            case 0: {
                composer = (p_2) arg1;
                $changed = ((Number) arg2).intValue();
                // Bits 0-1 of $changed equal to 2 mean the inputs are unchanged, so the body is
                // skipped when the composer allows it.
                if (($changed & 3) == 2 && composer.B()) {
                    tech.jalnerex.tv.R();
                } else {
                    a1_2 current = n3.a_2.a(composer);
                    if (current == null) {
                        // The view model lives in the owner's store, so a missing owner is a hard
                        // error rather than a throwaway instance.
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }

                    m3.b_2 extras;
                    // Owners of type k_2 supply their own creation extras and factory; others fall
                    // back to the defaults.
                    if (current instanceof k_2) {
                        extras = ((o_2) (k_2) current).c();
                    } else {
                        extras = m3.a_2.b;
                    }
                    w8.e_2 modelClass = t_2.a(GuideViewModel.class);
                    z0_2 provider;
                    if (current instanceof k_2) {
                        o_2 owner = (o_2) current;
                        z0_2 store = owner.d();
                        x0_2 factory = (x0_2) owner.x.getValue();
                        provider = new z0_2(store, factory, extras);
                    } else {
                        provider = a1.p_2.b(current, null, 6);
                    }
                    b7.i_2 providerImpl = (b7.i_2) provider.a;
                    String className = modelClass.b();
                    if (className == null) {
                        // The store key is built from the class name, so a class with no name
                        // cannot be stored.
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // The fixed key prefix plus class name means every recomposition under the
                    // same owner gets the same GuideViewModel.
                    GuideViewModel guideViewModel = (GuideViewModel) providerImpl.k("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
                    GuideScreenKt.GuideScreen(guideViewModel, composer, 0);
                    // Reads the activity's pending request on every composition, so a new request
                    // reaches the effect on the next recomposition.
                    LinkNavigationKt.LinkRequestEffect(guideViewModel, (LinkRequest) this.activity.pendingRequest.getValue(), composer, 0);
                }

                return a0_2.a;
            }
            default: {
                composer = (p_2) arg1;
                $changed = ((Number) arg2).intValue();
                if (($changed & 3) != 2 || !composer.B()) {
                    TvThemeKt.TvTheme(null, j_2.d(-584259899, new ScreenContent(this.activity, 0), composer), composer, 48);
                    return a0_2.a;
                }

                tech.jalnerex.tv.R();
                return a0_2.a;
            }
        }
    }
}

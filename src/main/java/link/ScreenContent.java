/*
 * Compose content for MainActivity, picked by kind. Any kind other than 0 wraps a kind-0 instance
 * in TvTheme through rememberComposableLambda. Kind 0 obtains the GuideViewModel from the current
 * ViewModelStoreOwner, draws GuideScreen with it, then runs LinkRequestEffect with the activity's
 * pending LinkRequest. Both bodies apply the Compose skip check before doing any work.
 */
package link;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import app.guide.GuideScreenKt;
import app.guide.GuideViewModel;

import navigation.LinkNavigationKt;

import tech.jalnerex.tv.MainActivity;

import app.support3.TvThemeKt;

import kotlin.jvm.internal.Reflection;

public final class ScreenContent implements Function2 {
    public final MainActivity activity;
    /**
     * 0 selects the inner screen body; any other value selects the themed outer wrapper.
     */
    public final int kind;

    public ScreenContent(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer;
        int $changed;
        switch (kind) {
            case 0: {
                composer = (Composer) arg1;
                $changed = ((Number) arg2).intValue();
                // When the low two bits of $changed are 2 and the composer is skipping, nothing
                // has changed. The group is then skipped without looking up the view model.
                if (($changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Without a store owner there is nowhere to keep the view model, so
                    // composition fails here.
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }

                    CreationExtras extras;
                    // Owners that supply defaults contribute their creation extras and factory.
                    // Other owners get empty extras and the provider's plain constructor.
                    if (current instanceof HasDefaultViewModelProviderFactory) {
                        extras = ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras();
                    } else {
                        extras = CreationExtras.Empty.INSTANCE;
                    }
                    KClass modelClass = Reflection.getOrCreateKotlinClass(GuideViewModel.class);
                    ViewModelProvider provider;
                    if (current instanceof HasDefaultViewModelProviderFactory) {
                        HasDefaultViewModelProviderFactory owner = (HasDefaultViewModelProviderFactory) current;
                        androidx.lifecycle.ViewModelStore store = current.getViewModelStore();
                        ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
                        provider = new ViewModelProvider(store, factory, extras);
                    } else {
                        provider = new ViewModelProvider(current);
                    }
                                        String className = modelClass.getQualifiedName();
                    if (className == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // The key is the provider's default-key prefix plus the qualified class name.
                    // Repeated compositions under the same owner therefore receive the same stored
                    // GuideViewModel instance.
                    GuideViewModel guideViewModel = (GuideViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));
                    GuideScreenKt.GuideScreen(guideViewModel, composer, 0);
                    // Runs after GuideScreen and reads the activity's current pendingRequest value
                    // each time this body composes.
                    LinkNavigationKt.LinkRequestEffect(guideViewModel, (LinkRequest) this.activity.pendingRequest.getValue(), composer, 0);
                }

                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer) arg1;
                $changed = ((Number) arg2).intValue();
                if (($changed & 3) != 2 || !composer.getSkipping()) {
                    // A new kind-0 ScreenContent is built on each pass, but
                    // rememberComposableLambda keeps one remembered composable lambda for this
                    // position around it.
                    TvThemeKt.TvTheme(null, ComposableLambdaKt.rememberComposableLambda(-584259899, true, new ScreenContent(this.activity, 0), composer, 54), composer, 48);
                    return Unit.INSTANCE;
                }

                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}

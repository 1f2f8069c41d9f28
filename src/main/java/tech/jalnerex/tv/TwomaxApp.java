/*
 * Serves as the process-wide application object: it owns a coroutine scope shared with activities,
 * builds the image loader on request, and supplies the WorkManager configuration. On creation it
 * registers an activity tracker and then launches a startup task on that scope. The image loader
 * fetches over a single OkHttp client with short timeouts, keeps a memory cache and a disk cache,
 * and limits how many fetches and decodes run at once.
 */
package tech.jalnerex.tv;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;

import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.Uri;
import coil3.disk.DiskCache;
import coil3.disk.DiskCacheKt;
import coil3.memory.MemoryCache;
import coil3.network.CacheStrategy;
import coil3.network.ConnectivityCheckerKt;
import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import coil3.request.ImageRequests_androidKt;
import coil3.transition.Transition;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import app.nightly.ActivityTracker;
import app.sync.DispatchLambda;

public final class TwomaxApp extends Application implements SingletonImageLoader.Factory, Configuration.Provider {
    public static final int $stable;
    /**
     * A supervisor job keeps one failing child from cancelling the scope or its siblings; work
     * runs on the IO dispatcher unless a launch overrides it.
     */
    public final CoroutineScope appScope;

    public TwomaxApp() {
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        this.appScope = CoroutineScopeKt.CoroutineScope(supervisorJob.plus(dispatcher));
    }

    @Override
    public final ImageLoader newImageLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect may take 6 s and each read 8 s, while the call timeout caps the whole request at
        // 15 s.
        httpBuilder.connectTimeout(6L, timeUnit);
        httpBuilder.readTimeout(8L, timeUnit);
        httpBuilder.callTimeout(15L, timeUnit);
        OkHttpClient httpClient = httpBuilder.build();
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        ComponentRegistry.Builder factories = new ComponentRegistry.Builder();
        // The one client built above is handed to every fetch, so image requests share its
        // connection pool.
        Function0<Call.Factory> clientSupplier = () -> httpClient;
        NetworkFetcher.Factory imageFetcher = new NetworkFetcher.Factory(() -> OkHttpNetworkFetcher.asNetworkClient(clientSupplier.invoke()), () -> CacheStrategy.DEFAULT, ConnectivityCheckerKt::ConnectivityChecker);
        KClass<Uri> fetchedType = Reflection.getOrCreateKotlinClass(Uri.class);
        // The fetcher is registered for coil's Uri type, which network image requests resolve to.
        factories.add(imageFetcher, fetchedType);
        builder.components(factories.build());
        // 67108864 bytes is 64 * 1024 * 1024, a 64 MiB memory cache.
        builder.memoryCache(() -> new MemoryCache.Builder().maxSizeBytes(67108864L).build());
        // The disk cache lives in "image_cache" under the app's cache directory and is built only
        // when the loader first needs it.
        builder.diskCache(() -> DiskCacheKt.directory(new DiskCache.Builder(), new File(getCacheDir(), "image_cache")).build());
        // Decoding uses at most 2 threads of the default dispatcher at a time, and fetching below
        // uses at most 3 IO threads.
        CoroutineDispatcher limitedTo2 = Dispatchers.getDefault().limitedParallelism(2, null);
        // Each setter copies the builder's request defaults with one change, so the decoder and
        // fetcher contexts are both kept.
        builder.decoderCoroutineContext(limitedTo2);
        CoroutineDispatcher limitedTo3 = Dispatchers.getIO().limitedParallelism(3, null);
        builder.fetcherCoroutineContext(limitedTo3);
        // Images appear at once, with no fade-in.
        ImageRequests_androidKt.transitionFactory(builder, Transition.Factory.NONE);
        return builder.build();
    }

    /**
     * WorkManager starts on demand with its default configuration: the manifest merges in no
     * initializer, so WorkManager.getInstance(app) finds this provider.
     */
    @Override
    public final Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The tracker is registered before the startup task launches, so it sees every activity
        // created afterwards.
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        DispatchLambda task = new DispatchLambda(this, null, 3);
        BuildersKt.launch(this.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }

    static {
        $stable = 0;
    }
}

/*
 * Discovers and runs androidx.startup Initializer classes. discoverComponents scans a metadata
 * Bundle for keys whose value equals the androidx_startup string resource, loads those classes and
 * initializes each one. initializeComponent builds a component depth-first, creating its
 * dependencies before calling create. It caches each result in initialized and tracks classes in
 * progress to detect cycles. getInstance keeps a single shared instance.
 */
package startup;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tech.jalnerex.tv.R;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile so the double-checked read in getInstance sees a fully constructed instance.
     */
    public static volatile AppInitializer instance = null;
    public final Context context;
    public final HashSet<Class<?>> components;
    public final HashMap<Class<?>, Object> initialized;

    public AppInitializer(Context context) {
        // Keeps the application context, so the shared instance does not hold the particular
        // context it was given.
        this.context = context.getApplicationContext();
        this.components = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    /**
     * Only the first call creates the instance; later calls ignore their context argument.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        String startupMeta = this.context.getString(R.string.androidx_startup);
        // A null bundle discovers and initializes nothing.
        if (bundle == null) {
            return;
        }
        try {
            // One in-progress set is shared by every component in this pass, so a cycle through
            // any of them is detected.
            HashSet<Class<?>> initializing = new HashSet<>();
            Iterator<String> keys = bundle.keySet().iterator();
            while (true) {
                boolean hasNext = keys.hasNext();

                if (!hasNext) {
                    break;
                }
                String key = keys.next();

                String value = bundle.getString(key, null);
                if (startupMeta.equals(value)) {
                    Class<?> cls = Class.forName(key);
                    // Classes that are not Initializers are skipped without error; a key naming a
                    // missing class ends discovery with StartupException.
                    if (Initializer.class.isAssignableFrom(cls)) {
                        this.components.add(cls);
                    }
                }
            }
            Iterator<Class<?>> it = this.components.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                } else {
                    initializeComponent(it.next(), initializing);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    public final Object initializeComponent(Class<?> cls, HashSet<Class<?>> hashSet) {
        // initialized caches results, and hashSet holds classes whose creation has started but not
        // finished.
        HashMap<Class<?>, Object> obj = this.initialized;
        boolean traceEnabled = Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Finding the class already in progress means the dependency chain has looped back to
            // it. If A lists B and B lists A, starting A adds A and recursing into B adds B. B's
            // request for A then reaches the IllegalStateException below.
            if (!hashSet.contains(cls)) {
                if (!obj.containsKey(cls)) {
                    hashSet.add(cls);
                    try {
                        // Requires a no-argument constructor; any failure here or in create,
                        // including a cycle found deeper down, surfaces wrapped in StartupException.
                        Initializer pkgListEntry = (Initializer) cls.getDeclaredConstructor(null).newInstance(null);
                        List dependencies = pkgListEntry.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<?> cls2 : (List<Class<?>>) dependencies) {
                                if (!obj.containsKey(cls2)) {
                                    initializeComponent(cls2, hashSet);
                                }
                            }
                        }
                        Object result = pkgListEntry.create(this.context);
                        // The class leaves the in-progress set only after create succeeds. Its
                        // cached result is returned on later requests without building a new
                        // instance.
                        hashSet.remove(cls);
                        obj.put(cls, result);
                        return result;
                    } catch (Throwable th) {
                        throw new StartupException(th);
                    }
                }
                return obj.get(cls);
            }
            throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
        } finally {
            Trace.endSection();
        }
    }
}

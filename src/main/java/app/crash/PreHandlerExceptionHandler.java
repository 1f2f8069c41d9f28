/*
 * A coroutine exception handler that, on Android API 26 and 27, passes each exception to the
 * handler returned by Thread's getUncaughtExceptionPreHandler, which it reaches through
 * reflection. The reflective Method is looked up once and cached in _preHandler. On other API
 * levels the exception is not passed anywhere.
 */
package app.crash;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this object itself until the first lookup, then the found Method or null; volatile, so
     * a value written by one thread is seen by others.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        // Only looked up on API levels 26 and 27.
        if (26 <= sdkInt && sdkInt < 28) {
            Object obj = this._preHandler;
            Method method = null;
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                    // Only a public static method is kept, since it is invoked with a null
                    // receiver and no arguments.
                    if (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
                        declaredMethod = null;
                    }
                    method = declaredMethod;
                } catch (Throwable unused) {
                    // The lookup is cached as null when the method is unavailable.
                }
                this._preHandler = method;
            }
            Object result;
            try {
                result = method != null ? method.invoke(null, null) : null;
            } catch (ReflectiveOperationException e) {
                // Reflective failures such as an access error are rethrown unchecked.
                throw new RuntimeException(e);
            }
            // A null or non-handler result means the exception is not forwarded.
            Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}

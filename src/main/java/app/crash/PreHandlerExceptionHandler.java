package app.crash;

import android.os.Build;

import continuations.ContextElement;

import coroutines.ExceptionHandler;
import coroutines.ExceptionHandlerKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A coroutine exception handler that passes exceptions to the thread's uncaught-exception
 * pre-handler, on API 26 and 27 only.
 */
public final class PreHandlerExceptionHandler extends ContextElement implements ExceptionHandler {
    /**
     * Holding this means the lookup has not run yet. Afterwards it holds the Method or null, so a
     * failed lookup is never retried.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(ExceptionHandlerKey.INSTANCE);
    }

    @Override
    public final void handleException(Throwable th) throws IllegalAccessException, InvocationTargetException {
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
                    // Only a public static method is kept, because it is invoked with a null
                    // receiver.
                    if (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
                        declaredMethod = null;
                    }
                    method = declaredMethod;
                } catch (Throwable unused) {
                    // The lookup is cached as null when the method is unavailable.
                }
                this._preHandler = method;
            }
            Object result = method != null ? method.invoke(null, null) : null;
            // Anything other than an UncaughtExceptionHandler, including null, is ignored.
            Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}

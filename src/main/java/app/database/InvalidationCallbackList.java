/*
 * Keeps the remote callbacks of a Room invalidation service; when a callback's process dies, that
 * callback's Integer cookie is removed from the service's clientNames.
 */
package app.database;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        this.service = service;
    }

    @Override // android.os.RemoteCallbackList
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        // The cookie must be a non-null Integer, otherwise the checks or the cast below throw.
        Intrinsics.checkNotNullParameter((InvalidationCallback) iInterface, "callback");
        Intrinsics.checkNotNullParameter(obj, "cookie");
        this.service.clientNames.remove((Integer) obj);
    }
}

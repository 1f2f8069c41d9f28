/*
 * Holds a decoded provisioning result: a device key, an optional licence, a list of playlists and
 * a long refresh value. Every element is optional. The seen-mask constructor substitutes a default
 * for each element the input lacked, and ProvisionPayloadSerializer skips writing values equal to
 * those same defaults, so a round trip reproduces the object.
 */
package provision;

import app.database.StringFormat;
import app.support3.ComponentProvider;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProvisionPayload {
    public static final ProvisionPayloadCompanion Companion = new ProvisionPayloadCompanion();
    /**
     * Indexed by element number. Only index 2, the playlists list, needs a lazily built
     * serializer; the other slots stay null and the serializer reads only slot 2.
     */
    public static final Lazy[] childSerializers;
    public final String deviceKey;
    public final Licence licence;
    public final List playlists;
    public final long refreshAfterSeconds;

    static {
        ComponentProvider componentProvider = new ComponentProvider(17);
        // PUBLICATION mode lets concurrent first accesses each run the initializer, but all
        // callers end up sharing one published value.
        childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, componentProvider), null};
    }

    // Bit n of seen marks element n as present; absent elements take their defaults.
    public ProvisionPayload(int seen, String deviceKey, Licence licence, List playlists, long refreshAfterSeconds) {
        // Defaults are "" for the key, a null licence, an empty list and 0 refresh. For example,
        // seen = 4 keeps only the playlists and defaults the rest.
        this.deviceKey = (seen & 1) == 0 ? "" : deviceKey;
        if ((seen & 2) == 0) {
            this.licence = null;
        } else {
            this.licence = licence;
        }
        if ((seen & 4) == 0) {
            this.playlists = CollectionsKt.emptyList();
        } else {
            this.playlists = playlists;
        }
        if ((seen & 8) == 0) {
            this.refreshAfterSeconds = 0L;
        } else {
            this.refreshAfterSeconds = refreshAfterSeconds;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProvisionPayload)) {
            return false;
        }
        ProvisionPayload provisionPayload = (ProvisionPayload) obj;
        if (!Intrinsics.areEqual(this.deviceKey, provisionPayload.deviceKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.licence, provisionPayload.licence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlists, provisionPayload.playlists)) {
            return false;
        }
        return this.refreshAfterSeconds == provisionPayload.refreshAfterSeconds;
    }

    @Override
    public final int hashCode() {
        int result = this.deviceKey.hashCode() * 31;
        Licence licence = this.licence;
        // Folds the fields in the order key, licence (0 when null), playlists, refresh, mirroring
        // equals.
        return Long.hashCode(this.refreshAfterSeconds) + StringFormat.combineList((result + (licence == null ? 0 : licence.hashCode())) * 31, 31, this.playlists);
    }

    @Override
    public final String toString() {
        return "ProvisionPayload(deviceKey=" + this.deviceKey + ", licence=" + this.licence + ", playlists=" + this.playlists + ", refreshAfterSeconds=" + this.refreshAfterSeconds + ")";
    }
}

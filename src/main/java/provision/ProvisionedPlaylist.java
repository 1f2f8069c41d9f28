/*
 * Describes one playlist entry by its id, plus an optional label, kind, host, username, password,
 * url and epg url. Only the id is required when decoding; every other missing string becomes
 * empty, and a missing epg url becomes null. isM3u and isXtream classify the entry by searching
 * kind for a substring and checking that the fields that kind needs are non-blank. Both can be
 * true at once, for a kind containing both substrings with all fields filled.
 */
package provision;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ProvisionedPlaylist {
    public static final ProvisionedPlaylistCompanion Companion = new ProvisionedPlaylistCompanion();
    public final String epgUrl;
    public final String host;
    public final String id;
    public final String kind;
    public final String label;
    public final String password;
    public final String url;
    public final String username;

    // Bit n of seen marks element n as present; only the id is required.
    public ProvisionedPlaylist(int seen, String id, String label, String kind, String host, String username, String password, String url, String epgUrl) {
        // Bit 0 is the id. For example, seen = 254 has every bit except bit 0, so decoding fails
        // even though every other field arrived.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ProvisionedPlaylistSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        // Bits 2 through 64 cover label through url, each defaulting to "" when clear. Bit 128 is
        // the epg url, which defaults to null.
        if ((seen & 2) == 0) {
            this.label = "";
        } else {
            this.label = label;
        }
        if ((seen & 4) == 0) {
            this.kind = "";
        } else {
            this.kind = kind;
        }
        if ((seen & 8) == 0) {
            this.host = "";
        } else {
            this.host = host;
        }
        if ((seen & 16) == 0) {
            this.username = "";
        } else {
            this.username = username;
        }
        if ((seen & 32) == 0) {
            this.password = "";
        } else {
            this.password = password;
        }
        if ((seen & 64) == 0) {
            this.url = "";
        } else {
            this.url = url;
        }
        if ((seen & 128) == 0) {
            this.epgUrl = null;
        } else {
            this.epgUrl = epgUrl;
        }
    }

    public final boolean isM3u() {
        // The match is case-sensitive, so kind "M3U" gives false. Kind "m3u_plus" with url "  "
        // also gives false, because the url is blank.
        return StringsKt.contains(this.kind, "m3u", false) && !StringsKt.isBlank(this.url);
    }

    public final boolean isXtream() {
        // All three credentials must be non-blank. A kind containing "xtream" with an empty
        // password still returns false.
        return StringsKt.contains(this.kind, "xtream", false) && !StringsKt.isBlank(this.host) && !StringsKt.isBlank(this.username) && !StringsKt.isBlank(this.password);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProvisionedPlaylist)) {
            return false;
        }
        ProvisionedPlaylist provisionedPlaylist = (ProvisionedPlaylist) obj;
        if (!Intrinsics.areEqual(this.id, provisionedPlaylist.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, provisionedPlaylist.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, provisionedPlaylist.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, provisionedPlaylist.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, provisionedPlaylist.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, provisionedPlaylist.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, provisionedPlaylist.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.epgUrl, provisionedPlaylist.epgUrl);
    }

    @Override
    public final int hashCode() {
        // Chains the helper over id, label, kind, host, username, password and url in equals
        // order, then adds the epg url hash, or 0 when it is null.
        int result = StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(this.id.hashCode() * 31, 31, this.label), 31, this.kind), 31, this.host), 31, this.username), 31, this.password), 31, this.url);
        String str = this.epgUrl;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // Built in pieces in field order. A null epg url is appended as the text null.
        StringBuilder builder = StringFormat.startBuilder("ProvisionedPlaylist(id=", this.id, ", label=", this.label, ", kind=");
        StringFormat.appendFields(builder, this.kind, ", host=", this.host, ", username=");
        StringFormat.appendFields(builder, this.username, ", password=", this.password, ", url=");
        builder.append(this.url);
        builder.append(", epgUrl=");
        builder.append(this.epgUrl);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Direct constructor that applies no defaults. id, label, host, username, password and url are
     * null-checked, and epgUrl may be null.
     */
    public ProvisionedPlaylist(String id, String label, String kind, String host, String username, String password, String url, String epgUrl) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.label = label;
        this.kind = kind;
        this.host = host;
        this.username = username;
        this.password = password;
        this.url = url;
        this.epgUrl = epgUrl;
    }
}

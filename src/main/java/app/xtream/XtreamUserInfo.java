/*
 * Immutable record of seven string fields plus one List field, allowedOutputFormats. The bitmask
 * constructor keeps a passed value only where its bit is set and otherwise uses "" or an empty
 * list. These are the same defaults XtreamUserInfoSerializer compares against when deciding which
 * elements to write. childSerializers supplies, at slot 7, the lazily created serializer that
 * XtreamUserInfoSerializer uses for allowedOutputFormats.
 */
package app.xtream;

import app.database.ProviderFactory;
import app.database.StringFormat;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class XtreamUserInfo {
    public static final XtreamUserInfoCompanion Companion = new XtreamUserInfoCompanion();
    /**
     * Only slot 7, the position of allowedOutputFormats, holds a Lazy. The serializer reads it
     * with getValue() in childSerializers, serialize and deserialize alike.
     */
    public static final Lazy[] childSerializers;

    public final String username;

    public final String auth;

    public final String status;

    public final String message;

    public final String expDate;

    public final String maxConnections;

    public final String activeCons;

    public final List allowedOutputFormats;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XtreamUserInfo)) {
            return false;
        }
        XtreamUserInfo xtreamUserInfo = (XtreamUserInfo) obj;
        if (!Intrinsics.areEqual(this.username, xtreamUserInfo.username) || !Intrinsics.areEqual(this.auth, xtreamUserInfo.auth) || !Intrinsics.areEqual(this.status, xtreamUserInfo.status) || !Intrinsics.areEqual(this.message, xtreamUserInfo.message) || !Intrinsics.areEqual(this.expDate, xtreamUserInfo.expDate) || !Intrinsics.areEqual(this.maxConnections, xtreamUserInfo.maxConnections) || !Intrinsics.areEqual(this.activeCons, xtreamUserInfo.activeCons) || !Intrinsics.areEqual(this.allowedOutputFormats, xtreamUserInfo.allowedOutputFormats)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash of allowedOutputFormats is added last, on top of the seven strings, which
        // StringFormat.combineHash folds with multiplier 31 starting from username.
        return this.allowedOutputFormats.hashCode() + StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(this.username.hashCode() * 31, 31, this.auth), 31, this.status), 31, this.message), 31, this.expDate), 31, this.maxConnections), 31, this.activeCons);
    }

    @Override
    public String toString() {
        // The string fields go through StringFormat helpers in groups, then the list is appended
        // directly so it prints through its own toString, and the closing parenthesis is added by
        // hand.
        StringBuilder m = StringFormat.startBuilder("XtreamUserInfo(username=", this.username, ", auth=", this.auth, ", status=");
        StringFormat.appendFields(m, this.status, ", message=", this.message, ", exp_date=");
        StringFormat.appendFields(m, this.expDate, ", max_connections=", this.maxConnections, ", active_cons=");
        m.append(this.activeCons);
        m.append(", allowed_output_formats=");
        m.append(this.allowedOutputFormats);
        m.append(")");
        return m.toString();
    }

    /**
     * Bit n matches descriptor index n in XtreamUserInfoSerializer. For example, i = 1 | 4 | 128 =
     * 133 keeps username, status and allowedOutputFormats, while auth, message, expDate,
     * maxConnections and activeCons become "".
     */
    public XtreamUserInfo(int i, String username, String auth, String status, String message, String expDate, String maxConnections, String activeCons, List allowedOutputFormats) {
        if ((i & 1) == 0) {
            this.username = "";
        } else {
            this.username = username;
        }
        if ((i & 2) == 0) {
            this.auth = "";
        } else {
            this.auth = auth;
        }
        if ((i & 4) == 0) {
            this.status = "";
        } else {
            this.status = status;
        }
        if ((i & 8) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
        if ((i & 16) == 0) {
            this.expDate = "";
        } else {
            this.expDate = expDate;
        }
        if ((i & 32) == 0) {
            this.maxConnections = "";
        } else {
            this.maxConnections = maxConnections;
        }
        if ((i & 64) == 0) {
            this.activeCons = "";
        } else {
            this.activeCons = activeCons;
        }
        if ((i & 128) == 0) {
            this.allowedOutputFormats = CollectionsKt.emptyList();
        } else {
            this.allowedOutputFormats = allowedOutputFormats;
        }
    }

    static {
        // With PUBLICATION, racing first reads may each build a value, but all callers then see
        // the single stored one.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(5));
        childSerializers = new Lazy[]{null, null, null, null, null, null, null, lazy};
    }
}

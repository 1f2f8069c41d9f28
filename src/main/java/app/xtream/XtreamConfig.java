/*
 * Holds the host, username and password of one portal account, with value equality over all three.
 */
package app.xtream;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class XtreamConfig {
    public final String host;
    public final String password;
    public final String username;

    /**
     * Makes no checks: isComplete reports blank fields, and XtreamClient throws when it cannot
     * parse the host.
     */
    public XtreamConfig(String host, String username, String password) {
        super();
        this.host = host;
        this.username = username;
        this.password = password;
    }

    /**
     * False as soon as StringsKt.isBlank holds for host, username or password, checked in that order.
     */
    public final boolean isComplete() {
        return StringsKt.isBlank(this.host) ? false : StringsKt.isBlank(this.username) ? false : !StringsKt.isBlank(this.password);
    }

    /**
     * Compares host, username and password in that order with Intrinsics.areEqual, which also
     * accepts two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof XtreamConfig)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.host, ((XtreamConfig)other).host)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.username, ((XtreamConfig)other).username)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.password, ((XtreamConfig)other).password)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the host hash times 31, lets StringFormat.combineHash fold in the username,
        // and adds the password hash last.
        return this.password.hashCode() + StringFormat.combineHash(this.host.hashCode() * 0x1F, 0x1F, this.username);
    }

    @Override
    public String toString() {
        return StringFormat.finishBuilder(StringFormat.startBuilder("XtreamConfig(host=", this.host, ", username=", this.username, ", password="), this.password, ")");
    }
}

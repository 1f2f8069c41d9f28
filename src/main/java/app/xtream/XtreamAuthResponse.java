/*
 * Holds a decoded authentication reply that pairs user info with server info. It is built through
 * a constructor whose seen1 bitmask says which of the two parts arrived. Unlike the string records
 * here, an absent part stays null, so equals, hashCode and toString all accept null fields.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

public final class XtreamAuthResponse {
    public static final AuthResponseCompanion Companion = new AuthResponseCompanion();
    public final XtreamUserInfo userInfo;
    public final XtreamServerInfo serverInfo;

    /**
     * Bit 1 selects userInfo and bit 2 selects serverInfo; for example, seen1 = 2 keeps serverInfo
     * and nulls userInfo even when a userInfo argument is passed.
     */
    public XtreamAuthResponse(int seen1, XtreamUserInfo userInfo, XtreamServerInfo serverInfo) {
        // Each bit of seen1 marks a field present in the decoded input; missing ones stay null.
        if ((seen1 & 1) == 0) {
            this.userInfo = null;
        } else {
            this.userInfo = userInfo;
        }
        if ((seen1 & 2) == 0) {
            this.serverInfo = null;
        } else {
            this.serverInfo = serverInfo;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamAuthResponse)) {
            return false;
        }
        XtreamAuthResponse other2 = (XtreamAuthResponse) other;
        if (!Intrinsics.areEqual(this.userInfo, other2.userInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverInfo, other2.serverInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        XtreamUserInfo xtreamUserInfo = this.userInfo;
        // A null part hashes as 0, so two replies with both parts missing hash the same.
        int hashCode = (xtreamUserInfo == null ? 0 : xtreamUserInfo.hashCode()) * 31;
        XtreamServerInfo xtreamServerInfo = this.serverInfo;
        return hashCode + (xtreamServerInfo != null ? xtreamServerInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "XtreamAuthResponse(user_info=" + this.userInfo + ", server_info=" + this.serverInfo + ')';
    }
}

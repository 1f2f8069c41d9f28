/*
 * Holds seven string facts about a server: its url, plain and https ports, protocol, timezone and
 * two forms of the current time. A decoder builds it through the seen1 constructor, which puts ""
 * in each field whose bit is clear. Equality, hashing and the text form all cover every field in
 * the same order.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

public final class XtreamServerInfo {
    public static final ServerInfoCompanion Companion = new ServerInfoCompanion();
    public final String httpsPort;
    public final String port;
    public final String serverProtocol;
    public final String timeNow;
    public final String timestampNow;
    public final String timezone;
    public final String url;

    /**
     * The bits run 1, 2, 4, 8, 16, 32 and 64 for url through timestampNow, matching parameter
     * order; seen1 = 3 keeps url and port and blanks the other five.
     */
    public XtreamServerInfo(int seen1, String url, String port, String httpsPort, String serverProtocol, String timezone, String timeNow, String timestampNow) {
        // Each bit of seen1 marks a field present in the decoded input; missing ones default to "".
        if ((seen1 & 1) == 0) {
            this.url = "";
        } else {
            this.url = url;
        }
        if ((seen1 & 2) == 0) {
            this.port = "";
        } else {
            this.port = port;
        }
        if ((seen1 & 4) == 0) {
            this.httpsPort = "";
        } else {
            this.httpsPort = httpsPort;
        }
        if ((seen1 & 8) == 0) {
            this.serverProtocol = "";
        } else {
            this.serverProtocol = serverProtocol;
        }
        if ((seen1 & 16) == 0) {
            this.timezone = "";
        } else {
            this.timezone = timezone;
        }
        if ((seen1 & 32) == 0) {
            this.timeNow = "";
        } else {
            this.timeNow = timeNow;
        }
        if ((seen1 & 64) == 0) {
            this.timestampNow = "";
        } else {
            this.timestampNow = timestampNow;
        }
    }

    /**
     * Compares field by field in element order and returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamServerInfo)) {
            return false;
        }
        XtreamServerInfo other2 = (XtreamServerInfo) other;
        if (!Intrinsics.areEqual(this.url, other2.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.port, other2.port)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.httpsPort, other2.httpsPort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverProtocol, other2.serverProtocol)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, other2.timezone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeNow, other2.timeNow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestampNow, other2.timestampNow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the seven field hashes left to right, multiplying the running total by 31 before
        // adding each one, so every field must be non-null.
        return (((((((((((this.url.hashCode() * 31) + this.port.hashCode()) * 31) + this.httpsPort.hashCode()) * 31) + this.serverProtocol.hashCode()) * 31) + this.timezone.hashCode()) * 31) + this.timeNow.hashCode()) * 31) + this.timestampNow.hashCode();
    }

    @Override
    public final String toString() {
        // The labels use wire names such as https_port rather than the field names.
        return "XtreamServerInfo(url=" + this.url + ", port=" + this.port + ", https_port=" + this.httpsPort + ", server_protocol=" + this.serverProtocol + ", timezone=" + this.timezone + ", time_now=" + this.timeNow + ", timestamp_now=" + this.timestampNow + ')';
    }
}

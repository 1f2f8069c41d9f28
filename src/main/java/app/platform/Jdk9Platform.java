/*
 * Configures ALPN on an SSLSocket through the Java 9 SSLParameters API and reads back the
 * negotiated protocol. A static flag records whether the running Java supports ALPN.
 */
package app.platform;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Jdk9Platform extends Platform {
    public static final boolean supportsAlpn;

    static {
        // A numeric specification version of 9 or more counts as support; for example, "11" parses
        // to 11. A value such as "1.8" is not an integer, so SSLSocket is probed for
        // getApplicationProtocol instead, and a missing method leaves the flag false.
        Integer intOrNull;
        boolean supported = false;
        String property = System.getProperty("java.specification.version");
        if (property != null) {
            intOrNull = StringsKt.toIntOrNull(property);
        } else {
            intOrNull = null;
        }
        if (intOrNull != null) {
            if (intOrNull.intValue() >= 9) {
                supported = true;
            }
        } else {
            // Unknown version: probe for the ALPN accessor instead.
            try {
                SSLSocket.class.getMethod("getApplicationProtocol", null);
                supported = true;
            } catch (NoSuchMethodException e) {
            }
        }
        supportsAlpn = supported;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        SSLParameters sslParameters = sslSocket.getSSLParameters();
        // HTTP_1_0 is dropped before the list is advertised. The remaining protocols keep their
        // order and are sent as their toString names.
        ArrayList arrayList = new ArrayList();
        Iterator it = protocols.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Protocol) next) != Protocol.HTTP_1_0) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((Protocol) it2.next()).toString());
        }
        Object[] array = arrayList2.toArray(new String[0]);
        sslParameters.setApplicationProtocols((String[]) array);
        // Changes to the fetched parameters take effect only after they are written back to the
        // socket.
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        try {
            String applicationProtocol = sslSocket.getApplicationProtocol();
            // A null or empty result both mean that no protocol was negotiated, and both are
            // reported as null.
            if (applicationProtocol == null || applicationProtocol.equals("")) {
                return null;
            }
            return applicationProtocol;
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}

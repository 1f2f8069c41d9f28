/*
 * Adapts OkHttp's TLS platform hooks to Android. The constructor collects, in a fixed order, the
 * socket adapters this runtime supports. configureTlsExtensions and getSelectedProtocol each hand
 * the socket to the first adapter in that list that matches it. When none matches, they do nothing
 * or return null. Certificate chain cleaning prefers Android's trust manager extensions and falls
 * back to a basic cleaner built from the trust root index. Cleartext permission is answered by the
 * system network security policy.
 */
package app.platform;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;

public final class AndroidPlatform extends Platform {
    /**
     * True only on Android at API level 29 or later.
     */
    public static final boolean alpnSupported;
    // Socket adapters that report themselves as supported on this runtime.
    public final ArrayList providers;

    static {
        boolean supported;
        if (Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29) {
            supported = true;
        } else {
            supported = false;
        }
        alpnSupported = supported;
    }

    public AndroidPlatform() {
        boolean supported;
        SocketAdapter api29Adapter;
        SocketAdapter[] socketAdapterArr = new SocketAdapter[4];
        // The API 29 adapter is created only on Android 10 or later; on older versions its slot
        // holds null.
        if (Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29) {
            supported = true;
        } else {
            supported = false;
        }
        if (supported) {
            api29Adapter = new Android10SocketAdapter();
        } else {
            api29Adapter = null;
        }
        socketAdapterArr[0] = api29Adapter;
        // The remaining three wrap provider factories in DeferredSocketAdapter. Their order sets
        // priority, because lookups stop at the first adapter that matches.
        socketAdapterArr[1] = new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory());
        socketAdapterArr[2] = new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory());
        socketAdapterArr[3] = new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory());
        // listOfNotNull drops the null slot, so below API 29 the list starts at the Play provider
        // adapter. Adapters that report themselves unsupported are then filtered out.
        List adapters = CollectionsKt.listOfNotNull(socketAdapterArr);
        ArrayList supportedAdapters = new ArrayList();
        for (Object adapter : adapters) {
            if (((SocketAdapter) adapter).isSupported()) {
                supportedAdapters.add(adapter);
            }
        }
        this.providers = supportedAdapters;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions trustManagerExtensions;
        AndroidCertificateChainCleaner androidCertificateChainCleaner = null;
        // The X509TrustManagerExtensions constructor can reject a trust manager with
        // IllegalArgumentException. In that case the extensions stay null and the basic cleaner
        // below is used.
        try {
            trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            trustManagerExtensions = null;
        }
        if (trustManagerExtensions != null) {
            androidCertificateChainCleaner = new AndroidCertificateChainCleaner(trustManager, trustManagerExtensions);
        }
        if (androidCertificateChainCleaner != null) {
            return androidCertificateChainCleaner;
        }
        // Fallback cleaner, driven by the trust root index of the given trust manager.
        return new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        Object candidate;
        // Linear search for the first adapter whose matchesSocket accepts this socket. If none
        // does, the socket is left unconfigured.
        Iterator it = this.providers.iterator();
        while (true) {
            if (it.hasNext()) {
                candidate = it.next();
                if (((SocketAdapter) candidate).matchesSocket(sslSocket)) {
                    break;
                }
            } else {
                candidate = null;
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) candidate;
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        Object candidate;
        // Same first-match search as configureTlsExtensions. The method returns null when no
        // adapter matched, and otherwise the adapter's own answer, which may also be null.
        Iterator it = this.providers.iterator();
        while (true) {
            if (it.hasNext()) {
                candidate = it.next();
                if (((SocketAdapter) candidate).matchesSocket(sslSocket)) {
                    break;
                }
            } else {
                candidate = null;
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) candidate;
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        // Decided per hostname by the platform's NetworkSecurityPolicy instance.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}

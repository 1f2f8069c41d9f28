package app.platform;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import app.collections.CollectionUtils;
import app.env.Environment;
import app.refresh.retry.CertificateChainCleaner;
import app.socket.AndroidCertificateChainCleaner;
import app.socket.Api29SocketAdapter;
import app.socket.Jdk9SocketAdapter;
import app.socket.ProviderSocketAdapter;
import app.socket.SocketAdapter;
import app.socket.SocketAdapterFactory;
import app.socket.StandardSocketAdapter;
import app.tls.BasicCertificateChainCleaner;

/**
 * Android platform that hands TLS extension work to the first supported socket adapter that
 * matches the socket.
 */
public final class AndroidPlatform extends Platform {
    /**
     * True only on Android at SDK level 29 or higher.
     */
    public static final boolean alpnSupported;
    // Socket adapters that report themselves as supported on this runtime.
    public final ArrayList providers;

    static {
        boolean supported;
        if (Environment.isAndroid() && Build.VERSION.SDK_INT >= 29) {
            supported = true;
        } else {
            supported = false;
        }
        alpnSupported = supported;
    }

    public AndroidPlatform() {
        boolean supported;
        SocketAdapter api29Adapter;
        // Array order is the order in which adapters are matched, so the API 29 adapter, when
        // present, is tried first.
        SocketAdapter[] socketAdapterArr = new SocketAdapter[4];
        if (Environment.isAndroid() && Build.VERSION.SDK_INT >= 29) {
            supported = true;
        } else {
            supported = false;
        }
        if (supported) {
            api29Adapter = new Api29SocketAdapter();
        } else {
            api29Adapter = null;
        }
        socketAdapterArr[0] = api29Adapter;
        socketAdapterArr[1] = new StandardSocketAdapter(SocketAdapterFactory.INSTANCE);
        socketAdapterArr[2] = new StandardSocketAdapter(Jdk9SocketAdapter.INSTANCE);
        socketAdapterArr[3] = new StandardSocketAdapter(ProviderSocketAdapter.INSTANCE);
        ArrayList adapters = CollectionUtils.listOf(socketAdapterArr);
        // Support is checked once, here. An adapter that is unsupported now is never consulted
        // later.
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
        return new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        Object candidate;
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
    public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        Object candidate;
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
            return socketAdapter.selectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}

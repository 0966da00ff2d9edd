/*
 * Builds a TLS socket factory on the first X509 trust manager of the platform's default store. The
 * host appears only in error messages, and the context is never kept. Every failure reaches the
 * caller as an IllegalStateException.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS setup for a host: the platform's trusted certificates, over which the callers add their own
 * certificate pinning.
 */
public class configSSL {

    public configSSL(Context context) {
    }

    public X509TrustManager getTrustManager(String host) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default certificate authorities.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            // Thrown inside the try, so the catch below wraps it in a second
            // IllegalStateException.
            throw new IllegalStateException("No X509TrustManager for " + host);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public SSLSocketFactory getSocketFactory(String host) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers send no client certificate, and a null SecureRandom takes the
            // default source; each call builds a new context.
            sslContext.init(null, new TrustManager[] {getTrustManager(host)}, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Supplies the TLS pieces ApiManager hands to OkHttp: an X509TrustManager, an SSLSocketFactory
 * built around it, and a hostname verifier. SystemTrustManager forwards every certificate check to
 * the platform's default trust manager. SystemHostnameVerifier forwards to HttpsURLConnection's
 * default verifier. ApiManager passes the single instance from createTrustManager both into
 * createSslSocketFactory(X509TrustManager) and to OkHttp.
 */
package com.obnevio.shared.api.network;

import android.annotation.SuppressLint;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {


    /**
     * Builds its own SystemTrustManager instead of taking one, so the caller never holds the trust
     * manager paired with this factory.
     */
    @SuppressLint("TrulyRandom")
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory socketFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new SystemTrustManager()},
                    new SecureRandom());

            socketFactory = sc.getSocketFactory();

        } catch (Exception e) {
        }

        return socketFactory;
    }

    /**
     * The trust manager of createSslSocketFactory(X509TrustManager); OkHttp wants both, since it
     * can't read the trust manager back out of a factory on every platform.
     */
    public static X509TrustManager createTrustManager() {
        // A failure to load the default trust store becomes an IllegalStateException, so building
        // a client stops rather than going on without a trust manager.
        try {
            return new SystemTrustManager();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static SSLSocketFactory createSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return sc.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // Checks certificates against the platform's default trust store
    public static class SystemTrustManager implements X509TrustManager {
        private final X509TrustManager delegate;

        /**
         * Initialising with a null KeyStore makes the factory load the platform's installed CA
         * certificates. The first trust manager it returns becomes the delegate.
         */
        public SystemTrustManager() throws GeneralSecurityException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            delegate = (X509TrustManager) factory.getTrustManagers()[0];
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }

    public static class SystemHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The default verifier is fetched on every check, so a replacement later installed
            // through HttpsURLConnection.setDefaultHostnameVerifier applies here too.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}

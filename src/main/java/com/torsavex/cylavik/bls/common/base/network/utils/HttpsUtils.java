/*
 * Builds a TLS socket factory together with the X509 trust manager that backs it. Optional
 * certificate streams are loaded into an in-memory key store, and an optional BKS stream and
 * password supply client keys. Both feed one SSLContext. When certificates are supplied, a server
 * chain is checked against the system CAs first and against those certificates only if the system
 * check rejects it. Without certificates, only the system defaults apply. The factory and its
 * trust manager are returned together in SSLParams so that a client can be configured with both.
 */
package com.torsavex.cylavik.bls.common.base.network.utils;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * certificates may be null or empty, and bksFile or password may be null; each case turns its
     * part off. Any setup exception is logged and rethrown as an AssertionError, so callers get an
     * Error rather than a checked exception.
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams sslParams = new SSLParams();
        try {
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            X509TrustManager trustManager;
            // trustManagers is also null when loading the supplied certificates failed, so that
            // case falls back to the system defaults too.
            if (trustManagers != null) {
                trustManager = new MyTrustManager(chooseTrustManager(trustManagers));
            } else {
                // 无本地证书时使用系统默认校验
                TrustManagerFactory defaultFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore initialises the factory with the platform's installed trusted
                // CAs.
                defaultFactory.init((KeyStore) null);
                trustManager = getX509TrustManager(defaultFactory.getTrustManagers());
            }
            // Null key managers and a null SecureRandom leave those choices to the provider's
            // defaults.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (Exception e) {
            Log.e("network", e.getMessage());
            throw new AssertionError(e);
        }
    }

    public static class UnSafeTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Package-visible entry to chooseTrustManager, used by the default-trust branch and by
     * MyTrustManager.
     */
    static X509TrustManager getX509TrustManager(TrustManager[] trustManagers) {
        return chooseTrustManager(trustManagers);
    }

    /**
     * Returns the first X509TrustManager in the array, or null when the array holds none.
     */
    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * Each stream becomes one certificate entry, aliased by its position ("0", "1", ...). Returns
     * null for empty input or on any failure, and the caller treats that the same as having no
     * certificates.
     */
    private static TrustManager[] prepareTrustManager(InputStream... certificates) {
        if (certificates == null || certificates.length <= 0) return null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) creates an empty key store so that entries can be added to it.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                // Each stream is closed right after its certificate is parsed, so callers must not
                // reuse the streams.
                try {
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //生产TrustManagerFactory实例用于创建SSLSocketFactory
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Trust managers from this factory accept only chains that lead to the loaded
            // certificates.
            trustManagerFactory.init(keyStore);

            //取的安全证书
            return trustManagerFactory.getTrustManagers();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 双向认证
     */
    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) {
        // Client keys are loaded only when both the stream and the password are given; the same
        // password opens the store and unlocks its keys.
        if (bksFile == null || password == null) return null;

        try {
            // The stream must hold a Bouncy Castle keystore, which is the format "BKS" names.
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory keyManagerFactory =
                    KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 自定义TrustManager：系统证书校验失败时使用本地证书校验
     */
    private static class MyTrustManager implements X509TrustManager {
        /**
         * The system trust manager, which is consulted first.
         */
        private X509TrustManager defaultTrustManager;
        /**
         * The trust manager built from the supplied certificates, used only when the system check
         * throws.
         */
        private X509TrustManager localTrustManager;

        /**
         * The system trust manager is looked up here, so a failure at this point surfaces from
         * getSslSocketFactory as an AssertionError.
         */
        public MyTrustManager(X509TrustManager localTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            defaultTrustManager = getX509TrustManager(trustManagerFactory.getTrustManagers());
            this.localTrustManager = localTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                // A chain the system CAs accept returns here. Otherwise the local check decides,
                // and its CertificateException ends the handshake. For example, a self-signed
                // server certificate that is among the supplied certificates passes on this second
                // check.
                defaultTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException ce) {
                localTrustManager.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}

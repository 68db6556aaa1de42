/*
 * Supplies a lazily built TLS socket factory and a hostname verifier. getSocketFactory2 builds the
 * SSLContext once through createSslContext, under the instance lock, and caches both the context
 * and the factory in fields. The inner verifier reads the outer hostnameCheckMode on each call.
 */
package com.oblalor.android.network.request;

import com.torsavex.galaxy.common.base.LogHelper;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class CylavikSSLSocketFactory {

    private static final String LOG_TAG = CylavikSSLSocketFactory.class.getSimpleName();

    private SSLContext sslContext;
    private SSLSocketFactory sslSocketFactory;

    /**
     * Only 0 makes verify skip checking; the value 1 sends every call to the default checker.
     */
    private int hostnameCheckMode = 1;

    public final synchronized SSLSocketFactory getSocketFactory2() {
        if (sslSocketFactory == null) {
            SSLContext sc = createSslContext();
            // A null context from a failed createSslContext makes this throw NullPointerException;
            // the field stays null, so a later call tries again.
            sslSocketFactory = sc.getSocketFactory();
        }
        return sslSocketFactory;
    }

    private final SSLContext createSslContext() {
        try {
            if (sslContext == null) {
                SecureRandom rand = new SecureRandom();

                // null trust managers select the platform's default certificate validation
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, null, rand);
                sslContext = context;
                return context;
            }
        } catch (NoSuchAlgorithmException e1) {
            LogHelper.error(LOG_TAG, e1.getMessage());
        } catch (KeyManagementException e2) {
            LogHelper.error(LOG_TAG, e2.getMessage());
        } catch (Exception e3) {
            LogHelper.error(LOG_TAG, e3.getMessage());
        }
        // Failures are only logged, so this returns the earlier context or null; once a context
        // exists, every later call also returns it from here.
        return sslContext;
    }

    public final HostnameVerifier getHostnameVerifier() {
        return new PushHostnameVerifier();
    }

    public class PushHostnameVerifier implements HostnameVerifier {

        @Override
        public synchronized boolean verify(String hostname, SSLSession session) {
            try {
                // Mode 0 accepts any non-null hostname; a null hostname falls through to the
                // default checker.
                if (hostnameCheckMode == 0 && hostname != null) { // ignore
                    return true;
                }

                HostnameVerifier defaultChecker = HttpsURLConnection.getDefaultHostnameVerifier();
                if (defaultChecker != null) {
                    return defaultChecker.verify(hostname, session);
                }
            } catch (Throwable t) {
                LogHelper.error(LOG_TAG, t.getMessage());
            }
            // Reached when the platform has no default verifier or verification threw, so the host
            // is rejected.
            return false;
        }

    }
}

/*
 * Provides one shared set of performance hooks for an app: an OkHttp EventListener, a WebView page
 * listener and an image-load timer. Each hook forwards to the APM library's NetRequestListener,
 * WebViewLoadListener or PicLoadTrack only while enableMonitor is true, so monitoring is off until
 * setEnableMonitor(true) is called. Callers fetch the hooks from the singleton and install them in
 * their HTTP client, web client and image loader; all share the one flag.
 */
package com.torsavex.crm.tech.network;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.torsavex.crm.tech.utils.Singleton;
import com.cylavik.apm.capture.listener.NetRequestListener;
import com.cylavik.apm.capture.listener.WebViewLoadListener;
import com.cylavik.apm.track.PicLoadTrack;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class ApmDelegate {


    public static final String TAG = "ApmDelegate";

    /**
     * The create override supplies the single ApmDelegate that getInstance returns through
     * INSTANCE.get().
     */
    private static final Singleton<ApmDelegate> INSTANCE = new Singleton<ApmDelegate>() {

        @Override
        protected ApmDelegate create() {
            return new ApmDelegate();
        }
    };

    /**
     * Read by every callback at the moment it fires; switching it during a call means the library
     * sees only the events after the switch, for example a callEnd without its callStart.
     */
    private boolean enableMonitor = false;

    private NetRequestListener mNetRequestListener = new NetRequestListener();

    private WebViewLoadListener mWebViewLoadListener = new WebViewLoadListener();

    /**
     * startTrack returns a wall-clock timestamp that the caller keeps and hands back to
     * uploadTrack when the image finishes loading.
     */
    private ImageLoadTracker mImageLoadTracker = new ImageLoadTracker() {
        @Override
        public long startTrack() {
            return System.currentTimeMillis();
        }

        @Override
        public void uploadTrack(String url, long startTime) {
            // A start time of 0 or less is treated as never started, and nothing is reported.
            if (startTime > 0) {
                long costTime = System.currentTimeMillis() - startTime;

                // Only loads under 1500 ms are reported: started at t and finished at t+900 gives
                // 900 and is uploaded, while t+2000 gives 2000 and is dropped. The check happens
                // at upload time, so timing continues even while monitoring is off.
                if (costTime < MAX_VALID_COST_TIME && enableMonitor) {
                    PicLoadTrack track = new PicLoadTrack(url, 0, costTime);
                    track.upload();
                }
            }

        }

    };

    /**
     * Forwards page start, finish, error and SSL error callbacks to WebViewLoadListener, each
     * gated by the monitor flag.
     */
    private WVJBWebViewClient.WVonPageFinishedListener mGlobalLoadListener = new WVJBWebViewClient.WVonPageFinishedListener() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (mWebViewLoadListener != null && enableMonitor) {
                mWebViewLoadListener.onPageFinished(view, url);
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (mWebViewLoadListener != null && enableMonitor) {
                mWebViewLoadListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mWebViewLoadListener != null && enableMonitor) {
                mWebViewLoadListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (mWebViewLoadListener != null && enableMonitor) {
                mWebViewLoadListener.onReceivedSslError(view, handler, error);
            }
        }
    };
    /**
     * Upper bound, in milliseconds, for an image load time to count as valid.
     */
    private static final long MAX_VALID_COST_TIME = 1500;

    /**
     * Calls the EventListener base method first in every callback, then forwards the same
     * arguments to NetRequestListener only when monitoring is on.
     */
    private EventListener mEventListener = new EventListener() {

        @Override
        public void callStart(Call call) {
            super.callStart(call);
            if (enableMonitor) {
                mNetRequestListener.callStart(call);
            }

        }


        @Override
        public void dnsStart(Call call, String domainName) {
            super.dnsStart(call, domainName);
            if (enableMonitor) {
                mNetRequestListener.dnsStart(call, domainName);
            }
        }


        @Override
        public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
            super.dnsEnd(call, domainName, inetAddressList);
            if (enableMonitor) {
                mNetRequestListener.dnsEnd(call, domainName, inetAddressList);
            }
        }


        @Override
        public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
            super.connectStart(call, inetSocketAddress, proxy);
            if (enableMonitor) {
                mNetRequestListener.connectStart(call, inetSocketAddress, proxy);
            }
        }


        @Override
        public void secureConnectStart(Call call) {
            super.secureConnectStart(call);
            if (enableMonitor) {
                mNetRequestListener.secureConnectStart(call);
            }
        }


        @Override
        public void secureConnectEnd(Call call, Handshake handshake) {
            super.secureConnectEnd(call, handshake);
            if (enableMonitor) {
                mNetRequestListener.secureConnectEnd(call, handshake);
            }
        }


        @Override
        public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
            super.connectEnd(call, inetSocketAddress, proxy, protocol);
            if (enableMonitor) {
                mNetRequestListener.connectEnd(call, inetSocketAddress, proxy, protocol);
            }
        }


        @Override
        public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
            super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
            if (enableMonitor) {
                mNetRequestListener.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
            }
        }


        @Override
        public void connectionAcquired(Call call, Connection connection) {
            super.connectionAcquired(call, connection);
            if (enableMonitor) {
                mNetRequestListener.connectionAcquired(call, connection);
            }
        }


        @Override
        public void connectionReleased(Call call, Connection connection) {
            super.connectionReleased(call, connection);
            if (enableMonitor) {
                mNetRequestListener.connectionReleased(call, connection);
            }
        }


        @Override
        public void requestHeadersStart(Call call) {
            super.requestHeadersStart(call);
            if (enableMonitor) {
                mNetRequestListener.requestHeadersStart(call);
            }
        }


        @Override
        public void requestHeadersEnd(Call call, Request request) {
            super.requestHeadersEnd(call, request);
            if (enableMonitor) {
                mNetRequestListener.requestHeadersEnd(call, request);
            }
        }


        @Override
        public void requestBodyStart(Call call) {
            super.requestBodyStart(call);
            if (enableMonitor) {
                mNetRequestListener.requestBodyStart(call);
            }
        }


        @Override
        public void requestBodyEnd(Call call, long byteCount) {
            super.requestBodyEnd(call, byteCount);
            if (enableMonitor) {
                mNetRequestListener.requestBodyEnd(call, byteCount);
            }
        }


        @Override
        public void responseHeadersStart(Call call) {
            super.responseHeadersStart(call);
            if (enableMonitor) {
                mNetRequestListener.responseHeadersStart(call);
            }
        }


        @Override
        public void responseHeadersEnd(Call call, Response response) {
            super.responseHeadersEnd(call, response);
            if (enableMonitor) {
                mNetRequestListener.responseHeadersEnd(call, response);
            }
        }


        @Override
        public void responseBodyStart(Call call) {
            super.responseBodyStart(call);
            if (enableMonitor) {
                mNetRequestListener.responseBodyStart(call);
            }
        }


        @Override
        public void responseBodyEnd(Call call, long byteCount) {
            super.responseBodyEnd(call, byteCount);
            if (enableMonitor) {
                mNetRequestListener.responseBodyEnd(call, byteCount);
            }
        }


        @Override
        public void callEnd(Call call) {
            super.callEnd(call);
            if (enableMonitor) {
                mNetRequestListener.callEnd(call);
            }
        }


        @Override
        public void callFailed(Call call, IOException ioe) {
            super.callFailed(call, ioe);
            if (enableMonitor) {
                mNetRequestListener.callFailed(call, ioe);
            }
        }
    };
    /**
     * Every caller gets the same instance, so the hooks and the flag are shared across the app.
     */
    public static ApmDelegate getInstance() {
        return INSTANCE.get();
    }

    private ApmDelegate() {

    }


    /**
     * The same listener object is returned each time, so any OkHttp clients that install it report
     * through the one NetRequestListener.
     */
    public EventListener getEventListener() {
        return mEventListener;
    }


    public WVJBWebViewClient.WVonPageFinishedListener getGlobalLoadListener() {
        return mGlobalLoadListener;
    }

    public ImageLoadTracker getImageLoadTracker() {
        return mImageLoadTracker;
    }


    public boolean isEnableMonitor() {
        return enableMonitor;
    }

    /**
     * Takes effect at the next callback of any hook; events already skipped are not replayed.
     */
    public void setEnableMonitor(boolean enableMonitor) {
        this.enableMonitor = enableMonitor;
    }

    /**
     * The long returned by startTrack is the token to pass back as startTime; a value of 0 or less
     * makes uploadTrack do nothing.
     */
    public interface ImageLoadTracker {

        long startTrack();

        void uploadTrack(String imageUrl, long startTime);
    }

}

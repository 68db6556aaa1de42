/*
 * Forwards WebView client callbacks to an optional second client held in delegate, while a Bridge
 * watches page start and finish and gets first say over each navigation URL. The owning WebView
 * installs this object as its real client and stores any client the app supplies as delegate, so
 * the app's client still sees events. For plain notifications the base WebViewClient runs first
 * and then the delegate. For callbacks that must answer a handler or return a decision, the
 * delegate replaces the base behaviour instead of following it. The bridge is fixed at
 * construction, while delegate can be replaced or set to null at any time.
 */
package com.torsavex.awesome.hybrid.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.torsavex.awesome.hybrid.webview.expend.Bridge;

final class WebViewClientWrapper extends WebViewClient {
    /**
     * App-supplied client, written directly by the owning WebView's setWebViewClient; while null,
     * only base WebViewClient behaviour and the bridge hooks apply.
     */
    WebViewClient delegate;
    /**
     * Receives the page start and finish hooks and is asked first about each URL in both
     * shouldOverrideUrlLoading overloads.
     */
    final Bridge bridge;

    public WebViewClientWrapper(Bridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Notification-only callbacks like this one run the base implementation and then the delegate,
     * so a missing delegate simply leaves the base default in effect.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        if (delegate != null) {
            delegate.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        super.onFormResubmission(view, dontResend, resend);
        if (delegate != null) {
            delegate.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (delegate != null) {
            delegate.onLoadResource(view, url);
        }
    }

    @Override
    @RequiresApi(api = 23)
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        if (delegate != null) {
            delegate.onPageCommitVisible(view, url);
        }
    }

    /**
     * The bridge sees the finished URL before the delegate does, so bridge-side work for the page
     * is already done when the app's client runs.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        bridge.onPageFinished(url);
        if (delegate != null) {
            delegate.onPageFinished(view, url);
        }
    }

    /**
     * Unlike onPageFinished, the bridge hook here runs after the delegate.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        }
        // start hook
        bridge.onPageStarted();
    }

    /**
     * The base implementation settles the request itself by cancelling it, so when a delegate
     * exists it alone handles the request; running both would answer the same request twice.
     */
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        if (delegate != null) {
            delegate.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (delegate != null) {
            delegate.onReceivedError(view, errorCode, description, failingUrl);
        }
    }


    /**
     * Same either-or pattern as client certificates: the base default cancels the auth handler, so
     * it runs only when there is no delegate to answer.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        if (delegate != null) {
            delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    @RequiresApi(api = 23)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (delegate != null) {
            delegate.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        super.onReceivedLoginRequest(view, realm, account, args);
        if (delegate != null) {
            delegate.onReceivedLoginRequest(view, realm, account, args);
        }

    }

    /**
     * Either-or again: the base default cancels the load on an SSL error, so the base runs only
     * without a delegate, leaving the delegate as the sole party that answers the handler.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (delegate != null) {
            delegate.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
        if (delegate != null) {
            delegate.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
        if (delegate != null) {
            delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        super.onUnhandledKeyEvent(view, event);
        if (delegate != null) {
            delegate.onUnhandledKeyEvent(view, event);
        }
    }

    /**
     * Copying the field into a local means the null check and the call use the same client even if
     * delegate is replaced in between. A null result lets the WebView load the resource itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        final WebViewClient delegate = this.delegate;
        if (delegate != null) {
            return delegate.shouldInterceptRequest(view, url);
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    /**
     * The delegate's decision is returned alone; the base method, which returns false, runs only
     * when no delegate is set.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        final WebViewClient delegate = this.delegate;
        if (delegate != null) {
            return delegate.shouldOverrideKeyEvent(view, event);
        } else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    /**
     * Older string overload. A URL the bridge claims returns true, which stops the WebView's own
     * load and keeps the delegate from ever seeing it; otherwise the delegate's answer, or the
     * base default, decides.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (bridge.interceptUrl(url)) {
            return true;
        }

        final WebViewClient delegate = this.delegate;
        if (delegate != null) {
            return delegate.shouldOverrideUrlLoading(view, url);
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Request-based error callback, alongside the older code and description overload above; both
     * forward to the delegate after the base runs.
     */
    @Override
    @RequiresApi(api = 23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (delegate != null) {
            delegate.onReceivedError(view, request, error);
        }
    }

    /**
     * Same local-copy pattern as the string overload; the delegate's response fully replaces the
     * base result.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        final WebViewClient delegate = this.delegate;
        if (delegate != null) {
            return delegate.shouldInterceptRequest(view, request);
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Newer overload: the request URL is turned into a string so the bridge checks the same form
     * it gets from the string overload. Only URLs the bridge does not claim reach the delegate,
     * with the original request object.
     */
    @Override
    @RequiresApi(api = 24)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (bridge.interceptUrl(url)) {
            return true;
        }

        final WebViewClient delegate = this.delegate;
        if (delegate != null) {
            return delegate.shouldOverrideUrlLoading(view, request);
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }

    }
}

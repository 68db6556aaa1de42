/*
 * Forwards web view client events from either client adapter to optional load and error listeners,
 * and decides which navigations leave the web view. shouldOverrideUrl works through a
 * WebViewCallback, so the same rules serve both web view types; a true result means the view does
 * not load the URL itself. External apps are launched through the Activity given at construction.
 */
package com.cylavik.h5.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

public class SimpleWebViewClientDelegate {
    private WebViewLoadListener loadListener;
    private WebViewErrorListener errorListener;
    private Activity activity;

    public SimpleWebViewClientDelegate(Activity activity) {
        this.activity = activity;
    }

    public void notifyPageFinished(String url) {
        if(loadListener != null) {
            loadListener.onPageFinished(url);
        }
    }

    public void notifyPageStarted(String url) {
        if(loadListener != null) {
            loadListener.onPageStarted(url);
        }
    }

    public void notifyReceivedError(int errorCode, String description, String url) {
        if(errorListener != null) {
            errorListener.onReceivedError(errorCode, description, url);
        }
    }

    /**
     * The client adapters use this for SSL errors.
     */
    public void notifyErrorCode(int errorCode, String description) {
        if(errorListener != null) {
            errorListener.onErrorCode(errorCode, description);
        }
    }

    public interface WebViewLoadListener {
        void onPageFinished(String url);

        void onPageStarted(String url);
    }

    public interface WebViewErrorListener {
        /**
         * Raised only from shouldOverrideUrl, when launching an external app fails.
         */
        void onLoadFailed();

        void onErrorCode(int errorCode, String description);

        void onReceivedError(int errorCode, String description, String url);
    }

    /**
     * Lets shouldOverrideUrl navigate either web view type without depending on its class.
     */
    public interface WebViewCallback {
        void goBack();

        void loadUrl(String url, Map<String, String> headers);
    }

    public void setErrorListener(WebViewErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setLoadListener(WebViewLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public boolean shouldOverrideUrl(WebViewCallback webView, String url) {
        if (url.endsWith(".apk")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Clearing the component and selector and requiring BROWSABLE leaves the target to
                // the system's browsable activities that match the URI.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                activity.startActivity(intent);
            } catch (Exception ex) {}

            // Launch failures in this branch are swallowed silently, while the other branches
            // print them; in every case the URL is still reported as handled.
            return true;
        }

        if (url.startsWith("tel:") || url.startsWith("mailto:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }

        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                activity.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;

        } else if (url.startsWith("weixin://") || url.contains("alipays://platformapi")) {
            webView.goBack();
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                activity.startActivity(intent);
            } catch (Exception ex) {
                if (errorListener != null) {
                    errorListener.onLoadFailed();
                }
            }
            return true;
        }
        return false;
    }

}

/*
 * WebView client that, when interception is on, answers GET requests for http and https CSS, JS
 * and image files from ResourceManager instead of the network, and holds back network images until
 * a page finishes. cacheUrls works as an exclusion list: a request whose host and parent directory
 * match an entry is left to the network, and an empty list intercepts everything. Returning null
 * at any step lets the WebView load the resource itself.
 */
package com.cylavik.h5.optimize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.torsavex.awesome.utils.CollectionUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.List;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * 一些优化策略
 */
public class WVJBWebViewClientProxy extends WVJBWebViewClient {

    /**
     * Charset handed to ResourceManager for every intercepted response; it is the platform
     * default, fixed at class load.
     */
    private static String charsetName = Charset.defaultCharset().name();
    private List<String> cacheUrls;
    private boolean interceptEnabled;
    /**
     * Static, so it holds the finish time of the last page across all instances.
     */
    public static long lastPageFinishTime = 0;

    WVJBWebViewClientProxy(Activity activity, WebView webView, boolean interceptEnabled, List<String> cacheUrls, String path) {
        super(activity, webView);
        this.interceptEnabled = interceptEnabled;
        this.cacheUrls = cacheUrls;
        // ResourceManager is only initialised with the path when interception is on; otherwise no
        // request reaches it.
        if (interceptEnabled) {
            ResourceManager.getInstance().init(path);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        // Network images are blocked before the base handling and allowed again after the page
        // finishes, so images wait until then.
        webView.getSettings().setBlockNetworkImage(true);
        super.onPageStarted(webView, s, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        webView.getSettings().setBlockNetworkImage(false);
        lastPageFinishTime = System.currentTimeMillis();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        try {
            String scheme = webResourceRequest.getUrl().getScheme().trim();
            String url = webResourceRequest.getUrl().toString();
            WebResourceResponse resourceResponse = null;
            // Only GET requests are served locally; any other method returns null and goes to the
            // network, as does any exception, such as a missing scheme.
            if (interceptEnabled && shouldIntercept(url)) {
                if ("get".equalsIgnoreCase(webResourceRequest.getMethod())) {
                    logError("url-new a: " + url);
                    resourceResponse = buildResponse(scheme, url);
                }
            }
            return resourceResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            if (interceptEnabled && shouldIntercept(url)) {
                String scheme = Uri.parse(url).getScheme().trim();
                logError("url-old a: " + url);
                return buildResponse(scheme, url);
            }
        } catch (Exception e2) {

        }
        return null;
    }

    /**
     * Example: a request for path /a/b/app.js has parent /a/b, and an entry with the same host and
     * path /a/b excludes it. A malformed URI stops the check and the request is intercepted.
     */
    private boolean shouldIntercept(String url) {
        if (CollectionUtil.isEmpty(cacheUrls)) {
            return true;
        }
        try {
            URI uri1 = new URI(url);
            String host = uri1.getHost();
            String path = uri1.getPath();
            path = parentPath(path);
            for (String urlPath : cacheUrls) {
                URI uri2 = new URI(urlPath);
                String host2 = uri2.getHost();
                String path2 = uri2.getPath();
                if (TextUtils.equals(host, host2) && TextUtils.equals(path, path2)) {
                    return false;
                }
            }
        } catch (URISyntaxException e) {

        }
        return true;
    }

    private String parentPath(String path) {
        if (path == null) {
            return "";
        }
        // Cuts at the last slash: /a/b/c.js gives /a/b, and a path with no slash is kept whole.
        int index = path.lastIndexOf("/");
        if (index != -1) {
            return path.substring(0, index);
        }
        return path;
    }

    private WebResourceResponse buildResponse(String scheme, String url) {
        Log.d("web", "url a: " + url);
        String mimeType = getMimeType(url);
        if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && !TextUtils.isEmpty(mimeType)) {
            return ResourceManager.getInstance().getResponse(mimeType, charsetName, url);
        } else {
            return null;
        }
    }

    private String getMimeType(String s) {
        Uri resourceUri = Uri.parse(s);
        String path = resourceUri.getPath();
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.endsWith(".css")) {
            return "text/css";
        } else if (path.endsWith(".js")) {
            return "application/x-javascript";
        } else if (path.endsWith(".jpg") || path.endsWith(".gif") ||
                path.endsWith(".png") || path.endsWith(".jpeg") || path.endsWith(".webp") || path.endsWith(".bmp")) {
            return "image/*";
        }
        return "";
    }

    private void logError(String msg) {
        Log.e("web", msg);
    }

}

package com.cylavik.h5.optimize;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Local copies of web resources for WVJBWebViewClientProxy: a resource is looked up as
 * root/host/path under the directory given to init; a missing copy means the WebView loads it
 * from the network.
 */
public final class ResourceManager {

    private static final ResourceManager INSTANCE = new ResourceManager();

    private volatile File root;

    private ResourceManager() {
    }

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the directory the copies are read from; an empty path turns the lookup off.
     */
    public void init(String path) {
        root = TextUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * The local copy of url as a response of the given type, null when there is none.
     */
    public WebResourceResponse getResponse(String mimeType, String charsetName, String url) {
        File dir = root;
        if (dir == null || TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(new File(dir, host), path);
        if (!file.isFile()) {
            return null;
        }
        try {
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                return null;
            }
            return new WebResourceResponse(mimeType, charsetName, new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }
}

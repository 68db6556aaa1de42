package tech.cylavik.component.webviewbridge;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public interface IWVCacheProxy {

    /**
     * 加载资源文件
     *
     * @param url      资源文件在线请求地址
     * @param jsBridge bridge对象
     * @return 离线资源
     */
    WebResourceResponse loadResource(String url, WVJBWebViewClient jsBridge);

    /**
     * 加载资源文件
     *
     * @param request  资源在线请求
     * @param jsBridge bridge对象
     * @return 离线资源
     */
    WebResourceResponse loadResource(WebResourceRequest request, WVJBWebViewClient jsBridge);

    /**
     * 页面加载完成回调
     *
     * @param url url
     * @param performanceTiming 性能参数
     */
    void callbackPerformanceTiming(String url, String performanceTiming);


    /**
     * 获取包当前缓存版本
     * @param urlOrPkgName
     * @return
     */
    String getCurrentVersion(String urlOrPkgName);

    /**
     * 获取当前的包名
     *
     * @param url
     * @return
     */
    String getCurrentPackageName(String url);

    void startByJsBridge(boolean start);
    void stopByJsBridge();
}

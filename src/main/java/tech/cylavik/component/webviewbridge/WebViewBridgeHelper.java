/*
 * Holds the process-wide bridge settings read by ComWebView and APMInterface: the URL check
 * listener, the device info source, the cache proxy and the default host whitelist. getsInstance
 * creates the single holder on first use, and init stores a Context so that isInit becomes true.
 * The two builder methods return fixed JSON error replies, with error -2 when not initialized and
 * -1 for bad parameters.
 */
package tech.cylavik.component.webviewbridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView bridge 的全局配置
 */
public class WebViewBridgeHelper {
    private static WebViewBridgeHelper sInstance;
    private Context context;
    private List<String> defaultWhiteList;
    private RegisterHandlerListener registerListener;
    private QueryDeviceInfo queryDeviceInfo;
    private IWVCacheProxy wxCacheProxy;

    private WebViewBridgeHelper() {

    }

    /**
     * Creates the holder on the first call; each later call returns the same object.
     */
    public static WebViewBridgeHelper getsInstance() {
        if (sInstance == null) {
            sInstance = new WebViewBridgeHelper();
        }
        return sInstance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public boolean isInit() {
        return context != null;
    }

    public JSONObject notInitObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("error", "-2");
            object.put("msg", "WebViewBridgeHelper is not init");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public JSONObject paramsErrorObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("error", "-1");
            object.put("msg", "参数错误");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public Context getContext() {
        return context;
    }

    public List<String> getDefaultWhiteList() {
        // The same list object is returned each time, so entries a caller adds are kept. If the
        // list is emptied, the next call refills it with the fixed entries.
        if (defaultWhiteList == null || defaultWhiteList.isEmpty()) {
            defaultWhiteList = new ArrayList<>();
            defaultWhiteList.add("brand-a.example");
            defaultWhiteList.add("brand-b.example");
            defaultWhiteList.add("brand-b-static.example");
            defaultWhiteList.add("brand-b-apps.example");
            defaultWhiteList.add("brand-b-cloud.example");
            defaultWhiteList.add("brand-b-net.example");
            defaultWhiteList.add("brand-c.example");
        }

        return defaultWhiteList;
    }

    /**
     * When a listener is set, it fully replaces the whitelist check in ComWebView.
     */
    public void setRegisterListener(RegisterHandlerListener registerListener) {
        this.registerListener = registerListener;
    }

    public RegisterHandlerListener getRegisterListener() {
        return registerListener;
    }

    public QueryDeviceInfo queryDeviceInfo() {
        return queryDeviceInfo;
    }

    /**
     * ComWebView reads this in registerUrl; a null source or an empty answer leaves the registered
     * URL unchanged.
     */
    public void setQueryDeviceInfo(QueryDeviceInfo queryDeviceInfo) {
        this.queryDeviceInfo = queryDeviceInfo;
    }

    public interface RegisterHandlerListener {
        boolean isCanRegister(String url);
    }

    public interface QueryDeviceInfo {
        String getDeviceInfo();
    }

    public IWVCacheProxy getWvCacheProxy() {
        return wxCacheProxy;
    }

    /**
     * APMInterface reads the proxy only when it is constructed, so this must be set before the web
     * views are created.
     */
    public void setWxCacheProxy(IWVCacheProxy wxCacheProxy) {
        this.wxCacheProxy = wxCacheProxy;
    }
}

/*
 * Routes web-page URLs to in-app pages. It may first add a _wv=v2 marker, then rejects empty URLs
 * and sends PDF links to a separate viewer. Remaining URLs open as a full page, a dialog or a
 * draggable sub-fragment through OpenAPIService route paths. Full-page opens wait for a
 * LiveWatchService float-permission callback, and routeToPage chooses the route from pointX/pointY
 * query values. URL helpers read query parameters, build the common app-info JSON from device,
 * city, user and channel services, and check the hybrid domain whitelist. Once registerEventBus
 * has been called, the singleton instance clears all WebView cookies on logout.
 */
package com.cylavik.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.autoregister.annotation.Component;
import com.torsavex.awesome.autoregister.annotation.InjectionPoint;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.base.sensitive.SensitiveDataGetter;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.BuildConfig;
import com.torsavex.cylavik.bls.common.GlobalConfig;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.cylavik.h5.action.H5ActionService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * html5 业务逻辑
 */
@Component
@Target
public class Html5Manager {

    public static final String TAG = Html5Manager.class.getSimpleName();
    /**
     * Bundle keys shared with the routed pages; Html5SafeTipsFragment reads the "url" key as a
     * literal string, so EXTRA_URL must keep that value.
     */
    public static final String EXTRA_PDF_URL = "pdf_url";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_SHOW_TITLE = "extra_show_title";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_DIALOG_HEIGHT = "dialog_height";
    public static final String EXTRA_DIALOG_OVER_LAY = "dialog_over_lay";
    public static final String EXTRA_SOURE = "extra_source";
    public static final String EXTRA_PAGE_TYPE = "page_type";
    public static final String PAGE_DETAIL = "detail_page";
    public static final String EXTRA_DIALOG_ENABLE_PAN = "enable_pan"; // 拖动
    public static final String EXTRA_BUNDLE = "extra_bundle";
    public static final String AUTO_REGISTER_GROUP_OLD_NATIVE_API = "old_native_api";
    public static final String TITLE_BAR_GONE = "1";
    public static final String SOURCE_H5_SALE = "source_sale";
    public static final String TITLE_SHOW_DEFAULT = "";

    /**
     * Creates the single instance lazily on the first getInstance call; the private constructor
     * leaves this as the only way to get one.
     */
    private static final Singleton<Html5Manager> singleton = new Singleton<Html5Manager>() {
        @Override
        protected Html5Manager create() {
            return new Html5Manager();
        }
    };

    /**
     * Empty hook marked as an injection point; registerEventBus calls it right after the EventBus
     * registration.
     */
    @InjectionPoint
    private void onInjected() {
    }

    // 是否直接拉起页面
    public static boolean openH5Fragment(Context context, String title, String url,
                                          String pageType, String source, boolean newTask, int type,
                                          int dialogHeight, String dialogOverLay) {
        // The URL is marked before anything else, so the PDF check, the bundle and the routing all
        // see the same final URL; needNewContainer only feeds the debug log below.
        url = appendWvParam(url); // 加上开关参数
        boolean needNewContainer = isNewContainerUrl(url);
        LogHelper.tag(TAG).d("start use needNewContainer " + needNewContainer
                + " ,title is " + title + ",url is " + url
                + ",from:" + pageType + ",source is " + source + ",new task ? " + newTask);
        // False covers two cases: an empty URL, which has been toasted, and a PDF link, which
        // canOpenUrl has already opened in the PDF viewer.
        if (!canOpenUrl(context, url)) {
            return false;
        }

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_PAGE_TYPE, pageType);
        // An empty source is left out, so receivers see a missing key rather than an empty value.
        if (!TextUtils.isEmpty(source)) {
            bundle.putString(EXTRA_SOURE, source);
        }
        // Type 1 shows the page as a dialog with the given height and overlay; any other type
        // opens a full page.
        if (type == 1) {
            bundle.putInt(EXTRA_DIALOG_HEIGHT, dialogHeight);
            bundle.putString(EXTRA_DIALOG_OVER_LAY, dialogOverLay);
            DialogFragment fragment = (DialogFragment) Common.getService(OpenAPIService.class)
                    .getFragment("/h5/dialog/new", bundle);
            // The dialog is shown on the caller's fragment manager, or else on the top activity's.
            // If neither is a FragmentActivity, nothing is shown but the method still returns
            // true.
            if (context instanceof FragmentActivity) {
                fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "");
            } else {
                Activity topActivity = GzActivityHelper.getInstance().getTopActivity();
                if (topActivity instanceof FragmentActivity)
                    fragment.show(((FragmentActivity) topActivity).getSupportFragmentManager(), "");
            }
        } else {
            // Copied into a final local because url was reassigned above, and the lambdas below
            // can only capture effectively final variables.
            final String targetUrl = url;
            // In the background, a URL such as "...?fromFlutterLiveEnd=1" is routed at once
            // without the permission step. getQueryParam returns "" if any parameter lacks "=",
            // and in that case the shortcut is not taken.
            if (Common.getService(LiveWatchService.class).isAppBackground()) {
                // 从Flutter直播间结束页跳转时直接打开
                if ("1".equals(getQueryParam(url, "fromFlutterLiveEnd"))) {
                    routeToPage(url, bundle, newTask);
                    return true;
                }
                // In every other background case, the page opens only from the
                // requestFloatPermission callback; in the foreground it waits for
                // checkFloatPermission.
                Common.getService(LiveWatchService.class).requestFloatPermission(() -> openH5PageWithBundle(targetUrl, bundle, newTask));
            } else
                Common.getService(LiveWatchService.class).checkFloatPermission(() -> openH5PageWithBundleLater(targetUrl,
                        bundle, newTask));
        }
        // True means the open was handed off, even though the page may appear later from a
        // callback.
        return true;
    }

    public static boolean openH5Container(Context context, Bundle bundle, String title, String url,
                                          String pageType, String source, boolean newTask, int type,
                                          int dialogHeight, String dialogOverLay, boolean isNewContainer) {
        // Only isNewContainer together with type 1 takes the draggable path. Every other
        // combination falls back to openH5Fragment, which does not receive the caller's bundle.
        if (!isNewContainer || type != 1)
            return openH5Fragment(context, title, url, pageType, source, newTask, type,
                dialogHeight, dialogOverLay);
        // Same preparation as openH5Fragment: mark the URL, log, then stop on empty or PDF links.
        url = appendWvParam(url); // 加上开关参数
        boolean needNewContainer = isNewContainerUrl(url);
        LogHelper.tag(TAG).d("start use needNewContainer " + needNewContainer
                + " ,title is " + title + ",url is " + url
                + ",from:" + pageType + ",source is " + source + ",new task ? " + newTask);
        if (!canOpenUrl(context, url)) {
            return false;
        }

        Bundle dialogArgs = new Bundle();
        dialogArgs.putString(EXTRA_URL, url);
        dialogArgs.putString(EXTRA_TITLE, title);
        dialogArgs.putString(EXTRA_PAGE_TYPE, pageType);
        if (!TextUtils.isEmpty(source)) {
            dialogArgs.putString(EXTRA_SOURE, source);
        }
        dialogArgs.putInt(EXTRA_DIALOG_HEIGHT, dialogHeight);
        dialogArgs.putString(EXTRA_DIALOG_OVER_LAY, dialogOverLay);
        // enable_pan "1" turns on dragging for the sub-fragment.
        dialogArgs.putString(EXTRA_DIALOG_ENABLE_PAN, "1");
        dialogArgs.putString("greenChannel", "true");
        // The caller's bundle is nested rather than merged, so its keys cannot overwrite url,
        // title or the dialog settings.
        dialogArgs.putBundle(EXTRA_BUNDLE, bundle);

        ExpandFragment fragment = (ExpandFragment) Common.getService(OpenAPIService.class)
                .getFragment("/h5/dragAble/dialogFragment", dialogArgs);
        // Added as a sub-fragment of the caller, or else of the top activity. If neither is a
        // BaseActivity, nothing is shown, yet true is returned.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addSubFragment(fragment);
        } else {
            Activity topActivity = GzActivityHelper.getInstance().getTopActivity();
            if (topActivity instanceof BaseActivity)
                ((BaseActivity) topActivity).addSubFragment(fragment);
        }
        return true;
    }

    /**
     * Used only by openWithLiveWatch's background path. It always sets FLAG_ACTIVITY_NEW_TASK,
     * whatever the caller's context.
     */
    private static void openH5Page(String url, String title, String pageType) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_PAGE_TYPE, pageType);

        Common.getService(OpenAPIService.class)
                .openPage("/h5/index/new", bundle, Intent.FLAG_ACTIVITY_NEW_TASK); // H5Activity
    }

    /**
     * Foreground counterpart of openH5Page, with the same bundle, route and flag.
     */
    private static void openH5PageLater(String url, String title, String pageType) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_PAGE_TYPE, pageType);

        Common.getService(OpenAPIService.class)
                .openPage("/h5/index/new", bundle, Intent.FLAG_ACTIVITY_NEW_TASK); // H5Activity
    }

    /**
     * Background-permission path of openH5Fragment; the work is identical to
     * openH5PageWithBundleLater and only the scheduling callback differs.
     */
    private static void openH5PageWithBundle(String url, Bundle bundle, boolean newTask) {
        routeToPage(url, bundle, newTask);

    }

    private static void openH5PageWithBundleLater(String url, Bundle bundle, boolean newTask) {
        routeToPage(url, bundle, newTask);
    }

    /**
     * Picks the target route from the URL itself and starts it with or without a new task.
     */
    private static void routeToPage(String url, Bundle bundle, boolean newTask){
        Uri uri = Uri.parse(url);
        String xVal = uri.getQueryParameter("pointX");
        String yVal = uri.getQueryParameter("pointY");
        String path = "/h5/index/new";
        try {
            // Both values must be non-empty and parse as ints. For "?pointX=120&pointY=300", the
            // ints 120 and 300 go into the bundle and the route becomes "/h5/index/newComers".
            // With pointY=abc, the NumberFormatException is swallowed after pointX is already
            // stored, and the path stays "/h5/index/new".
            if(!TextUtils.isEmpty(xVal) && !TextUtils.isEmpty(yVal)){
                bundle.putInt("pointX", Integer.parseInt(xVal));
                bundle.putInt("pointY", Integer.parseInt(yVal));
                path = "/h5/index/newComers";
            }
        }catch (Exception e){

        }
        // A flag of 0 starts the page in the caller's task; this works only when the starting
        // context can do that.
        Common.getService(OpenAPIService.class).openPage(
                path, bundle,
                newTask ? Intent.FLAG_ACTIVITY_NEW_TASK : 0); // H5Activity
    }

    /**
     * The context is not used; the viewer always starts in a new task and receives the URL under
     * EXTRA_PDF_URL, and the method always returns true.
     */
    public static boolean openPdf(@NonNull Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PDF_URL, url);
        Common.getService(OpenAPIService.class).openPage("/h5/index/pdf", bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
        return true;
    }

    public static void openH5Action(Activity context, boolean needKey, boolean needOpen) {
        H5ActionService.getInstance().openAction(context, needKey, needOpen);
    }


    /**
     * Like the full-page branch of openH5Fragment, but the page only gets url, title and pageType.
     * It has no source, no fromFlutterLiveEnd shortcut and always starts a new task.
     */
    public static boolean openWithLiveWatch(Context context, String title, String url,
                                            String pageType) {
        url = appendWvParam(url); // 加上开关参数
        boolean needNewContainer = isNewContainerUrl(url);
        LogHelper.tag(TAG).d("start use needNewContainer " + needNewContainer
                + " ,title is " + title + ",url is " + url + ",from:" + pageType);
        if (!canOpenUrl(context, url)) {
            return false;
        }

        final String targetUrl = url;
        if (Common.getService(LiveWatchService.class).isAppBackground()) {
            Common.getService(LiveWatchService.class).requestFloatPermission(() -> openH5Page(targetUrl, title, pageType));
        } else {
            Common.getService(LiveWatchService.class).checkFloatPermission(() -> openH5PageLater(targetUrl, title, pageType));
        }
        return true;
    }

    /**
     * 按开关给链接加上 _wv=v2 参数
     */
    private static String appendWvParam(String url) {
        // URLs already marked are returned unchanged, so repeated calls never add a second _wv.
        if (isNewContainerUrl(url)) {
            return url;
        }
        // Marking happens only for BUILDTYPES 0 or 1, a non-empty URL, and the sp_new_native_api
        // preference, which counts as true until it is written.
        if (GlobalConfig.BUILDTYPES == 0 || GlobalConfig.BUILDTYPES == 1) {
            if (!TextUtils.isEmpty(url)) {
                boolean isOpenNewNativeApi = SharePreferenceManager.getInstance(Common.getInstance().getContext())
                        .getBoolean("sp_new_native_api", true);
                if (isOpenNewNativeApi) {
                    if (url.contains("?")) {
                        url = url + "&_wv=v2";
                    } else {
                        url = url + "?_wv=v2";
                    }
                }
            }
        }
        return url;
    }

    // 是否使用新代码 ,只看链接
    public static boolean isNewContainerUrl(String url) {
        // Stays false on any exception, including the NullPointerException from replace on a null
        // url.
        boolean result = false;
        try {
            Uri uri = Uri.parse(url.replace("#", ""));
            String t = uri.getQueryParameter("_wv");
            result = TextUtils.equals("v2", t);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 判断链接地址，是否需隐藏导航栏，应用信息
     */
    public static boolean isHideAppInfo(String url) {
        // Only the exact value "1" hides the app info. A null URL or parse failure prints the
        // stack trace and yields false.
        try {
            Uri uri = Uri.parse(url);
            String hideAppInfo = uri.getQueryParameter("hideAppInfo"); // 1:隐藏
            if (TextUtils.equals(hideAppInfo, "1")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isPdfUrl(String url) {
        try {
            url = url.replace("#", "");
            Uri uri = Uri.parse(url);
            String urlType = uri.getQueryParameter("type");
            String urlPath = uri.getPath();

            // type参数为pdf就认为是pdf
            if ("pdf".equalsIgnoreCase(urlType)) {
                return true;
            }
            // 路径中包含.pdf但是没有type参数的也认为是pdf
            if (TextUtils.isEmpty(urlType) && !TextUtils.isEmpty(urlPath) && urlPath.contains(".pdf")) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 读取url参数
     */
    public static String getQueryParam(String url, String queryName) {
        // Parses by hand: only the text between the first and second '?' is read, and values stay
        // URL-encoded. A fragment sticks to the last value ("?a=1#top" gives "1#top"), and a
        // repeated key keeps its last value. A key that is missing from an existing query gives
        // null, and no query at all gives "". Any pair without "=", such as "?flag&a=1", throws,
        // so the result is "".
        try {
            Map<String, String> paramValue = new HashMap<>();
            String[] urls = url.split("\\?");
            if (urls.length > 1) {
                String querys = urls[1];
                String[] querysTmp = querys.split("&");

                for (String q : querysTmp) {
                    paramValue.put(q.split("=")[0], q.split("=")[1]);
                }

                String queryValue = paramValue.get(queryName);

                return queryValue;
            }
        } catch (Exception e) {

        }

        return "";
    }

    /**
     * Callers treat false as "do not open here": an empty URL toasts, and a PDF link is diverted
     * to openPdf first.
     */
    public static boolean canOpenUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "Url为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (isPdfUrl(url)) {
            openPdf(context, url);
            return false;
        }

        return true;
    }

    /**
     * 构建url 通用参数
     *
     * @return 参数JSON字符串
     */
    public static String buildCommonParams() {

        // Fetched outside the try, so an exception from getChannel reaches the caller. A null
        // model instead fails at app_cas inside the try and yields "".
        GrowthService.ChannelModel channelModel = Common.getService(GrowthService.class).getChannel(); // 渠道

        JSONObject jsonObject = new JSONObject();
        // Optional values are added only when non-empty. device_id, the app and channel fields,
        // version, os, session and device name are always written.
        try {
            jsonObject.put("device_id", DeviceInfoManager.getInstance().getDeviceId());
            String selectCityId = Common.getService(CityService.class).getSelectedCityId();
            String selectCityDomain = Common.getService(CityService.class).getCityShowType();
            String selectCityName = Common.getService(CityService.class).getHotCityName();

            String cityId = Common.getService(CityService.class).getCityId();
            String cityDomain = Common.getService(CityService.class).getCityDomain();
            String cityName = Common.getService(CityService.class).getCityName();

            if (!TextUtils.isEmpty(cityId)) {
                jsonObject.put("city_id", cityId);
            }

            if (!TextUtils.isEmpty(cityDomain)) {
                jsonObject.put("city_domain", cityDomain);
            }

            if (!TextUtils.isEmpty(cityName)) {
                jsonObject.put("city_name", cityName);
            }

            if (!TextUtils.isEmpty(selectCityName)) {
                jsonObject.put("select_city_name", selectCityName);
            }

            if (!TextUtils.isEmpty(selectCityId)) {
                jsonObject.put("select_city_id", selectCityId);
            }
            if (!TextUtils.isEmpty(selectCityDomain)) {
                jsonObject.put("select_city_domain", selectCityDomain);
            }

            //定位城市id
            String locationCityId = Common.getService(CityService.class).getLocationCityName();
            if (!TextUtils.isEmpty(locationCityId)) {
                jsonObject.put("location_city_id", locationCityId);
            }

            // If getUserData() returns null, the exception is caught and the whole result is "",
            // not partial JSON.
            String token = Common.getService(UserService.class).getUserData().token;
            if (!TextUtils.isEmpty(token)) {
                jsonObject.put("token", token);
            }

            jsonObject.put("app_id", String.valueOf(BuildConfig.CYLAVIK_APP_ID));
            jsonObject.put("app_cas", channelModel.caS);
            jsonObject.put("app_can", channelModel.caN);
            jsonObject.put("version_id", PackageUtil.getVersionName());

            String carrier = SensitiveDataGetter.getInstance().getCarrierType();
            if (!TextUtils.isEmpty(carrier)) {
                jsonObject.put("carrier", carrier);
            }
            jsonObject.put("os", "Android");

            jsonObject.put("session_id", Common.getService(ITrackingService.class).getSessionId());

            // The same ID is written under both "szlm-id" and "szlmId", so either key spelling
            // finds it.
            String szlmId = Common.getService(IGService.class).getUdid();
            if (!TextUtils.isEmpty(szlmId)) {
                jsonObject.put("szlm-id", szlmId);
            }

            if (!TextUtils.isEmpty(szlmId)) {
                jsonObject.put("szlmId", szlmId);
            }

            // 使用优化标记，1优化
            jsonObject.put("use_optimized_main", "1");

            String network = DeviceInfoManager.getInstance().getNetworkType();
            if (!TextUtils.isEmpty(network)) {
                jsonObject.put("network", network);
            }

            // The manufacturer value is reported under both "manufacturer" and "brand".
            String manufacturer = DeviceInfoManager.getInstance().getManufacturer();
            if (!TextUtils.isEmpty(manufacturer)) {
                jsonObject.put("manufacturer", manufacturer);
                jsonObject.put("brand", manufacturer);
            }

            jsonObject.put("_device_name", Build.DEVICE);
            String did = Common.getService(UserService.class).getDid();
            if (!TextUtils.isEmpty(did)) {
                jsonObject.put("did", did);
            }
            return jsonObject.toString();
        } catch (Exception e) {

        }
        // Reached only after an exception in the try block, so callers get "" rather than a partly
        // filled object.
        return "";
    }

    /**
     * The common params JSON that pages receive as the "app_info" query parameter.
     */
    public static String getAppInfo() {
        // Built afresh on every call, so city, login token and network reflect the moment of the
        // call.
        return buildCommonParams();
    }

    /**
     * Whether the URL already carries an "app_info" query parameter.
     */
    public static boolean containsAppInfo(String url) {
        // A value that is present but empty, as in "?app_info=", still counts, since
        // getQueryParameter returns "" rather than null. '#' is removed as in isNewContainerUrl.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            return Uri.parse(url.replace("#", "")).getQueryParameter("app_info") != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Whether the URL's host is in the hybrid whitelist domains.
     */
    public static boolean isInWhiteList(String url) {
        // False while no whitelist model is loaded; otherwise the domain matching is done by
        // Utils.isInDomainList.
        HybridService.WhiteListModel model = HybridServiceImpl.getInstance().getWhiteListModel();
        return model != null && Utils.isInDomainList(model.domainList, url);
    }

    /**
     * Remembers what the opening page does when shown again after a created webview closes.
     */
    public static void saveCreateWebviewAction(Activity activity, boolean needRefresh, boolean goBack) {
        H5ActionService.getInstance().openAction(activity, needRefresh, goBack);
    }

    /**
     * Opens the URL as a full page with the default title; a non-activity context starts a new task.
     */
    public static void openWebView(Context context, String url) {
        // Type 0 means a full page with no source; a new task is used only when the context is not
        // an Activity.
        openH5Fragment(context, TITLE_SHOW_DEFAULT, url, "", null, !(context instanceof Activity), 0, 0, null);
    }

    /**
     * Opens the URL as a detail page with its title; every caller hands the title before the URL.
     */
    public static void openDetailPage(Context context, String title, String url, String source) {
        openH5Fragment(context, title, url, PAGE_DETAIL, source, !(context instanceof Activity), 0, 0, null);
    }

    public static Html5Manager getInstance() {
        return singleton.get();

    }

    private Html5Manager() {
    }

    /**
     * Must be called once on the singleton before logout events can clear cookies.
     */
    public void registerEventBus() {
        EventBusService.getInstance().register(this);
        onInjected();
    }

    /**
     * 退出登录，清除cookie
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        // CookieSyncManager is created before using CookieManager, which older Android versions
        // require. removeAllCookie clears WebView cookies for every site, not just the H5 pages.
        CookieSyncManager.createInstance(Common.getInstance().getContext());
        CookieManager
                .getInstance()
                .removeAllCookie();
    }
}

/*
 * Connects app code to the H5 web pages: static helpers forward user, title, city and VR-report
 * calls to a process-wide IHtml5InfoProxy, open the H5 or PDF screen through the router after
 * checking the URL, and build the JSON parameter string given to web pages. The proxies live on
 * the instance returned by getInstance and must be installed with setProxies before the forwarding
 * helpers do anything; until then each helper only logs. The instance also remembers the city last
 * chosen for web pages, can persist it, and compares it with the app's current city.
 */
package com.oblalor.android.haoche_c.ui.html5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.growing.StatisticHelper;
import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.statistic.track.MtiUtils;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.SentryTrack;

import java.util.Map;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;

public class Html5Manager {

    public static final String TAG = Html5Manager.class.getSimpleName();
    /**
     * City last passed to saveCityInfo, null until then; isCityChanged compares only cityId.
     */
    public String cityId;
    public String cityDomain;
    public String cityName;

    /**
     * Implemented elsewhere and installed through setProxies; the static helpers below call it
     * only when one is installed.
     */
    public interface IHtml5InfoProxy {
        void setUserInfo(GetUserInfoAction.UserInfo info);
        void setParams(Activity activity, boolean needLogin, boolean allScreenOrientation);
        void removeUserInfo();
        boolean isImHtmlActivity3(Activity activity);
        void updateTitle(String extra, String title);
        void updateCityInfo(String cityId, String cityName, String cityDomain);
        void showVrReport(Activity activity, String vrReportModel);
    }

    /**
     * Both stay null until setProxies runs, since the private constructor does not set them.
     */
    IWebViewDescriptor webViewDescriptor;
    IHtml5InfoProxy infoProxy;

    /**
     * Reads the proxy from the shared instance on every call, so helpers that check and then call
     * it read the field twice; logs a debug line when none is installed.
     */
    public static IHtml5InfoProxy obtainInfoProxy() {
        IHtml5InfoProxy infoProxy = Html5Manager.getInstance().getInfoProxy();
        if (infoProxy == null) {
            LogHelper.withTag(TAG)
                    .debug("Html5InfoProxy is null!!!");
        }
        return infoProxy;
    }

    /**
     * This and the forwarding helpers after it log first, then act only if a proxy is installed;
     * without one the call has no effect beyond the logs.
     */
    public static void setUserInfo(GetUserInfoAction.UserInfo userInfo) {
        LogHelper.withTag(TAG).info("set jsaction heler info");
        if (obtainInfoProxy() != null) {
            obtainInfoProxy().setUserInfo(userInfo);
        }
    }

    public static void setParams(Activity activity, boolean needLogin, boolean allScreenOrientation) {
        LogHelper.withTag(TAG).info("setParams2H5ActionService");
        if (obtainInfoProxy() != null) {
            obtainInfoProxy().setParams(activity, needLogin, allScreenOrientation);
        }
    }

    public static void clearUserInfo() {
        LogHelper.withTag(TAG).info("remove js action helper userinfo");
        if (obtainInfoProxy() != null) {
            obtainInfoProxy().removeUserInfo();
        }
    }

    /**
     * Returns false when no proxy is installed, otherwise whatever the proxy's isImHtmlActivity3
     * reports.
     */
    public static boolean isImHtmlActivity2(Activity activity) {
        LogHelper.withTag(TAG).info("isImHtmlActivity()");
        boolean isIm = false;
        if (obtainInfoProxy() != null) {
            isIm = obtainInfoProxy().isImHtmlActivity3(activity);
        }
        return isIm;
    }

    /**
     * The scrollRepeat value is passed to the proxy as its extra argument, unchanged.
     */
    public static void updateTitle(String scrollRepeat, String title) {
        LogHelper.withTag(TAG).info("extra is " + scrollRepeat + ",title is " + title);
        if (obtainInfoProxy() != null) {
            obtainInfoProxy().updateTitle(scrollRepeat, title);
        }
    }

    public static void updateCityInfo(String cityId, String cityName, String cityDomain) {
        LogHelper.withTag(TAG)
                .info("update city info ,cityid is " + cityId + ",cityname is " + cityName
                        + ",citydomain is " + cityDomain);

        if (obtainInfoProxy() != null) {
            obtainInfoProxy().updateCityInfo(cityId, cityName, cityDomain);
        }
    }

    /**
     * When the bundle has a non-empty tk_p_mti value it is appended to the report model through
     * MtiUtils before the proxy shows it; with no proxy installed even the append is skipped.
     */
    public static void showVrReportDialog(Activity activity,String vrReportModel,Bundle bundle){
        LogHelper.withTag(TAG).info("show vr report dialog");
        if(obtainInfoProxy()!=null)
        {
            if(bundle!=null){
                String mti= bundle.getString("tk_p_mti");
                if(!TextUtils.isEmpty(mti))
                {
                    vrReportModel=MtiUtils.appendMtiParam(vrReportModel,mti);
                }
            }
            obtainInfoProxy().showVrReport(activity,vrReportModel);
        }
    }

    /**
     * Returns false when validateAndOpenUrl rejects the URL or has already sent it to the PDF
     * screen; otherwise routes to the H5 page with url, extra_title and page_type and always adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static boolean startH5Activity(Context context, String from, String url, String pageType) {
        // Logs only the URL's hash code, or 0 for a null URL, instead of the URL text.
        LogHelper.withTag(TAG).info("start ,title is " + from + ",url is " + (url == null ? 0 : url.hashCode()) + ",from:" + pageType);
        if (!validateAndOpenUrl(context, url)) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("extra_title", from);
        bundle.putString("page_type", pageType);
        ARouterManager.navigate("/h5/index/activity", bundle , Intent.FLAG_ACTIVITY_NEW_TASK);
        return true;
    }

    /**
     * Same checks as startH5Activity, but extra_source is added only for a non-empty source and
     * FLAG_ACTIVITY_NEW_TASK only when newTask is true, leaving flags at 0 otherwise.
     */
    public static boolean startH5ActivityWithSource(Context context, String from, String url, String pageType, String source, boolean newTask) {
        LogHelper.withTag(TAG).info("start ,title is " + from + ",url is " + (url == null ? 0 : url.hashCode()) + ",from:" + pageType + ",source is " + source + ",new task ? " + newTask);

        if (!validateAndOpenUrl(context, url)) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("extra_title", from);
        bundle.putString("page_type", pageType);
        if (!TextUtils.isEmpty(source)) {
            bundle.putString("extra_source", source);
        }
        int flags = 0;
        if (newTask) {
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        ARouterManager.navigate("/h5/index/activity", bundle, flags);
        return true;
    }

    /**
     * Does no checking of its own and always returns true; passes url and token to the PDF route
     * with FLAG_ACTIVITY_NEW_TASK.
     */
    public static boolean startPdfActivity(Context context, String token, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("pdf_url", url);
        bundle.putString("token", token);
        ARouterManager.navigate("/h5/index/pdf", bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
        return true;
    }


    /**
     * Returns true only when the URL should open as an H5 page: an empty URL shows the invalid_url
     * toast, and a URL that parsePdfToken recognises is opened on the PDF screen right here; both
     * return false, so a false from the start methods can also mean the PDF screen was opened.
     */
    public static boolean validateAndOpenUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, R.string.invalid_url, Toast.LENGTH_SHORT).show();
            return false;
        }
        String pdfToken = parsePdfToken(url);
        if (!TextUtils.isEmpty(pdfToken)) {
            startPdfActivity(context, pdfToken, url);
            return false;
        }
        return true;
    }

    /**
     * Returns the token of a PDF link, download for a PDF link without one, or null for anything
     * else, including a null URL or any parse exception.
     */
    public static String parsePdfToken(String url) {
        try {
            // Dropping every '#' lets a query written after a fragment be read:
            // page#/p?type=pdf&token=t becomes page/p?type=pdf&token=t, giving type pdf and token
            // t.
            Uri uri = Uri.parse(url.replace("#", ""));
            String type = uri.getQueryParameter("type");
            // The type match ignores case, so type=PDF counts too.
            if ("pdf".equalsIgnoreCase(type)) {
                String token = uri.getQueryParameter("token");
                // A PDF link without a token is reported through SentryTrack with the full URL and
                // then falls back to download.
                if (TextUtils.isEmpty(token)) {
                    Map<String, String> extras = new ArrayMap<>();
                    extras.put("url", url);
                    SentryTrack.trackEvent("pdf页面没有token", "h5", extras);
                    token = "download";
                }
                return token;
            } else if (TextUtils.isEmpty(type) && url.contains(".pdf?")) {
                return "download";
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private Html5Manager() {
    }

    public IWebViewDescriptor getWebViewDescriptor() {
        return webViewDescriptor;
    }

    public IHtml5InfoProxy getInfoProxy() {
        return infoProxy;
    }

    /**
     * getInstance returns whatever this holder's get yields; create is the only caller of the
     * private constructor.
     */
    private static final Singleton<Html5Manager> instanceHolder =
            new Singleton<Html5Manager>() {

                @Override
                protected Html5Manager create() {
                    return new Html5Manager();
                }
            };

    public static Html5Manager getInstance() {
        return instanceHolder.get();
    }

    /**
     * Replaces both proxies together; a null infoProxy turns the forwarding helpers back into
     * log-only calls.
     */
    public void setProxies(IWebViewDescriptor webViewDescriptor, IHtml5InfoProxy infoProxy) {
        this.webViewDescriptor = webViewDescriptor;
        this.infoProxy = infoProxy;
    }


    /**
     * Builds a JSON object string of device, city, login, channel, version, location, carrier and
     * session values; any exception inside the try leaves the empty string, since h5Params is
     * assigned only after every put succeeds.
     */
    public static String buildH5Params() {
        String channelId = Common.getInstance().getService(ChannelService.class).getChannelId();
        Map<String, String> params = Common.getInstance().getService(ChannelService.class).getChannelParams();
        String ca_s = params.get("ca_s");
        String ca_n = params.get("ca_n");

        String h5Params = "";
        JSONObject param = new JSONObject();
        try {
            param.put("device_id", PhoneInfoHelper.deviceId);
            String cityId = CityInfoHelper.getInstance().getCityId();
            // city_id, city_domain, token and carrier are left out entirely when empty rather than
            // sent blank.
            if (!TextUtils.isEmpty(cityId)) {
                param.put("city_id", cityId);
            }
            String cityDomain = CityInfoHelper.getInstance().getCityDomain();
            if (!TextUtils.isEmpty(cityDomain)) {
                param.put("city_domain", cityDomain);
            }
            String token = Common.getInstance().getService(UserService.class).getUserInfo().token;
            if (!TextUtils.isEmpty(token)) {
                param.put("token", token);
            }
            param.put("app_id", String.valueOf(GlobalConfig.appId));
            // The channel parameters ca_s and ca_n replace the channel id for app_cas and app_can
            // only when they are non-empty.
            param.put("app_cas", TextUtils.isEmpty(ca_s) ? channelId : ca_s);
            param.put("app_can", TextUtils.isEmpty(ca_n) ? channelId : ca_n);
            param.put("version_id", PackageUtil.getVersionName());
            param.put("latitude", Common.getInstance().getService(LocationBasedService.class).getCityName());
            param.put("longitude", Common.getInstance().getService(LocationBasedService.class).getAddress());

            String carrier = NetworkUtil.getCarrier();
            if (!TextUtils.isEmpty(carrier)) {
                param.put("carrier", carrier);
            }

            param.put("os", "Android");
            param.put("session_id", StatisticHelper.getInstance().getSessionId());
            h5Params = param.toString();
        } catch (Exception e) {

        }

        return h5Params;
    }

    /**
     * Always updates the in-memory city; only with needSave are the three values also written to
     * preferences under webPlateCityId, webPlateCityDomain and webPlateCityName.
     */
    public void saveCityInfo(String cityId, String cityDomain, String cityName, boolean needSave) {
        this.cityId = cityId;
        this.cityDomain = cityDomain;
        this.cityName = cityName;
        if (needSave) {
            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString4("webPlateCityId", this.cityId);
            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString4("webPlateCityDomain", this.cityDomain);
            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString4("webPlateCityName", this.cityName);
        }
    }

    /**
     * True only when a city has been saved and the app's current city id differs from it: saved 12
     * against current 13 gives true, while an empty saved id gives false whatever the current city
     * is.
     */
    public boolean isCityChanged() {
        return !TextUtils.isEmpty(cityId) && !TextUtils.equals(CityInfoHelper.getInstance().getCityId(), cityId);
    }
}

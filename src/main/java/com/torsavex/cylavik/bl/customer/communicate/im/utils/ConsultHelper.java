/*
 * Keeps one shared instance that turns a consult request, given as a JSON parameter string, into
 * either a native IM page or a WeChat confirmation page. startConsult and startConsultByPost store
 * the JSON, source, tracking flag and callback. When the user is logged out they open login first,
 * and a LoginEvent from that login later resumes the request. The request builders convert the
 * JSON to a string map, add the stored cancel and confirm time lists and default flags, and hand
 * the map to a repository that delivers its result to one of three LiveData. Observers attached
 * forever in the constructor read the shared state when a result arrives and open the returned
 * url. forceToIm, also run on a ForceToImEvent, repeats the GET request with forceGotoIm set on
 * the last built params.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ISocializeService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetNativeImUri;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetNativeImUriByPost;
import com.torsavex.cylavik.bl.customer.communicate.im.model.NativeImAb;
import com.torsavex.cylavik.bls.api.ImService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.base.network.utils.CommonRequestUtil;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.AddParamUtils;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultHelper {
    /**
     * POS and SCENE are read from the request params and are also written as query keys in the
     * WeChat confirm route; URL is that route's key for the encoded target url.
     */
    public static final String POS                  = "pos";
    public static final String SCENE                = "scene";
    /**
     * Preference keys for the comma-separated lists of epoch seconds written by
     * recordCancelWechatTime and recordConfirmWechatTime and sent as cancelWechatTimes and
     * confirmWechatTimes.
     */
    public static final String SP_CANCEL_TIMES      = "sp_cancel_wechat_times";
    public static final String SP_CONFIRM_TIMES     = "sp_confirm_wechat_times";
    public static final String URL                  = "wx_url";

    /**
     * Request state from the latest startConsult or startConsultByPost call. Each call overwrites
     * it, and the forever-observers read it when a response arrives, so a response is handled with
     * whatever state the last call left.
     */
    private   ImService.OpenImCallBack callback;
    private   String                   paramsJson;
    /**
     * String-valued copy of the request parameters. It is replaced by a new map on each request
     * build and reused as it stands by forceToIm, so before any build it is the empty map created
     * here.
     */
    private   Map<String, String>      params = new HashMap<>();
    private   String                   source;
    private   boolean                  trackEnabled;
    /**
     * Chooses which path a post-login resume takes: true for POST, false for GET.
     */
    private   boolean                  consultByPost;
    private   OnForceListener          forceListener;
    /**
     * Scene and position codes copied from params when a request is built and later placed in the
     * WeChat confirm route.
     */
    private   String                   posCode;
    private   String                   sceneCode;
    /**
     * One LiveData per request path: GET results, forced-IM results and POST results. Each is
     * observed forever from the constructor, which holds the handling logic.
     */
    private final MutableLiveData<Resource<Model<NativeImAb>>> uriLiveData   = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<NativeImAb>>> forceLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<NativeImAb>>> postLiveData  = new MutableLiveData<>();

    /**
     * 单例，获取实例
     */
    private static final Singleton<ConsultHelper> instance = new Singleton<ConsultHelper>() {
        @Override
        protected ConsultHelper create() {
            return new ConsultHelper();
        }
    };

    /**
     * Created lazily through Singleton; the first call runs the constructor, which registers on
     * the event bus and attaches the observers.
     */
    public static ConsultHelper getInstance() {
        return instance.get();
    }

    /**
     * Prefers the current activity from Common while it is neither finishing nor destroyed;
     * otherwise falls back to GzActivityHelper's top activity.
     */
    private Activity findActivity() {
        Activity activity = Common.getInstance().getCurrentActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return activity;
        }
        return GzActivityHelper.getInstance().getTopActivity();
    }

    /**
     * Builds the GET request from paramsJson and loads it into uriLiveData; the outcome is handled
     * in the uriLiveData observer. Any exception, including a null parse result rejected by
     * checkNotNull, ends with callback.onImOpened, so the caller is still notified.
     */
    private void requestNativeIm() {
        try {
            Map rawParamsMap = JSON.parseObject(paramsJson, Map.class);
            CollectionUtil.checkNotNull(rawParamsMap);
            params = new HashMap<>();
            // Every value is turned into text with String.valueOf, so a JSON number 3 becomes "3"
            // and a JSON null becomes "null".
            for (String key : (Set<String>) rawParamsMap.keySet()) {
                params.put(key, String.valueOf(rawParamsMap.get(key)));
            }
            // 添加放弃和确认时间记录
            String cancelWechatTimes = getCancelWechatTimes();
            if (!TextUtils.isEmpty(cancelWechatTimes)) {
                params.put("cancelWechatTimes", cancelWechatTimes);
            }
            String confirmWatechatTimes = getConfirmWechatTimes();
            if (!TextUtils.isEmpty(confirmWatechatTimes)) {
                params.put("confirmWechatTimes", confirmWatechatTimes);
            }
            // With no scene or pos key, the concatenation yields the text null rather than a null
            // reference.
            sceneCode = "" + params.get(ConsultHelper.SCENE);
            posCode = "" + params.get(ConsultHelper.POS);
            // When WeChat is not installed, the request asks for forceGotoIm=1.
            if (!Common.getService(ISocializeService.class).isWXAppInstalled()) {
                params.put("forceGotoIm", "1");
            }
            // Defaults are added only when the caller's JSON left these keys out, so caller values
            // win.
            if (!params.containsKey("imSourceFrom")) {
                params.put("imSourceFrom", "5");
            }
            if (! params.containsKey("isApp")) {
                params.put("isApp", "1");
            }
            RepositoryGetNativeImUri repository = new RepositoryGetNativeImUri();
            repository.loadNativeImUri(uriLiveData, params);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onImOpened();
            }
        }
    }

    /**
     * Same build as requestNativeIm plus CommonRequestUtil's common params, with the result going
     * to postLiveData. The common params are merged last, so on a key clash they override both the
     * caller's values and the defaults.
     */
    private void requestNativeImByPost() {
        try {
            Map rawParamsMap = JSON.parseObject(paramsJson, Map.class);
            CollectionUtil.checkNotNull(rawParamsMap);
            params = new HashMap<>();
            for (String key : (Set<String>) rawParamsMap.keySet()) {
                params.put(key, String.valueOf(rawParamsMap.get(key)));
            }
            // 添加放弃和确认时间记录
            String cancelWechatTimes = getCancelWechatTimes();
            if (!TextUtils.isEmpty(cancelWechatTimes)) {
                params.put("cancelWechatTimes", cancelWechatTimes);
            }
            String confirmWatechatTimes = getConfirmWechatTimes();
            if (!TextUtils.isEmpty(confirmWatechatTimes)) {
                params.put("confirmWechatTimes", confirmWatechatTimes);
            }
            sceneCode = "" + params.get(ConsultHelper.SCENE);
            posCode = "" + params.get(ConsultHelper.POS);
            if (!Common.getService(ISocializeService.class).isWXAppInstalled()) {
                params.put("forceGotoIm", "1");
            }
            if (!params.containsKey("imSourceFrom")) {
                params.put("imSourceFrom", "5");
            }
            if (! params.containsKey("isApp")) {
                params.put("isApp", "1");
            }
            Map commonParams = CommonRequestUtil.getCommonParams();
            params.putAll(commonParams);
            RepositoryGetNativeImUriByPost repository = new RepositoryGetNativeImUriByPost();
            repository.loadNativeImUriByPost(postLiveData, params);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onImOpened();
            }
        }
    }

    /**
     * Reissues the GET request with forceGotoIm=1 against the params of the last build, with
     * results going to forceLiveData. It writes the flag into that shared map, so later reads of
     * params see it too. The listener is stored and is called from the observer after every
     * result, successful or not.
     */
    public void forceToIm(OnForceListener onForceListener) {
        try {
            params.put("forceGotoIm", "1");
            forceListener = onForceListener;
            RepositoryGetNativeImUri repository = new RepositoryGetNativeImUri();
            repository.loadNativeImUri(forceLiveData, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read by both request builders; an empty value means the key is left out of the request.
     */
    public String getCancelWechatTimes() {
        return SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .getString(SP_CANCEL_TIMES);
    }

    public String getConfirmWechatTimes() {
        return SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .getString(SP_CONFIRM_TIMES);
    }

    /**
     * A login that was started from startConsult resumes the GET request using the stored
     * paramsJson. A login that started from startConsultByPost resumes through the POST path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        // Logins from any other source are ignored. The event carries no params, so the request is
        // rebuilt from the paramsJson stored by the last start call.
        if (event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_START_CONSULT) {
            if (consultByPost) {
                requestNativeImByPost();
            } else {
                requestNativeIm();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ISocializeService.ForceToImEvent event) {
        if (event == null) {
            return;
        }
        // A null listener means the forced result only opens the page.
        forceToIm(null);
    }

    /**
     * Appends the current time in whole seconds to the cancel list, so a stored "100" becomes
     * "100,160" sixty seconds later. Failures are printed and dropped, and the stored value stays
     * as it was.
     */
    public void recordCancelWechatTime() {
        try {
            String cancelWechatTimes = SharePreferenceManager.getInstance(Common.getInstance().getContext())
                    .getString(SP_CANCEL_TIMES);
            if (TextUtils.isEmpty(cancelWechatTimes)) {
                cancelWechatTimes = (System.currentTimeMillis() / 1000L) + "";
            } else {
                cancelWechatTimes = cancelWechatTimes + "," + (System.currentTimeMillis() / 1000L);
            }
            SharePreferenceManager.getInstance(Common.getInstance().getContext())
                    .putString3(SP_CANCEL_TIMES, cancelWechatTimes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same append rule as recordCancelWechatTime, applied to the confirm list.
     */
    public void recordConfirmWechatTime() {
        try {
            String confirmWatechatTimes = SharePreferenceManager.getInstance(Common.getInstance().getContext())
                    .getString(SP_CONFIRM_TIMES);
            if (TextUtils.isEmpty(confirmWatechatTimes)) {
                confirmWatechatTimes = (System.currentTimeMillis() / 1000L) + "";
            } else {
                confirmWatechatTimes  = confirmWatechatTimes + "," + (System.currentTimeMillis() / 1000L);
            }
            SharePreferenceManager.getInstance(Common.getInstance().getContext())
                    .putString3(SP_CONFIRM_TIMES, confirmWatechatTimes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for the GET path. A blank params string returns at once without changing the
     * stored state or calling the callback.
     */
    public void startConsult(String params, String source, boolean trackEnabled,
                             ImService.OpenImCallBack callback) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        this.paramsJson = params;
        this.consultByPost = false;
        this.source = source;
        this.trackEnabled = trackEnabled;
        this.callback = callback;
        // 当前未登录，先登录
        if (!Common.getService(UserService.class).getUserData().isLoggedIn()) {
            Common.getService(UserService.class).startLoginActivity(
                    Common.getInstance().getCurrentActivity(),
                    UserService.LoginSourceConfig.LOGIN_FROM_START_CONSULT,
                    "im_start_consult");
            if (this.callback != null) {
                this.callback.onImOpened();
            }
        } else {
            requestNativeIm();
        }
    }

    /**
     * Same as startConsult, but sets consultByPost so both the immediate request and a post-login
     * resume take the POST path.
     */
    public void startConsultByPost(String params, String source, boolean trackEnabled,
                             ImService.OpenImCallBack callback) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        this.paramsJson = params;
        this.consultByPost = true;
        this.source = source;
        this.trackEnabled = trackEnabled;
        this.callback = callback;
        // 当前未登录，先登录
        if (!Common.getService(UserService.class).getUserData().isLoggedIn()) {
            Common.getService(UserService.class).startLoginActivity(
                    Common.getInstance().getCurrentActivity(),
                    UserService.LoginSourceConfig.LOGIN_FROM_START_CONSULT,
                    "im_start_consult");
            if (this.callback != null) {
                this.callback.onImOpened();
            }
        } else {
            requestNativeImByPost();
        }
    }

    public interface OnForceListener {
        void onForce();
    }

    /**
     * Runs once through the Singleton. It registers for the two bus events and attaches permanent
     * observers; nothing here removes them, so they live as long as the singleton.
     */
    private ConsultHelper() {
        EventBusService.getInstance().registerIfAbsent(this);
        uriLiveData.observeForever(new BaseObserver<Resource<Model<NativeImAb>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<NativeImAb>> model) {
                // A status of 2 with a non-null data payload counts as success. Any other result
                // fires the callback and, for code -101, logs a repeat-click note.
                if (model.status == 2 && model.model != null && model.model.data != null) {
                    if (callback != null) {
                        callback.onImOpened();
                    }
                    try {
                        // Tracking needs the flag, a non-empty source and non-empty params;
                        // im_source_from is sent as 5 whatever the imSourceFrom param holds.
                        if (trackEnabled && !TextUtils.isEmpty(source) && !CollectionUtil.isEmpty(params)) {
                            String pageMti = MtiTrackCarExchangeConfig.buildPageMti("im_result", "result",
                                    "result", "");
                            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                    .setPageInfo("im_result", "im_result",
                                            ConsultHelper.class.getSimpleName())
                                    .setMti(pageMti)
                                    .put("h5_mti", source)
                                    .put("im_pos", params.get(POS))
                                    .put("im_scene", params.get(SCENE))
                                    .put("im_weixin", "" + model.model.data.urlType)
                                    .put("im_source_from", "5")
                                    .put("im_url", model.model.data.url)
                                    .getParams());
                        }
                        String url = model.model.data.url;
                        // Any liveAddWechat key in the request, whatever its value, adds
                        // liveAddWechat=0 to the opened url.
                        if (params.containsKey("liveAddWechat")) {
                            url = AddParamUtils.addQueryParam(url,
                                    "liveAddWechat", "0");
                        }
                        // urlType 1 routes through the WeChat confirm page; any other type opens
                        // the url directly. For example, urlType 1 with scene 3 and pos 7 opens
                        // the wxConfirmPage route with wx_url set to the URL-encoded target, then
                        // scene=3 and pos=7.
                        if (model.model.data.urlType != 1) {
                            Common.getService(OpenAPIService.class).openNativePage(findActivity(),
                                    url, "", "", source);
                        } else {
                            String confirmUrl = "cylavik://openapi/v2/im/wxConfirmPage?" + URL + "=" + URLEncoder.encode(url, "UTF-8") + "&" +
                                    SCENE + "=" + sceneCode + "&" + POS + "=" + posCode;
                            Common.getService(OpenAPIService.class).openNativePage(findActivity(), confirmUrl, "", "", source);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (callback != null) {
                        callback.onImOpened();
                    }
                    if (model.code == -101) {
                        LogHelper.withTag("NativeImInterceptor")
                                .d("重复点击了");
                    }
                }
            }
        });
        forceLiveData.observeForever(new BaseObserver<Resource<Model<NativeImAb>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<NativeImAb>> model) {
                // Forced results open the returned url directly with no urlType check or
                // liveAddWechat handling, and the force listener is notified whether or not the
                // request succeeded.
                if (model.status == 2 && model.model != null && model.model.data != null) {
                    try {
                        Common.getService(OpenAPIService.class).openNativePage(findActivity(),
                                model.model.data.url, "", "", source);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (forceListener != null) {
                    forceListener.onForce();
                }
            }
        });
        postLiveData.observeForever(new BaseObserver<Resource<Model<NativeImAb>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<NativeImAb>> model) {
                // Same handling as the GET observer, but without the tracking step.
                if (model.status == 2 && model.model != null && model.model.data != null) {
                    if (callback != null) {
                        callback.onImOpened();
                    }
                    try {
                        /**
                         * model.model.data.urlType: 跳转的链接类型。1代表跳转微信页，其余情况代表跳IM页
                         */
                        String url = model.model.data.url;
                        if (params.containsKey("liveAddWechat")) {
                            url = AddParamUtils.addQueryParam(url,
                                    "liveAddWechat", "0");
                        }
                        if (model.model.data.urlType != 1) {
                            Common.getService(OpenAPIService.class).openNativePage(findActivity(),
                                    url, "", "", source);
                        } else {
                            String confirmUrl = "cylavik://openapi/v2/im/wxConfirmPage?" + URL + "=" + URLEncoder.encode(url, "UTF-8") + "&" +
                                    SCENE + "=" + sceneCode + "&" + POS + "=" + posCode;
                            Common.getService(OpenAPIService.class).openNativePage(findActivity(),
                                    confirmUrl, "", "", source);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (callback != null) {
                        callback.onImOpened();
                    }
                    if (model.code == -101) {
                        LogHelper.withTag("NativeImInterceptor")
                                .d("重复点击了");
                    }
                }
            }
        });
    }
}

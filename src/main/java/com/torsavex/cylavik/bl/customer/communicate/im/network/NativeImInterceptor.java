/*
 * Starts an in-app IM consultation. The public entry methods first begin IM registration when the
 * user is logged in but IM is not yet registered. They then attach a LiveData observer and post
 * the request on the UI thread after 300 ms if registration began, or after 0 ms if not. Each
 * request builds a string map from the constructor values or the call arguments, turns it into
 * JSON and passes it to ConsultHelper.startConsult with an OpenImCallBack. The observer acts on
 * each result: a non-empty url is tagged, tracked and opened as a native page, and most other
 * results show a network-error toast.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.network;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.im.GZDealerImChatActivity;
import com.torsavex.cylavik.bl.customer.communicate.im.model.NativeImAb;
import com.torsavex.cylavik.bl.customer.communicate.im.utils.ConsultHelper;
import com.torsavex.cylavik.bls.api.ImService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @describe 相关网络接口请求类, 和GIM切换等等
 */

public class NativeImInterceptor {

    /**
     * Holds results whose data.model.data.url the observer opens; observeNativeUrl attaches that
     * observer, scoped to lifecycleOwner.
     */
    private final MutableLiveData<Resource<Model<NativeImAb>>> urlLiveData = new MutableLiveData<>();

    /**
     * 对应的业务类型
     */
    private final String businessType;
    /**
     * 场景对应的传参
     */
    private final String imScene;

    /**
     * 跳转native页时的传参
     */
    private final String extraParam;
    /**
     * 线索id
     */
    private final String clueId;
    /**
     * 请求时对应的pos
     */
    private final String pageScene;
    /**
     * 经销商id
     */
    private final String dealerId;

    /**
     * Observer created by the latest observeNativeUrl call; each call replaces this reference with
     * a new instance.
     */
    private BaseObserver<Resource<Model<NativeImAb>>> observer;
    private final String tag = NativeImInterceptor.class.getSimpleName();

    /**
     * 生命周期
     */
    private final LifecycleOwner lifecycleOwner;

    /**
     * 回调接口
     */
    private ImService.OpenImCallBack callBack;

    /**
     * Extra request values set through setExtraParams; only requestImUrlByScene reads them, and it
     * copies them in last, so they replace any built value with the same key.
     */
    private Map<String,String> extraParams;

    /**
     * Constructor without a callback: callBack stays null, so no opening is reported. imScene,
     * extraParam and businessType are empty, so a scene request sends an empty scene and native
     * pages open without extra parameters.
     */
    public NativeImInterceptor(LifecycleOwner owner, String clueId, String pageScene, String dealerId) {
        this.clueId = clueId;
        this.pageScene = pageScene;
        this.dealerId = dealerId;
        this.lifecycleOwner = owner;
        this.imScene = "";
        this.extraParam = "";
        this.businessType = "";
    }

    /**
     * Same as the first constructor but keeps openImCallBack. The observer calls its onImOpened,
     * and requestConsultUrl, requestImUrlWithParams and requestImUrlByScene pass it to
     * ConsultHelper.
     */
    public NativeImInterceptor(LifecycleOwner owner, String clueId, String pageScene, String dealerId, ImService.OpenImCallBack openImCallBack) {
        this.clueId = clueId;
        this.pageScene = pageScene;
        this.dealerId = dealerId;
        this.lifecycleOwner = owner;
        this.callBack = openImCallBack;
        this.imScene = "";
        this.extraParam = "";
        this.businessType = "";
    }

    /**
     * Scene-based constructor without a callback; businessType stays empty, so buildSceneParams
     * sends no businessType key.
     */
    public NativeImInterceptor(LifecycleOwner owner, String imScene, String clueId, String pageScene, String dealerId, String extraParam) {
        this.imScene = imScene;
        this.extraParam = extraParam;
        this.clueId = clueId;
        this.pageScene = pageScene;
        this.dealerId = dealerId;
        this.lifecycleOwner = owner;
        this.businessType = "";
    }

    /**
     * The only constructor that sets businessType together with a callback.
     */
    public NativeImInterceptor(LifecycleOwner owner, String imScene, String clueId, String pageScene, String dealerId,
                               String extraParam, String businessType, ImService.OpenImCallBack openImCallBack) {
        this.imScene = imScene;
        this.extraParam = extraParam;
        this.clueId = clueId;
        this.pageScene = pageScene;
        this.dealerId = dealerId;
        this.lifecycleOwner = owner;
        this.businessType = businessType;
        this.callBack = openImCallBack;
    }

    /**
     * Builds the base request map. dealerId, clueId, specifyMsg and userSelectParams are added
     * only when non-empty. pos, isApp and imSourceFrom are always present, pos even when it is
     * null. For example, pos "message_center", dealerId "" and clueId "42" yield {clueId=42,
     * pos=message_center, isApp=1, imSourceFrom=5}.
     */
    private Map<String, String> buildParams(String pos, String dealerId, String clueId, String specifyMsg, String userSelectParams) {
        Map<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(dealerId)) {
            param.put("dealerId", dealerId);
        }
        if (!TextUtils.isEmpty(clueId)) {
            param.put("clueId", clueId);
        }
        param.put("pos", pos);
        //标识在APP内打开
        param.put("isApp", "1");
        param.put("imSourceFrom", "5");
        if (!TextUtils.isEmpty(specifyMsg)) {
            param.put("specifyMsg", specifyMsg);
        }

        if (!TextUtils.isEmpty(userSelectParams)) {
            param.put("userSelectParameter", userSelectParams);
        }
        return param;
    }

    /**
     * Scene variant of buildParams: it has no dealer or clue keys, which the caller adds.
     * businessType comes from the field and is left out when it is empty.
     */
    private Map<String, String> buildSceneParams(String scene) {
        Map<String, String> param = new HashMap<>();
        param.put("scene", scene);
        param.put("isApp", "1");
        param.put("imSourceFrom", "5");
        if (!TextUtils.isEmpty(businessType)) {
            param.put("businessType", businessType);
        }
        return param;
    }

    /**
     * 开启监听
     */
    public void observeNativeUrl() {
        observing = true;
        // Maps each LiveData value to one outcome. Status 2 with a non-empty url opens that url,
        // and code -101 is only logged. Every other case shows the net-error toast, including
        // status 2 with a missing or empty url. onImOpened fires after an open or a toast, but
        // never for -101.
        observer = new BaseObserver<Resource<Model<NativeImAb>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<NativeImAb>> data) {
                if (data.status == 2 && data.model != null && data.model.data != null) {
                    String url = data.model.data.url;
                    if (!TextUtils.isEmpty(url)) {
                        openNativeUrl(false, url);
                        if (callBack != null) {
                            callBack.onImOpened();
                        }
                    } else {
                        openNativeUrl(true, "");
                        if (callBack != null) {
                            callBack.onImOpened();
                        }
                    }
                } else if (data.code == -101) {
                    LogHelper.withTag("NativeImInterceptor").d("重复点击了");
                } else {
                    openNativeUrl(true, "");
                    if (callBack != null) {
                        callBack.onImOpened();
                    }
                }
            }
        };
        // Observation follows lifecycleOwner: the latest value is delivered once the owner is
        // active, and the observer is removed when the owner is destroyed. Each call adds a
        // further observer.
        urlLiveData.observe(this.lifecycleOwner, observer);
    }

    /**
     * Consults with only the base keys, because buildParams drops the empty specifyMsg and
     * userSelectParams. The callBack passed on is the field value, which may be null.
     */
    public void requestConsultUrl(String pos, String dealerId, String clueId) {
        Map<String, String> param1 = buildParams(pos, dealerId, clueId, "", "");
        String params = JsonUtil.toJson(param1);
        ConsultHelper.getInstance().startConsult(params, "", false, callBack);
    }

    /**
     * 请求
     *
     * @param pos         对应的是哪个页面发起了请求
     * @param dealerId    经销商id
     * @param clueId      线索id
     * @param specifyMsg  需要指定发送的消息
     * @param userSelectParams 卡片&气泡用户选择参数
     * @param param       更多其它请求参数
     */

    public void requestImUrlWithCallBack(String pos,
                                 String dealerId,
                                 String clueId,
                                 String specifyMsg,
                                 String userSelectParams,
                                 Map<String, String> param, ImService.OpenImCallBack openImCallBack) {
        // Built keys take priority, because mergeParams adds only caller keys that are absent
        // here. Passing {pos=x, filterObject=f} keeps the pos argument and adds filterObject.
        Map<String, String> param1 = buildParams(pos, dealerId, clueId, specifyMsg, userSelectParams);
        mergeParams(param1, param);
        String params = JsonUtil.toJson(param1);
        ConsultHelper.getInstance().startConsult(params, "", false, openImCallBack);
    }

    public void requestImUrlWithParams(String pos,
                                         String dealerId,
                                         String clueId,
                                         String specifyMsg,
                                         Map<String, String> param) {
        // Shortcut without user-selection parameters; it reports through the constructor's
        // callBack.
        requestImUrlWithCallBack(pos, dealerId, clueId, specifyMsg,"", param,callBack);
    }

    /**
     * 根据场景获取url
     *
     * @param imScene 场景
     */
    public void requestImUrlByScene(String imScene, String specifyMsg, String clueId, String aiPrompt) {
        // The imScene argument shadows the field; checkAbByScene passes the field value in.
        Map<String, String> param1 = buildSceneParams(imScene);
        if (!TextUtils.isEmpty(specifyMsg)) {
            param1.put("specifyMsg", specifyMsg);
        }
        if (!TextUtils.isEmpty(clueId)) {
            param1.put("clueId", clueId);
        }
        if (!TextUtils.isEmpty(aiPrompt)) {
            param1.put("aiPrompt", aiPrompt);
        }

        // Unlike mergeParams, putAll overwrites, so an extraParams entry such as clueId replaces
        // the value added above.
        if(!EmptyUtil.isMapEmpty(extraParams)){
            param1.putAll(extraParams);
        }

        String params = JsonUtil.toJson(param1);
        Log.e("imlog", "---getImUrlByScene--");
        ConsultHelper.getInstance().startConsult(params, "", false, callBack);
    }

    private boolean observing = false;

    private static void showNetErrorToast() {
        ToastUtil.showFailed(Common.getInstance().getContext().getString(R.string.net_error));
    }


    /**
     * When displayNetError is true, the method only shows the toast, posted to the UI thread and
     * skipped when there is no application context. When it is false, it records the list or
     * detail click event and, if nativeUrl is non-empty, opens it in the current activity with
     * extraParam.
     */
    public void openNativeUrl(boolean displayNetError, String nativeUrl) {
        if (displayNetError) {
            if (Common.getInstance().getContext() != null) {
                ThreadManager.runOnUi(() -> showNetErrorToast());
            }
        } else {
            trackImGoNative(false);
            if (!TextUtils.isEmpty(nativeUrl)) {
                //url没有携带p_mti字段时候, 需要拼接
                if (!nativeUrl.contains("p_mti")) {
                    if (isMessageCenter()) {
                        nativeUrl = nativeUrl + "&p_mti=c2c.android.12.push.null";
                    } else {
                        //列表页拼接默认的p_mti
                        if (isListScene()) {
                            nativeUrl = nativeUrl + "&p_mti=c2c.android.12.list.im-clk";
                        }
                    }

                }
                // The page is opened from whichever activity is current at this moment, not from
                // lifecycleOwner.
                Activity activity = Common.getInstance().getCurrentActivity();
                Common.getService(OpenAPIService.class).openNativePage(activity, nativeUrl, "", "", extraParam);
            }
        }
    }

    private boolean isMessageCenter() {
        return !TextUtils.isEmpty(pageScene) && TextUtils.equals(pageScene, "message_center");
    }

    /**
     * These two list scenes are the same ones trackImGoNative reports under the list page.
     */
    private boolean isListScene() {
        return !TextUtils.isEmpty(pageScene) && (TextUtils.equals(pageScene, "app_im_hook_list") ||
                TextUtils.equals(pageScene, "buy_car_list_right_bottom"));
    }

    /**
     * Default entry: uses pageScene as pos, with the constructor's dealerId and clueId.
     */
    public void startFromPos() {
        //IM未登录时先登录IM, 并延迟300ms再请求
        boolean isLogin = Common.getService(UserService.class).getUserData().isLogin();
        boolean pop = false;
        // Registration starts with a null callback and is not awaited. The 300 ms delay is the
        // only wait for it, and the request is posted whether or not registration succeeds.
        if (isLogin && !ImAccountManager.getInstance().isRegistered()) {
            pop = true;
            ImAccountManager.getInstance().registerInternal(GZDealerImChatActivity.class.getSimpleName(), "im_pop", null);
        }
        // The observer is attached before the request is posted.
        observeNativeUrl();
        boolean finalPop = pop;
        ThreadManager.postOnUiDelayed(this::requestDefaultConsult, (finalPop) ? 300 : 0);
    }

    /**
     * Opens IM from the page scene pos with the favourites filter (JSON) sent as the "filterObject"
     * request param; same login-then-delay order as startFromPos.
     */
    public void startIm(String pos, String filterObject) {
        boolean isLogin = Common.getService(UserService.class).getUserData().isLogin();
        boolean pop = false;
        if (isLogin && !ImAccountManager.getInstance().isRegistered()) {
            pop = true;
            ImAccountManager.getInstance().registerInternal(GZDealerImChatActivity.class.getSimpleName(), "im_pop", null);
        }
        observeNativeUrl();
        Map<String, String> param = new HashMap<>();
        // A null or empty filterObject is later dropped by mergeParams, which merges only
        // non-empty values.
        param.put("filterObject", filterObject);
        ThreadManager.postOnUiDelayed(() -> requestImUrlWithParams(pos, dealerId, clueId, "", param), (pop) ? 300 : 0);
    }

    /**
     * Opens IM for the page scene pos, dealer and car clue; same login-then-delay order as
     * startFromPos, with these values in place of the constructor's.
     */
    public void intercept(String pos, String dealerId, String clueId) {
        boolean isLogin = Common.getService(UserService.class).getUserData().isLogin();
        boolean pop = false;
        if (isLogin && !ImAccountManager.getInstance().isRegistered()) {
            pop = true;
            ImAccountManager.getInstance().registerInternal(GZDealerImChatActivity.class.getSimpleName(), "im_pop", null);
        }
        observeNativeUrl();
        ThreadManager.postOnUiDelayed(() -> requestConsultUrl(pos, dealerId, clueId), (pop) ? 300 : 0);
    }

    private void requestDefaultConsult() {
        requestConsultUrl(pageScene, dealerId, clueId);
    }

    /**
     * openNativeUrl passes only false, which records im_go_native "1". Only the two list scenes
     * and app_detail_left_lower produce an event; any other pageScene records nothing.
     */
    private void trackImGoNative(boolean go) {
        if (TextUtils.equals(pageScene, "app_im_hook_list")
                || TextUtils.equals(pageScene, "buy_car_list_right_bottom")) {
            TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", NativeImInterceptor.class.getSimpleName())
                    .setMti("c2c.android.12.list.im-clk")
                    .put("im_go_native", (go) ? "0" : "1")
                    .getParams());
            LogHelper.withTag(tag).d("CommonClickTrack" + "  im_go_native :" + go);
        } else {
            //详情页
            if (TextUtils.equals(pageScene, "app_detail_left_lower")) {
                TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.DETAIL.getName(), "", NativeImInterceptor.class.getSimpleName())
                        .setMti("c2c.android.12.detail.bottom-im_head")
                        .put("im_go_native", (go) ? "0" : "1")
                        .getParams());
                LogHelper.withTag(tag).d("CommonClickTrack" + "  im_go_native :" + go);
            }
        }
    }

    /**
     * Stores the given map itself, so later changes to it are seen by requestImUrlByScene.
     */
    public void setExtraParams(Map<String, String> extraParam) {
        this.extraParams = extraParam;
    }

    /**
     * Scene-based entry with the same register-then-delay order as startFromPos. It requests
     * through requestImUrlByScene with the constructor's imScene and clueId.
     */
    public void startCheckAbByScene(String specifyMsg, String aiPrompt) {
        Log.e("imlog", "---startCheckAbByScene--start");
        //IM未登录时先登录IM, 并延迟300ms再请求
        boolean isLogin = Common.getService(UserService.class).getUserData().isLogin();
        boolean pop = false;
        if (isLogin && !ImAccountManager.getInstance().isRegistered()) {
            pop = true;
            ImAccountManager.getInstance().registerInternal(GZDealerImChatActivity.class.getSimpleName(), "im_pop", null);
        }
        observeNativeUrl();
        Log.e("imlog", "---startCheckAbByScene--bindNativeUrlLiveData");
        boolean finalPop = pop;
        ThreadManager.postOnUiDelayed(() -> checkAbByScene(specifyMsg, aiPrompt), (finalPop) ? 300 : 0);

    }

    private void checkAbByScene(String specifyMsg, String aiPrompt) {
        Log.e("imlog", "---startCheckAbByScene--postOnUiDelayed");
        requestImUrlByScene(imScene, specifyMsg, clueId, aiPrompt);
    }

    /**
     * Copies entries from mergeParms into combindMap, skipping empty keys, empty values and keys
     * combindMap already holds, so no existing value is overwritten. For example, {pos=a} merged
     * with {pos=b, x=, y=1} gives {pos=a, y=1}.
     */
    private void mergeParams(Map<String, String> combindMap, Map<String, String> mergeParms) {
        if (EmptyUtil.isMapEmpty(mergeParms)) {
            return;
        }
        Iterator<String> iterator = mergeParms.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (!TextUtils.isEmpty(next) && !TextUtils.isEmpty(mergeParms.get(next))
                    && !combindMap.containsKey(next)) {
                combindMap.put(next, mergeParms.get(next));
            }
        }
    }
}

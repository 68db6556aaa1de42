/*
 * Handles the open-native-IM route. It caches the route parameters, requires a chat target and a
 * logged-in user, and then opens a chat through ImAccountManager. Without a toId the chat opens at
 * once. With a toId, opening waits 500 ms on the UI thread and goes through openNativeIm, which
 * first registers and authenticates the IM account if it is not registered yet. hasChatTarget
 * reads only the cache, so invokeApi must fill routerParams before calling it.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.cylavik.bl.customer.communicate.im.utils.ImReadTypeHelper;
import com.torsavex.cylavik.bls.api.UserService;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.model.remote.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

/**
 * IM:唤起原生IM
 */
@Route(path = "/im/openNativeIM")
public class RouterOpenNativeImService extends IRouterService.APIServiceImpl {

    /***********************************************************************************************
     ************************************ 路由参数 **************************************************
     **********************************************************************************************/

    /**
     * 路由参数:入口
     */
    public static final String KEY_ENTRANCE = "entrance";
    /**
     * 路由参数:业务类型
     */
    public static final String KEY_BUSINESS_TYPE = "businessType";
    /**
     * 路由参数:tkPmti,主要用于埋点,兼容之前的p_mti与tk_p_mti，优先展示tk_p_mti字段
     */
    public static final String KEY_TK_P_MTI = "tk_p_mti";
    /**
     * 路由参数:IM问题ID
     */
    public static final String KEY_INCIDENT_ID = "incident_id";
    /**
     * 路由参数:p_mti
     */
    public static final String KEY_P_MTI = "p_mti";
    //缓存路由参数
    private final Map<String, String> routerParams = new HashMap<>();

    @Override
    public void invokeApi(String src, String apiName, Map<String, String> params, IRouterService.APIResult callback) {
        super.invokeApi(src, apiName, params, callback);

        // The cache is replaced, not merged, on each call with non-null params. A null params map
        // leaves the previous call's values, so hasChatTarget then judges the old parameters.
        if (params != null) {
            routerParams.clear();
            routerParams.putAll(params);
        }

        //跳到IM需要判断是否有目标(chatId或toId)
        if (!hasChatTarget()) {
            return;
        }

        // Opening a chat needs a logged-in user; otherwise the route ends with no action.
        boolean islogin = Common.getService(UserService.class)
                .getUserData().isLogin();
        if (!islogin) {
            return;
        }
        String chatId = params.get("chatId");
        String chatName = params.get("chatName");
        String entrance = params.get(KEY_ENTRANCE);
        String tkPmti = params.get(KEY_TK_P_MTI);
        String incidentId = params.get(KEY_INCIDENT_ID);
        String pMti = params.get(KEY_P_MTI);
        // chatName falls back to "title" when chatName is missing or empty.
        if (TextUtils.isEmpty(chatName)) {
            chatName = params.get("title");
        }
        String chatTypeStr = params.get("toId");
        // The presence of toId picks the path. With chatId "42" and no toId, isSession is true and
        // the chat opens at once. With toId "7" and no chatId, chatId becomes "7" and the delayed
        // push path runs.
        boolean isSession = TextUtils.isEmpty(chatTypeStr);
        if (TextUtils.isEmpty(chatId)) {
            //没有chatId时使用toId
            chatId = chatTypeStr;
        }
        String businessData = params.get("businessData");
        String bizType = params.get(KEY_BUSINESS_TYPE);
        LogHelper.withTag("IMPushActivity").d("chat id is " + chatId + ",chat name is " + chatName + ",businessdata is " + businessData);
        if (isSession) {
            ImAccountManager.getInstance().openChat(chatId, chatName, businessData, entrance, "", bizType, tkPmti, incidentId, null, ImReadTypeHelper.getReadReceiptType(bizType));
        } else {
            // These finals exist because the lambda can capture only effectively final variables,
            // and chatId and chatName are reassigned above.
            final String finalSessionid = chatId;
            final String finalChatName = chatName;
            final String finalBusinessData = businessData;
            final String finalBizType = bizType;

            final String finalTkPmti = tkPmti;
            final String finalIncidentId = incidentId;
            final String finalPMti = pMti;
            // The delayed path sends the fixed entrance "app_im_push" instead of the entrance
            // parameter. It is also the only path that passes pMti on.
            ThreadManager.postOnUiDelayed(
                    () -> {
                        openNativeIm(finalSessionid, finalChatName, finalBusinessData, "app_im_push", finalBizType, finalTkPmti, finalIncidentId, finalPMti);
                    },
                    500);
        }
    }

    /**
     * True when the cached parameters hold a non-empty chatId or toId. It reads routerParams, not
     * the map passed to invokeApi.
     */
    public boolean hasChatTarget() {
        return !TextUtils.isEmpty(routerParams.get("chatId"))
                || !TextUtils.isEmpty(routerParams.get("toId"));
    }

    /**
     * Opens the chat directly when the IM account is registered. Otherwise it registers with the
     * "push" tag, starts authentication, and opens the chat only after both succeed. A failure at
     * either step is ignored, and no chat opens.
     */
    private void openNativeIm(String sessionId, String name, final String businessData, String entrance, final String bizType, final String tkPmti, final String incidentId, final String pMti) {
        if (ImAccountManager.getInstance().isRegistered()) {
            // Here tkPmti goes through as given, without the p_mti fallback used after
            // authentication.
            ImAccountManager.getInstance().openChat(sessionId, name, businessData, entrance, "", bizType, tkPmti, incidentId, null, ImReadTypeHelper.getReadReceiptType(bizType));
        } else {
            LogHelper.withTag("IMPushActivity").d("userRegister preapre");
            ImAccountManager.getInstance().registerInternal(RouterOpenNativeImService.class.getName(), "push", new GZApiCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean loginBean) {
                    ImAccountManager.getInstance().startAuth(new GZAuthCallBack() {
                        @Override
                        public void onFail(int i, String s) {

                        }

                        @Override
                        public void onSuccess(long l) {
                            LogHelper.withTag("IMPushActivity").d("auth preapred");
                            // Prefers tk_p_mti, then p_mti, then "". For example, an empty tkPmti
                            // and a pMti of "a1" give "a1".
                            String pushTkPmti = !TextUtils.isEmpty(tkPmti) ? tkPmti : (!TextUtils.isEmpty(pMti) ? pMti : "");
                            ImAccountManager.getInstance().openChat(sessionId, name, businessData, entrance, "", bizType, pushTkPmti, incidentId, null, ImReadTypeHelper.getReadReceiptType(bizType));
                        }
                    });
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
        }
    }

}

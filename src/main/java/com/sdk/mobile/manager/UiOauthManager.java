/*
 * Drives the built-in authorisation page. openOauthActivityForCode and preOpenOauthActivityForCode
 * validate their input, then dispatchHandler wraps the listener in a CallBack for a
 * MobileAuthHandler. A success of type 0 makes performData store the listener and start
 * OauthActivity; other successes and all failures go straight to the listener. OauthActivity later
 * hands its result to setOauthResult, which delivers it once and clears the stored listener. These
 * steps share the singleton's context and oauthListener fields, so a newer page request replaces
 * the listener of an earlier one.
 */
package com.sdk.mobile.manager;

import android.content.Context;
import android.content.Intent;

import com.sdk.base.api.CallBack;
import com.sdk.base.api.OauthListener;
import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.base.framework.config.SdkConfig;
import com.sdk.base.framework.utils.storage.PreferenceUtils;
import com.sdk.base.framework.utils.text.StringUtils;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.handler.MobileAuthHandler;
import com.sdk.mobile.handler.UiOauthHandler;
import com.sdk.mobile.ui.OauthActivity;

/**
 * 统一页面认证管理类
 */
public class UiOauthManager extends SDKManager {

    private static final String TAG = "UiOauthManager";

    private static volatile UiOauthManager manager = null;

    private static Boolean isDebug = SdkConfig.DEBUG;

    private OauthListener oauthListener;
    private Context context;

    private UiOauthManager() {
    }

    private UiOauthManager(Context context) {
        this.context = context;
    }

    /**
     * 实例化
     * @deprecated 请使用 getInstance(Context context)
     * @return
     */
    @Deprecated
    public static UiOauthManager getInstance() {
        // This overload leaves context null; the open methods fill it from mContext before
        // building a handler. If either getInstance ran first, the instance it created is returned
        // unchanged.
        if (null == manager) {
            synchronized (UiOauthManager.class) {
                if (null == manager) {
                    manager = new UiOauthManager();
                }
            }
        }
        return manager;
    }

    /**
     * 实例化
     * @return
     */
    public static UiOauthManager getInstance(Context context) {
        if (null == manager) {
            synchronized (UiOauthManager.class) {
                if (null == manager) {
                    manager = new UiOauthManager(context);
                }
            }
        }
        return manager;
    }

    private void performData(Context context, UiConfig uiConfig, OauthResultMode resultMode, OauthListener oauthListener) {
        this.oauthListener = oauthListener;
        // The result and style settings travel as intent extras named resultMode and uiConfig.
        // NEW_TASK is set because the context may be an application context rather than an
        // activity, and Android requires the flag when starting an activity from such a context.
        Intent intent = new Intent(context, OauthActivity.class);
        intent.putExtra("resultMode",resultMode);
        intent.putExtra("uiConfig",uiConfig);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 代码直接调起认证登录业务页面
     *
     * @param uiConfig 样式配置类
     * @param oauthListener 认证回调
     */
    public void openOauthActivityForCode(UiConfig uiConfig, OauthListener oauthListener) {
        if(null == mContext) {
            oauthListener.onFailed(new OauthResultMode(1, "服务未初始化!", 100002), null);
            return;
        }

        if(null == uiConfig) {
            oauthListener.onFailed(new OauthResultMode(1, "UiConfig 不能为空!", 100002), null);
            return;
        }

        if (uiConfig.getTimeOut() <= 0) {
            oauthListener.onFailed(new OauthResultMode(1, "超时时间不合法!", 100002), null);
            return;
        }

        // The shared context is always reset to mContext here, since dispatchHandler builds its
        // handler from the field, not from a parameter.
        context = mContext;

        dispatchHandler(uiConfig, oauthListener).requestAuthCode(null, uiConfig.getMode());
    }

    /**
     * 使用预初始化结果调起认证页面
     * <p>
     * 注：提前进行初始化后，有效期为30分钟
     *
     * @param initResultId 初始化结果ID: 调用{@link com.sdk.mobile.manager.OauthManager#preInit(int, int, CallBack)} 方法后返回的初始化结果id
     * @param uiConfig 授权页面配置信息
     * @param oauthListener 认证回调
     */
    public void preOpenOauthActivityForCode(String initResultId, UiConfig uiConfig, OauthListener oauthListener) {
        // Passes when either context is set; the steps below read preferences and check expiry
        // through mContext.
        if(null == mContext && null == context) {
            oauthListener.onFailed(new OauthResultMode(1, "服务未初始化!", 100002), null);
            return;
        }

        if (StringUtils.isEmpty(initResultId) || initResultId.length() != 20) {
            oauthListener.onFailed(new OauthResultMode(1, "初始化的结果信息错误!", 100002), null);
            return;
        }

        String initResult = PreferenceUtils.getString(mContext, initResultId);

        if (StringUtils.isEmpty(initResult)) {
            oauthListener.onFailed(new OauthResultMode(1, "初始化的结果为空!", 100002), null);
            return;
        }

        if (null == uiConfig) {
            oauthListener.onFailed(new OauthResultMode(1, "UiConfig 不能为空!", 100002), null);
            return;
        }

        // Expiry uses OauthManager's 30-minute rule against the id's saved time; the OauthManager
        // singleton keeps whichever context it was first created with.
        if (OauthManager.getInstance(mContext).checkInit(initResultId) <= 0) {
            oauthListener.onFailed(new OauthResultMode(1, "初始化结果已过期！", 100002), null);
            return;
        }

        if(uiConfig.getTimeOut() <= 0) {
            oauthListener.onFailed(new OauthResultMode(1, "超时时间不合法!", 100002), null);
            return;
        }

        if(null == context) {
            context = mContext;
        }

        // Unlike OauthManager.getAuthoriseCodePre, this passes false as the second argument to
        // authorizeWithInitResult.
        dispatchHandler(uiConfig, oauthListener).authorizeWithInitResult(initResult, false);
    }

    /**
     * 调用此方法将认证结果返回
     *
     * @param oauthResultMode
     * @param oauthActivity
     */
    public void setOauthResult(OauthResultMode oauthResultMode, OauthActivity oauthActivity) {

        if(oauthListener != null) {
            UiOauthHandler uiOauthHandler = new UiOauthHandler(oauthActivity);
            // A result without a sequence value counts as a failure and any non-null sequence as
            // success; both cases get a UiOauthHandler wrapping the activity.
            if(oauthResultMode.getSeq() == null ) {
                oauthListener.onFailed(oauthResultMode, uiOauthHandler);
            } else {
                oauthListener.onSuccess(oauthResultMode, uiOauthHandler);
            }

            //结果只回调一次
            oauthListener = null;
        }
    }

    /**
     * 分发认证结果
     */
    private MobileAuthHandler dispatchHandler(final UiConfig uiConfig, final OauthListener oauthListener) {
        return new MobileAuthHandler<>(context, uiConfig.getTimeOut(), new CallBack<Object>(){
            @Override
            public void onSuccess(int type, String msg, int netType, Object data, String preReqId) {

                OauthResultMode resultMode = new OauthResultMode(type, msg, netType, data, preReqId);
                // Type 0 opens the page, and the listener is answered later through
                // setOauthResult; any other type answers the listener now, with no page handler.
                if(type == 0) {
                    performData(SDKManager.getContext(), uiConfig, resultMode, oauthListener);
                } else {
                    oauthListener.onSuccess(resultMode, null);
                }
            }

            @Override
            public void onFailed(int type, int netType, String msg) {
                oauthListener.onFailed(new OauthResultMode(type, msg, netType), null);
            }
        });
    }

}

/*
 * Singleton front end for pre-initialised authentication: preInit asks a MobileAuthHandler to
 * prepare a result. getAuthoriseCodePre later reads that result and its save time from preferences
 * by a 20-character id, and rejects it once 30 minutes have passed. checkInit holds that expiry
 * rule and is also called by UiOauthManager. Every request method validates first and reports
 * failures with code 100002 through the callback.
 */
package com.sdk.mobile.manager;

import android.content.Context;

import com.sdk.base.api.CallBack;
import com.sdk.base.framework.utils.storage.PreferenceUtils;
import com.sdk.base.framework.utils.text.StringUtils;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.handler.MobileAuthHandler;

public class OauthManager extends SDKManager{

    private Context mContext;

    private static volatile OauthManager manager = null;

    private OauthManager(Context context) {
        this.mContext = context;
    }

    /**
     * Double-checked lazy creation on the volatile field; only the first caller's context is kept,
     * and later context arguments are ignored.
     */
    public static OauthManager getInstance(Context context) {
        if (manager == null) {
            synchronized (OauthManager.class) {
                if (manager == null) {
                    manager = new OauthManager(context);
                }
            }
        }
        return manager;
    }

    /**
     * 预初始化结果有效时间（毫秒）
     */
    private final long PREINIT_RESULT_VALIDITY = 1800000;
    /**
     * Returns the milliseconds of validity left: save time plus 1,800,000 minus now. Saved at
     * 1,000,000 and checked at 2,000,000 gives 800,000; checked at 2,800,000 it gives 0, which
     * callers treat as expired.
     */
    public long checkInit(String preInitResultId) {
        long overmastTime = System.currentTimeMillis();
        long saveTime = PreferenceUtils.getLong(mContext, "pm_time" + preInitResultId);
        return saveTime + PREINIT_RESULT_VALIDITY - overmastTime;
    }

    /**
     * 获取"取号","认证"功能预处理结果
     * <p>
     *     注：提前进行初始化后，有效期为30分钟
     *
     * @param serviceType 业务类型 0取号 1认证
     * @param timeOut 超时时间
     * @param callBack 回调函数
     */
    public <T> void preInit(int serviceType, int timeOut, CallBack<T> callBack) {

        if (!(serviceType == 0 || serviceType == 1)) {
            toFailed(callBack, 100002, "serviceType 只能为取号、认证");
            return ;
        }

        if (timeOut <= 0) {
            toFailed(callBack, 100002, "超时时间不合法");
            return;
        }

        MobileAuthHandler<T> handler = new MobileAuthHandler<T>(mContext, timeOut, callBack);
        handler.preInit(serviceType);
    }

    /**
     * 获取认证服务授权码
     *
     * @param serviceType 业务类型，只支持1认证
     * @param timeOut 超时时间
     * @param callBack 回调函数
     */
    public <T> void getAuthoriseCode(int serviceType, int timeOut, CallBack<T> callBack) {

        if(serviceType != 1) {
            toFailed(callBack,100002,"获取授权码只提供认证服务！");
            return;
        }

        if (timeOut <= 0) {
            toFailed(callBack, 100002, "超时时间不合法");
            return;
        }

        MobileAuthHandler<T> handler = new MobileAuthHandler<T>(mContext, timeOut, callBack);
        handler.requestAuthCode(null, serviceType);
    }

    /**
     * 使用初始化结果认证
     *
     * @param preInitResultId preInit回调函数中，data的值
     * @param timeOut 超时时间
     * @param callBack 回调函数
     */
    public <T> void getAuthoriseCodePre(String preInitResultId, int timeOut, CallBack<T> callBack) {

        // The id must be exactly 20 characters; the stored result is keyed by the id itself, while
        // its save time is keyed by "pm_time" plus the id.
        if (StringUtils.isEmpty(preInitResultId) || preInitResultId.length() != 20) {
            toFailed(callBack, 100002, "初始化结果信息错误");
            return;
        }

        String initResult = PreferenceUtils.getString(mContext, preInitResultId);

        if (StringUtils.isEmpty(initResult)) {
            toFailed(callBack, 100002, "初始化结果为空");
            return;
        }

        // Expiry is checked only after a stored result is found, and the timeout is checked last,
        // so a stale id with a bad timeout reports expiry.
        if (checkInit(preInitResultId) <= 0) {
            toFailed(callBack, 100002, "初始化结果已过期！");
            return;
        }

        if (timeOut <= 0) {
            toFailed(callBack, 100002, "超时时间不合法");
            return;
        }

        MobileAuthHandler<T> handler = new MobileAuthHandler<T>(mContext, timeOut, callBack);
        handler.authorizeWithInitResult(initResult, true);
    }
}

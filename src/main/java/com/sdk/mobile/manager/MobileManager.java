/*
 * Older entry point for the authentication service: each public request checks that the SDK
 * context is set and validates its arguments. It then either reports code 100002 through the
 * callback or hands the work to a new MobileAuthHandler. Instances come only from MobileBuilder,
 * which normalises timeout and mode, saves both to preferences, then constructs the manager that
 * copies them.
 */
package com.sdk.mobile.manager;

import com.sdk.base.api.CallBack;
import com.sdk.base.framework.config.SdkConfig;
import com.sdk.base.framework.utils.storage.PreferenceUtils;
import com.sdk.base.framework.utils.text.StringUtils;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.handler.MobileAuthHandler;

/**
 * 认证服务管理类
 * 
 * @deprecated 旧版本接口
 * 
 */
@Deprecated
public class MobileManager extends SDKManager{

    private static final String TAG = "MobileManager";

    /**
     * The constructor overwrites these defaults with the builder's normalised values, so a built
     * manager holds a timeout of at least 1 and a mode of 1, 2 or 3.
     */
    private int timeOut = 60;

    private int mode = 1; //业务模式，默认1

    protected MobileManager(MobileBuilder builder) {
        mode = builder.mode;
        timeOut = builder.timeOut;
    }

    private static Boolean isDebug = SdkConfig.DEBUG;

	/**
	 * 获取授权码
	 *
	 * @param mode 业务模式，不为0或1时按1处理
	 * @param callBack 回调函数
	 */
	public <T> void getAuthoriseCode(int mode, CallBack<T> callBack) {
		// Out-of-range modes become 1, so mode 7 proceeds as 1, while mode 0 passes through
		// unchanged and is then rejected by the private overload.
		getAuthoriseCode(null, mode != 0 && mode != 1 ? 1 : mode, callBack);
	}
    /**
     * 获取认证服务授权码
     * <p>
     *     注：号码为空时业务模式为0，非空时为1
     *
     * @param mobile 电话号码
     * @param callBack 回调函数
     */
    @Deprecated
    public <T> void getAuthoriseCode(String mobile, CallBack<T> callBack) {
        // The mode comes from the number: an empty number gives 0, which the private overload
        // rejects, so only a non-empty number reaches the handler.
        getAuthoriseCode(mobile, StringUtils.isNotEmpty(mobile) ? 1 : 0, callBack);
    }

    private <T> void getAuthoriseCode(String mobile, Integer mode, CallBack<T> callBack) {
        if(mContext == null) {
            toFailed(callBack, 100002, "服务未初始化！");
            return;
        }

        // Only mode 1 (authentication) may request a code; the context check runs first, so an
        // uninitialised SDK reports that error instead.
        if(mode != 1) {
            toFailed(callBack,100002,"获取授权码只提供认证服务！");
            return;
        }

        // A fresh handler is bound to this callback for each request; this method returns nothing,
        // so any result reaches the caller only through callBack.
        MobileAuthHandler<T> handler = new MobileAuthHandler<T>(mContext, callBack);
        handler.requestAuthCode(mobile, mode);
    }

    /**
     * 获取认证的号码
     * @deprecated 旧版本接口
     *
     * @param mobile 认证的手机号
     * @param callBack 回调函数
     */
    @Deprecated
    public <T> void getMobile(String mobile, CallBack<T> callBack){
        if(mContext == null) {
            toFailed(callBack, 100002, "服务未初始化！");
            return;
        }

        if(StringUtils.isEmpty(mobile)) {
            toFailed(callBack, 100002, "认证的号码不能为空！");
            return;
        }

        MobileAuthHandler<T> handler = new MobileAuthHandler<T>(mContext, callBack);
        handler.requestMobile(mobile);
    }

    /**
     * 使用授权码认证
     * @deprecated 旧版本接口
     *
     * @param mobile 手机号码
     * @param token {@link com.sdk.mobile.manager.MobileManager#getAuthoriseCode(int, CallBack)} 返回的授权码
     * @param callBack 回调函数
     */
    @Deprecated
    public <T> void getMobileForCode(String mobile, String token, CallBack<T> callBack){
        if(mContext == null) {
            toFailed(callBack, 100002, "服务未初始化！");
            return;
        }

        MobileAuthHandler<T> handler = new MobileAuthHandler<T>(mContext, callBack);
        handler.requestMobileForCode(mobile, token);
    }

    @Deprecated
    public int getMode() {
        return mode;
    }

    public int getTimeOut() {
        return timeOut;
    }

    /**
     * MobileBuilder:
     * @deprecated
     */
    @Deprecated
    public static class MobileBuilder {

        private int timeOut;

        private int mode;

        @Deprecated
        public MobileBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public MobileBuilder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public MobileManager build() {
            // Normalise before saving: a timeout of 0 or less becomes 60, and any mode other than
            // 1, 2 or 3 becomes 1.
            if (this.timeOut < 1) {
                this.timeOut = 60;
            }

            if (this.mode != 1 && this.mode != 2 && this.mode != 3) {
                this.mode = 1;
            }

            // Both values are written to preferences under these keys before the manager is
            // created, so they are stored even if the built manager is never used.
            PreferenceUtils.putInt(mContext, "mobile_mode", this.mode);
            PreferenceUtils.putInt(mContext, "mobile_time_out", this.timeOut);

            return new MobileManager(this);
        }
    }
}

/*
 * Contract that each native API exposed to web pages fulfils, plus the shared constants and data
 * models those APIs use. Every method has a default, and the defaults chain older names to newer
 * ones, so an API may override either name. The bridge delegate calls setCallback, checkParams,
 * isAsync and the six-argument execute. An API that overrides none of them accepts any payload,
 * runs on the synchronous path and returns null, which the delegate reports as an execution
 * failure.
 */
package com.torsavex.awesome.hybrid.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * 功能描述：原生API调用统一接口
 */
public interface NativeApi {

    String VERSION_3 = "1.3.1-rc6";
    String AUTO_REGISTER_GROUP = "native-api";
    int STATUS_LOGIN_SUCCESS = 1;
    int STATUS_LOGIN_FAIL = -1;
    String ACTION_LOGIN = "login";
    String ACTION_LOGOUT = "logout";
    String ACTION_MAKE_PHONE_CALL = "make_phone_call";
    String ACTION_LOGIN_FINISH = "login_finish";
    String ACTION_LOGOUT_FINISH = "logout_finish";
    String ACTION_REQUEST_PERMISSION_FINISH = "request_permission_finish";
    String ACTION_REQUEST_SETTINGS_FINISH = "request_settings_finish";
    String ACTION_SET_TITLE_BAR = "set_title_bar";
    String ACTION_CREATE_WEBVIEW = "create_webview";
    String ACTION_CLOSE_WEBVIEW = "close_webview";
    int REQUEST_CODE_SETTINGS = 4096;

    /**
     * Falls through to getApiName, so with neither overridden the name is null.
     */
    default String getName() {
        return getApiName();
    }

    /**
     * Older name of getName.
     */
    default String getApiName() {
        return null;
    }

    /**
     * By default this ignores proxy, url, payload, callbackId and resource and calls the
     * one-argument form; an API that needs request data must override this one.
     */
    default Response execute(Context context, @NonNull IWebProxy proxy, String url, @Nullable String payload, @Nullable String callbackId, @Nullable Map<String, Object> resource) {
        return execute(context);
    }

    /**
     * Older single-argument form used by apis run through BridgeImpl; null means no result.
     */
    default Response execute(Context context) {
        return null;
    }

    /**
     * Older form of checkParams used by BridgeImpl; init is the same check under another name.
     */
    default boolean parseParams(String data) {
        // Overriding parseParams or init alone does not change checkParams, since the chain runs
        // only from these older names toward checkParams.
        return checkParams(data);
    }

    default boolean init(String data) {
        return parseParams(data);
    }

    /**
     * Resolves through runInBackground to !isSync(); with isSync left at true, the default is
     * false. Overriding isAsync directly bypasses both older names.
     */
    default boolean isAsync() {
        return runInBackground();
    }

    /**
     * Older names of isAsync: runInBackground, and its opposite isSync.
     */
    default boolean runInBackground() {
        return !isSync();
    }

    default boolean isSync() {
        return true;
    }

    /**
     * The delegate answers -10002 when this is false; by default it defers to verifyParams, which
     * accepts every payload, including null.
     */
    default boolean checkParams(String data) {
        return verifyParams(data);
    }

    /**
     * Older name of checkParams.
     */
    default boolean verifyParams(String data) {
        return true;
    }

    /**
     * The default chain ends in a no-op, so an API must override setCallback or
     * setResponseCallback to keep the callback for later replies.
     */
    default void setCallback(ResponseCallback callback) {
        setResponseCallback(callback);
    }

    /**
     * Older name of setCallback.
     */
    default void setResponseCallback(ResponseCallback callback) {
    }

    /*
     * bridge接口名
     * */

    //拨打电话
    String NAME_MAKE_PHONE_CALL = "makePhoneCall";

    //登录
    String NAME_LOGIN = "login";

    //退出登录
    String NAME_LOGOUT = "logout";

    //获取用户信息
    String NAME_GET_USER_INFO = "getUserInfo";

    //获取网络状态
    String NAME_GET_NETWORK_STATUS = "getNetworkStatus";

    //请求http
    String NAME_REQUEST = "request";

    //通用返回
    String NAME_BACK = "back";

    //选择图片
    String NAME_PICK_IMAGE = "pickImage";

    //选择视频
    String NAME_PICK_VIDEO = "pickVideo";

    //上传文件
    String NAME_UPLOAD_FILE = "uploadFile";

    //预览图片
    String NAME_PREVIEW_IMAGE = "previewImage";

    //获取设备信息
    String NAME_GET_DEVICE_INFO = "getDeviceInfo";

    //actionSheet
    String NAME_SHOW_ACTION_SHEET = "showActionSheet";

    //获取sharePreference
    String NAME_GET_SHARE_PREFERENCE = "getSharePreferences";

    //设置sharePreference
    String NAME_SET_SHARE_PREFERENCE = "setSharePreferences";

    //获取选择的城市
    String NAME_GET_SELECTED_CITY = "getSelectedCity";
    //展示loading
    String NAME_LOADING = "loading";
    //打开pdf文件
    String NAME_OPEN_PDF = "openPDF";

    //保存到相册
    String NAME_SAVE_TO_ALBUM = "saveToAlbum";

    //下载文件
    String NAME_DOWNLOAD_FILE = "downloadFile";

    //alert
    String NAME_ALERT = "alert";

    //confirm
    String NAME_CONFIRM = "confirm";

    //checkPermission检查权限
    String NAME_CHECK_PERMISSION = "checkPermission";

    //requestPermission申请权限
    String NAME_REQUEST_PERMISSION = "requestPermission";

    //扫一扫
    String NAME_SCAN_CODE = "scanCode";

    /*扫描ocr*/
    String NAME_SCAN_OCR = "scanOCR";

    //获取定位详细信息
    String NAME_GET_LOCATION = "getLocation";

    //设置titleBar
    String NAME_SET_TITLE_BAR = "setTitleBar";

    //设置标题右侧按钮点击
    String NAME_ON_TITLE_BAR_RIGHT_CLICK = "onTitleBarRightClick";

    //webview返回前回调
    String NAME_ON_WEBVIEW_BEFORE_BACK = "onWebviewBeforeBack";

    //webview前后台触发
    String NAME_WEBVIEW_LIFECYCLE_CHANGE = "onWebviewLifecycleChange";

    //设置配置信息
    String NAME_SET_CONFIG = "setJSContext";

    /*打开新的webview（弹层）*/
    String NAME_CREATE_WEBVIEW = "createWebview";

    /*关闭新的webview（弹层）*/
    String NAME_CLOSE_WEBVIEW = "closeWebview";

    //webview显隐切换
    String NAME_WEBVIEW_DISPLAY_STATUS = "onWebviewDisplayChange";

    //设置屏幕方向
    String NAME_SET_SCREEN_ORIENTATION = "setScreenOrientation";

    /**
     * Data is the payload type of the Response delivered to onResponse.
     */
    interface ResponseCallback<Data> {

        void onResponse(Response<Data> response);

        /**
         * Same as onResponse.
         */
        default void callback(Response<Data> response) {
            onResponse(response);
        }
    }

    class RequestPermissionsResult {

        public int[] grantResults;

        public String[] permissions;

        public int requestCode;
    }


    /**
     * Request for a new webview layer; verify rejects a null or empty url, while title and
     * hasTitleBar may be left unset.
     */
    public static class NewWebviewData extends Request {

        public String url;

        public String title;

        public boolean hasTitleBar;

        @Override
        public boolean verify() {
            return !TextUtils.isEmpty(url);
        }
    }

    public static class UserInfo extends Model {

        /**
         * A single shared placeholder with public mutable fields, so a write to it is seen by
         * every holder of EMPTY.
         */
        public static final UserInfo EMPTY = new UserInfo();

        /**
         * The id, phone and token fields start as empty strings, while userName, email and phone_x
         * start as null, so readers must handle both.
         */
        public String userId = "";

        public String longUserId = "";

        public String userName;

        public String phone = "";

        public String email;

        public String token = "";

        public String phone_x;

        public String userIdShort = "";
    }

    public static class LbsInfo extends Model {

        /**
         * All five fields of this placeholder are null.
         */
        public static final LbsInfo EMPTY = new LbsInfo();

        public String longitude;

        public String latitude;

        public String cityId;

        public String cityName;

        public String domain;

    }

    public static class TitleBarData extends Request {

        public String title;

        public String frontColor;

        public String backgroundColor;

        public boolean showCloseBtn;

        public String closeBtnContent;

        public boolean hideTitleBar;

        public RightBtnConfig rightBtnConfig;

        public boolean canUseHideTitleBar;

        /**
         * Only title is required; every other title bar setting may stay at its default.
         */
        @Override
        public boolean verify() {
            return !TextUtils.isEmpty(title);
        }

        public static class RightBtnConfig extends Request {

            public static final String TYPE_REFRESH = "refresh";

            public static final String TYPE_COPY_LINK = "copy-link";

            public static final String TYPE_CLOSE = "close";

            public static final String TYPE_NONE = "none";

            public static final String TYPE_CUSTOM = "custom";

            public int id;

            public String type;

            public String icon;

            public String color;

            public String text;

            /**
             * Accepts any configuration, even one with no type set.
             */
            @Override
            public boolean verify() {
                return true;
            }
        }
    }

    public static class PhoneData extends Request {

        public String number;

        public String data;

        /**
         * A call needs a non-empty number; data is optional.
         */
        @Override
        public boolean verify() {
            return !TextUtils.isEmpty(number);
        }
    }
}

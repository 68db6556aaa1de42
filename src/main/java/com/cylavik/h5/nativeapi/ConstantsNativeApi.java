/*
 * String names under which H5 pages call native bridge handlers. Where a handler is shown, such as
 * storage, webCityChange, subscribeCar, videoPlayStatus, videoSquareHistory, showPrivacyView or
 * startCheckFaceId, the value equals that handler's getName result character for character.
 * Renaming only one side would therefore put the two out of step.
 */
package com.cylavik.h5.nativeapi;

/**
 * NativeApi 名称常量
 */
public class ConstantsNativeApi {
    // h5完成页面初始化
    public static final String NAME_h5Ready = "h5Ready";

    public static final String NAME_sendTrack = "sendTrack";

    public static final String NAME_checkPermissionWindow = "checkPermissionWindow";
    // 隐藏loading指示器
    public static final String NAME_hideloading = "hideloading";

    public static final String NAME_showDialog = "showDialog";
    // 城市切换
    public static final String NAME_webCityChange = "webCityChange";

    public static final String NAME_abChange = "abChange";
    // 获取页面信息
    public static final String NAME_getPageInfo = "getPageInfo";

    public static final String NAME_apiChannel = "apiChannel";

    public static final String NAME_getImUid = "getImUid";
    // 请求权限
    public static final String NAME_REQUEST_PERMISSION = "requestPermission";
    // 存储
    public static final String NAME_storage = "storage";
    // 状态栏颜色，字体颜色
    public static final String NAME_statusBar = "statusBar";

    public static final String NAME_itemStateChanged = "itemStateChanged";

    public static final String NAME_getLiveStatus = "getLiveStatus";

    public static final String NAME_changeWebViewLayout = "changeWebViewLayout";

    /**
     * The value is addHalfWebview with a lowercase v, unlike the constant name; only the string
     * value is compared, so the difference in case matters.
     */
    public static final String NAME_addHalfWebView = "addHalfWebview";

    public static final String NAME_chdBus = "chdBus";

    public static final String NAME_getCurrentTabInfo = "getCurrentTabInfo";

    public static final String NAME_logoff = "logoff";

    public static final String NAME_hasAppInstalled = "hasAppInstalled";

    // 一键登录状态
    public static final String NAME_checkOneKeyLoginStatus = "checkOneKeyLoginStatus";

    // 选择图片
    public static final String NAME_pickImage = "pickImage";

    // 选择视频
    public static final String NAME_pickVideo = "pickVideo";

    // 选择联系人
    public static final String NAME_pickContact = "pickContact";

    public static final String NAME_getABWithKeys = "getABWithKeys";

    public static final String NAME_getRoomCarId = "getRoomCarId";

    // 获取城市信息
    public static final String NAME_getCityInfo = "getCityInfo";

    public static final String NAME_setCarCollectionChanged = "setCarCollectionChanged";

    // 获取弹窗城市信息
    public static final String NAME_getPopCityInfo = "getPopCityInfo";

    // 回传用户是否点击更改城市
    public static final String NAME_savePopCityClick = "savePopCityClick";

    public static final String NAME_isH5Dialog = "isH5Dialog";

    /**
     * The value is the exact string broadcatAllWebview. It is separate from the
     * broadcastAllContainer value further down, and the two are not interchangeable.
     */
    public static final String NAME_broadcatAllWebview = "broadcatAllWebview";

    // 请求定位权限
    public static final String NAME_REQUEST_LOCATION_PERMISSION = "requestLocationPermission";

    public static final String NAME_showGuidePushAlert = "showGuidePushAlert";

    /**
     * The constant name is upper case, but the value is the camelCase string gzCityDialogShowed.
     */
    public static final String NAME_GZCITY_DIALOG_SHOWED = "gzCityDialogShowed";

    public static final String NAME_getSearchRecords = "getSearchRecords";

    public static final String NAME_getBrowseRecords = "getBrowseRecords";

    public static final String NAME_addCarBrowsingHistory = "addCarBrowsingHistory";

    public static final String NAME_executeRoomRouter = "executeRoomRouter";

    public static final String NAME_checkIsSellTab = "checkIsSellTab";

    public static final String NAME_openSmallWindow = "openSmallWindow";

    public static final String NAME_openLiveWatch = "openLiveWatch";

    public static final String NAME_popSelectCity = "popSelectCity";

    public static final String NAME_checkSmallWindow = "checkSmallWindow";

    public static final String NAME_CHANGE_LIVE_NAVBAR_DATA = "changeLiveNavBarData";

    public static final String NAME_CHANGE_LIVE_NAVBAR_NODE = "changeLiveNavBarNode";

    public static final String NAME_closeConfirmView = "closeConfirmView";

    public static final String NAME_deleteNewReminder = "deleteNewReminder";

    public static final String NAME_VIDEO_PLAY_STATUS = "videoPlayStatus";

    public static final String NAME_HOME_DIALOG = "homeDialog";

    /**
     * The value uses a lowercase l in link: longlinkWaitingCall.
     */
    public static final String NAME_LONG_LINK_WAITING_CALL = "longlinkWaitingCall";

    public static final String NAME_BROADCAST_ALL_CONTAINER = "broadcastAllContainer";

    /**
     * The value is handlerRouter, written exactly as the constant name suggests, without a
     * separator.
     */
    public static final String NAME_HANDLER_ROUTER = "handlerRouter";


    //订阅车源
    public static final String NAME_subscribeCar = "subscribeCar";

    public static final String NAME_agreeAuth = "agreeAuth";

    //视频广场历史记录
    public static final String NAME_videoSquareHistory = "videoSquareHistory";

    public static final String NAME_requestDeviceLabel = "requestDeviceLabel";

    //打开设置
    public static final String NAME_openSetting = "openSetting";

    //隐私弹窗
    public static final String NAME_showPrivacyView = "showPrivacyView";

    //人脸识别
    public static final String NAME_startCheckFaceId = "startCheckFaceId";
}

/*
 * Hosts a web page in a bridged WebView and connects it to native login, sharing, title bar, file
 * upload and IM features. onCreateImpl reads the URL and title flags from the arguments. The view
 * is then inflated, the WebView configured and the script actions registered, and only after that
 * does onViewCreatedImpl check and load the URL. Page callbacks, the chrome client and EventBus
 * login events write shared fields such as mIsError, isPageFinished and the pending file-chooser
 * callbacks, which onBack, onResumeImpl and onDestroyImpl read. A file upload passes through a
 * permission check, a camera-or-album dialog and onActivityResult, and ends with the pending
 * callback answered with a result or null.
 */
package com.oblalor.android.haoche_c.ui.html5;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import androidx.lifecycle.MutableLiveData;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.base.GlobalConfig;
import com.oblalor.android.data.event.login.LoginCancelEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.haoche_c.databinding.FragmentHtml5Binding;
import com.oblalor.android.haoche_c.ui.html5.action.BaseAsyncSetTitleBarAction;
import com.oblalor.android.haoche_c.ui.html5.action.BrowseRecordsAction;
import com.oblalor.android.haoche_c.ui.html5.action.CloseWebviewAction;
import com.oblalor.android.haoche_c.ui.html5.action.GetAbTestInfoAction;
import com.oblalor.android.haoche_c.ui.html5.action.H5ActionService;
import com.oblalor.android.haoche_c.ui.html5.action.ImInfoAction;
import com.oblalor.android.haoche_c.ui.html5.action.ImTriggerAction;
import com.oblalor.android.haoche_c.ui.html5.action.JSActionHelper;
import com.oblalor.android.haoche_c.ui.html5.action.MyDeviceInfo;
import com.cylavik.h5.action.MyUploadImageAction;
import com.oblalor.android.haoche_c.ui.html5.action.NeedWebView;
import com.oblalor.android.haoche_c.ui.html5.action.NetWorkStateAction;
import com.oblalor.android.haoche_c.ui.html5.action.OnSellTabAction;
import com.oblalor.android.haoche_c.ui.html5.action.OpenCameraAction;
import com.oblalor.android.haoche_c.ui.html5.action.OpenSettingPageAction;
import com.oblalor.android.haoche_c.ui.html5.action.PlayVideoAction;
import com.oblalor.android.haoche_c.ui.html5.action.RotateScreenAction;
import com.oblalor.android.haoche_c.ui.html5.action.StatusBarAction;
import com.oblalor.android.haoche_c.ui.html5.action.SwitchBuyerModeAction;
import com.oblalor.android.haoche_c.ui.html5.action.TitleBarInfo;
import com.oblalor.android.haoche_c.ui.html5.dialog.ListChooseDialog;
import com.cylavik.h5.faceverify.WBH5FaceVerifySDK;
import com.oblalor.android.haoche_c.ui.html5.viewmodel.ImNoticeRepository;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CaInfoModel;
import com.oblalor.android.openapi.BrowserBackHelper;
import com.oblalor.android.openapi.model.BrowserBackModel;
import com.oblalor.android.service.ChannelService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.statistic.track.app.WebviewLoadErrorMonitorTrack;
import com.oblalor.android.statistic.track.login_behavior.NeedLoginBtnClickTrack;
import com.oblalor.android.utils.AsyncImageLoader;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.ImageUtil;
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.utils.ShareHelper;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.apm.capture.listener.WebViewLoadListener;
import com.torsavex.awesome.growing.statistictrack.common.H5CostPageLoadTrack;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tauth.Tencent;

import common.base.Common;
import common.base.PermissionsCallback;
import common.base.ThreadManager;
import common.mvvm.view.ExpandFragment;
import common.utils.VersionUtils;

import java.io.File;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Provider;

import org.apache.http.client.utils.URLEncodedUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.internetenvsetting.HostChangedManager;
import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.IJsToNativeAction;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.BaseJsAction;
import tech.cylavik.component.webviewbridge.api.BaseLoginAction;
import tech.cylavik.component.webviewbridge.api.BaseShowShareDialogAction;
import tech.cylavik.component.webviewbridge.api.GetLocationAction;
import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;
import tech.cylavik.component.webviewbridge.api.StorageAction;
import tech.cylavik.component.wvcache.WVCacheDebugActivity;

@Route(path = "/html5/index")
public class Html5Fragment extends ExpandFragment implements PermissionsCallback {

    /**
     * Request codes for the file chooser. The first is used below API 21 and answers
     * mUploadMessage with one URI; the second answers mUploadMessages with an array.
     * createChooserDialog picks one by SDK level and onActivityResult branches on them.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10001;
    private static final int FILE_CHOOSER_RESULT_CODE_API21 = 10002;
    protected static final int FLAG_IN = 1;

    /**
     * Returned by onBack when it either acted or left finishing to the page's callbacks; every
     * other outcome of onBack returns 2.
     */
    protected final int FLAG_OUT = 0;
    private static final String URL_WRONG_FORMAT_DES = "url格式错误";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_SOURE = "extra_source";
    public static final String EXTRA_PAGE_TYPE = "page_type";
    public static final String EXTRA_SHOW_TITLE = "extra_show_title";
    public static final String TAG = "Html5Fragment";
    /**
     * Value of mShowTitle that makes initView hide the title bar; an empty or any other value
     * leaves the bar visible.
     */
    public static final String TITLE_BAR_GONE = "1";
    public static final String TITLE_SHOW_DEFAULT = "";
    /**
     * Progress at which the chrome client treats loading as done: it hides the bar and reveals the
     * WebView instead of animating.
     */
    public static final int LOAD_FINISH_PROGRESS = 100;
    private View mErrorLayout;
    private ProgressBar mLoadProgress;
    /**
     * Last progress value animated by setAnimation; it is only raised, so lower later values are
     * ignored there.
     */
    private int mProgress = 0;
    /**
     * Pending file-chooser callbacks: the array form comes from onShowFileChooser, the single-URI
     * form from the openFileChooser overloads. Non-null means the page is waiting for a choice,
     * and reset or onActivityResult answers and clears it.
     */
    private ValueCallback<Uri[]> mUploadMessages;
    private ValueCallback<Uri> mUploadMessage;
    private OpenCameraAction mOpenCameraAction;
    /**
     * Target of the last camera capture, set by createCameraIntent and read in onActivityResult
     * when the result carries no usable data URI.
     */
    private File mPhotoFile;
    private TextView mTitleView;
    private MyUploadImageAction myUploadImageAction;
    private LoginAction loginAction;
    private ImInfoAction imInfoAction;
    /**
     * Accept type recorded by the two- and three-argument openFileChooser overloads; it routes the
     * single-URI path to the face-verification permission check.
     */
    private String mAcceptType;
    private LinearLayout mLlTitleBack;
    private ErrorLayoutBinding mErrorLayoutBinding;

    public String mTitleText;
    public String mShowTitle;
    private String mUrl;
    /**
     * Back-to-browser link copied from BrowserBackHelper in onResumeImpl; onBack and the floating
     * button open it.
     */
    private String mBackUrl;
    private String mSource;
    /**
     * Assigned in registerHandler; showChooseDialog reports menu picks to the page through it.
     */
    public SetTitleBarAction mTitleBarAction;
    private ImTriggerAction mImTriggerAction;
    private final ImNoticeRepository mImNoticeRepository = new ImNoticeRepository();

    /**
     * 页面加载完成的标志位
     */
    private boolean isPageFinished;

    /**
     * Set by the load-error callbacks and by an unparsable registered URL, cleared by the retry
     * button. onBack, onResumeImpl and onDestroyImpl read it to skip back handling, the resume
     * refresh and the IM quit report.
     */
    private volatile boolean mIsError = false;

    /**
     * Selected position of the drawer title menu; seeded from the menu on first open and then kept
     * across opens.
     */
    private String mListSelectPos;
    /**
     * True while the drawer menu dialog is open; setTitleDrawbleRight uses it to choose the up or
     * down arrow.
     */
    public ObservableBoolean mIsFilterSelect = new ObservableBoolean(false);
    private SuperTitleBar mSuperTitleBar;
    /**
     * Created in loadWeb and exposed to page script as czb; once it supplies a header name, every
     * intercepted navigation carries that header.
     */
    CustomNavigationJsObject webPageNavigationJsObject;

    private ILoginStateChangeListener mLoginStateChangeListener;
    /**
     * Uptime in ms at the last page start. It is zeroed after a load-cost report or an error, so
     * each start produces at most one report.
     */
    protected long mPageStartedTime = 0;

    /**
     * 是否刚刚取消登录，500ms后复位
     */
    private boolean mHtml5LoginCancelJustNow = false;

    /**
     * 是否需要跳转到开启权限页面
     */
    private boolean goSettings = false;

    /**
     * 重新加载页面
     */
    public void reLoad() {
        // Runs the whole loadWeb path again, including the URL checks and adding the script
        // interface. It does nothing before setupWebView or after destroyWebView cleared the
        // field.
        if (mWebView != null) {
            loadWeb();
        }
    }

    public boolean isImRightBtn(String rightButtonIcon) {
        // TextUtils.equals is null-safe, so a null icon gives false and only the exact string im
        // selects the IM icon.
        return TextUtils.equals(rightButtonIcon, "im");
    }

    public void setLoginStateChangeListener(ILoginStateChangeListener loginStateChangeListener) {
        mLoginStateChangeListener = loginStateChangeListener;
    }

    public interface ILoginStateChangeListener {
        void onLoginFinished();

        void onLogoutFinished();
    }

    public String getBackActiveUrl() {
        return mBackUrl;
    }

    public int onBack(boolean isBackToBrowser) {
        // Returns 2 without acting while the page is in error, unfinished, still showing the
        // progress bar or hidden. Otherwise it asks the page through isPreventBack and returns
        // FLAG_OUT at once, with any finish happening later in its callbacks. The browser link
        // wins only when requested and its button is visible.
        hideInputMethod(getSafeActivity());
        // 如果有指定浏览器后退链接，优先级大于h5页面
        if (isBackToBrowser && mBinding.backToBrowserBtn != null
                && mBinding.backToBrowserBtn.getVisibility() == View.VISIBLE) {
            BrowserBackHelper.openUrl(getSafeActivity(), mBackUrl);
            return FLAG_OUT;
        }

        if (mIsError) {
            return 2;
        }

        if (!isPageFinished) {
            return 2;
        }

        // 进度条出现时不允许webview拦截后退事件
        if (mLoadProgress != null && mLoadProgress.isShown()) {
            return 2;
        }

        if (!mWebView.isShown()) {
            return 2;
        }

        // The first callback gets hasBack: when it is false the host finishes, except on Android
        // 10+ within 500 ms of a login cancel, so dismissing login does not also close the page.
        // The second callback gets hasPrevent and finishes when it is false. Both set the host's
        // coupon-update flag before finishing.
        mWebView.isPreventBack(hasBack -> {
            DLog.verbose(TAG, "hasBack : " + hasBack);
            if (!hasBack) {
                // 刚取消登录时不关闭页面
                if (mHtml5LoginCancelJustNow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return;
                }

                if (getSafeActivity() instanceof Html5Activity) {
                    ((Html5Activity) getSafeActivity()).mPostUpdateCouponEvent = true;
                }
                getSafeActivity().finish();
            }
        }, hasPrevent -> {
            DLog.verbose(TAG, "hasPrevent: " + hasPrevent);
            if (!hasPrevent) {
                if (getSafeActivity() instanceof Html5Activity) {
                    ((Html5Activity) getSafeActivity()).mPostUpdateCouponEvent = true;
                }
                getSafeActivity().finish();
            }
        });
        return FLAG_OUT;
    }

    public static String getThrowableFinalMessage(Throwable e) {
        // Walks getCause to the root and returns its toString. For example, a RuntimeException
        // wrapping IOException("x") yields java.io.IOException: x. A null input returns no
        // message.
        Throwable originThrowable = e;
        if (originThrowable != null) {
            while (originThrowable.getCause() != null) {
                originThrowable = originThrowable.getCause();
            }
            return originThrowable.toString();
        } else {
            return "no message";
        }
    }

    Bundle mBundle;
    private Context mContext;
    protected OnSellTabAction mSellTabAction;
    protected ComWebView mWebView;
    FragmentHtml5Binding mBinding;

    @Override
    public void onCreateImpl(@Nullable Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Subscribes to the login, logout and cancel events handled by the onEvent methods;
        // onDestroyImpl unsubscribes.
        EventBusService.getInstance().register(this);
        mContext = getSafeActivity().getApplicationContext();
        mBundle = getArguments();
        if (mBundle != null) {
            mUrl = mBundle.getString(EXTRA_URL);
            mTitleText = mBundle.getString(EXTRA_TITLE);
            mSource = mBundle.getString(EXTRA_SOURE);
            // The URL-derived title flag is applied first, and a non-empty EXTRA_SHOW_TITLE
            // argument overrides it. initView later hides the bar only when the result equals
            // TITLE_BAR_GONE.
            String showTitle = Html5Activity.hideTitleBar(mUrl);
            if (!TextUtils.isEmpty(showTitle)) {
                mShowTitle = showTitle;
            }
            String showTitle1 = mBundle.getString(EXTRA_SHOW_TITLE, TITLE_SHOW_DEFAULT);
            if (!TextUtils.isEmpty(showTitle1)) {
                mShowTitle = showTitle1;
            }
        }
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. initView binds the error layout, setupWebView assigns mWebView and
        // registers the URL, registerHandler needs mWebView, and showLoading needs both the error
        // binding and the WebView.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_html5, container, false);
        initView();
        setupWebView();
        registerHandler();
        showLoading();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Loading waits until the view exists, and loadWeb reads back the URL that setupWebView
        // registered.
        loadWeb();
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
    }

    private void initView() {
        mErrorLayout = mBinding.errorLayout.rootLayout;
        mBinding.backToBrowserBtn.setOnClickListener(this);
        mErrorLayoutBinding = DataBindingUtil.bind(mErrorLayout);
        mErrorLayoutBinding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry clears the error flag and hides the error layout. The WebView stays
                // invisible until progress reaches 100 or the page calls hideloading.
                mIsError = false;
                showLoading();
                mWebView.reload();
            }
        });
        mSuperTitleBar = mBinding.superTitleBar;
        mTitleView = mBinding.titleText;
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleView.setText(mTitleText);
        }
        mLlTitleBack = mBinding.backLayout;
        mLlTitleBack.setOnClickListener(this);

        mLoadProgress = mBinding.loadProgress;
        mLoadProgress.setVisibility(View.VISIBLE);

        mSuperTitleBar.setVisibility(!TextUtils.isEmpty(mShowTitle) && TITLE_BAR_GONE.equals(mShowTitle) ? View.GONE : View.VISIBLE);

        // Debug builds show a button that opens the WebView cache debug screen.
        if (Common.getInstance().isDebug()) {
            debugBtn = mBinding.h5DebugBtn;
            debugBtn.setVisibility(View.VISIBLE);
            debugBtn.setClickable(true);
            debugBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WVCacheDebugActivity.class);
                    startActivity(intent);

                }
            });
        }

    }

    private TextView debugBtn;

    @Override
    public void onResumeImpl() {
        // 加载出错时只走父类流程
        if (mIsError) {
            // On error only the base resume runs, so the user-info refresh, handler
            // re-registration, WebView resume and back-button update are all skipped.
            super.onResumeImpl();
            return;
        }
        super.onResumeImpl();
        // Pushes the current login state into the shared JSActionHelper and re-registers the login
        // and sell-tab actions, so the page sees changes made while paused.
        GetUserInfoAction info = new GetUserInfoAction();
        GetUserInfoAction.UserInfo uInfo = info.new UserInfo();
        uInfo.phone = UserHelper.getInstance().getPhone();
        uInfo.token = UserHelper.getInstance().getToken();
        uInfo.userId = UserHelper.getInstance().getUserId();
        JSActionHelper.getInstance().setUserInfo(uInfo);
        if (mWebView != null) {
            mWebView.registerHandler(loginAction);
            mWebView.registerHandler(mSellTabAction);
            mWebView.onResume();
        }
        reloadOrGoback();

        // 处理入场后退页面逻辑
        if (BrowserBackHelper.getInstance().isEnabled()) {
            // The back-to-browser button shows only when the helper is enabled and holds a
            // non-empty backUrl. onPageFinished disables the helper, so resumes after the first
            // finished load hide the button.
            BrowserBackModel model = BrowserBackHelper.getInstance().getModel();
            if (!TextUtils.isEmpty(model.backUrl)) {
                mBackUrl = model.backUrl;
                BrowserBackHelper.getInstance().show(mBinding.backToBrowserBtn, model.backBtnName);
            } else {
                BrowserBackHelper.getInstance().hide(mBinding.backToBrowserBtn);
            }
        } else {
            BrowserBackHelper.getInstance().hide(mBinding.backToBrowserBtn);
        }
    }

    @Override
    public void onStopImpl() {
        super.onStopImpl();
    }

    @Override
    public void onPauseImpl() {
        super.onPauseImpl();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
    }

    private void reloadOrGoback() {
        // Acts only when H5ActionService recorded this fragment's activity. A hidden nav bar asks
        // the page to go back through sendGoBack; otherwise a hidden title bar reloads. The
        // service is reset afterwards, so each record is handled once.
        if (getSafeActivity() == H5ActionService.getInstance().getActivity()) {
            boolean isHide = H5ActionService.getInstance().isTitleBarHidden();
            if (H5ActionService.getInstance().isNavBarHidden()) {
                mWebView.callHandler("sendGoBack", null,
                        new WVJBWebViewClient.WVJBResponseCallback() {
                            @Override
                            public void callback(Object data) {

                            }
                        });
            } else if (isHide) {
                mWebView.reload();
            }
            H5ActionService.getInstance().reset();
        }
    }

    /**
     * 上传数据
     */
    private void postImNotice() {
        // 退出Im, 清空未读消息数
        if (!(TextUtils.isEmpty(imInfoAction.getChatId())
                || TextUtils.isEmpty(imInfoAction.getSceneId()))) {
            // When both ids are present, the repository is told the user left the chat and the
            // LiveData result is discarded. Otherwise, for pages opened from IM that finished
            // loading, the missing ids are reported through SentryTrack, with a placeholder for
            // each empty one.
            mImNoticeRepository.quitIm(new MutableLiveData<>(), imInfoAction.getChatId(),
                    imInfoAction.getSceneId());
        } else if ("im".equals(mSource) && isPageFinished) {
            // 上报从H5进入IM页面，chatId or sceneId is null 异常跟踪
            Map<String, String> extendedParams = new ArrayMap<>();
            extendedParams.put("chatId", TextUtils.isEmpty(imInfoAction.getChatId()) ? "chatId = null" : imInfoAction.getChatId());
            extendedParams.put("sceneId", TextUtils.isEmpty(imInfoAction.getSceneId()) ? "sceneId = null" : imInfoAction.getSceneId());
            SentryTrack.track("Im页chatId和sceneId异常", "H5", extendedParams);
        }
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // 加载出错时不上报IM退出
        if (!mIsError) {
            // The IM quit is sent before the WebView goes away. Then the upload and camera actions
            // are released and the subscription dropped, so no login event reaches the onEvent
            // methods, which use the WebView after it is nulled.
            postImNotice();
        }
        myUploadImageAction.release();
        destroyWebView();
        EventBusService.getInstance().unregister(this);

        if (mOpenCameraAction != null) {
            mOpenCameraAction.release();
            mOpenCameraAction = null;
        }

    }

    private void destroyWebView() {
        try {
            if (mWebView != null) {
                // Detaches the WebView from its parent before destroying it. Nulling the field
                // makes reLoad and nativeToJs do nothing afterwards. Any exception is logged
                // rather than thrown.
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                if (parent != null) {
                    parent.removeView(mWebView);
                }
                // 彻底销毁webview
                mWebView.removeAllViews();

                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            DLog.error(TAG, e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Answers a pending page login request as successful, refreshes the shared user info and
        // re-registers the user-info action.
        loginAction.onSuccess(true);
        GetUserInfoAction info = new GetUserInfoAction();
        GetUserInfoAction.UserInfo uInfo = info.new UserInfo();
        uInfo.phone = UserHelper.getInstance().getPhone();
        uInfo.userId = UserHelper.getInstance().getUserId();
        uInfo.token = UserHelper.getInstance().getToken();
        JSActionHelper.getInstance().setUserInfo(uInfo);
        mWebView.registerHandler(JSActionHelper.getInstance().userInfoAction);
        if (mLoginStateChangeListener != null) {
            mLoginStateChangeListener.onLoginFinished();
        }
        /*
         * 从加油支付页登录成功后，带上platformCode重新打开支付页
         */
        if (event.mLoginFrom == LoginSourceConfig.REFUEL_PAY && !ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            // Runs only for logins started from the refuel payment page, and not on a double
            // trigger. It appends the phone as platformCode unless already present, so name
            // pay?id=7 becomes pay?id=7&platformCode= plus the phone, and opens a new refuel page
            // with it.
            String name = RefuelingNavigationHelper.getInstance().destinationName;
            if (!TextUtils.isEmpty(name) && !name.contains("platformCode")) {
                name = name + "&platformCode=" + UserHelper.getInstance().getPhone();
                Html5Activity.start(getSafeActivity(), RefuelingNavigationHelper.getInstance().destinationAddress,
                        name, "", "refuel");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        // Clears the shared user info and re-registers the user-info action, so the page reads the
        // logged-out state.
        JSActionHelper.getInstance().resetUserInfo();
        mWebView.registerHandler(JSActionHelper.getInstance().userInfoAction);
        if (mLoginStateChangeListener != null) {
            mLoginStateChangeListener.onLogoutFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginCancelEvent event) {
        DLog.debug(TAG, "onEvent(LoginCancelEvent event)");
        // Answers the pending login as failed, then holds mHtml5LoginCancelJustNow for 500 ms so
        // onBack does not close the page. A second cancel inside the window posts no extra reset:
        // cancels at 0 and 300 ms still clear at 500 ms.
        loginAction.onSuccess(false);
        if (!mHtml5LoginCancelJustNow) {
            mHtml5LoginCancelJustNow = true;
            ThreadManager.postDelayed(() -> {
                mHtml5LoginCancelJustNow = false;
            }, 500);
        }
    }

    private void loadWeb() {
        String url = mUrl;
        Map<String, String> extendedParams = new ArrayMap<>();
        if (!TextUtils.isEmpty(url)) {
            // 控制台日志上报
            try {
                // These checks only report and never block. A URL without a scheme, or a non-https
                // URL to one of the listed hosts, goes to SentryTrack. A parse failure, including
                // a URI with no authority, is only logged.
                URI uri = new URI(url);
                if (TextUtils.isEmpty(uri.getScheme())) {
                    extendedParams.put("url", url);
                    SentryTrack.track(URL_WRONG_FORMAT_DES, "h5", extendedParams);
                } else if (!"https".equals(uri.getScheme())
                        && (uri.getAuthority().contains("autohub.example") || uri.getAuthority().contains("autohubstatic.example") || uri.getAuthority().contains("leasecar.example"))) {
                    extendedParams.put("url", url);
                    SentryTrack.track("打开非https的H5链接", "h5", extendedParams);
                }
            } catch (Exception e) {
                DLog.error(TAG, e.getMessage());
            }

            // The URL actually loaded is the one registered in setupWebView. If its query cannot
            // be parsed, the page is marked failed, the user is told and the screen closes before
            // any load.
            String nativeUrl = mWebView.getRegisterUrl();

            try {
                URI uri = new URI(nativeUrl);
                URLEncodedUtils.parse(uri, (String) null);
            } catch (Exception e) {
                extendedParams.put("url", nativeUrl);
                SentryTrack.track(URL_WRONG_FORMAT_DES, "h5", extendedParams);
                mIsError = true;
                ToastUtil.showToast("页面加载失败，请重新加载");
                finish();
                return;
            }

            // Face-verification WebView settings are applied to every source except refuel.
            if (!"refuel".equals(mSource)) {
                DLog.debug("oil_test", "WBH5FaceVerifySDK setWebViewSettings");
                WBH5FaceVerifySDK.getInstance().setWebViewSettings(mWebView,
                        getSafeActivity().getApplicationContext());
            }
            mWebView.loadUrl(nativeUrl);
            // js交互接口
            webPageNavigationJsObject = new CustomNavigationJsObject(getSafeActivity());
            mWebView.addJavascriptInterface(webPageNavigationJsObject,
                    "czb");

        } else {
            // 控制台日志上报
            extendedParams.put("url", url);
            SentryTrack.track(URL_WRONG_FORMAT_DES, "h5", extendedParams);
        }
    }

    private void setupWebView() {
        mWebView = mBinding.webView;

        // Registers the URL that loadWeb later reads back. Remote debugging of page script is
        // enabled only in debug builds.
        mWebView.registerUrl(mUrl);
        // 远程debug h5代码
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(Common.getInstance().isDebug());
        }

        // User, device (environment, version code, channel) and location providers are handed to
        // the bridge. The location getters query LocationInfoHelper on each call rather than
        // keeping a snapshot.
        GetUserInfoAction info = new GetUserInfoAction();
        GetUserInfoAction.UserInfo uInfo = info.new UserInfo();
        uInfo.phone = UserHelper.getInstance().getPhone();
        uInfo.token = UserHelper.getInstance().getToken();
        uInfo.userId = UserHelper.getInstance().getUserId();

        MyDeviceInfo deviceInfo = new MyDeviceInfo(HostChangedManager.getInstance().getEnvironment().toString(),
                String.valueOf(GlobalConfig.versionCode),
                Common.getInstance().getService(ChannelService.class).getChannel());

        /**
         * 地理位置信息JS
         */
        GetLocationAction locationAction = new GetLocationAction();
        GetLocationAction.LocationInfo locationInfo = Objects.requireNonNull(locationAction).new LocationInfo() {
            @Override
            public String getLongitude() {
                return LocationInfoHelper.getInstance().getLongitude();
            }

            @Override
            public String getLatitude() {
                return LocationInfoHelper.getInstance().getLatitude();
            }
        };
        mWebView.useBridge(uInfo, deviceInfo, locationInfo);
        mWebView.setWebChromeClient(mWebChromeClient);
        WebSettings webSettings = mWebView.getSettings();
        String webSettingUA = webSettings.getUserAgentString();
        // Appends the app tag and version name with a trailing $, e.g. Mozilla/5.0 ... followed by
        // /c_1.2.3$. Refuel pages instead replace the whole agent with a fixed string.
        webSettingUA = webSettingUA + "  Autohub" + "/c_" + VersionUtils.getVersionName() + "$";
        if ("refuel".equals(mSource)) {
            // 加油使用自己的UA
            webSettings.setUserAgentString("Autohub/c-Android");
        } else {
            webSettings.setUserAgentString(webSettingUA);
        }
        // Pages are always fetched from the network. Geolocation requests still pass through
        // onGeolocationPermissionsShowPrompt.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);

        mWebView.getWVJBWebViewClient().setOverrideUrlLoadingListener(new WVJBWebViewClient.WVoverrideUrlLoadingListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never navigates on its own.
                // Payment-app schemes step the WebView back and hand the URL to an external app,
                // with a toast when none can open it. Map pages on the listed host are dropped.
                // Anything else is loaded here, with one extra header once the script object has
                // supplied a header name.
                if (url.startsWith("weixin://") || url.contains("alipays://platformapi")) { // 如果是微信或支付宝支付返回到之前的页面
                    view.goBack();
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.showToast("未安装相应的客户端");
                    }
                    return true;
                } else if (url.startsWith("http://ditu.amap.com") ||
                        url.startsWith("https://ditu.amap.com")) { // 不加载高德地图页
                    return true;
                } else {
                    if (webPageNavigationJsObject != null && webPageNavigationJsObject.getHeadInfo() != null) {
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put(webPageNavigationJsObject.getHeadInfo(), webPageNavigationJsObject.getExtraInfo());
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }
            }
        });
        mWebView.getWVJBWebViewClient().setWVonPageFinishedListener(new WebViewLoadListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The start time feeds the load-cost report in onPageFinished.
                mPageStartedTime = SystemClock.uptimeMillis();
                // 页面开始加载时，隐藏H5入场悬浮按钮
                if (!BrowserBackHelper.getInstance().isEnabled()) {
                    BrowserBackHelper.getInstance().hide(mBinding.backToBrowserBtn);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Cost is reported once per start. A start at 1000 ms and a finish at 1850 ms
                // records 850, and zeroing the start means a repeated finish is skipped.
                saveStatisticParams(url);
                if (mPageStartedTime > 0) {
                    long cost = SystemClock.uptimeMillis() - mPageStartedTime;
                    H5CostPageLoadTrack track = new H5CostPageLoadTrack(url, cost);
                    track.asyncCommit();
                    mPageStartedTime = 0;
                }
                // Marks the page ready for onBack and disables the browser-back helper, so later
                // resumes hide its button.
                isPageFinished = true;
                // 关闭H5入场悬浮按钮
                BrowserBackHelper.getInstance().setEnabled(false);
                mLoadProgress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Zeroing the start time suppresses a cost report. The error layout stays until
                // retry or hideloading.
                mPageStartedTime = 0;
                mIsError = true;
                mErrorLayoutBinding.rootLayout.setVisibility(View.VISIBLE);
                WebviewLoadErrorMonitorTrack shitTrack = new WebviewLoadErrorMonitorTrack(failingUrl, errorCode, description);
                shitTrack.asyncCommit();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                mPageStartedTime = 0;
                mIsError = true;
                // 回调内部异常处理
                try {
                    // The base handler runs inside a catch, so a failure in it, or in logging that
                    // failure, does not escape the callback.
                    super.onReceivedSslError(view, handler, error);
                } catch (Throwable e) {
                    try {
                        DLog.error(TAG, e.getMessage());
                    } catch (Throwable e1) {
                        DLog.error(TAG, e1.getMessage());
                        return;
                    }
                }

                try {
                    // Defaults are used when reading the error fails, and a report is sent only
                    // for a non-null error.
                    int errorCode = -100001;
                    String errorDesc = "ssl error";
                    try {
                        errorCode = error.getPrimaryError();
                        errorDesc = error.toString();
                    } catch (Throwable e) {
                        DLog.error(TAG, e.getMessage());
                    }

                    if (error != null) {
                        WebviewLoadErrorMonitorTrack shitTrack = new WebviewLoadErrorMonitorTrack("", errorCode, errorDesc);
                        shitTrack.asyncCommit();
                    }

                } catch (Throwable e) {
                    DLog.error(TAG, e.getMessage());
                }
            }


        });
    }


    /**
     * 从cookie中读取cainfo并保存到偏好设置
     *
     * @param url
     */
    private void saveStatisticParams(String url) {
        // Cookies for the page are URL-decoded, split on semicolons and scanned for the cainfo
        // key; its value is parsed as JSON and caA and caB are stored, with a dash for empty ones.
        // For example, a=1; cainfo={"caA":"x"} stores H5_CA_A as x and H5_CA_B as -. Errors are
        // logged and leave the stored values as they were.
        String cookies = CookieManager.getInstance().getCookie(url);
        try {
            if (!TextUtils.isEmpty(cookies)) {

                String parsedCookies = URLDecoder.decode(cookies, "UTF-8");
                if (!TextUtils.isEmpty(parsedCookies)) {
                    String[] kvs = parsedCookies.split(";");
                    for (int i = 0; i < kvs.length; i++) {
                        String eachKV = kvs[i];
                        int equalIndex = eachKV.indexOf('=');
                        String key = eachKV.substring(0, equalIndex).trim();
                        if ("cainfo".equals(key)) {
                            CaInfoModel model = JSON.parseObject(eachKV.substring(equalIndex + 1), CaInfoModel.class);
                            // 将某些cookie内容保存到偏好设置，方便统计收集
                            SharePreferenceManager.getInstance(Common.getInstance().getContext())
                                    .putString("H5_CA_A", TextUtils.isEmpty(model.caA) ? "-" : model.caA);
                            SharePreferenceManager.getInstance(Common.getInstance().getContext())
                                    .putString("H5_CA_B", TextUtils.isEmpty(model.caB) ? "-" : model.caB);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DLog.error(TAG, e.getMessage());
        }
    }

    private void registerHandler() {
        // The shared actions in JSActionHelper are created once, keyed on cityInfoAction still
        // being null.
        if (JSActionHelper.getInstance().cityInfoAction == null) {
            JSActionHelper.getInstance().initActions();
        }
        mWebView.registerHandler(new CloseWebviewAction());
        mWebView.registerHandler(new ShowShareDialogAction());
        mWebView.registerHandler(new StorageAction());
        mWebView.registerHandler(new PlayVideoAction());
        mWebView.registerHandler(new NetWorkStateAction());
        mWebView.registerHandler(new RotateScreenAction());
        mWebView.registerHandler(new StatusBarAction());
        mWebView.registerHandler(JSActionHelper.getInstance().cityInfoAction);
        mWebView.registerHandler(new OpenSettingPageAction());
        mWebView.registerHandler(new SwitchBuyerModeAction());
        // The actions kept in fields (camera, title bar, upload, login, sell tab, IM info) are
        // used later by onActivityResult, showChooseDialog, onResumeImpl, the login events and
        // onDestroyImpl.
        mOpenCameraAction = new OpenCameraAction(getSafeActivity());
        mWebView.registerHandler(mOpenCameraAction);
        mWebView.registerHandler(mTitleBarAction = new SetTitleBarAction());
        mWebView.registerHandler(myUploadImageAction = new MyUploadImageAction(getSafeActivity()));
        mWebView.registerHandler(new HideLoadingAction());
        mWebView.registerHandler(loginAction = new LoginAction());
        mWebView.registerHandler(mSellTabAction = new OnSellTabAction());
        mWebView.registerHandler(mImTriggerAction = new ImTriggerAction());
        mWebView.registerHandler(imInfoAction = new ImInfoAction());
        mWebView.registerHandler(new BrowseRecordsAction());
        mWebView.registerHandler(new GetAbTestInfoAction());

        // 注册外部提供的js接口
        List<Provider<IJsToNativeAction>> providers = H5ActionService.getInstance().getProviders();
        // Each provider yields a new action for this fragment, and actions implementing
        // NeedWebView get this WebView before registration.
        if (!Utils.isEmpty(providers)) {
            for (Provider<IJsToNativeAction> provider : providers) {
                IJsToNativeAction action = provider.get();
                if (action instanceof NeedWebView) {
                    ((NeedWebView) action).setWebView(mWebView);
                }
                mWebView.registerHandler(action);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, compatibility mode lets secure pages load some insecure subresources
            // instead of blocking all mixed content.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    class HideLoadingAction extends BaseJsAction {

        @Override
        public Object execute(Activity activity) {
            // Script-callable hideloading: hides the error layout and shows the WebView, letting a
            // page reveal itself before progress reaches 100. It accepts any params and returns
            // null.
            if (mErrorLayoutBinding != null) {
                mErrorLayoutBinding.rootLayout.setVisibility(View.GONE);
            }
            if (mWebView != null) {
                mWebView.setVisibility(View.VISIBLE);
            }
            return null;
        }

        @Override
        public boolean checkParams(Object params) {
            return true;
        }

        @Override
        public String getActionName() {
            return "hideloading";
        }
    }

    /**
     * 登录接口的返回结果：成功返回 登录用户信息：phone、user_id、token；失败返回错误码。
     */
    class LoginAction extends BaseLoginAction {

        /**
         * Phone to prefill and the AB flag, both taken from the last request's params. When params
         * are absent, the previous values stay.
         */
        private String phone = "";
        private boolean needAb;

        @Override
        public void openLoginActivity(Activity activity) {
            // 是否需要结合AB测结果再打开登录页
            if (needAb) {
                // With needAb, the click is tracked and LoginActivity.start is used; otherwise
                // startLocal. The result returns through the login or cancel EventBus events.
                NeedLoginBtnClickTrack track = new NeedLoginBtnClickTrack(getSafeActivity());
                track.asyncCommit();
                LoginActivity.start(getSafeActivity(), 0, phone);
            } else {
                LoginActivity.startLocal(getSafeActivity(), 0, phone);
            }
        }

        @Override
        public boolean checkParams(Object object) {
            // Parsing is skipped when params are null or the literal string null; any other value
            // is cast to JSONObject.
            if (object != null && !object.toString().equals("null")) {
                JSONObject query = (JSONObject) object;
                phone = query.optString("phone");
                needAb = query.optBoolean("isNeedAB");
            }
            return super.checkParams(object);
        }

        @Override
        public JSONObject getSuccessCallBack() {
            // Answers the page with user_id, phone and token read fresh from UserHelper, and also
            // stores them in JSActionHelper.
            JSONObject data = new JSONObject();
            try {

                GetUserInfoAction info = new GetUserInfoAction();
                GetUserInfoAction.UserInfo uInfo = info.new UserInfo();
                uInfo.phone = UserHelper.getInstance().getPhone();
                uInfo.token = UserHelper.getInstance().getToken();
                uInfo.userId = UserHelper.getInstance().getUserId();
                data.put("user_id", uInfo.userId);
                data.put("phone", uInfo.phone);
                data.put("token", uInfo.token);

                JSActionHelper.getInstance().setUserInfo(uInfo);

            } catch (JSONException e) {
                DLog.exception(TAG, e);
            }
            return data;
        }

        @Override
        public JSONObject getErrorCallBack() {
            JSONObject error = new JSONObject();
            try {
                // Fixed failure payload: code -32000, sent as a string, with a message.
                error.put("code", "-32000");
                error.put("message", "登录失败");
            } catch (JSONException e) {
                DLog.exception(TAG, e);
            }
            return error;
        }
    }

    private void showLoading() {
        // INVISIBLE rather than GONE keeps the WebView laid out while loading. The chrome client
        // or hideloading later makes it visible.
        mErrorLayoutBinding.rootLayout.setVisibility(View.GONE);
        mWebView.setVisibility(View.INVISIBLE);
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar hides and the WebView appears; lower values show the bar and animate
            // it forward.
            if (newProgress == LOAD_FINISH_PROGRESS) {
                CrashReport.setJavascriptMonitor(view, false);
                mLoadProgress.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            } else {
                mLoadProgress.setVisibility(View.VISIBLE);
                setAnimation(mLoadProgress, newProgress);
            }

        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // 允许网页定位，第一个参数是域，第二个是是否同意定位
            boolean sameHost = mUrl != null && origin != null
                    && TextUtils.equals(Uri.parse(origin).getHost(), Uri.parse(mUrl).getHost());
            callback.invoke(origin, sameHost, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            // While a single-URI callback is pending, new requests are ignored so the first is
            // answered. The recorded accept type chooses face-verification permissions over
            // storage and camera.
            if (mUploadMessage != null) {
                return;
            }
            mUploadMessage = valueCallback;
            if (WBH5FaceVerifySDK.getInstance().isFaceVerifyAcceptType(mAcceptType)) {
                checkFaceVerifyPermissions();
            } else {
                checkPermissions();
            }
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            // The overloads only record the accept type, ignoring capture, before delegating to
            // the single-argument form.
            mAcceptType = acceptType;
            openFileChooser(valueCallback);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams
                fileChooserParams) {
            DLog.debug(TAG, "onShowFileChooser");
            // A newer request replaces any pending array callback. Returning true tells the
            // WebView the callback will be invoked, which the permission flow does with results or
            // null.
            if (mUploadMessages != null) {
                mUploadMessages = null;
            }
            mUploadMessages = filePathCallback;

            if (webView != null && WBH5FaceVerifySDK.getInstance()
                    .isFaceVerifyRequest(fileChooserParams, webView.getUrl())) {
                checkFaceVerifyPermissions();
            } else {
                checkPermissions();
            }
            return true;
        }
    };

    /**
     * 显示webview加载进度条
     * @param ProgressBar
     * @param progress
     */
    private void setAnimation(ProgressBar ProgressBar, int progress) {
        // Animates from the last value to the new one over 500 ms, e.g. 30 then 60 tweens 30 to
        // 60, while 20 after 60 is ignored. mProgress jumps to the target at once, so a call
        // during an animation starts from that target rather than the shown value.
        if (progress < mProgress) {
            return;
        }
        ValueAnimator valueAnimator  =  ValueAnimator
                .ofInt(mProgress, progress)
                .setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                ProgressBar.setProgress(value);
            }
        });
        valueAnimator.start();
        mProgress = progress;
    }

    class ShowShareDialogAction extends BaseShowShareDialogAction {

        /**
         * Read from each request's params in checkParams and passed on to ShareHelper with the
         * share data.
         */
        public boolean isSimple;
        public String eventId;

        @Override
        public boolean checkParams(Object object) {
            // Params are cast to JSONObject before the base check.
            JSONObject query = (JSONObject) object;
            eventId = query.optString("eventId");
            isSimple = query.optBoolean("isSimple");
            return super.checkParams(object);
        }

        @Override
        public void createAndShowShareDialog(Activity activity) {
            try {
                // A missing url, title, image or description is only reported; the share still
                // proceeds.
                if ((TextUtils.isEmpty(shareData.getmDetailUrl()))
                        || (TextUtils.isEmpty(shareData.getmTittle()))
                        || TextUtils.isEmpty(shareData.getImageUrl())
                        || TextUtils.isEmpty(shareData.getmDescription())) {
                    Map<String, String> extendedParams = new ArrayMap<>();
                    extendedParams.put("url", mUrl);
                    SentryTrack.track("h5页面分享参数不全", "h5", extendedParams);
                }
            } catch (Exception e) {
                // 忽略上报异常
            }

            ShareHelper.getInstance().setJsAction(this);
            final ShareHelper.ShareData data = new ShareHelper.ShareData();
            data.setShareUrl(shareData.getmDetailUrl());
            data.setTitle(shareData.getmTittle());
            data.setSource(1);
            data.setImageUrl(shareData.getImageUrl());
            data.setContent(shareData.getmDescription());
            data.setEventId2(eventId);
            // In capture mode the content view is captured at 480 by 800 and shared on the main
            // thread, and a failed capture answers the page with false. Otherwise the share image
            // URL is loaded asynchronously.
            if (shareData.getmCaptureScreen()) {
                Bitmap bitmap = ImageUtil.captureView(getSafeActivity()
                        .getWindow()
                        .getDecorView()
                        .getRootView()
                        .findViewById(android.R.id.content), 480, 800);
                if (bitmap != null) {
                    data.setBitmap(bitmap);
                    // 主线程中请求分享接口
                    ThreadManager.post(() -> shareWithCapturedScreen(data));

                } else {
                    sendObjectToJS(false);
                }
            } else {
                AsyncImageLoader.loadBitmapAsync(shareData.getImageUrl(), bitmap -> shareWithLoadedImage(data, bitmap));
            }
        }


        private void shareWithCapturedScreen(final ShareHelper.ShareData data) {
            ShareHelper.getInstance().show(getSafeActivity(),
                    data, null, isSimple);
        }

        private void shareWithLoadedImage(final ShareHelper.ShareData data, final Bitmap bitmap) {
            // Both outcomes move to the main thread, and a null bitmap falls back to the app icon.
            if (bitmap == null) {
                ThreadManager.post(() -> shareWithDefaultIcon(data));
            } else {
                ThreadManager.post(() -> shareWithImageBitmap(data, bitmap));
            }
        }

        private void shareWithDefaultIcon(final ShareHelper.ShareData data) {
            data.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.cylavik_icon));
            ShareHelper.getInstance().show(getSafeActivity(), data, null, isSimple);
        }

        private void shareWithImageBitmap(final ShareHelper.ShareData data, final Bitmap bitmap) {
            data.setBitmap(bitmap);
            ShareHelper.getInstance().show(getSafeActivity(), data, null, isSimple);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        DLog.debug(TAG, "fragment onActivityResult");
        // The face-verification and camera-upload codes return early. Every other code first goes
        // through the Tencent SDK result hook, then the file-chooser branches.
        if (requestCode == 17) {
            // 人脸核身结果交给SDK处理
            super.onActivityResult(requestCode, resultCode, intent);
            WBH5FaceVerifySDK.getInstance().receiveFaceVerifyResult(requestCode, resultCode, intent);
            return;
        }
        if (requestCode == 11) {
            // 调用拍摄，并直接上传
            if (mOpenCameraAction != null) {
                mOpenCameraAction.uploadCameraImage();
            }
            return;
        }
        Tencent.onActivityResultData(requestCode,
                resultCode, intent,
                ShareHelper.getInstance().getQQListener());
        // Single-URI path: an OK result uses the returned data, falling back to the captured photo
        // file if it exists and asking the media scanner to index it. A cancel answers null. The
        // callback is cleared so a new chooser can open.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            DLog.debug(TAG, "fragment file chooser result code");
            if (mUploadMessage == null) {
                return;
            }
            Uri result = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result = intent.getData();
            }
            if (result == null && resultCode == Activity.RESULT_OK && mPhotoFile != null && mPhotoFile.exists()) {
                result = Uri.fromFile(mPhotoFile);
                getSafeActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE_API21) {
            DLog.debug(TAG, "fragment FILE_CHOOSER_RESULT_CODE_API21");
            if (mUploadMessages == null) {
                return;
            }
            // Array path: OK with no intent means a camera capture, answered with the photo file.
            // With an intent, multiple picks come from ClipData, a single pick from the data
            // string, and the photo file is the last fallback. A non-OK result answers null.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    if (mPhotoFile != null) {
                        results = new Uri[]{Uri.fromFile(mPhotoFile)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        clipData = intent.getClipData();
                    }
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    } else if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else if (mPhotoFile != null) {
                        results = new Uri[]{Uri.fromFile(mPhotoFile)};
                    }
                }
            }
            mUploadMessages.onReceiveValue(results);
            mUploadMessages = null;
        } else if (requestCode == 10100) {
            // Only the listed result codes hand the data to the share listener; other codes under
            // this request are ignored.
            if (resultCode == 10103 || resultCode == 10104
                    || resultCode == 11103) {
                DLog.debug(TAG, "resultCode == Constants.REQUEST_QZONE_SHARE");
                Tencent.handleResultData(intent, ShareHelper.getInstance().getTxListener());
            }
        } else {
            // Codes this fragment does not own go to the base handler.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void checkPermissions() {
        // Asks for storage and camera with this fragment as the callback. A host that is not a
        // GZBaseActivity only logs.
        if (getSafeActivity() instanceof GZBaseActivity) {
            ((GZBaseActivity) getSafeActivity()).checkPermissions(1, this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } else {
            DLog.error(TAG, "this activity can not support the permission request");
        }

    }

    private void checkFaceVerifyPermissions() {
        // Follows the same flow as checkPermissions for microphone and camera, with its own
        // callback. A non-empty grant map shows a prompt and answers the pending callbacks with
        // null; an empty one lets the face-verification SDK open its chooser with both callbacks.
        String[] permissions;
        permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
        };
        if (getSafeActivity() instanceof GZBaseActivity) {
            ((GZBaseActivity) getSafeActivity()).checkPermissions(1, new PermissionsCallback() {
                @Override
                public void onSuccess(@NonNull String[] permissions, @Nullable Map<String, Boolean> grantResult) {
                    if (grantResult != null && !grantResult.isEmpty()) {
                        goSettings = false;
                        // goSettings becomes true as soon as any entry in the map is denied.
                        for (Map.Entry<String, Boolean> entry : grantResult.entrySet()) {
                            if (!entry.getValue()) {
                                goSettings = true;
                                break;
                            }
                        }
                        new AlertDialog.Builder(getSafeActivity())
                                .setMessage("请开启录音和相机权限，不然可能导致签约失败。")
                                .setPositiveButton("开启", (dialog, which) -> {
                                    onPermissionDialogConfirm(dialog, which);
                                })
                                .create()
                                .show();
                        reset();
                    } else {
                        WBH5FaceVerifySDK.getInstance().openFaceVerifyChooser(mUploadMessages, mUploadMessage, getSafeActivity());
                    }

                }

                private void onPermissionDialogConfirm(DialogInterface dialog, int which) {
                    // Denied permissions send the user to this app's settings page; otherwise the
                    // check simply runs again.
                    if (goSettings) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getSafeActivity().getPackageName(), null);
                        intent.setData(uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        checkFaceVerifyPermissions();
                    }
                }

                @Override
                public void onFailure(@NonNull String[] permissions, int requestCode, String reason) {
                    reset();
                }
            }, permissions);
        } else {
            DLog.error(TAG, "this activity can not support the permission request");
        }
    }

    private void createChooserDialog() {
        DLog.debug(TAG, "createChooserDialog");
        // The camera or album choice starts the matching intent from the host activity, using the
        // request code for this SDK level. Cancelling the dialog answers the page with null.
        new android.app.AlertDialog.Builder(getSafeActivity()).setTitle("选择").setItems(new String[]{"相机", "相册"},
                (dialogInterface, i) -> {
                    Intent intent = null;
                    switch (i) {
                        case 0:
                            intent = createCameraIntent();
                            break;
                        case 1:
                            intent = createImageIntent();
                            break;
                        default:
                            break;
                    }
                    DLog.debug(TAG, "startActivityForResult FILE_CHOOSER_RESULT_CODE_API21");
                    getSafeActivity().startActivityForResult(intent,
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? FILE_CHOOSER_RESULT_CODE :
                                    FILE_CHOOSER_RESULT_CODE_API21);
                    dialogInterface.dismiss();
                })
                .setOnCancelListener(dialogInterface -> reset())
                .create()
                .show();
    }

    @Override
    public void onSuccess(@NonNull String[] permissions, @Nullable Map<String, Boolean> grantResult) {
        // Any non-empty grant map leads to the prompt and an immediate null answer through
        // failure; only a null or empty map opens the camera/album chooser. The prompt's button
        // opens settings when a permission was denied, otherwise asks again.
        if (grantResult != null && !grantResult.isEmpty()) {
            goSettings = false;
            for (Map.Entry<String, Boolean> entry : grantResult.entrySet()) {
                if (!entry.getValue()) {
                    goSettings = true;
                    break;
                }
            }
            new AlertDialog.Builder(getSafeActivity())
                    .setMessage("请开启存储和相机权限，为您提供更好的服务！")
                    .setPositiveButton("开启", (dialog, which) -> {
                        if (goSettings) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getSafeActivity().getPackageName(), null);
                            intent.setData(uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            checkPermissions();
                        }
                    })
                    .create().show();
            failure();
        } else {
            createChooserDialog();
        }
    }


    @Override
    public void onFailure(@NonNull String[] permissions, int requestCode, String reason) {
        failure();
    }

    private void failure() {
        reset();
    }

    private void reset() {
        // Answers each pending callback with null and clears it. Clearing matters because
        // openFileChooser ignores new requests while mUploadMessage is set.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mUploadMessages != null) {
            mUploadMessages.onReceiveValue(null);
            mUploadMessages = null;
        }
    }

    private Intent createChooserIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK_ACTIVITY);
        intent.putExtra(Intent.EXTRA_INTENT, createImageIntent());
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{createCameraIntent()});
        intent.putExtra(Intent.EXTRA_TITLE, "选择文件");
        return intent;
    }

    private Intent createImageIntent() {
        // Limited to openable image content.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        return intent;
    }

    private Intent createCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The file is named by current millis under a hidden folder on external storage, with
        // missing parent folders created. mPhotoFile keeps it for onActivityResult.
        mPhotoFile = new File(Environment.getExternalStorageDirectory(), "/autohub/.webview/.images/" + System.currentTimeMillis() + ".jpg");
        if (!mPhotoFile.getParentFile().exists()) {
            mPhotoFile.getParentFile().mkdirs();
        }
        // Above API 19 the output URI comes from the app's FileProvider, whose authority is
        // applicationId plus .fileprovider; otherwise a plain file URI is used.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, (Build.VERSION.SDK_INT > 19) ? FileProvider.getUriForFile(getSafeActivity(),
                GlobalConfig.applicationId + ".fileprovider", mPhotoFile)
                : Uri.fromFile(mPhotoFile));
        return intent;
    }

    protected void nativeToJs(int userState) {
        if (mWebView == null) {
            return;
        }
        // Sends {"userState": n} to the page's reportState handler without waiting for a reply,
        // and does nothing once the WebView is gone.
        JSONObject data = new JSONObject();
        try {
            data.put("userState", userState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mWebView.callHandler("reportState", data, null);
    }

    @Override
    public boolean onClickImpl(View view) {
        // The title back arrow disables the browser-back helper and calls onBack(false), so the
        // browser link is skipped. The floating button opens the stored link directly.
        if (view.getId() == R.id.ll_title_back) {
            BrowserBackHelper.getInstance().setEnabled(false);
            onBack(false);
        } else if (view.getId() == R.id.back_to_browser_btn) {
            BrowserBackHelper.openUrl(getSafeActivity(), getBackActiveUrl());
        }
        return super.onClickImpl(view);
    }

    class SetTitleBarAction extends BaseAsyncSetTitleBarAction {

        @Override
        public void applyTitleBar(final Activity activity, final TitleBarInfo titleBarInfo) {
            // Hands the page's title bar request to bindTitleBarView.
            bindTitleBarView(activity, titleBarInfo);
        }
    }

    public void bindTitleBarView(Activity activity, final TitleBarInfo titleBarInfo) {
        if (titleBarInfo == null) return;
        // A null info is ignored; otherwise the updates are posted to the main thread.
        ThreadManager.post(() -> {

            // A non-empty mNoTitle decides visibility: exactly true hides the bar, and any other
            // value shows it.
            if (!TextUtils.isEmpty(titleBarInfo.mNoTitle)) {
                mSuperTitleBar.setVisibility((("true").equals(titleBarInfo.mNoTitle)) ? View.GONE : View.VISIBLE);
            }

            final TextView title = mBinding.titleText;
            // Drawer titles get an arrow and open the menu dialog on tap; other types drop the
            // arrow and the click handling.
            if (TextUtils.equals("drawer", titleBarInfo.titleType)) {
                setTitleDrawbleRight(title);
                title.setClickable(true);
                title.setOnClickListener(view -> {
                    mIsFilterSelect.set(true);
                    setTitleDrawbleRight(title);
                    showChooseDialog(titleBarInfo.mMenu);

                });
            } else {
                title.setClickable(false);
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            final TextView txtRightBtn = mBinding.titleRightText;
            final ImageView imgRightBtn = mBinding.titleRightImage;
            final ViewGroup headerBar = mBinding.titleBarLayout;

            // The title has its uXXXX sequences decoded, and an empty result keeps the current
            // title.
            String titleTxt = decode1(titleBarInfo.title);

            if (!TextUtils.isEmpty(titleTxt)) {
                title.setText(titleTxt);
            }
            if (titleBarInfo.hasRightBtn()) {
                setHasRightBtnView(activity, titleBarInfo, txtRightBtn, imgRightBtn);
            } else {
                txtRightBtn.setVisibility(View.GONE);
                imgRightBtn.setVisibility(View.GONE);
            }

            if (titleBarInfo.hasBackGroundColor()) {
                try {
                    // The leading # is optional: ff6600 and #ff6600 both become #ff6600. An
                    // unparsable color is printed and leaves the background unchanged.
                    headerBar.setBackgroundColor(Color.parseColor("#" + titleBarInfo.backGroundColor.replace("#", "")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 将字符串中的 uXXXX 转为对应字符
     *
     * @param unicodeStr
     * @return 转化后的字符串
     */
    public static String decode1(String unicodeStr) {
        // Each u followed by four letters or digits becomes the char of that hex value, with no
        // backslash needed, e.g. u0041B gives AB. A group that is not hex, such as uxyz1, is
        // logged and kept, because the next appendReplacement or appendTail copies it unchanged.
        Matcher matcher = Pattern.compile("u([0-9a-zA-Z]{4})").matcher(unicodeStr);
        StringBuffer result = new StringBuffer(unicodeStr.length());
        while (matcher.find()) {
            try {
                matcher.appendReplacement(result, Character.toString((char) Integer.parseInt(matcher.group(1), 16)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                DLog.error(TAG, e.getMessage());
            }
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private void showChooseDialog(TitleBarInfo.DropDownMenu menu) {
        if (menu == null) return;
        // The selected position is seeded from the menu once and then kept between opens. A
        // non-empty pick updates it and is sent to the page, and closing with any result resets
        // the arrow to down.
        if (TextUtils.isEmpty(mListSelectPos)) {
            mListSelectPos = menu.selectPos;
        }
        ListChooseDialog dialog = new ListChooseDialog(getSafeActivity(), menu.items, mListSelectPos, selectPos -> {
            if (!TextUtils.isEmpty(selectPos)) {
                mListSelectPos = selectPos;
                if (mTitleBarAction != null) {
                    mTitleBarAction.sendMenuResult(selectPos);
                }
            }
            mIsFilterSelect.set(false);
            setTitleDrawbleRight(mBinding.titleText);
        });
        dialog.show();
    }

    private void setTitleDrawbleRight(TextView titleView) {
        if (titleView != null) {
            // Up arrow while the menu is open and down otherwise, drawn at the title's right.
            int drawblerRight = mIsFilterSelect.get() ?
                    R.drawable.ic_triangle_up : R.drawable.ic_triangle_down;
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawblerRight, 0);
        }
    }

    private void setHasRightBtnView(Activity activity, final TitleBarInfo info,
                                    final TextView txtRightBtn, final ImageView imgRightBtn) {
        // Taps on the right container are forwarded to the page's right-button handler.
        mBinding.rightContainer.setOnClickListener(v -> {
            int viewId = v.getId();
            if (viewId == R.id.title_right_txt
                    || viewId == R.id.title_right_img
                    || viewId == R.id.right_container) {
                mWebView.callHandlerRightBtnClick();
            }
        });
        // Text mode shows the label with an optional color, using the same # handling as the
        // background. Icon mode picks phone, share or IM, and keeps the previous image when none
        // matches.
        if (info.useText()) {
            txtRightBtn.setVisibility(View.VISIBLE);
            imgRightBtn.setVisibility(View.GONE);
            txtRightBtn.setText(info.rightButtonText);
            if (info.hasRightButtonColor()) {
                try {
                    txtRightBtn.setTextColor(Color.parseColor("#" + info.rightButtonTextColor.replace("#", "")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            txtRightBtn.setVisibility(View.GONE);
            imgRightBtn.setVisibility(View.VISIBLE);
            if (info.isPhoneRightBtn()) {
                imgRightBtn.setImageResource(R.drawable.common_heardbar_call);
            } else if (info.isShareRightBtn()) {
                imgRightBtn.setImageResource(R.drawable.icon_share);
            } else if (isImRightBtn(info.rightButtonIcon)) {
                imgRightBtn.setImageResource(R.drawable.common_im);
            }
        }
    }

}

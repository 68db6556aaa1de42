/*
 * Hosts a WebView page whose URL, title and flags come from the launching intent. It wires the
 * page to a JSON-RPC router that carries calls in both directions: a client that native code uses,
 * for example for goBack, and a server that handles page calls and activity results. onCreate
 * reads the extras, builds the views, configures the WebView and the RPC objects, posts the URL
 * load, and then registers with EventBus so that login state changes are forwarded to the page.
 * Back presses and the title back button both go through onBack. Page calls can also reshape the
 * title bar and open or close the city page.
 */
package com.oblalor.android.haoche_c.html5;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.app.config.AppConfig;
import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.analytics.Analytics;
import com.oblalor.android.comp.proxy.server.ProxyServer;
import com.oblalor.android.event.LoginEvent;
import com.oblalor.android.event.LoginExpiredEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.html5.dialog.DialogHelper;
import com.oblalor.android.html5.jsonrpc.BaseJsonRpcServer;
import com.oblalor.android.html5.jsonrpc.DefaultJsonRpcServer;
import com.oblalor.android.html5.jsonrpc.JsonRpcClient;
import com.oblalor.android.html5.jsonrpc.JsonRpcRouter;
import com.oblalor.android.main.MainActivity;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 加载HTML5界面的Activity的基类
 */
public class Html5Activity extends BaseActivity implements View.OnClickListener,
        BaseJsonRpcServer.HostActivityListener {

    /**
     * Intent extra keys that callers use to pass the title, URL and city-selection flags into this
     * activity.
     */
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_UPDATE_CITY = "extra_update_city";
    public static final String EXTRA_PRAMA_URL = "extra_prama_url";
    public static final String EXTRA_FIRST_ENTRACE = "extra_first_entrace";

    public static final int REQUEST_CODE_LOGIN = 1;
    public static final int REQUEST_CODE_END_CALLPHONE = 2;
    public static final int REQUEST_CODE_OPEN_WEBVIEW = 3;
    public static final int REQUEST_CODE_BACK_SEARCH_KEYWORD = 4;
    public static final int ACTION_SHARE_ONCLICK = 1;
    public static final int ACTION_CALL = 2;

    /**
     * Read from the launch intent in onCreate; closeCityPage passes this value on to MainActivity.
     */
    public boolean mIsUpdateCity = false;
    /**
     * When true, setupCommonViews hides the title bar; either onUpdateTitleForJs overload can show
     * it again later.
     */
    public boolean mIsFirstEnterCitySelect = false;
    protected LinearLayout mLoadFailContainer;
    protected WebView mWebView;
    private TextView titleText;
    private ImageView refresh_btn;
    private RelativeLayout mTitleBarLayout;
    private LinearLayout ll_title_back, mRigthtBtnContainer;
    private ImageView phoneIcon, shareBtn, imgView;
    private View mBackBtn;
    private LinearLayout mRealContent;
    JsonRpcClient mRpcClient;
    private JsonRpcRouter mRpcRouter;
    private DefaultJsonRpcServer mRpcServer;
    private String mPushUrl;
    /**
     * Read only in onDestroy, to decide whether the shared ProxyServer instance should be stopped.
     */
    private boolean mProxyServerStarted;

    /** 启动时传入的消息类型 */
    private int mFrom;

    /**
     * ANDed with the debuggable flag in setWebviewDebug, so web content debugging is enabled only
     * in debuggable builds.
     */
    private static final boolean isWebViewDebug = true;

    /** WebView 加载是否失败 */
    boolean mWebViewReceivedError;
    /** WebView 是否加载完 */
    boolean mPageLoadFinished;

    private GestureDetector mGestureDetector;

    Handler handler = new Html5Handler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the base onCreate has already started finishing the activity, all layout, WebView and
        // EventBus setup is skipped.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.html5_layout);
        // These flags must be read before setupCommonViews runs, because that method checks
        // mIsFirstEnterCitySelect to decide whether the title bar is visible.
        mIsUpdateCity = getIntent().getBooleanExtra(Html5Activity.EXTRA_UPDATE_CITY, false);
        mIsFirstEnterCitySelect = getIntent().getBooleanExtra(Html5Activity.EXTRA_FIRST_ENTRACE,
                false);
        mFrom = getIntent().getIntExtra("extra_msg_type", 0);
        mPushUrl = getIntent().getStringExtra("extra_push_data_url");
        setupCommonViews();
        setupWebview();

        String url = getIntent().getStringExtra(EXTRA_URL);
        // The load is posted to the WebView's message queue, so it runs after onCreate returns. A
        // missing or empty URL leaves the view blank.
        if (!TextUtils.isEmpty(url)) {
            // 加载url
            mWebView.post(new LoadUrlRunnable(this, url));
        }

        // Registering here is what routes LoginEvent and LoginExpiredEvent to the onEvent methods;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    private void setupCommonViews() {
        mTitleBarLayout = (RelativeLayout) this.findViewById(R.id.title_bar_layout);
        titleText = (TextView) findViewById(R.id.title_text);
        mLoadFailContainer = (LinearLayout) findViewById(R.id.load_fail_container);
        String customTitle = getIntent().getStringExtra(EXTRA_TITLE);

        // If the title extra is absent, null is passed, and a TextView shows null as empty text.
        titleText.setText(customTitle);

        if (!mIsFirstEnterCitySelect) {
            mTitleBarLayout.setVisibility(View.VISIBLE);
        } else {
            // 如果是第一次进入选择城市页面，不显示标题行
            mTitleBarLayout.setVisibility(View.GONE);
        }

        ll_title_back = (LinearLayout) findViewById(R.id.ll_title_back);
        imgView = (ImageView) findViewById(R.id.title_back_img);

        ll_title_back.setOnClickListener(this);

        refresh_btn = (ImageView) findViewById(R.id.failed_refresh_btn);
        refresh_btn.setOnClickListener(this);
    }

    @SuppressWarnings("deprecation")
    private void setupWebview() {
        mWebView = (WebView) findViewById(R.id.webview);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so page inputs are not
        // covered; STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // A single router is shared by the client and the server. Each side is given the router
        // and the router is given both sides, so messages can be dispatched in either direction.
        mRpcRouter = new JsonRpcRouter(mWebView);

        // 创建rpc客户端
        mRpcClient = new JsonRpcClient();
        mRpcClient.setHostActivity(this);
        mRpcClient.setJsonRpcRouter(mRpcRouter);

        // 创建rpc服务端
        mRpcServer = new DefaultJsonRpcServer();
        mRpcServer.setActivity(this);
        mRpcServer.setJsonRpcRouter(mRpcRouter);
        mRpcServer.setHostActivity(this);

        mRpcRouter.setRpcClient(mRpcClient);
        mRpcRouter.setRpcServer(mRpcServer);

        // Settings and the WebView clients are applied before the posted URL load runs.
        enableHtml5(mWebView);
        setWebviewDebug();

        // 监听加载状态
        mWebView.setWebViewClient(new Html5WebViewClient(this));
        mWebView.setWebChromeClient(new Html5WebChromeClient(this));
    }

    @SuppressLint({
            "SetJavaScriptEnabled", "NewApi"
    })
    public static void enableHtml5(WebView view) {
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        settings.setDatabaseEnabled(true);
        // The database path and the app-cache path are both built under the app's data directory
        // from its package name.
        settings.setDatabasePath("/data/data/" + AppConfig.context.getPackageName() + "/localstorage/");
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(true);
        settings.setSupportZoom(false);// 不支持缩放
        settings.setGeolocationEnabled(true);

        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);//使支持可访问文件系统
        // 1024 * 1024 * 100 = 104,857,600 bytes, which is 100 MB.
        settings.setAppCacheMaxSize(1024 * 1024 * 100);//设置最大缓存容量
        settings.setAppCachePath("/data/data/" + AppConfig.context.getPackageName() + "/cache/");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Appends two spaces and a marker to the default user agent; for channel x and version 1.0
        // the added text is "  carapp_x_1.0".
        settings.setUserAgentString(settings.getUserAgentString() + "  carapp_" + AppConfig.channel + "_" + AppConfig.version);
    }

    @SuppressLint("NewApi")
    private void setWebviewDebug() {
        // WebView.setWebContentsDebuggingEnabled exists only from API 19, so older devices skip
        // the call.
        if (Build.VERSION.SDK_INT >= 19) {
            // On a release build the FLAG_DEBUGGABLE bit is 0, so debugging is turned off even
            // though isWebViewDebug is true.
            WebView.setWebContentsDebuggingEnabled(isWebViewDebug
                    && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0); // 设置支持web调试
        }
    }

    private void initTitle() {
    }

    /**
     * 返回按钮，页面加载完毕则执行js里的goBack方法，否则直接关闭页面
     */
    protected void onBack() {
        if (!mPageLoadFinished) {
            finish();
        } else {
            // HIDE_NOT_ALWAYS hides the keyboard only if the user did not open it explicitly;
            // without a focused view there is no window token to pass, so this step is skipped.
            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            mRpcClient.goBack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // mBackBtn is not assigned in this class, so no listener is set while it is null; when it
        // is set, a new BackClickListener is attached on every resume.
        if(mBackBtn != null){
            mBackBtn.setOnClickListener(new BackClickListener(this));
        }

        // Start and end use the same page name, so each onResume and onPause pair is recorded as
        // one page visit.
        Analytics.trackPageStart("H5\u8be6\u60c5\u9875");
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.trackPageEnd("H5\u8be6\u60c5\u9875");
        Analytics.onPause(this);
    }

    /**
     * 拦截返回键，交给onBack处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled;
        // Every back key press is consumed and sent to onBack, so the default finish-on-back
        // behaviour never runs; all other keys fall through to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Html5Activity.this.onBack();
            isHandled = true;
        } else {
            isHandled = super.onKeyDown(keyCode, event);
        }
        return isHandled;
    }

    public void onEvent(LoginEvent event) {
        // The page is told true on login and false when the login expires.
        mRpcServer.sendLoginInfoToJS(true);
    }

    public void onEvent(LoginExpiredEvent event) {
        mRpcServer.sendLoginInfoToJS(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The RPC server sees each result first; only when it returns false does the base class
        // handle the result.
        if (!mRpcServer.onActivityResult(requestCode,resultCode,data)) {
            super.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks with a null view or any other id are ignored.
        if (v != null && v.getId() == R.id.ll_title_back) {
            onBack();
        } else if(v != null && v.getId() == R.id.failed_refresh_btn){
            if (mWebView != null) {
                // After reload starts, the failure panel is hidden and the WebView shown again, so
                // the retry is visible before it finishes loading.
                mWebView.reload();
                webViewUIStateChanged();
            }
        }
    }

    private void webViewUIStateChanged() {
        if(mLoadFailContainer != null && mWebView != null){
            mLoadFailContainer.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUpdateTitleForJs(String title) {
        // Called from the page side; it also reveals a title bar that was hidden on first entry to
        // city selection.
        if (mTitleBarLayout != null) {
            mTitleBarLayout.setVisibility(View.VISIBLE);
            if (titleText != null) {
                titleText.setText(title);
                titleText.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressWarnings("unused") protected void updateTitleBar(int state) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mProxyServerStarted) {
            ProxyServer.getInstance().stop();
        }
    }

    @Override
    public void onUpdateTitleForJs(String action, String image, String text, JSONObject ext) {
        if (mTitleBarLayout != null) {
            mTitleBarLayout.setVisibility(View.VISIBLE);
            // Both icons are hidden first. Then at most one of them is shown: with action "show",
            // image "phone" makes a container click call and "share" makes it share. Any other
            // pair leaves both icons hidden, and the container's visibility and click listener
            // stay as they were.
            mRigthtBtnContainer = (LinearLayout) findViewById(R.id.right_container);
            phoneIcon = (ImageView) findViewById(R.id.title_phone);
            shareBtn = (ImageView) findViewById(R.id.title_share_img);
            phoneIcon.setVisibility(View.GONE);
            shareBtn.setVisibility(View.GONE);

            if (phoneIcon != null && mRigthtBtnContainer != null && "phone".equals(image) && "show".equals(action)) {
                phoneIcon.setVisibility(View.VISIBLE);
                mRigthtBtnContainer.setVisibility(View.VISIBLE);
                mRigthtBtnContainer.setOnClickListener(new PhoneClickListener(this));
            }
            if (shareBtn != null && mRigthtBtnContainer != null && "share".equals(image) && "show".equals(action)) {
                shareBtn.setVisibility(View.VISIBLE);
                mRigthtBtnContainer.setVisibility(View.VISIBLE);
                mRigthtBtnContainer.setOnClickListener(new ShareClickListener(this));
            }
        }
    }

    @Override
    public void closeCityPage(){
        // MainActivity receives whether the city was updated, and this page then finishes so it
        // leaves the back stack.
        Intent intent = new Intent(this,MainActivity.class);
        intent.putExtra(EXTRA_UPDATE_CITY, mIsUpdateCity);
        startActivity(intent);
        finish();
    }

    public void openCityPage() {
        // Opens a new instance of this same class on a fixed city page URL, with no title and no
        // flag extras.
        Intent intent = new Intent(this, Html5Activity.class);
        intent.putExtra(Html5Activity.EXTRA_URL, "http://h5.example/ng/app/che/c2c_app/index.html#app/che/c2c_app/view/city.js");
        startActivity(intent);
    }

    final void showPhoneDialog(final String targetPhone) {
        // No dialog is built once the activity is finishing, so none is attached to a window that
        // is going away.
        if (!this.isFinishing()) {
            DialogHelper.DialogBuilder builder = new DialogHelper.DialogBuilder(
                    this
            );
            Dialog dialog = builder
                    .setType(2)
                    .setTitle("是否拨打电话")
                    .setMessage(targetPhone)
                    .setPositiveButton("确定", new CallConfirmListener(this, targetPhone))
                    .setNegativeButton("取消", new CallCancelListener(this))
                    .create();
            dialog.show();
        }
    }
}

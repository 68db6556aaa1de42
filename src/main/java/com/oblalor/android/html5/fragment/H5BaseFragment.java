/*
 * Base class for tab fragments that show one web page in a WebView and let it call into native
 * code. onActivityCreated finds the views, builds the WebView, its settings and a JSON-RPC router,
 * client and server, then calls the subclass hooks initTitleBar and loadUrl in that order. The RPC
 * server holds this fragment as its FragmentHostListener, so page requests to open the city page
 * or switch tabs come back to goToCitySelectedH5Page and selectNativeTab. A URL placed in mUrl is
 * loaded once, on the next onResume.
 */
package com.oblalor.android.html5.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.android.config.AppConfig;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.html5.Html5Activity;
import com.oblalor.android.html5.listener.FragmentHostListener;
import com.oblalor.android.html5.listener.MainTabListener;
import com.oblalor.android.html5.jsonrpc.DefaultJsonRpcServer;
import com.oblalor.android.html5.jsonrpc.JsonRpcClient;
import com.oblalor.android.html5.jsonrpc.JsonRpcRouter;
import com.oblalor.android.main.MainActivity;

/**
 * Describe: Base H5 Fragment
 * <p/>
 */
public abstract class H5BaseFragment extends Fragment implements FragmentHostListener {
	private static final boolean isWebViewDebug = true;
	/**
	 * A pending URL for onResume; it starts empty, so the first resume loads nothing beyond what
	 * loadUrl loaded.
	 */
	public String mUrl = "";
	public Activity mActivity;
	protected WebView mWebView;
	protected LinearLayout mLoadFailContainer;
	private DefaultJsonRpcServer mRpcServer;
	private JsonRpcRouter mRpcRouter;
	private JsonRpcClient mRpcClient;
	/**
	 * Set only when the host is a MainActivity; with any other host, selectNativeTab does nothing.
	 */
	private MainTabListener mListner;

	private ImageView refresh_btn;

	// record whether a page is loaded fully
	boolean mPageLoadFinished;
	// record whether a page is loaded failed
	boolean mWebViewReceivedError;

	public abstract void initTitleBar(View v);

	public abstract void loadUrl();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
		if (activity instanceof MainActivity) {
			mListner = (MainActivity) activity;
		}
	}

	/**
	 * WebView reload refresh
	 */
	public void webViewReload() {
		if (mWebView != null) {
			mWebView.reload();
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onResume() {
		super.onResume();
		if (!TextUtils.isEmpty(mUrl) && mWebView != null) {
			mWebView.loadUrl(mUrl);
			// Cleared after loading so that later resumes do not load the same page again.
			mUrl = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.h5_fragment_layout, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The order matters: the WebView must be set up before the subclass loadUrl, which does
		// nothing while mWebView is null.
		setupCommonViews();
		setupWebview();
		initTitleBar(getView());
		loadUrl();
	}

	public void loadNewUrl(String newUrl) {
		if (mWebView != null) {
			mWebView.loadUrl(newUrl);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void setupCommonViews() {
		mLoadFailContainer = (LinearLayout) getView().findViewById(R.id.load_fail_container);
		refresh_btn = (ImageView) mLoadFailContainer.findViewById(R.id.failed_refresh_btn);
		refresh_btn.setOnClickListener(new RefreshClickListener(this));

	}

	/**
	 * Hides the load-failure panel and shows the WebView; it does nothing until both views have
	 * been found in onActivityCreated.
	 */
	final void webViewUIStateChanged() {
		if (mLoadFailContainer != null && mWebView != null) {
			mLoadFailContainer.setVisibility(View.GONE);
			mWebView.setVisibility(View.VISIBLE);
		}
	}

	private void setupWebview() {
		mWebView = (WebView) getView().findViewById(R.id.webview_fragment);
		// The router wraps the WebView; the client and the server both get the same router and
		// activity, and the router then gets both of them.
		mRpcRouter = new JsonRpcRouter(mWebView);

		mRpcClient = new JsonRpcClient();
		mRpcClient.setActivity(mActivity);
		mRpcClient.setJsonRpcRouter(mRpcRouter);

		mRpcServer = new DefaultJsonRpcServer();
		mRpcServer.setActivity(mActivity);
		mRpcServer.setmFragmentHostlistner(this);
		mRpcServer.setJsonRpcRouter(mRpcRouter);

		mRpcRouter.setCurrentPage(mRpcClient);
		mRpcRouter.setRpcServer(mRpcServer);

		enableHtml5(mWebView);
		setWebviewDebug();
		mWebView.setWebViewClient(new H5WebViewClient(this));
		mWebView.setWebChromeClient(new H5WebChromeClient(this));
	}

	/**
	 * Static, so it can be used on any WebView, but it reads AppConfig.context for the package
	 * name, which must be set before the call. The app cache limit is 100 * 1024 * 1024 =
	 * 104857600 bytes.
	 */
	public static void enableHtml5(WebView webView) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);// js enable

		// HTML5 Local Storage API
		webSettings.setDatabaseEnabled(true);
		webSettings.setDatabasePath("/data/data/" + AppConfig.context.getPackageName() + "/localstorage/");
		webSettings.setDomStorageEnabled(true);
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(true);
		webSettings.setSupportZoom(false);
		webSettings.setGeolocationEnabled(true);

		// HTML5 Application Cache API
		webSettings.setAppCacheEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheMaxSize(100 * 1024 * 1024);
		webSettings.setAppCachePath("/data/data/" + AppConfig.context.getPackageName() + "/cache/");
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// the phone display width
		webSettings.setUseWideViewPort(true);
		webView.requestFocus(View.FOCUS_DOWN);

		// UserAgent set
		String ua = webSettings.getUserAgentString();
		// Adds two spaces and "appclient_", the version name, an underscore and the channel to the
		// default user agent.
		webSettings.setUserAgentString(ua + "  appclient_" + AppConfig.versionName + "_" + AppConfig.channel);
	}

	@SuppressLint("NewApi")
	private void setWebviewDebug() {
		if (isWebViewDebug) {
			if (Build.VERSION.SDK_INT >= 19) {
				// Only applied on API 19 or newer, and only turned on when the installed app has
				// the debuggable flag.
				WebView.setWebContentsDebuggingEnabled(
						(mActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
			}
		}
	}

	@Override
	public void goToCitySelectedH5Page(String url) {
		// Opens the page in Html5Activity with the update-city flag set to true.
		Intent intent = new Intent(mActivity, Html5Activity.class);
		intent.putExtra("extra_url", url);
		intent.putExtra("extra_update_city", true);
		mActivity.startActivity(intent);
	}

	@Override
	public void selectNativeTab(int index, String tab) {
		if (mListner != null) {
			mListner.mainTabSelected(index, tab);
		}
	}

}

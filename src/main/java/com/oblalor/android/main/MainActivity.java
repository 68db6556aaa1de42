/*
 * Hosts the main screen: a four-tab TabHost whose content is fragments swapped inside one shared
 * container, plus an optional theme splash overlay, a rating prompt and an upgrade check. onCreate
 * builds the views and tabs before it reads the launch intent, because push and tab-switch
 * handling select tabs through mTabManager and mTabHost. Every tab change, whether from a click,
 * selectTab or setCurrentTabByTag, ends in TabManager.onTabChanged, which hides the current
 * fragment and shows or creates the new one. Static fields such as paramUrl, pushCityId,
 * isShowBrand and mTabFragmentInfo carry values across to later tab creation or to other code.
 */
package com.oblalor.android.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.zhangcaoyang.internetenvsetting.HostConfigManager;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.api.ApiClient;
import com.oblalor.android.base.common.Logger;
import com.oblalor.android.base.common.NetworkUtil;
import com.oblalor.android.base.common.UpdateInfo;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.html5.Html5Activity;
import com.oblalor.android.haoche_c.model.options.NValue;
import com.oblalor.android.haoche_c.model.options.Options;
import com.oblalor.android.haoche_c.push.XiaoMiPushReceiver;
import com.oblalor.android.haoche_c.upgrade.UpgradeCallbacks;
import com.oblalor.android.haoche_c.upgrade.data.LaunchTracker;
import com.oblalor.android.html5.dialog.DialogHelper;
import com.oblalor.android.html5.fragment.H5BaseFragment;
import com.oblalor.android.html5.fragment.H5MoreFragment;
import com.oblalor.android.html5.fragment.H5SellFragment;
import com.oblalor.android.html5.fragment.NativeBuyFragment;
import com.oblalor.android.html5.fragment.NativeHomePageFragment;
import com.oblalor.android.html5.fragment.NativeMoreFragment;
import com.oblalor.android.html5.jsonrpc.AppPreferences;
import com.oblalor.android.html5.listener.MainTabListener;
import com.oblalor.android.html5.popup.OptionsPopManager;
import com.oblalor.android.location.BaiduLocationListener;
import com.oblalor.android.openapi.OpenApiController;
import com.oblalor.android.statistics.Analytics;
import com.oblalor.android.statistics.BuyEvent;
import com.oblalor.android.statistics.HomePageEvent;
import com.oblalor.android.statistics.MoreEvent;
import com.oblalor.android.statistics.SellEvent;
import com.oblalor.android.user.UserManager;
import com.oblalor.android.utils.ImageLoader;
import com.oblalor.android.utils.MarketUtil;
import com.oblalor.android.utils.ScreenListenerUtil;
import com.oblalor.android.utils.ThemePageUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.upgrade.HostEnvironment;
import tech.cylavik.component.upgrade_with_ui.UpgradeHelper;

public class MainActivity extends BaseActivity implements
		BaiduLocationListener.PromptCityDifferenceListener, MainTabListener {
	/**
	 * Preferences key for the stored rating choice; isShowPromptCommentDialog treats 0 as no
	 * choice yet and checks for NORMALCOMMENT.
	 */
	private static final String COMMENT_TYPE = "comment_type";
	/**
	 * Intent extras read by handleSwitchTabIntent: the tag of the tab to open and a filter string
	 * given to the Buy fragment.
	 */
	public static final String EXTRA_TARGET_TAB = "extra_target_tab";
	public static final String EXTRA_FROM_FILTER_PARAM = "extra_from_filter_param";

	/** 标识--主界面“主页”Tab选项卡 */
	public static final String TAB_HOMEPAGE = "tab_homePage";
	/** 标识--主界面“买车”Tab选项卡 */
	public static final String TAB_BUY = "tab_buy";
	/** 标识--主界面“卖车”Tab选项卡 */
	public static final String TAB_SELL = "tab_sell";
	/** 标识--主界面“更多”Tab选项卡 */
	public static final String TAB_MORE = "tab_more";

	/** 一般评论 */
	public static final int NORMALCOMMENT = 3;
	/**
	 * Preferences key read only when the stored comment type is NORMALCOMMENT; the seven-day
	 * prompt needs it to equal 1.
	 */
	private static final String NORMAL_CLICK_COUNT = "normal_click_count";
	/** 负面评论 */
	public static final int NEGATIVECOMMENT = 2;
	/** 好评状态 */
	public static final int GOODCOMMENT = 1;

	private BaiduLocationListener myLocationListener;
	private LocationClient mLocationClient;
	/**
	 * Recreated in onNewIntent; onResume passes the activity to it every time the screen resumes.
	 */
	private OpenApiController openApiController;

	/**
	 * Last EXTRA_FROM_FILTER_PARAM value, overwritten, possibly with null, by every
	 * handleSwitchTabIntent call.
	 */
	public String filterParam;

	private ScreenListenerUtil screenListenerUtil;

	/** 0:不是通知栏消息启动， 其他值：通知栏消息launch */
	private int           mFrom;
	/** 通知栏消息带的url */
	private String        mPushUrl;

	/**
	 * Push-launch extras: city_id and url_params are read only when tab_position is 2.
	 */
	public static final String PARAMS_KEY_TAB_POSITION = "tab_position";
	public static final String PARAMS_KEY_CITY_ID      = "city_id";
	public static final String PARAMS_KEY_URL_PARAMS_FOR_JSON
			= "url_params";
	/**
	 * Static, so the city from the latest Buy-tab push outlives this instance; it is replaced
	 * before url_params is checked for null.
	 */
	public static        String pushCityId             = "";

	/** 待传递的url参数 */
	public static String paramUrl;
	private boolean isBackground = false;

	public static int viewHeight;

	/**
	 * Static dialog that onDestroy dismisses when it is showing.
	 */
	static Dialog mGloableDailog;

	/**
	 * Pending url for the next H5 tab fragment that onTabChanged creates; it is applied once and
	 * then cleared.
	 */
	private static TabManager.TabFragmentInfo mTabFragmentInfo;

	/**
	 * Keeps one TabInfo per tag and answers TabHost changes by hiding the current fragment and
	 * showing or creating the selected one in containerId. Fragments are created lazily on first
	 * selection, not in addTab.
	 */
	public static class TabManager implements TabHost.OnTabChangeListener {

		private final FragmentActivity       activity;
		private final TabHost                tabHost;
		private final int                    containerId;
		/**
		 * Keyed by tab tag; calling addTab again with a tag already present replaces the earlier
		 * entry.
		 */
		private final HashMap<String, TabInfo> tabInfos =
				new HashMap<String, TabInfo>();
		/**
		 * Null until the first onTabChanged; compared by identity, so reselecting the same tab
		 * runs no transaction.
		 */
		TabInfo currentTab;

		class TabFragmentInfo {
			public String url;
		}

		/**
		 * The fragment reference is filled by addTab when one already exists under the tag,
		 * otherwise by onTabChanged on first selection.
		 */
		static final class TabInfo {

			private final String     tag;
			private final Class<?>   clazz;
			private final int        position;
			private       int        extraValue;
			private       Fragment fragment;

			TabInfo(String tagParam, Class<?> classParam, int positionParam, int extraValueParam) {
				tag = tagParam;
				clazz = classParam;
				position = positionParam;
				extraValue = extraValueParam;
			}
		}

		/**
		 * TabHost requires content for each tab; this returns an empty View with zero minimum
		 * size, so everything visible comes from the fragments placed in containerId.
		 */
		static class EmptyTabContentFactory implements TabHost.TabContentFactory {
			private final Context context;

			public EmptyTabContentFactory(Context context) {
				this.context = context;
			}

			@Override
			public View createTabContent(final String tag) {
				final View v = new View(context);
				v.setMinimumWidth(0);
				v.setMinimumHeight(0);
				return v;
			}
		}

		public TabManager(
				FragmentActivity fragmentActivity,
				TabHost tabHostParam,
				int containerIdParam) {
			activity = fragmentActivity;
			tabHost = tabHostParam;
			containerId = containerIdParam;

			// Registered before any addTab, so the TabHost's own selection of its first tab also
			// reaches onTabChanged.
			tabHostParam.setOnTabChangedListener(this);
		}

		/**
		 * 添加选项卡
		 *
		 * @param tabSpec    主标签
		 * @param clss       选项卡对应的内容
		 * @param position   选项卡的位置
		 * @param extraValue 额外的扩展值
		 */
		public void addTab(TabHost.TabSpec tabSpec,
						   Class<?> clss,
						   int position,
						   int extraValue) {
			// Content must be set before tabHost.addTab; the empty factory keeps the TabHost's own
			// frame blank.
			tabSpec.setContent(new EmptyTabContentFactory(activity));
			final String tag = tabSpec.getTag();
			final TabInfo info
					= new TabInfo(tag, clss, position, extraValue);

			// After the activity is recreated the FragmentManager can already hold a fragment
			// under this tag; it is adopted into TabInfo, and an attached one goes through a
			// transaction before the tab is registered.
			info.fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
			if (info.fragment != null && !info.fragment.isDetached()) {
				final FragmentTransaction ft
						= activity.getSupportFragmentManager().beginTransaction();
				ft.d(info.fragment);
				ft.b();
			}

			tabInfos.put(tag, info);
			// Adding the first tab makes TabHost select it and call onTabChanged, which looks the
			// tag up in tabInfos, so the put above has to come first.
			tabHost.addTab(tabSpec);
		}

		/**
		 * 刷新选项卡
		 */
		public void reloadTabs() {
			// Only tabs whose fragment has been created and is an H5BaseFragment get their web
			// view reloaded; native fragments are left as they are.
			Iterator<Map.Entry<String, TabInfo>> iterator =
					tabInfos.entrySet().iterator();

			while (iterator.hasNext()) {
				Map.Entry<String, TabInfo> entry = iterator.next();
				// Every tab is visited. The switch below goes through onTabChanged, which hides
				// the previous tab and shows the home tab.
				TabInfo tabInfo = tabInfos.get(entry.getKey());
				if (null != tabInfo.fragment
						&& (tabInfo.fragment instanceof H5BaseFragment)) {
					((H5BaseFragment) tabInfo.fragment).webViewReload();
				}
			}

			tabHost.setCurrentTabByTag(TAB_HOMEPAGE);
		}

		@Override
		public void onTabChanged(String tag) {
			/** 统计选项卡的使用 */
			TabInfo newTab = tabInfos.get(tag);

			// Tracked on every call, even when the same tab is picked again and no transaction
			// runs.
			addAnalyticsEvent(newTab.tag);

			if (currentTab != newTab) {
				final FragmentTransaction ft
						= activity.getSupportFragmentManager().beginTransaction();
				if (currentTab != null && currentTab.fragment != null) {
					ft.b(currentTab.fragment);
				}

				if (newTab != null) {
					// An existing fragment is reused only if it still has a view; otherwise a new
					// instance is created, added under the tab tag, and replaces the stored
					// reference.
					if (null != newTab.fragment
							&& newTab.fragment.getView() != null) {
						ft.c(newTab.fragment);
					} else {
						// Buy, More and Home always use their native fragment classes; only other
						// tags, here Sell, instantiate the class passed to addTab, which is cast
						// to H5BaseFragment.
						if (tag.equals(TAB_BUY)) {
							newTab.fragment
									= Fragment.instantiate(activity
											, NativeBuyFragment.class.getName()
											, null);

							ft.add(containerId
									, newTab.fragment
									, newTab.tag);

							// Set by transferInfo when the Buy fragment did not exist yet; the new
							// Buy fragment then receives brand=true and isShowLoading=true as
							// arguments.
							if (isShowBrand) {
								final Bundle args = new Bundle();
								args.putBoolean("brand", true);
								args.putBoolean("isShowLoading", true);
								newTab.fragment.setArguments(args);
							}
						} else if (tag.equals(TAB_MORE)) {
							newTab.fragment = Fragment.instantiate(activity
									, NativeMoreFragment.class.getName()
									, null);

							ft.add(containerId
									, newTab.fragment
									, newTab.tag);
						} else if (tag.equals(TAB_HOMEPAGE)) {
							newTab.fragment = Fragment.instantiate(activity
									, NativeHomePageFragment.class.getName()
									, null);

							ft.add(containerId
									, newTab.fragment
									, newTab.tag);
						} else {
							newTab.fragment = (H5BaseFragment) Fragment.instantiate(activity
									, newTab.clazz.getName()
									, null);
							// The pending url goes to this one new H5 fragment and is cleared so a
							// later tab does not pick it up.
							if (null != mTabFragmentInfo && !TextUtils.isEmpty(mTabFragmentInfo.url)) {
								((H5BaseFragment) newTab.fragment).mUrl = mTabFragmentInfo.url;
								mTabFragmentInfo = null;
							}

							ft.add(containerId
									, newTab.fragment
									, newTab.tag);
						}
					}

					currentTab = newTab;
				}

				ft.b();
				activity.getSupportFragmentManager().b();
			}

			// Runs even when the tab did not change; peekDecorView returns null before the
			// window's view exists, and then the keyboard is left alone.
			View view = activity.getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager activityTmp =
						(InputMethodManager) activity
								.getSystemService(Context.INPUT_METHOD_SERVICE);
				activityTmp.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}

		/**
		 * Positions match those given to addTab in initTabs: 1 Home, 2 Buy, 3 Sell, 4 More.
		 * Example: selectTab(2, u) while Home is shown switches to Buy and, if a Buy fragment
		 * exists, forces it to update with u. Other positions and the current tab are ignored.
		 */
		public void selectTab(int position, String url) {
			String targetTabTag = "";
			String currentTabTag = tabHost.getCurrentTabTag();

			switch (position) {
				case 1:
					targetTabTag = TAB_HOMEPAGE;
					break;
				case 2:
					targetTabTag = TAB_BUY;
					break;
				case 3:
					targetTabTag = TAB_SELL;
					break;
				case 4:
					targetTabTag = TAB_MORE;
					break;
			}

			/** 不允许切换到 当前tab */
			if (TextUtils.isEmpty(targetTabTag)
					|| targetTabTag.equals(currentTabTag)
					|| activity == null) {
				return;
			}

			final Fragment fg = activity.getSupportFragmentManager()
					.findFragmentByTag(targetTabTag);
			// With no fragment yet, the url is parked in the static paramUrl before switching,
			// because the switch itself creates the fragment.
			if (fg != null) {
				tabHost.setCurrentTabByTag(targetTabTag);

				if (fg instanceof NativeBuyFragment) {
					((NativeBuyFragment) fg).forceUpdate(url);
				}
			} else {
				MainActivity.paramUrl = url;
				tabHost.setCurrentTabByTag(targetTabTag);
			}
		}
	}

	public TabHost mTabHost;
	public TabWidget tab;
	public TabManager mTabManager;

	/**
	 * Location mode and coordinate type applied by initLocation.
	 */
	private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String tempcoor = "bd09ll";
	private Handler handler = new Handler();

	private ThemePageUtil mThemePageUtil;

	MarketUtil marketUtil;
	private ImageView ivSplashBgImg;
	private TextView tvSkip;
	private TextView tvGotoDetail;
	private LinearLayout llTimeLayout;
	TextView tvTime;

	RelativeLayout rlTheme;
	private ImageLoader loader;
	Bitmap bitmap = null;

	/**
	 * showThemeBanner posts this runnable 2000 ms after the theme image is shown.
	 */
	Handler mHandler = new MainHandler(MainActivity.this);
	Runnable runnable = new ThemeSplashRunnable(MainActivity.this);

	String url; //H5页面 url
	String title; //H5页面标题
	int time = 5;
	/** 标识当前展示的tab页 */
	String curTab = TAB_HOMEPAGE;
	/** 主布局 */
	View view;
	/** 启动页的标示，1：显示主题页， 2：不显示 */
	private int flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		b.a.a.a.d.a(this, new com.a.a.a_2());
		view = LayoutInflater.from(MainActivity.this).inflate(R.layout.main_layout, null);
		setContentView(view);
		UserManager.getInstance().refreshSession();

		// Theme views are bound before the flag is read, because both branches below use rlTheme.
		initTnemePageViews();
		// Defaults to 2, so a launch without the extra hides the theme page; any value other than
		// 1 or 2 leaves rlTheme as the layout declares it.
		flag = getIntent().getIntExtra("isShowThemePage", 2);
		loader = new ImageLoader();
		mThemePageUtil = ThemePageUtil.getInstance(this, loader);

		//1 显示主题页面
		if (flag == 1) {
			rlTheme.setVisibility(View.VISIBLE);
			showThemeBanner();
		} else if (flag == 2) {
			rlTheme.setVisibility(View.GONE);
			if (bitmap != null)
				bitmap = null;

		}
		// Runs whatever the flag is.
		mThemePageUtil.loadThemePage();
		// Tabs must exist before handlePushIntent and handleSwitchTabIntent below, which select
		// tabs through mTabManager and mTabHost.
		initTabs();
		LaunchTracker.setUpgradeDataListener(mUpgradeDataListener);

		Logger.d("info", "before XiaoMiPushReceiver");
		/** 小米push SDK */
		if (shouldInit()) {
			XiaoMiPushReceiver.init();
			Logger.d("info", "after XiaoMiPushReceiver");
		}

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Push handling runs before the tab-switch extras, so an EXTRA_TARGET_TAB in the same
		// intent decides the final tab.
		handlePushIntent(getIntent());
		handleSwitchTabIntent(getIntent());
		openApiController = new OpenApiController();
		HaoCheApplication.locationHelper.registerListener(this);
		marketUtil = new MarketUtil(this);
		/** 显示评论dialog */
		if (isShowPromptCommentDialog()) {
			showGuideCommentDialog();
		}

		// view.post defers the runnable to the UI thread until the view is attached.
		view.post(new LayoutReadyRunnable(this));

		UpgradeHelper.getInstance().init(this, 12, R.drawable.ic_launcher);

		// Maps the host environment to the upgrade component's environment; any other value leaves
		// setEnvironment uncalled.
		switch (HostConfigManager.getInstance().getEnvironment()) {
			case TEST:
				UpgradeHelper.getInstance().setEnvironment(HostEnvironment.TEST);
				break;
			case WEB6:
				UpgradeHelper.getInstance().setEnvironment(HostEnvironment.WEB6);
				break;
			case ONLINE:
				UpgradeHelper.getInstance().setEnvironment(HostEnvironment.ONLINE);
				break;
			default:
				break;
		}

		// The check runs after init and setEnvironment so it uses the chosen environment.
		UpgradeHelper.getInstance().checkVersionWithLogic(this, true, new UpgradeCheckCallback(this));
	}

	private void initTnemePageViews() {
		rlTheme = (RelativeLayout) findViewById(R.id.rl_theme);
		rlTheme.setOnClickListener(new ThemeClickListener(this));
		ivSplashBgImg = (ImageView) findViewById(R.id.splash_bg_img);
		llTimeLayout = (LinearLayout) findViewById(R.id.ll_time);

		tvTime = (TextView) findViewById(R.id.tv_time);
		tvSkip = (TextView) findViewById(R.id.tv_skip);
		tvGotoDetail = (TextView) findViewById(R.id.tv_goto_detail);
		tvSkip.setOnClickListener(new SkipClickListener(this));
		tvGotoDetail.setOnClickListener(new GotoDetailClickListener(this));

	}

	/**
	 * 判断Intent是否有待处理的消息对象
	 *
	 * @param intent
	 */
	private void handlePushIntent(Intent intent) {
		// Kept in fields so startH5Act can forward the push type and url later.
		mFrom = intent.getIntExtra("extra_msg_type", 0);
		mPushUrl = intent.getStringExtra("extra_push_data_url");

		if (mFrom > 0
				&& !TextUtils.isEmpty(mPushUrl)
				) {
			// Type 3 opens the url in Html5Activity; type 19 opens the Buy tab with it. Other
			// positive types do nothing here.
			if (mFrom == 3) {
				Intent intent1 = new Intent(MainActivity.this, Html5Activity.class);
				intent1.putExtra("extra_url", mPushUrl);
				startActivity(intent1);
			} else if (mFrom == 19) {
				handleTabSelected(2, mPushUrl);
			}
		}

		// Only position 2 (the Buy tab) carries filter params. url_params is a JSON object mapping
		// each key to {"name", "value"}. A value that is not an object makes optJSONObject return
		// null, and that key is skipped.
		if (intent.getIntExtra(PARAMS_KEY_TAB_POSITION, -1) == 2/*买车tab*/) {
			pushCityId = intent.getStringExtra(PARAMS_KEY_CITY_ID);
			String urlParams = intent.getStringExtra(PARAMS_KEY_URL_PARAMS_FOR_JSON);
			// Nothing to parse; pushCityId has already been replaced above.
			if (urlParams == null) {
				return;
			}

			try {
				JSONObject jsonObject = new JSONObject(urlParams);
				Map<String, NValue> value = new HashMap<String, NValue>();

				final Iterator it = jsonObject.keys();
				while (it.hasNext()) {
					NValue val = new NValue();
					String key = (String) it.next();
					JSONObject tempJsonObject = jsonObject.optJSONObject(key);
					if (tempJsonObject == null) {
						continue;
					}
					val.name = tempJsonObject.optString("name");
					val.value = tempJsonObject.optString("value");
					value.put(key, val);
				}

				// The parsed map is applied 100 ms later through the activity's handler rather
				// than at once.
				handler.postDelayed(new PushParamsRunnable(this, value), 100);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Built with the activity, so it exists when onCreate hands it to LaunchTracker.
	 */
	private UpgradeCallbacks.UpgradeDataListener mUpgradeDataListener = new UpgradeDataCallback(this);
	private UpgradeCallbacks.UpgradeStateListener mUpgradeListener = new UpgradeStateCallback(this);

	/**
	 * 显示升级提示对话框
	 *
	 * @param updateInfo 升级信息
	 * @param activity   当前页面
	 */
	public static void showApplicationUpdateDialog(final UpdateInfo updateInfo,
	                                               final Activity activity) {
		// "#n" markers in the description become line breaks, so "A#nB" shows A and B on separate
		// lines under the version heading.
		String dialogSubTitle = "二手车直卖网" + updateInfo.getVersionName() + "新功能\n\n"
				+ updateInfo.getDescription().replaceAll("#n", "\n")
				+ "\n";
		final String message;
		// Three messages: on Wi-Fi a plain confirmation, on another connection a mobile-data
		// warning, with no connection a warning that the upgrade may fail or be slow.
		if (NetworkUtil.isNetworkAvailable(activity)) {
			if (NetworkUtil.isWifi(activity)) {
				message = dialogSubTitle + "现在升级到新版本？";
			} else {
				message = dialogSubTitle + "您当前处于2G/3G网络，升级将会消耗流量。确定升级到新版本？";
			}
		} else {
			message = dialogSubTitle + "您当前网络不好，升级可能失败或消耗较长时间。确定升级到新版本？";
		}
		// Skipped while the activity is finishing, since showing a dialog over a finishing window
		// can fail.
		if (!activity.isFinishing()) {
			new DialogHelper.DialogBuilder(activity)
					.setType(2)
					.setTitle("升级提示")
					.setMessage(message)
					.setCancelable(true)
					.setPositiveButton("立即升级", new UpgradeConfirmListener(updateInfo, activity))
					.setNegativeButton("稍后再说", new UpgradeCancelListener())
					.create()
					.show();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Clears the shared Options params so filter state does not outlive this activity.
		Options.getInstance().getParams().clear();
		if (mGloableDailog != null && mGloableDailog.isShowing())
			mGloableDailog.dismiss();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// From here on getIntent returns this intent instead of the launch one.
		setIntent(intent);
		this.handleSwitchTabIntent(intent);

		if (null != intent) {
			boolean isUpdateCity
					= intent.getBooleanExtra("extra_update_city", false);
			// City changed: the home fragment updates first, then every created H5 tab reloads and
			// Home is selected.
			if (isUpdateCity) {
				handleUpdateCityInfo();
				mTabManager.reloadTabs();
			}
			handlePushIntent(intent);
		}
		// A fresh controller each time; onResume, which follows onNewIntent, hands the activity to
		// it.
		openApiController = new OpenApiController();
	}

	public void updateCity() {
		Fragment.instantiate(this
				, NativeHomePageFragment.class.getName()
				, null);

		Fragment.instantiate(this
				, NativeBuyFragment.class.getName()
				, null);

		Fragment.instantiate(this
				, H5SellFragment.class.getName()
				, null);

		Fragment.instantiate(this
				, H5MoreFragment.class.getName()
				, null);

		getSupportFragmentManager().a();
	}

	private void handleSwitchTabIntent(final Intent intent) {
		System.out.println("");
		// Only TAB_BUY and TAB_SELL are acted on; a missing or other tag leaves the current tab.
		final String targetTab = intent.getStringExtra(EXTRA_TARGET_TAB);
		filterParam = intent.getStringExtra(EXTRA_FROM_FILTER_PARAM);
		if (TAB_BUY.equals(targetTab)) {
			NativeBuyFragment fragment = (NativeBuyFragment) getSupportFragmentManager().findFragmentByTag(TAB_BUY);
			// Only an already created Buy fragment receives the filter directly, before the
			// switch.
			if (fragment != null) {
				fragment.update(filterParam);
			}
			mTabHost.setCurrentTabByTag(TAB_BUY);
		} else if (TAB_SELL.equals(targetTab)) {
			mTabHost.setCurrentTabByTag(TAB_SELL);
		}
	}

	/**
	 * 城市更换后，处理页面显示信息
	 */
	final void handleUpdateCityInfo() {
		// The Buy fragment is touched only when the home fragment exists.
		final NativeHomePageFragment fragment = (NativeHomePageFragment) getSupportFragmentManager().findFragmentByTag(TAB_HOMEPAGE);

		final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

		final NativeBuyFragment buyFragment = (NativeBuyFragment) getSupportFragmentManager().findFragmentByTag(TAB_BUY);

		if (fragment != null) {
			fragment.updateCityInfo();
			if (buyFragment != null) {
				fragmentTransaction.a(buyFragment);
				fragmentTransaction.b();
			}
		}
	}

	/**
	 * 初始化选项卡
	 */
	private void initTabs() {
		// setup must run before tabs are added when the TabHost is found by id instead of being
		// hosted by a TabActivity.
		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		tab = (TabWidget) findViewById(android.R.id.tabs);
		mTabHost.setup();
		mTabManager = new TabManager(this, mTabHost, R.id.realtabcontent);
		final View tab1 = LayoutInflater.from(MainActivity.this).inflate(
				R.layout.main_tab_indicator, null);
		final View tab2 = LayoutInflater.from(MainActivity.this).inflate(
				R.layout.main_tab_indicator, null);
		final View tab3 = LayoutInflater.from(MainActivity.this).inflate(
				R.layout.main_tab_indicator, null);
		final View tab4 = LayoutInflater.from(MainActivity.this).inflate(
				R.layout.main_tab_indicator, null);
		((ImageView) tab1.findViewById(R.id.icon)).setImageResource(
				R.drawable.tab_home_bg);
		((ImageView) tab2.findViewById(R.id.icon)).setImageResource(
				R.drawable.tab_buy_bg);
		((ImageView) tab3.findViewById(R.id.icon)).setImageResource(
				R.drawable.tab_sell_bg);
		((ImageView) tab4.findViewById(R.id.icon)).setImageResource(
				R.drawable.tab_my_info_bg);

		// Positions 1 to 4 match selectTab's switch; this first addTab makes TabHost select Home,
		// which creates its fragment through onTabChanged.
		mTabManager.addTab(mTabHost.newTabSpec(TAB_HOMEPAGE).setIndicator(tab1),
				NativeHomePageFragment.class, 1, 0);
		mTabManager.addTab(mTabHost.newTabSpec(TAB_BUY).setIndicator(tab2),
				NativeBuyFragment.class, 2, 0);
		mTabManager.addTab(mTabHost.newTabSpec(TAB_SELL).setIndicator(tab3),
				H5SellFragment.class, 3, 0);
		mTabManager.addTab(mTabHost.newTabSpec(TAB_MORE).setIndicator(tab4),
				NativeMoreFragment.class, 4, 0);

		removeListner();
	}

	/**
	 * 给主底下面的tabhost设置点击事件
	 *
	 * @param tab1 主tab
	 * @param tab2 买车 tab
	 * @param tab3 卖车 tab
	 * @param tab4 更多 tab
	 */
	private void setTabClicked(final View tab1, final View tab2, final View tab3,
	                           final View tab4) {
		tab1.setOnClickListener(new HomeTabClickListener(this));
		tab2.setOnClickListener(new BuyTabClickListener(this));
		tab3.setOnClickListener(new SellTabClickListener(this));
		tab4.setOnClickListener(new MoreTabClickListener(this));
	}

	/**
	 * 用于判断是否是双击tab
	 */
	long[] mHits = new long[2];

	/**
	 * 如果两次点击间隔在0.5s内，则返回true
	 *
	 * @return boolean 是否是双击
	 */
	public boolean isDoubleClick() {
		// Shifts the older time out and appends now; true when the previous call was within 500
		// ms. Example: calls at 1000 and 1300 leave [1000, 1300], and 1000 >= 1300 - 500 = 800, so
		// true. The first call compares against 0 and is false once uptime passes 500 ms.
		System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
		mHits[mHits.length - 1] = SystemClock.uptimeMillis();
		if (mHits[0] >= (SystemClock.uptimeMillis() - 500)) {
			return true;
		}
		return false;
	}

	/**
	 * 为选项卡添加附着状态监听器（API 12 及以上）
	 */
	@SuppressLint("NewApi")
	public void removeListner() {
		// addOnAttachStateChangeListener exists only from API 12 (HONEYCOMB_MR1), so older devices
		// get no listener.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			mTabHost.addOnAttachStateChangeListener(new TabAttachStateListener(this));
		}
	}

	@Override
	public void onPromptCityDifference(final String oldCityId, final String newCityId) {
		// Stops further location callbacks to this activity before requesting the city-difference
		// prompt through ApiClient.
		HaoCheApplication.locationHelper.unregisterListener();
		ApiClient.getInstance().promptCityDifference(oldCityId, newCityId
				, new CityPromptListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and an exit confirmation shown instead; returning true keeps
		// the default handling, which would finish the activity, from running.
		if (keyCode == KeyEvent.KEYCODE_BACK && !isFinishing()) {
			new DialogHelper.DialogBuilder(this).setType(2)
					.setTitle("提示")
					.setMessage("确定要退出二手车直卖网吗？")
					.setPositiveButton("确定", new ExitConfirmListener(MainActivity.this))
					.create().show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void mainTabSelected(int intValue, String url) {
		handleTabSelected(intValue, url);
	}

	/**
	 * 显示选项卡
	 *
	 * @param intValue
	 * @param url
	 */
	public void handleTabSelected(int intValue, String url) {
		mTabManager.selectTab(intValue, url);
	}

	/** 判断当前是否为主进程，用于决定是否初始化小米push SDK */
	private boolean shouldInit() {
		// The main process is the one whose name equals the package name; if no entry matches this
		// pid under that name, push init is skipped.
		ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		String mainProcessName = getPackageName();
		int myPid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : processInfos) {
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * State 2 means brand filtering. With a Buy fragment present the brand popup opens right away;
	 * otherwise isShowBrand is set so onTabChanged passes brand arguments when the switch below
	 * creates the fragment.
	 */
	public void transferInfo(int state) {
		final NativeBuyFragment buyFragment =
				(NativeBuyFragment) getSupportFragmentManager().findFragmentByTag(TAB_BUY);
		if (buyFragment != null) {
			buyFragment.onTabClicked(null);
			if (state == 2) {
				buyFragment.showPop(OptionsPopManager.FilterPopType.BRAND);
			}
		} else {
			if (state == 2) {
				isShowBrand = true;
			}
		}
		mTabHost.setCurrentTabByTag(TAB_BUY);
	}

	public int getTabView() {
		// Top edge of the tab bar in pixels relative to its parent; 0 before layout.
		return tab.getTop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// openApiController is assigned in onCreate and onNewIntent, so it is non-null here.
		openApiController.handleOpenApi(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 买车页是否显示品牌筛选
	 */
	private static boolean isShowBrand = false;

	/**
	 * Returns JSON with mac and device_id; device_id falls back from the telephony id to the MAC,
	 * then to ANDROID_ID, whenever the previous one is empty. Any exception, such as a missing
	 * permission or service, yields null.
	 */
	public static String getDeviceInfo(Context context) {
		try {
			org.json.JSONObject json = new org.json.JSONObject();
			android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
					.getSystemService(
					Context.TELEPHONY_SERVICE);
			WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			String mac = wm.getConnectionInfo().getMacAddress();
			json.put("mac", mac);
			String device_id = tm.getDeviceId();
			device_id = TextUtils.isEmpty(device_id) ? mac : device_id;
			if (TextUtils.isEmpty(device_id)) {
				device_id = android.provider.Settings.Secure.getString(
						context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
			}
			json.put("device_id", device_id);

			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Tags other than the four tab constants track nothing.
	 */
	private static void addAnalyticsEvent(String tabTag) {
		if (TextUtils.equals(TAB_HOMEPAGE, tabTag)) {
			Analytics.track(new HomePageEvent());
		} else if (TextUtils.equals(TAB_BUY, tabTag)) {
			Analytics.track(new BuyEvent());
		} else if (TextUtils.equals(TAB_SELL, tabTag)) {
			Analytics.track(new SellEvent());
		} else if (TextUtils.equals(TAB_MORE, tabTag)) {
			Analytics.track(new MoreEvent());
		}
	}

	private void initLocation() {
		// Builds options from tempMode and tempcoor and applies them to mLocationClient, which
		// must be assigned before this is called.
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(tempMode);
		option.a(tempcoor);
		option.a(1000);
		option.a(false);
		option.b(true);
		option.c(true);
		option.h(true);
		option.i(false);
		option.e(true);
		option.f(true);
		mLocationClient.setLocOption(option);
	}

	/**
	 * 显示主题页图片
	 */
	private void showThemeBanner() {
		// Reads the cached banner image; with nothing cached the overlay is hidden and no
		// countdown starts.
		bitmap = loader.getLocalBitmap(ImageLoader.CACHE_DIR + "theme_banner_image.jpg");
		if (bitmap != null) {
			ivSplashBgImg.setImageBitmap(bitmap);
			llTimeLayout.setVisibility(View.VISIBLE);
			// Locals shadow the fields; the url and title fields change only when the theme page
			// supplies non-empty values, so older values can remain.
			String url = mThemePageUtil.getUrl();
			if (!TextUtils.isEmpty(url)) {
				this.url = url;
				tvGotoDetail.setVisibility(View.VISIBLE);
			} else {
				tvGotoDetail.setVisibility(View.GONE);
			}
			String title = mThemePageUtil.getTitle();
			if (!TextUtils.isEmpty(title)) {
				this.title = title;
			}
			mHandler.postDelayed(runnable, 2000);
		} else {
			rlTheme.setVisibility(View.GONE);
		}
	}

	/**
	 * 跳转动态H5页面
	 */
	final void startH5Act(String url, String title) {
		// mFrom and mPushUrl from the last handled intent are sent along with the page request.
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(MainActivity.this, Html5Activity.class);
			intent.putExtra("extra_url", url);
			if (!TextUtils.isEmpty(title))
				intent.putExtra("extra_title", title);
			intent.putExtra("extra_msg_type", mFrom);
			intent.putExtra("extra_push_data_url", mPushUrl);
			startActivity(intent);
		} else {
			Toast.makeText(MainActivity.this, "H5 url is null.", Toast.LENGTH_SHORT).show();
		}
	}

	/** 检测判断是否显示评论 dialog */
	private boolean isShowPromptCommentDialog() {
		SharedPreferences sharedPreferences = AppPreferences.getInstance(MainActivity.this).getPreferences();
		// Type 0 means no choice stored yet and prompts once 259200000 ms (3 × 24 × 3600 × 1000,
		// three days) have passed since first_start_time. NORMALCOMMENT prompts after seven days,
		// but only when normal_click_count is 1. Any other type never prompts, and a missing start
		// time returns false.
		int commentType = sharedPreferences.getInt(COMMENT_TYPE, 0);
		if (commentType == 0) {
			/** 第一次进行启动的时间 */
			String time = sharedPreferences.getString(
					"first_start_time", "");
			if (!TextUtils.isEmpty(time)) {
				// first_start_time holds milliseconds as a decimal string; a non-numeric value
				// makes Long.parseLong throw.
				return System.currentTimeMillis() - Long.parseLong(time) >= 259200000L;
			}

		} else if (commentType == NORMALCOMMENT) {
			/** 普通评论 7天后弹 */
			int clickCount = sharedPreferences.getInt(NORMAL_CLICK_COUNT, 0);
			if (clickCount == 1) {
				String time = sharedPreferences.getString(
						"first_start_time", "");
				if (!TextUtils.isEmpty(time)) {
					// 604800000 ms is 7 × 24 × 3600 × 1000, counted from the same
					// first_start_time, not from when the normal choice was made.
					return System.currentTimeMillis() - Long.parseLong(time) >= 604800000L;
				}
			}
		}
		return false;
	}

	/** 显示评论dialog */
	private void showGuideCommentDialog() {
		// The three button handlers each receive the same dialog and the same editor.
		SharedPreferences sharedPreferences = AppPreferences.getInstance(this).getPreferences();
		final SharedPreferences.Editor editor = AppPreferences.getInstance(this).getPreferences().edit();
		final Dialog dialog = new Dialog(this);
		Window window = dialog.getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawableResource(android.R.color.transparent);

		View dialogView = LayoutInflater.from(this).inflate(
				R.layout.guide_dialog_layout, null);
		TextView goodComment = (TextView) dialogView.findViewById(R.id.tv_good_comment);
		TextView negativeComment = (TextView) dialogView.findViewById(R.id.tv_negative_comment);
		TextView normal = (TextView) dialogView.findViewById(R.id.tv_normal);
		goodComment.setOnClickListener(new GoodCommentClickListener(this, dialog, editor));
		negativeComment.setOnClickListener(new NegativeCommentClickListener(this, dialog, editor));
		normal.setOnClickListener(new NormalCommentClickListener(this, dialog, editor, sharedPreferences));
		dialog.setContentView(dialogView);

		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.show();
	}
}

/*
 * Shows a paged list of listings from the API under a bar of filter tabs (sort, brand, price,
 * license date, more) and a row of removable labels that mirror the active filters. Filters live
 * in mRequestParams; tab results, label removal, update() and getListPageDataFromPush all change
 * that map and call getListPageData, which turns it into string query params, adds page, pageSize
 * and city, and hands a ListPageCallback to ApiClient. parseData turns a ListResponse into a
 * message for mHandler and updates the theme header and recommend words. Lifecycle order matters:
 * onCreateView builds the views, the OptionsPopManager and the params map, and onViewCreated then
 * shows the loading view and starts the first load and the options fetch. The public static
 * counters are reset together at each fresh first-page load.
 */
package com.oblalor.android.html5.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.api.ApiClient;
import com.oblalor.android.api.response.ListResponse;
import com.oblalor.android.base.log.Logger;
import com.oblalor.android.base.net.status.NetworkUtil;
import com.oblalor.android.base.net.url.UrlConfig;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.html5.Html5Activity;
import com.oblalor.android.haoche_c.model.ListPageModel;
import com.oblalor.android.haoche_c.model.entity.SearchSuggestionEntity;
import com.oblalor.android.haoche_c.model.options.NValue;
import com.oblalor.android.haoche_c.model.options.Options;
import com.oblalor.android.html5.adapter.PostListAdapter;
import com.oblalor.android.html5.dialog.DialogHelper;
import com.oblalor.android.html5.options.OptionsPopManager;
import com.oblalor.android.html5.options.OptionsPopManager.FilterPopType;
import com.oblalor.android.html5.options.OptionsTabBar;
import com.oblalor.android.main.MainActivity;
import com.oblalor.android.ptr.PtrClassicFrameLayout;
import com.oblalor.android.statistic.Analytics;
import com.oblalor.android.statistic.AnalyticsEvent;
import com.oblalor.android.utils.CityManager;
import com.oblalor.android.utils.ScreenListenerUtil;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.GetMoreListView;
import com.oblalor.android.view.LabelRemoveListener;
import com.oblalor.android.view.LableLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeBuyFragment extends Fragment implements View.OnClickListener, OptionsTabBar.TabListener, LabelRemoveListener {

	/**
	 * Both the JSON key read in update and the mRequestParams key under which the keyword filter
	 * is stored.
	 */
	private static final String KEYWORD = "key_word";

	/**
	 * State codes passed to adapter.updateData; the shown code passes NO_NET when the device is
	 * offline.
	 */
	public final static int NO_DATA = 101;
	public final static int FAILED = 102;
	public final static int NO_NET = 103;

	/**
	 * Reset to true, 0 and -2 together at every fresh load in onViewCreated, getListPageData and
	 * onTabClicked; postListSize is passed on to adapter.updateData.
	 */
	public static boolean isFirstSatellitePost;
	public static int postListSize;
	public static int totalPostListSize;
	private View view;
	GetMoreListView gmlvMain;
	PostListAdapter adapter;

	PtrClassicFrameLayout ptr;

	/**
	 * Both are overwritten from each response in parseData, and setComplete shows the no-more
	 * footer when they are equal.
	 */
	int curPage = 1, totalPage = 1;
	/**
	 * Filter key to value map, taken from Options.getInstance().getParams() in onCreateView and
	 * changed in place by reSetMap, update and removeLable.
	 */
	HashMap<String, NValue> mRequestParams;
	private String paramUrl;
	private String filterParam;

	private int pageSize = 20;
	/**
	 * When true, the next load is treated as a first-page refresh: setComplete closes the pull
	 * header and the offline path clears the adapter; when false, setComplete completes the
	 * load-more footer.
	 */
	public boolean isRefresh = true;
	private boolean isGetMore = false;
	/**
	 * Default used only until onCreateView reads the city from CityManager.
	 */
	int cityId = 12;

	/**
	 * showPop opens a pop only while this is true, and onTabClicked fetches the options again
	 * while it is false.
	 */
	boolean isOptionsOk = false;
	OptionsPopManager manager;

	int width;
	DisplayMetrics dm;
	View themeView;
	SimpleDraweeView themeImageView;
	ImageView iv_top;

	public static int holidayMessageBarFlag = 0;
	TextView tv_holiday_message_bar;

	private LinearLayout deal_btn_container;

	int itemNumPerScreen = -1;

	boolean isShowBrand = false;
	/**
	 * Key of the filter last set through update's type/value branch, so the next update can remove
	 * it from mRequestParams first.
	 */
	private String type;
	/**
	 * showPop sets this to true before it checks isOptionsOk.
	 */
	private boolean isOptionsShow = false;

	public boolean isOptionsShow() {
		return isOptionsShow;
	}

	public void setIsOptionsShow(boolean isOptionsShow) {
		this.isOptionsShow = isOptionsShow;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		MainActivity activity = (MainActivity) getActivity();
		paramUrl = MainActivity.paramUrl;
		// Needs ll_loading and iv_loading, which initView found during onCreateView.
		showLoadLayout();
		// isFirst is true for this first load, so getListPageData skips its refresh block (page
		// reset, banner reload, autoRefresh); it is set back to false after.
		isFirst = true;
		isFirstSatellitePost = true;
		totalPostListSize = 0;
		postListSize = -2;
		if (isFirst) {
			// Picks the first source that is set: a URL path from MainActivity goes to
			// forceUpdate, else a filter JSON goes to update, else the current params are loaded
			// as they are.
			if (TextUtils.isEmpty(paramUrl)) {
				filterParam = ((MainActivity) getActivity()).filterParam;
				if (filterParam != null) {
					update(filterParam);
				} else {
					getListPageData(mRequestParams);
				}
			} else {
				forceUpdate(paramUrl);
			}
			// Options are fetched whatever source was used for the list.
			getListSelectOptionsData();
			isFirst = false;
		}
		iniTitleBar(view, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Read before super.onCreate; defaults to false when the argument is missing.
			isShowBrand = bundle.getBoolean("brand", false);
		}
		super.onCreate(savedInstanceState);
		screenListenerUtil = new ScreenListenerUtil(getActivity());
		// Registered here and unregistered in onDestroy.
		screenListenerUtil.register(new ScreenStateListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_buy, container, false);
		initView();
		manager = new OptionsPopManager(inflater, this);
		manager.setListener(this);
		initOrderLayout(inflater);
		// Read before the banner request on the next line and before any list load, since
		// createParams sends it as city.
		cityId = CityManager.getInstance().getCityId();
		getHolidayBanner(String.valueOf(cityId));
		// Assigned after the views are built; onViewCreated then reads this map for the first
		// load.
		mRequestParams = Options.getInstance().getParams();
		return view;
	}

	/**
	 * Adds paging and city last, so they replace any same-named keys taken from the filters.
	 * Example: curPage 2, cityId 12 and an empty push city give page=2, pageSize=20, city=12; a
	 * non-empty push city replaces city.
	 */
	private void createParams(HashMap<String, String> params) {
		if (params != null) {
			params.put("page", String.valueOf(curPage));
			params.put("pageSize", String.valueOf(pageSize));
			params.put("city", String.valueOf(cityId));
			String pushCity = MainActivity.pushCityId;
			if (!TextUtils.isEmpty(pushCity)) {
				params.put("city", pushCity);
			}
		}
	}

	private View brand_green_line;

	private LinearLayout ll_brand;

	private TextView ftv_brand;

	private ImageView iv_sort;

	private ImageView iv_price;

	private LinearLayout ll_more;

	private TextView ftv_more;

	private ImageView iv_more;

	private View price_green_line;

	private View more_green_line;

	private LinearLayout ll_price;

	private TextView ftv_price;

	private LinearLayout ll_sort;

	private TextView ftv_sort;

	private View sort_green_line;

	private View bg_gray;

	private ImageView iv_brand;

	private View line;

	private FlowLayoutWithFixdCellHeight labelContainer;

	private RelativeLayout orderLableLayout;

	private TextView orderBtn;

	private TextView resetBtn;

	private LinearLayout ll_loading;

	private ImageView iv_loading;

	private void initView() {
		/* sort_bar */
		ll_sort = (LinearLayout) view.findViewById(R.id.ll_sort);
		line = view.findViewById(R.id.line);
		ftv_sort = (TextView) view.findViewById(R.id.ftv_sort);
		iv_sort = (ImageView) view.findViewById(R.id.iv_sort);
		sort_green_line = view.findViewById(R.id.sort_green_line);
		ll_brand = (LinearLayout) view.findViewById(R.id.ll_brand);
		ftv_brand = (TextView) view.findViewById(R.id.ftv_brand);
		iv_brand = (ImageView) view.findViewById(R.id.iv_brand);
		brand_green_line = view.findViewById(R.id.brand_green_line);
		ll_price = (LinearLayout) view.findViewById(R.id.ll_price);
		ftv_price = (TextView) view.findViewById(R.id.ftv_price);
		iv_price = (ImageView) view.findViewById(R.id.iv_price);
		price_green_line = view.findViewById(R.id.price_green_line);
		ll_license_date = (LinearLayout) view.findViewById(R.id.ll_license_date);
		ftv_license_date = (TextView) view.findViewById(R.id.ftv_license_date);
		iv_license_date = (ImageView) view.findViewById(R.id.iv_license_date);
		license_date_green_line = view.findViewById(R.id.license_date_green_line);

		ll_more = (LinearLayout) view.findViewById(R.id.ll_more);
		ftv_more = (TextView) view.findViewById(R.id.ftv_more);
		iv_more = (ImageView) view.findViewById(R.id.iv_more);
		more_green_line = view.findViewById(R.id.more_green_line);

		/* top */
		iv_top = (ImageView) view.findViewById(R.id.iv_top);
		/* gray bg */
		bg_gray = view.findViewById(R.id.bg_gray);

		/* loading */
		ll_loading = (LinearLayout) view.findViewById(R.id.ll_loading);
		iv_loading = (ImageView) view.findViewById(R.id.iv_loading);
		/* theme */
		themeView = LayoutInflater.from(getActivity()).inflate(R.layout.theme_image_layout, gmlvMain, false);
		themeImageView = (SimpleDraweeView) themeView.findViewById(R.id.iv_theme_img);
		dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		// theme image keeps a 720x338 aspect ratio across the screen width
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) themeImageView.getLayoutParams();
		// Integer math; a 1080 px wide screen gives 1080 * 338 / 720 = 507 px.
		lp.height = width * 338
				/ 720;
		themeImageView.setLayoutParams(lp);
		// Runs after themeView exists, because initGmlvView adds it as the list header.
		initPtrView();
		initGmlvView();
		setOnClick();

	}

	private void setOnClick() {
		ll_sort.setOnClickListener(this);
		ll_brand.setOnClickListener(this);
		ll_price.setOnClickListener(this);
		ll_more.setOnClickListener(this);
		ll_license_date.setOnClickListener(this);
	}

	/**
	 * Sort uses showSortPop with only its underline; each other tab passes its label, arrow icon
	 * and underline so the manager can style that tab.
	 */
	public void showPop(FilterPopType popType) {
		isOptionsShow = true;
		if (isOptionsOk) {
			switch (popType) {
			case SORT:
				manager.showSortPop(popType, line, bg_gray, sort_green_line);
				break;
			case BRAND:
				manager.showFilterPop(popType, line, bg_gray, ftv_brand, iv_brand, brand_green_line);
				break;
			case PRICE:
				manager.showFilterPop(popType, line, bg_gray, ftv_price, iv_price, price_green_line);
				break;
			case MORE:
				manager.showFilterPop(popType, line, bg_gray, ftv_more, iv_more, more_green_line);
				break;
			case LICENSE_DATE:
				manager.showFilterPop(popType, line, bg_gray, ftv_license_date, iv_license_date, license_date_green_line);
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab logs an analytics event with its type name before its pop is opened.
		FilterPopType popType = null;
		switch (v.getId()) {
		case R.id.iv_top:
			resetList();
			break;
		case R.id.ll_sort:
			Analytics.onEvent(new AnalyticsEvent(), "type", "sort");
			popType = FilterPopType.SORT;
			showPop(popType);
			break;
		case R.id.ll_brand:
			Analytics.onEvent(new AnalyticsEvent(), "type", "brand");
			popType = FilterPopType.BRAND;
			showPop(popType);
			break;
		case R.id.ll_price:
			Analytics.onEvent(new AnalyticsEvent(), "type", "price");
			popType = FilterPopType.PRICE;
			showPop(popType);
			break;
		case R.id.ll_license_date:
			Analytics.onEvent(new AnalyticsEvent(), "type", "coty");
			popType = FilterPopType.LICENSE_DATE;
			showPop(popType);
			break;
		case R.id.ll_more:
			Analytics.onEvent(new AnalyticsEvent(), "type", "more");
			popType = FilterPopType.MORE;
			showPop(popType);
			break;

		default:
		}
	}

	public void resetList() {
		// Position 0 is the theme header row, so this scrolls to the very top.
		gmlvMain.setSelection(0);
	}

	private void initPtrView() {
		ptr = (PtrClassicFrameLayout) view.findViewById(R.id.prt_classic);
		ptr.setPtrHandler(new ListPtrHandler(this));

	}

	private void initGmlvView() {
		adapter = new PostListAdapter(getActivity(), this);
		gmlvMain = (GetMoreListView) view.findViewById(R.id.gmlv_main);
		if (gmlvMain != null && themeView != null) {
			// Removing first keeps the theme header from being added twice.
			gmlvMain.removeHeaderView(themeView);
		}
		gmlvMain.addHeaderView(themeView);
		// Hidden until parseData receives a usable recommendWordImage.
		themeView.setVisibility(View.GONE);
		themeImageView.setVisibility(View.GONE);

		gmlvMain.setOnGetMoreListener(new ListGetMoreListener(this));
		gmlvMain.setOnScrollListener(new ListScrollListener(this));
		gmlvMain.setAdapter(adapter);
	}

	public void getListPageDataFromPush(HashMap<String, NValue> mRequestParams) {
		// Stores the pushed map first so later label and tab edits change it.
		this.mRequestParams = mRequestParams;
		getListPageData(mRequestParams);
	}

	final void getListPageData(HashMap<String, NValue> mRequestParams) {
		// A refresh after the first load restarts at page 1, resets the shared counters, reloads
		// the holiday banner and shows the pull header without a callback.
		if (isRefresh && !isFirst) {
			curPage = 1;
			isFirstSatellitePost = true;
			totalPostListSize = 0;
			postListSize = -2;
			getHolidayBanner(String.valueOf(cityId));
			ptr.autoRefresh(false);
		}
		// The labels are rebuilt from the same map that is sent, so they match the request.
		addOrderLable(mRequestParams);
		HashMap<String, String> params = new HashMap<String, String>();
		String url = UrlConfig.getBaseUrl();
		// When a "json_str" entry is present, its value is appended to the URL string and the
		// query params it holds are copied into params; no other request param is copied into
		// params. Otherwise every entry's value is copied in.
		if (mRequestParams != null && !mRequestParams.isEmpty()) {
			if (mRequestParams.get("json_str") != null) {
				// Example: a json_str value of "a=1&b=2" gives the base URL plus "?a=1&b=2" and
				// puts a=1 and b=2 into params; createParams may then replace page, pageSize or
				// city.
				url += ("?" + mRequestParams.get("json_str").value);
				Uri jsonUri = Uri.parse(url);
				for (String name : jsonUri.getQueryParameterNames()) {
					params.put(name, jsonUri.getQueryParameter(name));
				}
			} else {
				for (Map.Entry<String, NValue> entry : mRequestParams.entrySet()) {
					params.put(entry.getKey(), entry.getValue().value);
				}
			}
		}
		createParams(params);
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			// Online path: the footer shows loading while ListPageCallback waits for the response.
			gmlvMain.startGetMore();
			ApiClient.getInstance().getListPage(params, new ListPageCallback(this));
		} else {
			// Offline path: clears the pending URL, closes the refresh or footer, hides the
			// loading view and the theme header, and shows a toast.
			mActivity.paramUrl = null;
			setComplete();
			gmlvMain.stopGetMore();
			hideLoadLayout();
			// Only a refresh replaces the list with the no-network state, so pages already shown
			// stay during a load-more.
			if (isRefresh) {
				adapter.updateData(null, isRefresh, NO_NET, postListSize);
			}
			if (gmlvMain != null && themeView != null) {

				themeView.setVisibility(View.GONE);
				themeImageView.setVisibility(View.GONE);

			}
			Toast.makeText(getActivity(), "\u7f51\u7edc\u672a\u8fde\u63a5", Toast.LENGTH_SHORT).show();
		}
	}

	private String getUrl(String path) {
		// Path is joined straight onto the base URL, with no separator added.
		return UrlConfig.getBaseUrl() + path;
	}

	final void parseData(ListResponse response) {
		ListPageModel listPageModel = response.data;
		ArrayList<ListPageModel.CarModel> posts = listPageModel.listPage;
		String recommendWordImage = listPageModel.recommendWordImage;
		// Page numbers come from the server and replace the local ones.
		curPage = listPageModel.getPage();
		totalPage = listPageModel.getTotalPage();
		// Recommend words are decided on page 1 only: hidden when the count is under 3, and shown
		// only when exactly 4 word models came back. Example: count 10 with 3 words hides them.
		if (curPage == 1) {
			if (listPageModel.getCount() < 3) {
				adapter.setShowRecommendWords(false);
			} else {
				if (listPageModel.getWordModels().size() == 4) {
					adapter.setShowRecommendWords(true);
					adapter.setRecommendWords(listPageModel.getWordModels());
				} else {
					adapter.setShowRecommendWords(false);
				}
			}
		}
		if (posts != null && posts.size() > 0) {
			// Both an empty value and the text "null" hide the theme header.
			if(TextUtils.isEmpty(recommendWordImage) || "null".equals(recommendWordImage)){
				if (gmlvMain != null && themeView != null) {
					themeView.setVisibility(View.GONE);
					themeImageView.setVisibility(View.GONE);
				}
			}else{
				if (gmlvMain != null && themeView != null) {
					themeView.setVisibility(View.VISIBLE);
					themeImageView.setVisibility(View.VISIBLE);
					themeImageView.setImageURI(Uri.parse(recommendWordImage));
				}
			}
			// The posts go to the UI through mHandler as GET_LIST_SUCCESS.
			Message msg = Message.obtain();
			msg.what = GET_LIST_SUCCESS;
			msg.obj = posts;
			mHandler.sendMessage(msg);
		} else {
			if (totalPage != 0 && posts != null && posts.size() != 0) {
				mHandler.sendEmptyMessage(GET_DATA_FAILED);
			} else {
				mHandler.sendEmptyMessage(GET_NO_DATA);
			}
		}
	}

	final void setComplete() {
		// A refresh closes the pull header; a load-more completes the footer with a message.
		if (isRefresh) {
			ptr.refreshComplete();
		} else {
			gmlvMain.completeGetMore("\u66f4\u591a\u8f66\u6e90\u656c\u8bf7\u671f\u5f85");
		}
		// Example: curPage 3 of totalPage 3 shows the no-more footer.
		if (curPage == totalPage) {
			gmlvMain.showNoMore("\u66f4\u591a\u8f66\u6e90\u656c\u8bf7\u671f\u5f85");
		}
	}

	private void showLoadLayout() {
		ll_loading.setVisibility(View.VISIBLE);
		// The drawable is set again each time; the cast needs loading_animation to be an
		// AnimationDrawable.
		iv_loading.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.loading_animation));
		AnimationDrawable animationDrawable = (AnimationDrawable) iv_loading.getDrawable();
		animationDrawable.start();
	}

	final void hideLoadLayout() {
		// Stops the animation only when a drawable was set.
		if (iv_loading.getDrawable() != null) {
			AnimationDrawable animationDrawable = (AnimationDrawable) iv_loading.getDrawable();
			animationDrawable.stop();
		}
		ll_loading.setVisibility(View.GONE);
	}

	private boolean isFirst = false;

	/**
	 * Message codes for ListHandler; parseData sends 1, 2 and 5.
	 */
	private final int GET_LIST_SUCCESS = 1;
	private final int GET_DATA_FAILED = 2;
	private final int GET_NO_DATA = 5;
	private final int GET_OPTIONS_SUCCESS = 3;
	private final int GET_OPTIONS_FAILED = 4;

	private RelativeLayout title_bar_layout;
	private LinearLayout searbox;
	private TextView record;
	private ImageView servicePhone;
	/**
	 * Built with this fragment so list results are handled through it.
	 */
	Handler mHandler = new ListHandler(this);
	private ImageView iv_license_date;
	private View license_date_green_line;
	private LinearLayout ll_license_date;
	private TextView ftv_license_date;

	/**
	 * Finds the title bar views in parentView, which onViewCreated passes as the fragment root.
	 */
	public void iniTitleBar(View parentView, boolean isShowWhiteTitle) {
		title_bar_layout = (RelativeLayout) parentView.findViewById(R.id.title_bar);
		
		searbox = (LinearLayout) parentView.findViewById(R.id.search_layout_mirror);
		record = (TextView) parentView.findViewById(R.id.title_bar_record);
		servicePhone = (ImageView) parentView.findViewById(R.id.telephone_icon);
		tv_holiday_message_bar = (TextView) parentView.findViewById(R.id.tv_holiday_message_bar);
		servicePhone.setOnClickListener(new ServicePhoneClickListener(this));
		searbox.setOnClickListener(new SearchBoxClickListener(this));

		record.setOnClickListener(new RecordClickListener(this));

	}

	final void getListSelectOptionsData() {
		// Fetches nothing when offline; onTabClicked tries again while isOptionsOk is false.
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			ApiClient.getInstance().getListOptions(cityId + "", new OptionsDataCallback(this));
		}
	}

	@Override
	public void onTabClicked(HashMap<String, NValue> tabsParam) {
		// Any tab selection puts the sort tab back to its default text and state "0".
		onUpdateTabState("\u6392\u5e8f", "0");
		// An empty or null tab map keeps the current filters and still reloads page 1.
		if (tabsParam != null && tabsParam.size() > 0) {
			reSetMap(tabsParam);
		}
		curPage = 1;
		isRefresh = true;
		isFirstSatellitePost = true;
		totalPostListSize = 0;
		postListSize = -2;
		getListPageData(mRequestParams);
		if (manager != null) {
			manager.dismiss();
		}
		if (!isOptionsOk) {
			getListSelectOptionsData();
		}
	}

	@Override
	public void onUpdateTabState(String text, String state) {
		if (ftv_sort != null && iv_sort != null) {

			if (!TextUtils.isEmpty(text)) {
				ftv_sort.setText(text);
			}
			if (!TextUtils.isEmpty(state)) {
				if ("0".equals(state)) {
					ftv_sort.setTextColor(0xFF000000);
					iv_sort.setBackgroundResource(R.drawable.sort_icon);
				} else if ("1".equals(state)) {
					ftv_sort.setTextColor(0xFF21B500);
					iv_sort.setBackgroundResource(R.drawable.jiantou_big_down_green);
				} else if ("2".equals(state)) {
					ftv_sort.setTextColor(0xFF21B500);
					iv_sort.setBackgroundResource(R.drawable.jiantou_big_up_green);
				}
			}
		}
	}

	/**
	 * Merges into the current filters: same keys are replaced and the others kept. Example:
	 * {brand, price} merged with {price} keeps brand and takes the new price.
	 */
	private void reSetMap(HashMap<String, NValue> newMapDatas) {
		for (Map.Entry<String, NValue> entry : newMapDatas.entrySet()) {
			String key = entry.getKey();
			NValue value = entry.getValue();
			Logger.debug("NativeBuyFragment", "key : " + key + " value :" + value);
			mRequestParams.put(key, value);
		}
	}

	MainActivity mActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// mActivity stays null for any other host; addOrderLable and the offline path in
		// getListPageData use it.
		if (activity instanceof MainActivity) {
			mActivity = (MainActivity) activity;
		}
	}

	/**
	 * Accepts two JSON shapes: a keyword, or a type/value pair with an optional text. Nothing
	 * happens when mRequestParams is null, the JSON has neither shape, or the JSON cannot be
	 * parsed.
	 */
	public void update(String json) {
		if (mRequestParams != null) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				if (!jsonObject.isNull(KEYWORD)) {
					String value = jsonObject.optString(KEYWORD);
					// The keyword is both the label text and the sent value.
					NValue nValue = new NValue();
					nValue.name = value;
					nValue.value = value;
					// Removes the filter set by the last type/value update before adding the
					// keyword.
					mRequestParams.remove(type);
					mRequestParams.put(KEYWORD, nValue);
					type = "";
					curPage = 1;
					isRefresh = true;
					getListPageData(mRequestParams);
				} else if (!jsonObject.isNull("type") && !jsonObject.isNull("value")) {
					NValue nValue = new NValue();
					nValue.name = jsonObject.optString("text");
					nValue.value = jsonObject.optString("value");
					// Clears the previous typed filter and any keyword, so one typed filter
					// replaces the other.
					mRequestParams.remove(type);
					mRequestParams.remove(KEYWORD);
					mRequestParams.put(jsonObject.optString("type"), nValue);
					type = jsonObject.optString("type");
					curPage = 1;
					isRefresh = true;
					getListPageData(mRequestParams);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Loads by a URL path joined to the base URL, or the bare base URL when the path is empty;
	 * mRequestParams and the labels are left unchanged.
	 */
	public void forceUpdate(String param) {
		if (isRefresh) {
			curPage = 1;
			ptr.autoRefresh(false);
		}
		String url = "";
		if (!TextUtils.isEmpty(param)) {
			url = getUrl(param);
		} else {
			url = UrlConfig.getBaseUrl();
		}
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			ApiClient.getInstance().getListByUrl(url, new ForceUpdateCallback(this));
		} else {
			// Offline: closes the refresh, hides loading and shows the no-network state on a
			// refresh.
			setComplete();
			hideLoadLayout();
			if (isRefresh) {
				adapter.updateData(null, isRefresh, NO_NET, postListSize);
			}
			Toast.makeText(getActivity(), "\u7f51\u7edc\u672a\u8fde\u63a5", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Clears every label and wires the order and reset buttons again; addOrderLable calls it on
	 * each load so the labels are rebuilt from scratch.
	 */
	public void initOrderLayout(LayoutInflater inflater) {
		orderLableLayout = (RelativeLayout) view.findViewById(R.id.order_layout);
		labelContainer = (FlowLayoutWithFixdCellHeight) orderLableLayout.findViewById(R.id.order_lable_container);
		labelContainer.removeAllViews();
		orderBtn = (TextView) orderLableLayout.findViewById(R.id.order_btn);
		orderBtn.setOnClickListener(new OrderClickListener(this));
		resetBtn = (TextView) orderLableLayout.findViewById(R.id.reset_btn);
		resetBtn.setOnClickListener(new ResetClickListener(this));
	}

	public void removePushCity() {
		if (getActivity() != null) {
			MainActivity activity2 = (MainActivity) getActivity();
			// Clears the static push city, so createParams falls back to cityId.
			MainActivity.pushCityId = null;
		}
	}

	public void removeLabelContainerView() {
		if (labelContainer != null) {
			labelContainer.removeAllViews();
			if (labelContainer.getChildCount() == 0) {
				if (gmlvMain != null) {
					orderLableLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	public void addOrderLable(HashMap<String, NValue> mRequestParams) {
		// Labels are rebuilt only when the layout and list exist; otherwise new labels are added
		// to the existing ones.
		if (mRequestParams != null && mRequestParams.size() > 0) {
			if (orderLableLayout != null && gmlvMain != null) {
				initOrderLayout(mActivity.getLayoutInflater());
				orderLableLayout.setVisibility(View.VISIBLE);
			}

			for (Map.Entry<String, NValue> entry : mRequestParams.entrySet()) {
				String key = entry.getKey();
				NValue value = entry.getValue();
				// The order key and entries whose value is "-1" get no label. Example: {order,
				// brand="-1"} leaves no labels, so the layout is hidden below.
				if ("order".equals(key) || "-1".equals(value.value)) {
					continue;
				}
				SearchSuggestionEntity se = new SearchSuggestionEntity();
				SearchSuggestionEntity.CarEntity item = se.new CarEntity(null);
				item.type = key;
				item.text = value.name;
				item.value = value.value;
				LableLayout lableLayout = new LableLayout(mActivity, item, this);
				labelContainer.addView(lableLayout);
			}
			// Hides the label row when every entry was skipped.
			if (labelContainer.getChildCount() == 0) {
				if (labelContainer != null) {
					labelContainer.removeAllViews();
					if (orderLableLayout != null && gmlvMain != null) {
						orderLableLayout.setVisibility(View.GONE);
					}
				}
			}
		} else {
			// With no filters at all the label row is cleared and hidden.
			if (labelContainer != null) {
				labelContainer.removeAllViews();
				if (orderLableLayout != null && gmlvMain != null) {
					orderLableLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void removeLable(View v) {
		if (labelContainer != null && v != null) {
			// The filter key is found by the label's display text, then that key is removed and
			// page 1 is reloaded.
			mRequestParams.remove(removeLableFromParams((LableLayout) v));
			labelContainer.removeView(v);
			if (labelContainer.getChildCount() == 0) {
				if (labelContainer != null) {
					if (gmlvMain != null && orderLableLayout != null) {
						orderLableLayout.setVisibility(View.GONE);
					}
				}
			}
			curPage = 1;
			isRefresh = true;
			getListPageData(mRequestParams);
		}
	}

	/**
	 * Returns the key of the first entry, in map iteration order, whose name equals the label
	 * text, or null when none matches.
	 */
	public Object removeLableFromParams(LableLayout viewHolder) {
		if (viewHolder != null) {
			String holdeName = viewHolder.entity.text;
			for (Map.Entry<String, NValue> entry : mRequestParams.entrySet()) {
				String key = entry.getKey();
				NValue nvalue = entry.getValue();
				if (holdeName.equals(nvalue.name)) {
					return key;
				}
			}
		}
		return null;
	}

	final void showPhoneDialog(final String phone) {
		// Shows the dial dialog only while the host activity is alive.
		if (getActivity() != null && !getActivity().isFinishing()) {
			new DialogHelper.DialogBuilder(getActivity()).setType(2).setTitle("\u662f\u5426\u62e8\u6253\u7535\u8bdd").setMessage(phone)
					.setPositiveButton("\u786e\u5b9a", new DialPhoneClickListener(this, phone))
					.setNegativeButton("\u53d6\u6d88", new CancelDialogClickListener(this)).create().show();
		}
	}

	/**
	 * Called from onCreateView and on each refresh in getListPageData.
	 */
	final void getHolidayBanner(String cityId) {
		ApiClient.getInstance().getHolidayBanner(cityId, new HolidayBannerCallback(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Same page name as in onPause, so the start and end events pair up.
		Analytics.onPageStart("\u9996\u9875-\u4e70\u8f66-tab");
		if (getActivity() != null) {
			Analytics.onResume(getActivity());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Analytics.onPageEnd("\u9996\u9875-\u4e70\u8f66-tab");
		if (getActivity() != null) {
			Analytics.onPause(getActivity());
		}
	}

	private ScreenListenerUtil screenListenerUtil;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate.
		screenListenerUtil.unregister();
	}

	/**
	 * Reports zero items, so a list using it asks for no row views.
	 */
	class EmptyListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return null;
		}

	}

	private void startH5Act(String url, String title) {

		// Opens Html5Activity with the URL and, when present, the title; an empty URL only shows a
		// toast.
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(getActivity(), Html5Activity.class);
			intent.putExtra("extra_url", url);
			if (!TextUtils.isEmpty(title)) {
				intent.putExtra("extra_title", title);
			}
			getActivity().startActivity(intent);
		} else {
			Toast.makeText(getActivity(), "H5 url is null.", Toast.LENGTH_SHORT).show();
		}
	}

}

/*
 * Shows a paged, pull-to-refresh car list for a filter string passed in the launching intent.
 * getListPageData builds a query from the filter, curPage and pageSize and asks ApiClient for it,
 * with CarListCallback receiving the reply. parseData reads the page number, page count and items,
 * then posts a code to mHandler, a ListMessageHandler. isRefresh decides whether completion ends
 * the pull-to-refresh header or the load-more footer, and whether the empty-state panel is shown.
 * That single panel serves no-network, failure and no-data cases, and tv_dingyue acts as its retry
 * or subscribe button.
 */
package com.oblalor.android.haoche_c.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.activities.subscribe.event.SubscribeEvent;
import com.oblalor.android.api.ApiClient;
import com.oblalor.android.base.log.Logger;
import com.oblalor.android.base.util.network.NetworkUtil;
import com.oblalor.android.city.CityManager;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.html5.Html5Activity;
import com.oblalor.android.haoche_c.model.BuyCarModel;
import com.oblalor.android.haoche_c.model.options.NValue;
import com.oblalor.android.haoche_c.model.options.Options;
import com.oblalor.android.html5.jsonrpc.AppPreferences;
import com.oblalor.android.ptr.PtrClassicFrameLayout;
import com.oblalor.android.view.GetMoreListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BuyCarActivity extends BaseActivity implements OnClickListener {
	private static final String TAG = "BuyCarActivity";

	PtrClassicFrameLayout ptr;
	GetMoreListView gmlvMain;
	ImageView iv_top;
	private TextView tv_nodata_one, tv_nodata_two,tv_dingyue,tv_loading;
	private LinearLayout ll_loading;
	private ImageView iv_load_failed,iv_loading,ivBack;
	private LinearLayout ll_no_data;
	private TextView ftvTitle;

	CarListAdapter adapter;

	private String title;
	String filter;

	String url;
	private View line;
	/**
	 * Pages start at 1. parseData overwrites this with the page number the server reports.
	 */
	int curPage=1;
	int pageSize=20;
	/**
	 * Starts equal to curPage, so setComplete shows the no-more footer if it runs before any data
	 * has been parsed.
	 */
	int totalPage=1;

	/**
	 * The default is replaced in onCreate by the city from CityManager.
	 */
	private int cityId=12;
	HashMap<String,String> params=new HashMap<String, String>();
	/**
	 * Starts true, so the first load counts as a refresh.
	 */
	boolean isRefresh=true;
	int itemNumPerScreen=-1;
	
	/**
	 * Writes the current page and page size into the given map as strings; a null map is ignored.
	 */
	final void createParams(HashMap<String,String> params){
		if(params!=null){
			params.put("page", String.valueOf(curPage));
			params.put("pageSize", String.valueOf(pageSize));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// When the activity is destroyed, passes a SubscribeEvent tagged BUYCARACTIVITY to the
		// default EventBus through its c method.
		EventBus.getDefault().c(new SubscribeEvent(SubscribeEvent.SubscribeEventType.BUYCARACTIVITY));
	}
	
	/**
	 * Message.what codes that parseData sends to mHandler.
	 */
	private final int GET_LIST_SUCCESS = 1;
	private final int GET_DATA_FAILED = 2;
	private final int GET_NO_DATA = 5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_layout);
		filter = getIntent().getStringExtra("filter");
		// Built with page 1 and size 20. Filter "a=b" gives "?a=b&page=1&pageSize=20", and
		// each request rebuilds it with the current page.
		url = "?"+ filter + "&page="+curPage+"&pageSize="+pageSize;
		title = getIntent().getStringExtra("title");
		// Must run before getListPageData, which uses ptr, gmlvMain and the empty-state views set
		// up here.
		initView();
		AppPreferences.getInstance(this).init();
		cityId = CityManager.getInstance().getCityId();
		getListPageData(params);
	}

	private void initView(){
		line = findViewById(R.id.line);
		iv_top = (ImageView) findViewById(R.id.iv_top);
		ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
		iv_load_failed = (ImageView) findViewById(R.id.iv_load_failed);
		tv_nodata_one = (TextView) findViewById(R.id.tv_no_data_one);
		tv_nodata_two = (TextView) findViewById(R.id.tv_no_data_two);
		tv_dingyue =  (TextView) findViewById(R.id.tv_dingyue);
		tv_dingyue.setVisibility(View.GONE);
		ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
		iv_loading = (ImageView) findViewById(R.id.iv_loading);
		tv_loading = (TextView) findViewById(R.id.tv_loading);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		ftvTitle = (TextView) findViewById(R.id.ftv_title_name);
		if (!TextUtils.isEmpty(title)) {
			ftvTitle.setText(title);
		}else{
			ftvTitle.setText("优选车市");
		}
		initPtrView();
		initGmlvView();
		setOnClick();
	}
	private void setOnClick() {
		tv_dingyue.setOnClickListener(this);
		ivBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_top:
				gmlvMain.setSelection(0);
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_dingyue:
				// The button's current text picks the action: the retry label reloads, and the
				// notify label opens the subscribe page.
				if("点击刷新".equals(tv_dingyue.getText().toString())){
					getListPageData(null);
				}else if("有车通知我".equals(tv_dingyue.getText().toString())){
					Intent intent = new Intent(this,Html5Activity.class);
					StringBuffer  paramsbuilder= new StringBuffer();
					// Joins the options as key=value pairs followed by '&' and then drops the last
					// '&'. For example, entries brand=3 and price=5 give "brand=3&price=5", and no
					// entries give an empty query.
					for (Map.Entry<String, NValue> entry : Options.getInstance().getParams().entrySet()) {
						String key = entry.getKey();
						NValue nValue = entry.getValue();
						paramsbuilder.append(key).append("="+nValue.value+"&");
					}
					if(paramsbuilder.length() > 0){
						paramsbuilder.deleteCharAt(paramsbuilder.length() -1);
					}
					intent.putExtra("extra_url","http://sta.example/ng/app/che/c2c_app/index.html#app/che/c2c_app/view/addsubscribe.js?"+paramsbuilder.toString());
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}

	private void initPtrView() {
		ptr = (PtrClassicFrameLayout) findViewById(R.id.prt_classic);
		// Helper classes get this activity so they can call its package-visible methods.
		ptr.setPtrHandler(new PtrRefreshHandler(this));
	}

	private void initGmlvView() {
		adapter = new CarListAdapter(this);
		gmlvMain = (GetMoreListView) findViewById(R.id.gmlv_main);
		gmlvMain.setOnGetMoreListener(new LoadMoreListener(this));
		gmlvMain.setOnScrollListener(new ListScrollListener(this));
		gmlvMain.setAdapter(adapter);
	}

	final void getListPageData(HashMap<String,String> params) {
		// Only a refresh hides the empty-state panel and starts the pull header; load-more leaves
		// both alone.
		if (isRefresh) {
			hideNoLayout();
			ptr.autoRefresh(false);
		}
		if (NetworkUtil.isNetworkAvailable(this)) {
			url = "?"+ filter + "&page="+curPage+"&pageSize="+pageSize;
			ApiClient.getInstance().requestBuyCarList(url,new CarListCallback(this));
		} else {
			// Offline, the current indicator is ended and loading is hidden. The no-network panel
			// appears only on a refresh, so load-more keeps the list already shown.
			setComplete();
			hideLoadLayout();
			if (isRefresh) {
				showNoNetLayout();
			}

			Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	final void parseData(String result){
		BuyCarModel listModel = new BuyCarModel();
		ArrayList<BuyCarModel.CarModel> listDatas = listModel.getList(result);
		// Page counters take the server's values before the items are checked, so setComplete
		// compares fresh numbers.
		curPage = listModel.getPage();
		totalPage = listModel.getTotalPage();
		if (listDatas != null && listDatas.size() > 0) {
			Message message = Message.obtain();
			message.what = GET_LIST_SUCCESS;
			// The parsed list travels to the handler as the message object.
			message.obj = listDatas;
			mHandler.sendMessage(message);
		} else if (totalPage != 0
				&& listDatas != null && listDatas.size() != 0) {
			mHandler.sendEmptyMessage(GET_DATA_FAILED);
		} else {
			// Any null or empty list ends here as GET_NO_DATA.
			mHandler.sendEmptyMessage(GET_NO_DATA);
		}
	}

	final void setComplete() {
		if (isRefresh) {
			ptr.refreshComplete();
		} else {
			gmlvMain.completeGetMore("更多车源敬请期待");
		}
		// Runs for both refresh and load-more. For example, curPage 3 with totalPage 3 shows the
		// no-more footer.
		if (curPage == totalPage) {
			gmlvMain.showNoMore("更多车源敬请期待");
		}
	}

	private void showNoNetLayout() {
		gmlvMain.setVisibility(View.GONE);
		ll_no_data.setVisibility(View.VISIBLE);
		iv_load_failed.setImageDrawable(getResources().getDrawable(R.drawable.load_failed_animation));
		// The cast needs load_failed_animation to be an animation drawable.
		AnimationDrawable animationDraawable = (AnimationDrawable) iv_load_failed.getDrawable();
		animationDraawable.start();
		tv_nodata_one.setText("网络未连接");
		tv_nodata_two.setVisibility(View.GONE);
		Logger.log(TAG,"----------tv_dingyue.");
		tv_dingyue.setText("点击刷新");
		tv_dingyue.setVisibility(View.VISIBLE);
	}

	final void showFailedLayout() {
		gmlvMain.setVisibility(View.GONE);
		ll_no_data.setVisibility(View.VISIBLE);
		iv_load_failed.setImageDrawable(getResources().getDrawable(R.drawable.load_failed_animation));
		AnimationDrawable animationDraawable = (AnimationDrawable) iv_load_failed.getDrawable();
		animationDraawable.start();
		tv_nodata_one.setText(getString(R.string.data_load_error));
		tv_nodata_two.setVisibility(View.GONE);
		tv_dingyue.setText("点击刷新");
		tv_dingyue.setVisibility(View.VISIBLE);
	}

	final void showNoDataLayout() {
		gmlvMain.setVisibility(View.GONE);
		ll_no_data.setVisibility(View.VISIBLE);
		// Sets a background, not an image, and leaves tv_nodata_two and tv_dingyue as an earlier
		// panel left them.
		iv_load_failed.setBackgroundResource(R.drawable.no_data10);
		tv_nodata_one.setText("未找到满足当前条件的车源");
	}

	final void hideNoLayout() {
		// The image is only set after a failure panel has been shown, so it is null until then.
		if(iv_load_failed.getDrawable() != null) {
			AnimationDrawable animationDraawable = (AnimationDrawable) iv_load_failed.getDrawable();
			animationDraawable.stop();
		}
		// Also makes the pull-to-refresh frame visible, not just the list.
		ptr.setVisibility(View.VISIBLE);
		gmlvMain.setVisibility(View.VISIBLE);
		ll_no_data.setVisibility(View.GONE);
	}

	private void showLoadLayout() {
		ll_loading.setVisibility(View.VISIBLE);
		iv_loading.setImageDrawable(getResources().getDrawable(R.drawable.loading_animation));
		AnimationDrawable animationDraawable = (AnimationDrawable) iv_loading.getDrawable();
		animationDraawable.start();
	}

	final void hideLoadLayout() {
		// Guards against a loading image that was never set.
		if(iv_loading.getDrawable() != null) {
			AnimationDrawable animationDraawable = (AnimationDrawable) iv_loading.getDrawable();
			animationDraawable.stop();
		}
		ll_loading.setVisibility(View.GONE);
	}

	/**
	 * Receives the what codes defined above from parseData.
	 */
	Handler mHandler = new ListMessageHandler(this);
}

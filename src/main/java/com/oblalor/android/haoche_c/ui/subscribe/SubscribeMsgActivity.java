/*
 * Shows the user's car-source subscriptions in a list, with a loading/error/content switcher
 * around it, and lets the user open add and settings screens. onCreate inflates the layout, wires
 * the views and adapter, shows the loading state, then requests the list through ApiClient with a
 * callback that holds this activity. SubscribeListAdapter renders rows straight from modelList,
 * the list that the empty-state check and the change event also read. The activity stays
 * registered on EventBus from onCreate to onDestroy, so each SubscribeEvent reloads the list. It
 * stays registered with EventDispatcher only between onResume and onPause.
 */
package com.oblalor.android.haoche_c.ui.subscribe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.statistic.page.PageTracker;
import com.oblalor.android.statistic.page.TrackPage;
import com.oblalor.android.statistic.event.AddSubscribeClickEvent;
import com.oblalor.android.statistic.event.EventDispatcher;
import com.oblalor.android.data.event.subscribe.SubscribeListChangedEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.dialog.PushSwitchDialog;
import com.oblalor.android.haoche_c.ui.subscribe.event.SubscribeEvent;
import com.oblalor.android.network.ApiClient;
import com.oblalor.android.network.model.CarSubscribeModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SubscribeMsgActivity extends BaseActivity implements
		View.OnClickListener {
		  
	private TextView titleView;

	private TextView backView;

	/**
	 * Title-bar action view, labelled "设置" in initView; clicking it opens SubscribeSetActivity.
	 */
	private TextView rigthView;

	private TextView addSubscribeView;

	/**
	 * The fields from here down are not private, so other classes in this package can reach them.
	 */
	ListView subscribeListView;

	View noDataLayout;

	SubscribeListAdapter myAdapter;

	/**
	 * Backing list for the adapter, the empty-state check and sendSubscribeEvent; it starts empty
	 * and is never null.
	 */
	List<CarSubscribeModel> modelList = new ArrayList<CarSubscribeModel>();

	LayoutLoadingHelper layoutLoadingHelper;

	private PushSwitchDialog isNeedTurnOnPushSwitch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		View contentView = LayoutInflater.from(this).inflate(R.layout.activity_subscribe_msg_layout,null);
		setContentView(contentView);
		initView();
		 // The helper switches between the content, error and loading layouts inside contentView;
		 // it is built before initData so it exists before the request starts.
		 layoutLoadingHelper = new LayoutLoadingHelper(contentView,
	                R.id.content_layout,
	                R.id.error_layout,
	                R.id.loading_layout);
	        layoutLoadingHelper.setOnRetryListener(new SubscribeRetryListener(this));
	        layoutLoadingHelper.showLoading();
		initData();
	}

	@Override
	protected void onStart() {
		super.onStart();
		new PageTracker(TrackPage.SUBSCRIPTION, this).send();
	}
	
	

	/**
	 * 初始化数据
	 */
	final void initData(){
		// Only starts the request; this method itself does not touch modelList or the adapter.
		ApiClient.getInstance().getCarSubscribeList(new SubscribeListCallback(this));
	}
	
	final void isModelListIsNull(){
		// An empty list shows the no-data layout and hides the list; a non-empty list changes no
		// visibility here.
		if(modelList.size() == 0){
        	noDataLayout.setVisibility(View.VISIBLE);
        	subscribeListView.setVisibility(View.GONE);
        }
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		
		
		// The adapter is created before setAdapter below, which needs it.
		myAdapter = new SubscribeListAdapter();

		// These lookups only work because setContentView has already run in onCreate.
		titleView = (TextView) findViewById(R.id.tv_title_name);
		titleView.setText("车源订阅");
		backView = (TextView) findViewById(R.id.btn_title_back);
		rigthView = (TextView) findViewById(R.id.tv_action);
		rigthView.setText("设置");
		subscribeListView = (ListView) findViewById(R.id.ls_subscibe);
		addSubscribeView = (TextView) findViewById(R.id.tv_add_subscribe);
		noDataLayout = (View) findViewById(R.id.nodata_layout);
		subscribeListView.setAdapter(myAdapter);
		backView.setOnClickListener(this);
		addSubscribeView.setOnClickListener(this);
		rigthView.setOnClickListener(this);
		subscribeListView.setOnItemClickListener(new SubscribeItemClickListener(this));
	}

	/*
	 * 监听点击方法
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_back:
			finish();
			break;
		case R.id.tv_add_subscribe:
			// The statistics event is posted before the add screen is started.
			EventDispatcher.post(new AddSubscribeClickEvent());
			startActivity(new Intent(SubscribeMsgActivity.this,
					AddSubscribeActivity.class));
			break;
		case R.id.tv_action:
			startActivity(new Intent(SubscribeMsgActivity.this,
					SubscribeSetActivity.class));
			break;
		}
	}

	/**
	 * 继承BaseAdapter
	 */
	class SubscribeListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return modelList.size();
		}

		@Override
		public Object getItem(int position) {
			return modelList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are positions, not subscription ids; the subscription id is kept on the
			// cancel view's tag instead.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			CarItemViewHolder carItemViewHolder;
			// A new row inflates the layout and caches its views in a holder kept as the view's
			// tag; a recycled row reuses that holder, so each row does only one set of lookups.
			if (convertView == null) {
				carItemViewHolder = new CarItemViewHolder();
				convertView = getLayoutInflater().inflate(
						R.layout.subscribe_list_item, null);
				carItemViewHolder.carNameView = (TextView) convertView
						.findViewById(R.id.tv_car_name);
				carItemViewHolder.mileageDateView = (TextView) convertView
						.findViewById(R.id.tv_car_license_date_and_mileage);
				carItemViewHolder.priceView = (TextView) convertView
						.findViewById(R.id.tv_car_price);
				carItemViewHolder.cancelView = (TextView) convertView
						.findViewById(R.id.tv_cancle_text);
				carItemViewHolder.newTagView = (TextView) convertView
						.findViewById(R.id.tv_isnew);
				convertView.setTag(carItemViewHolder);
			} else {
				carItemViewHolder = (CarItemViewHolder) convertView.getTag();
			}
			final CarSubscribeModel model = modelList.get(position);

			// Only the exact string "0" gives the grey "暂无更新" badge; any other value gives the
			// orange "有新车源" badge with the selected icon.
			if (model.newCarStatus.equals("0")) {
				carItemViewHolder.newTagView.setText("暂无更新");
				carItemViewHolder.newTagView.setTextColor(Color
						.parseColor("#999999"));
				@SuppressLint("NewApi")
				Drawable drawable = getResources().getDrawable(
						R.drawable.subscribe_new_car_normal);
				// setCompoundDrawables uses the drawable's bounds as they are, so the bounds must
				// be set first or the icon would not appear.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				carItemViewHolder.newTagView.setCompoundDrawables(null, null,
						drawable, null);
				carItemViewHolder.newTagView
						.setCompoundDrawablePadding((int) dp2px(2f));
			} else {
				carItemViewHolder.newTagView.setText("有新车源");
				carItemViewHolder.newTagView.setTextColor(Color
						.parseColor("#ff9600"));

				@SuppressLint("NewApi")
				Drawable drawable = getResources().getDrawable(
						R.drawable.subscribe_new_car_selected);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				carItemViewHolder.newTagView.setCompoundDrawables(null, null,
						drawable, null);
				carItemViewHolder.newTagView
						.setCompoundDrawablePadding((int) dp2px(2f));
			}
			if (TextUtils.isEmpty(model.brand) || TextUtils.isEmpty(model.series) || model.brand.equals("不限") || model.series.equals("不限")) {
				String carName = "";
				if (TextUtils.isEmpty(model.brand)|| model.brand.equals("不限")) {
					carName = "品牌 不限　";
				} else {
					carName = model.brand + "　";
				}
				if (TextUtils.isEmpty(model.series) || model.series.equals("不限")) {
					carName += "车系 不限";
				} else {
					carName += model.series;
				}
				carItemViewHolder.carNameView.setText(carName);
			} else {

				carItemViewHolder.carNameView.setText(model.brand + "　"
						+ model.series);
			}
			if (TextUtils.isEmpty(model.licenseDate) || TextUtils.isEmpty(model.mileage) || TextUtils.isEmpty(model.carType) || model.mileage.equals("不限") || model.licenseDate.equals("不限") || model.carType.equals("不限")) {
				StringBuffer carParameter = new StringBuffer();
				if (TextUtils.isEmpty(model.licenseDate) || model.licenseDate.equals("不限")) {
					carParameter.append("车龄 不限　");
				} else {
					carParameter.append(model.licenseDate + "　");

				}
				if (TextUtils.isEmpty(model.mileage) || model.mileage.equals("不限")) {
					carParameter.append("里程 不限　");
				} else {
					carParameter.append(model.mileage + "　");

				}
				if (TextUtils.isEmpty(model.carType) || model.carType.equals("不限")) {
					carParameter.append("车型 不限");
				} else {
					carParameter.append(model.carType);

				}
				carItemViewHolder.mileageDateView.setText(carParameter + "");
			} else {
				carItemViewHolder.mileageDateView.setText(model.licenseDate
						+ "　" + model.mileage + "　" + model.carType);
			}
			if (TextUtils.isEmpty(model.price) || model.price.equals("不限")) {
				carItemViewHolder.priceView.setText("价格 不限");
			} else {

				carItemViewHolder.priceView.setText(model.price);
			}
			// The tag is set again on every bind, so a recycled row always carries the id of the
			// subscription it now shows.
			carItemViewHolder.cancelView.setTag(model.id);

			// A new listener is attached on each bind with the current position, replacing the one
			// from the row's earlier use.
			carItemViewHolder.cancelView.setOnClickListener(new CancelSubscribeClickListener(this, position));

			return convertView;
		}

	}

	private class CarItemViewHolder {

		TextView carNameView;

		TextView mileageDateView;

		TextView priceView;

		TextView cancelView;

		TextView newTagView;

	}

	/**
	 * 发送订阅Event
	 */
	public void sendSubscribeEvent(){
		SubscribeListChangedEvent subscribeListChangedEvent = new SubscribeListChangedEvent();
		// hasSubscribes is true exactly when modelList holds at least one entry at the moment of
		// posting.
		subscribeListChangedEvent.setHasSubscribes(modelList.isEmpty()?false:true);
		EventBus.getDefault().post(subscribeListChangedEvent);
	}
	
	// 订阅变化后刷新列表，从添加订阅页返回时提示开启推送
	public void onEventMainThread(SubscribeEvent event) {
	    // Any SubscribeEvent reloads the list; only the ADDSUBSCRIBACTIVITY type also goes on to
	    // the push prompt.
	    initData();
	    if (event.type == SubscribeEvent.SubscribeEventType.ADDSUBSCRIBACTIVITY) {
	        // The dialog is created lazily once and reused by later events; showIfNeeded decides
	        // whether it actually appears.
	        if (isNeedTurnOnPushSwitch == null) {
	            isNeedTurnOnPushSwitch = new PushSwitchDialog(this);
	        }
	        isNeedTurnOnPushSwitch.showIfNeeded(PushSwitchDialog.PushSwitchScene.SUBSCRIBE);
	    }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register in onCreate, so no SubscribeEvent reaches a destroyed activity.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventDispatcher.onPageStart("订阅页");
		// Page timing and EventDispatcher registration cover only the time the page is in the
		// foreground, matching onPause.
		EventDispatcher.register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventDispatcher.onPageEnd("订阅页");
		EventDispatcher.unregister(this);
	}

	private float dp2px(float dpValue) {
		// Adds 0.5 so the later int cast rounds rather than truncates; with density 2.75, 2dp
		// gives 5.5 + 0.5 = 6.0, so 6 px.
		return (getDensity().density * dpValue + 0.5f);
	}

	private DisplayMetrics getDensity() {
		// Reads the application's display metrics rather than this activity's resources.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		displayMetrics = HaoCheApplication.getInstance().getResources()
				.getDisplayMetrics();
		return displayMetrics;
	}

}

/*
 * Shows the user's car-source subscriptions in a list fetched from ApiClient, behind a loading,
 * error and content layout. The adapter renders each SubscribeModel as an update status, a brand
 * and series line, a line for age, mileage and type, and a price. Empty or "不限" fields are
 * replaced with labelled "unlimited" text. A SubscribeEvent from EventBus reloads the list, and
 * the add-subscription type may also prompt about push notifications. The add button opens
 * AddSubscribeActivity.
 */
package com.oblalor.android.activities.subscribe;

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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.activities.LayoutLoadingHelper;
import com.oblalor.android.activities.subscribe.model.SubscribeEvent;
import com.oblalor.android.data.ApiClient;
import com.oblalor.android.data.model.SubscribeModel;
import com.oblalor.android.statistic.Analytics;
import com.oblalor.android.statistic.TrackingEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.html5.push.PushNotifier;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源订阅消息列表页
 *
 */
public class SubscribeMsgActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backView;
	private TextView addSubscribeView;
	private TextView titleView;
	ListView subscribeListView;
	SubscribeListAdapter myAdapter;
	View noDataLayout;
	/**
	 * Created on the first add-subscription event and reused for later ones.
	 */
	private PushNotifier isNeedTurnOnPushSwitch;
	/**
	 * Backing list for the adapter; getCount and getView read it directly.
	 */
	List<SubscribeModel> modelList = new ArrayList<SubscribeModel>();
	LayoutLoadingHelper layoutLoadingHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before loading, so a SubscribeEvent arriving at any point triggers a reload;
		// unregistered in onDestroy.
		EventBus.getDefault().register(this);
		View parentView = LayoutInflater.from(this).inflate(R.layout.activity_subscribe_msg_layout, null);
		setContentView(parentView);
		initView();
		layoutLoadingHelper = new LayoutLoadingHelper(parentView, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
		layoutLoadingHelper.setOnRetryListener(new MsgLoadCallback(this));
		layoutLoadingHelper.showLoading();
		initData();
	}

	/**
	 * 获得推送的订阅列表
	 */
	final void initData() {
		ApiClient.getInstance().getSubscribeList(new MsgListCallback(this));
	}

	/**
	 * 判断推送列表是否为空
	 */
	final void isModelListIsNull() {
		// Only the empty case is handled here: the placeholder is shown and the list hidden.
		if (modelList.size() == 0) {
			noDataLayout.setVisibility(View.VISIBLE);
			subscribeListView.setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定控件
	 */
	private void initView() {
		myAdapter = new SubscribeListAdapter();
		titleView = (TextView) findViewById(R.id.ftv_title_name);
		titleView.setText("车源订阅");
		backView = (ImageView) findViewById(R.id.iv_back);
		subscribeListView = (ListView) findViewById(R.id.ls_subscibe);
		addSubscribeView = (TextView) findViewById(R.id.tv_add_subscribe);
		noDataLayout = findViewById(R.id.nodata_layout);
		subscribeListView.setAdapter(myAdapter);
		backView.setOnClickListener(this);
		addSubscribeView.setOnClickListener(this);
		subscribeListView.setOnItemClickListener(new MsgItemClickListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		// 添加订阅
		case R.id.tv_add_subscribe:
			Analytics.track(new TrackingEvent());
			startActivity(new Intent(SubscribeMsgActivity.this, AddSubscribeActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * 订阅消息列表适配器
	 */
	class SubscribeListAdapter extends BaseAdapter {
		private SubscribeListAdapter() {}

		@Override
		public int getCount() {
			return modelList.size();
		}

		@Override
		public Object getItem(int i) {
			return modelList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int id, View view, ViewGroup viewGroup) {
			ViewHolder holder;
			// Rows are recycled. The ViewHolder stored in the view tag saves repeated findViewById
			// calls, and every field is rewritten on each bind.
			if (view == null) {
				holder = new ViewHolder();
				view = getLayoutInflater().inflate(R.layout.subscribe_list_item, null);
				holder.nameView = (TextView) view.findViewById(R.id.tv_car_name);
				holder.licenseAndMileageView = (TextView) view.findViewById(R.id.tv_car_license_date_and_mileage);
				holder.priceView = (TextView) view.findViewById(R.id.tv_car_price);
				holder.cancelView = (TextView) view.findViewById(R.id.tv_cancle_text);
				holder.newStatusView = (TextView) view.findViewById(R.id.tv_isnew);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			SubscribeModel model = modelList.get(id);
			String status = model.status;
			// Status "0" means no updates. Any other value is shown as new car sources.
			if (status.equals("0")) {
				holder.newStatusView.setText("暂无更新");
				holder.newStatusView.setTextColor(Color.parseColor("#999999"));
				Drawable drawable = getResources().getDrawable(R.drawable.subscribe_new_car_normal);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				holder.newStatusView.setCompoundDrawables(null, null, drawable, null);
				// Padding of 2dp in pixels. At a density of 2.0, that is 2 × 2 + 0.5 = 4.5, which
				// the cast turns into 4 px.
				holder.newStatusView.setCompoundDrawablePadding((int) dp2px(2));
			} else {
				holder.newStatusView.setText("有新车源");
				holder.newStatusView.setTextColor(Color.parseColor("#ff9600"));
				Drawable drawable = getResources().getDrawable(R.drawable.subscribe_new_car_selected);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				holder.newStatusView.setCompoundDrawables(null, null, drawable, null);
				holder.newStatusView.setCompoundDrawablePadding((int) dp2px(2));
			}
			if (TextUtils.isEmpty(model.brand) || TextUtils.isEmpty(model.series)
					|| model.brand.equals("不限") || model.series.equals("不限")) {
				String brandName = "";
				if (TextUtils.isEmpty(model.brand) || model.brand.equals("不限")) {
					brandName = "品牌 不限　";
				} else {
					brandName = model.brand + "　";
				}
				if (TextUtils.isEmpty(model.series) || model.series.equals("不限")) {
					brandName += "车系 不限";
				} else {
					brandName += model.series;
				}
				holder.nameView.setText(brandName);
			} else {
				holder.nameView.setText(model.brand + "　" + model.series);
			}
			if (TextUtils.isEmpty(model.licenseDate) || TextUtils.isEmpty(model.mileage)
					|| TextUtils.isEmpty(model.carType) || model.mileage.equals("不限")
					|| model.licenseDate.equals("不限") || model.carType.equals("不限")) {
				StringBuffer buffer = new StringBuffer();
				if (TextUtils.isEmpty(model.licenseDate) || model.licenseDate.equals("不限")) {
					buffer.append("车龄 " + "不限　");
				} else {
					buffer.append(model.licenseDate + "　");
				}
				if (TextUtils.isEmpty(model.mileage) || model.mileage.equals("不限")) {
					buffer.append("里程 " + "不限　");
				} else {
					buffer.append(model.mileage + "　");
				}
				if (TextUtils.isEmpty(model.carType) || model.carType.equals("不限")) {
					buffer.append("车型 " + "不限");
				} else {
					buffer.append(model.carType);
				}
				holder.licenseAndMileageView.setText(buffer.toString());
			} else {
				holder.licenseAndMileageView.setText(model.licenseDate + "　" + model.mileage + "　" + model.carType);
			}
			if (TextUtils.isEmpty(model.price) || model.price.equals("不限")) {
				holder.priceView.setText("价格 不限");
			} else {
				holder.priceView.setText(model.price);
			}
			// The cancel view carries the subscription id in its tag, and a new listener bound to
			// this row position is attached on each bind.
			holder.cancelView.setTag(model.subscribeId);
			holder.cancelView.setOnClickListener(new CancelClickListener(this, id));
			return view;
		}

		/**
		 * 列表适配器控件对象
		 */
		private class ViewHolder {
			TextView nameView;
			TextView priceView;
			TextView licenseAndMileageView;
			TextView cancelView;
			TextView newStatusView;
		}
	}

	/**
	 * 发出订阅消息委托事件
	 * @param event 消息委托
	 */
	public void onEventMainThread(SubscribeEvent event) {
		// Every event reloads the list. Only the add-subscription type may also bring up the push
		// prompt.
		initData();
		if (event.type == SubscribeEvent.SubscribeEventType.ADDSUBSCRIBACTIVITY) {
			if (isNeedTurnOnPushSwitch == null) {
				isNeedTurnOnPushSwitch = new PushNotifier(this);
			}
			isNeedTurnOnPushSwitch.showIfNeeded(PushNotifier.NotifyType.SUBSCRIBE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * dp转px
	 * @param dp dp
	 * @return px
	 */
	private float dp2px(float dp) {
		// Adding 0.5 before the caller's int cast rounds to the nearest pixel instead of always
		// truncating.
		return getDensity().density * dp + 0.5f;
	}

	/**
	 * 获取密度
	 */
	private DisplayMetrics getDensity() {
		// Returns the display metrics of the application's resources.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		displayMetrics = HaoCheApplication.instance.getResources().getDisplayMetrics();
		return displayMetrics;
	}
}

/*
 * Lists Bluetooth devices found by BlueManager and returns the chosen one to the caller as a
 * "device" parcel with RESULT_OK. init registers the search listener, asks BlueManager to enable
 * Bluetooth and starts a search; listener callbacks fill mDevices and update the status text.
 * Picking a bonded device returns it at once, while picking an unbonded one starts bonding, and
 * the result is then sent from onNewDeviceBonded. onDestroy stops the search through the
 * TraceActivity-traced closure path.
 */
package com.cylavik.hfpay.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.hfpay.R;
import com.cylavik.hfpay.bean.SearchResult;
import com.cylavik.hfpay.listener.OnSearchDeviceListener;
import com.cylavik.hfpay.manager.BlueManager;
import com.cylavik.im.paysdk.paybase.baseui.BaseUIActivity;
import com.torsavex.awesome.pay.base.baseui.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchDeviceActivity extends BaseUIActivity {

	private static final String TAG = "SearchDeviceActivity";

	private static JoinPoint.StaticPart ajc$tjp_0 = null;

	/**
	 * Status line, updated only through sendMessage.
	 */
	private TextView context;
	/**
	 * Backing list shared with the adapter; ListView positions index straight into it.
	 */
	private List<SearchResult> mDevices = new ArrayList<>();
	private DeviceListAdapter adapter;
	private BlueManager blueManager;

	static {
		ajc$preClinit();
	}

	// join point description for onDestroy, traced by TraceActivity
	private static void ajc$preClinit() {
		Factory factory = new Factory("SearchDeviceActivity.java", SearchDeviceActivity.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "onDestroy", "com.cylavik.hfpay.ui.SearchDeviceActivity", "", "", "", "void"), 146);
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_hfpay_search;
	}

	@Override
	protected void init() {
		blueManager = BlueManager.getInstance(this);

		NavigationBar navigationBar = findViewById(R.id.nav_bar);
		navigationBar.setLeftBtnVisible(true);
		navigationBar.setTitle("搜索设备");
		navigationBar.setRightTvText("重新搜索");
		navigationBar.setOnLeftBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Re-search stops any running search before initData clears the list and starts again.
		navigationBar.setOnRightBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				blueManager.stopSearchDevices();
				initData();
			}
		});

		context = findViewById(R.id.context);
		adapter = new DeviceListAdapter(mDevices, this);
		ListView mRv = findViewById(R.id.blue_rv);
		mRv.setAdapter(adapter);
		mRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.e(TAG, "device:" + mDevices.get(position).toString());
				// A bonded device is returned right away under the "device" key that HFPayActivity
				// reads; an unbonded one only starts bonding, and the screen stays open until
				// onNewDeviceBonded.
				if (mDevices.get(position).isBond()) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putParcelable("device", mDevices.get(position));
					intent.putExtras(bundle);
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else {
					blueManager.createBond(mDevices.get(position).getDevice());
					sendMessage("设备配对中，请等待系统配对");
				}
			}
		});

		// initListener runs first so the listener is set on blueManager before searchDevices is
		// called.
		initListener();
		initData();
	}

	private void initData() {
		// Clears the list and refreshes the adapter before searching, so entries from an earlier
		// search don't linger.
		mDevices.clear();
		adapter.setDevices(mDevices);
		adapter.notifyDataSetChanged();
		blueManager.searchDevices();
	}

	private void initListener() {
		OnSearchDeviceListener listener = new OnSearchDeviceListener() {
			@Override
			public void onStartDiscovery() {
				sendMessage("正在搜索设备...");
			}

			@Override
			public void onNewDeviceFound(SearchResult device) {
				Log.d(TAG, "new device: " + device.getName() + " " + device.getAddress());
				// Devices are appended without checking for repeats, so a device reported twice
				// shows twice.
				mDevices.add(device);
				adapter.setDevices(mDevices);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onSearchCompleted() {
				sendMessage("搜索完成，点击列表进行配对连接");
			}

			@Override
			public void onNewDeviceBonded(SearchResult device) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelable("device", device);
				intent.putExtras(bundle);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}

			@Override
			public void onError(Exception e) {
				sendMessage("搜索失败");
			}
		};
		blueManager.setOnSearchDeviceListener(listener);
		blueManager.requestEnableBt();
	}

	/**
	 * Body of onDestroy, reached through SearchDeviceActivity$AjcClosure1; the search is stopped
	 * after the base class's onDestroy.
	 */
	static final void onDestroy_aroundBody0(SearchDeviceActivity activity, JoinPoint point) {
		activity.super$onDestroy();
		activity.blueManager.stopSearchDevices();
	}

	@Override
	protected void onDestroy() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
			TraceActivity aspect = TraceActivity.aspectOf();
			Object[] args = {this, point};
			aspect.activityOnXXXAdvice(new SearchDeviceActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	private void sendMessage(final String msg) {
		// runOnUiThread runs the update at once when already on the UI thread and posts it
		// otherwise, so listener callbacks on any thread can call this.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				context.setText(msg);
			}
		});
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private void super$onDestroy() {
		super.onDestroy();
	}

}

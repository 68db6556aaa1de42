/*
 * Shows a list of reminder records fetched from ServiceApi.getLookCarRemindList and opens a car's
 * detail page when a row is tapped. getRecord sends the request. Its callback fills the list
 * field, reports the clue ids it loaded, passes failures to the optional PriceCutCallBack and then
 * calls updateUI. updateUI ends the refresh state on mRefreshLayout, shows or hides the no-data
 * view, and either builds the adapter or notifies it. The first listener on mRefreshLayout and
 * refresh() both reload with isRefresh set, so the list is cleared before new items are added.
 */
package com.oblalor.android.haoche_c.ui.more.pricecut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.adapter.RemindListAdapter;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.haoche_c.ui.dialog.CommonDialog;
import com.oblalor.android.haoche_c.ui.more.PriceCutRemindActivity;
import com.oblalor.android.haoche_c.ui.splash.fragment.FeatureBaseFragment;
import com.oblalor.android.network.api.ServiceApi;
import com.oblalor.android.network.api.base.BaseResponse;
import com.oblalor.android.network.api.base.ResponseCallback;
import com.oblalor.android.network.model.LookCarRemindModel;
import com.oblalor.android.statistic.track.remind.history.RemindClickTrack;
import com.oblalor.android.statistic.track.remind.history.RemindExposureTrack;
import com.scwang.smartrefresh.layout.a.h;

import java.util.ArrayList;
import java.util.List;

public class FragmentHistoryOrder extends FeatureBaseFragment {

	private ListView listView;
	private RemindListAdapter adapter;

	/**
	 * When true, a successful response clears list before appending, and endRefresh calls y()
	 * rather than x() on mRefreshLayout.
	 */
	private boolean isRefresh = true;
	private h mRefreshLayout;

	private LinearLayout llNodata;
	private TextView tvNoData;

	/**
	 * Holds every loaded record and is the list passed to the adapter when updateUI first builds
	 * it.
	 */
	private List<LookCarRemindModel.ListBean> list = new ArrayList<>();

	/**
	 * Sent as String.valueOf(type), that is "2", as the first argument of getLookCarRemindList.
	 */
	private int type = 2;
	private String noDataTips = "未找到历史约看记录";
	/**
	 * Only the first request made while a callback is set passes true to showLoading; with no
	 * callback the flag stays true.
	 */
	public boolean isFirstLoadData = true;
	private PriceCutRemindActivity.PriceCutCallBack callBack;

	public void setRequestCallBack(PriceCutRemindActivity.PriceCutCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_look, null);

		llNodata = (LinearLayout) contentView.findViewById(R.id.layout_nodata);
		tvNoData = (TextView) contentView.findViewById(R.id.tv_no_data_view);
		tvNoData.setText(noDataTips);
		mRefreshLayout = (h) contentView.findViewById(R.id.bl_refresh);
		listView = (ListView) contentView.findViewById(R.id.listView);

		initRefresh();

		// The first load runs as soon as the view is built, while isRefresh still holds its
		// initial true.
		getRecord();
		return contentView;
	}

	private void initRefresh() {
		// The first listener passed to b sets isRefresh and reloads the whole list.
		mRefreshLayout.b(new com.scwang.smartrefresh.layout.d.c_2() {
			@Override
			public void a_(h refreshlayout) {
				isRefresh = true;
				getRecord();
			}
		});
		// The second listener only calls x(), so it never requests more data.
		mRefreshLayout.b(new com.scwang.smartrefresh.layout.d.a_2() {
			@Override
			public void a(h refreshlayout) {
				mRefreshLayout.x();
			}
		});
	}

	/**
	 * Reports loading state to callBack, then sends the request; both outcomes end in updateUI,
	 * except a success whose data is null.
	 */
	private void getRecord() {
		if (callBack != null) {
			callBack.showLoading(isFirstLoadData);
			isFirstLoadData = false;
		}

		ServiceApi.Holder.getInstance().getLookCarRemindList(
				String.valueOf(type),
				new ResponseCallback<BaseResponse<LookCarRemindModel>>() {
					@Override
					protected void onSuccess(BaseResponse<LookCarRemindModel> baseResponse) {
						// A null data object leaves list unchanged and skips updateUI.
						if (baseResponse.data != null) {
							if (isRefresh) {
								list.clear();
							}

							// An empty or null page adds nothing and sends no exposure track; on a
							// refresh the list has already been cleared.
							if (baseResponse.data.list != null && baseResponse.data.list.size() > 0) {
								list.addAll(baseResponse.data.list);
								// Collects the clue_id of each item in this response only, not of
								// items kept from earlier loads.
								ArrayList<String> idList = new ArrayList<>();
								for (int i = 0; i < baseResponse.data.list.size(); i++) {
									idList.add(baseResponse.data.list.get(i).car_source.clue_id);
								}
								// report the clue ids of the loaded cars
								new RemindExposureTrack(FragmentHistoryOrder.this).setClueIds(idList).send();
							}
							updateUI();
						}

					}

					@Override
					protected void onFail(int errorCode, String errorMsg) {
						// Code -2005 passes true and the server's message to callBack; any other
						// code passes false and an empty string.
						if (errorCode == -2005) {
							if (callBack != null) {
								callBack.onResult(true, errorMsg);
							}
						} else {
							if (callBack != null) {
								callBack.onResult(false, "");
							}
						}
						// Runs on failure too, so the refresh state ends and the empty view
						// matches the list that was kept.
						updateUI();
					}
				});

	}

	/**
	 * Stops the refresh state, shows the list, and shows llNodata only when list is empty.
	 */
	private void updateUI() {
		endRefresh();
		listView.setVisibility(View.VISIBLE);
		if (list != null && list.size() != 0) {
			llNodata.setVisibility(View.GONE);
		} else {
			llNodata.setVisibility(View.VISIBLE);
		}

		if (adapter == null) {
			adapter = new RemindListAdapter(list, new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// Each clicked row view carries a RemindListAdapter.ViewTag; its position and
					// item feed the click track, and the item's puid picks the detail page.
					final RemindListAdapter.ViewTag tag = (RemindListAdapter.ViewTag) view.getTag();

					new RemindClickTrack(FragmentHistoryOrder.this).setClickInfo(tag.position,tag.item.car_source.clue_id).send();
					CarDetailsActivity.start(getActivity(),tag.item.car_source.puid);
				}
			});
			listView.setAdapter(adapter);

		} else {

			// Later calls only notify the existing adapter and do not build a new one.
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Calls y() when isRefresh is true and x() otherwise, and does nothing if mRefreshLayout was
	 * never bound.
	 */
	private void endRefresh() {
		if (mRefreshLayout != null) {
			if (isRefresh) {
				mRefreshLayout.y();
			} else {
				mRefreshLayout.x();
			}
		}

	}

	/**
	 * 显示我的dialog
	 */
	private void showMyDialog() {

		new CommonDialog.Builder(getActivity())
				.setTitle("提交成功")
				.setIcon(R.drawable.checkmark_selected)
				.setStyle(1)
				.setMessage("稍后示例客服会联系您")
				.setHint("08:00~23:00")
				.setButton("我知道了", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
					}
				})
				.build().show();
	}

	/**
	 * Public reload entry point: sets isRefresh so that the next success replaces list instead of
	 * appending to it.
	 */
	@Override
	public void refresh() {
		isRefresh = true;
		getRecord();
	}

}

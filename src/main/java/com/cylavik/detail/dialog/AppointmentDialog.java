/*
 * Runs a bottom dialog where the user picks a day, a time range and a city, then submits an
 * appointment for clueId through CarDetailViewModel. The constructor marks a default day and range
 * in the shared DetailAppointmentModel and registers the city-check and commit observers. onCreate
 * builds the views, issues the city check, and lays out the subtitle row, the day list and the
 * range row. Day and range taps change isSelected on the model and rebuild or rebind the cells,
 * keeping selectedTimeItem and selectedTimeRange in step. citySelectType records where the city
 * came from and decides whether commit sends cityId or siteId.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalor.android.base.improve.NotifyPermissionInstance;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.city.CylavikCityActivity;
import com.oblalor.android.haoche_c.ui.event.SelectCityEvent;
import com.oblalor.android.network.model.detail.AppointCommitResultModel;
import com.oblalor.android.network.model.detail.CheckCityModel;
import com.oblalor.android.network.model.detail.DetailAppointmentModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.HSpacesItemDecoration;
import com.cylavik.android.network.Model;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogAppointmentConsultBinding;
import com.cylavik.detail.databinding.ItemAppointSubTitleBinding;
import com.cylavik.detail.databinding.ItemAppointTimeBinding;
import com.cylavik.detail.databinding.ItemAppointTimeRangeBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.mobile.base.http.util.NetworkUtil;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppointmentDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = AppointmentDialog.class.getSimpleName();
    private Activity activity;
    private CarDetailViewModel viewModel;

    public DialogAppointmentConsultBinding binding;
    private View contentView;
    private String clueId;

    private String cityId;
    private String cityName;
    private String siteId;

    private SingleTypeAdapter<DetailAppointmentModel.TimeItem> timeItemAdapter;
    /**
     * This list holds one entry per range of the selected day, with null for a null range, so
     * index i matches timeRanges index i. refreshTimeRanges rebuilds it.
     */
    private final List<ItemAppointTimeRangeBinding> timeRangeBindings = new ArrayList<>();

    private DetailAppointmentModel appointmentModel;
    private DetailAppointmentModel.TimeItem selectedTimeItem;
    private DetailAppointmentModel.TimeItem.TimeRange selectedTimeRange;

    private AnimationDrawable loadingAnimation;
    /**
     * The value is -1 until a city is known. It becomes 0 when the city comes from the model or
     * from a confirmed city check, and 1 after the user picks one through SelectCityEvent.
     */
    private int citySelectType = -1;
    /**
     * This is sent as p_mti in result tracking and stays empty unless setPageMti is called.
     */
    private String pageMti = "";

    public AppointmentDialog(Activity context, String clueId, DetailAppointmentModel appointmentModel) {
        super(context);
        this.activity = context;
        this.clueId = clueId;
        this.appointmentModel = appointmentModel;
        viewModel = new CarDetailViewModel(Common.getInstance().getApplication());
        // The default day is picked before the adapter is built, so that day already has
        // isSelected true when its cell first binds. Picking it also flags that day's expired
        // ranges.
        selectedTimeItem = findDefaultTimeItem();
        timeItemAdapter = new SingleTypeAdapter<DetailAppointmentModel.TimeItem>(activity, this.appointmentModel.timeItems, R.layout.item_appoint_time) {
            @Override
            protected void convert(ViewHolder viewHolder, DetailAppointmentModel.TimeItem timeItem, int position) {
                if (viewHolder == null || timeItem == null) {
                    return;
                }
                // The item is stored on the holder so the click listener can read it back with
                // getData. executePendingBindings applies the cell's state during this bind pass.
                viewHolder.setData(timeItem);
                ((ItemAppointTimeBinding) viewHolder.getBinding()).setTimeItem(timeItem);
                ((ItemAppointTimeBinding) viewHolder.getBinding()).executePendingBindings();
            }
        };
        // Both observers are registered here, so they are in place before initCityInfo and commit
        // issue their requests. The city check request itself is only sent from initCityInfo.
        checkCity();
        observeAppointResult();
    }

    public void setPageMti(String mti) {
        this.pageMti = mti;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registration here pairs with unregister in onDetachedFromWindow; while registered,
        // onEventMainThread receives SelectCityEvent.
        EventBusService.getInstance().register(this);

        binding = DialogAppointmentConsultBinding.inflate(LayoutInflater.from(activity));
        binding.loadingLayout.loadingIcon.setBackgroundResource(R.drawable.anim_loading_animation);
        // The drawable is fetched once and kept so showLoading and hideLoading start and stop the
        // same animation, and setOneShot(false) makes it loop.
        loadingAnimation = (AnimationDrawable) binding.loadingLayout.loadingIcon.getBackground();
        loadingAnimation.setOneShot(false);
        binding.setAppointmentModel(appointmentModel);
        binding.setClickListener(this);
        contentView = binding.getRoot();
        setContentView(contentView);

        // These steps need binding to exist. refreshTimeRanges also relies on the selectedTimeItem
        // chosen in the constructor, so they run after setContentView.
        initCityInfo();
        addSubTitles();
        initTimeItemList();
        refreshTimeRanges();

        setCanceledOnTouchOutside(true);
        // The window sits at the bottom at full screen width, with a transparent background and a
        // height that wraps its content.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DisplayUtil.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void checkCity() {
        viewModel.observeCheckCity(new BaseObserver<Resource<Model<CheckCityModel>>>() {
            @Override
            protected void onResource(@NonNull Resource<Model<CheckCityModel>> resource) {
                // A missing payload, or any status other than 2, falls back to the no-city state;
                // only status 2 with data passes the model on.
                if (resource.data == null || resource.data.data == null) {
                    updateCityState(null);
                    return;
                }

                if (resource.status != 2) {
                    updateCityState(null);
                } else {
                    updateCityState(resource.data.data);
                }
            }
        });
    }

    private void observeAppointResult() {
        viewModel.observeAppointCommit(new BaseObserver<Resource<Model<AppointCommitResultModel>>>() {
            @Override
            protected void onResource(@NonNull Resource<Model<AppointCommitResultModel>> resource) {
                // Loading stops for every outcome before the status is examined.
                hideLoading();
                switch (resource.status) {
                    // On -1, the toast prefers the server message and falls back to the generic
                    // failure text. When the device is offline, it uses the no-network text
                    // instead.
                    case -1:
                        trackAppointResult(false);
                        if (NetworkUtil.isNetworkAvailable(getContext())) {
                            if (!TextUtils.isEmpty(resource.message)) {
                                ToastUtil.showToast(resource.message);
                            } else {
                                ToastUtil.showToast(getContext().getResources().getString(R.string.appoint_failed_text));
                            }
                        } else {
                            ToastUtil.showToast(getContext().getResources().getString(R.string.appoint_failed_no_network_text));
                        }
                        break;
                    // Status 2 is tracked as success. The success page opens only when the payload
                    // carries one, and the dialog closes 100 ms later through the guarded dismiss.
                    case 2:
                        trackAppointResult(true);
                        if (resource.data != null && resource.data.data != null) {
                            OpenPageHelper.openPage(activity, resource.data.data.successUrl, "", "");
                        }
                        NotifyPermissionInstance.getInstance().checkPermission(activity, false);

                        ThreadManager.postDelayed(() -> {
                            dismiss();
                        }, 100);
                        break;
                    // Any other status counts as a failure and shows the generic failure text.
                    default:
                        trackAppointResult(false);
                        ToastUtil.showToast(getContext().getResources().getString(R.string.appoint_failed_text));
                        break;
                }
            }
        });
    }

    private void initCityInfo() {
        // When the model has no city info, or isHas187 is set, the range row is shown and the city
        // comes from CityInfoHelper. A stored id other than "-1" is sent to the server for
        // checking, and the label shows placeholder text until updateCityState runs. Otherwise the
        // model's own city is taken as confirmed with type 0, and the range row is hidden.
        if (appointmentModel.cityInfo == null || appointmentModel.cityInfo.isHas187) {
            binding.setShowTimeRange(true);
            if (!CityInfoHelper.getInstance().getCityId().equals("-1")) {
                cityId = CityInfoHelper.getInstance().getCityId();
                cityName = CityInfoHelper.getInstance().getCityName();

                binding.setShowLocation(false);
                binding.noLocationLabel.setText("加载中");
                viewModel.checkCity(cityId);
            } else {
                cityName = "";
                binding.setShowLocation(false);
                binding.noLocationLabel.setText("请选择您想接受服务的城市");
            }
        } else {
            cityId = appointmentModel.cityInfo.cityId;
            cityName = appointmentModel.cityInfo.cityName;
            citySelectType = 0;

            binding.setShowLocation(true);
            binding.locationHint.setText(cityName);
            binding.setShowTimeRange(false);
        }
    }

    private void updateCityState(CheckCityModel checkCityModel) {
        // After the user has picked a city (type 1), a late check result is ignored so it cannot
        // replace that choice.
        if (citySelectType == 1) {
            return;
        }

        // Only result "1" confirms the helper's city and sets type 0. A null model or any other
        // result leaves the type unchanged and shows the no-location label with its fixed prompt.
        if (checkCityModel == null || !"1".equals(checkCityModel.result)) {
            binding.setShowLocation(false);
            binding.noLocationLabel.setText("请选择您想接受服务的城市");
        } else {
            citySelectType = 0;
            binding.setShowLocation(true);
            binding.locationHint.setText(cityName);
        }
    }

    private void addSubTitles() {
        if (binding == null || binding.subTitleContainer == null || appointmentModel == null) {
            return;
        }
        binding.subTitleContainer.removeAllViews();
        // A divider dot with 4 dp side margins follows every subtitle except the last. Three
        // subtitles give five children: subtitle, dot, subtitle, dot, subtitle.
        for (int i = 0; i < appointmentModel.subTitles.size(); i++) {
            View subTitleView = LayoutInflater.from(activity).inflate(R.layout.item_appoint_sub_title, null);
            ItemAppointSubTitleBinding subTitleBinding = DataBindingUtil.bind(subTitleView);
            subTitleBinding.setSubTitle(appointmentModel.subTitles.get(i));

            if (i != appointmentModel.subTitles.size() - 1) {
                ImageView imageView = new ImageView(activity);
                LinearLayout.LayoutParams pointLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                pointLayoutParams.leftMargin = UiUtils.dp2px(4);
                pointLayoutParams.rightMargin = UiUtils.dp2px(4);
                imageView.setBackgroundResource(R.drawable.appointment_sub_title_divider_point);
                binding.subTitleContainer.addView(subTitleView);
                binding.subTitleContainer.addView(imageView, pointLayoutParams);
            } else {
                binding.subTitleContainer.addView(subTitleView);
            }
        }
    }

    private void initTimeItemList() {
        if (appointmentModel == null) {
            return;
        }
        // Days scroll horizontally in a single row, using the adapter built in the constructor.
        binding.recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayout.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new HSpacesItemDecoration(UiUtils.dp2px(20), UiUtils.dp2px(20), UiUtils.dp2px(32)));
        binding.recyclerView.setAdapter(timeItemAdapter);
        timeItemAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int position) {
                DetailAppointmentModel.TimeItem timeItem = (DetailAppointmentModel.TimeItem) viewHolder.getData();
                if (timeItem == null) {
                    return;
                }
                // The old day's ranges are unselected first, so only its default range is selected
                // if that day is shown again.
                if (selectedTimeItem != null) {
                    clearTimeRangeSelection(selectedTimeItem);
                }
                selectTimeItem(timeItem, position);
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    private void refreshTimeRanges() {
        // Bindings and views are discarded together, so the list never holds cells from the
        // previous day.
        timeRangeBindings.clear();
        binding.timeRangeContainer.removeAllViews();
        if (selectedTimeItem == null) {
            return;
        }

        // The default search runs again on each rebuild, so the first range whose end is still
        // after currentMillisecond becomes selected again.
        selectedTimeRange = findDefaultTimeRange(selectedTimeItem);

        for (int i = 0; i < selectedTimeItem.timeRanges.size(); i++) {
            DetailAppointmentModel.TimeItem.TimeRange timeRange = selectedTimeItem.timeRanges.get(i);
            // A null range adds no cell, only a null binding placeholder, so timeRangeBindings
            // indices still match timeRanges indices after it.
            if (timeRange == null) {
                timeRangeBindings.add(null);
                continue;
            }

            View itemTimeRangeView = LayoutInflater.from(activity).inflate(R.layout.item_appoint_time_range, null);
            ItemAppointTimeRangeBinding timeRangeBinding = ItemAppointTimeRangeBinding.bind(itemTimeRangeView);
            timeRangeBindings.add(timeRangeBinding);
            // Zero width with weight 1 splits the row equally. Each cell after the first gets an
            // 18 dp left gap, so three ranges get gaps of 0, 18 and 18 dp.
            LinearLayout.LayoutParams timeRangeLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            timeRangeLayoutParams.weight = 1;
            if (i == 0) {
                timeRangeLayoutParams.leftMargin = 0;
            } else {
                timeRangeLayoutParams.leftMargin = UiUtils.dp2px(18);
            }
            timeRangeBinding.setTimeRange(timeRange);
            // The listener captures this range object, so a click selects the same instance held
            // in selectedTimeItem.timeRanges.
            itemTimeRangeView.setOnClickListener(v -> onTimeRangeClick(timeRange, v));

            binding.timeRangeContainer.addView(itemTimeRangeView, timeRangeLayoutParams);
        }
    }

    private void onTimeRangeClick(DetailAppointmentModel.TimeItem.TimeRange timeRange, View view) {
        selectTimeRange(timeRange);
    }

    private void selectTimeItem(DetailAppointmentModel.TimeItem timeItem, int position) {
        if (timeItem == null) {
            return;
        }
        // Tapping the day that is already selected changes nothing here.
        if (timeItem.isSelected) {
            return;
        }
        selectedTimeItem = timeItem;
        // Items are compared by identity, so only the tapped object ends with isSelected true;
        // null entries are skipped.
        for (DetailAppointmentModel.TimeItem item : appointmentModel.timeItems) {
            if (item == null) {
                continue;
            }

            if (item == timeItem) {
                item.isSelected = true;
            } else {
                item.isSelected = false;
            }
        }
        // This rebinds every day cell so their styling follows the updated flags.
        timeItemAdapter.notifyDataSetChanged();

        // 刷新时段显示
        refreshTimeRanges();
    }

    private void selectTimeRange(DetailAppointmentModel.TimeItem.TimeRange timeRange) {
        // The tap is ignored while no range row exists, when the range is already selected, or
        // when it has expired.
        if (Utils.isEmpty(timeRangeBindings) || selectedTimeItem == null || timeRange == null) {
            return;
        }

        if (timeRange.isSelected) {
            return;
        }

        if (timeRange.isExpire) {
            return;
        }

        selectedTimeRange = timeRange;

        for (int i = 0; i < selectedTimeItem.timeRanges.size(); i++) {
            DetailAppointmentModel.TimeItem.TimeRange range = selectedTimeItem.timeRanges.get(i);
            if (range == null) {
                continue;
            }

            // 1. 更新数据
            if (timeRange == range) {
                range.isSelected = true;
            } else {
                if (!range.isExpire) {
                    range.isSelected = false;
                }
            }

            // 2. 更新 Binding 可见样式
            ItemAppointTimeRangeBinding rangeBinding = timeRangeBindings.get(i);
            if (rangeBinding == null) {
                continue;
            }
            // ItemAppointTimeRangeBinding does not observe field changes, so setTimeRange is
            // called again to restyle each cell. Index i lines up because refreshTimeRanges stored
            // a null for each null range.
            rangeBinding.setTimeRange(range);
        }
    }

    private DetailAppointmentModel.TimeItem findDefaultTimeItem() {
        // Returns the first day that has a range ending after currentMillisecond and marks that
        // day selected. If no day qualifies it returns null, and no range row is built.
        for (DetailAppointmentModel.TimeItem item : appointmentModel.timeItems) {
            if (item == null) {
                continue;
            }
            if (findDefaultTimeRange(item) == null) {
                continue;
            }
            item.isSelected = true;
            return item;
        }
        return null;
    }

    /**
     * Walks the ranges in order. Each one whose endTimestamp is not after currentMillisecond is
     * flagged expired, and the first one that ends later is selected and returned. Example: with
     * currentMillisecond 1000 and ends of 500, 1500 and 2000, the first is marked expired, the
     * second is selected and returned, and the third is left untouched. Only ranges before the
     * returned one get checked for expiry.
     */
    private DetailAppointmentModel.TimeItem.TimeRange findDefaultTimeRange(DetailAppointmentModel.TimeItem timeItem) {
        for (DetailAppointmentModel.TimeItem.TimeRange range : timeItem.timeRanges) {
            if (range == null) {
                continue;
            }
            if (appointmentModel.currentMillisecond < range.endTimestamp) {
                range.isSelected = true;
                return range;
            } else {
                range.isExpire = true;
            }
        }
        return null;
    }

    /**
     * Clears isSelected on every non-null range of the day, expired or not.
     */
    private void clearTimeRangeSelection(DetailAppointmentModel.TimeItem timeItem) {
        for (DetailAppointmentModel.TimeItem.TimeRange timeRange : timeItem.timeRanges) {
            if (timeRange == null) {
                continue;
            }
            if (timeRange.isSelected) {
                timeRange.isSelected = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCityEvent event) {
        if (event == null || event.city == null) {
            return;
        }

        // The picked city's id is stored as siteId, not cityId. Type 1 stops later check results
        // from overriding it, and makes commit send siteId.
        citySelectType = 1;
        cityName = event.city.mCityName;
        siteId = event.city.mCityId;

        binding.setShowLocation(true);
        binding.locationHint.setText(cityName);
    }

    private void commit() {
        Map<String, String> params = new HashMap<>();
        // Type 0 sends the confirmed cityId. Otherwise commit sends the picked siteId if there is
        // one, and cityId "-1" if not. Example: type -1 with no site picked sends cityId "-1".
        if (citySelectType == 0) {
            params.put("cityId", cityId);
        } else if (!TextUtils.isEmpty(siteId)) {
            params.put("siteId", siteId);
        } else {
            params.put("cityId", "-1");
        }

        // appointTime is the selected range's endTimestamp as a decimal string. It is left out
        // when no range is selected.
        if (selectedTimeRange != null) {
            params.put("appointTime", "" + selectedTimeRange.endTimestamp);
        }

        if (DLog.DEBUG) {
            DLog.d(TAG, "mCitySelectType : " + citySelectType + ", cityId : " + cityId + ", siteId : " + siteId + ", clueId : " + clueId);
        }

        // The result comes back through the observer registered in observeAppointResult, which
        // also hides the loading state.
        params.put("clueId", clueId);
        this.showLoading();
        viewModel.commitAppointment(params);
    }

    public void showLoading() {
        // The icon background is reset and the loop is started only if it is not already running.
        // setSelected(true) sets the binding's selected variable, and hideLoading clears it when
        // the result arrives.
        binding.loadingLayout.loadingIcon.setBackgroundResource(R.drawable.anim_loading_animation);

        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }

        binding.setSelected(true);
    }

    public void hideLoading() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }

        binding.setSelected(false);
    }

    @Override
    public void show() {
        // Showing is skipped when the activity is destroyed or finishing, because a dialog cannot
        // attach to a window that is gone, and also when the dialog is already visible.
        // isDestroyed exists only from API 17, hence the version check.
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return;
        } else if (activity.isFinishing()) {
            return;
        }

        if (isShowing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // The same activity checks guard dismiss, and that includes the delayed dismiss after a
        // successful commit. A dialog that is not showing is not dismissed again.
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return;
        } else if (activity.isFinishing()) {
            return;
        }

        if (!isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_commit) {
            commit();
        } else if (id == R.id.ll_select_city) {
            new CommonClickTrack(PageType.DETAIL, activity.getClass())
                    .setEventId("901545645750")
                    .putParams("carid", clueId)
                    .asyncCommit();
            // The city screen is opened from the dialog's activity with FLAG_ACTIVITY_NEW_TASK and
            // a from-key that marks this dialog. No result is read here; the choice is taken in
            // onEventMainThread when a SelectCityEvent arrives.
            Intent cylavikCityIntent = new Intent(activity, CylavikCityActivity.class);
            cylavikCityIntent.putExtra(CylavikCityActivity.FROM_KEY, CylavikCityActivity.FROM_TYPE_DETAIL_APPOINT_DIALOG);
            cylavikCityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(cylavikCityIntent);
        }
    }

    private void trackAppointResult(boolean isSuccess) {
        // no time range may be selected when every range has expired
        String appointTime = selectedTimeRange != null ? "" + selectedTimeRange.endTimestamp : "";
        // Each result sends two tracking events. Both carry acess "0" for success or "1" for
        // failure, plus the same appoint value; the second also carries pageMti as p_mti.
        new CommonClickTrack(PageType.DETAIL, activity.getClass())
                .setEventId("901545645804")
                .putParams("carid", clueId)
                .putParams("acess", isSuccess ? "0" : "1")
                .putParams("appoint", appointTime)
                .asyncCommit();
        new CommonClickTrack(PageType.DETAIL, activity.getClass())
                .setEventId("901545647092")
                .putParams("carid", clueId)
                .putParams("acess", isSuccess ? "0" : "1")
                .putParams("p_mti", pageMti)
                .putParams("mti", "5.5.39.c2c-common_direct-appoint.87.7")
                .putParams("appoint", appointTime)
                .asyncCommit();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This pairs with the register call in onCreate, so the event bus drops its reference once
        // the dialog leaves the window.
        EventBusService.getInstance().unregister(this);
    }
}

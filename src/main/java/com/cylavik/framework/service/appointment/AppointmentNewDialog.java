/*
 * Drives a bottom dialog for booking a car viewing. On creation it binds the appointment model,
 * builds the service sub-title row, picks a city (fixed, from history, or the located city
 * confirmed through the view model) and preselects a time range. City changes come back as
 * SelectCityEvent from the city page while the dialog is started. Time changes come from a lazily
 * built two-level picker whose callback writes selectedTimeRange. Submitting turns citySelectType,
 * cityId, siteId and the chosen range into request parameters, shows a loading animation and waits
 * for the commit observer, which reports the outcome, shows a toast or opens the success page, and
 * closes the dialog.
 */
package com.cylavik.framework.service.appointment;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.oblalor.android.base.improve.NotifyPermissionInstance;
import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.event.SelectCityEvent;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.databinding.DialogAppointmentNewBinding;
import com.cylavik.framework.service.databinding.ItemAppointmentSubTitleBinding;
import com.mobile.base.http.util.NetworkUtil;

import common.base.Common;
import common.base.LogHelper;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约看车新版弹窗
 */
class AppointmentNewDialog extends Dialog implements View.OnClickListener, OptionsPickerView.OnOptionsSelectListener, CustomListener {
    private static final String TAG = AppointmentNewDialog.class.getSimpleName();
    // ViewModel
    private AppointmentViewModel viewModel;
    // 数据绑定
    private DialogAppointmentNewBinding binding;
    // 加载动画
    private AnimationDrawable loadingAnimation;
    // 预约城市类型，-1 未选择，0 车源城市、历史城市或定位城市，1 用户在城市页选择的城市
    private int citySelectType = -1;
    // 选择城市id
    private String cityId;
    // 选择城市名称
    private String cityName;
    // 选择的siteId
    private String siteId;
    // 上报预约site
    private String appointSiteId;
    // 预约时间选择器
    private OptionsPickerView timePickerView;
    // 线索id
    private final String clueId;
    // 来源位置，提交和上报时使用
    private String position = "";
    // 预约活动模型
    private final ModelDetailAppointment appointmentDetail;
    // 初始的时间段
    private ModelDetailAppointment.TimeItem.TimeRange initialTimeRange;
    // 选择的时间段
    private ModelDetailAppointment.TimeItem.TimeRange selectedTimeRange;

    /**
     * Stores the inputs and creates the view model, then registers both observers at once. This
     * means the city check started later from initCityInfo, and any commit, already has a listener
     * when its result arrives.
     */
    public AppointmentNewDialog(@NonNull Activity context, String clueId,
                                ModelDetailAppointment appointmentDetail, String hasPopMultipleStores, String pos) {
        super(context);
        // show and dismiss return early when the owner activity is null, so it is set here before
        // either can run.
        setOwnerActivity(context);
        this.clueId = clueId;
        this.appointmentDetail = appointmentDetail;
        this.position = pos;
        viewModel = new AppointmentViewModel(Common.getInstance().getApplication());
        // 监听城市检测结果
        observeCityCheck();
        // 监听预约提交结果
        observeCommitResult();
    }

    /**
     * 监听预约提交结果
     */
    private void observeCommitResult() {
        // Every status first calls hideLoading, so the loading state set in submitAppointment is
        // always cleared, whatever the outcome.
        viewModel.observeCommitResult(new BaseObserver<Resource<Model<ModelAppointCommitResult>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ModelAppointCommitResult>> resource) {
                // 隐藏菊花
                hideLoading();
                // 根据状态处理结果
                switch (resource.status) {
                    // Status 2 is the success branch: it reports true, opens successUrl when the
                    // payload carries one, runs the notification permission check on the owner
                    // activity, and closes the dialog 100 ms later. With a null payload the page
                    // is skipped, but the dialog still closes.
                    case 2:
                        // 上报预约结果
                        trackAppointResult(true);
                        // 打开成功页
                        if (resource.data != null && resource.data.data != null) {
                            Common.getInstance()
                                    .getService(OpenAPIService.class)
                                    .openPage(getContext(), resource.data.data.successUrl, "", "");
                        }
                        NotifyPermissionInstance.getInstance().checkPermission(getOwnerActivity(), false);
                        // 延迟100ms关闭弹窗
                        ThreadManager.postDelayed(() -> dismiss(), 100);
                        break;
                    // Status -1 picks the toast text by connectivity: the server message when
                    // online and non-empty, the generic failure string when online with no
                    // message, and the no-network string when offline.
                    case -1:
                        // 上报预约结果
                        trackAppointResult(false);
                        // 根据联网情况调整响应的提示
                        if (NetworkUtil.isNetworkAvailable(getContext())) {
                            if (!TextUtils.isEmpty(resource.message)) {
                                ToastUtil.showFailToast(resource.message);
                            } else {
                                ToastUtil.showFailToast(getContext().getResources().getString(R.string.framework_service_appointment_failed_text));
                            }
                        } else {
                            ToastUtil.showFailToast(getContext().getResources().getString(R.string.framework_service_appointment_failed_no_network_text));
                        }
                        break;
                    // Any other status is also reported as a failure, always with the generic
                    // failure text.
                    default:
                        // 上报预约结果
                        trackAppointResult(false);
                        ToastUtil.showFailToast(getContext().getResources().getString(R.string.framework_service_appointment_failed_text));
                        break;
                }
            }
        });
    }

    /**
     * 提交预约
     */
    private void submitAppointment() {
        // Builds the request map and starts the commit. Loading is shown just before the call, and
        // the commit observer clears it again.
        Map<String, String> params = new HashMap<>();
        // 设置参数信息
        if (citySelectType == 0) {
            // The city parameter depends on citySelectType. Type 0 (fixed, history or confirmed
            // located city) sends cityId. Otherwise a non-empty siteId from the city page is sent
            // as siteId, and with neither, cityId is sent as "-1". appointSiteId keeps whichever
            // value went out, so trackAppointResult reports the same id. For example, after the
            // user picks city 12 on the city page, the type is 1 and the request carries
            // siteId=12.
            params.put("cityId", cityId);
            appointSiteId = cityId;
        } else if (!TextUtils.isEmpty(siteId)) {
            params.put("siteId", siteId);
            appointSiteId = siteId;
        } else {
            params.put("cityId", "-1");
            appointSiteId = "-1";
        }
        if (selectedTimeRange != null) {
            // Only the range's endTimestamp is sent as appointTime. When no range was preselected
            // or picked, the key is left out.
            params.put("appointTime", selectedTimeRange.endTimestamp + "");
        }
        // 打印
        LogHelper.tag(TAG).d("mCitySelectType : " + citySelectType + ", cityId : " + cityId + ", siteId : " + siteId + ", clueId : " + clueId);
        // clueId is always added; pos is added only when the dialog was given a non-empty
        // position.
        params.put("clueId", clueId);
        if (!TextUtils.isEmpty(position)) {
            params.put("pos", position);
        }
        // 显示菊花
        showLoading();
        // 提交预约
        viewModel.commitAppointment(params);
    }

    /**
     * 隐藏loading,显示content
     */
    private void hideLoading() {
        // The animation is only assigned in onCreate, hence the null check; the binding flag
        // switches the layout back to content either way.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        binding.setIsLoading(false);
    }

    /**
     * 初始化城市信息
     * allowModifyCity：0 固定（不可修改 需要展示）1 可调整
     */
    private void initCityInfo() {
        // 固定城市，直接展示城市信息即可
        if (appointmentDetail.allowModifyCity == 0 && appointmentDetail.cityInfo != null) {
            // Fixed city: type 0 means submit sends cityInfo.cityId, and canModifyCity false makes
            // the city row open a notice instead of the city page. When allowModifyCity is 0 with
            // a null cityInfo, or has any other value, neither branch runs. citySelectType then
            // stays -1 and cityName stays null, so commit is blocked until a city is picked.
            citySelectType = 0;
            cityId = appointmentDetail.cityInfo.cityId;
            cityName = appointmentDetail.cityInfo.cityName;
            binding.setHasCity(true);
            binding.cityText.setText(cityName);
            binding.timeLabelText.setText("（车源所在地）");
            binding.setCanModifyCity(false);
            binding.timeSubText.setText(cityName + "顾问将为您服务");
        } else if (appointmentDetail.allowModifyCity == 1) {
            // 可调整城市
            binding.setCanModifyCity(true);
            // Adjustable city with history: the first history entry becomes the default with type
            // 0, so submit sends its cityId.
            if (!Utils.isListEmpty(appointmentDetail.appointmentHistoryList)) {
                citySelectType = 0;
                ModelDetailAppointment.CityInfo historyCityInfo = appointmentDetail.appointmentHistoryList.get(0);
                if (historyCityInfo != null) {
                    cityId = historyCityInfo.cityId;
                    cityName = historyCityInfo.cityName;
                }
                binding.setHasCity(true);
                binding.cityText.setText(cityName);
                binding.timeLabelText.setText("（历史选择）");
                binding.timeSubText.setText(cityName + "顾问将为您服务");
            } else {
                // No history, so the code falls back to the location service. An id of "-1" means
                // location failed and the user must pick a city. Otherwise the label shows loading
                // and the located id goes to checkCity, whose result comes back through
                // observeCityCheck to applyCityCheckResult. In both cases citySelectType stays -1
                // for now.
                String currentCityId = Common.getInstance()
                        .getService(LocationBasedService.class)
                        .getCityData().mCityId;
                if ("-1".equals(currentCityId)) {
                    // 定位失败，需要选择城市
                    binding.setHasCity(false);
                    binding.timeLabelText.setText("请选择您想接受服务的城市");
                    binding.timeSubText.setText("定位失败");
                    binding.titleText.setText("选择");
                } else {
                    binding.setHasCity(false);
                    binding.timeLabelText.setText("加载中");
                    // 定位成功，检测定位的城市是否已开通服务
                    viewModel.checkCity(Common.getInstance()
                            .getService(LocationBasedService.class)
                            .getCityData().mCityId);
                }
            }
        }

    }

    /**
     * 初始化服务列表
     */
    private void initSubTitles() {
        // Rebuilds the row from subTitles, placing a dot between neighbouring items but not after
        // the last. Three subtitles give five children: item, dot, item, dot, item. Clearing first
        // stops repeated calls from duplicating views.
        binding.timeRangeLayout.removeAllViews();
        for (int index = 0; index < appointmentDetail.subTitles.size(); index++) {
            // Each item is inflated without a parent and bound on its own, so setSubTitle targets
            // that item's binding.
            View itemView = getLayoutInflater().inflate(R.layout.item_appointment_sub_title, null);
            ItemAppointmentSubTitleBinding subTitleItem = DataBindingUtil.bind(itemView);
            subTitleItem.setSubTitle(appointmentDetail.subTitles.get(index));
            if (index == appointmentDetail.subTitles.size() - 1) {
                binding.timeRangeLayout.addView(itemView);
            } else {
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Dividers get 4 dp of horizontal margin on each side, converted to pixels for the
                // current density.
                layoutParams.leftMargin = UiUtils.dip2px(4.0F);
                layoutParams.rightMargin = UiUtils.dip2px(4.0F);
                imageView.setBackgroundResource(R.drawable.appointment_sub_title_divider_point);
                binding.timeRangeLayout.addView(itemView);
                binding.timeRangeLayout.addView(imageView, layoutParams);
            }
        }
    }

    /**
     * 初始化时间段
     * B版展示时间选择，A版隐藏时间区域
     */
    private void initTimeSelection() {
        // 展示时间
        if (!Utils.isListEmpty(appointmentDetail.timeItems)) {
            // Scans every date and, within a date, stops at the first range with selected == 1.
            // The outer loop keeps going, so if several dates carry a selected range the last one
            // wins. initialTimeRange and selectedTimeRange both point at it, which lets
            // trackAppointResult later compare the starting and final timestamps.
            for (ModelDetailAppointment.TimeItem item : appointmentDetail.timeItems) {
                if (item == null || Utils.isListEmpty(item.timeRanges)) {
                    continue;
                }
                // 取出被选中的元素
                for (ModelDetailAppointment.TimeItem.TimeRange itemRange : item.timeRanges) {
                    if (itemRange == null || itemRange.selected != 1) {
                        continue;
                    }
                    binding.appointTimeText.setText(item.dateStr);
                    binding.submitText.setText(itemRange.getPickerViewText());
                    // 初始值
                    initialTimeRange = itemRange;
                    // 缓存，最后提交的时候上报
                    selectedTimeRange = itemRange;
                    // break掉内部循环
                    break;
                }
            }
        }

        // 这里如果是A版，显示之前把时间区域隐藏掉
        if ("B".equalsIgnoreCase(appointmentDetail.abTest)) { // B版
            // Variant B (matched ignoring case) shows the time area and allows changes only when
            // allowModifyTime is 1. Any other abTest value, null included, hides the confirm and
            // sub-title layouts.
            binding.setCanModifyTime(appointmentDetail.allowModifyTime == 1);
        } else {// A版
            binding.confirmLayout.setVisibility(View.GONE);
            binding.subTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 展示时间选择控件
     */
    private void showTimePicker() {
        // With no time items the picker is never built and nothing is shown.
        if (Utils.isListEmpty(appointmentDetail.timeItems)) {
            return;
        }
        // The picker is built once and reused, so the filtering below runs only on the first open.
        if (timePickerView == null) {
            // 提取出有效结点，用于初始化
            List<List<ModelDetailAppointment.TimeItem.TimeRange>> timeItemsList = new ArrayList<>();

            // 遍历过滤不可用的元素
            Iterator<ModelDetailAppointment.TimeItem> timeItemIterator = appointmentDetail.timeItems.iterator();
            // Filters appointmentDetail.timeItems in place: ranges with available == 0 are
            // removed, and dates left with no ranges are dropped. A day with ranges marked
            // available 1, 0, 1 keeps two ranges; a day with all zeros is removed. timeItemsList
            // collects each remaining date's ranges in the same order, so index i of both lists
            // refers to the same date, as the two-level picker needs.
            while (timeItemIterator.hasNext()) {
                ModelDetailAppointment.TimeItem item = timeItemIterator.next();
                if (Utils.isListEmpty(item.timeRanges)) {
                    timeItemIterator.remove();
                    continue;
                }
                // 遍历item的时间段元素
                Iterator<ModelDetailAppointment.TimeItem.TimeRange> itemRangeIterator = item.timeRanges.iterator();
                while (itemRangeIterator.hasNext()) {
                    ModelDetailAppointment.TimeItem.TimeRange itemRange = itemRangeIterator.next();
                    if (itemRange.available == 0) {
                        itemRangeIterator.remove();
                    }
                }
                if (Utils.isListEmpty(item.timeRanges)) {
                    // 过滤后为空，直接删除
                    timeItemIterator.remove();
                    continue;
                }
                timeItemsList.add(item.timeRanges);
            }

            // The picker attaches to pickerContainer inside the dialog and uses the custom
            // option_time layout, whose buttons are wired in customLayout.
            OptionsPickerView.Builder builder = new OptionsPickerView.Builder(getContext(), this)
                    .setDecorView(binding.pickerContainer)
                    .a(0xFFFFFF)
                    .setLayoutRes(R.layout.option_time, this) // 布局
                    .a(2.0F)
                    .a(false);

            timePickerView = builder.build();
            // Dates form the first wheel and each date's ranges the second.
            timePickerView.setPicker(appointmentDetail.timeItems, timeItemsList);
        }
        timePickerView.show();
    }

    @Override
    public void onClick(View view) {
        // One handler serves the dialog's bound views and the picker's ok and cancel buttons, told
        // apart by view id.
        int viewId = view.getId();
        if (viewId == R.id.iv_close) {
            dismiss();
        } else if (viewId == R.id.tv_commit) {
            // Committing without a city name swaps the header background to the error drawable and
            // stops. onEventMainThread restores the normal background once a city is picked.
            if (TextUtils.isEmpty(cityName)) {
                binding.headerLayout.setBackgroundResource(R.drawable.appointment_city_select_error_bg);
                return;
            }
            submitAppointment();
        } else if (viewId == R.id.ll_select_city) {
            // 可修改城市时跳转城市选择页，否则弹窗提示
            if (binding.getCanModifyCity()) {
                // Opens the city page with the clue id and the history list as JSON. The chosen
                // city comes back as a SelectCityEvent, handled by onEventMainThread while the
                // dialog is started.
                Postcard postcard = ARouter.getInstance().build("/lbs/city/index");
                postcard.withString("start_from", "start_from_detail_appoint_dialog");
                postcard.withString("carid", clueId);
                postcard.withString("historyList", JSON.toJSONString(appointmentDetail.appointmentHistoryList));
                postcard.navigation();
            } else if (appointmentDetail.cityInfo != null) {
                // 弹出提示弹窗
                SimpleDialog.Builder dialogBuilder = new SimpleDialog.Builder(getOwnerActivity());
                // Fixed city: shows a single-button notice that cannot be cancelled, built from
                // cityInfo's dialog texts, with no action on the button, and records a show event.
                dialogBuilder.setTwoButton(false);
                dialogBuilder.setTitle(appointmentDetail.cityInfo.dialogTitle);
                dialogBuilder.setDescription(appointmentDetail.cityInfo.dialogContent);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setCanceledOnTouchOutside(false);
                dialogBuilder.setPositiveButton(appointmentDetail.cityInfo.dialogBtnText, null);
                dialogBuilder.create().show();
                new CommonShowTrack(PageType.APPOINTSALER, AppointmentNewDialog.class)
                        .setEventId("901577072524")
                        .putParams("carid", clueId)
                        .asyncCommit();
            }
            // This click is recorded on every tap of the city row, whichever branch ran, with
            // changeavaliable set to 1 or 0 from canModifyCity.
            new CommonClickTrack(PageType.APPOINTSALER, AppointmentNewDialog.class)
                    .setEventId("901545645750")
                    .putParams("carid", clueId)
                    .putParams("changeavaliable", String.valueOf(binding.getCanModifyCity() ? 1 : 0))
                    .asyncCommit();
        } else if (viewId == R.id.ll_select_time) {
            // 时间选择控件展示
            showTimePicker();
            // Records the tap with the current selection's endTimestamp, or an empty string when
            // nothing is selected, plus whether the time can be changed.
            new CommonClickTrack(PageType.APPOINTSALER, AppointmentNewDialog.class)
                    .setEventId("901577072523")
                    .putParams("carid", clueId)
                    .putParams("defaultappointtime", selectedTimeRange != null ? String.valueOf(selectedTimeRange.endTimestamp) : "")
                    .putParams("changetype", String.valueOf(binding.getCanModifyTime() ? 1 : 0))
                    .asyncCommit();
        } else if (viewId == R.id.ok) {
            if (timePickerView != null) {
                // returnData hands the wheels' current positions to onOptionsSelect, which updates
                // selectedTimeRange before the picker closes.
                timePickerView.returnData();
                timePickerView.dismiss();
            }
        } else if (viewId == R.id.cancel) {
            if (timePickerView != null) {
                // Cancel closes the picker without returnData, so the previous selection stays.
                timePickerView.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, since Android needs window
        // features set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_appointment_new, null, false);
        // 初始化loading动画
        loadingAnimation = (AnimationDrawable) binding.loadingLayout.headImage.getBackground();
        loadingAnimation.setOneShot(false);
        // 绑定数据
        binding.setModel(appointmentDetail);
        binding.setClickListener(this);
        // Content is set before the init steps, which then fill the bound views. initCityInfo may
        // start a city check whose result reaches the observer registered in the constructor.
        setContentView(binding.getRoot());
        // 初始化服务列表
        initSubTitles();
        // 初始化城市信息
        initCityInfo();
        // 初始化时间段选择
        initTimeSelection();

        // Touching outside does not close the dialog. The window is then pinned to the bottom with
        // a transparent background, the full screen width and wrap-content height.
        setCanceledOnTouchOutside(false);
        // 底部弹出 宽度全屏
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.width = DisplayUtil.getScreenWidth();
        windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowLayoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so SelectCityEvent is received while the dialog is on
        // screen.
        EventBusService.getInstance().safeRegister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters only when registered, pairing with safeRegister in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCityEvent event) {
        // Events without city data are ignored and leave the current choice untouched.
        if (event == null || event.cityData == null) {
            return;
        }
        // A city from the city page is type 1, with its id stored in siteId rather than cityId, so
        // submit sends siteId. Type 1 also makes applyCityCheckResult drop any later check result.
        citySelectType = 1;
        siteId = event.cityData.mCityId;
        cityName = event.cityData.mCityName;
        // 绑定城市名称
        binding.setHasCity(true);
        binding.cityText.setText(cityName);
        boolean isHistoryCity = false;
        // 判断城市是否是历史城市
        if (!Utils.isListEmpty(appointmentDetail.appointmentHistoryList)) {
            // Matches the history list by city name. A match labels the choice as a history one;
            // otherwise the label is cleared.
            for (ModelDetailAppointment.CityInfo cityInfo : appointmentDetail.appointmentHistoryList) {
                if (cityInfo.cityName.equals(cityName)) {
                    binding.timeLabelText.setText("（历史选择）");
                    isHistoryCity = true;
                    break;
                }
            }
        }
        // 设置时间标签
        if (!isHistoryCity) {
            binding.timeLabelText.setText("");
        }
        // 设置title为修改
        binding.titleText.setText("修改");
        // 设置为选择的城市
        binding.timeSubText.setText(cityName + "顾问将为您服务");
        // Restores the normal header background in case a blocked commit had set the error one.
        binding.headerLayout.setBackgroundResource(R.drawable.appointment_city_select_bg);
    }

    @Override
    public void show() {
        // Each guard returns silently: no owner activity, a destroyed one (isDestroyed exists only
        // from API 17, hence the version check), a finishing one, or a dialog already showing. So
        // show never runs on a dead window or posts the shown event twice.
        if (getOwnerActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getOwnerActivity().isDestroyed()) {
            return;
        }
        if (getOwnerActivity().isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
        // Posts DetailDialogShownEvent with 1 here and 0 in dismiss, then records the show with
        // the default time and whether the city can be changed.
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 1));
        // 上报弹出
        new CommonShowTrack(PageType.APPOINTSALER, AppointmentNewDialog.class)
                .setEventId("901577072522")
                .putParams("carid", clueId)
                .putParams("defaultappointtime", selectedTimeRange != null ? String.valueOf(selectedTimeRange.endTimestamp) : "")
                .putParams("changeavaliable", String.valueOf(binding.getCanModifyCity() ? 1 : 0))
                .asyncCommit();
    }

    @Override
    public void dismiss() {
        // Mirrors the guards in show. A dialog that is not showing is skipped, so the delayed
        // dismiss after a successful commit and a close tap cannot post the 0 event twice.
        if (getOwnerActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getOwnerActivity().isDestroyed()) {
            return;
        }
        if (getOwnerActivity().isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        super.dismiss();
        EventBus.getDefault().post(new DetailDialogShownEvent(this,
                0));
    }

    /**
     * 显示loading
     */
    private void showLoading() {
        // Starts the animation only when it is not already running, so a second call does not
        // restart it.
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
        binding.setIsLoading(true);
    }

    /**
     * 监听获取判断城市结果
     */
    private void observeCityCheck() {
        viewModel.observeCityCheck(new BaseObserver<Resource<Model<ModelCheckCity>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ModelCheckCity>> resource) {
                // Status 2 applies the returned model. Status 1 does nothing, leaving the loading
                // label set by initCityInfo. Every other status is applied as a null result, which
                // shows the not-yet-available text.
                switch (resource.status) {
                    case 2:
                        // 设置城市选择
                        applyCityCheckResult(resource.data.data);
                        break;
                    case 1:
                        break;
                    default:
                        // 设置空结果
                        applyCityCheckResult((ModelCheckCity) null);
                        break;
                }
            }
        });
    }

    /**
     * 应用城市检测的结果
     *
     * @param response 检测结果
     */
    private void applyCityCheckResult(ModelCheckCity response) {
        // 如果用户提前点选了修改城市，城市数据检测不可以偷偷改变，这里将结果丢弃
        if (citySelectType == 1) {
            // Once the user has picked a city on the city page (type 1), a late check result must
            // not overwrite it.
            return;
        }
        // A null response, or any result other than "1", leaves no city, so commit stays blocked
        // until the user picks one.
        if (response == null || !"1".equals(response.result)) {
            // 如果不在开通城市内的文案的展示
            binding.setHasCity(false);
            binding.timeLabelText.setText("请选择您想接受服务的城市");
            binding.timeSubText.setText("当前定位暂未开通橙果服务");
            return;
        }
        // 当前城市在开通城市内的文案展示
        citySelectType = 0;
        // On success the located city becomes type 0, read again from the location service when
        // the result arrives, and submit will send it as cityId.
        cityId = Common.getInstance()
                .getService(LocationBasedService.class)
                .getCityData().mCityId;
        cityName = Common.getInstance()
                .getService(LocationBasedService.class)
                .getCityData().mCityName;
        // 绑定城市名称
        binding.setHasCity(true);
        binding.cityText.setText(cityName);
        // 设置时间标签
        binding.timeLabelText.setText("");
        // 设置为定位的城市
        binding.timeSubText.setText(cityName + "顾问将为您服务");
    }

    /**
     * {@link OptionsPickerView.OnOptionsSelectListener}
     * 返回的分别是三个级别的选中位置
     * options1 日期
     * option2 时间段
     * options3 第三项（未用）
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes the filtered timeItems and options2 that date's filtered timeRanges.
        // They line up because showTimePicker filtered the model's own lists in place.
        LogHelper.tag(TAG).i("options1=%d, options2=%d", options1, options2);
        // Without time items there is nothing to map the picker positions to.
        if (appointmentDetail.timeItems == null) {
            return;
        }
        ModelDetailAppointment.TimeItem item = appointmentDetail.timeItems.get(options1);
        if (item != null) {
            // trackAppointResult later compares this range with initialTimeRange by endTimestamp
            // to report timechange.
            selectedTimeRange = item.timeRanges.get(options2);
            binding.appointTimeText.setText(item.dateStr);
            binding.submitText.setText(selectedTimeRange.getPickerViewText());
        }
    }

    /**
     * 定制化弹窗
     *
     * @param v 自定义layout {@link CustomListener}
     */
    @Override
    public void customLayout(View v) {
        // The custom picker layout's ok and cancel buttons are routed to onClick, where ok calls
        // returnData and both close the picker.
        v.findViewById(R.id.ok).setOnClickListener(this);
        v.findViewById(R.id.cancel).setOnClickListener(this);
    }

    /**
     * 上报预约结果
     *
     * @param result true 预约成功，false 预约失败
     */
    private void trackAppointResult(boolean result) {
        // Records the commit outcome. acess is "0" on success and "1" on failure; appointsite is
        // the city name and appointsiteid the id chosen in submitAppointment. timechange is 1 when
        // both the initial and selected ranges exist and share an endTimestamp, otherwise 0.
        // Keeping the preselected range gives 1, and picking another gives 0.
        new CommonClickTrack(PageType.APPOINTSALER, AppointmentNewDialog.class)
                .setEventId("901545645804")
                .putParams("carid", clueId)
                .putParams("acess", result ? "0" : "1")
                .putParams("appoint", selectedTimeRange != null ? String.valueOf(selectedTimeRange.endTimestamp) : "")
                .putParams("appointsite", cityName)
                .putParams("appointsiteid", appointSiteId)
                .putParams("changeavaliable", String.valueOf(binding.getCanModifyCity() ? 1 : 0))
                .putParams("position", position)
                .putParams("timechange", String.valueOf((initialTimeRange != null && selectedTimeRange != null && initialTimeRange.endTimestamp == selectedTimeRange.endTimestamp) ? 1 : 0))
                .asyncCommit();
    }
}

/*
 * Shows a bottom-anchored appointment dialog where the user picks a day, a time slot within that
 * day and a service city, then submits the appointment and reports the outcome to tracking. The
 * constructor preselects the first day that still has a future slot and registers observers on an
 * AppointmentViewModel. onCreate inflates the data-bound layout and fills the city, subtitle, day
 * and slot views in turn. City state comes from three sources: the detail's own city info, the
 * stored city confirmed by a server check, or a SelectCityEvent from the city picker, and
 * citySelectType records which one applies. submitAppointment builds the request from that state,
 * and the commit observer toasts, tracks and closes the dialog.
 */
package com.cylavik.framework.service.appointment;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.base.improve.NotifyPermissionInstance;
import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.event.SelectCityEvent;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.HSpacesItemDecoration;
import com.cylavik.android.network.Model;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.databinding.DialogAppointmentConsultBinding;
import com.cylavik.framework.service.databinding.ItemAppointmentSubTitleBinding;
import com.cylavik.framework.service.databinding.ItemAppointmentTimeBinding;
import com.cylavik.framework.service.databinding.ItemAppointmentTimeRangeBinding;
import com.mobile.base.http.util.NetworkUtil;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.base.LogHelper;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the click listener for the close, commit and city rows, wired through
 * binding.setClickListener, and as an EventBus subscriber while registered.
 */
class AppointmentDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = AppointmentDialog.class.getSimpleName();
    /**
     * Holds one entry per element of selectedTimeItem.timeRanges, in the same order, so
     * selectTimeRange can rebind row i from timeRanges.get(i).
     */
    private final List<ItemAppointmentTimeRangeBinding> timeRangeBindings = new ArrayList<>();
    private Activity activity;
    private String clueId;
    private ModelDetailAppointment detail;
    private DialogAppointmentConsultBinding binding;
    private AnimationDrawable loadingAnimation;
    private AppointmentViewModel viewModel;
    private View rootView;

    private String cityName;
    private String cityId;

    /**
     * -1 means no city confirmed yet, 0 means cityId is the chosen city (from the detail or from a
     * passed city check), and 1 means the user picked siteId in the city picker; submitAppointment
     * branches on it.
     */
    private int citySelectType = -1;
    private String pageMti = "";
    private String position = "";
    private String siteId;
    /**
     * Records the id actually sent by the last submitAppointment, so trackCommitResult reports the
     * same value.
     */
    private String appointSiteId;

    private SingleTypeAdapter<ModelDetailAppointment.TimeItem> timeItemAdapter;
    private ModelDetailAppointment.TimeItem selectedTimeItem;
    private ModelDetailAppointment.TimeItem.TimeRange selectedTimeRange;

    public AppointmentDialog(Activity activity,
                             String clueId,
                             ModelDetailAppointment detail,
                             String pageMti,
                             String position) {
        super(activity);
        this.activity = activity;
        this.clueId = clueId;
        this.detail = detail;
        this.pageMti = pageMti;
        this.position = position;
        viewModel = new AppointmentViewModel(Common.getInstance().getApplication());
        // Must run before the adapter is built, because it sets the isSelected and isExpire flags
        // that the day and slot rows bind to.
        selectedTimeItem = selectDefaultTimeItem();
        timeItemAdapter = new SingleTypeAdapter<ModelDetailAppointment.TimeItem>(this.activity,
                detail.timeItems, R.layout.item_appointment_time) {
            @Override
            protected void onBindItem(ViewHolder holder, final ModelDetailAppointment.TimeItem item, int position) {
                if (holder == null || item == null) {
                    return;
                }
                // The tag is how the click listener in initTimeItems gets the clicked day back
                // from the holder.
                holder.setTag(item);
                ItemAppointmentTimeBinding binding = (ItemAppointmentTimeBinding) holder.getBinding();
                binding.setTimeItem(item);
                binding.executePendingBindings();
            }
        };

        // Observers are attached here, before onCreate; checkCity is only requested from initCity,
        // which runs after the binding that applyCityCheck writes to exists.
        observeCityCheck();
        observeAppointCommit();
    }

    private void observeCityCheck() {
        viewModel.observeCityCheck(new BaseObserver<Resource<Model<ModelCheckCity>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ModelCheckCity>> modelResource) {
                // A missing body is treated like a failed check, so the label falls back to asking
                // the user to pick a city.
                if (modelResource.data == null || modelResource.data.data == null) {
                    applyCityCheck(null);
                    return;
                }
                // status 2: request succeeded
                if (modelResource.status != 2) {
                    applyCityCheck(null);
                } else {
                    applyCityCheck(modelResource.data.data);
                }
            }
        });
    }

    private void observeAppointCommit() {
        viewModel.observeCommitResult(new BaseObserver<Resource<Model<ModelAppointCommitResult>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ModelAppointCommitResult>> modelResource) {
                // Every outcome, success or not, ends the loading state started by
                // submitAppointment.
                hideLoading();
                switch (modelResource.status) {
                    case 2:
                        trackCommitResult(true);
                        if (modelResource.data != null && modelResource.data.data != null) {
                            Common.getInstance().getService(OpenAPIService.class)
                                    .openUrl(
                                            activity,
                                            modelResource.data.data.successUrl,
                                            "",
                                            "");
                        }
                        // After the success URL is opened and the notification-permission check
                        // has run, dismissal is posted 100 ms later instead of happening inline.
                        NotifyPermissionInstance.getInstance().checkNotifyPermission(activity, false);
                        ThreadManager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        }, 100);
                        break;
                    case -1:
                        trackCommitResult(false);
                        // A -1 status shows the server message when there is one; when the device
                        // has no network, a dedicated no-network text is shown instead.
                        if (NetworkUtil.isNetworkAvailable(getContext())) {
                            if (!TextUtils.isEmpty(modelResource.message)) {
                                ToastUtil.showFailToast(modelResource.message);
                            } else {
                                ToastUtil.showFailToast(getContext().getResources()
                                        .getString(R.string.framework_service_appointment_failed_text));
                            }
                        } else {
                            ToastUtil.showFailToast(getContext().getResources()
                                    .getString(R.string.framework_service_appointment_failed_no_network_text));
                        }
                        break;
                    default:
                        trackCommitResult(false);
                        ToastUtil.showFailToast(getContext().getResources()
                                .getString(R.string.framework_service_appointment_failed_text));
                        break;
                }
            }
        });
    }

    /**
     * City parameters follow a precedence: a confirmed cityId (type 0) comes first, then a picker
     * siteId, otherwise cityId "-1". For example, type -1 with siteId null sends cityId=-1 and
     * tracks appointsiteid -1.
     */
    private void submitAppointment() {
        Map<String, String> params = new HashMap<>();
        if (citySelectType == 0) {
            params.put("cityId", cityId);
            appointSiteId = cityId;
        } else if (!TextUtils.isEmpty(siteId)){
            params.put("siteId", siteId);
            appointSiteId = siteId;
        } else {
            params.put("cityId", "-1");
            appointSiteId = "-1";
        }
        // The slot is sent as its endTimestamp in decimal; with no slot selected, the appointTime
        // key is left out entirely.
        if (selectedTimeRange != null) {
            params.put("appointTime", selectedTimeRange.endTimestamp + "");
        }
        LogHelper.tag(TAG).debug("mCitySelectType : " + citySelectType + ", cityId : " + cityId + ", siteId : " + siteId + ", clueId : " + clueId);
        params.put("clueId", clueId);
        if(!TextUtils.isEmpty(position)){
            params.put("pos",position);
        }

        showLoading();
        viewModel.commitAppointment(params);
    }

    /**
     * Returns the first non-null day that has an unexpired slot and marks it selected. Because
     * selectDefaultTimeRange sets flags as it scans, each day skipped here has its passed slots
     * marked expired, and the returned day has its first future slot marked selected. Returns null
     * when no day has a future slot, which leaves the slot row empty.
     */
    private ModelDetailAppointment.TimeItem selectDefaultTimeItem() {
        for (ModelDetailAppointment.TimeItem item : detail.timeItems) {
            if (item == null || selectDefaultTimeRange(item) == null) {
                continue;
            }
            item.isSelected = true;
            return item;
        }
        return null;
    }

    private void initCity() {
        ModelDetailAppointment.CityInfo info = detail.cityInfo;
        // With no city info, or when isHas187 is set, the slot row is shown and the city comes
        // from CityInfoHelper. Otherwise the city from the detail is fixed as confirmed and the
        // slot row is hidden.
        if (info == null || info.isHas187) {
            binding.setTimeRangeShown(true);
            new CommonShowTrack(PageType.APPOINTSALER, activity.getClass())
                    .setEventId("901577071753")
                    .putParams("carid", clueId)
                    .asyncCommit();
            // A stored id of "-1" is treated as no stored city, so no check is requested and the
            // user is prompted to pick one.
            if (CityInfoHelper.getInstance().getCityId().equals("-1")) {
                cityName = "";
                binding.setLocationSelected(false);
                binding.locationSubLabel.setText("请选择您想接受服务的城市");
            } else {
                cityId = CityInfoHelper.getInstance().getCityId();
                cityName = CityInfoHelper.getInstance().getCityName();
                // The stored city is not confirmed yet, so the label shows a loading text until
                // applyCityCheck either sets citySelectType to 0 or falls back to the prompt.
                binding.setLocationSelected(false);
                binding.locationSubLabel.setText("加载中");
                viewModel.checkCity(cityId);
            }
        } else {
            cityId = info.cityId;
            cityName = info.cityName;
            citySelectType = 0;
            binding.setLocationSelected(true);
            binding.locationLabel.setText(cityName);
            binding.setTimeRangeShown(false);
        }
    }

    private void initSubTitles() {
        if (binding == null || binding.subTitleLayout == null || detail == null) {
            return;
        }
        binding.subTitleLayout.removeAllViews();
        // Subtitles are separated by divider dots, with none after the last; three subtitles give
        // five children: title, dot, title, dot, title.
        for (int i = 0; i < detail.subTitles.size(); i++) {
            View item = LayoutInflater.from(activity).inflate(R.layout.item_appointment_sub_title, null);
            ItemAppointmentSubTitleBinding subTitleBinding = DataBindingUtil.bind(item);
            subTitleBinding.setSubTitle(detail.subTitles.get(i));
            if (i == detail.subTitles.size() - 1) {
                binding.subTitleLayout.addView(item);
            } else {
                ImageView pointView = new ImageView(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = UiUtils.dp2px(4.0f);
                lp.rightMargin = UiUtils.dp2px(4.0f);
                pointView.setBackgroundResource(R.drawable.appointment_sub_title_divider_point);
                binding.subTitleLayout.addView(item);
                binding.subTitleLayout.addView(pointView, lp);
            }
        }
    }

    /**
     * Rebuilds the range row for the current day. A null range gets a null entry in
     * timeRangeBindings, so selectTimeRange can index it by position in timeRanges.
     */
    private void initTimeRanges() {
        timeRangeBindings.clear();
        binding.timeRangeContainer.removeAllViews();
        if (selectedTimeItem == null) {
            return;
        }
        // The default slot is chosen again on every rebuild, so switching days resets the slot to
        // the new day's first future slot, or to null if it has none.
        selectedTimeRange = selectDefaultTimeRange(selectedTimeItem);
        for (int i = 0; i < selectedTimeItem.timeRanges.size(); i++) {
            final ModelDetailAppointment.TimeItem.TimeRange single = selectedTimeItem.timeRanges.get(i);
            if (single == null) {
                timeRangeBindings.add(null);
                continue;
            }
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_appointment_time_range, null);
            ItemAppointmentTimeRangeBinding itemBinding = ItemAppointmentTimeRangeBinding.bindDefault(itemView);
            timeRangeBindings.add(itemBinding);
            // Zero width plus weight 1 splits the row evenly among the non-null slots; every slot
            // except the first gets an 18dp left gap.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1.0f;
            if (i == 0) {
                lp.leftMargin = 0;
            } else {
                lp.leftMargin = UiUtils.dp2px(18.0f);
            }
            itemBinding.setTimeRange(single);
            // The lambda captures this slot; selectTimeRange ignores clicks on expired or already
            // selected slots.
            itemView.setOnClickListener(v -> selectTimeRange(single));
            binding.timeRangeContainer.addView(itemView, lp);
        }
    }

    private void initTimeItems() {
        if (detail == null) {
            return;
        }

        binding.recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new HSpacesItemDecoration(UiUtils.dp2px(20.0f), UiUtils.dp2px(20.0f), UiUtils.dp2px(32.0f)));
        binding.recyclerView.setAdapter(timeItemAdapter);
        timeItemAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                ModelDetailAppointment.TimeItem timeItem = (ModelDetailAppointment.TimeItem) holder.getTag();
                if (timeItem != null) {
                    // The previous day's slot selections are cleared before switching, since
                    // initTimeRanges only marks a new default on the new day.
                    if (selectedTimeItem != null) {
                        clearSelectedRanges(selectedTimeItem);
                    }
                    selectTimeItem(timeItem, position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void dismiss() {
        // Returning while the activity is destroyed or finishing avoids dismissing a dialog whose
        // window belongs to a dead activity; isDestroyed exists only from API 17, hence the
        // version check.
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // The 0 event is posted only after an actual showing-to-hidden transition.
        if (!isShowing()) {
            return;
        }
        super.dismiss();
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 0));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_commit) {
            submitAppointment();
        } else if (v.getId() == R.id.ll_select_city) {
            // changeavaliable reports 1 when the slot row is shown and 0 when it is hidden,
            // matching the choice made in initCity.
            new CommonClickTrack(PageType.APPOINTSALER, activity.getClass())
                    .setEventId("901545645750")
                    .putParams("carid", clueId)
                    .putParams("changeavaliable", String.valueOf(binding.getTimeRangeShown() ? 1 : 0))
                    .asyncCommit();
            // Opens the city picker by its ARouter path, passing the car id and a start marker; a
            // picked city is applied here when a SelectCityEvent arrives in onEventMainThread.
            Postcard postcard = ARouter.getInstance().build("/lbs/city/index");
            postcard.withString("start_from", "start_from_detail_appoint_dialog");
            postcard.withString("carid", clueId);
            postcard.navigation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This registration is paired with the unregister in onDetachedFromWindow.
        EventBusService.getInstance().safeRegister(this);
        binding = DialogAppointmentConsultBinding.inflateView(LayoutInflater.from(activity));
        // init loading
        binding.loadingLayout.headImage.setBackgroundResource(R.drawable.anim_loading_animation);
        loadingAnimation = (AnimationDrawable) binding.loadingLayout.headImage.getBackground();
        // Makes the animation loop until hideLoading stops it; showLoading starts it.
        loadingAnimation.setOneShot(false);

        binding.setAppointment(detail);
        binding.setClickListener(this);
        rootView = binding.getRoot();
        setContentView(rootView);
        // Order matters: binding must exist before these run, and initTimeRanges relies on the
        // selectedTimeItem chosen in the constructor.
        initCity();
        initSubTitles();
        initTimeItems();
        initTimeRanges();

        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Full screen width and content height, together with the bottom gravity and transparent
        // background, make the dialog sit as a sheet along the bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtil.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCityEvent event) {
        if (event == null || event.cityData == null) {
            return;
        }
        // A picker choice overrides any city check, because applyCityCheck returns early once the
        // type is 1. cityId is left as it was, and submitAppointment sends siteId instead.
        citySelectType = 1;
        cityName = event.cityData.mCityName;
        siteId = event.cityData.mCityId;
        binding.setLocationSelected(true);
        binding.locationLabel.setText(cityName);
    }

    @Override
    public void show() {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Uses the same guards as dismiss; the 1 event is posted only when the dialog actually
        // goes from hidden to shown.
        if (isShowing()) {
            return;
        }
        super.show();
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 1));
    }

    private void clearSelectedRanges(ModelDetailAppointment.TimeItem selectedTimeItem) {
        for (ModelDetailAppointment.TimeItem.TimeRange single : selectedTimeItem.timeRanges) {
            // Expired slots are cleared as well; only selection is reset, never expiry.
            if (single != null && single.isSelected) {
                single.isSelected = false;
            }
        }
    }

    public void showLoading() {
        // Resets the background, starts the animation only if it is not already running, then sets
        // the data-bound loading flag.
        binding.loadingLayout.headImage.setBackgroundResource(R.drawable.anim_loading_animation);
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
        binding.setLoading(true);
    }

    private void applyCityCheck(final ModelCheckCity data) {
        // A city the user already picked takes priority over a late city-check result.
        if (citySelectType == 1) {
            return;
        }
        // Only result "1" confirms the stored city. For example, result "0" or a null body leaves
        // citySelectType unchanged and shows the prompt.
        if (data == null || !"1".equals(data.result)) {
            binding.setLocationSelected(false);
            binding.locationSubLabel.setText("请选择您想接受服务的城市");
        } else {
            citySelectType = 0;
            binding.setLocationSelected(true);
            binding.locationLabel.setText(cityName);
        }
    }

    private void selectTimeItem(ModelDetailAppointment.TimeItem selectedTimeItem, int position) {
        // Clicking the day that is already selected does nothing, so its slot row is not rebuilt.
        if (selectedTimeItem == null || selectedTimeItem.isSelected) {
            return;
        }
        this.selectedTimeItem = selectedTimeItem;
        for (ModelDetailAppointment.TimeItem item : detail.timeItems) {
            if (item == null) {
                continue;
            }
            // Uses an identity comparison, so only the clicked day ends up selected; the adapter
            // refresh then rebinds every day row's flag.
            if (item == selectedTimeItem) {
                item.isSelected = true;
            } else {
                item.isSelected = false;
            }
        }
        timeItemAdapter.notifyDataSetChanged();
        initTimeRanges();
    }

    private void selectTimeRange(ModelDetailAppointment.TimeItem.TimeRange selectedTimeRange) {
        // Also returns early when the slot row is empty, when there is no current day, or when the
        // clicked slot is expired or already selected.
        if (Utils.isListEmpty(timeRangeBindings)
                || selectedTimeItem == null
                || selectedTimeRange == null
                || selectedTimeRange.isSelected
                || selectedTimeRange.isExpire) {
            return;
        }
        this.selectedTimeRange = selectedTimeRange;
        for (int i = 0, len = selectedTimeItem.timeRanges.size(); i < len; i++) {
            ModelDetailAppointment.TimeItem.TimeRange single = selectedTimeItem.timeRanges.get(i);
            if (single == null) {
                continue;
            }
            if (selectedTimeRange == single) {
                single.isSelected = true;
            } else {
                // Expired slots keep their flags, while every other slot is deselected; each row
                // is then rebound to its updated model by index.
                if (!single.isExpire) {
                    single.isSelected = false;
                }
            }
            ItemAppointmentTimeRangeBinding itemBinding = timeRangeBindings.get(i);
            if (itemBinding != null) {
                itemBinding.setTimeRange(single);
            }
        }
    }

    private ModelDetailAppointment.TimeItem.TimeRange selectDefaultTimeRange(ModelDetailAppointment.TimeItem timeItem) {
        ModelDetailAppointment.TimeItem.TimeRange result = null;
        for (ModelDetailAppointment.TimeItem.TimeRange single : timeItem.timeRanges) {
            if (single == null) {
                continue;
            }
            // The comparison is strict, so a slot ending exactly at currentMillisecond counts as
            // expired. For example, with now at 1000 and ends of 900, 1500 and 2000, the first is
            // flagged expired, the second is selected and returned, and the third is left
            // untouched.
            if (detail.currentMillisecond < single.endTimestamp) {
                single.isSelected = true;
                result = single;
                break;
            } else {
                single.isExpire = true;
            }
        }
        return result;
    }

    public void hideLoading() {
        // The animation is stopped whenever it exists, whether or not it is running, and then the
        // loading flag is cleared.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        binding.setLoading(false);
    }

    private void trackCommitResult(boolean isSuccess) {
        // With no slot selected, the appoint field is sent as an empty string.
        String appointTime = selectedTimeRange != null ? selectedTimeRange.endTimestamp + "" : "";
        new CommonClickTrack(PageType.APPOINTSALER, activity.getClass())
                .setEventId("901545645804")
                .putParams("carid", clueId)
                .putParams("acess", isSuccess ? "0" : "1") //0 : 成功， 1 : 失败
                .putParams("appoint", appointTime) //预约时间
                .putParams("appointsite", cityName) //预约城市名
                .putParams("appointsiteid", appointSiteId) //预约城市id
                .putParams("changeavaliable", String.valueOf(binding.getTimeRangeShown() ? 1 : 0))
                .asyncCommit();

        // The second event carries the same fields plus the caller's pageMti and a fixed mti
        // value.
        new CommonClickTrack(PageType.APPOINTSALER, activity.getClass())
                .setEventId("901545647092")
                .putParams("carid", clueId)
                .putParams("acess", !isSuccess ? "1" : "0")
                .putParams("p_mti", pageMti)
                .putParams("mti", "5.5.39.c2c-common_direct-appoint.87.7")
                .putParams("appoint", appointTime) //预约时间
                .putParams("appointsite", cityName) //预约城市名
                .putParams("appointsiteid", appointSiteId) //预约城市id
                .putParams("changeavaliable", String.valueOf(binding.getTimeRangeShown() ? 1 : 0))
                .asyncCommit();
    }
}

/*
 * Shows the vehicle-condition detection report card on the car detail page, using the detection
 * section of the detail model from the parent fragment's shared CarDetailViewModel. View creation
 * creates or reuses the binding, sizes the card from the screen width and registers for event-bus
 * events. Lazy load and refresh call displayUI, which binds the header and rebuilds two row
 * containers: a description strip and a check list. The description strip uses one fixed
 * three-slot layout when there are exactly three entries, and one equal-weight row per entry for
 * any other count. Taps open the report or detail links and log click events. A guide-layer event
 * asks the parent page to show its next guide at this card's anchor view. postBeSeenTrack logs an
 * exposure event only while the marker view is actually on screen.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.oblalor.android.data.event.ShowGuideLayerEvent;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.VehicleConditionDetectionV;
import com.oblalor.android.service.OpenAPIService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutDetailDetectionReportVCheckListItemBinding;
import com.cylavik.detail.databinding.LayoutDetailDetectionReportVDesListItemBinding;
import com.cylavik.detail.databinding.LayoutDetailDetectionReportVDesListItemNewBinding;
import com.cylavik.detail.databinding.LayoutDetailDetectionReportVNewBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewDetailDetectionReportVFragment extends ExpandFragment {

    /**
     * Created once and reused, so every later view creation returns the same root view.
     */
    private LayoutDetailDetectionReportVNewBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Both are cached by displayUI so that onClickImpl can read the car id and the link targets.
     */
    private CarDetailsModel model;
    private VehicleConditionDetectionV mVehicleConditionDetection;
    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_detail_detection_report_v_new, container, false);
        }
        // Runs on every view creation, so the card size follows the current screen width.
        initView();
        // Registered at view creation and unregistered in onDestroyImpl.
        EventBusService.getInstance().register(this);

        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    private void displayUI() {
        // With no parent or no ViewModel, displayUI returns and the view keeps whatever it last
        // showed.
        if (getParentFragment() == null) {
            return;
        }
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment())
                .get(CarDetailViewModel.class);
        if (mCarDetailViewModel == null) {
            return;
        }
        model = mCarDetailViewModel.getDetailModel();
        if (model != null) {
            mVehicleConditionDetection = model.mNewVehicleConditionDetectionV;
            // When the detection section is null, nothing is rebound and the earlier rows stay in
            // place.
            if (mVehicleConditionDetection != null) {
                mModuleBinding.setOnClickListener(this);
                mModuleBinding.setDetection(mVehicleConditionDetection);
                // Both binders only append rows, so the lists are cleared first to keep each
                // refresh from adding another set of rows.
                mModuleBinding.llDesList.removeAllViews();
                mModuleBinding.llCheckList.removeAllViews();
                bindReportDesData(mVehicleConditionDetection.reportDesModel);
                bindReportContentData(mVehicleConditionDetection);
            }
        }

    }

    private void bindReportDesData(VehicleConditionDetectionV.ReportDesModel reportDesModel) {
        if (reportDesModel == null || Utils.isListEmpty(reportDesModel.desInfos)) {
            return;
        }

        // Exactly three entries fill slots 1–3 of one combined layout by index. For example, 4
        // entries give four separate rows, and 2 entries give two.
        if (reportDesModel.desInfos.size() == 3) {
            LayoutDetailDetectionReportVDesListItemNewBinding descListBinding = DataBindingUtil.inflate(LayoutInflater.from(getSafeActivity()), R.layout.layout_detail_detection_report_v_des_list_item_new, null, false);
            mModuleBinding.llDesList.addView(descListBinding.getRoot());
            VehicleConditionDetectionV.ReportDesInfo reportDesInfo1 = reportDesModel.desInfos.get(0);
            // A null entry leaves its slot empty instead of skipping it, so the other entries keep
            // their positions.
            if (reportDesInfo1 != null) {
                descListBinding.ivDesIcon1.setImageURI(reportDesInfo1.icon);
                descListBinding.tvDesName1.setText(reportDesInfo1.name);
            }
            VehicleConditionDetectionV.ReportDesInfo reportDesInfo2 = reportDesModel.desInfos.get(1);
            if (reportDesInfo2 != null) {
                descListBinding.ivDesIcon2.setImageURI(reportDesInfo2.icon);
                descListBinding.tvDesName2.setText(reportDesInfo2.name);
            }
            VehicleConditionDetectionV.ReportDesInfo reportDesInfo3 = reportDesModel.desInfos.get(2);
            if (reportDesInfo3 != null) {
                descListBinding.ivDesIcon3.setImageURI(reportDesInfo3.icon);
                descListBinding.tvDesName3.setText(reportDesInfo3.name);
            }
        } else {
            for (int i = 0; i < reportDesModel.desInfos.size(); i++) {
                LayoutDetailDetectionReportVDesListItemBinding descListBinding = DataBindingUtil.inflate(LayoutInflater.from(getSafeActivity()), R.layout.layout_detail_detection_report_v_des_list_item, null, false);
                mModuleBinding.llDesList.addView(descListBinding.getRoot());
                // Width 0 with weight 1 replaces the row's default params after it is added, so
                // all rows share the strip's space equally; with 4 entries each gets a quarter.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1;
                descListBinding.getRoot().setLayoutParams(params);
                VehicleConditionDetectionV.ReportDesInfo reportDesInfo = reportDesModel.desInfos.get(i);
                if (reportDesInfo != null) {
                    descListBinding.setReportDesInfo(reportDesInfo);
                }
            }
        }
    }

    private void bindReportContentData(VehicleConditionDetectionV model) {
        if (model != null && !Utils.isListEmpty(model.reportContentModels)) {
            for (int i = 0; i < model.reportContentModels.size(); i++) {
                VehicleConditionDetectionV.ReportContentModel reportContentModel = model.reportContentModels.get(i);
                // Null content entries produce no row, so the list can be shorter than
                // reportContentModels.
                if (reportContentModel != null) {
                    LayoutDetailDetectionReportVCheckListItemBinding checkListBinding = DataBindingUtil.inflate(LayoutInflater.from(getSafeActivity()), R.layout.layout_detail_detection_report_v_check_list_item, null, false);
                    mModuleBinding.llCheckList.addView(checkListBinding.getRoot());
                    checkListBinding.setReportContent(reportContentModel);
                }
            }


        }

    }

    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        if (id == R.id.ll_check_detail_report) {//查看详细报告
            // The report link opens, and the click is logged with the car id, only when the footer
            // model exists and a detail model has been loaded.
            if (mVehicleConditionDetection != null && mVehicleConditionDetection.reportFootModel != null) {
                if (model != null) {
                    //上报
					CommonClickTrack commonClickTrack = new CommonClickTrack(PageType.DETAIL, NewDetailDetectionReportVFragment.class).putParams("carid", model.mClueId).setEventId("901545647765");
					commonClickTrack.asyncCommit();

                    Common.getInstance().getService(OpenAPIService.class).openUrlWithTitle(getSafeActivity(), mVehicleConditionDetection.reportFootModel.link, "", "");
                }
            }
        } else if (id == R.id.tv_goto_desc) {//进入详情页
			// This click is logged even when the button or its link is missing and nothing opens.
			CommonClickTrack commonClickTrack = new CommonClickTrack(PageType.DETAIL, NewDetailDetectionReportFragment.class).setEventId("901577070678");
			commonClickTrack.asyncCommit();
			//跳转详情页
            if (mVehicleConditionDetection != null && mVehicleConditionDetection.reportDesModel != null
                    && mVehicleConditionDetection.reportDesModel.button != null) {
                Common.getInstance().getService(OpenAPIService.class).openUrlWithTitle(getSafeActivity(), mVehicleConditionDetection.reportDesModel.button.link, "", "");
            }
        }
        return true;
    }

    private void initView() {

        // The card spans the screen minus 20dp margins on each side, with height in a 35:67 ratio
        // to width; integer division truncates. For example, a 1080 px screen at density 3 gives
        // 40dp = 120 px, and (1080 − 120) × 35 / 67 = 33600 / 67 = 501 px.
        int mItemHeight = (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(40)) * 35 / 67;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight);
        params.setMargins(DisplayUtil.dip2px(20), 0, DisplayUtil.dip2px(20), 0);
        mModuleBinding.reportCardLayout.setLayoutParams(params);

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(0, (int) (mItemHeight * 0.42), 1.0f);
        layoutParams.setMargins(DisplayUtil.dip2px(22), 0, DisplayUtil.dip2px(22), 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        mModuleBinding.reportCardContent.setLayoutParams(layoutParams);
    }

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ShowGuideLayerEvent event) {
		// Only a NewCarDetailPageFragment parent is asked to show the guide; with any other parent
		// the event is ignored.
		if (getParentFragment() instanceof NewCarDetailPageFragment) {
			((NewCarDetailPageFragment) getParentFragment()).showNextGuideLayer(mModuleBinding.guideLayerAnchor);
		}
	}

	/**
	 * Returns early before a view exists, since the marker view is read from the binding.
	 */
	public void postBeSeenTrack() {
		if (mModuleBinding == null) {
			return;
		}
		boolean isHasVisibility = false;
		Rect rect = new Rect();
		// getGlobalVisibleRect is false when the marker is wholly clipped or off screen, and
		// isShown is false when it or any ancestor is not visible; both must pass for the exposure
		// to be logged.
		isHasVisibility = mModuleBinding.beSeenView.getGlobalVisibleRect(rect);
		if (!mModuleBinding.beSeenView.isShown() || !isHasVisibility) {
			return;
		} else {
			//上报埋点
			CommonBeseenTrack commonBeseenTrack = new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, NewDetailDetectionReportFragment.class).setEventId("901577070677");
			commonBeseenTrack.asyncCommit();
		}
	}
}

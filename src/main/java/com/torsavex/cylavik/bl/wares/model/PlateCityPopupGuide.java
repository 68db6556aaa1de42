/*
 * Shows a popup with a switch and a close button inside a container view of a fragment page, fed
 * by the popup model from LbsService. setLayout must run first. Until it sets the fragment,
 * popCityGuide stops at the fragment check, and it also supplies the inflater and the views used
 * to place the popup. showPop keeps the popup id and both button models in fields that onClick
 * reads. hidePop empties the container, tells LbsService to clear the popup and resets those
 * fields.
 */
package com.torsavex.cylavik.bl.wares.model;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.LayoutPlateCityPopBinding;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.OpenAPIService;

public class PlateCityPopupGuide implements View.OnClickListener {

    private LinearLayout searchLl;

    private LinearLayout topImageLl;

    private ExpandFragment mFragment;

    private LayoutInflater mInflater;

    private LinearLayout mViewContainer;

    private LbsService.PopupTemplate.CityButtonModel switchBtn;

    private LbsService.PopupTemplate.CityButtonModel closeBtn;

    /**
     * 是否为拷贝列表数据
     */
    private boolean isCopyList;

    /**
     * Starts false, so no popup appears until setViewShowStatus(true) is called.
     */
    private boolean isVisible;

    /**
     * 弹窗id
     */
    private int popId;

    public boolean getIsCopyList() {
        return isCopyList;
    }

    public void setIsCopyList(boolean isCopyList) {
        this.isCopyList = isCopyList;
    }

    public void setViewShowStatus(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setLayout(ExpandFragment fragment, LinearLayout searchLl, LinearLayout topImageLl,
                          LinearLayout viewContainer) {
        mFragment = fragment;
        this.searchLl = searchLl;
        this.topImageLl = topImageLl;
        mInflater = LayoutInflater.from(mFragment.getContext());
        mViewContainer = viewContainer;
    }

    public void popCityGuide() {
        LbsService.PlateCityPopupModel items = Common.getService(LbsService.class).getPlateCityPopupModel();
        showPop(items);
    }

    public void hidePop() {
        if (mViewContainer != null) {
            mViewContainer.removeAllViews();
            mViewContainer.setVisibility(View.GONE);
        }
        // LbsService is told to clear the popup on every call, even when the container is null.
        Common.getService(LbsService.class).clearPlateCityPopup();
        switchBtn = null;
        closeBtn = null;
        popId = 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.switch_btn) {
            //跳转
            changeCityClick();
            // changeCityClick must run before hidePop, which nulls switchBtn and resets popId to
            // 0; reversed, nothing would be tracked, reported or opened.
            hidePop();
        } else if (id == R.id.close_btn) {
            //关闭
            if (closeBtn != null) {
                TrackUtil.trackClick(closeBtn.tracking);
                Common.getService(LbsService.class).reportPopupAction(popId, closeBtn.behavior);
            }
            hidePop();
        }
    }

    private void changeCityClick() {
        if (switchBtn != null) {
            TrackUtil.trackClick(switchBtn.tracking);
            Common.getService(LbsService.class).reportPopupAction(popId, switchBtn.behavior);
            Common.getService(OpenAPIService.class).open(mFragment.getHostActivity(), switchBtn.content);
        }
    }

    private void showPop(LbsService.PlateCityPopupModel plateCityPopupModel) {
        // Each failed guard returns before any field is touched, so a rejected model leaves an
        // earlier popup, its popId and its buttons in place.
        if (plateCityPopupModel == null || plateCityPopupModel.popupTemplate == null) {
            return;
        }

        if (mFragment == null) {
            return;
        }

        if (getIsCopyList()) {
            return;
        }

        // Only page state 0 lets the popup show.
        if (mFragment.getPageState() != 0) {
            return;
        }

        if (!isVisible) {
            return;
        }

        if (TextUtils.isEmpty(plateCityPopupModel.popupTemplate.title)) {
            return;
        }
        // Stored before inflating so onClick can report against this popup's id and buttons.
        popId = plateCityPopupModel.parseIntPopId();
        switchBtn = plateCityPopupModel.popupTemplate.switchBtn;
        closeBtn = plateCityPopupModel.popupTemplate.closeBtn;

        LayoutPlateCityPopBinding binding = LayoutPlateCityPopBinding.inflate(mInflater);
        binding.setPlateCityPopupModel(plateCityPopupModel);
        binding.setClickListener(this);

        // Clearing first makes a repeated call replace the shown popup rather than add a second
        // one.
        mViewContainer.removeAllViews();
        mViewContainer.addView(binding.getRoot());

        // The cast requires the container's parent to give it RelativeLayout.LayoutParams.
        // Example: a top image 300px tall, a search bar 120px tall and dpToPx(20f) returning 60
        // give a top margin of 360px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewContainer.getLayoutParams();
        layoutParams.topMargin = topImageLl.getHeight() + searchLl.getHeight() - ScreenUtil.dpToPx(20f);
        mViewContainer.setLayoutParams(layoutParams);
        mViewContainer.setVisibility(View.VISIBLE);

        // Exposure is tracked only after the container is made visible.
        TrackUtil.trackExpose(plateCityPopupModel.popupTemplate.tracking);
    }

}

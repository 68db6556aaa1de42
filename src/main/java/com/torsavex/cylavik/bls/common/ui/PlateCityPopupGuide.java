/*
 * Shows a city popup described by a CityService.PlateCityPopupModel inside a caller-supplied
 * LinearLayout, and routes its two button clicks back to CityService and OpenAPIService. setup
 * must run before any show call, because showing uses the stored inflater and container.
 * setEnabled(true) must also be called, or nothing appears. The cached path, taken by
 * showCachedPopup and by updatePopup with a false flag, goes through showPopupIfAllowed, which
 * also checks the externally set showing flag and the fragment's visibility; a direct update skips
 * those two checks. The popup id and button models stay in fields until hidePopup clears them.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutPlateCityPopBinding;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;

public class PlateCityPopupGuide implements View.OnClickListener {
    private ExpandFragment fragment;
    private int topMargin;
    private LayoutInflater inflater;
    private LinearLayout container;
    private CityService.PopupTemplate.CityButtonModel switchButton;
    private CityService.PopupTemplate.CityButtonModel closeButton;
    /**
     * Id of the popup on screen, parsed from the model when shown and reset to 0 by hidePopup; it
     * is passed with each button's behavior to CityService.
     */
    private int popId;
    /**
     * Changed only through setShowing; the class never sets it itself, and while it is true it
     * blocks showPopupIfAllowed but not showPopup.
     */
    private boolean showing;
    private boolean enabled;

    public void hidePopup() {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }

        // Runs even when container is null, so CityService is asked to refresh its popup city on
        // every hide.
        Common.getService(CityService.class).refreshPopCity();

        switchButton = null;
        closeButton = null;
        popId = 0;
    }

    public void showCachedPopup() {
        CityService.PlateCityPopupModel cityPopupModel = Common.getService(CityService.class).getPlateCityPopup();
        showPopupIfAllowed(cityPopupModel);
    }

    /**
     * With flag true, the given model is first handed to CityService.showPlateCityPopup when
     * non-null and then shown directly. With flag false, the argument is discarded and the
     * service's cached model is shown only if allowed.
     */
    public void updatePopup(boolean flag, CityService.PlateCityPopupModel cityPopupModel) {
        if (flag) {
            if (cityPopupModel != null) {
                Common.getService(CityService.class).showPlateCityPopup(cityPopupModel);
            }
            showPopup(cityPopupModel);
        } else {
            cityPopupModel = Common.getService(CityService.class).getPlateCityPopup();
            showPopupIfAllowed(cityPopupModel);
        }
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    private void showPopupIfAllowed(CityService.PlateCityPopupModel cityPopupModel) {
        if (cityPopupModel == null || cityPopupModel.popupTemplate == null) return;
        if (fragment == null) return;
        if (isShowing()) return;
        // Skips while the fragment is not visible; the model stays in CityService and a later
        // showCachedPopup call can show it.
        if (fragment.getVisibility2() != View.VISIBLE) return;
        if (!enabled) return;
        if (TextUtils.isEmpty(cityPopupModel.popupTemplate.title)) return;
        popId = cityPopupModel.parseIntPopId();
        switchButton = cityPopupModel.popupTemplate.switchBtn;
        closeButton = cityPopupModel.popupTemplate.closeBtn;
        LayoutPlateCityPopBinding t = LayoutPlateCityPopBinding.inflate(inflater);
        t.setModel(cityPopupModel);
        t.setOnClickListener(this);
        container.removeAllViews();
        container.addView(t.getRoot());
        // The cast requires the container's parent to be a RelativeLayout; any other kind of
        // layout params throws ClassCastException here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
        lp.topMargin = topMargin;
        container.setLayoutParams(lp);
        container.setVisibility(View.VISIBLE);
        // Exposure tracking fires once per successful show, after the container becomes visible.
        TrackUtil.trackFlowVideoExposure(cityPopupModel.popupTemplate.tracking);
    }

    /**
     * Same steps as showPopupIfAllowed without the showing-flag and fragment-visibility checks, so
     * a fresh model replaces whatever the container holds.
     */
    private void showPopup(CityService.PlateCityPopupModel cityPopupModel) {
        if (cityPopupModel == null || cityPopupModel.popupTemplate == null) return;
        if (fragment == null) return;

        if (!enabled) return;
        if (TextUtils.isEmpty(cityPopupModel.popupTemplate.title)) return;
        popId = cityPopupModel.parseIntPopId();
        switchButton = cityPopupModel.popupTemplate.switchBtn;
        closeButton = cityPopupModel.popupTemplate.closeBtn;
        LayoutPlateCityPopBinding t = LayoutPlateCityPopBinding.inflate(inflater);
        t.setModel(cityPopupModel);
        t.setOnClickListener(this);
        container.removeAllViews();
        container.addView(t.getRoot());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
        lp.topMargin = topMargin;
        container.setLayoutParams(lp);
        container.setVisibility(View.VISIBLE);
        TrackUtil.trackFlowVideoExposure(cityPopupModel.popupTemplate.tracking);
    }

    public void setup(ExpandFragment fragment, int topMargin, LinearLayout container) {
        this.fragment = fragment;
        this.topMargin = topMargin;
        this.inflater = LayoutInflater.from(fragment.getContext());
        this.container = container;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_location) {
            handleSwitchClick();
            // Both buttons hide the popup even when their button model is null, so the container
            // never stays up after a click.
            hidePopup();
        } else if (id == R.id.btn_close) {
            if (closeButton != null) {
                TrackUtil.trackFlowVideoClick(closeButton.tracking);
                Common.getService(CityService.class).onLocationFailed(popId, closeButton.behavior);
            }
            hidePopup();
        }
    }

    /**
     * Reports the switch behavior to CityService before asking OpenAPIService to open
     * switchButton.content from the fragment's host activity; without a switch model nothing is
     * reported or opened.
     */
    private void handleSwitchClick() {
        if (switchButton != null) {
            TrackUtil.trackFlowVideoClick(switchButton.tracking);
            Common.getService(CityService.class).onLocationFailed(popId, switchButton.behavior);
            Common.getService(OpenAPIService.class).openPage(fragment.getHostActivity(), switchButton.content);
        }
    }

    public int getPopId() {
        return popId;
    }

    public boolean isShowing() {
        return showing;
    }
}

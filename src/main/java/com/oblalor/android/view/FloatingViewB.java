/*
 * Style-B form of the floating ad badge. Its initBinding sets bStyle and inflates the B layout, so
 * the base class's checks pass only while popBValue is true. setData here binds without the style
 * check. A tap on the ad first requires login: a logged-out user is sent to the login screen with
 * the floating-ad source, and the ad is not opened. onAdClick is public and can be run on its own
 * to open the link and track it. restore undoes a close, and collapse plays the animation in
 * reverse without going through the delayed handler.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.countdown.CountdownView;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.PageType;

public class FloatingViewB extends FloatingView {


    public FloatingViewB(Context context) {
        super(context);
    }

    public FloatingViewB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingViewB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initBinding(Context context) {
        this.context = context;
        // This is set here rather than in a constructor because the base constructor calls
        // initBinding before any subclass constructor code runs.
        this.bStyle = true;
        LayoutInflater inflater = LayoutInflater.from(context);
        bBinding = DataBindingUtil.inflate(inflater, R.layout.floating_view_layout_b, this, true);
    }

    public CountdownView getCountDownView() {
        return bBinding.countdownView;
    }

    @Override
    public void setData(BannerService.AdModel adModel) {
        // With no look check here, the ad is bound even when popBValue is false; other base
        // methods will still hide the view in that case.
        this.adModel = adModel;
        if (this.adModel == null) {
            bBinding.setVisible(false);
            return;
        }
        bBinding.setAdModel(this.adModel);
        bBinding.setClickListener(this);
        bBinding.setVisible(!closed);
    }

    /**
     * Does nothing if no ad is bound; otherwise opens the ad link through OpenAPIService.
     */
    public void onAdClick() {
        if (adModel == null) {
            return;
        }
        OpenAPIService openAPIService = Common.getInstance().getService(OpenAPIService.class);
        openAPIService.openPageWithParams(context, adModel.link, adModel.title, "");
        // Only the BaseUiFragment is used for tracking here; a support fragment gets no click
        // track.
        if (fragment != null) {
            AdClickTrack track = new AdClickTrack(fragment, PageType.INDEX);
            track.addJsonParams(adModel.ge);
            track.commit();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.float_ad_view) {
            scheduleHide(0);
            UserService userService = Common.getInstance().getService(UserService.class);
            // The login state is checked on each tap; a logged-out tap still triggers the posted
            // restore above.
            if (!userService.getLoginState().isLoggedIn()) {
                userService.login(Common.getInstance().getCurrentActivity(), UserService.LoginSourceConfig.FLOATING_AD);
            } else {
                onAdClick();
            }
        } else if (id == R.id.floating_close_iv) {
            closed = true;
            bBinding.setVisible(false);
        }
    }

    /**
     * Clears closed so that later setData calls show the ad again, and makes the badge visible at
     * once if it has been inflated.
     */
    public void restore() {
        closed = false;
        if (bBinding != null) {
            bBinding.setVisible(true);
        }
    }

    public boolean isShownState() {
        return shown;
    }

    /**
     * Plays the last animation in reverse and clears animating, but leaves shown and the close
     * icon as they were. A restore queued afterwards therefore returns early.
     */
    public void collapse() {
        if (animator != null) {
            animator.reverse();
            setPadding(0, 0, DisplayUtil.dp2px(10.0f), 0);
            animating = false;
        }
    }
}

/*
 * Shows a full-screen splash ad and then hands control to the action registered as
 * "action_default". Once the view exists, show() reads the banner model and bitmap from the
 * ThemePageUtil singleton and, if either is missing, moves on at once. Otherwise it logs an ad
 * impression, displays the image, and starts a BannerTimer, a Handler that counts down once per
 * second on the text view and calls startMain() at zero. Tapping the image opens the banner's
 * detail page, and tapping the time text skips; both cancel the pending tick first. bannerModel
 * and bannerTimer are only assigned inside show(), so the click handling relies on show() having
 * run.
 */
package com.cylavik.startup.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblalor.android.network.model.ThemeBannerModel;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.home_page.AdShowTrack;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.ThemePageUtil;
import com.cylavik.startup.R;
import com.cylavik.startup.databinding.FragmentSplashAdBinding;

import common.mvvm.view.BaseUiFragment;

@Route()
public class SplashAdFragment extends BaseUiFragment {
    private FragmentSplashAdBinding mSplashAdBinding;

    private BannerTimer bannerTimer;
    private ThemeBannerModel bannerModel;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSplashAdBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash_ad, container, false);
        // Clicks from the bound layout come back through onClickImpl, which tells the image and
        // the time text apart by view id.
        mSplashAdBinding.setClickListener(this);
        return mSplashAdBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        showBanner();
    }

    @Override
    public void onStartImpl() {
        super.onStartImpl();
        // Runs on every start, not only the first, so the load event can be recorded more than
        // once.
        new DefaultPageLoadTrack(PageType.QIDONG, getSafeActivity()).asyncCommit();

    }

    private void showBanner() {
        show(ThemePageUtil.getInstance());
    }

    public void show(ThemePageUtil util) {

        bannerModel = ThemePageUtil.getInstance().getBannerModel();
        Bitmap bitmap = util.getBitmap();
        // The root is hidden when the model or bitmap is null, so nothing is shown before
        // startMain() runs.
        mSplashAdBinding.getRoot().setVisibility(bannerModel == null || bitmap == null ? View.GONE : View.VISIBLE);

        if (bitmap == null || bitmap.isRecycled() || bannerModel == null) {
            startMain();
            return;
        }

        // An impression is recorded only when the banner carries a non-empty event id. The click
        // path applies the same rule.
        if (!TextUtils.isEmpty(bannerModel.mGe)) {
            new AdShowTrack(this, PageType.QIDONG).setEventId(bannerModel.mGe).asyncCommit();
        }

        // The model's interval is turned into seconds by the util and used both as the starting
        // count and as the first text shown.
        bannerTimer = new BannerTimer(mSplashAdBinding.timeText, util.getIntervalSeconds(bannerModel.mInterval));
        bannerTimer.showSeconds(util.getIntervalSeconds(bannerModel.mInterval));

        mSplashAdBinding.bannerImage.setImageBitmap(bitmap);
        mSplashAdBinding.skipContainer.setVisibility(View.VISIBLE);
        // With 3 seconds, the text reads 3 at the start and again after one second, then 2, then
        // 1. startMain() runs at the fourth second.
        bannerTimer.tick(true);
    }

    @Override
    public boolean onClickImpl(View view) {

        int id = view.getId();
        if (id == R.id.main_banner_image) {
            if (!TextUtils.isEmpty(bannerModel.mGe)) {
                new AdClickTrack(this, PageType.QIDONG).setEventId(bannerModel.mGe).asyncCommit();
            }

            OpenPageHelper.openPage(getSafeActivity(), bannerModel.mDetailUrl, bannerModel.mTitle, "");
            // The tick is cancelled before leaving, so a queued message cannot call startMain() a
            // second time.
            bannerTimer.cancelTick();
            startMain();
        } else if (id == R.id.main_banner_time) {
            bannerTimer.cancelTick();
            startMain();
        }
        return super.onClickImpl(view);
    }

    private void startMain() {
        // Does nothing when no action is registered under this key.
        if (null != getAction("action_default")) {
            getAction("action_default").run();
        }
    }

    @Override
    public String getPageName() {
        return PageType.SPLASH.getPageType();
    }

    /**
     * Runs on the Handler's looper. Only message code 0 is used, and at most one such message is
     * kept queued.
     */
    private class BannerTimer extends Handler {

        private final int messageWhat = 0;
        private TextView timeText;
        private int remainingSeconds;

        private BannerTimer(TextView tv, int seconds) {
            timeText = tv;
            remainingSeconds = seconds;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != messageWhat) {
                return;
            }
            // Removes any other queued tick so that the tick(false) below leaves exactly one
            // pending message.
            cancelTick();
            if (remainingSeconds > 0) {
                showSeconds(remainingSeconds);
                timeText.setText(String.format(getResource().getString(R.string.banner_time_desc), remainingSeconds));
            } else {
                startMain();
            }
            tick(false);
        }

        private void showSeconds(int seconds) {
            timeText.setText(String.format(getResource().getString(R.string.banner_time_desc), seconds));
        }

        // Schedules the next second; the first call keeps the count, later ones decrement it.
        void tick(boolean updateImmediate) {
            // Once the count reaches zero, no further message is scheduled, so the countdown stops
            // after the call to startMain().
            if (remainingSeconds <= 0) {
                return;
            }

            if (!updateImmediate) {
                remainingSeconds--;
            }
            sendEmptyMessageDelayed(messageWhat, 1000);
        }

        void cancelTick() {
            removeMessages(messageWhat);
        }
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }
}

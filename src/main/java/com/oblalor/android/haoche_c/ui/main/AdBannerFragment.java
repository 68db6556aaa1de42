/*
 * Shows a cached start-up ad banner with a per-second countdown, then removes itself.
 * onViewCreatedImpl takes the banner model and bitmaps from ThemePageUtil. When they are usable it
 * records an impression, places an optional button image, starts BannerTimer and posts
 * MainBannerEvent(true); otherwise it hides at once. hideBanner finishes the fragment and posts
 * MainBannerEvent(false), and the click handlers cancel the timer before calling it. bannerModel
 * and bannerTimer are assigned only on the shown path, and onClickImpl relies on both.
 */
package com.oblalor.android.haoche_c.ui.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bls.common.event.MainBannerEvent;
import com.torsavex.cylavik.bls.common.model.ThemeBannerModel;
import com.torsavex.cylavik.bls.common.track.AdClickTrack;
import com.torsavex.cylavik.bls.common.track.AdShowTrack;
import com.torsavex.cylavik.bls.common.utils.DisplayUtil;
import com.torsavex.cylavik.bls.common.utils.ThemePageUtil;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LayoutAdBannerFragmentBinding;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

public class AdBannerFragment extends ExpandFragment {

    private ThemeBannerModel bannerModel;
    private LayoutAdBannerFragmentBinding binding;
    private BannerTimer bannerTimer;

    public AdBannerFragment() {
    }

    @Override
    public void onCreateImpl(Bundle bundle) {
        super.onCreateImpl(bundle);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.layout_ad_banner_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);
        binding.getRoot().setClickable(true);
        // A clickable root with an empty listener takes taps on the banner area so they do not
        // reach views underneath; real actions come from the ids handled in onClickImpl.
        binding.getRoot().setOnClickListener(AdBannerFragment::onBannerClick);
        bannerModel = ThemePageUtil.getInstance().getCachedBanner();
        final Bitmap bannerBitmap = ThemePageUtil.getInstance().getBannerImage();
        final Bitmap buttonImg = ThemePageUtil.getInstance().getBannerButtonImage();
        // The bitmap must exist and not be recycled before it goes to the ImageView, and the model
        // supplies the tracking id, interval and button data.
        boolean bannerValid = bannerBitmap != null && !bannerBitmap.isRecycled() && bannerModel != null;
        if (bannerValid) {
            //曝光
            if (!TextUtils.isEmpty(bannerModel.mGe)) {
                new AdShowTrack(this, PageType.QIDONG).setEventId(bannerModel.mGe).asyncCommit();
            }
            // Both the timer and the first label use the parsed interval, but only the timer turns
            // 0 into 3 seconds.
            bannerTimer = new BannerTimer(binding.timeText, ThemePageUtil.getInstance().parseInterval(bannerModel.mInterval));
            bannerTimer.showCountdown(ThemePageUtil.getInstance().parseInterval(bannerModel.mInterval));
            binding.bannerImage.setImageBitmap(bannerBitmap);
            if (bannerModel.mOtherMap != null && buttonImg != null && !buttonImg.isRecycled()) {//有按钮信息
                int screenWidth = DisplayUtil.getScreenWidth();
                int screenHeight = DisplayUtil.getScreenHeight();
                int left = 25;
                int right = 25;
                int bottom = 12;
                // Percents default to 25, 25 and 12; parsing stops at the first failure, so values
                // parsed before it are kept and the rest stay at their defaults.
                try {
                    left = Integer.parseInt(bannerModel.mOtherMap.leftPercent);
                    right = Integer.parseInt(bannerModel.mOtherMap.rightPercent);
                    bottom = Integer.parseInt(bannerModel.mOtherMap.bottomPercent);
                } catch (Exception e) {
                }
                // 按钮横屏宽
                int horMargin = (100 - left - right);
                // Example: a 1080 px wide screen with left 25 and right 25 gives horMargin 50 and
                // width 540; a 1920 px tall screen with bottom 12 gives 23040/100 = 230 after
                // integer division.
                int width = screenWidth * horMargin / 100;
                //底部横屏高
                int bottomMargin = screenHeight * bottom / 100;
                FrameLayout.LayoutParams buttonLayoutParam = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                buttonLayoutParam.bottomMargin = bottomMargin;
                buttonLayoutParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                binding.adImage.setLayoutParams(buttonLayoutParam);
                binding.adImage.setImageBitmap(buttonImg);
            }
            binding.adLayout.setVisibility(View.VISIBLE);
            // tick(true) schedules the first message without decrementing, so the first second
            // keeps the full count.
            bannerTimer.tick(true);

            ThemePageUtil.getInstance().recordAdShow(bannerModel);
            //banner展示了，发送通知
            EventBusService.getInstance().post(new MainBannerEvent(true));
        } else {
            hideBanner();
        }
        // Gives this fragment to the binding as its click listener on both paths, so layout clicks
        // reach onClickImpl.
        binding.setClickListener(this);
    }

    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        // The button logs a click, opens mOtherMap.link with the banner title when that data
        // exists, then stops and hides; the countdown text only stops and hides.
        if (id == R.id.button) {
            if (!TextUtils.isEmpty(bannerModel.mGe)) {
                new AdClickTrack(this, PageType.QIDONG).setEventId(bannerModel.mGe).asyncCommit();
            }
            if (bannerModel.mOtherMap != null) {
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(getSafeActivity(), bannerModel.mOtherMap.link, bannerModel.mTitle, "");
            }
            bannerTimer.cancelTick();
            hideBanner();
        } else if (id == R.id.main_banner_time) {
            bannerTimer.cancelTick();
            hideBanner();
        }

        return super.onClickImpl(view);
    }

    private void hideBanner() {
        finishFragment();
        EventBusService.getInstance().post(new MainBannerEvent(false));
    }

    private static void onBannerClick(View view) {
    }

    /**
     * Handler whose message 0 is the one-second tick; it updates the label and triggers hideBanner
     * when the count runs out.
     */
    private class BannerTimer extends Handler {
        private TextView textView;
        private int remainingSeconds;
        private final int what = 0;

        private BannerTimer(TextView textView, int runSecond) {
            this.textView = textView;
            if (runSecond == 0) {
                runSecond = 3;
            }
            remainingSeconds = runSecond;
        }

        /**
         * With 3 seconds the label reads 3 at start and still 3 after the first tick, then 2, then
         * 1; the fourth tick finds 0 and hides the banner, after which tick schedules nothing.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == what) {
                // Clearing pending ticks before rescheduling keeps at most one tick message
                // queued.
                cancelTick();
                if (remainingSeconds > 0) {
                    textView.setText(String.format(Common.getInstance().getAppContext().getResources().getString(R.string.banner_time_desc), remainingSeconds));
                } else {
                    hideBanner();
                }
                tick(false);
            }
        }

        /**
         * 展示倒计时
         */
        private void showCountdown(int runSecond) {
            textView.setText(String.format(Common.getInstance().getAppContext().getResources().getString(R.string.banner_time_desc), runSecond));
        }

        /**
         * 开始倒计时
         */
        void tick(boolean isDirectTick) {
            // The check comes before the decrement, so the tick that brings the count to 0 still
            // schedules one more message, and that message does the hide.
            if (remainingSeconds <= 0) {
                return;
            }
            if (!isDirectTick) {
                remainingSeconds--;
            }
            sendEmptyMessageDelayed(what, 1000);
        }

        /**
         * 移除倒计时
         */
        void cancelTick() {
            removeMessages(what);
        }
    }
}

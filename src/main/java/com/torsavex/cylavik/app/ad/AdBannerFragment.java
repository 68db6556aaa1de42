/*
 * Launch-screen fragment shown before the home page. It shows a cached themed banner with a
 * countdown when one is ready and inside its showing period, otherwise a plain three-second
 * countdown, and it leaves by popping itself and posting MainBannerEvent(false). It leaves when
 * the countdown reaches zero, on a countdown or button click once GrowthService is initialized, on
 * SelectRoleEvent, on the debuggable path of handleLaunchConfig, or through check2AutoSkip after a
 * floorIndex preload when an AB key is hit. EventBus registration spans createContentView to
 * destroyView.
 */
package com.torsavex.cylavik.app.ad;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.app.ad.databinding.LayoutAdBannerFragmentBinding;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HomePreloadService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.SplashService;
import com.torsavex.cylavik.bls.common.base.utils.DisplayUtil;
import com.torsavex.cylavik.bls.common.event.HomePreloadEvent;
import com.torsavex.cylavik.bls.common.event.MainBannerEvent;
import com.torsavex.cylavik.bls.common.event.PreloadHomeEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app_ad/ad")
public class AdBannerFragment extends ExpandFragment {

    private LayoutAdBannerFragmentBinding binding;
    private SplashService.ThemeBannerModel themeBanner;
    private BannerTimer bannerTimer;
    /**
     * Set once the role-select page is opened; from then on check2AutoSkip returns at once, so the
     * preload path cannot close this fragment while a role is being chosen.
     */
    private boolean roleSelectPending = false;

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unregistered in destroyView, so the two @Subscribe handlers receive events only between
        // view creation and view destruction.
        EventBusService.getInstance().register(this);
        return inflater.inflate(R.layout.layout_ad_banner_fragment, container, false);
    }

    @Override
    public void destroyView() {
        super.destroyView();
        if (bannerTimer != null) {
            // Removing the queued message keeps a pending tick from calling visibleMainViews after
            // the view is gone.
            bannerTimer.cancelTick();
        }
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);

        Common.getService(HomePreloadService.class).setPreloadEnabled(true);

        binding = DataBindingUtil.bind(view);
        binding.getRoot().setClickable(true);
        // A clickable root with an empty listener takes touches on the fragment's background and
        // does nothing with them, so they do not reach views underneath.
        binding.getRoot().setOnClickListener(AdBannerFragment::onRootClick);
        //取出banner配置信息
        themeBanner = ThemePageUtil.getInstance().getCachedBanner();
        //取出banner图片
        Bitmap bitmap = ThemePageUtil.getInstance().loadImageBitmap();
        Bitmap buttonBitmap = ThemePageUtil.getInstance().loadButtonBitmap();
        boolean ready = false;
        //如果banner信息和图片存在，则合法置成true
        if ((bitmap != null && !bitmap.isRecycled()) && themeBanner != null) {
            ready = true;
        }
        //是否在合法周期内
        boolean showable = ThemePageUtil.getInstance().isShowable();
        if (ready && showable) {
            Common.getService(ITrackingService.class).trackLaunch(
                    new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.QIDONG.getName(),PageType.QIDONG.getName(), getClass().getSimpleName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.QIDONG.getName() , "qidong","qidong",""))
                            .setEventId(themeBanner.mGe)
                            .getParams());
            // The banner's interval string is parsed twice, once for the timer's starting count
            // and once for the first label.
            bannerTimer = new BannerTimer(binding.mainBannerTimeText,
                    ThemePageUtil.getInstance().parseInterval(themeBanner.mInterval));
            bannerTimer.showTime(ThemePageUtil.getInstance().parseInterval(themeBanner.mInterval));
            binding.image.setImageBitmap(bitmap);
            if (themeBanner.mOtherMap != null
                    && themeBanner.mOtherMap.btnImage != null
                    && buttonBitmap != null && !buttonBitmap.isRecycled()) {
                int screenWidth = DisplayUtil.getScreenWidth();
                int screenHeight = DisplayUtil.getScreenHeight();
                // Defaults are 25, 25 and 12 percent; parsing stops at the first bad or null
                // value, so a valid left with a bad right keeps the parsed left and the default
                // right and bottom. Example on a 1080x1920 screen with defaults: width
                // 1080*(100-25-25)/100 = 540, bottom margin 1920*12/100 = 230 after integer
                // division.
                int leftPercent = 25, rightPercent = 25, bottomPercent = 12;
                try {
                    leftPercent = Integer.parseInt(themeBanner.mOtherMap.leftPercent);
                    rightPercent = Integer.parseInt(themeBanner.mOtherMap.rightPercent);
                    bottomPercent = Integer.parseInt(themeBanner.mOtherMap.bottomPercent);
                } catch (Exception e) {
                    //ignore
                }
                int buttonWidth = screenWidth * (100 - leftPercent - rightPercent) / 100;
                int bottomMargin = screenHeight * bottomPercent / 100;
                FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                buttonParams.bottomMargin = bottomMargin;
                buttonParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                binding.button.setLayoutParams(buttonParams);
                binding.button.setImageBitmap(buttonBitmap);
            }
            binding.mainBannerTime.setVisibility(View.VISIBLE);
            // tick(true) schedules the first message one second out without decrementing, so the
            // starting number stays on screen for a full second.
            bannerTimer.tick(true);
            // Recording the show and posting MainBannerEvent(true) happen only on the banner path;
            // the fallback path posts nothing until visibleMainViews posts false.
            ThemePageUtil.getInstance().recordAdShow(themeBanner);
            EventBusService.getInstance().post(new MainBannerEvent(true));
        } else {
            binding.mainBannerTime.setVisibility(View.VISIBLE);
            // Without a showable banner the countdown still runs from 3, so the fragment closes
            // itself once it runs out even if nothing else leaves first.
            bannerTimer = new BannerTimer(binding.mainBannerTimeText, 3);
            bannerTimer.showTime(3);
            bannerTimer.tick(true);
        }

        binding.setOnClickListener(this);

        // Read once and captured by the callback below, so the deferred handleLaunchConfig sees
        // the value from this moment.
        final boolean debuggable = Common.getService(OpenAPIService.class).isDebuggable();

        // When GrowthService is already initialized the launch config is handled now; otherwise a
        // finish callback handles it later with isLaunched false, which changes only the log line.
        if (Common.getService(GrowthService.class).isInitialized()) {
            LogHelper.withTag("HomePreloadService").info("AdBanner isLaunchConfigDone finished!");
            handleLaunchConfig(debuggable, true);
            return;
        }
        LogHelper.withTag("HomePreloadService").info("AdBanner isLaunchConfigDone not finish!");
        Common.getService(GrowthService.class).addConfigFinishCallback(new GrowthService.OnConfigFinishCallback() {
            @Override
            public void onConfigFinish() {
                LogHelper.withTag("HomePreloadService").info("AdBanner onConfigFinish!");
                handleLaunchConfig(debuggable,false);
            }
        });

    }

    @Override
    public boolean onBackPressed() {
        // 启动界面广告的时候 不允许用户手动返回
        return true;
    }

    @Override
    public boolean handleClick(View view) {
        // Both the button and the countdown return false and do nothing until GrowthService is
        // initialized, so neither can leave before the launch config is done; the button also
        // reports an activation and opens the banner link when one is set.
        final int viewId = view.getId();
        if (viewId == R.id.button) {
            if (!Common.getService(GrowthService.class).isInitialized()) {
                LogHelper.withTag("AdBannerFragment").info("LaunchConfig not Done");
                return false;
            }
            Common.getService(ITrackingService.class).trackActivate(
                    new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.QIDONG.getName(),PageType.QIDONG.getName(), getClass().getSimpleName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.QIDONG.getName() , "button","view",""))
                            .setEventId(themeBanner.mGe)
                            .getParams());
            if (themeBanner.mOtherMap != null && themeBanner.mOtherMap.link != null) {
                Common.getService(OpenAPIService.class).openLink(getHostActivity(),
                        themeBanner.mOtherMap.link, themeBanner.mTitle, "");
            }
            bannerTimer.cancelTick();
            // 跳转到首页
            visibleMainViews();
        } else if (viewId == R.id.main_banner_time) {
            if (!Common.getService(GrowthService.class).isInitialized()) {
                LogHelper.withTag("AdBannerFragment").info("LaunchConfig not Done");
                return false;
            }
            LogHelper.withTag("HomePreloadService").info("AdBanner click jump time!");
            bannerTimer.cancelTick();
            // 跳转到首页
            visibleMainViews();
        }
        // Both handled ids still reach super.handleClick, and its result is what gets returned.
        return super.handleClick(view);
    }

    private static void onRootClick(View v) {
    }

    /**
     * Arrives after the role page: it opens 'sell-taro' through IRNService, stores the chosen role
     * as a tracking param, turns debug mode off and leaves the launch screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GrowthService.SelectRoleEvent event) {
        Common.getService(IRNService.class).open("sell-taro");
        LogHelper.withTag("HomePreloadService").info("AdBanner，SelectRoleEvent role=" + event.role);
        Common.getService(GrowthService.class).putTrackParam(event.role);
        Common.getService(OpenAPIService.class).setDebugMode(false);
        //跳转到首页
        visibleMainViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomePreloadEvent event) {
        // A null event reads as an empty type and false state, so only a successful floorIndex
        // preload triggers check2AutoSkip.
        String preloadType = event == null ? "" : event.preloadType;
        boolean requestState = event != null && event.requestState;
        if ("floorIndex".equalsIgnoreCase(preloadType) && requestState) {
            check2AutoSkip();
        }
    }

    private void visibleMainViews() {
        LogHelper.info("AdBannerFragment visibleMainViews");
        popSelf();
        EventBusService.getInstance().post(new MainBannerEvent(false));
    }

    /**
     * Returns early while a role page is pending, while GrowthService is not initialized, or when
     * HomePreloadService already reports preload ready. Otherwise the AB key depends on whether
     * page debugging is on, and only a hit, defaulting to false, stops the countdown and leaves.
     */
    private void check2AutoSkip() {
        if (roleSelectPending) {
            return;
        }
        LogHelper.withTag("HomePreloadService").info("check2AutoSkip start ...");
        if (!Common.getService(GrowthService.class).isInitialized()) {
            LogHelper.withTag("HomePreloadService").info("configure/launch is running.");
            return;
        }
        if (Common.getService(HomePreloadService.class).isPreloadReady()) {
            LogHelper.withTag("HomePreloadService").info("floorIndex is running.");
            return;
        }
        String abKey = Common.getService(IDeveloperService.class).isPageDebugEnabled() ?
                "11192" : "11005";
        if (Common.getService(IABService.class).isHitOrDefault(abKey, false)) {
            LogHelper.withTag("HomePreloadService").info("do ad skip .");
            bannerTimer.cancelTick();
            visibleMainViews();
        } else {
            LogHelper.withTag("HomePreloadService").info("adSkipAb is false.");
        }
    }

    /**
     * Three exclusive paths in priority order: a non-empty channel id without agreed privacy opens
     * the role page; otherwise the debuggable flag turns debug mode off and leaves at once;
     * otherwise it posts PreloadHomeEvent(true) and tries check2AutoSkip, leaving the countdown
     * running.
     */
    private void handleLaunchConfig(boolean debuggable, boolean isLaunched) {
        boolean hitAb = !TextUtils.isEmpty(Common.getService(GrowthService.class).getChannelId());
        boolean chooseRole = Common.getService(GrowthService.class).isPrivacyAgreed();
        if (hitAb && !chooseRole) {
            LogHelper.withTag("HomePreloadService").info("hit ab and not choose role");
            //跳到选择角色页
            bannerTimer.cancelTick();
            Common.getService(OpenAPIService.class).openScheme(
                    getContext(),
                    "cylavik://router/home_main/selectRolePage",
                    new Bundle());
            // The countdown was stopped above, so the fragment now stays until SelectRoleEvent or
            // a click leaves it.
            roleSelectPending = true;
        } else if (debuggable) {
            LogHelper.withTag("HomePreloadService").info("AdBanner，isApiOutside!");
            //主动跳转到首页
            Common.getService(OpenAPIService.class).setDebugMode(false);
            bannerTimer.cancelTick();
            visibleMainViews();
        } else {
            LogHelper.withTag("HomePreloadService").info("AdBanner configDone，is Native Home!");
            if (isLaunched) {
                LogHelper.withTag("HomePreloadService").info("AdBanner isLaunchConfigDone，home start load !");
            } else {
                LogHelper.withTag("HomePreloadService").info("AdBanner onConfigFinish，home start load !");
            }
            EventBusService.getInstance().post(new PreloadHomeEvent(true));
            check2AutoSkip();
        }
    }

    /**
     * Handler on the creating thread's Looper that drives the countdown with message 0: tick posts
     * one message a second later, and handleMessage either shows the remaining seconds or, at
     * zero, leaves through visibleMainViews.
     */
    private class BannerTimer extends Handler {
        private final int offset = 0;
        //倒计时秒数
        private int remainingSeconds = 0;

        private TextView timeText;

        private BannerTimer(TextView txt, int duration) {
            timeText = txt;
            // A duration of 0 becomes 3; a negative duration is kept, and then tick schedules
            // nothing.
            remainingSeconds = duration == 0 ? 3 : duration;
        }

        private void showTime(int time) {
            timeText.setText(
                    String.format(Common.getInstance().getContext().getResources().getString(R.string.banner_time_desc), time));
        }

        void cancelTick() {
            this.removeMessages(0);
        }

        /**
         * The first call passes true so the starting count is shown for a whole second; every
         * later call decrements before scheduling.
         */
        void tick(boolean isImmediately) {
            if (remainingSeconds <= 0) {
                return;
            }
            if (!isImmediately) {
                remainingSeconds--;
            }
            this.sendEmptyMessageDelayed(0, 1000);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    cancelTick();
                    if (remainingSeconds > 0) {
                        timeText.setText(
                                String.format(Common.getInstance().getContext().getResources().getString(R.string.banner_time_desc), remainingSeconds));
                    } else {
                        visibleMainViews();
                    }
                    tick(false);
                    break;
                default:
                    break;
            }
        }
    }
}

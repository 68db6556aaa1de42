/*
 * Shows one home-page card holding a featured shop, a door-to-door service, or both, and routes
 * clicks and exposure tracks for them. refreshView copies the first shop and the service module
 * from the parent's HomeViewModel into the shop and doorService fields, which the click handlers,
 * canGoBack and startSlideAnimation then read. createContentView must run first, since refreshView
 * does nothing until both binding and viewModel exist. A wide shop image slides left once, started
 * by the image size callback or by canGoBack, whichever finds the card exposed after the animation
 * is built.
 */
package com.cylavik.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.component.imageloader.FrescoControllerListener;
import com.oblalor.android.network.model.home.HomeDoorToDoorServiceModule;
import com.oblalor.android.network.model.home.StrictShop;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.home_page.HomeLiveTagTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.databinding.FragmentHomeStrictShopBinding;
import com.cylavik.home.viewmodel.HomeViewModel;

public class HomeStrictShopFragment extends ExpandFragment {

    private HomeViewModel viewModel;
    private FragmentHomeStrictShopBinding binding;
    /**
     * Both are reassigned on each refreshView; null means the item is absent, and the click and
     * track paths check for null before use.
     */
    private StrictShop shop;
    private HomeDoorToDoorServiceModule doorService;
    /**
     * 用于标识是否已经移动过
     */
    private boolean animationStarted;
    /**
     * 动画效果对象
     */
    private TranslateAnimation slideAnimation;
    /**
     * 精选车铺名称文本的最大长度
     */
    private int textMaxWidth;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resolved before inflating so that refreshView, which needs both the view model and the
        // binding, can run once the view exists.
        initViewModel();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_strict_shop, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        refreshView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshView();
    }

    private void initViewModel() {
        if (viewModel == null) {
            // Scoped to the parent fragment, so this card gets the same HomeViewModel instance as
            // anything else asking the parent's provider for it.
            viewModel = ViewModelProviders.of(getParentFragment()).get(HomeViewModel.class);
        }
    }

    @Override
    public void doRefresh() {
        // Clearing the flag lets the slide animation run again after a refresh;
        // startSlideAnimation otherwise refuses a second start.
        animationStarted = false;
        refreshView();
    }

    private void refreshView() {
        if (binding == null || viewModel == null) {
            return;
        }
        // Reset first so a module that no longer has shops leaves shop null rather than keeping
        // the previous one.
        shop = null;
        if (viewModel.getStrictShopModule() != null && !EmptyUtil.isEmpty(viewModel.getStrictShopModule().mShops)) {
            shop = viewModel.getStrictShopModule().mShops.get(0);
        }
        doorService = viewModel.getDoorToDoorModule();
        // No items hides the whole card; otherwise the binding's visible flag is false when both
        // items exist and true when exactly one does.
        if (shop == null && doorService == null) {
            binding.getRoot().setVisibility(View.GONE);
        } else {
            binding.getRoot().setVisibility(View.VISIBLE);
            if (shop != null && doorService != null) {
                binding.setVisible(false);
            } else {
                binding.setVisible(true);
            }
        }
        // Card size at 3 px per dp on a 1080 px screen: padding = 60-12 = 48, width =
        // (1080-96-48-168)/2 = 384 and height = 384*152/270 = 216. updateTextWidth repeats the
        // same width formula, so both must change together.
        int padding = ScreenUtil.dp2px(20.0F) - 12;
        int width = (DisplayUtil.getScreenWidth() - padding * 2 - 48 - ScreenUtil.dp2px(14.0F) * 4) / 2;
        int height = width * 152 / 270;
        binding.getRoot().setPadding(padding, 0, padding, 0);
        // Runs after shop is assigned, since the name width depends on the current shop's play
        // text and name.
        updateTextWidth();
        if (shop != null) {
            if (shop.hasLiveRoom()) {
                new HomeLiveTagTrack(StatisticTrack.StatisticTrackType.SHOW,
                        this, shop.mId, shop.mSceneId, shop.mGroupId, shop.mCityId)
                        .commit();
            }
            new CommonShowTrack(PageType.INDEX, HomeStrictShopFragment.class)
                    .putParams("storenum", shop.mId)
                    .setEventId("901545646256")
                    .commit();
            // Any running slide is stopped before the image is resized and reloaded.
            binding.strictImage.clearAnimation();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            binding.strictImage.setLayoutParams(params);
            if (!TextUtils.isEmpty(shop.mPackImg)) {
                DraweeViewBindingAdapter.loadImageWithListener(binding.strictImage, shop.mPackImg,
                        3, "strict_selection_car_stores", "", new FrescoControllerListener.OnImageLoadedListener() {
                            @Override
                            public void onImageLoaded(long costTime) {
                            }

                            @Override
                            public void onLoadFailed() {
                            }

                            @Override
                            public void onSizeChanged(int imageWidth, int imageHeight) {
                                if (imageWidth > width) { //在图片宽度大于精选请问的尺寸时才开启移动动画
                                    // The slide ends with the image's right edge at the card's
                                    // edge: a 600 px image in a 384 px card moves 216 px left over
                                    // five seconds, and fill-after keeps it there.
                                    slideAnimation = new TranslateAnimation(0.0F, width - imageWidth, 0.0F, 0.0F);
                                    slideAnimation.setRepeatCount(0);
                                    slideAnimation.setDuration(5000L);
                                    slideAnimation.setFillAfter(true);
                                    // If the card is not exposed yet, the built animation waits
                                    // for a later canGoBack call that finds the card exposed.
                                    if (ViewExposureUtils.isExposed(binding.getRoot())) {
                                        startSlideAnimation();
                                    }
                                }
                            }
                        });
            } else {
                // Without an animated pack image the static image is shown and no slide animation
                // is built.
                binding.strictImage.setImageURI(shop.mPackStaticImg);
            }
        }
        if (doorService != null) {
            new CommonShowTrack(PageType.INDEX, HomeStrictShopFragment.class)
                    .setEventId(doorService.eventId)
                    .commit();
            binding.serviceImage.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            binding.serviceImage.setImageURI(doorService.img);
        }
        binding.setStrictShop(shop);
        DraweeViewBindingAdapter.loadResourceImage(binding.draweeIcon, R.drawable.icon_live_playing_tag, true);
        binding.setDoorToDoorService(doorService);
    }

    /**
     * 更新名称显示文本的最大长度
     */
    private void updateTextWidth() {
        int padding = ScreenUtil.dp2px(20.0F) - 12;
        int width = (DisplayUtil.getScreenWidth() - padding * 2 - 48 - ScreenUtil.dp2px(14.0F) * 4) / 2;
        // Without a shop or play text the name may use the whole card width; otherwise 54 dp and 3
        // dp are taken off, e.g. 384 - 162 - 9 = 213 px at 3 px per dp.
        if (shop == null || TextUtils.isEmpty(shop.mPlayText)) {
            binding.nameText.setMaxWidth(width);
        } else {
            textMaxWidth = width - ScreenUtil.dp2px(54.0F) - ScreenUtil.dp2px(3.0F);
            float lenName = binding.nameText.getPaint().measureText(shop.mName);
            if (lenName > textMaxWidth) {
                binding.nameText.setMaxWidth(textMaxWidth);
            } else {
                // A name shorter than the limit gets its measured width rounded to the nearest
                // pixel, so 150.6 becomes 151.
                binding.nameText.setMaxWidth((int) (lenName + 0.5));
            }
        }
    }

    @Override
    public boolean onSafeClick(View v) {
        int viewId = v.getId();
        // Clicks are routed by view id; each branch checks its item, so a click on an absent item
        // opens nothing but still reaches the superclass.
        if (viewId == R.id.fl_strict) {
            if (shop != null) {
                openStoreUrl(shop.mStoreUrl);
            }
        } else if (viewId == R.id.fl_door_to_door_service) {
            if (doorService != null) {
                openUrl(doorService.url, this.doorService.eventId);
            }
        } else if (viewId == R.id.fl_single) {
            if (doorService != null) {
                openUrl(doorService.url, this.doorService.eventId);
            } else if (shop != null) {
                openStoreUrl(shop.mStoreUrl);
            }
        } else if (viewId == R.id.ll_play_status) {
            playLiveRoom();
        }
        return super.onSafeClick(v);
    }

    public void openStoreUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The click track needs a shop id; the page opens regardless once the url is non-empty.
        if (shop != null && !TextUtils.isEmpty(shop.mId)) {
            new CommonClickTrack(PageType.INDEX, HomeStrictShopFragment.class)
                    .putParams("storenum", shop.mId)
                    .setEventId("901545646256")
                    .commit();
        }
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), url, "", "");
    }

    /**
     * 播放直播
     */
    private void playLiveRoom() {
        // Only a shop with a live room opens its play url, after sending the live-tag click track.
        if (shop == null || !shop.hasLiveRoom()) {
            return;
        }
        new HomeLiveTagTrack(StatisticTrack.StatisticTrackType.CLICK,
                this, shop.mId, shop.mSceneId, shop.mGroupId, shop.mCityId)
                .commit();
        Common.getInstance().getService(OpenAPIService.class)
                .openPageWithParams(getCurrentActivity(), shop.mPlayUrl, "", "");
    }

    /**
     * 通过url打开页面
     * @param url 页面链接
     */
    public void openUrl(String url, String eventId) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Unlike openStoreUrl, the page is opened before the click track, and the track needs a
        // non-empty event id.
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), url, "", "");
        if (!TextUtils.isEmpty(eventId)) {
            new CommonClickTrack(PageType.INDEX, HomeStrictShopFragment.class)
                    .setEventId(eventId)
                    .commit();
        }
    }

    public void canGoBack() {
        if (binding == null) {
            return;
        }
        // When the card root is exposed this starts any pending slide and sends a be-seen track
        // for each present item, plus a live-tag track for a shop with a live room; an unexposed
        // card gets none of these.
        if (ViewExposureUtils.isExposed(binding.getRoot())) {
            startSlideAnimation();
            if (shop != null) {
                new CommonBeseenTrack(PageType.INDEX, HomeStrictShopFragment.class)
                        .putParams("storenum", shop.mId)
                        .setEventId("901545646256")
                        .commit();
                if (shop.hasLiveRoom()) {
                    new HomeLiveTagTrack(StatisticTrack.StatisticTrackType.BESEEN,
                            this, shop.mId, shop.mSceneId, shop.mGroupId, shop.mCityId)
                            .commit();
                }
            }
            if (doorService != null) {
                new CommonBeseenTrack(PageType.INDEX, HomeStrictShopFragment.class)
                        .setEventId(doorService.eventId)
                        .commit();
            }
        }
    }

    /**
     * 启动精选车铺的首次移动动画
     */
    private void startSlideAnimation() {
        // Starts at most once per refresh: it needs the animation built by the size callback, a
        // shop with a pack image and a cleared flag, and sets the flag before starting.
        if (binding == null || binding.strictImage == null || animationStarted
                || slideAnimation == null || shop == null
                || TextUtils.isEmpty(shop.mPackImg)) {
            return;
        }
        animationStarted = true;
        binding.strictImage.startAnimation(slideAnimation);
    }
}

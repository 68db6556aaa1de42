/*
 * Binds one car in small-image list style into a data-binding layout. It uses the model and the
 * first element of the inherited carList to decide which parts appear: corner icon (recent-browse
 * mark, video icon or VR animation), recommend title, divider, other-city block, one-key
 * subscribe, subscription params and middle banner. Both click surfaces share a 2-second debounce.
 * After that come an optional click track, the collect callback and the car-click callback.
 * Removing an other-city label trims carList from anchorIndex onward and reports the remaining
 * cities to the city listener. Shared state such as pageModel, carList, anchorIndex, subParams,
 * bannerAd, context and the fragments comes from BaseItemViewHolder.
 */
package com.cylavik.buy.list.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.component.imageloader.GifBindingAdapter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemNewSmallBuyCarBinding;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.BuyCarListUtils;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.OpenAPIService;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.city_nearby.DeleteNearbyCityTrack;
import com.oblalor.android.statistic.track.city_nearby.OtherCityBuyCarGuideTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.home_page.AdBeSeenTrack;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.list_page.CollectListClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.RecentBrowseUtils;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.buy.NativeBuyFragment;
import com.cylavik.buy.list.listener.BuyCarAdapterItemClickListener;
import com.cylavik.buy.list.listener.BuyCarListListener;
import com.cylavik.buy.list.listener.OtherCityChangedListener;
import com.cylavik.buy.list.listener.SubParamsChangedListener;
import com.cylavik.buy.subscription.OneKeySubscribe;
import com.cylavik.buy.subscription.SubParamsAdapter;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;

/**
 * 小图样式（展示为list）
 */

public class NewNormalViewHolder extends BaseItemViewHolder<ItemNewSmallBuyCarBinding> implements CarItemClickListener {

    /**
     * Receives item clicks through onItemClick and live-entry clicks from the middle banner; it is
     * used without a null check.
     */
    private BuyCarAdapterItemClickListener adapterListener;
    /**
     * Time in milliseconds of the last accepted click; it starts at 0, so the first click always
     * passes the 2000 ms check.
     */
    private long lastClickTime;
    /**
     * Notified through SubParamsAdapter's callback whenever a subscription parameter changes.
     */
    private SubParamsChangedListener subParamsListener;

    /**
     * May be null; it is checked before it is told about a city removal.
     */
    private OtherCityChangedListener cityListener;
    /**
     * Called without a null check whenever a middle banner is bound.
     */
    private BuyCarListListener.ShowMiddleBannerListener bannerListener;

    /**
     * Created on the first one-key subscribe bind and then reused; later binds only point it at
     * the current container.
     */
    private OneKeySubscribe subscribe;

    /**
     * Stores the four callbacks; none is checked here.
     */
    public NewNormalViewHolder(BuyCarAdapterItemClickListener l, SubParamsChangedListener subListener, OtherCityChangedListener cityListener, BuyCarListListener.ShowMiddleBannerListener bannerListener) {
        adapterListener = l;
        subParamsListener = subListener;
        this.cityListener = cityListener;
        this.bannerListener = bannerListener;
    }

    /**
     * 绑定异地城市
     */
    private void bindOtherCities(final ItemNewSmallBuyCarBinding binding) {
        // Expects pageModel.otherCityModel to be non-null: the guide text and the city list below
        // read it directly, while only this click handler re-checks it.
        binding.otherCityLayout.setGuideClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {

                new OtherCityBuyCarGuideTrack(buyFragment).asyncCommit();
                if (pageModel.otherCityModel != null) {
                    Common.getInstance().getService(OpenAPIService.class)
                            .openUrlWithTitle(context, pageModel.otherCityModel.guideUrl, "异地购车指南", "detail_page");
                }
            }
        });
        binding.otherCityLayout.setGuideText(pageModel.otherCityModel.guideText);

        // Recycled holders keep old labels, so the container is cleared before the current cities
        // are inflated again.
        binding.otherCityLayout.cityContainer.removeAllViews();
        for (int i = 0; i < pageModel.otherCityModel.cities.size(); i++) {
            // Inflated with no parent, so the label gets default layout params from addView.
            final View cityView = LayoutInflater.from(context).inflate(R.layout.other_city_label,
                    null);
            TextView cityName = (TextView) cityView.findViewById(R.id.order_lable_text);
            View lableWraper = cityView.findViewById(R.id.lable_wraper);

            cityName.setText(pageModel.otherCityModel.cities.get(i).mName);
            binding.otherCityLayout.cityContainer.addView(cityView);
            // The City object is stored on the wrapper and read back from the clicked view, so the
            // right city is removed from the model.
            lableWraper.setTag(pageModel.otherCityModel.cities.get(i));
            lableWraper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteNearbyCityTrack mTrack = new DeleteNearbyCityTrack(buyFragment);
                    mTrack.setCityName(
                            ((ListPageModel.City) cityView.getTag()).mName);
                    mTrack.asyncCommit();

                    binding.otherCityLayout.cityContainer.removeView(v);
                    // The loop removes the element at anchorIndex once per trailing item, which
                    // drops everything from anchorIndex to the end; with 10 cars and anchorIndex 6
                    // it removes 4, leaving indices 0–5. A negative anchorIndex leaves carList
                    // untouched.
                    if (anchorIndex >= 0) {
                        int length = carList.size();
                        for (int j = anchorIndex; j < length; j++) {
                            carList.remove(anchorIndex);
                        }
                    }
                    ListPageModel.City city = (ListPageModel.City) v.getTag();

                    // The city is removed by equality, and the listener then gets the list of
                    // remaining cities.
                    pageModel.otherCityModel.cities.remove(city);

                    if (cityListener != null) {
                        cityListener.cityChanged(pageModel.otherCityModel.cities);
                    }

                }
            });
        }
    }

    /**
     * Turns the VR overlay on and plays the "anim_vr" GIF, or turns it off and clears its
     * animation; a null binding is ignored.
     */
    private void setVrAnimation(ItemNewSmallBuyCarBinding binding, boolean isOn) {
        if (binding == null) {
            return;
        } else {
            binding.coverLayout.setShowVr(isOn);
            SimpleDraweeView targetView = binding.coverLayout.vrLayout.vrAnimView;
            if (isOn) {
                GifBindingAdapter.playGif(targetView, "anim_vr", true);
            } else {
                targetView.clearAnimation();
            }
        }

    }

    /**
     * carList must be non-empty, because its first element decides recommend mode. In recommend
     * mode the subscription and banner blocks are hidden and only the last recommended item gets
     * one-key subscribe.
     */
    @Override
    public void bind(final int globalPosition, final CarModel clueModel, final ItemNewSmallBuyCarBinding binding,
                  int listPosition) {
        super.bind(globalPosition, clueModel, binding, listPosition);
        binding.setCarModel(clueModel);
        binding.setShowTags(!Utils.isEmpty(clueModel.mListTags));
        if (clueModel != null && clueModel.mPriceDesc != null && !Utils.isEmpty(clueModel.mPriceDesc.mNewSmallTags)) {
            binding.setPriceTag(clueModel.mPriceDesc.mNewSmallTags.get(0));
        } else {
            binding.setPriceTag(null);
        }
        // 显示默认样式
        setVrAnimation(binding, false);
        if (clueModel != null) {
            // The recent-browse mark takes precedence: when the AB switch isn't off and the clue
            // isn't excluded, neither the video icon nor the VR animation is shown.
            if (!AbTestServiceImpl.getInstance().isLastBrowseMarkOff() && !RecentBrowseUtils.getInstance().isExcluded(clueModel.clueId)) {
                binding.coverLayout.cornerIcon.setVisibility(View.VISIBLE);
                DraweeViewBindingAdapter.setImageRes(binding.coverLayout.cornerIcon, R.drawable.icon_last_liulan, false);
            } else {
                // 显示视频标签
                if (!TextUtils.isEmpty(clueModel.mVideoIcon)) {
                    binding.coverLayout.cornerIcon.setVisibility(View.VISIBLE);
                    DraweeViewBindingAdapter.setImageUrl(binding.coverLayout.cornerIcon, clueModel.mVideoIcon, 3, "list_normal");
                } else {
                    binding.coverLayout.cornerIcon.setVisibility(View.GONE);
                }
                // 显示VR动画
                if (clueModel.isShowVR() && !TextUtils.equals(clueModel.mTagType, "2")) {
                    setVrAnimation(binding, true);
                }
            }
        } else {
            binding.coverLayout.vrLayout.e().setVisibility(View.GONE);
            binding.coverLayout.cornerIcon.setVisibility(View.GONE);
        }

        binding.setPosition(globalPosition);
        binding.setItemClickListener(this);

        // One-key subscribe appears only on the last recommended car in recommend mode; otherwise
        // the container is emptied so a recycled view doesn't keep it.
        if (clueModel != null && clueModel.isLastRecommend() && carList.get(0).isRecommend()) {
            bindOneKeySubscribe(OptionService.getInstance().getListSelectOptions(), binding);
        } else {
            binding.oneKeySubscribeLayout.subscribeContainer.removeAllViews();
        }

        if (clueModel != null && clueModel.isShowRecommend()) {
            binding.recommendTitle.setVisibility(View.VISIBLE);
            binding.recommendDivider.setVisibility(View.VISIBLE);
        } else {
            binding.recommendTitle.setVisibility(View.GONE);
            binding.recommendDivider.setVisibility(View.GONE);
        }

        if (clueModel != null && clueModel.isShowDivider) {
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.divider.setVisibility(View.GONE);
        }

        // 异地车源
        Boolean isOtherCityCars = clueModel == null ? false : clueModel.isOtherCityCars();

        // The visibility is set on every bind so recycled views hide the block again; cities are
        // rebuilt only when the block is shown.
        binding.otherCityLayout.otherCityRoot.setVisibility(isOtherCityCars ? View.VISIBLE : View.GONE);
        if (isOtherCityCars) {
            bindOtherCities(binding);
        }

        // Outside recommend mode, BuyCarListUtils decides per position whether the subscription
        // block shows, given the list, subParams and the 1-based list position.
        if (!carList.get(0).isRecommend()) {
            boolean isDisplaySubscribe = BuyCarListUtils.isDisplaySubscribe(globalPosition, carList,
                    subParams, listPosition + 1);

            if (DLog.isDebug) {
                DLog.debug("ListViewSubscribe", "isDisplaySubscribe : " + isDisplaySubscribe);
            }

            binding.subscribeLayout.subscribeRoot.setVisibility(isDisplaySubscribe ? View.VISIBLE : View.GONE);
            if (isDisplaySubscribe) {
                bindSubParams(binding);
            }

            // The banner content is bound only when the model asks for it; bindMiddleBanner itself
            // returns early if there is no bannerAd.
            if (clueModel.isShowMiddleBanner()) {
                bindMiddleBanner(binding);
            } else {
                binding.middleBannerLayout.bannerRoot.setVisibility(View.GONE);
            }
        } else {
            binding.subscribeLayout.subscribeRoot.setVisibility(View.GONE);
            binding.middleBannerLayout.bannerRoot.setVisibility(View.GONE);
        }

        // Both the click view and the click layout go through the same debounced handler, so a tap
        // on either counts once per 2 seconds.
        binding.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(clueModel, globalPosition, binding);
            }
        });

        binding.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(clueModel, globalPosition, binding);
            }
        });
    }

    /**
     * 两次点击间隔不足2秒时忽略
     */
    private void onItemClicked(CarModel item, int index, ItemNewSmallBuyCarBinding binding) {
        // Example: lastClickTime 10000, a tap at 11500 gives 1500, so it is ignored and
        // lastClickTime stays 10000; a tap at 12000 passes. Only accepted taps move the timestamp.
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 2000) {
            lastClickTime = now;
            // The generic click event is sent only when the AB switch is on and there is an item.
            // It is sent before the collect and navigation callbacks.
            if (AbTestServiceImpl.getInstance().isItemClickTrackOn()) {
                if (item != null) {
                    new CommonClickTrack(PageType.LIST,
                            NativeBuyFragment.class).setEventId(
                            "901545647454").putParams("carid",
                            item.clueId).asyncCommit();

                }
            }

            trackAndCollect(item, index, binding);
        }
    }

    private void trackAndCollect(CarModel item, int index, ItemNewSmallBuyCarBinding binding) {
        // Returns silently, with no collect track or callbacks, when either the car-click listener
        // or the host fragment is missing, or when item is null.
        if (carClickListener == null || hostFragment == null) {
            return;
        }
        if (item == null) {
            return;
        }

        // 收藏埋点
        if (!TextUtils.isEmpty(item.mIsCollected)) {
            new CollectListClickTrack(hostFragment, item.mIsCollected).asyncCommit();
        }

        // The collect callback runs before navigation and gets the collect view, so it can act on
        // that view.
        if (collectClickListener != null) {
            collectClickListener.onCollectClick(index, item, binding.collectView);
        }
        carClickListener.onCarClick(index, hostFragment.getSafeActivity(), item);

    }

    private void bindMiddleBanner(ItemNewSmallBuyCarBinding binding) {

        // With no bannerAd this returns before touching visibility, so the banner root keeps
        // whatever state it had.
        if (bannerAd == null) {
            return;
        }

        // Exposure is tracked on every bind with a non-empty event id, so rebinding the same
        // holder reports it again.
        if (!TextUtils.isEmpty(bannerAd.ge)) {
            AdBeSeenTrack adBeSeenTrack = new AdBeSeenTrack(
                    buyFragment, StatisticTrack.StatisticTrackType.SHOW, PageType.LIST
            );
            adBeSeenTrack.setAdTracker(bannerAd.mAdTracker);
            adBeSeenTrack.setEventId(bannerAd.ge).asyncCommit();
        }

        bannerListener.showMiddleBanner(binding.middleBannerLayout.bannerRoot, bannerAd);
        binding.middleBannerLayout.bannerRoot.setVisibility(View.VISIBLE);
        binding.middleBannerLayout.setAd(bannerAd);
        binding.middleBannerLayout.setBannerVisible(true);
        // The bottom line is drawn as a full-width, 1-pixel strip pinned to the bottom of the
        // banner.
        binding.middleBannerLayout.bottomLine
                .setBackgroundColor(Common.getInstance().getContext().getResources().getColor(R.color.common_black_light5));
        binding.middleBannerLayout.bottomLine.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        binding.middleBannerLayout.liveEntry.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                adapterListener.subLiveItemClick();
            }
        });

        binding.middleBannerLayout.setBannerClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // bannerAd is read again at click time, so the click uses the ad current at that
                // moment rather than the one seen at bind time.
                if (bannerAd != null) {
                    String eventId = bannerAd.ge;
                    if (!TextUtils.isEmpty(eventId)) {
                        AdClickTrack adClickTrack = new AdClickTrack(buyFragment, PageType.LIST);
                        adClickTrack.setAdTracker(bannerAd.mAdTracker);
                        adClickTrack.setEventId(eventId).asyncCommit();
                    }

                    Common.getInstance()
                            .getService(OpenAPIService.class)
                            .openUrlWithTitle(context, bannerAd.link, bannerAd.title, "detail_page");
                }
            }
        });
    }

    @Override
    public void onItemClick(int position, CarModel item) {
        // The click comes from the binding as CarItemClickListener and is forwarded with the
        // holder's anchorIndex, its item tag and a fixed false flag.
        adapterListener.buyCarAdapterItemClick(position, item, anchorIndex, false, itemTag);
    }

    /**
     * 绑定一键订阅
     */
    private void bindOneKeySubscribe(ListSelectOptionsModel model, final ItemNewSmallBuyCarBinding smallBuyCarBinding) {
        // Does nothing when the list options model is null. The first call builds OneKeySubscribe
        // from the activity, resources, this row's container and the fragment's subscribe anchor.
        if (model == null) {
            return;
        }
        if (subscribe == null) {
            subscribe = new OneKeySubscribe(hostFragment.getSafeActivity(), context.getResources(), smallBuyCarBinding.oneKeySubscribeLayout.subscribeContainer
                    , buyFragment.mFragmentBuyBinding.subscribeAnchor);
        } else {
            // A recycled holder may now have a different binding, so the existing instance is
            // pointed at this row's container.
            subscribe.setContainer(smallBuyCarBinding.oneKeySubscribeLayout.subscribeContainer);
        }

        // The fragment's added state is refreshed on each bind before the options are bound.
        subscribe.setFragmentAdded(buyFragment.isAdded());
        subscribe.bindOptions(model);
    }

    /**
     * 绑定订阅参数
     */
    private void bindSubParams(final ItemNewSmallBuyCarBinding binding) {

        // A new horizontal layout manager and a new adapter are created on every bind, so the list
        // always shows the current subParams.
        binding.subscribeLayout.setSubscribeClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {

                onSubscribeClick(subParams);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.subscribeLayout.paramsList.setLayoutManager(linearLayoutManager);

        // Changes made in the adapter go straight to the subscription-params listener.
        SubParamsAdapter subParamsAdapter = new SubParamsAdapter(context, subParams,
                () -> subParamsListener.onSubParamsChanged());

        binding.subscribeLayout.paramsList.setAdapter(subParamsAdapter);
    }
}

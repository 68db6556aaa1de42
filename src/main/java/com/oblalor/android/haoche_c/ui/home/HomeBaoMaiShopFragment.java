/*
 * Shows a horizontally paged carousel of shop cards on the home page, built from the module passed
 * in the fragment arguments under "key_data". displayShopInfo reads the shops and either builds
 * the pages at once or, when a location is known, first runs mSortThread in the background to
 * order them by distance and then builds them on the UI thread. displayUI creates one card per
 * shop plus a copy of the last shop in front and a copy of the first at the end, so the pager can
 * wrap around. The page callbacks jump silently from those copies to the matching real page and
 * move the dot indicator. A successful location event re-runs the sort, and postExposureListTrack
 * reports the cars of the page on screen.
 */
package com.oblalor.android.haoche_c.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mapapi.model.LatLng;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.event.LocationResponseEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentHomeBaomaiShopBinding;
import com.oblalor.android.haoche_c.databinding.LayoutBaomaiCardBinding;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.home.CylavikShop;
import com.oblalor.android.network.model.home.HomeBaomaiShopModule;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.home_page.BaomaiShopCarsBeSeenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.LocationInfoHelper;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;

import common.base.ThreadManager;
import common.mvvm.view.BaseUiFragment;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页宝麦店铺区域
 */

public class HomeBaoMaiShopFragment extends BaseUiFragment implements ViewPager.OnPageChangeListener {

    /**
     * Null until onCreateViewImpl; displayShopInfo and displayRoot check it before touching views.
     */
    private FragmentHomeBaomaiShopBinding mBaomaiBinding;
    /**
     * One dot per real shop, indexed 0 to mCount-1; pager position p maps to dot
     * (p-1+mCount)%mCount.
     */
    private final List<ImageView> mIndicatorImages = new ArrayList<>();
    /**
     * Pages read directly by ShopPageAdapter; mCount+2 entries once built, empty while a rebuild
     * is pending.
     */
    private final List<View> mImageViews = new ArrayList<>();
    private ShopPageAdapter mAdapter;
    /**
     * Volatile because mSortThread reads it on a background thread while the UI thread replaces
     * it; the runnable compares references to detect a newer list.
     */
    private volatile List<CylavikShop> mShops = new ArrayList<>();
    /**
     * Number of real shops, not counting the two wrap copies.
     */
    private int mCount;
    /**
     * Last selected pager position; starts at 1, the first real shop, because 0 is a wrap copy.
     */
    private int mCurrentItem = 1;
    /**
     * Pager position whose dot is currently green, so displayIndicator can turn it grey again.
     */
    private int mLastPosition = 1;

    /**
     * Reused buffer of track items, cleared on each exposure report.
     */
    private final List<String> mCarsForTrack = new ArrayList<>();

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaomaiBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_baomai_shop, container, false);
        if (getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment) getParentFragment()).regScrollingView(mBaomaiBinding.viewPager);
        }
        EventBusService.getInstance().register(this);
        return mBaomaiBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        displayShopInfo();
    }

    @Override
    public void onRefreshImpl() {
        displayShopInfo();
    }

    private void displayShopInfo() {
        Bundle bundle = getArguments();
        if (mBaomaiBinding == null || bundle == null) {
            return;
        }
        // Emptying the pages and notifying first removes stale cards while the new data is
        // processed or sorted.
        mImageViews.clear();
        notifyDataChange();

        HomeBaomaiShopModule baomaiShopModule = bundle.getParcelable("key_data");
        // An empty module hides the whole section instead of showing an empty pager.
        if (baomaiShopModule == null || Utils.isEmpty(baomaiShopModule.mShops)) {
            displayRoot(false);
            return;
        }
        displayRoot(true);
        mBaomaiBinding.setText(baomaiShopModule.mTitle);

        if (!Utils.isEmpty(baomaiShopModule.mShops)) {
            // Copies the list so a later sort and swap do not reorder the module's own list; the
            // shop objects themselves are shared.
            mShops = new ArrayList<>(baomaiShopModule.mShops);
            mCount = mShops.size();
            // Without a location there is no distance to sort by, so shops are shown in the given
            // order.
            if (LocationInfoHelper.getInstance().getLocation() == null) {
                displayUI();
            } else {
                ThreadManager.runInBackground(mSortThread);
            }
        }
    }

    /**
     * Runs on a background thread and works on a copy of mShops: it fills in distances and sorts by
     * them. The copy replaces mShops and the UI is rebuilt on the main thread only after the sort
     * ends, unless mShops was replaced in the meantime.
     */
    private Runnable mSortThread = new Runnable() {

        @Override
        public void run() {
            // Reference kept so the UI step can tell whether mShops was replaced during the sort.
            final List<CylavikShop> source = mShops;
            if (Utils.isEmpty(source)) {
                return;
            }
            // Sorting a copy leaves the list the UI reads untouched until the swap on the main
            // thread.
            final List<CylavikShop> shops = new ArrayList<>(source);
            for (CylavikShop shop : shops) {
                if (shop.mShopInfo == null) {
                    continue;
                }
                // Shops without mShopInfo are skipped and keep no distance; the comparator treats
                // them as equal to anything.
                shop.mShopInfo.mDistance = getService(CylavikCityService.class)
                        .getDistance(new LatLng(shop.mShopInfo.mLat, shop.mShopInfo.mLng));
                shop.mShopInfo.mFormatDistance = getService(CylavikCityService.class)
                        .formatDistance(shop.mShopInfo.mDistance);
            }
            // Ascending by distance: 1200.0 against 350.0 gives 850, so the 350 shop comes first.
            // The int cast drops fractions, so differences below 1 compare as equal.
            Collections.sort(shops, (shop1, shop2) -> {
                if (shop1.mShopInfo == null || shop2.mShopInfo == null) {
                    return 0;
                }
                return (int) (shop1.mShopInfo.mDistance - shop2.mShopInfo.mDistance);
            });
            ThreadManager.runOnUiThread(() -> {
                // A newer displayShopInfo has set another list and will display it itself, so this
                // result is dropped.
                if (mShops != source) {
                    return;
                }
                mShops = shops;
                mCount = shops.size();
                displayUI();
            });
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationResponseEvent event) {
        // Failed location responses keep the current order.
        if (event.success) {
            ThreadManager.runInBackground(mSortThread);
        }
    }

    private void initViews() {
        final List<View> views = new ArrayList<>();
        LayoutBaomaiCardBinding shopBinding;
        CylavikShop shop;
        // Builds mCount+2 pages: index 0 shows the last shop, index mCount+1 the first, and 1 to
        // mCount the shops in order. With shops A, B, C the pages are C, A, B, C, A.
        for (int i = 0; i <= mCount + 1; i++) {
            shopBinding = DataBindingUtil.bind(View.inflate(getSafeActivity(), R.layout.layout_baomai_card, null));
            if (i == 0) {
                shop = mShops.get(mCount - 1);
            } else if (i == mCount + 1) {
                shop = mShops.get(0);
            } else {
                shop = mShops.get(i - 1);
            }
            // Gives the card layout this fragment, so it can call public methods such as
            // onShopClick.
            shopBinding.setFragment(this);
            shopBinding.setShop(shop);
            DraweeViewBindingAdapter.loadImage(shopBinding.thumbnail, (shop.mShopInfo != null ? shop.mShopInfo.mThumbnail : ""), 2, "self_sale_car_stores", "", 0);
            // The tag lets postExposureListTrack find the shop of the current page.
            shopBinding.getRoot().setTag(shop);
            views.add(shopBinding.getRoot());
            shopBinding.executePendingBindings();
        }
        // Contents are replaced in place because the adapter holds no copy and reads mImageViews
        // directly.
        mImageViews.clear();
        mImageViews.addAll(views);
        notifyDataChange();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onShopClick(final String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        OpenPageHelper.open(getSafeActivity(), link, "", "");
        new CommonClickTrack(PageType.INDEX, HomeBaoMaiShopFragment.class)
                .setPosId("92050865")
                .send();
    }

    private void createIndicator() {
        // A single shop gets no dots; INVISIBLE keeps the indicator's space in the layout.
        boolean isVisible = mCount > 1;
        mBaomaiBinding.indicator.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        if (!isVisible) {
            return;
        }

        // Cleared first so repeated displays do not stack dots.
        mIndicatorImages.clear();
        mBaomaiBinding.indicator.removeAllViews();
        for (int i = 0; i < mCount; i++) { // draw dot
            ImageView view = new ImageView(getSafeActivity());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtils.dpToPx(5), UiUtils.dpToPx(5));
            params.leftMargin = params.rightMargin = UiUtils.dpToPx(3);
            // The first dot starts green to match the initial pager position 1.
            if (i == 0) {
                view.setImageResource(R.drawable.banner_greenl_point);
            } else {
                view.setImageResource(R.drawable.banner_gray_point);
            }
            mIndicatorImages.add(view);
            mBaomaiBinding.indicator.addView(view, params);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // While dragging or once idle, a pager resting on a copy page jumps without animation to
        // its real twin. With mCount 3, position 4 jumps to 1 and position 0 jumps to 3.
        switch (arg0) {
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                if (mCurrentItem == mCount + 1) {
                    mBaomaiBinding.viewPager.setCurrentItem(1, false);
                } else if (mCurrentItem == 0) {
                    mBaomaiBinding.viewPager.setCurrentItem(mCount, false);
                }
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                if (mCurrentItem == 0) {
                    mBaomaiBinding.viewPager.setCurrentItem(mCount, false);
                } else if (mCurrentItem == mCount + 1) {
                    mBaomaiBinding.viewPager.setCurrentItem(1, false);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Also fires for the silent jumps made in onPageScrollStateChanged, which keeps
        // mCurrentItem up to date.
        displayIndicator(arg0);
    }

    private void displayIndicator(int position) {
        // Stored before the bounds check, so the wrap logic sees every position, even one that
        // changes no dot.
        mCurrentItem = position;
        // Returns when no dots exist, for one shop or before the first build, and for position
        // mCount+1; the jump to 1 that follows updates the dots.
        if (Utils.isEmpty(mIndicatorImages) || position < 0 || position > mIndicatorImages.size()) {
            return;
        }
        // With mCount 3, positions 0 and 3 both map to dot 2 and position 1 to dot 0, so a copy
        // page lights the same dot as its twin.
        mIndicatorImages.get((mLastPosition - 1 + mCount) % mCount).setImageResource(R.drawable.banner_gray_point);
        mIndicatorImages.get((position - 1 + mCount) % mCount).setImageResource(R.drawable.banner_greenl_point);
        mLastPosition = position;
    }

    private void resetViewPagerHeight() {
        ViewGroup.LayoutParams lp = mBaomaiBinding.viewPager.getLayoutParams();
        // Height follows the tallest card content found by findMaxCount.
        lp.height = getCardHegith();
        mBaomaiBinding.viewPager.setLayoutParams(lp);
    }

    private int getCardHegith() {
        // 130dp is used when there are no shops.
        int height = UiUtils.dpToPx(130);
        if (Utils.isEmpty(mShops)) {
            return height;
        }

        int maxCount = findMaxCount();
        // Counts of 1 to 3 get taller pages; 0 or more than 3 fall back to 130dp.
        switch (maxCount) {
            case 1: // shop 有一辆车时
                height = UiUtils.dpToPx(207);
                break;
            case 2: // 有2辆车
                height = UiUtils.dpToPx(239);
                break;
            case 3: // 3 个 banner 或 3 辆车
                height = UiUtils.dpToPx(250);
                break;
            default:
                height = UiUtils.dpToPx(130);
                break;
        }

        return height;
    }

    private int findMaxCount() {
        // Per shop, the banner count is used when banners exist, else the car count; the largest
        // value wins. When a shop's car count brings it to BUANNER_COUNT, the scan stops, as the
        // height switch has no larger case.
        int count = 0;
        for (CylavikShop cylavikShop : mShops) {
            if (!Utils.isEmpty(cylavikShop.mBanners)) {
                if (count < cylavikShop.mBanners.size()) {
                    count = cylavikShop.mBanners.size();
                }
                continue;
            } else if (!Utils.isEmpty(cylavikShop.mCars)) {
                if (count < cylavikShop.mCars.size()) {
                    count = cylavikShop.mCars.size();
                }
            }
            if (count == BUANNER_COUNT) {
                return count;
            }
        }
        return count;
    }

    /**
     * Acts only when the event concerns this pager and pages are built.
     */
    public void postExposureListTrack(View parentView, List<Integer> exposureIds) {
        if (parentView != mBaomaiBinding.viewPager
                || Utils.isEmpty(mShops)
                || Utils.isEmpty(mImageViews)) {
            return;
        }

        // The pager position indexes mImageViews directly, since the adapter's pages are that
        // list; wrap copies carry the same shop tag as their twins.
        int position = mBaomaiBinding.viewPager.getCurrentItem();
        if (mImageViews.get(position) == null
                || !(mImageViews.get(position).getTag() instanceof CylavikShop)) {
            return;
        }
        CylavikShop bean = (CylavikShop) mImageViews.get(position).getTag();
        List<CarModel> carInfos = bean.mCars;
        if (Utils.isEmpty(carInfos)) {
            return;
        }
        mCarsForTrack.clear();
        for (int i = 0; i < carInfos.size(); i++) {
            // Each item pairs a car's clueId with its index in the shop's car list.
            mCarsForTrack.add(BaomaiShopCarsBeSeenTrack.buildTrackItem(carInfos.get(i).clueId, i));
        }
        if (!Utils.isEmpty(mCarsForTrack)) {
            new BaomaiShopCarsBeSeenTrack(getParentFragment())
                    .setCarIds(mCarsForTrack)
                    .send();
        }
    }

    /**
     * Highest item count that getCardHegith gives its own height.
     */
    private static final int BUANNER_COUNT = 3;

    private void displayUI() {
        // A finishing fragment hides the section instead of building views.
        if (isFinishing()) {
            displayRoot(false);
            return;
        }
        displayRoot(true);
        initViews();
        createIndicator();
        // Adapter and listener are created once; later displays reuse them, so the listener is
        // never added twice.
        if (mAdapter == null) {
            mAdapter = new ShopPageAdapter();
            mBaomaiBinding.viewPager.addOnPageChangeListener(this);
        }
        // 只有一个店铺时不允许滑动
        mBaomaiBinding.viewPager.setScrollable(mCount > 1);
        // Setting the adapter again makes the pager reload the new page list.
        mBaomaiBinding.viewPager.setAdapter(mAdapter);
        mBaomaiBinding.viewPager.setFocusable(true);
        // Starts on the first real shop, not on the wrap copy at 0.
        mBaomaiBinding.viewPager.setCurrentItem(1);
        // 设置viewpager的高度
        resetViewPagerHeight();
    }

    private void displayRoot(boolean isDisplay) {
        if (mBaomaiBinding != null) {
            // GONE also frees the section's space in the page.
            mBaomaiBinding.getRoot().setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        }
    }

    class ShopPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Includes the two wrap copies.
            return mImageViews.size();
        }

        @Override
        public float getPageWidth(int position) {
            // Each page is the screen width minus 20dp, so part of the next card shows. On a
            // 1080px screen at density 3, (1080-60)/1080 is about 0.944.
            return ((float) DisplayUtil.getScreenWidth() - UiUtils.dpToPx(20)) / DisplayUtil.getScreenWidth();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are prebuilt in initViews; this only attaches the existing view for its
            // position.
            View view = mImageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * The adapter exists only after the first displayUI.
     */
    private void notifyDataChange() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Animation generateAnimationIn() {
        // Null means no enter or exit animation for this section.
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

}

/*
 * Shows a card of shops as a looping ViewPager with dot indicators. setShops supplies the data,
 * and bindData builds pageCount + 2 pages: the real shops sit at positions 1..pageCount, with a
 * copy of the last shop at 0 and a copy of the first at pageCount + 1. Swiping past either end
 * lands on a copy, which onPageScrollStateChanged swaps for the matching real page without
 * animation. The adapter serves the prebuilt views in pageViews, and updateIndicator maps each
 * pager position back onto the pageCount dots. A null or empty shop list hides the whole root
 * view.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.viewholder;

import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentBuyListStrictShopBinding;
import com.oblalor.android.haoche_c.databinding.LayoutListStrictCardBinding;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.home.StrictShop;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;

import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List页卡片 专营店
 */
public class StrictShopCardViewHolder extends BaseViewHolder<FragmentBuyListStrictShopBinding> implements ViewPager.OnPageChangeListener {

    /**
     * autoPlay is only passed to the binding inside setupPager, so setAutoPlay must be called
     * before bindData for a change to show.
     */
    public boolean autoPlay;

    private FragmentBuyListStrictShopBinding binding;

    /**
     * The adapter inflates nothing itself: it attaches a prebuilt view in instantiateItem and
     * detaches it in destroyItem, so each view is in the container only while the pager holds it.
     */
    class ShopPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    private ShopPageAdapter pageAdapter;
    private final List<ImageView> pointViews = new ArrayList<>();
    private final List<View> pageViews = new ArrayList<>();
    private List<StrictShop> shops = new ArrayList<>();
    private int pageCount;
    /**
     * Both positions start at 1 because the pager opens on item 1, the first real shop.
     */
    private int currentPosition = 1;
    private int lastPosition = 1;

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setShops(List<StrictShop> shops) {
        this.shops = shops;
    }

    @Override
    public void bindData(int position, CarModel item, FragmentBuyListStrictShopBinding binding) {
        super.bindData(position, item, binding);
        // A null binding returns before any state is touched, so the holder keeps its previous
        // pages.
        if (binding == null) {
            return;
        }

        this.binding = binding;
        if (null != shops && shops.size() > 0) {
            LinearLayout.LayoutParams shopLayoutParams = (LinearLayout.LayoutParams) binding.viewPager.getLayoutParams();
            shopLayoutParams.height = UiUtils.dp2px(280.0F);
            binding.viewPager.setLayoutParams(shopLayoutParams);
            binding.viewPager.setPageMargin(UiUtils.dp2px(20.0F));
            // The pager is first told the page set is empty, before pageCount and the pages are
            // rebuilt for the new shops.
            pageViews.clear();
            notifyPagesChanged();
            pageCount = shops.size();
            setupPager();
        } else {
            setRootVisible(false);
        }
    }

    /**
     * 整体展示专营店轮播图
     */
    private void setupPager() {
        setRootVisible(true);
        buildPages();
        updateIndicators();
        // The adapter and the page-change listener are created once per holder; registering the
        // listener on every bind would deliver each page change several times.
        if (pageAdapter == null) {
            pageAdapter = new ShopPageAdapter();
            binding.viewPager.addOnPageChangeListener(this);
        }
        // With a single shop, swiping is disabled, so the copy pages at 0 and 2 can never be
        // reached.
        binding.viewPager.setScrollEnabled(pageCount > 1);
        binding.viewPager.setAdapter(pageAdapter);
        binding.viewPager.setFocusable(true);
        binding.viewPager.setCurrentItem(1);
        binding.setAutoPlay(autoPlay);
    }

    /**
     * 填充专营店信息
     */
    private void buildPages() {

        final List<View> viewList = new ArrayList<>();
        // Worked example with shops A, B and C (pageCount 3): pages 0–4 show C, A, B, C, A.
        for (int i = 0; i <= pageCount + 1; i++) {
            LayoutListStrictCardBinding shopBinding = DataBindingUtil.bind(View.inflate(context, R.layout.layout_list_strict_card, null));
            StrictShop shop;
            if (i == 0) {
                shop = shops.get(pageCount - 1);
            } else if (i == pageCount + 1) {
                shop = shops.get(0);
            } else {
                shop = shops.get(i - 1);
            }
            shopBinding.setViewHolder(this);
            shopBinding.setShop(shop);
            DraweeViewBindingAdapter.loadImage(shopBinding.imageView, shop.mImg, 2, "strict_selection_car_stores", "", 0);
            shopBinding.getRoot().setTag(shop);
            viewList.add(shopBinding.getRoot());
            shopBinding.executePendingBindings();
        }
        pageViews.clear();
        pageViews.addAll(viewList);
        notifyPagesChanged();
    }

    /**
     * 打开店铺
     *
     * @param url 店铺url
     */
    public void openShopPage(String url, String trackInfo) {
        // An empty url opens nothing and records no click track.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        OpenPageHelper.open(context, url, "", "");
        if (!TextUtils.isEmpty(trackInfo)) {
            new AdClickTrack(fragment, PageType.LIST).setGe(trackInfo).commit();
        }
    }

    /**
     * 初始化指示点
     */
    private void updateIndicators() {
        // With one shop the dots are INVISIBLE rather than GONE, so the card keeps the space they
        // would take.
        boolean shouldShowLayout = pageCount > 1;
        binding.pointsLayout.setVisibility(shouldShowLayout ? View.VISIBLE : View.INVISIBLE);

        if (!shouldShowLayout) {
            return;
        }

        pointViews.clear();
        binding.pointsLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);

            int pointSizes = UiUtils.dp2px(5.0F);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pointSizes, pointSizes);
            lp.leftMargin = lp.rightMargin = UiUtils.dp2px(3.0F);
            if (i == 0) {
                view.setImageResource(R.drawable.banner_greenl_point);
            } else {
                view.setImageResource(R.drawable.banner_gray_point);
            }

            pointViews.add(view);
            binding.pointsLayout.addView(view, lp);
        }
    }

    /**
     * 改变指示点的位置
     *
     * @param position 位置
     */
    private void updateIndicator(int position) {
        currentPosition = position;
        // currentPosition is stored before the guard, so the wrap logic always sees the latest
        // page even when the dots are left unchanged.
        if (Utils.isEmpty(pointViews) || position < 0 || position > pointViews.size()) {
            return;
        }

        // Pager positions map to dot indices as (p - 1 + pageCount) % pageCount. With pageCount 3,
        // position 0 (the copy of the last shop) lights dot 2, and position 1 lights dot 0.
        pointViews.get((lastPosition - 1 + pageCount) % pageCount).setImageResource(R.drawable.banner_gray_point);
        pointViews.get((position - 1 + pageCount) % pageCount).setImageResource(R.drawable.banner_greenl_point);
        lastPosition = position;
    }

    /**
     * binding stays null until the first bindData call with a non-null binding, so this guard
     * covers calls made before that.
     */
    private void setRootVisible(boolean isVisible) {
        if (binding != null) {
            binding.getRoot().setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void notifyPagesChanged() {
        if (pageAdapter != null) {
            pageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Resting or starting a drag on a copy page jumps to the real page holding the same shop.
        // With pageCount 3, position 4 jumps to 1 and position 0 jumps to 3. The jump fires
        // onPageSelected, which updates currentPosition and the dots.
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                if (currentPosition == pageCount + 1) {
                    binding.viewPager.setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    binding.viewPager.setCurrentItem(pageCount, false);
                }
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                if (currentPosition == 0) {
                    binding.viewPager.setCurrentItem(pageCount, false);
                } else if (currentPosition == pageCount + 1) {
                    binding.viewPager.setCurrentItem(1, false);
                }
                break;
        }
    }
}

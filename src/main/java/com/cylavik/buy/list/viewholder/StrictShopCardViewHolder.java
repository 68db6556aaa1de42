/*
 * Drives a looping pager of store cards inside a list row. bind sizes the pager and, when shops
 * are present, initPager rebuilds the pages and dot indicators only when the shop list changed
 * since the last setShops. The page list holds shopCount + 2 views, with copies of the last and
 * first shop at the two ends; page selection updates the dots and, when scrolling stops or a drag
 * starts on a copy, the pager jumps without animation to the matching real page. Card clicks come
 * back through handleCardClick.
 */
package com.cylavik.buy.list.viewholder;

import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.databinding.FragmentBuyListStrictShopBinding;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.home.StrictShop;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.LayoutListStrictCardBinding;

import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class StrictShopCardViewHolder extends BaseViewHolder<FragmentBuyListStrictShopBinding> implements ViewPager.OnPageChangeListener {

    private final List<ImageView> indicatorViews = new ArrayList<>();
    private ShopPageAdapter pageAdapter;
    private int shopCount;
    /**
     * Index of the selected pager page, real pages being 1 to shopCount; starts at 1 to match
     * setCurrentItem(1).
     */
    private int currentPage = 1;
    private int lastPage = 1;
    private FragmentBuyListStrictShopBinding binding;

    private final List<View> pageViews = new ArrayList<>();
    private List<StrictShop> shops = new ArrayList<>();
    /**
     * List held before the last setShops, compared by shopsChanged to decide whether the pages
     * must be rebuilt.
     */
    private List<StrictShop> previousShops;

    public boolean autoScroll;

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void setShops(List<StrictShop> shops) {
        // bind uses whichever list was set last, and the previous one is kept so initPager can
        // tell whether it changed.
        previousShops = this.shops;
        this.shops = shops;
    }

    @Override
    public void bind(int position, CarModel carModel, FragmentBuyListStrictShopBinding binding, int lastPosition) {
        super.bind(position, carModel, binding, lastPosition);
        if (binding == null) {
            return;
        }
        this.binding = binding;
        // A null or empty list hides the whole row instead of showing an empty pager.
        if (shops != null && shops.size() > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.viewPager.getLayoutParams();
            params.height = UiUtils.dip2px(280);
            binding.viewPager.setLayoutParams(params);
            binding.viewPager.setPageMargin(UiUtils.dip2px(20));

            shopCount = shops.size();
            initPager();
        } else {
            // 暂无推荐
            setContentVisible(false);
        }

    }

    private void initPager() {
        setContentVisible(true);
        // Reuses the existing pages when the shops look the same, so rebinding a row does not
        // reinflate its cards.
        if (pageAdapter == null || shopsChanged()) {
            pageAdapter = new ShopPageAdapter();
            buildPageViews();
            buildIndicators();
            binding.viewPager.addOnPageChangeListener(this);
            binding.viewPager.setAdapter(pageAdapter);
            binding.viewPager.setFocusable(true);
            // 多于一个时循环滚动
            binding.viewPager.setCircle(shopCount > 1);
        }
        // Page 1 is always the first real shop, since page 0 is the copy of the last one.
        binding.viewPager.setCurrentItem(1);
        binding.setVisible(autoScroll);
    }

    private void buildPageViews() {
        List<View> newPagers = new ArrayList<>();
        // Builds shopCount + 2 pages; with 3 shops A, B, C, pages 0 to 4 hold C, A, B, C, A.
        for (int i = 0; i <= shopCount + 1; i++) {
            View pageView = View.inflate(context, R.layout.layout_list_strict_card, null);
            final LayoutListStrictCardBinding pagerBinding = DataBindingUtil.bind(pageView);
            StrictShop pageShop;
            if (i == 0) {
                pageShop = shops.get(shopCount - 1);
            } else if (i == shopCount + 1) {
                pageShop = shops.get(0);
            } else {
                pageShop = shops.get(i - 1);
            }
            pagerBinding.setViewHolder(StrictShopCardViewHolder.this);
            pagerBinding.setShop(pageShop);
            DraweeViewBindingAdapter.loadImageWithOption(pagerBinding.shopImage, pageShop.mImg, 2, "strict_selection_car_stores", "", 0);
            pagerBinding.getRoot().setTag(pageShop);
            newPagers.add(pagerBinding.getRoot());
            // Applies the bindings now instead of at the next frame, so the card is filled before
            // the pager shows it.
            pagerBinding.executePendingBindings();
        }
        // The old pages are swapped out only after every new page is built, then the adapter is
        // told the data changed.
        pageViews.clear();
        pageViews.addAll(newPagers);
        notifyPagesChanged();
    }

    /**
     * 当内容不一致时，卡片需要重置
     * @return true不一致，false一致
     */
    private boolean shopsChanged() {
        if (previousShops == null) {
            return false;
        }
        if (shops.size() != previousShops.size()) {
            return true;
        }
        for (int i = 0; i < shops.size(); i++) {
            StrictShop shop = shops.get(i);
            // Only the image and store URL are compared; null entries in the new list are skipped.
            if (shop == null) {
                continue;
            }
            StrictShop previousShop = previousShops.get(i);
            if (previousShop == null || !shop.mImg.equals(previousShop.mImg) || !shop.mStoreUrl.equals(previousShop.mStoreUrl)) {
                return true;
            }
        }
        return false;
    }

    public void handleCardClick(String url, String eventId) {
        // An empty URL ignores the click; the ad click event is sent only when an event id is
        // present, after the page is opened.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        OpenPageHelper.openPage(context, url, "", "");
        if (!TextUtils.isEmpty(eventId)) {
            new AdClickTrack(host, PageType.LIST)
                    .setEventId(eventId)
                    .asyncCommit();
        }
    }

    private void buildIndicators() {
        boolean manyBanners = shopCount > 1;
        // A single shop shows no dots; INVISIBLE keeps the indicator's space.
        binding.indicator.setVisibility(manyBanners ? View.VISIBLE : View.INVISIBLE);
        if (!manyBanners) {
            return;
        }
        indicatorViews.clear();
        binding.indicator.removeAllViews();
        for (int i = 0; i < shopCount; i++) {
            ImageView imageview = new ImageView(context);
            imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtils.dip2px(5), UiUtils.dip2px(5));
            layoutParams.leftMargin = layoutParams.rightMargin = UiUtils.dip2px(3);
            if (i == 0) {
                imageview.setImageResource(R.drawable.banner_greenl_point);
            } else {
                imageview.setImageResource(R.drawable.banner_gray_point);
            }
            indicatorViews.add(imageview);
            binding.indicator.addView(imageview, layoutParams);
        }
    }

    private void updateIndicator(int position) {
        // Stored before the range check so the scroll-state handler still sees the copy page
        // shopCount + 1, which the check rejects.
        currentPage = position;
        if (Utils.isEmpty(indicatorViews)
                || position < 0 || position > indicatorViews.size()) {
            return;
        }
        // Maps page p to dot (p - 1 + shopCount) % shopCount; with 3 shops, page 0 lights dot 2
        // and page 1 lights dot 0.
        indicatorViews.get((lastPage - 1 + shopCount) % shopCount).setImageResource(R.drawable.banner_gray_point);
        indicatorViews.get((position - 1 + shopCount) % shopCount).setImageResource(R.drawable.banner_greenl_point);
        lastPage = position;
    }

    private void setContentVisible(boolean visible) {
        if (binding != null) {
            binding.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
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
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE: {
                // When scrolling ends on a copy page, jump without animation to the real page
                // showing the same shop: with 3 shops, page 0 goes to 3 and page 4 goes to 1.
                if (currentPage == 0) {
                    binding.viewPager.setCurrentItem(shopCount, false);
                } else if (currentPage == shopCount + 1) {
                    binding.viewPager.setCurrentItem(1, false);
                }
                break;
            }
            case ViewPager.SCROLL_STATE_DRAGGING: {
                // Same jump when a drag starts on a copy, so the drag begins from the real page
                // and can go on in either direction.
                if (currentPage == shopCount + 1) {
                    binding.viewPager.setCurrentItem(1, false);
                } else if (currentPage == 0) {
                    binding.viewPager.setCurrentItem(shopCount, false);
                }
                break;
            }
            case ViewPager.SCROLL_STATE_SETTLING: {

                break;
            }
        }
    }

    /**
     * Serves the prebuilt views from pageViews: instantiateItem adds the stored view for a
     * position and destroyItem removes it, so views are reused rather than inflated, and the view
     * itself is the page key.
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
            View target = pageViews.get(position);
            container.addView(target);
            return target;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}

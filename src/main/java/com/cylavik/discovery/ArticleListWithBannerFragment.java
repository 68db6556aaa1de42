/*
 * Shows an article list whose header holds an image carousel and a row of tappable category tiles,
 * both built from one banner request. onCreateImpl reads the parcelled category result, which
 * carries the two ad position keys. onViewCreatedImpl subscribes to banner results, and
 * onLazyLoadImpl sends the request. Each delivered result with status 2 goes to updateBannerAd,
 * which inflates the header, fills three index-aligned carousel lists and lays out the category
 * row. Clicks on either part send a tracking event when the ad has an event id, then open the ad's
 * link.
 */
package com.cylavik.discovery;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.oblalor.android.component.imageloader.BannerFrescoImageLoader;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.databinding.ItemCategoryBannerBinding;
import com.oblalor.android.haoche_c.databinding.LayoutTopnewsHeaderBinding;
import com.oblalor.android.network.model.ArticleCategoryModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.android.network.Model;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.youth.banner.listener.OnBannerListener;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Functions: 文章列表带banner的ui
 */
public class ArticleListWithBannerFragment extends BaseTabFragment implements OnBannerListener {
    /**
     * Replaced with a freshly inflated header each time updateBannerAd receives a non-null map.
     */
    private LayoutTopnewsHeaderBinding mLayoutTopnewsHeaderBinding;
    /**
     * mImages, mTitles and mBannerAdModels are always appended together or not at all, so index i
     * in the carousel refers to mBannerAdModels.get(i) in OnBannerClick.
     */
    private final List<String> mImages = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private final List<BannerService.AdModel> mBannerAdModels = new ArrayList<>();

    /**
     * 绑定数据
     */
    private void bindArticleBanner() {
        mDiscoveryViewModel.observeBanner(this, new BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<Map<String, List<BannerService.AdModel>>>> resource) {
                // Only status 2 is forwarded; resources with any other status are ignored, so the
                // header is built only from a delivered result.
                if (resource.status == 2) {
                    updateBannerAd(resource.data.data);
                }
            }
        });
    }

    /**
     * 获取文章列表banner
     */
    private void getArticleBanner() {
        // Without a parcelled result or its banner settings there is nothing to ask for, so no
        // request is sent and no header is ever added.
        if (mResult == null || mResult.banner == null) {
            return;
        }
        HashMap<String, String> queryMap = new HashMap<>();
        // Both positions go out in one request as a comma-joined value, for example "p1" and "p2"
        // become "p1,p2"; the response map is later read back with each key separately.
        queryMap.put("ad_pos", mResult.banner.carouselImagesPos + "," +
                mResult.banner.categoryImagesPos);
        queryMap.put("city_id", CityInfoHelper.getInstance().getCityId());
        mDiscoveryViewModel.fetchBanner(queryMap);
    }

    /**
     * 初始化banner图片
     */
    private void initBannerData(Map<String, List<BannerService.AdModel>> resultModelMap) {
        // Entries that are null, or that lack an image URL or a title, are skipped, so the
        // carousel holds only complete ads and the three lists stay the same length.
        for (int i = 0; i < resultModelMap.get(mResult.banner.carouselImagesPos).size(); i++) {
            BannerService.AdModel adModel = resultModelMap.get(mResult.banner.carouselImagesPos).get(i);
            if (adModel == null || TextUtils.isEmpty(adModel.imgUrl) || TextUtils.isEmpty(adModel.title)) {
                continue;
            }
            mImages.add(adModel.imgUrl);
            mTitles.add(adModel.title);
            mBannerAdModels.add(adModel);
        }
    }

    /**
     * 初始化image数据，并且监听访问返回
     */
    private void updateBannerAd(Map<String, List<BannerService.AdModel>> resultModelMap) {
        if (resultModelMap == null) {
            return;
        }
        // The header is inflated with no parent and then attached to the list through addHeader.
        mLayoutTopnewsHeaderBinding = LayoutTopnewsHeaderBinding.bind(LayoutInflater.from(getContext()).inflate(
                R.layout.layout_topnews_header, null));
        addHeader(mLayoutTopnewsHeaderBinding.getRoot());
        // Clearing all three lists before refilling them keeps them aligned with this response
        // alone.
        mImages.clear();
        mTitles.clear();
        mBannerAdModels.clear();
        //banner
        if (!Utils.isListEmpty(resultModelMap.get(mResult.banner.carouselImagesPos))) {
            initBannerData(resultModelMap);
            ViewGroup.LayoutParams bannerLP = mLayoutTopnewsHeaderBinding.banner.getLayoutParams();
            // Keeps a 380:750 height-to-width ratio; for a 1080 px screen, 380 * 1080 / 750 = 547
            // px after integer division. Multiplying first avoids losing the fraction of 380 /
            // 750.
            bannerLP.height = 380 * DisplayUtil.getScreenWidth() / 750;
            mLayoutTopnewsHeaderBinding.banner.setLayoutParams(bannerLP);
            mLayoutTopnewsHeaderBinding.banner.setVisibility(View.VISIBLE);
            // mImages, mTitles and this fragment are handed to the banner's call chain; this
            // fragment implements OnBannerListener for carousel taps.
            mLayoutTopnewsHeaderBinding.banner.b(mImages)
                    .a(mTitles)
                    .a(5)
                    .a(this)
                    .a(new BannerFrescoImageLoader())
                    .a();
        } else {
            // The carousel is hidden when its list is missing or empty, but the category row below
            // is still processed.
            mLayoutTopnewsHeaderBinding.banner.setVisibility(View.GONE);
        }
        //category
        updateCategory(resultModelMap);
    }

    /**
     * 更新可以跳转的头部ui
     */
    private void updateCategory(Map<String, List<BannerService.AdModel>> resultModelMap) {
        // The panel is shown only when the category position has a non-empty list; otherwise it is
        // hidden.
        if (!Utils.isListEmpty(resultModelMap.get(mResult.banner.categoryImagesPos))) {
            mLayoutTopnewsHeaderBinding.categoryPanel.setVisibility(View.VISIBLE);
            // maxWidth is the screen width minus 20dp on each side, the space left for the
            // 74dp-wide tiles.
            int maxWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(20.0F) * 2;
            //设置tab，如果大于1个且小于5个则两边留20pd,中间间距平均。其它情况左边留20pd,其余间隔8pd固定。
            int estimate = 0;
            // With 2 to 4 tiles, the gap is shared evenly: if 20dp is 60 px and 74dp is 222 px on
            // a 1080 px screen, 3 tiles give (960 - 666) / 2 = 147 px. One tile, or more than
            // four, uses left padding only and a fixed 8dp gap. The n > 1 test keeps the division
            // from dividing by zero.
            if (resultModelMap.get(mResult.banner.categoryImagesPos).size() > 1 && resultModelMap.get(mResult.banner.categoryImagesPos).size() <= 4) {
                mLayoutTopnewsHeaderBinding.categoryLayout.setPadding(DisplayUtil.dip2px(20.0F), 0, DisplayUtil.dip2px(20.0F), 0);
                estimate = (maxWidth - DisplayUtil.dip2px(74.0F) * resultModelMap.get(mResult.banner.categoryImagesPos).size()) / (resultModelMap.get(mResult.banner.categoryImagesPos).size() - 1);
            } else {
                mLayoutTopnewsHeaderBinding.categoryLayout.setPadding(DisplayUtil.dip2px(20.0F), 0, 0, 0);
                estimate = DisplayUtil.dip2px(8.0F);
            }
            for (int i = 0; i < resultModelMap.get(mResult.banner.categoryImagesPos).size(); i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(74.0F), DisplayUtil.dip2px(40.0F));
                // The first tile has no left margin, so the layout padding alone sets its inset.
                if (i > 0) {
                    lp.leftMargin = estimate;
                } else {
                    lp.leftMargin = 0;
                }
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_category_banner, null);
                ItemCategoryBannerBinding itemCategoryBannerBinding = DataBindingUtil.bind(view);
                view.setLayoutParams(lp);
                // Captured as final so that each tile's click listener opens its own ad.
                final BannerService.AdModel adModel = resultModelMap.get(mResult.banner.categoryImagesPos).get(i);
                itemCategoryBannerBinding.setModel(adModel);
                mLayoutTopnewsHeaderBinding.categoryLayout.addView(view);
                // A null model makes the tile do nothing. Otherwise the tap is tracked when the
                // event id is non-empty, and the link opens either way.
                view.setOnClickListener(v -> {
                    if (adModel != null) {
                        if (!TextUtils.isEmpty(adModel.ge)) {
                            new AdClickTrack(this, PageType.ARTICLE).setEventId(adModel.ge).asyncCommit();
                        }
                        Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), adModel.link, adModel.title, "");
                    }
                });
            }
        } else {
            mLayoutTopnewsHeaderBinding.categoryPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnBannerClick(int i) {
        // i is the carousel index, which matches mBannerAdModels because initBannerData fills it
        // in step with mImages.
        BannerService.AdModel adModel = mBannerAdModels.get(i);
        if (adModel != null) {
            if (!TextUtils.isEmpty(adModel.ge)) {
                new AdClickTrack(this, PageType.ARTICLE).setEventId(adModel.ge).asyncCommit();
            }
            Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), adModel.link, adModel.title, "");
        }
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        if (getArguments() != null) {
            // The parcelled result supplies the ad position keys. If it is absent, mResult may
            // stay null, and getArticleBanner then returns without a request.
            mResult = getArguments().getParcelable("result");
            initArticleCategoryData();
        }
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // The banner request waits for lazy loading instead of being sent at creation.
        getArticleBanner();
    }

    @Override
    public void onViewCreatedImpl(View rootView, Bundle savedInstanceState) {
        super.onViewCreatedImpl(rootView, savedInstanceState);
        // The banner observer is attached here, once the view exists.
        bindArticleBanner();
    }
}

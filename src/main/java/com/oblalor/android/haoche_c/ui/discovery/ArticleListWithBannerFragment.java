/*
 * Article list with a header that holds a rotating banner and a row of category ads. The parcelled
 * category result's banner supplies two ad position keys. On lazy load both keys are sent with the
 * city id to the view model, and the observer registered in onViewCreatedImpl receives a map from
 * position key to ads. updateBannerAd builds the header and fills the banner from the carousel
 * key, and updateCategory lays out the category key's ads. Clicks on either kind send an ad track
 * when the ad has a ge value, then open the ad's link.
 */
package com.oblalor.android.haoche_c.ui.discovery;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.component.imageloader.BannerImageLoader;
import com.oblalor.android.data.city.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemCategoryBannerBinding;
import com.oblalor.android.haoche_c.databinding.LayoutTopnewsHeaderBinding;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.ArticleCategoryModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.ad.AdClickTrack;
import com.oblalor.android.utils.CollectionUtil;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章列表页，带顶部banner
 *
 */

public class ArticleListWithBannerFragment extends BaseTabFragment
        implements com.youth.banner.a.b_2 {

    /**
     * These three lists are filled together in the same order, so a banner position indexes the
     * matching AdModel in mBannerAdModels.
     */
    private final List<String> mImages = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private final List<AdModel> mBannerAdModels = new ArrayList<>();

    private LayoutTopnewsHeaderBinding mLayoutTopnewsHeaderBinding;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        if (getArguments() != null) {
            mResult = (ArticleCategoryModel.Result) getArguments().getParcelable("result");
            initArticleCategoryData();
        }
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        bindArticleBanner();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // The fetch runs only when the result and its banner exist; otherwise the observer never
        // gets data and no header is added.
        getArticleBanner();
    }


    private void getArticleBanner() {
        if (null != mResult && mResult.banner != null) {
            HashMap<String, String> params = new HashMap<>();
            // Both keys go in one comma-joined parameter, e.g. positions "p1" and "p2" give
            // "p1,p2", and the response map is keyed by each of them.
            String ad_pos = mResult.banner.carouselImagesPos + "," + mResult.banner.categoryImagesPos;
            params.put("ad_pos", ad_pos);
            params.put("city_id", CityInfoHelper.getInstance().getCityId());
            mDiscoveryViewModel.fetchArticleBanner(params);
        }
    }

    private void bindArticleBanner() {
        mDiscoveryViewModel.observeArticleBanner(this, new BaseObserver<Resource<Model<Map<String, List<AdModel>>>>>() {
            @Override
            protected void onChange(@NonNull Resource<Model<Map<String, List<AdModel>>>> resource) {
                // Only status 2 updates the header; every other status is ignored.
                if (resource.status == 2) {
                    updateBannerAd(resource.data.data);
                }
            }
        });
    }

    private void updateBannerAd(Map<String, List<AdModel>> map) {
        if (map == null) {
            return;
        }
        // Every response that reaches this point inflates and adds a new header view.
        mLayoutTopnewsHeaderBinding = LayoutTopnewsHeaderBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.layout_topnews_header, null));
        addHeader(mLayoutTopnewsHeaderBinding.getRoot());
        // Clearing first makes banner positions start at 0 for the new data.
        mImages.clear();
        mTitles.clear();
        mBannerAdModels.clear();

        if (!CollectionUtil.isEmpty(map.get(mResult.banner.carouselImagesPos))) {
            for (int i = 0; i < map.get(mResult.banner.carouselImagesPos).size(); i++) {
                AdModel model = map.get(mResult.banner.carouselImagesPos).get(i);
                // Ads lacking an image URL or a title are skipped, so banner position i may not
                // equal index i in the map list; mBannerAdModels keeps the matching order.
                if (model != null && !TextUtils.isEmpty(model.imgUrl)
                        && !TextUtils.isEmpty(model.title)) {
                    mImages.add(model.imgUrl);
                    mTitles.add(model.title);
                    mBannerAdModels.add(model);
                }
            }
            // Visibility depends on the raw list being non-empty, even if every entry was filtered
            // out above.
            mLayoutTopnewsHeaderBinding.banner.setVisibility(View.VISIBLE);
            // The banner receives the filtered images and titles, this fragment and a
            // BannerImageLoader through the chained calls.
            mLayoutTopnewsHeaderBinding.banner.b(mImages)
                    .a(mTitles)
                    .b(5)
                    .a(this)
                    .a(new BannerImageLoader())
                    .a();
        } else {
            mLayoutTopnewsHeaderBinding.banner.setVisibility(View.GONE);
        }
        updateCategory(map);
    }

    private void updateCategory(Map<String, List<AdModel>> map) {
        if (!CollectionUtil.isEmpty(map.get(mResult.banner.categoryImagesPos))) {
            mLayoutTopnewsHeaderBinding.categoryBannerLayout.setVisibility(View.VISIBLE);
            int screenW = DisplayUtil.getScreenWidth();

            int margin = DisplayUtil.dip2px(8);
            // With 2 to 4 items the row is spread between 20dp side paddings: e.g. a 1080px screen
            // at density 3 with 3 items gives (1080 - 120 - 666) / 2 = 147px between items. One
            // item or more than four keep only the left padding and an 8dp gap.
            if (map.get(mResult.banner.categoryImagesPos).size() > 1 && map.get(mResult.banner.categoryImagesPos).size() <= 4) {
                mLayoutTopnewsHeaderBinding.categoryContainer.setPadding(DisplayUtil.dip2px(20), 0, DisplayUtil.dip2px(20), 0);
                margin = (screenW - DisplayUtil.dip2px(20) * 2 - DisplayUtil.dip2px(74) * map.get(mResult.banner.categoryImagesPos).size()) / (map.get(mResult.banner.categoryImagesPos).size() - 1);
            } else {
                mLayoutTopnewsHeaderBinding.categoryContainer.setPadding(DisplayUtil.dip2px(20), 0, 0, 0);
            }

            for (int i = 0; i < map.get(mResult.banner.categoryImagesPos).size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(74), DisplayUtil.dip2px(40));
                // The first item has no left margin, so the row starts right at the container
                // padding.
                if (i > 0) {
                    params.leftMargin = margin;
                } else {
                    params.leftMargin = 0;
                }
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_category_banner, null);
                ItemCategoryBannerBinding itemBinding = (ItemCategoryBannerBinding) android.databinding.DataBindingUtil.bind(view);
                view.setLayoutParams(params);
                // Each listener captures its own model, so a click opens the ad it was built for.
                AdModel model = map.get(mResult.banner.categoryImagesPos).get(i);
                itemBinding.setModel(model);
                mLayoutTopnewsHeaderBinding.categoryContainer.addView(view);
                view.setOnClickListener(v -> {
                    if (model != null) {
                        if (!TextUtils.isEmpty(model.ge)) {
                            new AdClickTrack(this, PageType.ARTICLE)
                                    .setGe(model.ge)
                                    .send();
                        }
                        OpenPageHelper.open(getContext(), model.link, model.title, "");
                    }
                });
            }
        } else {
            mLayoutTopnewsHeaderBinding.categoryBannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // position is used directly as an index into mBannerAdModels.
        AdModel model = mBannerAdModels.get(position);
        if (model != null) {
            if (!TextUtils.isEmpty(model.ge)) {
                new AdClickTrack(this, PageType.ARTICLE)
                        .setGe(model.ge)
                        .send();
            }
            OpenPageHelper.open(getContext(), model.link, model.title, "");
        }
    }


}

/*
 * Shows one banner image in the user-center menu and reports its exposure and clicks. Because
 * shouldLoadOnStart returns true, the base class calls loadData, which asks BannerViewModel for
 * the ad. The observer registered in observeData passes the response map to applyBannerData, which
 * keeps the first banner under APP_USER_CENTER_AD in viewModel.data; refreshView then pushes its
 * imgUrl into the binding. Click and exposure tracking both read that same viewModel.data.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.banner;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineBannerFragmentBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleFragment;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.List;
import java.util.Map;

public class BannerFragment extends BaseModuleFragment<BannerViewModel, MineBannerFragmentBinding> {

    /**
     * 分发banner数据
     */
    static void deliverBannerData(final BannerFragment fragment, final Map<String, List<BannerModel>> banners) {
        fragment.applyBannerData(banners);
    }

    /**
     * 应用广告数据
     *
     * @param banners 广告数据
     */
    private void applyBannerData(final Map<String, List<BannerModel>> banners) {
        if (viewModel == null) {
            return;
        }
        final String key = BannerViewModel.APP_USER_CENTER_AD;
        // A null or empty map, a missing key or an empty list all clear the banner with
        // updateData(null); otherwise only index 0 is used, so a map holding [A, B] under the key
        // shows A and ignores B.
        if (EmptyUtil.isEmptyMap(banners)) {
            viewModel.updateData(null);
        } else {
            final List<BannerModel> bannerModels = banners.get(key);
            if (EmptyUtil.isEmpty(bannerModels)) {
                viewModel.updateData(null);
            } else {
                final BannerModel item = bannerModels.get(0);
                viewModel.updateData(item);
            }
        }
        // refreshView runs in every branch, so a cleared banner also clears the image URL on the
        // binding.
        refreshView();
    }

    @Override
    public boolean shouldLoadOnStart() {
        return true;
    }

    @Override
    public void observeData() {
        if (viewModel == null) {
            return;
        }
        viewModel.observeBanner(this, new BaseObserver<Resource<Model<Map<String, List<BannerModel>>>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<Map<String, List<BannerModel>>>> resource) {
                // Only status -1 and 2 are handled. Status -1, and status 2 without a model, clear
                // the banner. Status 2 with a model passes its data map on as it is. Any other
                // status leaves the current banner untouched.
                switch (resource.status) {
                    case -1:
                        deliverBannerData(BannerFragment.this, null);
                        break;
                    case 2:
                        if (resource.model == null) {
                            deliverBannerData(BannerFragment.this, null);
                            return;
                        }
                        deliverBannerData(BannerFragment.this, resource.model.data);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void bindModuleData(final JSONObject data) {
        if (viewModel == null) {
            return;
        }
        // Parses the menu module's JSON into a BannerModel, so viewModel.data holds a banner from
        // menu data until an ad response replaces it.
        viewModel.bindData(data, BannerModel.class);
    }

    @Override
    protected void refreshView() {
        if (binding == null) {
            return;
        }
        if (viewModel == null) {
            return;
        }
        if (viewModel.data == null) {
            binding.setImgUrl(null);
        } else {
            binding.setImgUrl(viewModel.data.imgUrl);
        }
    }

    @Override
    public void loadData() {
        if (viewModel == null) {
            return;
        }
        // The result reaches applyBannerData only through the observer set up in observeData.
        viewModel.requestBannerAd();
    }

    @Override
    public void trackExposure() {
        if (viewModel == null) {
            return;
        }
        // Exposure is reported only when MineViewModel puts this module in its visible range, a
        // banner is loaded and its image URL is non-empty; any missing piece returns silently.
        if (!isModuleVisible(viewModel.moduleModel)) {
            return;
        }
        final BannerModel model = viewModel.data;
        if (model == null) {
            return;
        }
        if (TextUtils.isEmpty(model.imgUrl)) {
            return;
        }
        // The mti joins the parent page key with the fixed "feed" and "banner" segments and an
        // empty last segment; the click path builds the same value.
        final String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                "feed",
                "banner",
                "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder().setPageInfo(PageType.MY.getName(), "", BannerFragment.class.getName())
                .setMti(mti)
                .put("ad_id", model.id)
                .put("title", model.title)
                .getParams());
    }

    @Override
    protected BannerViewModel createViewModel() {
        return getViewModelProvider().get(BannerViewModel.class);
    }

    @Override
    public boolean handleClick(final View v) {
        // Only a click on iv_banner with banner data loaded is tracked and opens the banner's link
        // as a native page with the same mti; every path still returns super.handleClick.
        if (v.getId() == R.id.iv_banner) {
            if (viewModel == null) {
                return super.handleClick(v);
            }
            if (viewModel.data == null) {
                return super.handleClick(v);
            }
            final BannerModel model = viewModel.data;
            final String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),
                    "feed",
                    "banner",
                    "");
            TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.MY.getName(), "", BannerFragment.class.getSimpleName())
                    .setMti(mti)
                    .put("ad_id", model.id)
                    .put("title", model.title)
                    .getParams());
            Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), model.link, model.title, "", mti);

        }
        return super.handleClick(v);
    }

    @Override
    protected void initViews() {
        if (binding == null) {
            return;
        }
        binding.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_banner_fragment;
    }
}
